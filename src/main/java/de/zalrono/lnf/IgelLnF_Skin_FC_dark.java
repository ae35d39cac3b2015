/*
 * Sets up a dark, Nimbus-based Swing look and feel. The constructor reads a system property to
 * decide whether frames and dialogs get decorations drawn by the look and feel rather than by the
 * native window system. getDefaults takes Nimbus's defaults table, adds a resource bundle,
 * possibly resizes the default font, and then writes one array of key/value pairs over it. Those
 * pairs supply colours, fonts, borders, lazily created painters and UI delegate class names.
 * Colours made by getDerivedColor name another key, so their value follows whatever colour that
 * key holds.
 */
package de.zalrono.lnf;

import javax.swing.plaf.nimbus.NimbusLookAndFeel;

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
 * Only getDefaults and the constructor change behaviour. The name, ID and description getters
 * return fixed strings that identify this skin.
 */
public class IgelLnF_Skin_FC_dark extends NimbusLookAndFeel {
  /**
   * The decoration choice is made once, when this object is built, so it must be constructed
   * before the first frame or dialog that should use it is created.
   */
  public IgelLnF_Skin_FC_dark() {
    boolean systemLnFDecoration = false;

    try {
      // Boolean.parseBoolean returns false for null or any text other than "true" in any case, so
      // a missing property leaves decoration switched on. The catch absorbs a SecurityException
      // from getProperty and also falls back to false.
      systemLnFDecoration = Boolean.parseBoolean(System.getProperty("igel.systemLaFDecoration"));
    }
    catch (Exception e) {
      // everything is fine
    }

    // The two setters are static and apply to every JFrame and JDialog created afterwards in the
    // process, not only to those shown under this look and feel.
    if (!systemLnFDecoration) {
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

  /**
   * Returning true is what lets the default-decorated frames and dialogs from the constructor have
   * their title bar and border painted by the root pane UI.
   */
  @Override
  public boolean getSupportsWindowDecorations() {
    return true;
  }

  @Override
  public UIDefaults getDefaults() {
    final UIDefaults d = super.getDefaults();

    // The bundle is consulted for keys the table itself does not hold, so localized strings can
    // come from it.
    d.addResourceBundle("de.zalrono.lnf.resources");

    // Use the default font size from Windows menu (if available) to derive the default font size
    Font defaultFont = d.getFont("defaultFont");
    // This desktop property exists only on Windows; elsewhere the call yields null, the instanceof
    // test fails and the Nimbus default font is kept unchanged.
    Object winFontHeight = Toolkit.getDefaultToolkit().getDesktopProperty("win.menu.font.height");
    if (winFontHeight instanceof Number) {
      // The menu font height is used directly as the point size, so a height of 12 makes
      // deriveFont(12f) produce a 12 pt font of the same family and style. Wrapping it in
      // FontUIResource marks it as coming from the look and feel rather than set by the
      // application.
      defaultFont = new FontUIResource(defaultFont.deriveFont(((Number) winFontHeight).floatValue()));
    }

    // Both borders are lazy values holding the same class name, so no border object is built until
    // a root pane asks for one. The dialog value is shared by all seven dialog border keys below.
    Object frameBorder;
    Object dialogBorder;

    // These three flags and the gap insets are stored under custom keys, so only code that reads
    // those keys is affected by them.
    Boolean hiddenStandardContrast = false;
    Boolean isFlat = true;
    String hiddenCaptionBehavior = "color";

    Insets mainBorderGap = new Insets(5, 5, 5, 5);
    frameBorder = new ITLazyValue("de.zalrono.lnf.ITFrameBorder");
    dialogBorder = new ITLazyValue("de.zalrono.lnf.ITFrameBorder");
    Boolean replaceBevelBar = false;

    // Nimbus computes many of its colours from nimbusBase, so changing this one grey shifts the
    // whole palette, not just the entries listed here.
    ColorUIResource nimbusBaseColor = new ColorUIResource(94, 94, 94);
    ColorUIResource nimbusSelectedTextColor = new ColorUIResource(new Color(0, 0, 0, 255));
    ColorUIResource whiteForegroundColor = new ColorUIResource(new Color(255, 255, 255, 255));
    ColorUIResource disabledListItemForeground = new ColorUIResource(Color.white);

    // Both of these are pure black: the first feeds the "text" key and the second
    // "Button.foreground", so either can be changed alone.
    ColorUIResource blackForegroundColor = new ColorUIResource(0, 0, 0);
    ColorUIResource darkForegroundColor = new ColorUIResource(0, 0, 0);

    ColorUIResource igelGrayBase = new ColorUIResource(42, 42, 42);

    ColorUIResource buttonBackgroundColor = new ColorUIResource(39, 39, 39);
    ColorUIResource buttonDefaultBackgroundColor = new ColorUIResource(46, 46, 46);

    // The general "control" colour, plain text fields and trees stay white despite the dark theme;
    // the dark greys are applied through the separate keys below.
    ColorUIResource controlBackgroundColor = new ColorUIResource(255, 255, 255);
    ColorUIResource controlEditableBackground = new ColorUIResource(255, 255, 255);

    ColorUIResource controlDarkForeground = new ColorUIResource(100, 109, 110);
    // This near-black grey is reused for the active and inactive title bars, the title button
    // foreground and ITControl.backgroundLight.
    Color controlLightBackground = new Color(26, 26, 26);
    ColorUIResource controlBorderColor = new ColorUIResource(156, 155, 161);
    Color alternateRowColor = new Color(232, 241, 248);
    ColorUIResource selectionBackground = new ColorUIResource(202, 208, 212);

    // This flag ends up only under "Splitpane.opaque"; "Buttonpanel.opaque" is given the literal
    // true instead.
    Boolean buttonpanelOpaque = true;

    // Even positions hold keys and odd positions hold their values, so dropping one element shifts
    // every later pair. Derived entries with zero offsets simply mirror their parent key; for
    // example "textINV" follows nimbusSelectedText (white) and TextArea.background follows
    // TextField.editableBackground (white). The one derived entry with a real offset is
    // ITControl.secondLight, which starts from ITTaskPane.buttonBaseColor at (37,37,37), an HSB
    // brightness of about 0.145, and adds 0.18 to get about 0.325. That is a grey of roughly
    // (83,83,83), and because the hue and saturation of a grey are zero it stays neutral.
    Object[] defs = {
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
        "RootPane.titleButtons.Background", Color.white,
        "RootPane.titleButtons.Foreground", controlLightBackground,
        "RootPane.baloonTip.Background", Color.white,
        "RootPane.baloonTip.BorderColor", getDerivedColor("nimbusSelectionBackground", 0.0f, 0.0f, 0.0f, 0, false),
        "RootPane.defaultButtonWindowKeyBindings",
        new Object[]{"ENTER", "press", "released ENTER", "release", "ctrl ENTER", "press",
            "ctrl released ENTER", "release"},

        "RootPane.borderColor", controlBorderColor,
        "RootPane.replaceBevelBar", replaceBevelBar,
        "defaultFont", defaultFont,
        // colours for Igel Theme
        "igelGrayBase", igelGrayBase,

        // COLORS //
        "nimbusBase", nimbusBaseColor,
        "text", blackForegroundColor,
        "nimbusSelectedText", whiteForegroundColor,
        "textINV", getDerivedColor("nimbusSelectedText", 0f, 0f, 0f, 0, false),
        "nimbusSelectionBackground", selectionBackground,
        "disabledListItemForeground", disabledListItemForeground,

        "control", controlBackgroundColor,
        "ITControl.backgroundLight", controlLightBackground,
        "ITControl.secondLight", getDerivedColor("ITTaskPane.buttonBaseColor", 0f, 0f, 0.18f, 0, false),

        // background for titlebar
        "activeCaption", controlLightBackground,
        "activeCaptionText", new ColorUIResource(255, 255, 255),
        "inactiveCaption", controlLightBackground,
        "inactiveCaptionText", new ColorUIResource(255, 255, 255),

        "activeDialogCaption.background", igelGrayBase,
        "activeDialogCaption.foreground", new ColorUIResource(255, 255, 255),

        "LinkAndShadowColor.red", new Color(184, 0, 0),
        "LinkAndShadowColor.green", new Color(53, 165, 53),
        "LinkAndShadowColor.blue", new Color(61, 111, 174),

        // own Borderpainter
        "ITRoundedBorder.contentColor", igelGrayBase,
        "ITRoundedBorder.backgoundColor", igelGrayBase,
        "ITRoundedBorder.borderColor", new ColorUIResource(56, 56, 56),
        "ITRoundedBorder.cornerArc", 2,
        "ITRoundedBorder.additionalCornerIns", 5,

        // Border
        "ITContentPanel.border", BorderFactory.createEmptyBorder(),
        "ITBorderPanelUI", "de.zalrono.lnf.ITBorderPanelUI",

        // Default color constants
        "ITTaskPane.background", new ColorUIResource(56, 56, 56),
        "ITTaskPane.buttonBaseColor", new ColorUIResource(37, 37, 37),
        "ITTaskPane.textColor", new ColorUIResource(255, 255, 255),
        "ITTaskPane.standardTextColor", getDerivedColor("text", 0f, 0f, 0f, 0, true),
        "ITTaskPane.shadowColor", Color.white,

        // OutlookBar-Defaults
        "ITOutlookBar.buttonFont", new ITDerivedFont("Button.font", 1.2f, true, false),
        "ITOutlookBar.buttonBackground", getDerivedColor("igelGrayBase", 0.0f, 0.0f, 0f, 0, true),
        "ITOutlookBar.buttonForeground", whiteForegroundColor,
        "ITOutlookBar.buttonNavBorderColor", controlDarkForeground,
        "ITOutlookBar.borderColor", new ColorUIResource(56, 56, 56),
        "ITOutlookBar.border", new ITLazyPainter("de.zalrono.lnf.ITRoundedBorder", ITPainterState.BACKGROUND_DISABLED, new Insets(8, 1, 8, 1), null, false),

        // Button-Defaults
        "Button.foreground", darkForegroundColor,
        "Button.textForeground", new ColorUIResource(255, 255, 255),
        "Button[Default+Pressed].textForeground", whiteForegroundColor,
        "Button.background", buttonBackgroundColor,
        "Button.backgroundDefault", buttonDefaultBackgroundColor,
        "Button.borderColor", new ColorUIResource(79, 79, 79),
        "Button.selectionMarkerColor", selectionBackground,
        "Button.cornerArc", 14,

        // Buttonpane
        "Buttonpanel.opaque", true,
        "Buttonpanel.top", 3,
        "Buttonpanel.addGap", true,

        // Homepanel
        "Homepanel.top", 7,

        // InternalFrame
        "InternalFrame.titleFont", new ITDerivedFont("defaultFont", 1.25f, true, false),


        "List[Selected].textForeground", getDerivedColor("text", 0f, 0f, 0f, 0, false),

        // SplitPaneDividerArrows
        "SplitPane.contentMargins", new InsetsUIResource(0, 0, 0, 0),
        "SplitPane:SplitPaneDivider[Enabled].backgroundPainter", new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",
            ITPainterState.BACKGROUND_DISABLED, new Insets(3, 0, 3, 0), new Dimension(68, 10), false),
        "SplitPane:SplitPaneDivider[Focused].backgroundPainter", new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",
            ITPainterState.BACKGROUND_DISABLED, new Insets(3, 0, 3, 0), new Dimension(68, 10), false),

        "SplitPane:SplitPaneDivider[Enabled].foregroundPainter", new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",
            ITPainterState.FOREGROUND_ENABLED, new Insets(0, 24, 0, 24), new Dimension(68, 8), true),

        "SplitPane:SplitPaneDivider[Enabled+Vertical].foregroundPainter", new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",
            ITPainterState.FOREGROUND_ENABLED_VERTICAL, new Insets(5, 0, 5, 0), new Dimension(8, 38), true),

