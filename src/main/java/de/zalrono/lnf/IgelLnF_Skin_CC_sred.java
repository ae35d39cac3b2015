/*
 * Supplies a Swing look-and-feel skin that lays a brown palette with light text over the defaults
 * of IgelLnF_Skin_CC_FULLBLACK. The constructor decides once, from a system property, whether new
 * frames and dialogs draw their decorations through the look and feel. getDefaults takes the
 * parent table, adds a resource bundle and a font that may be resized from a desktop property,
 * then writes one flat key/value array over it. Any key set here replaces the parent's value for
 * that key. Many entries are derived by getDerivedColor from other keys of the same array, so they
 * follow the colours those keys receive. The name, ID and description methods return fixed
 * strings.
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
 * The FC dark Look and Feel skin.
 */
public class IgelLnF_Skin_CC_sred extends IgelLnF_Skin_CC_FULLBLACK
{
  
  /**
   * Turns on look-and-feel window decorations for frames and dialogs unless the system property
   * igel.systemLaFDecoration is set to true.
   */
  public IgelLnF_Skin_CC_sred() {
    // Defaults to false, so decorations are switched on whenever the property is absent or cannot
    // be read.
    boolean systemLnFDecoration = false;
    // System.getProperty can throw a SecurityException under a security manager; the empty catch
    // keeps the false default in that case.
    try {
        // Boolean.parseBoolean yields true only for the text "true" in any letter case; an unset
        // property gives null, which parses to false, and so does any other value such as "yes" or
        // "1".
        systemLnFDecoration = Boolean.parseBoolean(System.getProperty("igel.systemLaFDecoration"));
    }
  catch(Exception e) {}
    // Both setters change a static, JVM-wide default that applies to every JFrame and JDialog
    // created afterwards, not only to windows using this skin; windows that already exist keep
    // their current decoration.
    if (!systemLnFDecoration) {
        JFrame.setDefaultLookAndFeelDecorated(true);
        JDialog.setDefaultLookAndFeelDecorated(true);    
    }
  }

    /**
     * Fixed display name of this skin.
     */
    @Override
  public String getName()
  {
    return "FC_dark";
  }


    /**
     * Returns the same fixed ID string, "Igel", as its literal shows, independent of which colour
     * variant this is.
     */
    @Override
  public String getID()
  {
    return "Igel";   //$NON-NLS-1$  
  }

    /**
     * Fixed human-readable description.
     */
    @Override
  public String getDescription()
  {
    return "Igel FC - dark"; //$NON-NLS-1$;
  }

    /**
     * Reports that this skin can paint window decorations, which matches the decorated frames and
     * dialogs the constructor may enable.
     */
    @Override
  public boolean getSupportsWindowDecorations()
  {
    return true;
  }

