/*
 * Stand-in for the unserved org.jvnet.flamingo.common.icon.ResizableIcon (old Flamingo line):
 * hands on to the served org.pushingpixels.flamingo.api.common.icon.ResizableIcon (setDimension)
 * and adds the old sizing methods that the project implements and calls.
 */
package org.jvnet.flamingo.common.icon;

/**
 * An icon whose size can be changed.
 */
public interface ResizableIcon extends org.pushingpixels.flamingo.api.common.icon.ResizableIcon {

	/**
	 * Changes the height of this icon.
	 */
	void setHeight(int height);

	/**
	 * Changes the width of this icon.
	 */
	void setWidth(int width);

	/**
	 * Restores the size this icon was created with.
	 */
	void revertToOriginalDimension();
}
