/*
 * Builds a light Swing skin on top of the parent skin class. The constructor switches newly
 * created JFrame and JDialog windows to look-and-feel decorations unless a system property asks
 * for native ones. getDefaults takes the parent's UIDefaults, registers a resource bundle, and
 * sizes the default font to the desktop menu font height. It then writes one large key/value array
 * of colors, borders, painters, fonts, icons and skin flags over those defaults. Because these
 * entries are put after the parent's, any key repeated here replaces the parent value, and within
 * the array a later duplicate key replaces an earlier one.
 */
package de.zalrono.lnf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.util.Vector;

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
 * Only getDefaults adds to the parent's behaviour; the name, ID and description methods return
 * fixed strings.
 */
public class IgelLnF_Skin_CC_neatWhite extends IgelLnF_Skin_CC_FULLBLACK {

	public IgelLnF_Skin_CC_neatWhite() {
		// The parent constructor runs first, so the decoration flags below are the last word for
		// windows created after this skin is built.
		super();

		// use the look and feel window decoration unless the system
		// decoration is requested
		boolean systemLnFDecoration;
		// System.getProperty can throw a SecurityException when a security manager forbids reading
		// properties; the catch then falls back to false, so look-and-feel decoration is used.
		try
		{
			// parseBoolean is true only for "true" in any letter case, so an unset property (null)
			// or a value such as "yes" leaves look-and-feel decoration on, while
			// -Digel.systemLaFDecoration=TRUE turns it off.
			systemLnFDecoration = Boolean.parseBoolean(System.getProperty("igel.systemLaFDecoration"));
		}
		catch (Exception e)
		{
	        systemLnFDecoration = false;
		}
        if (!systemLnFDecoration)
        {
        	// Both flags are static and JVM-wide, and they only affect frames and dialogs created
        	// after this call, so the skin must be constructed before any window is opened.
        	JFrame.setDefaultLookAndFeelDecorated(true);
        	JDialog.setDefaultLookAndFeelDecorated(true);
        }
	}

	public String getName() {
		return "FC_dark";
	}

	public String getID() {
		return "Igel";
	}

	public String getDescription() {
		return "Igel FC - dark";
	}

	/**
	 * JFrame and JDialog only take up the default decoration request when the installed look and
	 * feel reports support here, so returning true is what lets the constructor's setting take
	 * effect.
	 */
	@Override
	public boolean getSupportsWindowDecorations() {
		return true;
	}

