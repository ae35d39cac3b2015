/*
 * Defines a Swing look-and-feel skin that extends IgelLnF_Skin_CC_FULLBLACK and lays a dark bluish
 * palette, fonts, borders and painters over the defaults it inherits. Creating an instance may
 * switch on look-and-feel window decorations for every JFrame and JDialog created afterwards. That
 * is a JVM-wide static setting, not per-instance state. getDefaults takes the superclass table,
 * attaches a resource bundle and resizes the default font when a desktop property supplies a
 * height. It then builds one long key/value array and writes it into the table with putDefaults.
 * The identity methods report a fixed name, ID and description, and declare window-decoration
 * support so the constructor's decoration flags can take effect.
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
 * The Class IgelLnF_Skin_CC_sblue.
 */
public class IgelLnF_Skin_CC_sblue extends IgelLnF_Skin_CC_FULLBLACK {
	/**
	 * Instantiates a new IgelLnF_Skin_CC_sblue; uses look and feel window
	 * decorations unless the system property igel.systemLaFDecoration is set.
	 */
	public IgelLnF_Skin_CC_sblue() {
		// Starts false, so a missing or unreadable property leads to look-and-feel decorations
		// being enabled below.
		boolean l_decoration = false;
		// System.getProperty can throw, for instance a SecurityException under a security manager;
		// the catch keeps the false default instead of failing construction.
		try {
			String sysProp = "igel.systemLaFDecoration";
			// Boolean.parseBoolean returns true only for the text "true" in any letter case; null,
			// empty or any other text yields false. Example: -Digel.systemLaFDecoration=TRUE gives
			// true and skips the two calls below, while =yes gives false and enables them.
			l_decoration = Boolean.parseBoolean(System.getProperty(sysProp));
		} catch (Exception ex) {
			// stay with default value
		}
		// Only when the property was not true are the static decoration defaults changed;
		// otherwise they keep whatever value they already had.
		if (!l_decoration) {
			// These are static flags: they affect frames and dialogs constructed after this point,
			// not windows already shown, and they stay set for the rest of the JVM unless reset.
			JFrame.setDefaultLookAndFeelDecorated(true);
			JDialog.setDefaultLookAndFeelDecorated(true);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.LookAndFeel#getName()
	 */
	public String getName() {
		return "FC_dark";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.LookAndFeel#getID()
	 */
	public String getID() {
		return "Igel";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.LookAndFeel#getDescription()
	 */
	public String getDescription() {
		return "Igel FC - dark";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.swing.LookAndFeel#getSupportsWindowDecorations()
	 */
	public boolean getSupportsWindowDecorations() {
		// Must be true for the look-and-feel decorations enabled in the constructor to be used;
		// with false, Swing keeps the native window frame for frames and dialogs.
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.LookAndFeel#getDefaults()
	 */
	public UIDefaults getDefaults() {
		// Starts from the superclass table, so every key not listed in defs keeps its inherited
		// value, and entries written below replace inherited ones.
		UIDefaults d = super.getDefaults();

		// UIDefaults consults the added bundle, for the current locale, when a key is absent from
		// the table itself; the argument is a bundle base name resolved by the class loader.
		d.addResourceBundle("de.zalrono.lnf.resources");
		// Read after the bundle is added but before defs is stored, so this is the inherited
		// default font that the skin then resizes.
		Font defaultFont = d.getFont("defaultFont");

		// Windows exposes the menu font height as a desktop property; on toolkits that do not
		// provide it the call returns null.
		Object winFontHeight = Toolkit.getDefaultToolkit().getDesktopProperty("win.menu.font.height");

		// The instanceof test also rejects null, so without the property the inherited font is
		// kept unchanged.
		if (winFontHeight instanceof Number) {
			// deriveFont(float) keeps family and style and changes only the point size; for a
			// height of 12 the result is the same font at 12.0 pt. Wrapping it in FontUIResource
			// marks it as a look-and-feel value, so Swing replaces it when the look and feel
			// changes.
			defaultFont = new FontUIResource(defaultFont.deriveFont(((Number) winFontHeight).floatValue()));
		}
		// Stored under the key hiddenContrastType, not under a key matching this variable's name.
		Boolean hiddenStandardContrast = false;
		Boolean isFlat = true;
		Boolean is5LNF = true;
		// The four values above are plain flags and a mode string put into the table for other
		// code to read; nothing in this method interprets them.
		String hiddenCaptionBehavior = "color";

		// A plain Insets rather than InsetsUIResource, stored under MainBorderGap with five pixels
		// on each side.
		Insets mainBorderGap = new Insets(5, 5, 5, 5);

		// The whole list is stored as one value under IconSetPrefixes and keeps its insertion
		// order: 5ocean-, 5default-, 555-.
		Vector<String> iconSetPrefixs = new Vector<String>();
		iconSetPrefixs.add("5ocean-");
		iconSetPrefixs.add("5default-");
		iconSetPrefixs.add("555-");

		// Both behaviour strings are stored unchanged, under ToolBarButtonBehaviour and
		// MenuIconBehaviour.
		String toolBarButtonBehaviour = "white";
		String menuIconBehaviour = "white";

		// Stored under the nimbusBase key.
		ColorUIResource nimbusBaseColor = new ColorUIResource(0, 18, 23);
		ColorUIResource nimbusSelectedTextColor = new ColorUIResource(new Color(255, 225, 58, 255));

		// Shared by ITOutlookBar.buttonForeground and Button[Default+Pressed].textForeground; an
		// alpha of 255 makes it fully opaque.
		ColorUIResource lightTextColor = new ColorUIResource(new Color(255, 255, 255, 255));
		// Stored under disabledListItemForeground.
		ColorUIResource disabledListItemForeground = new ColorUIResource(new Color(163, 163, 163));

		ColorUIResource nimbusFocusColor = new ColorUIResource(46, 70, 85);
		// Used only for Button.foreground.
		ColorUIResource darkForegroundColor = new ColorUIResource(241, 241, 241);
		// Backs the igelGrayBase key and also the content and background colors of
		// ITRoundedBorder, so those three keys start out identical.
		ColorUIResource igelGrayBase = new ColorUIResource(53, 91, 113);
		// Button.background; the default button gets the slightly darker shade on the next line,
		// under Button.backgroundDefault.
		ColorUIResource buttonBackgroundColor = new ColorUIResource(50, 87, 107);
		ColorUIResource buttonDefaultBackgroundColor = new ColorUIResource(48, 83, 103);
		// The most widely shared base color. It is stored under control and also used for
		// TaskPaneContainer.background, Tree.background and the non-editable backgrounds of
		// TextField and FormattedTextField.
		ColorUIResource controlBackgroundColor = new ColorUIResource(58, 99, 123);
		// Editable background for TextField and FormattedTextField. It is slightly darker than the
		// non-editable control color, so editable fields look different from read-only ones.
		ColorUIResource controlEditableBackground = new ColorUIResource(55, 94, 116);

		// Used for the OutlookBar navigation border and for both Tree.iconSelectedColor and
		// Tree.iconDeselectedColor, so tree icons keep one color whether selected or not.
		ColorUIResource controlDarkForeground = new ColorUIResource(32, 56, 69);
		// A plain Color rather than ColorUIResource, shared by ITControl.backgroundLight,
		// activeCaption and activeDialogCaption.background.
		Color controlLightBackground = new Color(45, 83, 103);

		// Stored as RootPane.borderColor.
		ColorUIResource controlBorderColor = new ColorUIResource(33, 57, 70);

		// Used only for RootPane.frameBorder.
		Object frameBorder = new ITLazyValue("de.zalrono.lnf.ITFrameBorder");
		// A separate instance with the same class name, shared by all seven RootPane dialog border
		// keys: plain, information, error, color chooser, file chooser, question and warning.
		Object dialogBorder = new ITLazyValue("de.zalrono.lnf.ITFrameBorder");

		// Supplies Button.selectionMarkerColor.
		ColorUIResource selectionBackground = new ColorUIResource(46, 75, 93);
		// Corner arc for ITRoundedBorder; buttons use the much rounder value on the next line.
		// These ints are autoboxed to Integer when placed in the Object array.
		int borderCornerArc = 2;
		int buttonCornerArc = 14;
		// Stored under ITRoundedBorder.additionalCornerIns.
		int additionalConrerIns = 5;

		// The same Boolean is written to Buttonpanel.opaque, Buttonpanel.addGap and
		// Splitpane.opaque, so after this method those three keys hold the same value.
		Boolean buttonpanelOpaque = true;
		// Stored as Integer under Buttonpanel.top; the next value goes under Homepanel.top.
		int buttonpanelTop = 3;
		int homepannelTop = 7;

		// Entries must strictly alternate key and value. One missing or extra element shifts every
		// later pair, so each key receives the wrong value.
		Object[] defs = { "RootPaneUI", ITRootPaneUI.class.getName(), "ButtonUI",
		        ITButtonUI.class.getName(), "hiddenContrastType", hiddenStandardContrast, "isFlat", isFlat,
		        "is5LNF", is5LNF, "hiddenCaptionBehavior", hiddenCaptionBehavior, "MainBorderGap",
		        mainBorderGap, "IconSetPrefixes", iconSetPrefixs, "ToolBarButtonBehaviour",
		        toolBarButtonBehaviour, "MenuIconBehaviour", menuIconBehaviour, "oldShadows", false,

		        // custom borders
		        "RootPane.frameBorder", frameBorder, "RootPane.plainDialogBorder", dialogBorder,
		        "RootPane.informationDialogBorder", dialogBorder, "RootPane.errorDialogBorder",
		        dialogBorder, "RootPane.colorChooserDialogBorder", dialogBorder,
		        "RootPane.fileChooserDialogBorder", dialogBorder, "RootPane.questionDialogBorder",
		        dialogBorder, "RootPane.warningDialogBorder", dialogBorder,
		        "RootPane.titleButtons.Background",
		        getDerivedColor("ITControl.backgroundLight", 0f, 0f, 0f, 0, false),
		        "RootPane.titleButtons.Foreground", Color.white, "RootPane.baloonTip.Background",
		        Color.black, "RootPane.baloonTip.BorderColor",
		        getDerivedColor("control", 0f, 0f, 0f, 0, false), "Menu[Enabled].textForeground",
		        new ColorUIResource(255, 255, 255), "MenuItem[Enabled].textForeground",
		        new ColorUIResource(255, 255, 255), "MenuItem[Disabled].textForeground",
		        new ColorUIResource(180, 180, 180),

		        "RootPane.defaultButtonWindowKeyBindings",
		        new Object[] { "ENTER", "press", "released ENTER", "release", "ctrl ENTER", "press",
		                "ctrl released ENTER", "release" }, "RootPane.borderColor", controlBorderColor,

		        "defaultFont", defaultFont,

		        "igelGrayBase", igelGrayBase, "nimbusBase", nimbusBaseColor,
		        "text", new ColorUIResource(250, 250, 250), "nimbusSelectedText",
		        new ColorUIResource(255, 255, 255), "textINV", getDerivedColor("nimbusSelectedText",
		                0f, 0f, 0f, 0, false), "nimbusSelectionBackground", selectionBackground,
		        "disabledListItemForeground", disabledListItemForeground, "control",
		        controlBackgroundColor, "ITControl.backgroundLight", controlLightBackground,
		        "ITControl.secondLight", getDerivedColor("ITTaskPane.buttonBaseColor", 0f, 0f, 0.18f,
		                0, false), "activeCaption", controlLightBackground,
		        "inactiveCaption", new Color(82, 134, 150),
		        "activeCaptionText", new ColorUIResource(250, 250, 250),
		        "inactiveCaptionText", new ColorUIResource(250, 250, 250),
		        "activeDialogCaption.background", controlLightBackground,
		        "activeDialogCaption.foreground", new ColorUIResource(250, 250, 250),

		        "ComboBox:\"ComboBox.listRenderer\".background",
		        getDerivedColor("control", 0f, 0f, 0f, 0, false), "ComboBox.background", new Color(5,
		                35, 53),
		        "List.background", getDerivedColor("control", 0f, 0f, 0f, 0, false),
		        "PasswordField.background", getDerivedColor("TextField.editableBackground", 0f, 0f,
		                0f, 0, false),

		        "nimbusFocus", new Color(210, 46, 48), "nimbusSelectionBackground", new Color(45, 79,
		                105),

		        "LinkAndShadowColor.red", new Color(184, 0, 0), "LinkAndShadowColor.green", new Color(
		                53, 165, 53), "LinkAndShadowColor.blue", new Color(255, 125, 6),
		        "Chart.BackgroundColor", new Color(155, 179, 195), "Chart.LineColor", new Color(55,
		                63, 69),

		        "ITRoundedBorder.contentColor", igelGrayBase,
		        "ITRoundedBorder.backgoundColor", igelGrayBase, "ITRoundedBorder.borderColor",
		        new ColorUIResource(31, 50, 56), "ITRoundedBorder.cornerArc", borderCornerArc,
		        "ITRoundedBorder.additionalCornerIns", additionalConrerIns, "ITContentPanel.border",
		        BorderFactory.createEmptyBorder(),

		        "ITBorderPanelUI", "de.zalrono.lnf.ITBorderPanelUI",

		        "ITTaskPane.background", new Color(43, 80, 99), "ITTaskPane.buttonBaseColor",
		        new ColorUIResource(31, 57, 74), "ITTaskPane.textColor",
		        new ColorUIResource(250, 250, 250), "ITTaskPane.standardTextColor",
		        getDerivedColor("text", 0f, 0f, 0f, 0, true),
		        "ITTaskPane.shadowColor", getDerivedColor("ITTaskPane.background", 0f, 0f, 0f, 0,
		                false), "ITTaskPane.headingColor", Color.white, "ITTaskPane.arrowColor",
		        getDerivedColor("TaskPane.foreground", 0f, 0f, 0f, 0, true),

		        "ITOutlookBar.buttonFont", new ITDerivedFont("Button.font", 1.2f, true, false),
		        "ITOutlookBar.buttonBackground", getDerivedColor("igelGrayBase", 0f, 0f, 0f, 0, true),
		        "ITOutlookBar.buttonForeground", lightTextColor, "ITOutlookBar.buttonNavBorderColor",
		        controlDarkForeground, "ITOutlookBar.borderColor", new ColorUIResource(36, 62, 82),
		        "ITOutlookBar.border", new ITLazyPainter("de.zalrono.lnf.ITRoundedBorder",
		                ITPainterState.BACKGROUND_DISABLED, new Insets(8, 1, 8, 1), null, false),

		        "Button.foreground", darkForegroundColor, "Button.textForeground",
		        new ColorUIResource(255, 255, 255), "Button[Default+Pressed].textForeground",
		        lightTextColor, "Button.background", buttonBackgroundColor,
		        "Button.backgroundDefault", buttonDefaultBackgroundColor, "Button.borderColor",
		        new ColorUIResource(29, 48, 55), "Button.selectionMarkerColor", selectionBackground,
		        "Button.cornerArc", buttonCornerArc, "Buttonpanel.opaque", buttonpanelOpaque,
		        "Buttonpanel.top", buttonpanelTop, "Buttonpanel.addGap", buttonpanelOpaque,
		        "Homepanel.top", homepannelTop, "InternalFrame.titleFont",
		        new ITDerivedFont("defaultFont", 1.25f, true, false), "List[Selected].textForeground",
		        getDerivedColor("text", 0f, 0f, 0f, 0, false),

		        "SplitPane.contentMargins", new InsetsUIResource(0, 0, 0, 0),
		        "SplitPane:SplitPaneDivider[Enabled].backgroundPainter",
		        new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",
		                ITPainterState.BACKGROUND_DISABLED, new Insets(3, 0, 3, 0), new Dimension(68,
		                        10), false),
		        "SplitPane:SplitPaneDivider[Focused].backgroundPainter", new ITLazyPainter(
		                "de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",
		                ITPainterState.BACKGROUND_DISABLED, new Insets(3, 0, 3, 0), new Dimension(68,
		                        10), false),
		        "SplitPane:SplitPaneDivider[Enabled].foregroundPainter", new ITLazyPainter(
		                "de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",
		                ITPainterState.FOREGROUND_ENABLED, new Insets(0, 24, 0, 24), new Dimension(68,
		                        8), true),
		        "SplitPane:SplitPaneDivider[Enabled+Vertical].foregroundPainter", new ITLazyPainter(
		                "de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",
		                ITPainterState.FOREGROUND_ENABLED_VERTICAL, new Insets(5, 0, 5, 0), new Dimension(
		                        8, 38), true),
		        "Splitpane.opaque", buttonpanelOpaque,

		        "Table[Enabled+Selected].textForeground", getDerivedColor("nimbusSelectedText", 0f,
		                0f, 0f, 0, false), "Table.alternateRowColor", getDerivedColor("control",
		                -0.01f, -0.01f, -0.01f, 0, false),
		        "Table.background", getDerivedColor("control", 0f, 0f, 0f, 0, true),
		        "Table:\"Table.cellRenderer\".background", getDerivedColor("control", 0f, 0f, 0f, 0,
		                true),

		        "TaskPane.foreground", new ColorUIResource(255, 255, 255), "TaskPane.titleForeground",
		        new ColorUIResource(103, 255, 57), "TaskPane.font", defaultFont, "TaskPaneContainer.background",
		        controlBackgroundColor, "TaskPaneContainer.backgroundPainter", "nix",

		        "TextField.editableBackground", controlEditableBackground,
		        "TextField.notEditableBackground", controlBackgroundColor,

		        // Painter Default
		        "TextField[Enabled].backgroundPainter", new ITLazyPainter(
		                "de.zalrono.lnf.ITTextFieldPainter", ITPainterState.BACKGROUND_ENABLED,
		                new Insets(5, 5, 5, 5), new Dimension(122, 24), false),
		        "TextField.background", getDerivedColor("TextField.editableBackground", 0f, 0f, 0f,
		                0, false),
		        "TextField[Selected].background", getDerivedColor("TextField.editableBackground",
		                0f, 0f, 0f, 0, false),
		        "TextField.editableBackgroundRC", getDerivedColor("TextField.editableBackground",
		                0f, 0f, 0f, 0, false), "TextField.notEditableBackgroundRC",
		        getDerivedColor("TextField.notEditableBackground", 0f, 0f, 0f, 0, false),
		        // Farben für Worker Felder
		        "TextField.Background.FailColor", new Color(149, 28, 31),
		        "TextField.Background.SuccessColor", new Color(30, 120, 30),
		        "TextField.Foreground4Worker.SuccessColor", new Color(34, 195, 0),
		        "TextField.Foreground4Worker.FailColor", new Color(221, 31, 34),

		        "FormattedTextField.editableBackground", controlEditableBackground,
		        "FormattedTextField.notEditableBackground", controlBackgroundColor,
		        "FormattedTextField[Enabled].backgroundPainter", new ITLazyPainter(
		                "de.zalrono.lnf.ITFormattedTextFieldPainter", ITPainterState.BACKGROUND_ENABLED,
		                new Insets(0, 0, 0, 0), new Dimension(122, 24), false),
		        "TextArea.background", getDerivedColor("TextField.editableBackground", 0f, 0f, 0f, 0,
		                false),
		        "EditorPane.background", getDerivedColor("TextField.editableBackground", 0f, 0f, 0f,
		                0, false),
		        "Spinner:Panel:\"Spinner.formattedTextField\"[Disabled].backgroundPainter",
		        new ITComboboxTextfieldPainter(20),
		        "Spinner:Panel:\"Spinner.formattedTextField\"[Enabled].backgroundPainter",
		        new ITComboboxTextfieldPainter(5),
		        "Spinner:Panel:\"Spinner.formattedTextField\"[Selected].backgroundPainter",
		        new ITComboboxTextfieldPainter(10),
		        "Spinner:Panel:\"Spinner.formattedTextField\"[Focused].backgroundPainter",
		        new ITComboboxTextfieldPainter(90),

		        "Tree.background", controlBackgroundColor, "Tree.selectionForeground",
		        getDerivedColor("nimbusSelectedText", 0f, 0f, 0f, 0, false),
		        "Tree:TreeCell[Enabled+Selected].textForeground", getDerivedColor(
		                "nimbusSelectedText", 0f, 0f, 0f, 0, false), "Tree:TreeCell[Focused+Selected].textForeground",
		        getDerivedColor("nimbusSelectedText", 0f, 0f, 0f, 0, false), "Tree[Enabled].collapsedIconPainter",
		        new ITLazyPainter("de.zalrono.lnf.ITTreePainter", ITPainterState.COLLAPSEDICON_ENABLED,
		                new Insets(5, 5, 5, 5), new Dimension(18, 7), false),
		        "Tree[Enabled+Selected].collapsedIconPainter", new ITLazyPainter(
		                "de.zalrono.lnf.ITTreePainter", ITPainterState.COLLAPSEDICON_ENABLED_SELECTED,
		                new Insets(5, 5, 5, 5), new Dimension(18, 7), false), "Tree[Enabled].expandedIconPainter",
		        new ITLazyPainter("de.zalrono.lnf.ITTreePainter", ITPainterState.EXPANDEDICON_ENABLED,
		                new Insets(5, 5, 5, 5), new Dimension(18, 7), false),
		        "Tree[Enabled+Selected].expandedIconPainter", new ITLazyPainter(
		                "de.zalrono.lnf.ITTreePainter", ITPainterState.EXPANDEDICON_ENABLED_SELECTED,
		                new Insets(5, 5, 5, 5), new Dimension(18, 7), false),
		        "Tree.closedIcon", LookAndFeel.makeIcon(IgelLookAndFeel.class,
		                "images/folder_closed.png"), "Tree.openIcon", LookAndFeel.makeIcon(
		                IgelLookAndFeel.class, "images/folder_open.png"), "Tree.leafIcon",
		        LookAndFeel.makeIcon(IgelLookAndFeel.class, "images/leaf_active.png"),
		        "Tree.iconSelectedColor", controlDarkForeground, "Tree.iconDeselectedColor",
		        controlDarkForeground,
		        "ScrollBar.maximumThumbSize",
		        new DimensionUIResource(4000, 4000),

		        "ComboBox:\"ComboBox.textField\"[Selected].backgroundPainter",
		        new ITComboboxTextfieldPainter(90), "ComboBox:\"ComboBox.textField\"[Enabled].backgroundPainter",
		        new ITComboboxTextfieldPainter(5),
		        "ComboBox:\"ComboBox.textField\"[Disabled].backgroundPainter",
		        new ITComboboxTextfieldPainter(20),

		        "CheckBox.MarkerColor", new Color(214, 214, 214),
		        "CheckBox[Disabled+Selected].iconPainter", new ITCheckBoxPainter(16),
		        "CheckBox[Focused+MouseOver+Selected].iconPainter", new ITCheckBoxPainter(15),
		        "CheckBox[Focused+Pressed+Selected].iconPainter", new ITCheckBoxPainter(13),
		        "CheckBox[Focused+Selected].iconPainter", new ITCheckBoxPainter(11),
		        "CheckBox[MouseOver+Selected].iconPainter", new ITCheckBoxPainter(14),
		        "CheckBox[Pressed+Selected].iconPainter", new ITCheckBoxPainter(12),
		        "CheckBox[Selected].iconPainter", new ITCheckBoxPainter(10),

		        "info", new Color(24, 56, 76),

		        "ToolTip[Enabled].backgroundPainter",
		                new ITLazyPainter("de.zalrono.lnf.ITToolTipPainter",
		                        ITPainterState.BACKGROUND_ENABLED, new Insets(1, 1, 1, 1),
		                        new Dimension(10, 10), false), "ToolTip[Disabled].backgroundPainter",
		                new ITLazyPainter("de.zalrono.lnf.ITToolTipPainter", ITPainterState.BACKGROUND_DISABLED,
		                        new Insets(1, 1, 1, 1), new Dimension(10, 10), false),

		        "IT.Calender.LabelColor", Color.white,

		        "IT.Calender.BackgroundColor", new Color(37, 69, 86)

		};
		// putDefaults walks the array two elements at a time and stores each pair, so a key that
		// appears more than once ends with its last value, and a null value removes its key. It
		// fires one property change for the whole batch rather than one per key.
		d.putDefaults(defs);
		// Returns the table that super.getDefaults() produced, now carrying these entries on top.
		return d;
	}
}
