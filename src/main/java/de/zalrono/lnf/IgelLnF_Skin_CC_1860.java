/*
 * Builds a dark skin on top of IgelLnF_Skin_CC_FULLBLACK by keeping its UIDefaults and writing a
 * large set of overriding entries over them. The constructor sets the JVM-wide default for
 * look-and-feel-decorated frames and dialogs. getSupportsWindowDecorations returns true, which
 * those decorations need. getDefaults first takes the parent's table, then adds a resource bundle
 * and a default font that may be resized from a desktop property. It then builds one flat
 * key/value array of colours, borders, lazy painters, fonts, icons and layout numbers. putDefaults
 * applies that array, so every key listed replaces whatever the parent stored under it.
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
 * Overrides the identity methods and the defaults table of the full-black parent; everything not
 * named in getDefaults is inherited unchanged from the parent table.
 */
public class IgelLnF_Skin_CC_1860 extends IgelLnF_Skin_CC_FULLBLACK {


	/** Creates the skin; window decorations come from the LnF unless igel.systemLaFDecoration is set */
	public IgelLnF_Skin_CC_1860() {
		boolean systemLnFDecoration;

		try{
			// Boolean.parseBoolean yields true only for the text "true" in any case; an unset
			// property gives null, which parses to false, so decoration by the look and feel is
			// the default.
			systemLnFDecoration = Boolean.parseBoolean(System.getProperty("igel.systemLaFDecoration"));
		}catch(Exception ex){
			// Reached when reading the system property is refused, for example through a
			// SecurityException; the skin then falls back to its own window decorations.
			systemLnFDecoration = false;
		}

		// The two static setters below change global Swing state for the whole JVM and only affect
		// frames and dialogs created afterwards, so the skin must be constructed before the first
		// window is built.
		if(systemLnFDecoration == false)
		{
			JFrame.setDefaultLookAndFeelDecorated(true);
			JDialog.setDefaultLookAndFeelDecorated(true);
		}
	}

	@Override
	public String getName() {
		return "FC_dark";
	}

	@Override
	public String getID() {
		return "Igel";
	}

	@Override
	public String getDescription() {
		return "Igel FC - dark";
	}

	@Override
	public boolean getSupportsWindowDecorations() {
		// Returning true is what lets the decoration flags set in the constructor take effect,
		// since decorated frames and dialogs are only produced when the installed look and feel
		// reports that it supports window decorations.
		return true;
	}