	@Override
	public UIDefaults getDefaults() {
		
		// defaults of the parent skin
		UIDefaults d = super.getDefaults();
		// A bundle is consulted only for keys not found in the table itself, so the entries put
		// below take precedence over bundle values with the same key.
		d.addResourceBundle("de.zalrono.lnf.resources");

		// basic settings
		Font defaultFont = d.getFont("defaultFont");

		// get win menu font height
		Object winFontHeight = Toolkit.getDefaultToolkit().getDesktopProperty(
				"win.menu.font.height");
		// The desktop property is only present on some platforms; when it is missing the value is
		// null, the test fails and the parent's font keeps its size. For example, a height of 15
		// yields a 15-point font of the same family and style.
		if (winFontHeight instanceof Number) {
			// Wrapping in FontUIResource marks the font as supplied by the look and feel, so Swing
			// replaces it on the next UI update instead of treating it as set by the application.
			defaultFont = new FontUIResource(defaultFont
					.deriveFont(((Number) winFontHeight).floatValue()));
		}

		// --- skin variables ---
		// hidden contrast type
		Boolean hiddenStandardContrast = false;

		// flat look
		Boolean isFlat = true;

		// These skin flags are stored as Boolean values under keys such as "isFlat" and "is5LNF",
		// so readers must look them up by exactly those keys.
		Boolean is5LNF = true;

		// hidden caption behavior
		String hiddenCaptionBehavior = "color";

		// outer border gap
		Insets mainBorderGap = new Insets(5, 5, 5, 5);

		// icon set prefixes
		Vector<String> iconSetPrefixs = new Vector<String>();
		// The prefixes are kept in the order added here, four in all, and stored as one Vector
		// under "IconSetPrefixes".
		iconSetPrefixs.add("5neat-");
		iconSetPrefixs.add("5white-");
		iconSetPrefixs.add("5default-");
		iconSetPrefixs.add("555-");

		// toolbarButtonBehaviour
		String toolBarButtonBehaviour = "black";

		// menuIconBehaviour
		String menuIconBehaviour = "black";

		// ColorUIResource values count as look-and-feel resources that installUI may replace,
		// while plain Color values, such as "inactiveCaption" or "nimbusFocus" below, are kept on
		// components once set.
		ColorUIResource nimbusBaseColor = new ColorUIResource(130, 130, 130);
		ColorUIResource highlightColor = new ColorUIResource(new Color(255, 225, 58, 255));
		ColorUIResource lightControlBackground = new ColorUIResource(225, 225, 225);
		ColorUIResource lightTextColor = new ColorUIResource(new Color(5,5,5));
		ColorUIResource disabledListItemForeground = new ColorUIResource(
				new Color(137, 137, 137));

		// control background
		ColorUIResource controlBackgroundColor = new ColorUIResource(235, 235, 235);

		ColorUIResource buttonBackgroundColor = new ColorUIResource(220, 220,
				220);
		ColorUIResource buttonDefaultBackgroundColor = new ColorUIResource(222,
				222, 222);

		ColorUIResource controlEditableBackground = new ColorUIResource(225, 225, 225);

		ColorUIResource controlDarkForeground = new ColorUIResource(166, 166, 166);

		// This is a plain Color, and the same object is used for "ITControl.backgroundLight",
		// "activeCaption" and "activeDialogCaption.background".
		Color controlLightBackground = new Color(237, 237, 237);

		// link and chart colors
		Color link_r = new Color(184, 0, 0);
		Color link_g = new Color(53, 165, 53);
		Color link_b = new Color(61, 111, 174);
		Color chart_background = Color.lightGray;
		Color chart_line = Color.black;

		// Used only for "RootPane.borderColor"; the rounded border, outlook bar and button border
		// entries build their own equal 192 grays, so changing this one does not change them.
		ColorUIResource controlBorderColor = new ColorUIResource(192, 192, 192);

		// The frame gets its own lazy value, while the single dialogBorder object is shared by all
		// seven dialog border keys below.
		Object frameBorder = new ITLazyValue("de.zalrono.lnf.ITFrameBorder");
		Object dialogBorder = new ITLazyValue("de.zalrono.lnf.ITFrameBorder");

		// button settings
		ColorUIResource darkForegroundColor = new ColorUIResource(173, 173, 173);
		
		
		// Used directly for the rounded border's content and background colors and also under the
		// key "igelGrayBase", which "ITOutlookBar.buttonBackground" refers to by name.
		ColorUIResource igelGrayBase = new ColorUIResource(227, 227, 227);
		
		
		// This value reaches "Button.selectionMarkerColor" directly. Its first use under
		// "nimbusSelectionBackground" is overwritten by the later 254,254,254 entry in the same
		// array.
		ColorUIResource selectionBackground = new ColorUIResource(
				243, 243, 245);
		// These ints are autoboxed to Integer values, so readers must fetch them with
		// UIManager.getInt or cast to Integer.
		int borderCornerArc = 2;
		int buttonCornerArc = 14;
		int additionalConrerIns = 5;
		// This one Boolean is the value of "Buttonpanel.opaque", "Buttonpanel.addGap" and
		// "Splitpane.opaque", so changing it flips all three.
		Boolean buttonpanelOpaque = true;
		
		int buttonpanelTop = 3;
		// Stored under "Homepanel.top"; like "Buttonpanel.top" it is a plain Integer default.
		int homepannelTop = 7;

		// The array alternates key and value and must keep an even length, or keys and values
		// shift out of step. The class-name values under "RootPaneUI" and "ButtonUI" are what
		// UIManager uses to create the UI delegate for root panes and buttons. The getDerivedColor
		// entries name another default key instead of giving a color, for example
		// "Table.alternateRowColor" refers to "control" with -0.04 in each of its three float
		// arguments.
		Object[] defs = { "RootPaneUI", ITRootPaneUI.class.getName(),
				"ButtonUI", ITButtonUI.class.getName(), "hiddenContrastType",
				hiddenStandardContrast, "isFlat", isFlat, "is5LNF", is5LNF,
				"hiddenCaptionBehavior", hiddenCaptionBehavior, "MainBorderGap",
				mainBorderGap, "IconSetPrefixes", iconSetPrefixs,
				"ToolBarButtonBehaviour", toolBarButtonBehaviour,
				"MenuIconBehaviour", menuIconBehaviour,
				"oldShadows", false,
				
				// RootPane
				"RootPane.frameBorder", frameBorder,
				"RootPane.plainDialogBorder", dialogBorder,
				"RootPane.informationDialogBorder", dialogBorder,
				"RootPane.errorDialogBorder", dialogBorder,
				"RootPane.colorChooserDialogBorder", dialogBorder,
				"RootPane.fileChooserDialogBorder", dialogBorder,
				"RootPane.questionDialogBorder", dialogBorder,
				"RootPane.warningDialogBorder", dialogBorder,

				"RootPane.titleButtons.Background", getDerivedColor(
						"ITControl.backgroundLight", 0.f, 0.0f, 0.0f, 0, false),
				"RootPane.titleButtons.Foreground", Color.black,
				
				// balloon tip
				"RootPane.baloonTip.Background",Color.black,
				"RootPane.baloonTip.BorderColor", 
					getDerivedColor("control", 0.f, 0.0f, 0.0f, 0, false),
				"RootPane.defaultButtonWindowKeyBindings",new Object[]{
						"ENTER", "press", "released ENTER", "release",
						"ctrl ENTER", "press", "ctrl released ENTER", "release"
				},

				
				// Root Pane - Igel
				"RootPane.borderColor", controlBorderColor,

				// Nimbus
				"defaultFont", defaultFont,
				"igelGrayBase", igelGrayBase,
				"nimbusBase", nimbusBaseColor,

				"text", new ColorUIResource(60, 60, 60),
				"nimbusSelectedText", new ColorUIResource(65, 65, 65),
				"textINV", getDerivedColor("nimbusSelectedText", 0.f, 0.0f, 0.0f, 0, false),
				"nimbusSelectionBackground", selectionBackground,
				"disabledListItemForeground", disabledListItemForeground,

				"control", controlBackgroundColor,
				"ITControl.backgroundLight", controlLightBackground,
				"ITControl.secondLight", getDerivedColor("ITTaskPane.buttonBaseColor",
						0.f, 0.0f, 0.18f, 0, false),

				"activeCaption", controlLightBackground,
				"activeCaptionText", new ColorUIResource(70, 70, 70),
				"inactiveCaption", new Color(233, 233, 233),
				"inactiveCaptionText", new ColorUIResource(67, 67, 67),
				"activeDialogCaption.background", controlLightBackground,
				"activeDialogCaption.foreground", new ColorUIResource(58, 58,
						58),

				"ComboBox:\"ComboBox.listRenderer\".background",
				getDerivedColor("control", 0.f, 0.0f, 0.0f, 0, false),
				"ComboBox.background",
				getDerivedColor("control", 0.f, 0.0f, 0.0f, 0, false),
				"List.background",
				getDerivedColor("control", 0.f, 0.0f, 0.0f, 0, false),
				"PasswordField.background",
				getDerivedColor("TextField.editableBackground", 0.f, 0.0f, 0.0f, 0, false),

				"nimbusFocus", new Color(215, 155, 33),
				"nimbusSelectionBackground", new Color(254, 254, 254),

				// link colors
				"LinkAndShadowColor.red", link_r,
				"LinkAndShadowColor.green", link_g,
				"LinkAndShadowColor.blue", link_b,

				// charts
				"Chart.BackgroundColor", chart_background,
				"Chart.LineColor", chart_line,

				// rounded border
				"ITRoundedBorder.contentColor",igelGrayBase,
				"ITRoundedBorder.backgoundColor",igelGrayBase,
				"ITRoundedBorder.borderColor", new ColorUIResource(192, 192, 192),
				"ITRoundedBorder.cornerArc", borderCornerArc,
				"ITRoundedBorder.additionalCornerIns", additionalConrerIns,
				
				// content border
				"ITContentPanel.border",BorderFactory.createEmptyBorder(),
				
				// BorderPanel
				"ITBorderPanelUI", "de.zalrono.lnf.ITBorderPanelUI",
				
				// igel task pane
				"ITTaskPane.background", new ColorUIResource(232, 232, 232),
				"ITTaskPane.buttonBaseColor", new ColorUIResource(163, 163, 163),
				"ITTaskPane.textColor", new ColorUIResource(64, 64, 64),
				"ITTaskPane.standardTextColor", getDerivedColor("text",
						0.f, 0.0f, 0.0f, 0, true),
				"ITTaskPane.shadowColor", getDerivedColor(
						"ITTaskPane.background", 0.0f, 0.0f, 0f, 0, false),
				"ITTaskPane.headingColor", Color.black,

				// igel outlook bar
				"ITOutlookBar.buttonFont", new ITDerivedFont("Button.font",
						1.2f, true, false),
				"ITOutlookBar.buttonBackground", getDerivedColor("igelGrayBase",
						0.f, 0.0f, 0.0f, 0, true),
				"ITOutlookBar.buttonForeground", lightTextColor,
				"ITOutlookBar.buttonNavBorderColor", controlDarkForeground,
				"ITOutlookBar.borderColor", new ColorUIResource(192, 192, 192),
				"ITOutlookBar.border", new ITLazyPainter(
						"de.zalrono.lnf.ITRoundedBorder",
						ITPainterState.BACKGROUND_DISABLED, new Insets(8, 1, 8, 1),
						null, false),

				// Button
				"Button.foreground", darkForegroundColor,
				"Button.textForeground",new ColorUIResource(0, 0, 0),
				"Button[Default+Pressed].textForeground", lightTextColor,
				"Button.background", buttonBackgroundColor,
				"Button.backgroundDefault", buttonDefaultBackgroundColor,
				"Button.borderColor",new ColorUIResource(192, 192, 192),
				"Button.selectionMarkerColor", selectionBackground,
				"Button.cornerArc", buttonCornerArc,
				
				// Buttonpanel
				"Buttonpanel.opaque", buttonpanelOpaque,
				"Buttonpanel.top", buttonpanelTop,
				"Buttonpanel.addGap",buttonpanelOpaque,
				
				// Homepanel
				"Homepanel.top",homepannelTop,

				// InternalFrame
				"InternalFrame.titleFont", new ITDerivedFont("defaultFont",
						1.25f, true, false),

				// List
				"List[Selected].textForeground", getDerivedColor("text",
						0.f, 0.0f, 0.0f, 0, false),

				// SplitPane
				"SplitPane.contentMargins", new InsetsUIResource(0, 0, 0, 0),
				
				"SplitPane:SplitPaneDivider[Enabled].backgroundPainter",
				new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",
				ITPainterState.BACKGROUND_DISABLED, new Insets(3,0,3,0), new Dimension(68,10), false),
		
				"SplitPane:SplitPaneDivider[Focused].backgroundPainter",
				new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",
				ITPainterState.BACKGROUND_DISABLED, new Insets(3,0,3,0), new Dimension(68,10), false),
		
