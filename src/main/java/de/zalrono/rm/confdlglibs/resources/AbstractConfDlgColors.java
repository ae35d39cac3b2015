/*
 * Static color lookups for the UI: most read a key from the look-and-feel defaults and fall back
 * to a fixed color when the key is unset, while the navigation colors are constants.
 */
package de.zalrono.rm.confdlglibs.resources;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * the colors used by the UI
 */
public abstract class AbstractConfDlgColors {

	public static Color getButtonForegroundColor() {
		Color retVal = UIManager.getDefaults().getColor("Button.foreground");
		if(retVal == null) {
			retVal = Color.BLACK;
		}
		return retVal;
	}


	public static Color getButtonHighlightColor() {
		Color retVal = UIManager.getDefaults().getColor("Button.selectionMarkerColor");
		if(retVal == null) {
			retVal = new Color(255, 235, 176);
		}
		return retVal;
	}


	public static Color getLinkTextColor() {
		// The link color is read from the default button background key, so it follows the
		// installed look-and-feel.
		Color retVal = UIManager.getDefaults().getColor("Button.backgroundDefault");
		if(retVal == null) {
			retVal = new Color(54, 105, 164);
		}
		return retVal;
	}

	public static Color getNavigationLightColor() {
		return new Color(75, 84, 97);
	}

	public static Color getNavigationPathColor() {
		return Color.WHITE;
	}

	public static Color getNavigationSeparatorColor() {
		return Color.BLACK;
	}

	/**
	 * @return the button border color
	 */
	public static Color getNavigationHeaderBorderColor() {

		// Unlike the other lookups this goes through UIManager.getColor, which reads the same
		// defaults table.
		Color c = UIManager.getColor("Button.borderColor");
		if(c == null) {
			c=Color.LIGHT_GRAY;
		}
		return c;
	}

}
