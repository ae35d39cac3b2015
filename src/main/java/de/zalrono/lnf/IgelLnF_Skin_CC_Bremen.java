/*
 * Defines a dark green Swing look-and-feel skin layered on IgelLnF_Skin_CC_FULLBLACK. The
 * constructor reads the igel.systemLaFDecoration system property and, unless it is "true", makes
 * frames and dialogs use look-and-feel window decorations, which getSupportsWindowDecorations
 * backs by returning true. getDefaults starts from the superclass table and adds a resource
 * bundle. It resizes the default font to the Windows menu font height when the toolkit reports
 * one, then overlays a flat key/value list of colors, borders, lazily built painters, icons and
 * layout numbers. The name, ID and description are fixed strings.
 */
package de.zalrono.lnf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.LookAndFeel;
import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.DimensionUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.InsetsUIResource;

/**
 * Inherits everything from the full-black skin and replaces only the entries listed in
 * getDefaults, so any key not listed there keeps the superclass value.
 */
public class IgelLnF_Skin_CC_Bremen extends IgelLnF_Skin_CC_FULLBLACK
{

	public IgelLnF_Skin_CC_Bremen()
	{
		// Decides whether the platform draws window frames (true) or the look-and-feel does
		// (false, the default).
		boolean systemLnFDecoration;
		try
		{
			// parseBoolean yields true only for "true" in any letter case; an unset property gives
			// null and so false.
			systemLnFDecoration = Boolean.parseBoolean(System.getProperty("igel.systemLaFDecoration"));
		}
		catch (Exception e)
		{
			// System.getProperty can throw, for example a SecurityException under a restrictive
			// security manager; the skin then falls back to its own decorations.
			systemLnFDecoration = false;
		}

		// The two setters are global, static Swing switches, so building this skin changes
		// decoration for the whole application, not just for this instance.
		if (!systemLnFDecoration)
		{
			// Only frames and dialogs created after this call pick up the setting; windows already
			// shown keep their native frame, so the skin must be constructed before the first
			// window.
			JFrame.setDefaultLookAndFeelDecorated(true);
			JDialog.setDefaultLookAndFeelDecorated(true);
		}
	}

	/**
	 * Fixed display name reported for this skin.
	 */
	@Override
	public String getName()
	{
		return "FC_dark";
	}

	/**
	 * Returns the family ID "Igel", not a skin-specific value.
	 */
	@Override
	public String getID()
	{
		return "Igel";
	}

	@Override
	public String getDescription()
	{
		return "Igel FC - dark";
	}

	/**
	 * Always true, matching the constructor's default of look-and-feel drawn frames; the
	 * RootPaneUI entry in getDefaults supplies the UI that paints them.
	 */
	@Override
	public boolean getSupportsWindowDecorations()
	{
		return true;
	}

