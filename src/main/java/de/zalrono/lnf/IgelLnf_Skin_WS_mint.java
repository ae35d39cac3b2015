package de.zalrono.lnf;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;

/**
 * Mint skin Igel LookAndFeel.
 */
public class IgelLnf_Skin_WS_mint extends IgelLnF_Skin_WS_grey {

	/**
	 * Runs once for each instance, so creating the skin changes the decoration default for every
	 * JFrame and JDialog created after it, not just this look and feel's own windows.
	 */
	public IgelLnf_Skin_WS_mint() {
		boolean systemLaFDecoration;
		try {
			// Reads as true only for the text "true" in any letter case; a missing property or any
			// other text reads as false.
			systemLaFDecoration = Boolean.parseBoolean(System.getProperty("igel.systemLaFDecoration"));
		} catch (Exception e) {
			// Reading a system property can throw a SecurityException; in that case the
			// look-and-feel decoration is used.
			systemLaFDecoration = false;
		}
		// Unless the property turns it off, new frames and dialogs get their title bar and border
		// from this look and feel instead of the native window manager.
		if (!systemLaFDecoration) {
			JFrame.setDefaultLookAndFeelDecorated(true);
			JDialog.setDefaultLookAndFeelDecorated(true);
		}
	}

	@Override
	public String getName() {
		return "WS_mind";
	}

	/**
	 * @return Returns the ID of the Look & Feel, also known as the "group id".
	 */
	@Override
	public String getID() {
		return "Igel";
	}

	/**
	 * @return Returns the description of the Look & Feel.
	 */
	@Override
	public String getDescription() {
		return "Igel WS - white with mind";
	}

	/**
	 * @return Returns true if the LookAndFeel supports providing window
	 *         decorations in a JRootPane.
	 */
	@Override
	public boolean getSupportsWindowDecorations() {
		// Must stay true for the decoration set in the constructor to take effect on frames and
		// dialogs.
		return true;
	}

	@Override
	public UIDefaults getDefaults() {
		// The parent's defaults are loaded first, so the pairs below overwrite only the keys they
		// name and keep everything else.
		UIDefaults d = super.getDefaults();

		// Igel Colore
		ColorUIResource buttonBackgroundColor = new ColorUIResource(97, 116, 123);
		ColorUIResource igelGrayBase = new ColorUIResource(111, 131, 139);

		ColorUIResource buttonDefaultBackgroundColor = new ColorUIResource(59, 85, 91);

		// Alternating key and value, so the array must have an even length. The derived colours
		// point to the key "igelGrayBase" and not to the local object, so they follow 111,131,139
		// set here.
		Object[] defs = { "igelGrayBase", igelGrayBase, "Button.background", buttonBackgroundColor,
				"Button.backgroundDefault", buttonDefaultBackgroundColor, "activeDialogCaption.background",
				igelGrayBase, "ITRoundedBorder.backgoundColor", igelGrayBase, "ITOutlookBar.buttonBackground",
				getDerivedColor("igelGrayBase", 0.0f, 0.0f, 0.0f, 0, true), "RootPane.titleButtons.Foreground",
				getDerivedColor("igelGrayBase", 0.0f, 0.0f, 0.0f, 0, false), };
		// Registered after the parent's values, so these entries win for duplicate keys.
		d.putDefaults(defs);

		return d;
	}

}
