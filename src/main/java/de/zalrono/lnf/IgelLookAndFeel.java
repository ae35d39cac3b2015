/*
 * Builds a Nimbus-based look and feel by taking the Nimbus defaults table and overwriting or
 * adding many entries: UI delegate classes, window and dialog borders, colors, fonts, icons and
 * lazily created painters. The constructor turns on look-and-feel window decorations for frames
 * and dialogs, and getSupportsWindowDecorations answers true so that those decorations are
 * honoured. getDefaults first adds a resource bundle and rescales the default font from a desktop
 * property. It then puts a flat key/value array into the table. Many colors are derived by Nimbus
 * from other keys, such as "text" or "igelGrayBase", so they follow whatever color those keys
 * hold.
 */
package de.zalrono.lnf;

import javax.swing.plaf.nimbus.NimbusLookAndFeel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.LookAndFeel;
import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.DimensionUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.InsetsUIResource;

/**
 * Igel Look and Feel based on Nimbus, overriding a set of Nimbus defaults.
 */
public class IgelLookAndFeel extends NimbusLookAndFeel {

	/**
	 * The constructor runs before the look and feel is installed, so the decoration setting below
	 * applies to frames and dialogs created after that.
	 */
	public IgelLookAndFeel() {
		// Holds whether the platform's own window decorations are wanted; only an explicit "true"
		// in the system property selects them.
		boolean systemLaFDecoration;
		try {
			// Boolean.parseBoolean gives true only for "true" in any letter case; a missing
			// property comes back as null and gives false.
			systemLaFDecoration = Boolean.parseBoolean(System
					.getProperty("igel.systemLaFDecoration"));
		} catch (Exception e) {
			// System.getProperty can throw, for example a SecurityException under a security
			// manager; the code then falls back to look-and-feel decorations.
			systemLaFDecoration = false;
		}
		// When the property is "true", both flags stay as they were, and windows keep their native
		// title bars and borders.
		if (!systemLaFDecoration) {
			// These static flags are global to the JVM and affect only windows created afterwards;
			// already visible frames and dialogs keep their current decorations.
			JFrame.setDefaultLookAndFeelDecorated(true);
			// Dialogs need their own flag, because the JFrame setting does not cover JDialog.
			JDialog.setDefaultLookAndFeelDecorated(true);
		}
	}

	/**
	 * The name returned here is the same string as the ID.
	 */
	public String getName() {
		return "Igel";
	}

	/**
	 * @return Returns the ID of the Look & Feel, also known as the "group id".
	 */
	public String getID() {
		return "Igel";
	}

	/**
	 * @return Returns the description of the Look & Feel.
	 */
	public String getDescription() {
		return "Igel Look and Feel";
	}

	/**
	 * @return Returns true if the LookAndFeel supports providing window
	 *         decorations in a JRootPane.
	 */
	public boolean getSupportsWindowDecorations() {
		// Must stay true; with false, the decorated-window flags set in the constructor would give
		// no look-and-feel title bars.
		return true;
	}

