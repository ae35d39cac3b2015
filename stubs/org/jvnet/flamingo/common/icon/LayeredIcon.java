/*
 * Stand-in for the unserved org.jvnet.flamingo.common.icon.LayeredIcon (old Flamingo line):
 * hands on to the served org.pushingpixels.flamingo.api.common.icon.LayeredIcon, which paints and
 * sizes the layers; the old sizing methods are passed on to every layer.
 */
package org.jvnet.flamingo.common.icon;

/**
 * A resizable icon painted as a stack of layer icons.
 */
public class LayeredIcon extends org.pushingpixels.flamingo.api.common.icon.LayeredIcon implements ResizableIcon {

	/**
	 * The layers, first painted first; the same array the served superclass works on.
	 */
	protected ResizableIcon[] layers;

	/**
	 * @param layers Layers of this layered icon.
	 */
	public LayeredIcon(ResizableIcon... layers) {
		super(layers);
		this.layers = layers;
	}

	public void setHeight(int height) {
		for (ResizableIcon layer : this.layers) {
			layer.setHeight(height);
		}
	}

	public void setWidth(int width) {
		for (ResizableIcon layer : this.layers) {
			layer.setWidth(width);
		}
	}

	public void revertToOriginalDimension() {
		for (ResizableIcon layer : this.layers) {
			layer.revertToOriginalDimension();
		}
	}
}
