/*
 * Base for icons that wrap a source icon and paint a processed copy of it. Resizing calls are
 * passed to the source only when it is an IConfDlgResizableIcon, and each is followed by
 * renderImage so the processed image matches the new size; for any other source they do nothing.
 * Size queries and async-load listeners go straight to the source.
 */
package de.zalrono.rm.confdlglibs.resources.icons;

import java.awt.Dimension;

import javax.swing.Icon;

import org.jvnet.flamingo.common.AsynchronousLoadListener;
import org.jvnet.flamingo.common.AsynchronousLoading;

public abstract class AbstractConfDlgIconModificator extends
	AbstractConfDlgResizableIcon {

	/**
	 * Subclasses must set this before calling renderImage, since every method here reads it.
	 */
	protected Icon	source;
	
	
	protected abstract void renderImage(Icon source);
	
	
	public void revertToOriginalDimension() {
		if(source instanceof IConfDlgResizableIcon) {
			IConfDlgResizableIcon icon = (IConfDlgResizableIcon)source;
			icon.revertToOriginalDimension();
			renderImage(source);
		}
	}


	public void setDimension(Dimension dimension) {
		if(source instanceof IConfDlgResizableIcon) {
			IConfDlgResizableIcon icon = (IConfDlgResizableIcon)source;
			icon.setDimension(dimension);
			renderImage(source);
		}
	}


	public void setHeight(int height) {
		if(source instanceof IConfDlgResizableIcon) {
			IConfDlgResizableIcon icon = (IConfDlgResizableIcon)source;
			icon.setHeight(height);
			renderImage(source);
		}
	}


	public void setWidth(int width) {
		if(source instanceof IConfDlgResizableIcon) {
			IConfDlgResizableIcon icon = (IConfDlgResizableIcon)source;
			icon.setWidth(width);
			renderImage(source);
		}
	}


	/**
	 * Reports the source's current size, which is also the size renderImage draws at.
	 */
	public int getIconWidth() {
		return source.getIconWidth();
	}


	public int getIconHeight() {
		return source.getIconHeight();
	}




	public void addAsynchronousLoadListener(
		AsynchronousLoadListener asynchronousLoadListener) {
		if(source instanceof AsynchronousLoading) {
			AsynchronousLoading loading = (AsynchronousLoading)source;
			loading.addAsynchronousLoadListener(asynchronousLoadListener);
		}

	}


	public void removeAsynchronousLoadListener(
		AsynchronousLoadListener asynchronousLoadListener) {
		if(source instanceof AsynchronousLoading) {
			AsynchronousLoading loading = (AsynchronousLoading)source;
			loading.removeAsynchronousLoadListener(asynchronousLoadListener);
		}
	}


	/**
	 * Returns false whenever the source is not resizable.
	 */
	public boolean isIconLoaded() {
		if(source instanceof IConfDlgResizableIcon) {
			IConfDlgResizableIcon icon = (IConfDlgResizableIcon)source;
			return icon.isIconLoaded();
		}
		return false;
	}


	/**
	 * Returns a resized copy of the wrapped source itself, without this class's processing, or
	 * null when the source is not resizable.
	 */
	public IConfDlgResizableIcon copyAndResize(Dimension dim) {
		if(source instanceof IConfDlgResizableIcon) {
			IConfDlgResizableIcon icon = (IConfDlgResizableIcon)source;
			return icon.copyAndResize(dim);
		}
		return null;
	}

}
