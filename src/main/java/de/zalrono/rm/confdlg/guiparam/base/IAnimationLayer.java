package de.zalrono.rm.confdlg.guiparam.base;

import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.JComponent;

/**
 * 
 * Interface ancestor for classes used in
 * {@link ParamListComponent#animationLayer} and {@link ParamListComponent#springComponent}. 
 * The extending class dedicate for hosting
 * the drawing components used during animation such as spring.
 * 
 * 
 */
public interface IAnimationLayer {

	/**
	 * returns the component which is used at last as animation layer
	 * @return the <code>JComponent</code> currently top at animation layer
	 */
	public JComponent getAnimationLayerComponent();
	
	/**
	 * displays a spring (ghostly cut area) with given bounds into animation
	 * layer for selected image
	 * @param bounds bounds of the spring in coordinates of <code>animationLayer</code>
	 * @param image image to be displayed
	 */
	public void showSpring(Rectangle bounds, Image image);
	
	/**
	 * Resets the spring in the current layer
	 */
	public void resetSpring();
}
