/*
 * Builds a dark skin for the Igel look and feel. Creating an instance may switch Swing frames and
 * dialogs to decorations drawn by the look and feel, and getDefaults lays dark colours, fonts,
 * borders and painters over the defaults that the superclass returns. The constructor reads one
 * system property and changes static JFrame and JDialog settings, so only windows created
 * afterwards are affected. getDefaults starts from super.getDefaults(), adds a resource bundle,
 * fits the default font to the desktop menu-font height, then installs one key/value array with
 * putDefaults. Many entries are built by getDerivedColor from another key's name, so those keys
 * depend on each other by name.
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
 * The name, ID and description identify the skin. Returning true from getSupportsWindowDecorations
 * is what lets the decoration flags set in the constructor show.
 */
public class IgelLnF_Skin_CC_FULLBLACK extends IgelLookAndFeel
{
    /**
     * Constructor
     */
    public IgelLnF_Skin_CC_FULLBLACK()
    {
        // The superclass constructor runs first, so the decoration flags below are set only after
        // the base look and feel exists.
        super();

        // Should we use the standard decoration for dialogs and fames? 
        boolean systemLnFDecoration = false;
        
        // System.getProperty can throw a SecurityException when a security manager forbids reading
        // properties; the empty catch then leaves the flag false, which selects the decorations
        // drawn by the look and feel.
        try
        {
            // Boolean.parseBoolean gives true only for "true" in any letter case; an unset
            // property (null), "yes" or "1" all give false. For example
            // -Digel.systemLaFDecoration=TRUE keeps the native window decorations.
            systemLnFDecoration = Boolean.parseBoolean(System.getProperty("igel.systemLaFDecoration"));
        }
        catch (Exception e)
        {
            // Do nothing
        }
        
        // Without the property, or with any value other than "true", frames and dialogs get
        // decorations drawn by the look and feel.
        if (!systemLnFDecoration)
        {
            // These are static, JVM-wide settings that apply only to frames and dialogs
            // constructed after this call, and Swing honours them only while the current look and
            // feel supports window decorations, as this class reports in
            // getSupportsWindowDecorations.
            JFrame.setDefaultLookAndFeelDecorated(true);
            // Dialogs need their own flag; setting the JFrame flag alone leaves JDialog windows
            // with native borders.
            JDialog.setDefaultLookAndFeelDecorated(true);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName()
    {
        // The reported name differs from both the class name and the description; only getName and
        // getDescription mark this as the dark variant.
        return "FC_dark";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getID()
    {
        // The ID does not name the dark skin, so it alone cannot tell this skin apart from others
        // that return the same value.
        return "Igel";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDescription()
    {
        return "Igel FC - dark";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean getSupportsWindowDecorations()
    {
        // With false here, Swing ignores setDefaultLookAndFeelDecorated, and frames would keep
        // native decorations even though the constructor asked for decorated ones.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UIDefaults getDefaults()
    {
        // Each call builds a fresh set of values over the superclass defaults. The font is
        // adjusted before the defs array is built, because that array stores the adjusted font
        // under "defaultFont" and "TaskPane.font". Nothing is written into d until putDefaults
        // runs near the end, so entries in defs that refer to other keys by name are not applied
        // in the middle of the build.
        UIDefaults d = super.getDefaults();
        // addResourceBundle adds the bundle's base name to the list that UIDefaults searches for
        // localized values, so localized keys looked up through d resolve against
        // de.zalrono.lnf.resources.
        d.addResourceBundle("de.zalrono.lnf.resources");
        // This base font comes from the superclass defaults. It is the starting point for the size
        // change below and is written back, possibly resized, under "defaultFont" and
        // "TaskPane.font".
        Font defaultFont = d.getFont("defaultFont");
        // The desktop property "win.menu.font.height" is provided by the Windows toolkit; on other
        // platforms the toolkit usually returns null, and the font keeps its size.
        Object titleHeight = Toolkit.getDefaultToolkit().getDesktopProperty("win.menu.font.height");

        // The instanceof test also rejects null, so a missing desktop property skips the resize
        // without a separate null check.
        if (titleHeight instanceof Number)
        {
            // deriveFont(float) changes only the size and keeps family and style; a reported
            // height of 12 gives the same face at 12. The FontUIResource wrapper marks the font as
            // coming from the look and feel, so Swing replaces it when the look and feel is
            // switched.
            defaultFont = new FontUIResource(defaultFont.deriveFont(((Number) titleHeight).floatValue()));
        }

        // Allgemeine Definitionen
        Boolean hiddenStandardContrast     = false;
        // These flags are stored under key names that do not always match the variable names:
        // hiddenStandardContrast goes under "hiddenContrastType", mainBorderGap under
        // "MainBorderGap", iconSetPrefixs under "IconSetPrefixes" and replaceBevelBar under
        // "RootPane.replaceBevelBar".
        Boolean isFlat                     = true;
        Boolean is5LNF                     = true;
        // A plain string stored under "hiddenCaptionBehavior"; its meaning lies with the code that
        // reads that key.
        String  hiddenCaptionBehavior      = "color";
        // This is a plain Insets of 5 on each side rather than an InsetsUIResource, so Swing does
        // not mark it as a look-and-feel value.
        Insets  mainBorderGap              = new Insets(5, 5, 5, 5);
        // Stored under "RootPane.replaceBevelBar", next to the other root pane entries.
        Boolean replaceBevelBar            = true;
                 
        // The prefixes keep their insertion order, "5default-" then "555-", in the Vector stored
        // under "IconSetPrefixes". A new Vector is built on every call, so the defaults from one
        // call never share this list with another.
        Vector<String> iconSetPrefixs = new Vector<>();
        iconSetPrefixs.add("5default-");
        iconSetPrefixs.add("555-");
        
        // The toolbar and menu icon settings are separate string keys, "ToolBarButtonBehaviour"
        // and "MenuIconBehaviour", and here they hold opposite values.
        String toolBarButtonBehaviour  = "white";
        String menuIconBehaviour       = "black";

        // Farbdefinitionen basierend auf der Dunkelvariante
        ColorUIResource nimbusBaseColor          = new ColorUIResource(  0,   0,   0);
        // Used twice in defs: for the first "nimbusSelectionBackground" entry and for
        // "Button.selectionMarkerColor". A later "nimbusSelectionBackground" entry of (72, 72, 72)
        // replaces the first, so only the button selection marker shows (44, 44, 46).
        ColorUIResource selectionBackground      = new ColorUIResource( 44,  44,  46);
        // A fully opaque white (alpha 255), the same colour as ColorUIResource(255, 255, 255). It
        // is stored under "ITOutlookBar.buttonForeground" and
        // "Button[Default+Pressed].textForeground".
        ColorUIResource lightTextColor           = new ColorUIResource(new Color(255, 255, 255, 255));
        // Near-white grey (250, 250, 250) under "disabledListItemForeground", the same value used
        // for "text" and the caption text colours.
        ColorUIResource disabledListItemForeground = new ColorUIResource(250, 250, 250);
        ColorUIResource Ocn_LowerColor           = new ColorUIResource(new Color(255, 225, 58, 255));
        // A mid grey stored under "Button.foreground", while button text is set separately to
        // white under "Button.textForeground".
        ColorUIResource darkForegroundColor      = new ColorUIResource(116, 116, 116);
        // Stored under "igelGrayBase" and used for both the content and background colours of
        // ITRoundedBorder. "ITOutlookBar.buttonBackground" is derived from the "igelGrayBase" key
        // by name.
        ColorUIResource igelGrayBase             = new ColorUIResource( 35,  35,  35);
        // Both button backgrounds are pure black, the same as nimbusBaseColor; "Button.background"
        // and "Button.backgroundDefault" can be changed apart here.
        ColorUIResource buttonBackgroundColor    = new ColorUIResource(  0,   0,   0);
        ColorUIResource buttonDefaultBackgroundColor = new ColorUIResource(  0,   0,   0);
        // Stored under "control" and reused for "TaskPaneContainer.background",
        // "TextField.notEditableBackground", "FormattedTextField.notEditableBackground" and
        // "Tree.background". Several list, combo box and table entries are derived from the
        // "control" key by name.
        ColorUIResource controlBackgroundColor   = new ColorUIResource( 26,  26,  26);
        // The editable field background, set for both TextField and FormattedTextField.
        // "TextField.editableBackground" is also the named source for the derived text area,
        // editor pane, password field and combo box backgrounds.
        ColorUIResource controlEditableBackground= new ColorUIResource( 33,  33,  33);
        // Used for "ITOutlookBar.buttonNavBorderColor" and for both tree icon colours, so selected
        // and deselected tree icons look the same.
        ColorUIResource controlDarkForeground    = new ColorUIResource( 74,  74,  74);
        // Unlike its neighbours this is a plain Color, not a ColorUIResource. It fills
        // "ITControl.backgroundLight" and every caption background key, so active and inactive
        // captions share one colour.
        Color           controlLightBackground   =       new Color( 20,  20,  20);
        // Stored under "RootPane.borderColor".
        ColorUIResource controlBorderColor       = new ColorUIResource( 72,  72,  72);
        
        // Built from a class name rather than a ready border instance. This value backs
        // "RootPane.frameBorder" only.
        Object frameBorder              = new ITLazyValue("de.zalrono.lnf.ITFrameBorder");
        // This single object is shared by all seven dialog border keys, so changing it changes the
        // border of every dialog type together.
        Object dialogBorder             = new ITLazyValue("de.zalrono.lnf.ITFrameBorder");

        // Definiert alle nötigen Abstände
        int  borderCornerArc       = 2;
        // Stored as "Button.cornerArc"; rounded borders use a separate arc of 2 under
        // "ITRoundedBorder.cornerArc".
        int  buttonCornerArc       = 14;
        // Written under "ITRoundedBorder.additionalCornerIns", next to the border corner arc.
        int  additionalConrerIns   = 5;
        // This one flag fills three keys: "Buttonpanel.opaque", "Buttonpanel.addGap" and
        // "Splitpane.opaque". Changing it changes all three.
        Boolean buttonpanelOpaque  = true;
        // Written as "Buttonpanel.top"; "Homepanel.top" takes its own value from the next line.
        int  buttonpanelTop        = 3;
        // Stored as "Homepanel.top".
        int  homepannelTop         = 7;

        // @formatter:off
        Object[] defs = { "RootPaneUI", ITRootPaneUI.class.getName(),
                          "ButtonUI", ITButtonUI.class.getName(),
                          
                          // Allgemeine Definitionen
                          "hiddenContrastType", hiddenStandardContrast,
                          "isFlat", isFlat,
                          "is5LNF", is5LNF,
                          "hiddenCaptionBehavior", hiddenCaptionBehavior,
                          "MainBorderGap", mainBorderGap, 
                          "IconSetPrefixes", iconSetPrefixs,
                          "ToolBarButtonBehaviour", toolBarButtonBehaviour,
                          "MenuIconBehaviour", menuIconBehaviour, 

                          // RootPane und ihre Dialogboxen
                          "RootPane.frameBorder",                  frameBorder,
                          "RootPane.plainDialogBorder",            dialogBorder,
                          "RootPane.informationDialogBorder",      dialogBorder,
                          "RootPane.errorDialogBorder",            dialogBorder,
                          "RootPane.colorChooserDialogBorder",     dialogBorder,
                          "RootPane.fileChooserDialogBorder",      dialogBorder,
                          "RootPane.questionDialogBorder",         dialogBorder,
                          "RootPane.warningDialogBorder",          dialogBorder,
                          "RootPane.titleButtons.Background",      getDerivedColor("ITControl.backgroundLight", 0f, 0f, 0f, 0, false),
                          "RootPane.titleButtons.Foreground",      Color.white,
                          "RootPane.baloonTip.Background",         new ColorUIResource(55, 55, 55),
                          "RootPane.baloonTip.BorderColor",        getDerivedColor("control", 0f, 0f, 0f, 0, false),
                          "RootPane.replaceBevelBar",              replaceBevelBar,

                          // Standard Komponenten Farben
                          "LinkAndShadowColor.red",                new Color(223, 0, 0),
                          "LinkAndShadowColor.green",              new Color(53, 165, 53),
                          "LinkAndShadowColor.blue",               new Color(79, 144, 216),
                          "Chart.BackgroundColor",                 getDerivedColor("Table.alternateRowColor", 0.2f, 0.2f, 0.2f, 0, false),
                          "Chart.LineColor",                       getDerivedColor("LinkAndShadowColor.green", -0.2f, -0.2f, -0.2f, 0, false),

                          "RootPane.defaultButtonWindowKeyBindings", new Object[] { "ENTER",          "press", 
                                                                                    "released ENTER", "release", 
                                                                                    "ctrl ENTER",     "press",
                                                                                    "ctrl released ENTER", "release" },
                          "RootPane.borderColor", controlBorderColor,

                          // Font und Farben
                          "defaultFont",                           defaultFont,
                          "igelGrayBase",                          igelGrayBase,
                          "nimbusBase",                            nimbusBaseColor,
                          "text",                                  new ColorUIResource(250, 250, 250),
                          "nimbusSelectedText",                    new ColorUIResource(255, 255, 255),
                          "textINV",                               getDerivedColor("nimbusSelectedText", 0f, 0f, 0f, 0, false),
                          "nimbusSelectionBackground",             selectionBackground,
                          "disabledListItemForeground",            disabledListItemForeground,
                          "control",                               controlBackgroundColor,
                          "ITControl.backgroundLight",             controlLightBackground,
                          
                          "ITControl.secondLight",                 getDerivedColor("ITTaskPane.buttonBaseColor", 0f, 0f, 0.18f, 0, false),
                          
                          // Window Elements
                          "activeCaption",                         controlLightBackground,
                          "activeCaptionText",                     new ColorUIResource(250, 250, 250),
                          "inactiveCaption",                       controlLightBackground,
                          "inactiveCaptionText",                   new ColorUIResource(250, 250, 250),
                          "activeDialogCaption.background",        controlLightBackground,
                          "activeDialogCaption.foreground",        new ColorUIResource(250, 250, 250),
           
                          "ComboBox:\"ComboBox.listRenderer\".background", getDerivedColor("control", 0f, 0f, 0f, 0, false),
                          
                          "ComboBox.background",                   getDerivedColor("TextField.editableBackground", -0.8f, -0.8f, -0.8f, 0, false),
                          "List.background",                       getDerivedColor("control", 0f, 0f, 0f, 0, false),
                          "PasswordField.background",              getDerivedColor("TextField.editableBackground", 0f, 0f, 0f, 0, false),

                          "nimbusFocus",                           new Color(210, 117, 22),
                          "nimbusSelectionBackground",             new Color(72, 72, 72),
                          
                          // Rounded Borders
                          "ITRoundedBorder.contentColor",     igelGrayBase, 
                          "ITRoundedBorder.backgoundColor",   igelGrayBase,
                          "ITRoundedBorder.borderColor",      new ColorUIResource(56, 56, 56),
                          "ITRoundedBorder.cornerArc",        borderCornerArc,
                          "ITRoundedBorder.additionalCornerIns", additionalConrerIns,
                          
                          // Content Panel
                          "ITContentPanel.border",            BorderFactory.createEmptyBorder(),
                          "ITBorderPanelUI",                  "de.zalrono.lnf.ITBorderPanelUI",
                          
                           // TaskPane
                          "ITTaskPane.background",        new ColorUIResource( 52, 52, 52),          
                          "ITTaskPane.buttonBaseColor",   new ColorUIResource( 13, 13, 13),
                          "ITTaskPane.textColor",         new ColorUIResource(250, 250, 250),
                          "ITTaskPane.standardTextColor", getDerivedColor("text", 0f, 0f, 0f, 0, true),
                          "ITTaskPane.shadowColor",       getDerivedColor("ITTaskPane.background", 0f, 0f, 0f, 0, false),
                          "ITTaskPane.headingColor",      Color.white,

                          // Outlook Bar
                          "ITOutlookBar.buttonFont",                  new ITDerivedFont("Button.font", 1.2f, true, false),
                          "ITOutlookBar.buttonBackground",            getDerivedColor("igelGrayBase", 0f, 0f, 0f, 0, true),
                          "ITOutlookBar.buttonForeground",            lightTextColor,
                          "ITOutlookBar.buttonNavBorderColor",        controlDarkForeground,
                          "ITOutlookBar.borderColor",                 new ColorUIResource(56, 56, 56),
                          "ITOutlookBar.border",                    new ITLazyPainter("de.zalrono.lnf.ITRoundedBorder", ITPainterState.BACKGROUND_DISABLED,
                                                                                      new Insets(8, 1, 8, 1), null, false),

                          // Buttons
                          "Button.foreground",               darkForegroundColor,
                          "Button.textForeground",           new ColorUIResource(255, 255, 255),
                          "Button[Default+Pressed].textForeground", lightTextColor,
                          "Button.background",               buttonBackgroundColor,
                          "Button.backgroundDefault",        buttonDefaultBackgroundColor,
                          "Button.borderColor",              new ColorUIResource(79, 79, 79),
                          "Button.selectionMarkerColor",     selectionBackground,
                          "Button.cornerArc",                buttonCornerArc,
                                                                    
                          // Panels in Buttons und Toolbar
                          "Buttonpanel.opaque",              buttonpanelOpaque,
                          "Buttonpanel.top",                 buttonpanelTop,
                          "Buttonpanel.addGap",              buttonpanelOpaque,
                          "Homepanel.top",                   homepannelTop,
                          
                          // InternalFrame
                          "InternalFrame.titleFont",         new ITDerivedFont("defaultFont", 1.25f, true, false),
                          
                          // List
                          "List[Selected].textForeground",   getDerivedColor("text", 0f, 0f, 0f, 0, false),
                          
                          // SplitPane
                          "SplitPane.contentMargins",        new InsetsUIResource(0, 0, 0, 0),
                          "SplitPane:SplitPaneDivider[Enabled].backgroundPainter",
                                                             new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter", ITPainterState.BACKGROUND_DISABLED,
                                                                                new Insets(3, 0, 3, 0), new Dimension(68, 10), false),
                          "SplitPane:SplitPaneDivider[Focused].backgroundPainter",
                                                             new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter", ITPainterState.BACKGROUND_DISABLED,
                                                                                new Insets(3, 0, 3, 0), new Dimension(68, 10), false),
                          "SplitPane:SplitPaneDivider[Enabled].foregroundPainter",
                                                             new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter", ITPainterState.FOREGROUND_ENABLED,
                                                                                new Insets(0, 24, 0, 24), new Dimension(68, 8), true),
                          "SplitPane:SplitPaneDivider[Enabled+Vertical].foregroundPainter",
                                                             new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter", ITPainterState.FOREGROUND_ENABLED_VERTICAL,
                                                                                new Insets(5, 0, 5, 0), new Dimension(8, 38), true),
                                                                                
                          "Splitpane.opaque",                buttonpanelOpaque,
                          
                          // Table
                          "Table[Enabled+Selected].textForeground",      getDerivedColor("nimbusSelectedText", 0f, 0f, 0f, 0, false), 
                          "Table.alternateRowColor",                     getDerivedColor("control", 0.2f, 0.2f, 0.2f, 0, false),
                          "Table.background",                            getDerivedColor("control", 0f, 0f, 0f, 0, true),
                          "Table:\"Table.cellRenderer\".background",     getDerivedColor("control", 0f, 0f, 0f, 0, true),

                          // ITTaskPane
                          "TaskPane.foreground",                         new ColorUIResource(255, 255, 255),
                          "TaskPane.titleForeground",                    new ColorUIResource(103, 255, 57),
                          "TaskPane.font",                               defaultFont,
                          
                          // TaskPanecontainer
                          "TaskPaneContainer.background",                controlBackgroundColor,
                          "ITTaskPane.arrowColor",                       getDerivedColor("TaskPane.foreground", 0f, 0f, 0f, 0, true),
                          "TaskPaneContainer.backgroundPainter",         "nix",
                          
                          // TextField
                          "TextField.editableBackground",            controlEditableBackground,
                          "TextField.notEditableBackground",         controlBackgroundColor,
                          "TextField[Enabled].backgroundPainter",    new ITLazyPainter("de.zalrono.lnf.ITTextFieldPainter", ITPainterState.BACKGROUND_ENABLED,
                                                                                       new Insets(5, 5, 5, 5), new Dimension(122, 24), false),

                          "TextField.background",                       getDerivedColor("TextField.editableBackground", 0f, 0f, 0f, 0, false),
                          "TextField[Selected].background",             getDerivedColor("TextField.editableBackground", 0f, 0f, 0f, 0, false),
                          "TextField.editableBackgroundRC",             getDerivedColor("TextField.editableBackground", 0f, 0f, 0f, 0, false),
                          "TextField.notEditableBackgroundRC",          getDerivedColor("TextField.notEditableBackground", 0f, 0f, 0f, 0, false),

                          // TextField für worker
                          "TextField.Background.FailColor",             new Color(149, 28, 31),
                          "TextField.Background.SuccessColor",          new Color(30, 120, 30),
                          "TextField.Foreground4Worker.SuccessColor",   new Color(30, 120, 30),
                          "TextField.Foreground4Worker.FailColor",      new Color(200, 28, 31),
                          
                          // FormattedTextField
                          "FormattedTextField.editableBackground",           controlEditableBackground,
                          "FormattedTextField.notEditableBackground",        controlBackgroundColor,
                          "FormattedTextField[Enabled].backgroundPainter",   new ITLazyPainter("de.zalrono.lnf.ITFormattedTextFieldPainter", ITPainterState.BACKGROUND_ENABLED,
                                                                                                new Insets(0, 0, 0, 0), new Dimension(122, 24), false), 

                          // TextArea
                          "TextArea.background",             getDerivedColor("TextField.editableBackground", 0f, 0f, 0f, 0, false),

                          // EditorPane
                          "EditorPane.background",           getDerivedColor("TextField.editableBackground", 0f, 0f, 0f, 0, false),
                                                             
                          // Spinner
                          "Spinner:Panel:\"Spinner.formattedTextField\"[Disabled].backgroundPainter",
                                                            new ITComboboxTextfieldPainter(20),
                          
                          "Spinner:Panel:\"Spinner.formattedTextField\"[Enabled].backgroundPainter",
                                                            new ITComboboxTextfieldPainter(10),
                          
                          "Spinner:Panel:\"Spinner.formattedTextField\"[Selected].backgroundPainter",
                                                            new ITComboboxTextfieldPainter(10),
                          
                          "Spinner:Panel:\"Spinner.formattedTextField\"[Focused].backgroundPainter",
                                                            new ITComboboxTextfieldPainter(90),
                          
                          // Tree
                          "Tree.background",                 controlBackgroundColor,
                          "Tree.selectionForeground",        getDerivedColor("nimbusSelectedText", 0f, 0f, 0f, 0, false),
                          "Tree:TreeCell[Enabled+Selected].textForeground", getDerivedColor("nimbusSelectedText", 0f, 0f, 0f, 0, false),
                          "Tree:TreeCell[Focused+Selected].textForeground", getDerivedColor("nimbusSelectedText", 0f, 0f, 0f, 0, false),
                          "Tree[Enabled].collapsedIconPainter",
                                                   new ITLazyPainter("de.zalrono.lnf.ITTreePainter", ITPainterState.COLLAPSEDICON_ENABLED,
                                                                       new Insets(5, 5, 5, 5), new Dimension(18, 7), false),
                          "Tree[Enabled+Selected].collapsedIconPainter", 
                                                   new ITLazyPainter("de.zalrono.lnf.ITTreePainter", ITPainterState.COLLAPSEDICON_ENABLED_SELECTED,
                                                                       new Insets(5, 5, 5, 5), new Dimension(18, 7), false),
                          "Tree[Enabled].expandedIconPainter",
                                                   new ITLazyPainter("de.zalrono.lnf.ITTreePainter", ITPainterState.EXPANDEDICON_ENABLED,
                                                                       new Insets(5, 5, 5, 5), new Dimension(18, 7), false),
                          "Tree[Enabled+Selected].expandedIconPainter",
                                                   new ITLazyPainter("de.zalrono.lnf.ITTreePainter", ITPainterState.EXPANDEDICON_ENABLED_SELECTED,
                                                                       new Insets(5, 5, 5, 5), new Dimension(18, 7), false),

                          "Tree.closedIcon",       LookAndFeel.makeIcon(IgelLookAndFeel.class, "images/folder_closed.png"),
                          "Tree.openIcon",         LookAndFeel.makeIcon(IgelLookAndFeel.class, "images/folder_open.png"),
                          "Tree.leafIcon",         LookAndFeel.makeIcon(IgelLookAndFeel.class, "images/leaf_active.png"),
                          "Tree.iconSelectedColor",controlDarkForeground,
                          "Tree.iconDeselectedColor",controlDarkForeground,

                          
                          // ScrollBar
                          "ScrollBar.maximumThumbSize",      new DimensionUIResource(4000,4000),

                          // Combobox                                         
                          "ComboBox:\"ComboBox.textField\"[Selected].backgroundPainter", new ITComboboxTextfieldPainter(90),
                          "ComboBox:\"ComboBox.textField\"[Enabled].backgroundPainter", new ITComboboxTextfieldPainter(10),
                          "ComboBox:\"ComboBox.textField\"[Disabled].backgroundPainter", new ITComboboxTextfieldPainter(20),

                          // Tooltip
                          "info",  new Color(70, 70, 70),
                          "ToolTip[Enabled].backgroundPainter", new ITLazyPainter("de.zalrono.lnf.ITToolTipPainter", 
                                                                                  ITPainterState.BACKGROUND_ENABLED,
                                                                                 new Insets(1, 1, 1, 1), new Dimension(10, 10), false),
                          "ToolTip[Disabled].backgroundPainter", new ITLazyPainter("de.zalrono.lnf.ITToolTipPainter", 
                                                                                 ITPainterState.BACKGROUND_DISABLED,
                                                                                 new Insets(1, 1, 1, 1), new Dimension(10, 10), false),

                          // Kalendersettings:
                          "IT.Calender.LabelColor",       getDerivedColor("info", 0f, 0f, 0f, 0, false),
                          "IT.Calender.BackgroundColor",  Color.white
       };
        // @formatter:on

        d.putDefaults(defs);
        // putDefaults reads defs as alternating key and value, in order. Dropping a value shifts
        // every later pair, and when a key appears twice, as "nimbusSelectionBackground" does, the
        // later value wins. "RootPaneUI" and "ButtonUI" map to class names that UIDefaults.getUI
        // uses to create the UI delegates. LookAndFeel.makeIcon loads the tree icons relative to
        // IgelLookAndFeel, that is from de/zalrono/lnf/images. The defaultButtonWindowKeyBindings
        // array pairs keystrokes with actions, so plain and ctrl ENTER both press and release the
        // default button.
        return d;
    }
}