    /**
     * Builds a new array on every call, including new lazy painter, lazy value and derived font
     * objects, and writes it into the table returned by the parent.
     */
    @Override
  public UIDefaults getDefaults()
  {
    UIDefaults d = super.getDefaults();
    // UIDefaults consults added bundles only for keys it does not hold directly, so values put
    // below win over values of the same key in the bundle.
    d.addResourceBundle("de.zalrono.lnf.resources");
    
    // Starts from the parent's defaultFont; the result is stored under "defaultFont" and
    // "TaskPane.font" and is the base that "InternalFrame.titleFont" names.
    Font defaultFont = d.getFont("defaultFont"); //$NON-NLS-1$
    
    // The desktop property is usually only provided by the Windows toolkit; elsewhere it is
    // normally null and the parent's font stays unchanged.
    final Object fontHeight = Toolkit.getDefaultToolkit().getDesktopProperty("win.menu.font.height");
    // The instanceof test rejects null and any non-numeric value, so only a numeric height resizes
    // the font.
    if (fontHeight instanceof Number) {
      // Keeps family and style and changes only the size; for a height of 12 the font becomes 12.0
      // points, and the FontUIResource wrapper marks it as a look-and-feel value that Swing may
      // replace later.
      defaultFont = new FontUIResource(defaultFont.deriveFont(((Number) fontHeight).floatValue()));
    }
    
    // Stored under the key "hiddenContrastType", not under a name that matches this variable.
    Boolean hiddenStandardContrast = false;
    // Stored under "isFlat" as Boolean true.
    Boolean isFlat = true;
    
    // Stored as the plain string value of "hiddenCaptionBehavior".
    String hiddenCaptionBehavior = "color";
    // Published as "MainBorderGap", one pixel on each side; the same Insets object is put into the
    // table, not a copy.
    final Insets mainBorderGap = new Insets(1, 1, 1, 1);    
    
    // Becomes "nimbusBase" in the table.
    final ColorUIResource nimbusBaseColor = new ColorUIResource(30,17,10);
    final ColorUIResource selectedText= new ColorUIResource(new Color(255,225,58,255));
    // Used for "ITOutlookBar.buttonForeground" and for the text of a pressed default button.
    final ColorUIResource lightTextColor= new ColorUIResource(new Color(255,255,255,255));
    
    
    // Published under the same key name, "disabledListItemForeground".
    ColorUIResource disabledListItemForeground = new ColorUIResource(new Color(250,250,250));
    
    ColorUIResource textColor = new ColorUIResource(88, 49, 32);
    // Used as "Button.foreground"; it has the same RGB values as buttonBackgroundColor and
    // controlLightBackground but is a separate object.
    ColorUIResource darkForegroundColor = new ColorUIResource(101,56, 36);
    
    
    // Feeds "igelGrayBase" and both ITRoundedBorder content and background colours;
    // "ITOutlookBar.buttonBackground" is derived from the "igelGrayBase" key, so it follows this
    // value too.
    ColorUIResource igelGrayBase = new ColorUIResource(109,60,39);
    // Published as "Button.background".
    ColorUIResource buttonBackgroundColor = new ColorUIResource(101,56, 36);
    // Published as "Button.backgroundDefault", a darker shade than the normal button background.
    ColorUIResource buttonDefaultBackgroundColor = new ColorUIResource(81,45, 29);    
    // Published as "control", so every entry derived from "control" (combo box, list, password
    // field, table and balloon-tip border) follows it; it is also set directly for tree, task pane
    // container and non-editable text field backgrounds.
    ColorUIResource controlBackgoundColor = new ColorUIResource(115,64, 41);
    // Published as the editable background of text and formatted text fields; the text area,
    // editor pane and several TextField backgrounds are derived from
    // "TextField.editableBackground" and follow it.
    ColorUIResource controlEditableBackground= new ColorUIResource(117,65, 42);
    // Shared by the outlook bar navigation border and both tree icon colours.
    ColorUIResource controlDarkForeground = new ColorUIResource(68,38, 24);
    // A plain Color, not a ColorUIResource; LookAndFeel.installColors replaces only null or
    // UIResource values, so a component given this colour that way keeps it when the look and feel
    // changes.
    Color controlLightBackground = new Color(101,56, 36);
    // Published as "RootPane.borderColor".
    ColorUIResource controlBorderColor = new ColorUIResource(67,37, 24);
    // Both lazy values name the same border class, but they are separate objects; frameBorder goes
    // only to "RootPane.frameBorder".
    ITLazyValue frameBorder = new ITLazyValue("de.zalrono.lnf.ITFrameBorder");
    // This single instance is stored under all seven RootPane dialog border keys, so they share
    // one lazy value.
    ITLazyValue dialogBorder = new ITLazyValue("de.zalrono.lnf.ITFrameBorder");
    
    
    // Reddish-brown selection colour (88, 49, 31).
    ColorUIResource selectionBackground = new ColorUIResource(88, 49, 31);
    
    // Becomes "ITRoundedBorder.cornerArc", boxed as an Integer in the array.
    int borderCornerArc = 2;
    // Becomes "Button.cornerArc"; it is much larger than the border arc, so buttons are rounder
    // than rounded borders.
    int buttonCornerArc = 14;
    // Published as "ITRoundedBorder.additionalCornerIns".
    int additionalConrerIns = 5;
    // Reused for "Buttonpanel.opaque", "Buttonpanel.addGap" and "Splitpane.opaque", so changing it
    // changes all three keys at once.
    Boolean buttonpanelOpaque = true;
    // Published as "Buttonpanel.top".
    int buttonpanelTop = 3;
    // Published as "Homepanel.top".
    int homepannelTop = 7;

    // Flat key/value array for putDefaults: every even index is a key and the following element is
    // its value. Adding an odd number of elements shifts every later pair.
    // "nimbusSelectionBackground" appears twice. The second entry, Color(103,57,37), is applied
    // last and replaces selectionBackground. "Button.selectionMarkerColor" still receives
    // selectionBackground directly. Entries built with getDerivedColor name other keys in this
    // table, such as "control", "text" and "ITTaskPane.buttonBaseColor". Renaming a source key
    // therefore changes these derived entries as well. "TaskPaneContainer.backgroundPainter" is
    // given the plain string "nix", not a painter object. The two ToolTip painters are the last
    // two pairs of the array.
    Object[] defs =
    {
     "RootPaneUI", ITRootPaneUI.class.getName(), //$NON-NLS-1$    
     "ButtonUI", ITButtonUI.class.getName(), //$NON-NLS-1$     
     "hiddenContrastType", hiddenStandardContrast, //$NON-NLS-1$
     "isFlat", isFlat, //$NON-NLS-1$
     "hiddenCaptionBehavior", hiddenCaptionBehavior, //$NON-NLS-1$     
     "MainBorderGap", mainBorderGap, //$NON-NLS-1$
     "RootPane.frameBorder", frameBorder,
     "RootPane.plainDialogBorder", dialogBorder,
     "RootPane.informationDialogBorder", dialogBorder,
     "RootPane.errorDialogBorder", dialogBorder,
     "RootPane.colorChooserDialogBorder", dialogBorder,
     "RootPane.fileChooserDialogBorder", dialogBorder,
     "RootPane.questionDialogBorder", dialogBorder,
     "RootPane.warningDialogBorder", dialogBorder,
     "RootPane.titleButtons.Background", (Color) getDerivedColor("ITControl.backgroundLight", 0.0f, 0.f, 0.0f, 0, false),
     "RootPane.titleButtons.Foreground", Color.white,
     "RootPane.baloonTip.Background", Color.black,
     "RootPane.baloonTip.BorderColor", (Color) getDerivedColor("control", 0.0f, 0.f, 0.0f, 0, false), 
     "RootPane.defaultButtonWindowKeyBindings",
     new Object[] {
       "ENTER", "press",
       "released ENTER", "release",
       "ctrl ENTER", "press",
       "ctrl released ENTER", "release",
       },
       "RootPane.borderColor", controlBorderColor,


       //Defaults-Font
     "defaultFont", defaultFont, //$NON-NLS-1$
     
     "igelGrayBase", igelGrayBase,
     "nimbusBase", nimbusBaseColor, //$NON-NLS-1$
     "text", new ColorUIResource(250,250,250), //$NON-NLS-1$
     "nimbusSelectedText", new ColorUIResource(255,255,255), //$NON-NLS-1$
     "textINV", (Color) getDerivedColor("nimbusSelectedText", 0.0f, 0.f, 0.0f, 0, false),
     
     "nimbusSelectionBackground", selectionBackground,  //$NON-NLS-1$ 
     
     
     "disabledListItemForeground", disabledListItemForeground,
     
     //Control
     "control", controlBackgoundColor, //$NON-NLS-1$
     "ITControl.backgroundLight", controlLightBackground, //$NON-NLS-1$
     "ITControl.secondLight", (Color) getDerivedColor("ITTaskPane.buttonBaseColor", 0.0f, 0.0f, 0.18f, 0, false),     
       
     //aktiver Fenster-Titel
     "activeCaption", controlLightBackground,
     "activeCaptionText", new ColorUIResource(250,250,250),

     //inaktiver Fenster-Titel
     "inactiveCaption", controlLightBackground,
     "inactiveCaptionText", new ColorUIResource(250,250,250),

     "activeDialogCaption.background", controlLightBackground,
     "activeDialogCaption.foreground", new ColorUIResource(250,250,250),
     
     //ComboBox
     "ComboBox:\"ComboBox.listRenderer\".background", (Color) getDerivedColor("control", 0.0f, 0.f, 0.0f, 0, false),
     "ComboBox.background", (Color) getDerivedColor("control", 0.0f, 0.f, 0.0f, 0, false),        
     "List.background", (Color) getDerivedColor("control", 0.0f, 0.f, 0.0f, 0, false),
     "PasswordField.background", (Color) getDerivedColor("control", 0.0f, 0.f, 0.0f, 0, false), 
     
     //Rand um Textfelder
     "nimbusFocus", new Color(210, 128, 39),
     "nimbusSelectionBackground", new Color(103, 57, 37),
     
     "ITRoundedBorder.contentColor", igelGrayBase,
     "ITRoundedBorder.backgoundColor", igelGrayBase,
     "ITRoundedBorder.borderColor", new ColorUIResource(39, 22, 14),
     "ITRoundedBorder.cornerArc", borderCornerArc,
     "ITRoundedBorder.additionalCornerIns", additionalConrerIns,
     "ITContentPanel.border",BorderFactory.createEmptyBorder(),
     
     
     "ITBorderPanelUI", "de.zalrono.lnf.ITBorderPanelUI",
     
     "ITTaskPane.background", new ColorUIResource(74,41,26),
     "ITTaskPane.buttonBaseColor", new ColorUIResource(73,41,26),
     "ITTaskPane.textColor", new ColorUIResource(250,250,250),
     "ITTaskPane.standardTextColor", (Color) getDerivedColor("text", 0.0f, 0.f, 0.0f, 0, true),    
     "ITTaskPane.shadowColor", (Color) getDerivedColor("ITTaskPane.background", 0.0f, 0.f, 0.0f, 0, false),     

     "ITOutlookBar.buttonFont", new ITDerivedFont("Button.font", 1.2f, true, false),
     "ITOutlookBar.buttonBackground", (Color) getDerivedColor("igelGrayBase", 0.0f, 0.0f, 0.0f, 0, true),
     "ITOutlookBar.buttonForeground", lightTextColor,
     "ITOutlookBar.buttonNavBorderColor", controlDarkForeground,
     "ITOutlookBar.borderColor", new ColorUIResource(78, 44, 27),
     
     "ITOutlookBar.border", new ITLazyPainter("de.zalrono.lnf.ITRoundedBorder",
         ITPainterState.BACKGROUND_DISABLED,
     new Insets(8, 1, 8, 1), null, false),
     
     //Button Defaults
     "Button.foreground",  darkForegroundColor,
     "Button.textForeground",  new ColorUIResource(255,255,255),
     "Button[Default+Pressed].textForeground",  lightTextColor,
     "Button.background",  buttonBackgroundColor,
     "Button.backgroundDefault",  buttonDefaultBackgroundColor,
     "Button.borderColor", new ColorUIResource(44, 24, 16),
     "Button.selectionMarkerColor", selectionBackground,
     "Button.cornerArc", buttonCornerArc,
     
     
     "Buttonpanel.opaque", buttonpanelOpaque,
     "Buttonpanel.top", buttonpanelTop,
     "Buttonpanel.addGap", buttonpanelOpaque,
     "Homepanel.top", homepannelTop,
     
     
     "InternalFrame.titleFont",  new ITDerivedFont("defaultFont", 1.25f, true, false),
     
     
     "List[Selected].textForeground", (Color) getDerivedColor("text", 0.0f, 0.f, 0.0f, 0, false),

     //Konfiguration der Split Pane
     "SplitPane.contentMargins", new InsetsUIResource(0, 0, 0, 0),    
     //diese Zeile setzen den gesamten Hintergrund
     "SplitPane:SplitPaneDivider[Enabled].backgroundPainter", new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",
         ITPainterState.BACKGROUND_DISABLED, new Insets(3, 0, 3, 0), new Dimension(68, 10), false),     
       
     "SplitPane:SplitPaneDivider[Focused].backgroundPainter", new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",
         ITPainterState.BACKGROUND_DISABLED, new Insets(3, 0, 3, 0), new Dimension(68, 10), false),     

