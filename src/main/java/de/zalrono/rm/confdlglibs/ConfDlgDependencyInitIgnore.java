package de.zalrono.rm.confdlglibs;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation to mark properties (field variables) that may be omitted within the dependency initialization.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface ConfDlgDependencyInitIgnore {
}
