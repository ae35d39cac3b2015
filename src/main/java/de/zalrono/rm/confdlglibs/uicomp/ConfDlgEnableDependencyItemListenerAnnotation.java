/*
 * Member-less marker annotation, kept at runtime and inherited by subclasses of an annotated
 * class.
 */
package de.zalrono.rm.confdlglibs.uicomp;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Inherited 
@Retention(RetentionPolicy.RUNTIME)
public @interface ConfDlgEnableDependencyItemListenerAnnotation
{
}
