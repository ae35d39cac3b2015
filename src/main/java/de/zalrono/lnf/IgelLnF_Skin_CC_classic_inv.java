/*
 * Builds a dark Swing look-and-feel skin on top of IgelLnF_Skin_CC_FULLBLACK. The constructor
 * reads a system property to decide whether new frames and dialogs get window decorations drawn by
 * the look-and-feel. getDefaults takes the parent's UIDefaults, overlays one long list of
 * key/value pairs and returns that same table. The values are fixed colors, insets and sizes,
 * colors derived from other keys, painters and borders named by class, and icons loaded from the
 * class path. Because the constructor changes static JFrame/JDialog defaults, it has to run before
 * the windows it should affect are created.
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
 * Inherits every default the parent defines and changes only the keys listed in getDefaults, so
 * any key not listed here keeps the parent's value.
 */
public class IgelLnF_Skin_CC_classic_inv extends IgelLnF_Skin_CC_FULLBLACK {

	/**
	 * Runs once per instance and sets a JVM-wide flag, so creating the skin changes decoration for
	 * all later frames and dialogs, not just for this object.
	 */
	public IgelLnF_Skin_CC_classic_inv() {
		// Defaults to false, so decoration by the look-and-feel is the normal path unless the
		// property asks otherwise.
		boolean systemLnFDecoration = false;
		try {
			// Boolean.parseBoolean yields true only for "true" in any letter case; an absent
			// property (null) or any other text gives false.
			systemLnFDecoration = Boolean.parseBoolean(System.getProperty("igel.systemLaFDecoration"));
		} catch (Exception e) {
			// System.getProperty can throw a SecurityException under a restrictive security
			// manager; falling back to false then turns decoration on.
			systemLnFDecoration = false;
		}
		// Only a property value of "true" skips this block and leaves the native window frame from
		// the platform in place.
		if (!systemLnFDecoration) {
			// Affects only frames and dialogs created after this call; windows that already exist
			// keep their current decoration. It works together with getSupportsWindowDecorations
			// returning true.
			JFrame.setDefaultLookAndFeelDecorated(true);
			JDialog.setDefaultLookAndFeelDecorated(true);
		}
	}

	/**
	 * The name shown for this skin differs from the class name; getID below returns a separate
	 * fixed identifier.
	 */
	public String getName() {
		return "FC_dark";
	}

	/**
	 * Fixed identifier string; it does not depend on which skin variant is active.
	 */
	public String getID() {
		return "Igel";
	}

	/**
	 * Human-readable description; like getName, it is a constant with no locale lookup.
	 */
	public String getDescription() {
		return "Igel FC - dark";
	}

	/**
	 * Returning true lets the setDefaultLookAndFeelDecorated calls in the constructor take effect;
	 * with false, Swing would keep native decorations.
	 */
	public boolean getSupportsWindowDecorations() {
		return true;
	}