     "SplitPane:SplitPaneDivider[Enabled].foregroundPainter", new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",
         ITPainterState.FOREGROUND_ENABLED, new Insets(0, 24, 0, 24), new Dimension(68, 8), true),     
     
     //Vertical Variante
     "SplitPane:SplitPaneDivider[Enabled+Vertical].foregroundPainter", new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",
     ITPainterState.FOREGROUND_ENABLED_VERTICAL, new Insets(5, 0, 5, 0), new Dimension(8, 38), true),     
     
     "Splitpane.opaque", buttonpanelOpaque,

     //Selektierter Eintrag in der Tabelle      
     "Table[Enabled+Selected].textForeground", (Color) getDerivedColor("nimbusSelectedText", 0.0f, 0.f, 0.0f, 0, false),
     "Table.alternateRowColor", (Color) getDerivedColor("control", 0.0f, 0.f, 0.0f, 0, false),
     "Table.background", (Color) getDerivedColor("control", 0.0f, 0.f, 0.0f, 0, false),
        
     "TaskPane.foreground", new ColorUIResource(255,255,255),        
     "TaskPane.titleForeground", new ColorUIResource(103,255,57),  
     "TaskPane.font", defaultFont,      
     "TaskPaneContainer.background", controlBackgoundColor,
     "TaskPaneContainer.backgroundPainter", "nix",
     
     //Text Field Hintergrund
     "TextField.editableBackground", controlEditableBackground,
     "TextField.notEditableBackground", controlBackgoundColor,
     "TextField[Enabled].backgroundPainter", 
     new ITLazyPainter("de.zalrono.lnf.ITTextFieldPainter", ITPainterState.BACKGROUND_ENABLED, 
     new Insets(5, 5, 5, 5), new Dimension(122, 24), false),
     "TextField.background", (Color) getDerivedColor("TextField.editableBackground", 0.0f, 0.f, 0.0f, 0, false),
     "TextField[Selected].background", (Color) getDerivedColor("TextField.editableBackground", 0.0f, 0.f, 0.0f, 0, false),
     "TextField.editableBackgroundRC", (Color) getDerivedColor("TextField.editableBackground", 0.0f, 0.f, 0.0f, 0, false),
     "TextField.notEditableBackgroundRC", (Color) getDerivedColor("TextField.notEditableBackground", 0.0f, 0.f, 0.0f, 0, false),
     
         
     "TextField.Background.FailColor", new Color(149,28,31),     
     "TextField.Background.SuccessColor", new Color(30,120,30),     
     
     
     "TextField.Foreground4Worker.SuccessColor", new Color(55,220,55),    
     "TextField.Foreground4Worker.FailColor", new Color(232,32,36),         
     
     //Formatted Text Field Hintergrund (wie normale Textfelder)
     "FormattedTextField.editableBackground", controlEditableBackground,
     "FormattedTextField.notEditableBackground", controlBackgoundColor,
     "FormattedTextField[Enabled].backgroundPainter", 
     new ITLazyPainter("de.zalrono.lnf.ITFormattedTextFieldPainter", ITPainterState.BACKGROUND_ENABLED, 
     new Insets(0, 0, 0, 0), new Dimension(122, 24), false),
     
     
     "TextArea.background", (Color) getDerivedColor("TextField.editableBackground", 0.0f, 0.f, 0.0f, 0, false),
     
     
     "EditorPane.background", (Color) getDerivedColor("TextField.editableBackground", 0.0f, 0.f, 0.0f, 0, false),

     "Spinner:Panel:\"Spinner.formattedTextField\"[Disabled].backgroundPainter", 
     new ITLazyPainter("de.zalrono.lnf.ITFormattedTextFieldPainter", ITPainterState.BACKGROUND_ENABLED, 
     new Insets(5, 0, 5, 0), new Dimension(8, 38), false),     
     
     "Spinner:Panel:\"Spinner.formattedTextField\"[Enabled].backgroundPainter", 
     new ITLazyPainter("de.zalrono.lnf.ITFormattedTextFieldPainter", ITPainterState.FOREGROUND_ENABLED, 
     new Insets(5, 0, 5, 0), new Dimension(8, 38), false),     
     
     
     "Spinner:Panel:\"Spinner.formattedTextField\"[Selected].backgroundPainter",  
     new ITLazyPainter("de.zalrono.lnf.ITFormattedTextFieldPainter", ITPainterState.FOREGROUND_ENABLED, 
     new Insets(5, 0, 5, 0), new Dimension(8, 38), false),     
     
     "Spinner:Panel:\"Spinner.formattedTextField\"[Focused].backgroundPainter",  
     new ITLazyPainter("de.zalrono.lnf.ITFormattedTextFieldPainter", ITPainterState.FOREGROUND_ENABLED, 
     new Insets(5, 0, 5, 0), new Dimension(8, 38), false),     
     
     
     
     
     "Tree.background", controlBackgoundColor,
     "Tree.selectionForeground", (Color) getDerivedColor("nimbusSelectedText", 0.0f, 0.f, 0.0f, 0, false),
     "Tree:TreeCell[Enabled+Selected].textForeground", (Color) getDerivedColor("nimbusSelectedText", 0.0f, 0.f, 0.0f, 0, false),
     "Tree:TreeCell[Focused+Selected].textForeground", (Color) getDerivedColor("nimbusSelectedText", 0.0f, 0.f, 0.0f, 0, false),
     "Tree[Enabled].collapsedIconPainter",  new ITLazyPainter("de.zalrono.lnf.ITTreePainter",
         ITPainterState.COLLAPSEDICON_ENABLED, 
     new Insets(5, 5, 5, 5), new Dimension(18, 7), false),
     "Tree[Enabled+Selected].collapsedIconPainter",  new ITLazyPainter("de.zalrono.lnf.ITTreePainter",
     ITPainterState.COLLAPSEDICON_ENABLED_SELECTED, 
     new Insets(5, 5, 5, 5), new Dimension(18, 7), false),
     "Tree[Enabled].expandedIconPainter",  new ITLazyPainter("de.zalrono.lnf.ITTreePainter",
     ITPainterState.EXPANDEDICON_ENABLED, 
     new Insets(5, 5, 5, 5), new Dimension(18, 7), false),
     "Tree[Enabled+Selected].expandedIconPainter",  new ITLazyPainter("de.zalrono.lnf.ITTreePainter",
     ITPainterState.EXPANDEDICON_ENABLED_SELECTED, 
     new Insets(5, 5, 5, 5), new Dimension(18, 7), false),
     "Tree.closedIcon",  LookAndFeel.makeIcon(IgelLookAndFeel.class, "images/folder_closed.png"),
     "Tree.openIcon", LookAndFeel.makeIcon(IgelLookAndFeel.class, "images/folder_open.png"),
     "Tree.leafIcon", LookAndFeel.makeIcon(IgelLookAndFeel.class, "images/leaf_active.png"),
     "Tree.iconSelectedColor", controlDarkForeground,
     "Tree.iconDeselectedColor", controlDarkForeground,
     
     
     "ScrollBar.maximumThumbSize", new DimensionUIResource(4000, 4000),
     
     //ToolTip-Painter als Schluessel/Wert-Paare in der Liste
     "ToolTip[Enabled].backgroundPainter",
      new ITLazyPainter("de.zalrono.lnf.ITToolTipPainter",ITPainterState.BACKGROUND_DISABLED, 
            new Insets(1, 1, 1, 1), new Dimension(10, 10), false),
     "ToolTip[Disabled].backgroundPainter",
      new ITLazyPainter("de.zalrono.lnf.ITToolTipPainter",ITPainterState.BACKGROUND_DISABLED, 
            new Insets(1, 1, 1, 1), new Dimension(10, 10), false)
    };


    // Applies the pairs in order on top of the parent defaults, including the ToolTip painters.
    d.putDefaults(defs);
    // Returns the parent's table object itself, now holding the resource bundle and every pair
    // from defs.
    return d;
  }

}
