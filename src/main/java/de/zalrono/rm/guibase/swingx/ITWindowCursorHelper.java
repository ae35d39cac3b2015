package de.zalrono.rm.guibase.swingx;

import java.awt.Cursor;
import java.awt.Window;

/**
 * Switches the cursor of a window between the wait cursor and the default cursor.
 */
public class ITWindowCursorHelper {

	/**
	 * Sets the wait cursor on the given window.
	 *
	 * @param window
	 */
	public static void setWaitCursor(Window window) {
		// Throws NullPointerException if the window is null.
		window.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	/**
	 * Sets the default cursor on the given window.
	 *
	 * @param window
	 */
	public static void setDefaultCursor(Window window){
		// Throws NullPointerException if the window is null.
		window.setCursor(Cursor.getDefaultCursor());
	}

}
