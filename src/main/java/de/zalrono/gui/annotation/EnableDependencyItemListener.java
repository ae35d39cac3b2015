package de.zalrono.gui.annotation;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an item listener that sets enable states of other components, so that it is called again
 * with the current state when its component becomes enabled.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface EnableDependencyItemListener {
}