	@Override
	public UIDefaults getDefaults()
	{

		// The table comes from the superclass and is modified in place; every entry put later
		// replaces the inherited value for the same key.
		UIDefaults d = super.getDefaults();
		// Registers the bundle so localized string lookups through this table also search it.
		d.addResourceBundle("de.zalrono.lnf.resources");

		// Taken from the inherited table, so the skin's base font is whatever the superclass
		// installed under "defaultFont".
		Font defaultFont = d.getFont("defaultFont");

		// The desktop property is provided by the Windows toolkit; elsewhere it is absent and the
		// lookup returns null, so the instanceof test fails and the font keeps its size.
		Object winFontHeight = Toolkit.getDefaultToolkit().getDesktopProperty("win.menu.font.height");
		if (winFontHeight instanceof Number)
		{ // seems we are on Windows
			// deriveFont(float) changes only the point size. A reported height of 12 gives the
			// same face at 12pt. Wrapping the result in FontUIResource marks it as a look-and-feel
			// value.
			defaultFont = new FontUIResource(defaultFont.deriveFont(((Number) winFontHeight).floatValue()));
		}

		// Stored under "hiddenContrastType", "isFlat" and "hiddenCaptionBehavior"; these three
		// locals only carry their values into the table below.
		Boolean hiddenStandardContrast = false;
		Boolean isFlat = true;
		String hiddenCaptionBehavior = "color";

		// One-pixel gap on every side, published as "MainBorderGap".
		Insets MainBorderGap = new Insets(1, 1, 1, 1);

		// own variables
		ColorUIResource nimbusBase = new ColorUIResource(1, 38, 4);
		ColorUIResource nimbusAlert = new ColorUIResource(new Color(255, 225, 58, 255));
		// Pure white (255, 255, 255), which differs from the "text" table entry of (250, 250,
		// 250). This local feeds the outlook bar button foreground and the pressed default button
		// text.
		ColorUIResource text = new ColorUIResource(new Color(255, 255, 255, 255));
		ColorUIResource disabledListItemForeground = new ColorUIResource(new Color(250, 250, 250));

		ColorUIResource nimbusFocusOrig = new ColorUIResource(17, 56, 25);

		// Despite its name, this green tone is used as "Button.foreground".
		ColorUIResource grey43 = new ColorUIResource(48, 100, 61);

		// Base green published as "igelGrayBase" and reused for the rounded border content and
		// background and the dialog caption background.
		ColorUIResource igelGrayBase = new ColorUIResource(0, 97, 43);

		// Normal and default buttons get separate backgrounds, 30/113/51 and the darker 0/78/33.
		final ColorUIResource buttonBackgroundColor = new ColorUIResource(30, 113, 51);
		final ColorUIResource buttonDefaultBackgroundColor = new ColorUIResource(0, 78, 33);
		// Shared by "control", the not-editable text field and formatted field backgrounds, the
		// tree and the task pane container, so changing it recolors all of them.
		final ColorUIResource controlBackgroundColor = new ColorUIResource(21, 69, 31);
		// Editable fields are slightly lighter than the control background (25/80/35 against
		// 21/69/31).
		final ColorUIResource controlEditableBackground = new ColorUIResource(25, 80, 35);
		// Used for the outlook bar navigation border and both tree icon colors.
		final ColorUIResource controlDarkForeground = new ColorUIResource(14, 46, 20);
		// A plain Color rather than a ColorUIResource, so it lacks the UIResource marker Swing
		// uses to separate look-and-feel values from ones an application sets; used for the light
		// control background and both caption backgrounds.
		final Color controlLightBackground = new Color(19, 56, 20);
		// Root pane border color; the balloon tip border below repeats the same RGB as a separate
		// plain Color.
		final ColorUIResource controlBorderColor = new ColorUIResource(38, 143, 62);

		// Also a plain Color; it becomes "Table.alternateRowColor".
		final Color alternateRowColor = new Color(83, 85, 87);

		// Two separate lazy values naming the same border class: the first serves frames only, the
		// second is shared by all seven dialog border keys.
		final ITLazyValue RootPane_frameBorder = new ITLazyValue("de.zalrono.lnf.ITFrameBorder");
		final ITLazyValue RootPane_InformationDialogBorder = new ITLazyValue("de.zalrono.lnf.ITFrameBorder");

		// Bright green published as the button selection marker color; its other use is
		// overwritten, as the note before putDefaults explains.
		final ColorUIResource selectionBackground = new ColorUIResource(19, 219, 66);

		// Rounded borders use arc 2 while buttons use 14, so panels look nearly square and buttons
		// clearly rounded.
		final int borderCornerArc = 2;
		final int buttonCornerArc = 14;
		// Published as "ITRoundedBorder.additionalCornerIns".
		final int additionalConrerIns = 5;
		// One flag drives three keys ("Buttonpanel.opaque", "Buttonpanel.addGap" and
		// "Splitpane.opaque"), so flipping it changes all three together.
		final Boolean buttonpanelOpaque = true;
		// Top offsets in pixels for the button panel (3) and home panel (7).
		final int buttonpanelTop = 3;
		final int homepannelTop = 7;

		// Keys and values alternate, so the array must keep an even length; an added key without
		// its value would shift every later pair. Keys with brackets, colons or quotes, such as
		// "Tree[Enabled+Selected].collapsedIconPainter", are stored verbatim as ordinary string
		// keys. The getDerivedColor entries refer to other keys by name with zero offsets, so they
		// track those keys' colors rather than fixing an RGB value.
		Object[] defs =
				{
						"RootPaneUI", de.zalrono.lnf.ITRootPaneUI.class.getName(),
						"ButtonUI", ITButtonUI.class.getName(),
						"hiddenContrastType", hiddenStandardContrast,
						"isFlat", isFlat,
						"hiddenCaptionBehavior", hiddenCaptionBehavior,
						"MainBorderGap", MainBorderGap,
						// own
						"RootPane.frameBorder", RootPane_frameBorder,
						"RootPane.plainDialogBorder", RootPane_InformationDialogBorder,
						"RootPane.informationDialogBorder", RootPane_InformationDialogBorder,
						"RootPane.errorDialogBorder", RootPane_InformationDialogBorder,
						"RootPane.colorChooserDialogBorder", RootPane_InformationDialogBorder,
						"RootPane.fileChooserDialogBorder", RootPane_InformationDialogBorder,
						"RootPane.questionDialogBorder", RootPane_InformationDialogBorder,
						"RootPane.warningDialogBorder", RootPane_InformationDialogBorder,
						"RootPane.titleButtons.Background", getDerivedColor("ITControl.backgroundLight", 0f, 0f, 0f, 0, false),
						"RootPane.titleButtons.Foreground", Color.white,
						"RootPane.baloonTip.Background", Color.white,
						"RootPane.baloonTip.BorderColor", new Color(38, 143, 62),
						"RootPane.defaultButtonWindowKeyBindings", new Object[]
										{
												"ENTER", "press",
												"released ENTER", "release",
												"ctrl ENTER", "press",
												"ctrl released ENTER", "release"
										},
						"RootPane.borderColor", controlBorderColor,
						"defaultFont", defaultFont,
						"igelGrayBase", igelGrayBase,

						"nimbusBase", nimbusBase,
						// white text
						"text", new ColorUIResource(250, 250, 250),
						"nimbusSelectedText", new ColorUIResource(255, 255, 255),
						"textINV", getDerivedColor("nimbusSelectedText", 0.0f, 0.0f, 0.0f, 0, false),

						"nimbusSelectionBackground", selectionBackground,

						"disabledListItemForeground", disabledListItemForeground,

						"control", controlBackgroundColor,
						"ITControl.backgroundLight", controlLightBackground,

						"ITControl.secondLight", getDerivedColor("ITTaskPane.buttonBaseColor", 0.0f, 0.0f, 0.18f, 0, false),

						"activeCaption", controlLightBackground,
						"activeCaptionText", new ColorUIResource(250, 250, 250),

						"inactiveCaption", controlLightBackground,
						"inactiveCaptionText", new ColorUIResource(210, 210, 210),

						"activeDialogCaption.background", igelGrayBase,
						"activeDialogCaption.foreground", new ColorUIResource(255, 255, 255),

						"ComboBox:\"ComboBox.listRenderer\".background", getDerivedColor("control", 0.0f, 0.0f, 0.0f, 0, false),

						"ComboBox.background", getDerivedColor("control", 0.0f, 0.0f, 0.0f, 0, false),

						"List.background", getDerivedColor("control", 0.0f, 0.0f, 0.0f, 0, false),

						"PasswordField.background", getDerivedColor("control", 0.0f, 0.0f, 0.0f, 0, false),

						// ****************
						// SPECIAL NIMBUS
						// border focused color
						"nimbusFocus", new Color(64, 188, 100),

						"nimbusSelectionBackground", new Color(37, 72, 43),

						// ****************
						// own igel elements
						// *****************
						// igelRoundedPanel (background, bordercolor, ...)
						"ITRoundedBorder.contentColor", igelGrayBase,
						"ITRoundedBorder.backgoundColor", igelGrayBase,
						"ITRoundedBorder.borderColor", new ColorUIResource(30, 56, 31),
						"ITRoundedBorder.cornerArc", borderCornerArc,
						"ITRoundedBorder.additionalCornerIns", additionalConrerIns,

						"ITContentPanel.border", BorderFactory.createEmptyBorder(),
						// igelborderpanel
						"ITBorderPanelUI", "de.zalrono.lnf.ITBorderPanelUI",
						// taskpanes
						"ITTaskPane.background", new ColorUIResource(25, 80, 35),
						"ITTaskPane.buttonBaseColor", new ColorUIResource(26, 100, 45),
						"ITTaskPane.textColor", new ColorUIResource(250, 250, 250),
						"ITTaskPane.standardTextColor", getDerivedColor("text", 0.0f, 0.0f, 0.0f, 0, true),
						"ITTaskPane.shadowColor", getDerivedColor("ITTaskPane.background", 0f, 0f, 0f, 0, false),

						// outlook elements
						"ITOutlookBar.buttonFont", new ITDerivedFont("Button.font", 1.2f, true, false),
						"ITOutlookBar.buttonBackground", getDerivedColor("igelGrayBase", 0f, 0.0f, 0.0f, 0, true),
						"ITOutlookBar.buttonForeground", text,
						"ITOutlookBar.buttonNavBorderColor", controlDarkForeground,
						"ITOutlookBar.borderColor", new ColorUIResource(31, 56, 23),
						"ITOutlookBar.border", new ITLazyPainter("de.zalrono.lnf.ITRoundedBorder", ITPainterState.BACKGROUND_DISABLED,
								new Insets(8, 1, 8, 1), null, false),

						"Button.foreground", grey43,
						"Button.textForeground", new ColorUIResource(255, 255, 255),
						"Button[Default+Pressed].textForeground", text,
						"Button.background", buttonBackgroundColor,
						"Button.backgroundDefault", buttonDefaultBackgroundColor,
						"Button.borderColor", new ColorUIResource(47, 79, 38),
						"Button.selectionMarkerColor", selectionBackground,

						"Button.cornerArc", buttonCornerArc,

						// here you can define if a buttonpanel is opaque or not
						"Buttonpanel.opaque", buttonpanelOpaque,
						// how far from the top should start
						"Buttonpanel.top", buttonpanelTop,
						"Buttonpanel.addGap", buttonpanelOpaque,

						"Homepanel.top", homepannelTop,
						// defaultFont + custom font size
						"InternalFrame.titleFont", new ITDerivedFont("defaultFont", 1.25f, true, false),

						// selected list text color
						"List[Selected].textForeground", getDerivedColor("text", 0f, 0f, 0f, 0, false),

						// *********
						// SPLITPANE
						// *****
						"SplitPane.contentMargins", new InsetsUIResource(0, 0, 0, 0),

						// divider background
						"SplitPane:SplitPaneDivider[Enabled].backgroundPainter", new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",
								ITPainterState.BACKGROUND_DISABLED, new Insets(3, 0, 3, 0), new Dimension(68, 10), false),

						// focused divider background
						"SplitPane:SplitPaneDivider[Focused].backgroundPainter", new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",
								ITPainterState.BACKGROUND_DISABLED, new Insets(3, 0, 3, 0), new Dimension(68, 10), false),