	/**
	 * Starts from the complete Nimbus table, then overrides and extends it; any key not listed
	 * below keeps its Nimbus value.
	 */
	@Override
	public UIDefaults getDefaults() {
		UIDefaults d = super.getDefaults();

		// UIDefaults searches the added bundle, for the locale in use, for keys that have no entry
		// in the table itself.
		d.addResourceBundle("de.zalrono.lnf.resources");

		// Scaling Default Font
		Font defaultFont = d.getFont("defaultFont");
		// This desktop property is normally only filled on Windows; elsewhere the call returns
		// null and the Nimbus font is kept.
		Object winFontHeight = Toolkit.getDefaultToolkit().getDesktopProperty(
				"win.menu.font.height");

		// instanceof is false for null, so no null check is needed; only a numeric height leads to
		// rescaling.
		if (winFontHeight instanceof Number) {
			// deriveFont(float) keeps the family and style and changes only the size; a height of
			// 12, for instance, gives a 12 pt font. Wrapping it in FontUIResource marks the font
			// as coming from the look and feel, so Swing replaces it when the look and feel
			// changes.
			defaultFont = new FontUIResource(defaultFont.deriveFont(((Number) winFontHeight)
					.floatValue()));
		}

		// These local values are only stored under custom keys such as "hiddenStandardContrast"
		// and "hiddenCaptionBehavior"; nothing in this class reads them back.
		Boolean hiddenStandardContrast = true;
		String hiddenCaptionBehavior = "table";

		// Stored as "ITRoundedBorder.cornerArc", while the button value goes to
		// "Button.cornerArc"; both enter the table autoboxed as Integer.
		int borderCornerArc = 16;
		int buttonCornerArc = 14;
		// Stored under "ITRoundedBorder.additionalCornerIns".
		int additionalConrerIns = 0;

		// Stored under "MainBorderGap" as a plain Insets, not an InsetsUIResource like
		// "SplitPane.contentMargins".
		Insets mainBorderGap = new Insets(5, 5, 5, 5);

		// The same Boolean is stored under both "Buttonpanel.opaque" and "Buttonpanel.addGap", so
		// both keys hold false.
		Boolean buttonpanelOpaque = false;
		// The value for "Buttonpanel.top"; the next line holds the value for "Homepanel.top".
		int buttonpanelTop = 0;
		int homepannelTop = 0;

		// Nimbus Colors

		// Gray
		ColorUIResource nimbusBaseColor = new ColorUIResource(0x78, 0x78, 0x78);
		// Black
		ColorUIResource activeTextColor = new ColorUIResource(new Color(0, 0, 0, 255));
		// White is used as the foreground on the gray surfaces: active dialog captions, outlook
		// bar buttons and button text, including default pressed buttons.
		ColorUIResource lightTextColor = new ColorUIResource(new Color(255, 255, 255, 255));
		// GRAY
		ColorUIResource disabledListItemForeground = new ColorUIResource(Color.GRAY);


		// Taskpane Farben

		// IGel Tasperdark 
		ColorUIResource taskPaneDarkForegroundColor = new ColorUIResource(35, 31, 32);

		// Black is used for "Button.foreground", which is kept apart from the white
		// "Button.textForeground".
		ColorUIResource darkForegroundColor = new ColorUIResource(0, 0, 0);
		// Also put into the table under "igelGrayBase", so that derived colors can name it.
		// "ITTaskPane.buttonBaseColor" adds 0.09 to its brightness. For gray 110 the brightness is
		// about 0.431, which becomes about 0.521, roughly gray 133.
		ColorUIResource igelGrayBase = new ColorUIResource(110, 110, 110);
		// Stored as "Button.background"; the next color is used for "Button.backgroundDefault".
		ColorUIResource buttonBackgroundColor = new ColorUIResource(90, 90, 90);
		ColorUIResource buttonDefaultBackgroundColor = new ColorUIResource(54, 105, 164);

		// Controls
		ColorUIResource controlBackgroundColor = new ColorUIResource(240, 240, 240);
		// White background for editable text fields and formatted text fields; non-editable ones
		// use controlBackgroundColor.
		ColorUIResource controlEditableBackground = new ColorUIResource(255, 255, 255);
		// Used for the outlook bar navigation border and for both tree icon colors, selected and
		// deselected.
		ColorUIResource controlDarkForeground = new ColorUIResource(88, 105, 110);
		// A plain Color rather than a ColorUIResource; it is shared by
		// "ITControl.backgroundLight", "ITControl.secondLight", the task pane, the task pane
		// container and the tree background.
		Color controlLightBackground = new Color(247, 247, 247);
		// One border color is shared by the root pane, the rounded border, the outlook bar and
		// buttons, so changing it here changes all of them together.
		ColorUIResource controlBorderColor = new ColorUIResource(129, 154, 161);

		// Table
		Color alternateRowColor = new Color(232, 241, 248);

		// Borders
		Object frameBorder = new ITLazyValue("de.zalrono.lnf.ITFrameBorder");
		// A separate ITLazyValue naming the same class as frameBorder; this single object is
		// stored under all seven RootPane dialog border keys.
		Object dialogBorder = new ITLazyValue("de.zalrono.lnf.ITFrameBorder");
		// Works out to (255, 235, 176), the same RGB as the balloon tip background. The red offset
		// is already at the top of the 0 to 255 range; a larger one would make the constructor
		// throw IllegalArgumentException.
		ColorUIResource selectionBackground = new ColorUIResource(205 + 50, 205 + 30, 205 - 29);

		// Pairs of key and value in alternating order; putDefaults reads them two at a time, so
		// the array must keep an even length. Class-name strings like the one under "ButtonUI" are
		// resolved by UIDefaults when a component asks for its UI. Each getDerivedColor call is
		// resolved by Nimbus from the named key with hue, saturation and brightness offsets, an
		// alpha offset, and a flag that picks a UIResource result. For example,
		// "inactiveCaptionText" raises black "activeCaptionText" by 0.6 brightness, which gives a
		// mid gray.
		Object[] defs = {

		"RootPaneUI", ITRootPaneUI.class.getName(),

		"ButtonUI", ITButtonUI.class.getName(),

		// Properties
		"hiddenStandardContrast", hiddenStandardContrast, "hiddenCaptionBehavior",
				hiddenCaptionBehavior, "MainBorderGap", mainBorderGap,
				"oldShadows", true,

				"RootPane.frameBorder", frameBorder,

				"RootPane.plainDialogBorder", dialogBorder,

				"RootPane.informationDialogBorder", dialogBorder,

				"RootPane.errorDialogBorder", dialogBorder,

				"RootPane.colorChooserDialogBorder", dialogBorder,

				"RootPane.fileChooserDialogBorder", dialogBorder,

				"RootPane.questionDialogBorder", dialogBorder,

				"RootPane.warningDialogBorder", dialogBorder,

				"RootPane.titleButtons.Background", Color.lightGray, "RootPane.titleButtons.Foreground",
				Color.black, "RootPane.baloonTip.Background", new Color(255, 235, 176),
				"RootPane.baloonTip.BorderColor", new Color(54, 105, 164),

				"LinkAndShadowColor.red", new Color(184, 0, 0),

				"LinkAndShadowColor.green", new Color(53, 165, 53),

				"LinkAndShadowColor.blue", new Color(61, 111, 174),

				// Farben für das Chart
				"Chart.BackgroundColor", Color.white, "Chart.LineColor", Color.lightGray,

				// For Window Default Buttons in the most cases the ENTER key and
				// in dialog the Ctrl ENTER key
				"RootPane.defaultButtonWindowKeyBindings", new Object[] { "ENTER",
						"press", "released ENTER", "release", "ctrl ENTER", "press", "ctrl released ENTER",
						"release" },

						"RootPane.borderColor", controlBorderColor,

						"defaultFont", defaultFont,

						// Nimbus

						"igelGrayBase", igelGrayBase,

						"nimbusBase", nimbusBaseColor,

						// Default color for foreground.
						"text", activeTextColor,
						// Default color used for selected text.
						"nimbusSelectedText", activeTextColor,
						// Default color used for inverted text.
						"textINV", getDerivedColor("text", 0.0f, 0.0f, 0.0f, 0, false),

						// Background color of selections.
						"nimbusSelectionBackground", selectionBackground,

						"disabledListItemForeground", disabledListItemForeground,

						"control", controlBackgroundColor,

						"ITControl.backgroundLight", controlLightBackground,
						"ITControl.secondLight", controlLightBackground,

						"activeCaption", new ColorUIResource(255, 255, 255),

						"activeCaptionText", activeTextColor,

						"inactiveCaption", new ColorUIResource(255, 255, 255),

						"inactiveCaptionText", getDerivedColor("activeCaptionText", 0.0f, 0.0f, 0.6f,
								0, true),

						// The Metal title pane of error, warning, question and file chooser dialogs
						// reads these; they follow the caption colors of the other title panes.
						"OptionPane.errorDialog.titlePane.background", getDerivedColor("activeCaption", 0.0f, 0.0f, 0.0f, 0, true),
						"OptionPane.errorDialog.titlePane.foreground", getDerivedColor("activeCaptionText", 0.0f, 0.0f, 0.0f, 0, true),
						"OptionPane.warningDialog.titlePane.background", getDerivedColor("activeCaption", 0.0f, 0.0f, 0.0f, 0, true),
						"OptionPane.warningDialog.titlePane.foreground", getDerivedColor("activeCaptionText", 0.0f, 0.0f, 0.0f, 0, true),
						"OptionPane.questionDialog.titlePane.background", getDerivedColor("activeCaption", 0.0f, 0.0f, 0.0f, 0, true),
						"OptionPane.questionDialog.titlePane.foreground", getDerivedColor("activeCaptionText", 0.0f, 0.0f, 0.0f, 0, true),

								//
								// ITRounded Border
								//

								"activeDialogCaption.background", igelGrayBase,
								"activeDialogCaption.foreground", lightTextColor,

								"ITRoundedBorder.contentColor", controlBackgroundColor, "ITRoundedBorder.backgoundColor",
								igelGrayBase, "ITRoundedBorder.borderColor", controlBorderColor, "ITRoundedBorder.cornerArc",
								borderCornerArc, "ITRoundedBorder.additionalCornerIns", additionalConrerIns,

								"ITContentPanel.border",
								new ITActivePainter("de.zalrono.lnf.ITRoundedBorder", null, null, null, false),

								"ITBorderPanelUI", "de.zalrono.lnf.ITBorderPanelUI",

								// TaskPane Defaults
								"ITTaskPane.background", controlLightBackground, "ITTaskPane.buttonBaseColor",
								getDerivedColor("igelGrayBase", 0.0f, 0.0f, .09f, 0, true), "ITTaskPane.textColor",
								getDerivedColor("text", 0.0f, 0.0f, 0.0f, 0, true), "ITTaskPane.standardTextColor",
								getDerivedColor("text", 0.0f, 0.0f, 0.0f, 0, true),
								"ITTaskPane.shadowColor", getDerivedColor("textColor", 0.0f, 0.0f, 0.0f, 0, true),
								"ITTaskPane.arrowColor", getDerivedColor("TaskPane.foreground", 0.0f, 0.0f, 0.0f, 0, true),

								"ITOutlookBar.buttonFont", new ITDerivedFont("Button.font", 1.2f, true, false),
								"ITOutlookBar.buttonBackground",
								getDerivedColor("igelGrayBase", 0.0f, 0.0f, 0.0f, 0, true),
								"ITOutlookBar.buttonForeground", lightTextColor, "ITOutlookBar.buttonNavBorderColor",
								controlDarkForeground, "ITOutlookBar.borderColor", controlBorderColor,

								"ITOutlookBar.border",
								new ITLazyPainter("de.zalrono.lnf.ITRoundedBorder", ITPainterState.BACKGROUND_ENABLED,
										new Insets(12, 1, 12, 1), null, false),

								"Button.foreground", darkForegroundColor, "Button.textForeground", lightTextColor,
								"Button[Default+Pressed].textForeground", lightTextColor, "Button.background",
								buttonBackgroundColor, "Button.backgroundDefault", buttonDefaultBackgroundColor,
								"Button.borderColor", controlBorderColor, "Button.selectionMarkerColor",
								selectionBackground, "Button.cornerArc", buttonCornerArc, "Buttonpanel.opaque",
								buttonpanelOpaque, "Buttonpanel.top", buttonpanelTop, "Buttonpanel.addGap", buttonpanelOpaque,
								"Homepanel.top", homepannelTop,

								"InternalFrame.titleFont", new ITDerivedFont("defaultFont", 1.25f, true, false),

								"List[Selected].textForeground", getDerivedColor("nimbusSelectedText", 0.0f,
										0.0f, 0.0f, 0, false),

										"SplitPane.contentMargins", new InsetsUIResource(0, 0, 0, 0),

										//
										// SliderSplitPane
										//

										"SplitPane:SplitPaneDivider[Enabled].backgroundPainter", new ITLazyPainter(
												"de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",
												ITPainterState.BACKGROUND_ENABLED,
												new Insets(3, 0, 3, 0),
												new Dimension(68, 10), false),

												"SplitPane:SplitPaneDivider[Focused].backgroundPainter", new ITLazyPainter(
														"de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",
														ITPainterState.BACKGROUND_FOCUSED,
														new Insets(3, 0, 3, 0),
														new Dimension(68, 10), false),

														"SplitPane:SplitPaneDivider[Enabled].foregroundPainter", new ITLazyPainter(
																"de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",
																ITPainterState.FOREGROUND_ENABLED,
																new Insets(0, 24, 0, 24),
																new Dimension(68, 8), true),

																"SplitPane:SplitPaneDivider[Enabled+Vertical].foregroundPainter", new ITLazyPainter(
																		"de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",
																		ITPainterState.FOREGROUND_ENABLED_VERTICAL,
																		new Insets(5, 0, 5, 0),
																		new Dimension(8, 38), true),

																		//
																		// Table
																		//

																		"Table[Enabled+Selected].textForeground", getDerivedColor("nimbusSelectedText",
																				0.0f, 0.0f, 0.0f, 0, false),

																				"Table.alternateRowColor", alternateRowColor,

																				"TaskPane.foreground", taskPaneDarkForegroundColor,

																				"TaskPane.titleForeground", taskPaneDarkForegroundColor, "TaskPane.font", defaultFont,

																				"TaskPaneContainer.background", controlLightBackground,

																				"TaskPaneContainer.backgroundPainter", "nix",

																				//
																				// TextFields
																				//

																				"TextField.editableBackground", controlEditableBackground,

																				"TextField.notEditableBackground", controlBackgroundColor,

																				"TextField[Enabled].backgroundPainter",

																				new ITLazyPainter("de.zalrono.lnf.ITTextFieldPainter",
																						ITPainterState.BACKGROUND_ENABLED, new Insets(5, 5, 5, 5), new Dimension(
																								122, 24), false),

																								"TextField.editableBackgroundRC",
																								getDerivedColor("TextField.editableBackground", 0.0f, 0.0f, 0.0f, 0, false),
																								"TextField.notEditableBackgroundRC",
																								getDerivedColor("TextField.notEditableBackground", 0.0f, 0.0f, 0.0f,
																										0, false),

																										// Vordergrundfarbe für Textfelder die einen Worker enthalten.
																										"TextField.Foreground4Worker.SuccessColor", new Color(30, 120, 30),
																										"TextField.Foreground4Worker.FailColor", new Color(200, 28, 31),

																										// Hintergrundfarbe für Textfelder
																										"TextField.Background.FailColor", new Color(205, 75, 42),
																										"TextField.Background.SuccessColor", new Color(162, 185, 59),

																										//
																										// FormattedTextFields
																										//

																										"FormattedTextField.editableBackground", controlEditableBackground,

																										"FormattedTextField.notEditableBackground", controlBackgroundColor,

																										"FormattedTextField[Enabled].backgroundPainter",

																										new ITLazyPainter("de.zalrono.lnf.ITFormattedTextFieldPainter",
																												ITPainterState.BACKGROUND_ENABLED, new Insets(5, 5, 5, 5), new Dimension(
																														122, 24), false),

																														"ComboBox:\"ComboBox.textField\"[Enabled].backgroundPainter",
																														new ITComboboxTextfieldPainter(98),

																														//
																														// Tree
																														//

																														"Tree.background", controlLightBackground,

																														"Tree.selectionForeground", getDerivedColor(
																																"nimbusSelectedText", 0.0f, 0.0f, 0.0f, 0, false),

																																"Tree:TreeCell[Enabled+Selected].textForeground",
																																getDerivedColor("nimbusSelectedText", 0.0f, 0.0f, 0.0f, 0, false),

																																"Tree:TreeCell[Focused+Selected].textForeground",
																																getDerivedColor("nimbusSelectedText", 0.0f, 0.0f, 0.0f, 0, false),

																																"Tree[Enabled].collapsedIconPainter",
																																new ITLazyPainter("de.zalrono.lnf.ITTreePainter",
																																		ITPainterState.COLLAPSEDICON_ENABLED, new Insets(5, 5, 5, 5), new Dimension(
																																				18, 7), false),

																																				"Tree[Enabled+Selected].collapsedIconPainter",
																																				new ITLazyPainter("de.zalrono.lnf.ITTreePainter",
																																						ITPainterState.COLLAPSEDICON_ENABLED_SELECTED, new Insets(5, 5, 5, 5),
																																						new Dimension(18, 7), false),

																																						"Tree[Enabled].expandedIconPainter",
																																						new ITLazyPainter("de.zalrono.lnf.ITTreePainter",
																																								ITPainterState.EXPANDEDICON_ENABLED, new Insets(5, 5, 5, 5), new Dimension(
																																										18, 7), false),

																																										"Tree[Enabled+Selected].expandedIconPainter",
																																										new ITLazyPainter("de.zalrono.lnf.ITTreePainter",
																																												ITPainterState.EXPANDEDICON_ENABLED_SELECTED, new Insets(5, 5, 5, 5),
																																												new Dimension(18, 7), false),

																																												"Tree.closedIcon", LookAndFeel.makeIcon(
																																														IgelLookAndFeel.class,
																																														"images/folder_closed.png"),

																																														"Tree.openIcon", LookAndFeel.makeIcon(
																																																IgelLookAndFeel.class,
																																																"images/folder_open.png"),

																																																"Tree.leafIcon", LookAndFeel.makeIcon(
																																																		IgelLookAndFeel.class,
																																																		"images/leaf_active.png"),

																																																		"Tree.iconSelectedColor", controlDarkForeground,

																																																		"Tree.iconDeselectedColor", controlDarkForeground,

																																																		"ScrollBar.maximumThumbSize", new DimensionUIResource(4000, 4000),

																																																		// Tooltip painters
																																																		"ToolTip[Enabled].backgroundPainter",
																																																				new ITLazyPainter("de.zalrono.lnf.ITToolTipPainter",
																																																						ITPainterState.BACKGROUND_ENABLED, new Insets(1, 1, 1, 1), new Dimension(10,
																																																								10), false),
																																																								"ToolTip[Disabled].backgroundPainter",
																																																										new ITLazyPainter("de.zalrono.lnf.ITToolTipPainter",
																																																												ITPainterState.BACKGROUND_DISABLED, new Insets(1, 1, 1, 1), new Dimension(
																																																														10, 10), false),

																																																														"IT.Calender.LabelColor", Color.black,
																																																														"IT.Calender.BackgroundColor", Color.white,

																																																														"Spinner:Panel:\"Spinner.formattedTextField\"[Disabled].backgroundPainter",
																																																														new ITComboboxTextfieldPainter(20),

																																																														"Spinner:Panel:\"Spinner.formattedTextField\"[Enabled].backgroundPainter",
																																																														new ITComboboxTextfieldPainter(5),

																																																														"Spinner:Panel:\"Spinner.formattedTextField\"[Selected].backgroundPainter",
																																																														new ITComboboxTextfieldPainter(10),

																																																														"Spinner:Panel:\"Spinner.formattedTextField\"[Focused].backgroundPainter",
																																																														new ITComboboxTextfieldPainter(90),

		};

		// Adds all pairs in one call and fires a single "UIDefaults" property change instead of
		// one per key; entries with the same key replace the Nimbus values.
		d.putDefaults(defs);
		// Returns the same table object that Nimbus created, now changed in place.
		return d;
	}

}