	/**
	 * Returns the parent's table after overwriting it, so repeated calls each rebuild the parent
	 * table and apply the same overlay again.
	 */
	public UIDefaults getDefaults() {
		// The parent's table is the base that every later put writes into; keys missing from defs
		// resolve to the parent's values.
		UIDefaults d = super.getDefaults();
		// Registers a resource bundle base name; UIDefaults consults it for keys not found in the
		// table itself, using the requested locale.
		d.addResourceBundle("de.zalrono.lnf.resources");

		// Baseline metrics:
		Font defaultFont = d.getFont("defaultFont");
		// On Windows this desktop property holds the system menu font height; on other platforms
		// it is usually absent, and the instanceof check below then rejects the null.
		Object winFontHeight = Toolkit.getDefaultToolkit().getDesktopProperty("win.menu.font.height");
		// When the height is a Number, the parent's defaultFont keeps its family and style but
		// takes that size, e.g. a height of 12 gives a 12-point font. Wrapping it in
		// FontUIResource marks it as supplied by the look-and-feel.
		if (winFontHeight instanceof Number)
			defaultFont = new FontUIResource(defaultFont.deriveFont(((Number) winFontHeight).floatValue()));
		// Stored under the key "hiddenContrastType", not under a key matching the variable name.
		Boolean hiddenStandardContrast = Boolean.valueOf(false);
		Boolean isFlat = Boolean.valueOf(true);
		Boolean is5LNF = Boolean.valueOf(true);

		// Plain String values such as this one and the two behaviour strings below are handed
		// through unchanged; other code reads them by key.
		String hiddenCaptionBehavior = "color";
		// A mutable Insets stored directly, so whatever reads "MainBorderGap" gets this very
		// object.
		Insets mainBorderGap = new Insets(5, 5, 5, 5);
		// The order of insertion is kept in the Vector: "5default-" comes before "555-" for anyone
		// reading "IconSetPrefixes".
		Vector<String> iconSetPrefixs = new Vector<String>();
		iconSetPrefixs.add("5default-");
		iconSetPrefixs.add("555-");
		String toolBarButtonBehaviour = "white";
		String menuIconBehaviour = "white";

		// Stored under "nimbusBase"; it is separate from the colors of individual components
		// below.
		ColorUIResource nimbusBaseColor = new ColorUIResource(0, 0, 0);

		// borderColor is declared here but does not appear in defs, so its value has no effect on
		// the table.
		ColorUIResource borderColor = new ColorUIResource(new Color(255, 225, 58, 255));
		ColorUIResource fontColor = new ColorUIResource(new Color(255, 255, 255, 255));
		ColorUIResource disabledFontColor = new ColorUIResource(175, 175, 175);
		ColorUIResource disabledForegroundColor = new ColorUIResource(85, 85, 85);
		ColorUIResource buttonForegroundColor = new ColorUIResource(116, 116, 116);
		// Used for three keys: "igelGrayBase" and the content and background colors of
		// ITRoundedBorder. Changing this one value recolors all of them.
		ColorUIResource igelGrayBase = new ColorUIResource(86, 86, 86);
		ColorUIResource buttonBackgroundColor = new ColorUIResource(35, 35, 35);
		ColorUIResource buttonDefaultBackgroundColor = new ColorUIResource(0, 0, 0);

		// Shared by "control", "TextField.notEditableBackground", "Tree.background" and
		// "TaskPaneContainer.background". Several derived entries also name "control" as their
		// source key.
		ColorUIResource controlBackgroundColor = new ColorUIResource(75, 75, 75);
		ColorUIResource controlEditableBackground = new ColorUIResource(85, 85, 85);
		ColorUIResource controlDarkForeground = new ColorUIResource(0, 0, 0);
		// A plain Color, not a ColorUIResource. Swing's install step replaces only UIResource
		// values, so a component given this color keeps it after a switch of look-and-feel.
		Color controlLightBackground = new Color(73, 73, 73);
		ColorUIResource controlBorderColor = new ColorUIResource(43, 43, 43);
		// frameBorder and dialogBorder are two separate objects naming the same class; only
		// dialogBorder is shared across the seven dialog border keys.
		Object frameBorder = new ITLazyValue("de.zalrono.lnf.ITFrameBorder");
		Object dialogBorder = new ITLazyValue("de.zalrono.lnf.ITFrameBorder");
		ColorUIResource selectionBackground = new ColorUIResource(33, 33, 35);
		// Boxed into "ITRoundedBorder.cornerArc"; buttonCornerArc below goes to "Button.cornerArc"
		// in the same way.
		int borderCornerArc = 2;
		int buttonCornerArc = 14;
		int additionalConrerIns = 5;
		// One Boolean feeds "Buttonpanel.opaque", "Buttonpanel.addGap" and "Splitpane.opaque", so
		// changing it flips all three together.
		Boolean buttonpanelOpaque = Boolean.valueOf(true);
		// Both top values are boxed into Integers under "Buttonpanel.top" and "Homepanel.top".
		int buttonpanelTop = 3;
		int homepannelTop = 7;

		// The array alternates key and value, so it must keep an even length. One missing element
		// would shift every later pair and turn values into keys. Keys such as
		// Component:"name"[State].property follow the Nimbus naming scheme for per-state styling.
		// Each getDerivedColor entry names another key as its source plus offsets, e.g.
		// "Table.alternateRowColor" takes "control" with -0.05 on the three float offsets. The
		// Tree icons come from LookAndFeel.makeIcon, which loads the image relative to
		// IgelLookAndFeel's class only when the icon is first requested.
		Object[] defs = { "RootPaneUI", ITRootPaneUI.class.getName(), "ButtonUI", ITButtonUI.class.getName(),
				"hiddenContrastType", hiddenStandardContrast, "isFlat", isFlat, "is5LNF", is5LNF,
				"hiddenCaptionBehavior", hiddenCaptionBehavior, "MainBorderGap", mainBorderGap, "IconSetPrefixes",
				iconSetPrefixs, "ToolBarButtonBehaviour", toolBarButtonBehaviour, "MenuIconBehaviour",
				menuIconBehaviour, "oldShadows", Boolean.valueOf(false), "RootPane.frameBorder", frameBorder,
				"RootPane.plainDialogBorder", dialogBorder, "RootPane.informationDialogBorder", dialogBorder,
				"RootPane.errorDialogBorder", dialogBorder, "RootPane.colorChooserDialogBorder", dialogBorder,
				"RootPane.fileChooserDialogBorder", dialogBorder, "RootPane.questionDialogBorder", dialogBorder,
				"RootPane.warningDialogBorder", dialogBorder, "RootPane.titleButtons.Background",
				getDerivedColor("ITControl.backgroundLight", 0.0F, 0.0F, 0.0F, 0, false), "RootPane.titleButtons.Foreground",
				Color.white, "RootPane.baloonTip.Background", Color.black, "RootPane.baloonTip.BorderColor",
				getDerivedColor("control", 0.0F, 0.0F, 0.0F, 0, false), "RootPane.defaultButtonWindowKeyBindings",
				new Object[] { "ENTER", "press", "released ENTER", "release", "ctrl ENTER", "press", "ctrl released ENTER",
						"release" },
				"RootPane.borderColor", controlBorderColor, "defaultFont", defaultFont, "igelGrayBase", igelGrayBase,
				"nimbusBase", nimbusBaseColor, "text", new ColorUIResource(250, 250, 250), "nimbusSelectedText",
				new ColorUIResource(255, 255, 255), "textINV",
				getDerivedColor("nimbusSelectedText", 0.0F, 0.0F, 0.0F, 0, false), "nimbusSelectionBackground",
				selectionBackground, "disabledListItemForeground", disabledFontColor, "control", controlBackgroundColor,
				"ITControl.backgroundLight", controlLightBackground, "ITControl.secondLight",
				getDerivedColor("ITTaskPane.buttonBaseColor", 0.0F, 0.0F, 0.18F, 0, false), "activeCaption",
				controlLightBackground, "inactiveCaption",
				getDerivedColor("activeCaption", 0.1F, 0.1F, 0.1F, 0, false), "activeCaptionText",
				new ColorUIResource(250, 250, 250), "inactiveCaptionText", new ColorUIResource(250, 250, 250),
				"activeDialogCaption.background", controlLightBackground, "activeDialogCaption.foreground",
				new ColorUIResource(250, 250, 250), "ComboBox:\"ComboBox.listRenderer\".background",
				getDerivedColor("control", 0.0F, 0.0F, 0.0F, 0, false), "ComboBox.background",
				getDerivedColor("TextField.editableBackground", -0.8F, -0.8F, -0.8F, 0, false), "List.background",
				getDerivedColor("control", 0.0F, 0.0F, 0.0F, 0, false), "PasswordField.background",
				getDerivedColor("TextField.editableBackground", 0.0F, 0.0F, 0.0F, 0, false), "nimbusFocus",
				new Color(210, 117, 22), "nimbusSelectionBackground", new Color(44, 44, 44), "ITRoundedBorder.contentColor",
				igelGrayBase, "ITRoundedBorder.backgoundColor", igelGrayBase, "ITRoundedBorder.borderColor",
				new ColorUIResource(56, 56, 56), "ITRoundedBorder.cornerArc", Integer.valueOf(borderCornerArc),
				"ITRoundedBorder.additionalCornerIns", Integer.valueOf(additionalConrerIns), "ITContentPanel.border",
				BorderFactory.createEmptyBorder(), "ITBorderPanelUI", "de.zalrono.lnf.ITBorderPanelUI", "ITTaskPane.background",
				new ColorUIResource(78, 78, 78), "ITTaskPane.buttonBaseColor", new ColorUIResource(45, 45, 45),
				"ITTaskPane.textColor", new ColorUIResource(250, 250, 250), "ITTaskPane.standardTextColor",
				getDerivedColor("text", 0.0F, 0.0F, 0.0F, 0, true), "ITTaskPane.shadowColor",
				getDerivedColor("ITTaskPane.background", 0.0F, 0.0F, 0.0F, 0, false), "ITTaskPane.headingColor",
				Color.white, "ITTaskPane.arrowColor", getDerivedColor("TaskPane.foreground", 0.0F, 0.0F, 0.0F, 0, true),
				"Menu[Enabled].textForeground", new ColorUIResource(255, 255, 255), "MenuItem[Enabled].textForeground",
				new ColorUIResource(255, 255, 255), "MenuItem[Disabled].textForeground",
				new ColorUIResource(180, 180, 180), "LinkAndShadowColor.red", new Color(182, 26, 20),
				"LinkAndShadowColor.green", new Color(53, 165, 53), "LinkAndShadowColor.blue", new Color(79, 144, 216),
				"Chart.BackgroundColor", getDerivedColor("Table.alternateRowColor", -0.05F, -0.05F, -0.05F, 0, false),
				"Chart.LineColor", Color.lightGray, "ITOutlookBar.buttonFont",
				new ITDerivedFont("Button.font", 1.2F, true, false), "ITOutlookBar.buttonBackground",
				getDerivedColor("igelGrayBase", 0.0F, 0.0F, 0.0F, 0, true), "ITOutlookBar.buttonForeground", fontColor,
				"ITOutlookBar.buttonNavBorderColor", controlDarkForeground, "ITOutlookBar.borderColor",
				new ColorUIResource(56, 56, 56), "ITOutlookBar.border", new ITLazyPainter("de.zalrono.lnf.ITRoundedBorder",
						ITPainterState.BACKGROUND_DISABLED, new Insets(8, 1, 8, 1), null, Boolean.valueOf(false)),
				"Button.foreground", buttonForegroundColor, "Button.textForeground", new ColorUIResource(255, 255, 255),
				"Button[Default+Pressed].textForeground", fontColor, "Button.background", buttonBackgroundColor,
				"Button.backgroundDefault", buttonDefaultBackgroundColor, "Button.borderColor",
				new ColorUIResource(50, 50, 50), "Button.selectionMarkerColor", selectionBackground, "Button.cornerArc",
				Integer.valueOf(buttonCornerArc), "Buttonpanel.opaque", buttonpanelOpaque, "Buttonpanel.top",
				Integer.valueOf(buttonpanelTop), "Buttonpanel.addGap", buttonpanelOpaque, "Homepanel.top",
				Integer.valueOf(homepannelTop), "InternalFrame.titleFont",
				new ITDerivedFont("defaultFont", 1.25F, true, false), "List[Selected].textForeground",
				getDerivedColor("text", 0.0F, 0.0F, 0.0F, 0, false), "SplitPane.contentMargins",
				new InsetsUIResource(0, 0, 0, 0), "SplitPane:SplitPaneDivider[Enabled].backgroundPainter",
				new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter", ITPainterState.BACKGROUND_DISABLED,
						new Insets(3, 0, 3, 0), new Dimension(68, 10), Boolean.valueOf(false)),
				"SplitPane:SplitPaneDivider[Focused].backgroundPainter",
				new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter", ITPainterState.BACKGROUND_DISABLED,
						new Insets(3, 0, 3, 0), new Dimension(68, 10), Boolean.valueOf(false)),
				"SplitPane:SplitPaneDivider[Enabled].foregroundPainter",
				new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",
						ITPainterState.FOREGROUND_ENABLED, new Insets(0, 24, 0, 24), new Dimension(68, 8),
						Boolean.valueOf(true)),
				"SplitPane:SplitPaneDivider[Enabled+Vertical].foregroundPainter", new ITLazyPainter(
						"de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter", ITPainterState.FOREGROUND_ENABLED_VERTICAL,
						new Insets(5, 0, 5, 0), new Dimension(8, 38), Boolean.valueOf(true)),
				"Splitpane.opaque", buttonpanelOpaque, "Table[Enabled+Selected].textForeground",
				getDerivedColor("nimbusSelectedText", 0.0F, 0.0F, 0.0F, 0, false), "Table.alternateRowColor",
				getDerivedColor("control", -0.05F, -0.05F, -0.05F, 0, false), "Table.background",
				getDerivedColor("control", 0.0F, 0.0F, 0.0F, 0, true), "Table:\"Table.cellRenderer\".background",
				getDerivedColor("control", 0.0F, 0.0F, 0.0F, 0, true), "TaskPane.foreground",
				new ColorUIResource(255, 255, 255), "TaskPane.titleForeground", new ColorUIResource(103, 255, 57),
				"TaskPane.font", defaultFont, "TaskPaneContainer.background", controlBackgroundColor,
				"TaskPaneContainer.backgroundPainter", "nix", "TextField.editableBackground", controlEditableBackground,
				"TextField.notEditableBackground", controlBackgroundColor, "TextField[Enabled].backgroundPainter",
				new ITLazyPainter("de.zalrono.lnf.ITTextFieldPainter", ITPainterState.BACKGROUND_ENABLED,
						new Insets(5, 5, 5, 5), new Dimension(122, 24), Boolean.valueOf(false)),
				"TextField.background", getDerivedColor("TextField.editableBackground", 0.0F, 0.0F, 0.0F, 0, false),
				"TextField[Selected].background",
				getDerivedColor("TextField.editableBackground", 0.0F, 0.0F, 0.0F, 0, false), "TextField.editableBackgroundRC",
				getDerivedColor("TextField.editableBackground", 0.0F, 0.0F, 0.0F, 0, false),
				"TextField.notEditableBackgroundRC",
				getDerivedColor("TextField.notEditableBackground", 0.0F, 0.0F, 0.0F, 0, false),
				"TextField.Background.FailColor", new Color(149, 28, 31), "TextField.Background.SuccessColor",
				new Color(30, 120, 30), "TextField.Foreground4Worker.SuccessColor", new Color(16, 203, 4),
				"TextField.Foreground4Worker.FailColor", new Color(200, 28, 31), "FormattedTextField.editableBackground",
				getDerivedColor("TextField.editableBackground", 0.0F, 0.0F, 0.0F, 0, false),
				"FormattedTextField.notEditableBackground",
				getDerivedColor("TextField.notEditableBackground", 0.0F, 0.0F, 0.0F, 0, false),
				"FormattedTextField[Enabled].backgroundPainter", new ITLazyPainter("de.zalrono.lnf.ITFormattedTextFieldPainter",
						ITPainterState.BACKGROUND_ENABLED, new Insets(0, 0, 0, 0), new Dimension(122, 24), Boolean.valueOf(false)),
				"TextArea.background", getDerivedColor("TextField.editableBackground", 0.0F, 0.0F, 0.0F, 0, false),
				"EditorPane.background", getDerivedColor("TextField.editableBackground", 0.0F, 0.0F, 0.0F, 0, false),
				"Spinner:Panel:\"Spinner.formattedTextField\"[Disabled].backgroundPainter", new ITComboboxTextfieldPainter(20),
				"Spinner:Panel:\"Spinner.formattedTextField\"[Enabled].backgroundPainter", new ITComboboxTextfieldPainter(5),
				"Spinner:Panel:\"Spinner.formattedTextField\"[Selected].backgroundPainter",
				new ITComboboxTextfieldPainter(10), "Spinner:Panel:\"Spinner.formattedTextField\"[Focused].backgroundPainter",
				new ITComboboxTextfieldPainter(90), "Tree.background", controlBackgroundColor, "Tree.selectionForeground",
				getDerivedColor("nimbusSelectedText", 0.0F, 0.0F, 0.0F, 0, false),
				"Tree:TreeCell[Enabled+Selected].textForeground",
				getDerivedColor("nimbusSelectedText", 0.0F, 0.0F, 0.0F, 0, false),
				"Tree:TreeCell[Focused+Selected].textForeground",
				getDerivedColor("nimbusSelectedText", 0.0F, 0.0F, 0.0F, 0, false), "Tree[Enabled].collapsedIconPainter",
				new ITLazyPainter("de.zalrono.lnf.ITTreePainter", ITPainterState.COLLAPSEDICON_ENABLED, new Insets(5, 5, 5, 5),
						new Dimension(18, 7), Boolean.valueOf(false)),
				"Tree[Enabled+Selected].collapsedIconPainter",
				new ITLazyPainter("de.zalrono.lnf.ITTreePainter", ITPainterState.COLLAPSEDICON_ENABLED_SELECTED,
						new Insets(5, 5, 5, 5), new Dimension(18, 7), Boolean.valueOf(false)),
				"Tree[Enabled].expandedIconPainter", new ITLazyPainter("de.zalrono.lnf.ITTreePainter",
						ITPainterState.EXPANDEDICON_ENABLED, new Insets(5, 5, 5, 5), new Dimension(18, 7), Boolean.valueOf(false)),
				"Tree[Enabled+Selected].expandedIconPainter",
				new ITLazyPainter("de.zalrono.lnf.ITTreePainter", ITPainterState.EXPANDEDICON_ENABLED_SELECTED,
						new Insets(5, 5, 5, 5), new Dimension(18, 7), Boolean.valueOf(false)),
				"Tree.closedIcon", LookAndFeel.makeIcon(de.zalrono.lnf.IgelLookAndFeel.class, "images/folder_closed.png"),
				"Tree.openIcon", LookAndFeel.makeIcon(de.zalrono.lnf.IgelLookAndFeel.class, "images/folder_open.png"),
				"Tree.leafIcon", LookAndFeel.makeIcon(de.zalrono.lnf.IgelLookAndFeel.class, "images/leaf_active.png"),
				"Tree.iconSelectedColor", controlDarkForeground, "Tree.iconDeselectedColor", controlDarkForeground,
				"ScrollBar.maximumThumbSize", new DimensionUIResource(4000, 4000), "CheckBox.MarkerColor",
				new Color(214, 214, 214), "CheckBox[Disabled+Selected].iconPainter", new ITCheckBoxPainter(16),
				"CheckBox[Focused+MouseOver+Selected].iconPainter", new ITCheckBoxPainter(15),
				"CheckBox[Focused+Pressed+Selected].iconPainter", new ITCheckBoxPainter(13),
				"CheckBox[Focused+Selected].iconPainter", new ITCheckBoxPainter(11),
				"CheckBox[MouseOver+Selected].iconPainter", new ITCheckBoxPainter(14), "CheckBox[Pressed+Selected].iconPainter",
				new ITCheckBoxPainter(12), "CheckBox[Selected].iconPainter", new ITCheckBoxPainter(10),
				"ComboBox:\"ComboBox.textField\"[Selected].backgroundPainter", new ITComboboxTextfieldPainter(90),
				"ComboBox:\"ComboBox.textField\"[Enabled].backgroundPainter", new ITComboboxTextfieldPainter(5),
				"ComboBox:\"ComboBox.textField\"[Disabled].backgroundPainter", new ITComboboxTextfieldPainter(20), "info",
				new Color(52, 52, 52), "ToolTip[Enabled].backgroundPainter",
						new ITLazyPainter("de.zalrono.lnf.ITToolTipPainter", ITPainterState.BACKGROUND_ENABLED,
								new Insets(1, 1, 1, 1), new Dimension(10, 10), Boolean.valueOf(false)),
				"ToolTip[Disabled].backgroundPainter",
						new ITLazyPainter("de.zalrono.lnf.ITToolTipPainter", ITPainterState.BACKGROUND_DISABLED,
								new Insets(1, 1, 1, 1), new Dimension(10, 10), Boolean.valueOf(false)),
				"IT.Calender.LabelColor", getDerivedColor("info", 0.0F, 0.0F, 0.0F, 0, false), "IT.Calender.BackgroundColor",
				Color.white };

		// Applies the pairs in array order, so a key that appears twice ends with its later value.
		// "nimbusSelectionBackground" therefore ends as (44, 44, 44), while
		// "Button.selectionMarkerColor" still gets (33, 33, 35) through the local variable.
		d.putDefaults(defs);
		// Returns the parent's table object, now changed in place, rather than a copy.
		return d;
	}
}