	@Override
	public UIDefaults getDefaults() {
		// Parent defaults are fetched first so that every entry put below overwrites the parent's
		// value for the same key instead of being overwritten by it.
		UIDefaults d = super.getDefaults();
		// Registers the bundle so string lookups that miss in the table are resolved from it;
		// UIDefaults searches bundles in reverse order of adding, so this bundle is consulted
		// before any the parent added.
		d.addResourceBundle("de.zalrono.lnf.resources");

		Font defaultFont = d.getFont("defaultFont");

		// The desktop property is normally present only on Windows; elsewhere the toolkit returns
		// null, the instanceof test fails and the parent's defaultFont is kept as is.
		Object winFontHeight = Toolkit.getDefaultToolkit().getDesktopProperty("win.menu.font.height");
		if (winFontHeight instanceof Number) {
			// deriveFont(float) changes only the size, keeping family and style; a desktop value
			// of 15 gives a 15.0-size copy. Wrapping it in FontUIResource lets a later
			// look-and-feel switch replace fonts installed from it.
			defaultFont = new FontUIResource(defaultFont.deriveFont(((Number)winFontHeight).floatValue()));
		}

		// Objects für das LnF
		Boolean hiddenStandardContrast = false;
		// These three flags and the gap below are not used in this method; they are only published
		// under the keys "isFlat", "hiddenContrastType", "hiddenCaptionBehavior" and
		// "MainBorderGap".
		Boolean isFlat = true;
		String hiddenCaptionBehavior = "color";
		Insets mainBorderGap = new Insets(1, 1, 1, 1);

		// Colours are wrapped in ColorUIResource so that values installed on components are
		// recognised as look-and-feel resources and replaced when the UI is updated, while colours
		// set by application code are kept.
		ColorUIResource nimbusBaseColor = new ColorUIResource(199, 229, 255);
		ColorUIResource textColor = new ColorUIResource(new Color(107, 196, 255, 255));
		ColorUIResource textColorInverted = new ColorUIResource(new Color(0, 0, 0, 255));
		ColorUIResource disabledListItemForeground = new ColorUIResource(new Color(12, 12, 12));
		ColorUIResource listTextInverted = new ColorUIResource(255, 255, 255);
		ColorUIResource darkForegroundColor = new ColorUIResource(199, 229, 255);
		ColorUIResource igelGrayBase = new ColorUIResource(164, 213, 255);

		ColorUIResource buttonBackgroundColor = new ColorUIResource(139, 181, 216);
		ColorUIResource buttonDefaultBackgroundColor = new ColorUIResource(136, 197, 255);


		ColorUIResource controlBackgroundColor = new ColorUIResource(255, 255, 255);
		ColorUIResource controlEditableBackground = new ColorUIResource(255, 255, 255);
		ColorUIResource controlDarkForeground = new ColorUIResource(107, 196, 255);
		// Unlike its neighbours this is a plain Color, so components that receive it through
		// activeCaption, inactiveCaption and related keys hold a value that a UI update does not
		// treat as a UI resource.
		Color controlLightBackground = new Color(255, 255, 255);
		ColorUIResource controlBorderColor = new ColorUIResource(255, 255, 255);

		// frameBorder and dialogBorder are two separate objects built from the same class name.
		// The single dialogBorder object is then stored under all seven dialog border keys, so
		// those keys share one instance.
		Object frameBorder = new ITLazyValue("de.zalrono.lnf.ITFrameBorder");
		Object dialogBorder = new ITLazyValue("de.zalrono.lnf.ITFrameBorder");

		// Used for Button.selectionMarkerColor. It is also the first value given for
		// nimbusSelectionBackground, which a later entry in the same array overrides.
		ColorUIResource selectionBackground = new ColorUIResource(255, 255, 255);

		//Allgemeine Einstellungen
		int borderCornerArc = 2;
		// Published as Button.cornerArc; it is much rounder than the value 2 that borderCornerArc
		// gives ITRoundedBorder.cornerArc.
		int buttonCornerArc =14;

		//Wie viele Elemente einrücken, wenn das Panel in der Baumansicht benutzt wird
		int additionalConrerIns = 5;

		// Buttonpanel einstellungen
		Boolean buttonpanelOpaque = true;
		// buttonpanelOpaque is reused for Buttonpanel.opaque, Buttonpanel.addGap and
		// Splitpane.opaque. The two top values go to Buttonpanel.top (3) and Homepanel.top (7).
		int buttonpanelTop = 3;
		int homepannelTop = 7;

		// The array alternates key and value, so it must keep an even length with each key
		// directly followed by its value. Several values come from getDerivedColor with keys such
		// as "control", "text" or "TextField.editableBackground" that this same array defines.
		// Painter entries pass a class name, a painter state, insets and a size to ITLazyPainter,
		// and the tree icons are loaded with LookAndFeel.makeIcon relative to IgelLookAndFeel.
		Object[] defs =
			{
				"RootPaneUI", ITRootPaneUI.class.getName(),
				"ButtonUI", ITButtonUI.class.getName(),

				"hiddenContrastType", hiddenStandardContrast,
				"isFlat", isFlat,
				"hiddenCaptionBehavior", hiddenCaptionBehavior,
				"MainBorderGap", mainBorderGap,

				"RootPane.frameBorder", frameBorder,
				"RootPane.plainDialogBorder", dialogBorder,
				"RootPane.informationDialogBorder", dialogBorder,
				"RootPane.errorDialogBorder", dialogBorder,
				"RootPane.colorChooserDialogBorder", dialogBorder,
				"RootPane.fileChooserDialogBorder", dialogBorder,
				"RootPane.questionDialogBorder", dialogBorder,
				"RootPane.warningDialogBorder", dialogBorder,

				"RootPane.titleButtons.Background", getDerivedColor("ITControl.backgroundLight", 0f, 0f, 0f, 0, false),
				"RootPane.titleButtons.Foreground", getDerivedColor("Button.background", 0f, 0f, 0f, 0, false),
				"RootPane.baloonTip.Background", Color.black,
				"RootPane.baloonTip.BorderColor",getDerivedColor("control", 0f, 0f, 0f, 0, false),
				"RootPane.defaultButtonWindowKeyBindings", new Object[] { "ENTER", "press", "released ENTER", "release", "ctrl ENTER", "press", "ctrl released ENTER", "release"},
				"RootPane.borderColor", controlBorderColor,

				// Font for Entire LF
				"defaultFont", defaultFont,
				// FG Specific properties (General)
				"igelGrayBase", igelGrayBase,

				"nimbusBase", nimbusBaseColor,
				"text", new ColorUIResource(0, 0, 0),
				"nimbusSelectedText", new ColorUIResource(0, 0, 0),
				"textINV", getDerivedColor("nimbusSelectedText", 0f, 0f, 0f, 0, false),

				"nimbusSelectionBackground",  selectionBackground,
				"disabledListItemForeground", disabledListItemForeground,
				"control", controlBackgroundColor,
				"ITControl.backgroundLight", controlLightBackground,
				"ITControl.secondLight", getDerivedColor("ITTaskPane.buttonBaseColor", 0f, 0f, 0.18f, 0, false),

				// Title Bar für Fenster und Dialoge
				"activeCaption", controlLightBackground,
				"activeCaptionText", new ColorUIResource(0, 0, 0),

				"inactiveCaption", controlLightBackground,
				"inactiveCaptionText", new ColorUIResource(0, 0, 0),

				"activeDialogCaption.background", controlLightBackground,
				"activeDialogCaption.foreground", new ColorUIResource(0, 0, 0),


				// ComboBox list needs white List background
				"ComboBox:\"ComboBox.listRenderer\".background", getDerivedColor("control", 0f, 0f, 0f, 0, false),
				"ComboBox.background", getDerivedColor("control", 0f, 0f, 0f, 0, false),

				// List background
				"List.background", getDerivedColor("control", 0f, 0f, 0f, 0, false),

				// PasswordField background
				"PasswordField.background", getDerivedColor("control", 0f, 0f, 0f, 0, false),

				"nimbusFocus", new Color(164, 213, 255),
				"nimbusSelectionBackground", new Color(246, 246, 246),

				"ITRoundedBorder.contentColor",igelGrayBase,
				"ITRoundedBorder.backgoundColor", igelGrayBase,
				"ITRoundedBorder.borderColor", new ColorUIResource(199, 229, 255),
				"ITRoundedBorder.cornerArc", borderCornerArc,
				"ITRoundedBorder.additionalCornerIns", additionalConrerIns,

				"ITContentPanel.border",BorderFactory.createEmptyBorder(),
				"ITBorderPanelUI","de.zalrono.lnf.ITBorderPanelUI",

				"ITTaskPane.background", new ColorUIResource(164, 213, 255),
				"ITTaskPane.buttonBaseColor",new ColorUIResource(246, 246, 246),
				"ITTaskPane.textColor",new ColorUIResource(12, 12, 12),
				"ITTaskPane.standardTextColor",getDerivedColor("text", 0f, 0f, 0f, 0, true),
				"ITTaskPane.shadowColor",getDerivedColor("ITTaskPane.background", 0f, 0f, 0f, 0, false),
				"ITOutlookBar.buttonFont", new ITDerivedFont("Button.font", 1.20f,true,false),
				"ITOutlookBar.buttonBackground",getDerivedColor("igelGrayBase", 0f, 0f, 0f,0, true),
				"ITOutlookBar.buttonForeground",textColorInverted,
				"ITOutlookBar.buttonNavBorderColor",controlDarkForeground,
				"ITOutlookBar.borderColor",new ColorUIResource(164, 213, 255),
				"ITOutlookBar.border", new ITLazyPainter("de.zalrono.lnf.ITRoundedBorder",ITPainterState.BACKGROUND_DISABLED, new Insets(8, 1, 8, 1),null,false),


				// Button properties (Unterschiedliche Schriftfarbe für Standard Buttons)
				"Button.foreground", darkForegroundColor,
				"Button.textForeground", new ColorUIResource(12, 12, 12),
				"Button[Default+Pressed].textForeground", textColorInverted,
				"Button.background", buttonBackgroundColor,
				"Button.backgroundDefault", buttonDefaultBackgroundColor,
				"Button.borderColor", new ColorUIResource(199, 229, 255),
				"Button.selectionMarkerColor", selectionBackground,
				"Button.cornerArc", buttonCornerArc,

				// Button Menu Panel
				"Buttonpanel.opaque", buttonpanelOpaque,
				"Buttonpanel.top", buttonpanelTop,

				// Button Menu Panel
				"Buttonpanel.addGap", buttonpanelOpaque,
				"Homepanel.top", homepannelTop,


				//Internal Frame
				"InternalFrame.titleFont",  new ITDerivedFont("defaultFont", 1.25f,true,false),

				//List
				"List[Selected].textForeground",getDerivedColor("text", 0f, 0f, 0f, 0, false),

				//Split Pane
				"SplitPane.contentMargins",new InsetsUIResource(0, 0, 0,  0),

				"SplitPane:SplitPaneDivider[Enabled].backgroundPainter",new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",ITPainterState.BACKGROUND_DISABLED, new Insets(3, 0, 3, 0),new Dimension(68,10),false),
				"SplitPane:SplitPaneDivider[Focused].backgroundPainter",new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",ITPainterState.BACKGROUND_DISABLED, new Insets(3, 0, 3, 0),new Dimension(68,10),false),

				"SplitPane:SplitPaneDivider[Enabled].foregroundPainter",new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",ITPainterState.FOREGROUND_ENABLED, new Insets(0, 24, 0, 24),new Dimension(68,8),true),
				"SplitPane:SplitPaneDivider[Enabled+Vertical].foregroundPainter",new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",ITPainterState.FOREGROUND_ENABLED_VERTICAL, new Insets(5, 0, 5, 0),new Dimension(8,38),true),
				"Splitpane.opaque", buttonpanelOpaque,

				//Table
				"Table[Enabled+Selected].textForeground", getDerivedColor("nimbusSelectedText", 0f, 0f, 0f, 0, false),
				"Table.alternateRowColor", getDerivedColor("control", 0f, 0f, 0f, 0, false),
				"Table.background", getDerivedColor("control", 0f, 0f, 0f, 0, false),

				"TaskPane.foreground", new ColorUIResource(12, 12, 12),
				"TaskPane.titleForeground", new ColorUIResource(103, 255, 57),
				"TaskPane.font", defaultFont,

				//TaskPane
				"TaskPaneContainer.background",  controlBackgroundColor,
				"TaskPaneContainer.backgroundPainter", "nix",


				//TextField
				"TextField.editableBackground", controlEditableBackground,
				"TextField.notEditableBackground", controlBackgroundColor,
				"TextField[Enabled].backgroundPainter",new ITLazyPainter("de.zalrono.lnf.ITTextFieldPainter",ITPainterState.BACKGROUND_ENABLED, new Insets(5, 5, 5, 5),new Dimension(122,24),false),

				"TextField.background", getDerivedColor("TextField.editableBackground", 0f, 0f, 0f, 0, false),
				"TextField[Selected].background", getDerivedColor("TextField.editableBackground", 0f, 0f, 0f, 0, false),
				"TextField.editableBackgroundRC", getDerivedColor("TextField.editableBackground", 0f, 0f, 0f, 0, false),
				"TextField.notEditableBackgroundRC", getDerivedColor("TextField.notEditableBackground", 0f, 0f, 0f, 0, false),

				"TextField.Background.FailColor",new Color(205,75,42),
				"TextField.Background.SuccessColor",new Color(162,185,59),

				"TextField.Foreground4Worker.SuccessColor",new Color(30,120,30),
				"TextField.Foreground4Worker.FailColor",new Color(200,28,31),

				//FormattedTextField
				"FormattedTextField.editableBackground",controlEditableBackground,
				"FormattedTextField.notEditableBackground", controlBackgroundColor,
				"FormattedTextField[Enabled].backgroundPainter",new ITLazyPainter("de.zalrono.lnf.ITFormattedTextFieldPainter",ITPainterState.BACKGROUND_ENABLED, new Insets(0, 0, 0, 0),new Dimension(122,24),false),

				"TextArea.background", getDerivedColor("TextField.editableBackground", 0f, 0f, 0f, 0, false),
				"EditorPane.background", getDerivedColor("TextField.editableBackground", 0f, 0f, 0f, 0, false),

				"Spinner:Panel:\"Spinner.formattedTextField\"[Disabled].backgroundPainter",new ITLazyPainter("de.zalrono.lnf.ITFormattedTextFieldPainter",ITPainterState.BACKGROUND_ENABLED, new Insets(5, 0, 5, 0),new Dimension(8,38),false),
				"Spinner:Panel:\"Spinner.formattedTextField\"[Enabled].backgroundPainter",new ITLazyPainter("de.zalrono.lnf.ITFormattedTextFieldPainter",ITPainterState.FOREGROUND_ENABLED, new Insets(5, 0, 5, 0),new Dimension(8,38),false),
				"Spinner:Panel:\"Spinner.formattedTextField\"[Selected].backgroundPainter",new ITLazyPainter("de.zalrono.lnf.ITFormattedTextFieldPainter",ITPainterState.FOREGROUND_ENABLED, new Insets(5, 0, 5, 0),new Dimension(8,38),false),
				"Spinner:Panel:\"Spinner.formattedTextField\"[Focused].backgroundPainter",new ITLazyPainter("de.zalrono.lnf.ITFormattedTextFieldPainter",ITPainterState.FOREGROUND_ENABLED, new Insets(5, 0, 5, 0),new Dimension(8,38),false),

				//Tree
				"Tree.background",controlBackgroundColor,
				"Tree.selectionForeground",getDerivedColor("nimbusSelectedText", 0f, 0f, 0f, 0, false),
				"Tree:TreeCell[Enabled+Selected].textForeground",getDerivedColor("nimbusSelectedText", 0f, 0f, 0f, 0, false),
				"Tree:TreeCell[Focused+Selected].textForeground",getDerivedColor("nimbusSelectedText", 0f, 0f, 0f, 0, false),
				"Tree[Enabled].collapsedIconPainter", new ITLazyPainter("de.zalrono.lnf.ITTreePainter",ITPainterState.COLLAPSEDICON_ENABLED, new Insets(5, 5, 5, 5),new Dimension(18,7),false),
				"Tree[Enabled+Selected].collapsedIconPainter", new ITLazyPainter("de.zalrono.lnf.ITTreePainter",ITPainterState.COLLAPSEDICON_ENABLED_SELECTED, new Insets(5, 5, 5, 5),new Dimension(18,7),false),

				"Tree[Enabled].expandedIconPainter", new ITLazyPainter("de.zalrono.lnf.ITTreePainter",ITPainterState.EXPANDEDICON_ENABLED, new Insets(5, 5, 5, 5),new Dimension(18,7),false),
				"Tree[Enabled+Selected].expandedIconPainter", new ITLazyPainter("de.zalrono.lnf.ITTreePainter",ITPainterState.EXPANDEDICON_ENABLED_SELECTED, new Insets(5, 5, 5, 5),new Dimension(18,7),false),

				"Tree.closedIcon",javax.swing.LookAndFeel.makeIcon(IgelLookAndFeel.class, "images/folder_closed.png"),
				"Tree.openIcon",javax.swing.LookAndFeel.makeIcon(IgelLookAndFeel.class, "images/folder_open.png"),
				"Tree.leafIcon",javax.swing.LookAndFeel.makeIcon(IgelLookAndFeel.class, "images/leaf_active.png"),
				"Tree.iconSelectedColor",controlDarkForeground,
				"Tree.iconDeselectedColor",controlDarkForeground,

				// Scrollbar
				"ScrollBar.maximumThumbSize", new DimensionUIResource(4000, 4000),

				// ToolTip painters
				"ToolTip[Enabled].backgroundPainter",new ITLazyPainter("de.zalrono.lnf.ITToolTipPainter",ITPainterState.BACKGROUND_DISABLED, new Insets(1, 1, 1, 1),new Dimension(10,10),false),
				"ToolTip[Disabled].backgroundPainter",new ITLazyPainter("de.zalrono.lnf.ITToolTipPainter",ITPainterState.BACKGROUND_DISABLED, new Insets(1, 1, 1, 1),new Dimension(10,10),false)
			};

		// putDefaults writes the pairs in array order, so a key that appears twice keeps its later
		// value. nimbusSelectionBackground is listed first with selectionBackground (255,255,255)
		// and later with Color(246,246,246), and ends up as (246,246,246).
		d.putDefaults(defs);
		// Returns the table obtained from the parent call, now carrying the bundle and all entries
		// above.
		return d;
	}



}