						// divider foreground for horizontal split
						"SplitPane:SplitPaneDivider[Enabled].foregroundPainter", new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",
								ITPainterState.FOREGROUND_ENABLED, new Insets(0, 24, 0, 24), new Dimension(68, 8), true),

						// divider foreground for vertical split
						"SplitPane:SplitPaneDivider[Enabled+Vertical].foregroundPainter", new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",
								ITPainterState.FOREGROUND_ENABLED_VERTICAL, new Insets(5, 0, 5, 0), new Dimension(8, 38), true),

						"Splitpane.opaque", buttonpanelOpaque,

						// tables
						"Table[Enabled+Selected].textForeground", getDerivedColor("nimbusSelectedText", 0.0f, 0.0f, 0.0f, 0, false),
						"Table.alternateRowColor", alternateRowColor,
						"Table.background", getDerivedColor("control", 0.0f, 0.0f, 0.0f, 0, false),

						// task panes
						"TaskPane.foreground", new ColorUIResource(255, 255, 255),
						"TaskPane.titleForeground", new ColorUIResource(103, 255, 57),
						"TaskPane.font", defaultFont,
						"TaskPaneContainer.background", controlBackgroundColor,
						"TaskPaneContainer.backgroundPainter", "nix",

						// textfields
						"TextField.editableBackground", controlEditableBackground,
						"TextField.notEditableBackground", controlBackgroundColor,
						"TextField[Enabled].backgroundPainter", new ITLazyPainter("de.zalrono.lnf.ITTextFieldPainter", ITPainterState.BACKGROUND_ENABLED,
								new Insets(5, 5, 5, 5), new Dimension(122, 24), false),
						"TextField.background", getDerivedColor("TextField.editableBackground", 0.0f, 0.0f, 0.0f, 0, false),
						"TextField[Selected].background", getDerivedColor("TextField.editableBackground", 0.0f, 0.0f, 0.0f, 0, false),

						"TextField.editableBackgroundRC", getDerivedColor("TextField.editableBackground", 0.0f, 0.0f, 0.0f, 0, false),
						"TextField.notEditableBackgroundRC", getDerivedColor("TextField.notEditableBackground", 0.0f, 0.0f, 0.0f, 0, false),

						"TextField.Background.FailColor", new Color(205, 75, 42),
						"TextField.Background.SuccessColor", new Color(162, 185, 59),

						"TextField.Foreground4Worker.SuccessColor", new Color(30, 120, 30),
						"TextField.Foreground4Worker.FailColor", new Color(200, 28, 31),

						"FormattedTextField.editableBackground", controlEditableBackground,
						"FormattedTextField.notEditableBackground", controlBackgroundColor,
						"FormattedTextField[Enabled].backgroundPainter", new ITLazyPainter("de.zalrono.lnf.ITFormattedTextFieldPainter", ITPainterState.BACKGROUND_ENABLED,
								new Insets(5, 5, 5, 5), new Dimension(122, 24), false),

						// same value like editable textfield
						"TextArea.background", getDerivedColor("TextField.editableBackground", 0.0f, 0.0f, 0.0f, 0, false),

						"EditorPane.background", getDerivedColor("TextField.editableBackground", 0.0f, 0.0f, 0.0f, 0, false),

						// tree
						"Tree.background", controlBackgroundColor,
						"Tree.selectionForeground", getDerivedColor("nimbusSelectedText", 0.0f,
								0.0f, 0.0f, 0, false),
						"Tree:TreeCell[Enabled+Selected].textForeground", getDerivedColor("nimbusSelectedText", 0.0f,
								0.0f, 0.0f, 0, false),
						"Tree:TreeCell[Focused+Selected].textForeground", getDerivedColor("nimbusSelectedText", 0.0f,
								0.0f, 0.0f, 0, false),
						"Tree[Enabled].collapsedIconPainter", new ITLazyPainter("de.zalrono.lnf.ITTreePainter", ITPainterState.COLLAPSEDICON_ENABLED,
								new Insets(5, 5, 5, 5), new Dimension(18, 7), false),
						"Tree[Enabled+Selected].collapsedIconPainter", new ITLazyPainter("de.zalrono.lnf.ITTreePainter", ITPainterState.COLLAPSEDICON_ENABLED_SELECTED,
								new Insets(5, 5, 5, 5), new Dimension(18, 7), false),
						"Tree[Enabled].expandedIconPainter", new ITLazyPainter("de.zalrono.lnf.ITTreePainter", ITPainterState.EXPANDEDICON_ENABLED,
								new Insets(5, 5, 5, 5), new Dimension(18, 7), false),
						"Tree[Enabled+Selected].expandedIconPainter", new ITLazyPainter("de.zalrono.lnf.ITTreePainter", ITPainterState.EXPANDEDICON_ENABLED_SELECTED,
								new Insets(5, 5, 5, 5), new Dimension(18, 7), false),

						"Tree.closedIcon", LookAndFeel.makeIcon(de.zalrono.lnf.IgelLookAndFeel.class, "images/folder_closed.png"),
						"Tree.openIcon", LookAndFeel.makeIcon(de.zalrono.lnf.IgelLookAndFeel.class, "images/folder_open.png"),
						"Tree.leafIcon", LookAndFeel.makeIcon(de.zalrono.lnf.IgelLookAndFeel.class, "images/leaf_active.png"),

						"Tree.iconSelectedColor", controlDarkForeground,
						"Tree.iconDeselectedColor", controlDarkForeground,

						// scrollbar maximum size
						"ScrollBar.maximumThumbSize", new DimensionUIResource(4000, 4000),

						// tooltip painters
						"ToolTip[Enabled].backgroundPainter", new ITLazyPainter("de.zalrono.lnf.ITToolTipPainter", ITPainterState.BACKGROUND_DISABLED,
								new Insets(1, 1, 1, 1), new Dimension(10, 10), false),
						"ToolTip[Disabled].backgroundPainter", new ITLazyPainter("de.zalrono.lnf.ITToolTipPainter", ITPainterState.BACKGROUND_DISABLED,
								new Insets(1, 1, 1, 1), new Dimension(10, 10), false)
				};
		// putDefaults reads the array as key/value pairs from front to back, so a key listed twice
		// keeps its later value. "nimbusSelectionBackground" therefore ends up as (37, 72, 43),
		// not selectionBackground.
		d.putDefaults(defs);

		// Returns the same instance obtained from super.getDefaults, now holding the overlaid
		// entries.
		return d;
	}
}