        "Splitpane.opaque", buttonpanelOpaque,

        // Table-Defaults
        "Table[Enabled+Selected].textForeground", getDerivedColor("nimbusSelectedText", 0f, 0f, 0f, 0, false),
        "Table.alternateRowColor", alternateRowColor,

        // TaskPane-Defaults
        "TaskPane.foreground", new ColorUIResource(0, 0, 0),
        "TaskPane.titleForeground", new ColorUIResource(103, 255, 57),
        "TaskPane.font", defaultFont,

        // TaskPaneContainer-Defaults
        "TaskPaneContainer.background", buttonDefaultBackgroundColor,
        "TaskPaneContainer.backgroundPainter", "nix",

        // TextField-Defaults
        "TextField.editableBackground", controlEditableBackground,
        "TextField.notEditableBackground", controlBackgroundColor,
        "TextField[Enabled].backgroundPainter", new ITLazyPainter("de.zalrono.lnf.ITTextFieldPainter",
            ITPainterState.BACKGROUND_ENABLED, new Insets(5, 5, 5, 5), new Dimension(122, 24), false),
        "TextField.editableBackgroundRC", getDerivedColor("TextField.editableBackground", 0f, 0f, 0f, 0, false),
        "TextField.notEditableBackgroundRC", getDerivedColor("TextField.notEditableBackground", 0f, 0f, 0f, 0, false),

