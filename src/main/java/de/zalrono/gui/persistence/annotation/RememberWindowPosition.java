package de.zalrono.gui.persistence.annotation;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker Annoation to indicate that the position (x,y) of this window 
 * should be saved in the window persistence service
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface RememberWindowPosition
{  
}
