package de.zalrono.gui.persistence.annotation;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation that is used to mark a swing class (JFrame or JDialog) that 
 * its size (height and width) should be persisted
 * 
 * 
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface RememberWindowSize
{
	/**
	 * If this value is set, the key will be used to generate 
	 * or read the widnow size in the Persistence Service
	 * 
	 * If not set the Windows class will be taken as the persistence Key
	 * 
	 * @return
	 */
	String key() default "";
}