				"SplitPane:SplitPaneDivider[Enabled].foregroundPainter",
				new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",
				ITPainterState.FOREGROUND_ENABLED, new Insets(0,24,0,24), new Dimension(68,8), true),
				
				"SplitPane:SplitPaneDivider[Enabled+Vertical].foregroundPainter",
				new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",
				ITPainterState.FOREGROUND_ENABLED_VERTICAL, new Insets(5,0,5,0), new Dimension(8,38), true),
				
				"Splitpane.opaque", buttonpanelOpaque,

				// Table
				"Table[Enabled+Selected].textForeground", getDerivedColor(
						"nimbusSelectedText", 0.f, 0.0f, 0.0f, 0, false),
				"Table.alternateRowColor", getDerivedColor("control",
						-0.04f, -0.04f, -0.04f, 0, false),
				"Table.background", getDerivedColor("control", 0.f,
						0.0f, 0.0f, 0, true),
				"Table:\"Table.cellRenderer\".background", getDerivedColor(
						"control", 0.f, 0.0f, 0.0f, 0, true),

				// TaskPane
				"TaskPane.foreground", new ColorUIResource(0, 0, 0),
				"TaskPane.titleForeground", new ColorUIResource(103, 255, 57),
				"TaskPane.font", defaultFont,

				"TaskPaneContainer.background", controlBackgroundColor,
				"ITTaskPane.arrowColor", getDerivedColor(
						"TaskPane.foreground", 0.f, 0.0f, 0.0f, 0, true),
				"TaskPaneContainer.backgroundPainter", "nix",

				// TextField
				"TextField.editableBackground", controlEditableBackground,
				"TextField.notEditableBackground", controlBackgroundColor,
				"TextField[Enabled].backgroundPainter",
				new ITLazyPainter("de.zalrono.lnf.ITTextFieldPainter",
						ITPainterState.BACKGROUND_ENABLED, new Insets(5, 5, 5, 5),
						new Dimension(122, 24), false),
				"TextField.background", getDerivedColor(
						"TextField.editableBackground", 0.f, 0.0f, 0.0f, 0, false),
				"TextField[Selected].background", getDerivedColor(
						"TextField.editableBackground", 0.f, 0.0f, 0.0f, 0, false),

				// TextField - RC
				"TextField.editableBackgroundRC", getDerivedColor(
						"TextField.editableBackground", 0.f, 0.0f, 0.0f, 0, false),
				"TextField.notEditableBackgroundRC", getDerivedColor(
						"TextField.notEditableBackground", 0.f, 0.0f, 0.0f, 0, false),

				// TextField - Change Worker Colors
				"TextField.Background.FailColor", new Color(195, 37, 40),
				"TextField.Background.SuccessColor", new Color(46, 185, 46),
				"TextField.Foreground4Worker.SuccessColor", new Color(30, 120, 30),
				"TextField.Foreground4Worker.FailColor", new Color(200, 28, 31),

				// FormattedTextField
				"FormattedTextField.editableBackground",
				controlEditableBackground,
				"FormattedTextField.notEditableBackground",
				controlBackgroundColor,
				"FormattedTextField[Enabled].backgroundPainter",
				new ITLazyPainter("de.zalrono.lnf.ITFormattedTextFieldPainter",
						ITPainterState.BACKGROUND_ENABLED, new Insets(0, 0, 0, 0),
						new Dimension(122, 24), false),

				// TextArea
				"TextArea.background", getDerivedColor(
						"TextField.editableBackground", 0.f, 0.0f, 0.0f, 0, false),

				// EditorPane
				"EditorPane.background", getDerivedColor(
						"TextField.editableBackground", 0.f, 0.0f, 0.0f, 0, false),

				// JSpinner
				"Spinner:Panel:\"Spinner.formattedTextField\"[Disabled].backgroundPainter",
				new ITComboboxTextfieldPainter(20),
				"Spinner:Panel:\"Spinner.formattedTextField\"[Enabled].backgroundPainter",
				new ITComboboxTextfieldPainter(5),
				"Spinner:Panel:\"Spinner.formattedTextField\"[Selected].backgroundPainter",
				new ITComboboxTextfieldPainter(10),
				"Spinner:Panel:\"Spinner.formattedTextField\"[Focused].backgroundPainter",
				new ITComboboxTextfieldPainter(90),

				// Tree
				"Tree.background", controlBackgroundColor,
				"Tree.selectionForeground", getDerivedColor("nimbusSelectedText",
						0.f, 0.0f, 0.0f, 0, false),
				"Tree:TreeCell[Enabled+Selected].textForeground",
				getDerivedColor("nimbusSelectedText", 0.f, 0.0f, 0.0f, 0, false),
				"Tree:TreeCell[Focused+Selected].textForeground",
				getDerivedColor("nimbusSelectedText", 0.f, 0.0f, 0.0f, 0, false),
				"Tree[Enabled].collapsedIconPainter", new ITLazyPainter(
						"de.zalrono.lnf.ITTreePainter",
						ITPainterState.COLLAPSEDICON_ENABLED,
						new Insets(5, 5, 5, 5), new Dimension(18, 7), false),
				"Tree[Enabled+Selected].collapsedIconPainter", new ITLazyPainter(
						"de.zalrono.lnf.ITTreePainter",
						ITPainterState.COLLAPSEDICON_ENABLED_SELECTED,
						new Insets(5, 5, 5, 5), new Dimension(18, 7), false),
				"Tree[Enabled].expandedIconPainter", new ITLazyPainter(
						"de.zalrono.lnf.ITTreePainter",
						ITPainterState.EXPANDEDICON_ENABLED,
						new Insets(5, 5, 5, 5), new Dimension(18, 7), false),
				"Tree[Enabled+Selected].expandedIconPainter", new ITLazyPainter(
						"de.zalrono.lnf.ITTreePainter",
						ITPainterState.EXPANDEDICON_ENABLED_SELECTED,
						new Insets(5, 5, 5, 5), new Dimension(18, 7), false),
				"Tree.closedIcon", LookAndFeel.makeIcon(
						IgelLookAndFeel.class, "images/folder_closed.png"),
				"Tree.openIcon", LookAndFeel.makeIcon(IgelLookAndFeel.class,
						"images/folder_open.png"),
				"Tree.leafIcon", LookAndFeel.makeIcon(IgelLookAndFeel.class,
						"images/leaf_active.png"),
				
				"Tree.iconSelectedColor", controlDarkForeground,
				"Tree.iconDeselectedColor", controlDarkForeground,

				// Scrollbar
				"ScrollBar.maximumThumbSize",
				new DimensionUIResource(4000, 4000), // keine skalierenden thumbs

				// COMBOBOX & JTEXTFIELD PAINTER
				"ComboBox:\"ComboBox.textField\"[Selected].backgroundPainter",
				new ITComboboxTextfieldPainter(90),
				"ComboBox:\"ComboBox.textField\"[Enabled].backgroundPainter",
				new ITComboboxTextfieldPainter(5),
				"ComboBox:\"ComboBox.textField\"[Disabled].backgroundPainter",
				new ITComboboxTextfieldPainter(20),

				// -- tooltip --
				"info", new Color(243, 243, 243),

				"ToolTip[Enabled].backgroundPainter", new ITLazyPainter(
						"de.zalrono.lnf.ITToolTipPainter",
						ITPainterState.BACKGROUND_ENABLED, new Insets(1, 1, 1, 1),
						new Dimension(10, 10), false),
				"ToolTip[Disabled].backgroundPainter", new ITLazyPainter(
						"de.zalrono.lnf.ITToolTipPainter",
						ITPainterState.BACKGROUND_DISABLED, new Insets(1, 1, 1, 1),
						new Dimension(10, 10), false),

				// Calender
				"IT.Calender.LabelColor", Color.black,
				"IT.Calender.BackgroundColor", Color.white,
		};
		
		// putDefaults stores every pair in one step and fires a single property change. Keys
		// already set by the parent are replaced, and for a key that appears twice in the array
		// the later value is the one kept.
		d.putDefaults(defs);
		
		// The returned table is the same instance obtained from the parent, now holding the merged
		// entries.
		return d;
	}

}