        "FormattedTextField.editableBackground", controlEditableBackground,
        "FormattedTextField.notEditableBackground", controlBackgroundColor,
        "FormattedTextField[Enabled].backgroundPainter", new ITLazyPainter("de.zalrono.lnf.ITFormattedTextFieldPainter", ITPainterState.BACKGROUND_ENABLED, new Insets(5, 5, 5, 5), new Dimension(122, 24), false),

        // TextAreaDefaults
        "TextArea.background", getDerivedColor("TextField.editableBackground", 0f, 0f, 0f, 0, false),
        "EditorPane.background", getDerivedColor("TextField.editableBackground", 0f, 0f, 0f, 0, false),

        // TreeDefaults
        "Tree.background", controlBackgroundColor,
        "Tree.selectionForeground", getDerivedColor("nimbusSelectedText", 0f, 0f, 0f, 0, false),
        "Tree:TreeCell[Enabled+Selected].textForeground", getDerivedColor("nimbusSelectedText", 0f, 0f, 0f, 0, false),
        "Tree:TreeCell[Focused+Selected].textForeground", getDerivedColor("nimbusSelectedText", 0f, 0f, 0f, 0, false),

        "Tree[Enabled].collapsedIconPainter", new ITLazyPainter("de.zalrono.lnf.ITTreePainter",
            ITPainterState.COLLAPSEDICON_ENABLED,
            new Insets(5, 5, 5, 5), new Dimension(18, 7), false),
        "Tree[Enabled+Selected].collapsedIconPainter", new ITLazyPainter("de.zalrono.lnf.ITTreePainter",
            ITPainterState.COLLAPSEDICON_ENABLED_SELECTED,
            new Insets(5, 5, 5, 5), new Dimension(18, 7), false),
        "Tree[Enabled].expandedIconPainter", new ITLazyPainter("de.zalrono.lnf.ITTreePainter",
            ITPainterState.EXPANDEDICON_ENABLED,
            new Insets(5, 5, 5, 5), new Dimension(18, 7), false),
        "Tree[Enabled+Selected].expandedIconPainter", new ITLazyPainter("de.zalrono.lnf.ITTreePainter",
            ITPainterState.EXPANDEDICON_ENABLED_SELECTED,
            new Insets(5, 5, 5, 5), new Dimension(18, 7), false),
        "Tree.closedIcon", LookAndFeel.makeIcon(IgelLookAndFeel.class, "images/folder_closed.png"),
        "Tree.openIcon", LookAndFeel.makeIcon(IgelLookAndFeel.class, "images/folder_open.png"),
        "Tree.leafIcon", LookAndFeel.makeIcon(IgelLookAndFeel.class, "images/leaf_active.png"),
        "Tree.iconSelectedColor", controlDarkForeground,
        "Tree.iconDeselectedColor", controlDarkForeground,

        "ScrollBar.maximumThumbSize", new DimensionUIResource(4000, 4000),

        // ToolTip Defaults
        "ToolTip[Enabled].backgroundPainter", new ITLazyPainter(
            "de.zalrono.lnf.ITToolTipPainter",
            ITPainterState.BACKGROUND_DISABLED,
            new Insets(1, 1, 1, 1),
            new Dimension(10, 10),
            false),
        "ToolTip[Disabled].backgroundPainter", new ITLazyPainter(
            "de.zalrono.lnf.ITToolTipPainter",
            ITPainterState.BACKGROUND_DISABLED,
            new Insets(1, 1, 1, 1),
            new Dimension(10, 10),
            false)
    };


    // Each pair is written in array order and replaces any Nimbus entry with the same key, so
    // "control" and "nimbusBase" here override the Nimbus values. Derived colours look up their
    // parent keys when Nimbus resolves them, so their parents may appear later in the array, as
    // ITTaskPane.buttonBaseColor does.
    d.putDefaults(defs);
    // The table returned is the one obtained from the superclass, now carrying the added bundle
    // and every entry from defs.
    return d;
  }
}
