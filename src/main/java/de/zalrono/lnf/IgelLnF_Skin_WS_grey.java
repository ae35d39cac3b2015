/*
 * Defines a grey Swing look and feel that builds on IgelLookAndFeel. The constructor turns on
 * look-and-feel window decoration for new frames and dialogs unless a system property opts out.
 * getDefaults takes the parent's UIDefaults table and layers this skin's entries over it. Colors,
 * insets, arc sizes and flags are first held in locals, then packed into one alternating key/value
 * array and written with a single putDefaults call. Many entries refer to other keys by name
 * through getDerivedColor, ITDerivedFont or lazy painters, so renaming a key also means updating
 * every entry that names it.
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

public class IgelLnF_Skin_WS_grey extends IgelLookAndFeel {
	public IgelLnF_Skin_WS_grey() {
		super();
		
		/*
		 * Activate the LookAndFeel decoration if the system does not prohibit it
		 */
		boolean systemLnFDecoration;
		try {
			// Boolean.parseBoolean yields true only for the text "true" in any letter case and
			// false for null, so an unset property leaves decoration on. The catch covers a
			// SecurityException from System.getProperty, which also leaves decoration on.
			systemLnFDecoration = Boolean.parseBoolean(System.getProperty("igel.systemLaFDecoration"));
		} catch (Exception e) {
			systemLnFDecoration = false;
		}
		// These static switches apply to the whole JVM and only to frames and dialogs created
		// afterwards. They only take visible effect because getSupportsWindowDecorations returns
		// true.
		if(!systemLnFDecoration) {
			JFrame.setDefaultLookAndFeelDecorated(true);
			JDialog.setDefaultLookAndFeelDecorated(true);
		}
	}
	
	@Override
	public String getName() {
		return "WS_grey";
	}
	
	/**
	 * The ID "Igel" is shared with the other skin in this package, so getName is what tells the
	 * variants apart.
	 */
	@Override
	public String getID() {
		return "Igel";
	}
	
	@Override
	public String getDescription() {
		return "Igel WS - grey";
	}

	/**
	 * JFrame and JDialog check this when default decoration is on; returning false would keep
	 * native title bars despite the constructor's switch.
	 */
	@Override
	public boolean getSupportsWindowDecorations() {
		return true;
	}
	
	/**
	 * Initialisieren der UIDefaults
	 */
	@Override
	public UIDefaults getDefaults() {
		// Starting from the parent's table keeps every key this method does not set, while pairs
		// below replace parent values under the same key.
		UIDefaults d = super.getDefaults();

		// Registers the bundle base name so that localized lookups on this table also search it.
		d.addResourceBundle("de.zalrono.lnf.resources");
		
		Font defaultFont = d.getFont("defaultFont");
		// Where the toolkit does not supply this desktop property, getDesktopProperty returns
		// null, the instanceof test fails and the parent's defaultFont is kept. For a reported
		// height of 12, the font is derived at 12.0 points with the same family and style.
		Object winFontHeight = Toolkit.getDefaultToolkit().getDesktopProperty("win.menu.font.height");
		if(winFontHeight instanceof Number) {
			// Wrapping in FontUIResource marks the font as supplied by the look and feel, so
			// components replace it on a look-and-feel change instead of keeping it as if the
			// application had set it.
			defaultFont = new FontUIResource(defaultFont.deriveFont(((Number)winFontHeight).floatValue()));
		}

		// These plain flags, the caption behaviour string and the gap insets are only published
		// under custom keys below; nothing in this class reads them back.
		Boolean hiddenStandardContrast = true;
		Boolean isFlat = true;
		String hiddenCaptionBehavior = "table";
		Insets mainBorderGap = new Insets(5,5,5,5);
		Boolean replaceBevelBar = true;
		
		// nimbusBase and igelGrayBase get the same RGB value as separate objects, so either key
		// can be changed without touching the other.
		ColorUIResource nimbusBaseColor = new ColorUIResource(0x7C,0x7C,0x7C);
		// The explicit alpha of 0xFF makes these fully opaque, the same as the three-argument
		// constructor.
		ColorUIResource activeTextColor = new ColorUIResource(new Color(0x00,0x00,0x00,0xFF)); //aktive schriftfarbe
		ColorUIResource lightTextColor = new ColorUIResource(new Color (0xFF,0xFF,0xFF,0xFF)); //schriftfarbe bei highlight und dialog
		ColorUIResource disabledListItemForeground = new ColorUIResource(Color.GRAY);
		ColorUIResource taskPaneDarkForegroundColor = new ColorUIResource(35,31,32);
		ColorUIResource darkForegroundColor = new ColorUIResource(0,0,0);
		
		ColorUIResource buttonBackgroundColor = new ColorUIResource(0x6A,0x6A,0x6A);	
		ColorUIResource igelGrayBase = new ColorUIResource(0x7C,0x7C,0x7C);
		ColorUIResource buttonDefaultBackgroundColor = new ColorUIResource(0x28, 0x28, 0x28);
		ColorUIResource controlBackgroundColor = new ColorUIResource(0xFF,0xFF,0xFF);
		ColorUIResource controlEditableBackground = new ColorUIResource(0xFF,0xFF,0xFF);
		
		ColorUIResource controlDarkForeground = new ColorUIResource(0x6C,0x6C,0x6E);
		// controlLightBackground and alternateRowColor are plain Color, not ColorUIResource, so
		// components given them treat them like application-set colors, and a look-and-feel change
		// does not replace them.
		Color controlLightBackground = new Color (0xFF,0xFF,0xFF);
		ColorUIResource unusedColor = new ColorUIResource (0xAF,0xAF,0xAF);
		Color alternateRowColor = new Color (0xEC,0xED,0xEB);
		
		// Two separate lazy borders are built from the same class name: frameBorder goes to the
		// frame key, and dialogBorder is shared by all seven dialog border keys.
		Object frameBorder = new ITLazyValue("de.zalrono.lnf.ITFrameBorder");
		Object dialogBorder = new ITLazyValue("de.zalrono.lnf.ITFrameBorder");
		
		ColorUIResource selectionBackground = new ColorUIResource(0xD5,0xD5,0xD5);
		
		// borderCornerArc feeds ITRoundedBorder.cornerArc and buttonCornerArc feeds
		// Button.cornerArc; both are autoboxed to Integer in the array.
		int borderCornerArc = 2;
		int buttonCornerArc = 14;
		int additionalConrerIns = 5;
		
		// buttonpanelOpaque is reused for Buttonpanel.opaque, Buttonpanel.addGap and
		// Splitpane.opaque, so changing it switches all three at once.
		Boolean buttonpanelOpaque = true;
		int buttonpanelTop = 3;
		int homepannelTop = 7;
		
		// Elements alternate key and value, so adding or dropping a single element shifts every
		// later key onto a value. RootPaneUI and ButtonUI map UI class IDs to delegate class
		// names, which UIDefaults loads by name when a root pane or button installs its UI. The
		// getDerivedColor entries name keys such as control, igelGrayBase, text and
		// nimbusSelectedText, which this same array sets. The tree icons come from
		// LookAndFeel.makeIcon, which loads the PNG relative to this class's package only when the
		// value is first requested.
		Object[] defs = new Object[]{
				//Renderer UI
				"RootPaneUI", ITRootPaneUI.class.getName(),
				"ButtonUI", ITButtonUI.class.getName(),
				
				//Distangable
				"hiddenStandardContrast", hiddenStandardContrast,
				"isFlat", isFlat,
				"hiddenCaptionBehavior", hiddenCaptionBehavior,
				"MainBorderGap", mainBorderGap,

				"control",controlBackgroundColor,				
				
				//Dialogs
				"RootPane.frameBorder", frameBorder,
				"RootPane.plainDialogBorder", dialogBorder,
				"RootPane.informationDialogBorder", dialogBorder,
				"RootPane.errorDialogBorder", dialogBorder,
				"RootPane.colorChooserDialogBorder", dialogBorder,
				"RootPane.fileChooserDialogBorder", dialogBorder,
				"RootPane.questionDialogBorder", dialogBorder,
				"RootPane.warningDialogBorder", dialogBorder,
				"RootPane.baloonTip.Background", Color.white,
				"RootPane.baloonTip.BorderColor", getDerivedColor("nimbusSelectionBackground", 0.0f, 0.0f, 0.0f, 0, false),
				"RootPane.defaultButtonWindowKeyBindings", new Object[] { "ENTER", "press", "released ENTER", "release", "ctrl ENTER", "press", "ctrl released ENTER", "release" },
				"RootPane.borderColor", new ColorUIResource(48,48,48),
				"RootPane.replaceBevelBar", replaceBevelBar,

				//Normal
				"defaultFont",defaultFont,
				
				//Farben
				"igelGrayBase", igelGrayBase,
				"nimbusBase", nimbusBaseColor,
				"text", activeTextColor,
				"nimbusSelectedText",activeTextColor,
				"nimbusSelectionBackground",selectionBackground,				
				"disabledListItemForeground",disabledListItemForeground,
				"ITControl.backgroundLight",controlLightBackground,
				"ITControl.secondLight",controlLightBackground,
				
				//Labels
				"textINV", getDerivedColor("control", 0.0f, 0.0f, 0.0f, 0, false),
				
				//TitleBar
				"activeCaption", new ColorUIResource(0xFF,0xFF,0xFF),
				"activeCaptionText", activeTextColor,
				"inactiveCaption", new ColorUIResource(0xFF,0xFF,0xFF),
				"inactiveCaptionText", getDerivedColor("activeCaptionText", 0.0f, 0.0f, 0.6f, 0, true),
				"activeDialogCaption.background", igelGrayBase,
				"activeDialogCaption.foreground", lightTextColor,				
				
				//IT Rounded Border
				"ITRoundedBorder.contentColor", controlBackgroundColor,
				"ITRoundedBorder.backgoundColor", igelGrayBase,				
				"ITRoundedBorder.borderColor", new ColorUIResource (0xCC,0xCC,0xCC),	
				"ITRoundedBorder.cornerArc", borderCornerArc,
				"ITRoundedBorder.additionalCornerIns", additionalConrerIns,
				
				"ITContentPanel.border", BorderFactory.createEmptyBorder(),
				"ITBorderPanelUI", "de.zalrono.lnf.ITBorderPanelUI",

				//ITTaskPane
				"ITTaskPane.background", controlLightBackground,
				"ITTaskPane.buttonBaseColor", new ColorUIResource (0xC3,0xC3,0xC3),
				"ITTaskPane.textColor", getDerivedColor("text", 0.0f, 0.0f, 0.0f, 0, true),
				"ITTaskPane.standardTextColor", new ColorUIResource(0xFF, 0x93, 0x17),
				"ITTaskPane.shadowColor", new ColorUIResource(0x63,0xFF,0x4E),

				//Outlook Bar
				"ITOutlookBar.buttonFont", new ITDerivedFont("Button.font", 1.2f, true, false),
				"ITOutlookBar.buttonBackground", getDerivedColor("igelGrayBase", 0.0f, 0.0f, 0.0f, 0, true),
				"ITOutlookBar.buttonForeground", lightTextColor,
				"ITOutlookBar.buttonNavBorderColor", controlDarkForeground,
				"ITOutlookBar.borderColor", new ColorUIResource (0x25,0x25,0x25),
				"ITOutlookBar.border", new ITLazyPainter("de.zalrono.lnf.ITRoundedBorder", ITPainterState.BACKGROUND_ENABLED,new Insets(8,1,8,1), null, false),

				//Button
				"Button.foreground",darkForegroundColor,
				"Button.textForeground",lightTextColor,
				"Button[Default+Pressed].textForeground",lightTextColor,
				"Button.background", buttonBackgroundColor,
				"Button.backgroundDefault",buttonDefaultBackgroundColor,
				"Button.borderColor", new ColorUIResource (0x21,0x21,0x21),
				"Button.selectionMarkerColor", selectionBackground,
				
				"Button.cornerArc", buttonCornerArc,

				//BUTTONSTRIPE
				"Buttonpanel.opaque", buttonpanelOpaque,
				"Buttonpanel.top", buttonpanelTop,
				"Buttonpanel.addGap", buttonpanelOpaque,
				
				//MessageboxStripe
				"Homepanel.top", homepannelTop,

				//Window Buttons
				"RootPane.titleButtons.Background", getDerivedColor("control", 0.0f, 0.0f, 0.0f, 0, false),
				"RootPane.titleButtons.Foreground", getDerivedColor("igelGrayBase", 0.0f, 0.0f, 0.0f, 0, false),		
				
				"InternalFrame.titleFont", new ITDerivedFont("defaultFont", 1.25f, true, false),
				
				//Customizing List
				"List[Selected].textForeground", getDerivedColor("nimbusSelectedText", 0.0f, 0.0f, 0.0f, 0, false),
				
				//Customizing SplitPane
				"SplitPane.contentMargins", new InsetsUIResource(0,0,0,0),
				"SplitPane:SplitPaneDivider[Enabled].backgroundPainter", new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter", ITPainterState.BACKGROUND_ENABLED,new Insets(3,0,3,0), new Dimension(0,0), false),
				"SplitPane:SplitPaneDivider[Focused].backgroundPainter", new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter", ITPainterState.BACKGROUND_FOCUSED,new Insets(3,0,3,0), new Dimension(0,0), false),
				"SplitPane:SplitPaneDivider[Enabled].foregroundPainter", new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter", ITPainterState.FOREGROUND_ENABLED,new Insets(0,24,0,24), new Dimension(0,0), true),
				"SplitPane:SplitPaneDivider[Enabled+Vertical].foregroundPainter", new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter", ITPainterState.FOREGROUND_ENABLED_VERTICAL,new Insets(5,0,5,0), new Dimension(0,0), true),
				"Splitpane.opaque", buttonpanelOpaque,
				
				//Customizing Table
				"Table[Enabled+Selected].textForeground", getDerivedColor("nimbusSelectedText", 0.0f, 0.0f, 0.0f, 0, false),
				"Table.alternateRowColor", alternateRowColor,
				
				//Customizing ITTaskPane
				"TaskPane.foreground",taskPaneDarkForegroundColor,
				"TaskPane.titleForeground",taskPaneDarkForegroundColor,
				"TaskPane.font",defaultFont,
				"TaskPaneContainer.background", controlLightBackground,
				"TaskPaneContainer.backgroundPainter", "nix",

				//Cusomizing TextField
				"TextField.editableBackground",controlEditableBackground,
				"TextField.notEditableBackground",controlBackgroundColor,	
				
				"TextField[Enabled].backgroundPainter",new ITLazyPainter("de.zalrono.lnf.ITTextFieldPainter", ITPainterState.BACKGROUND_ENABLED,  new Insets(5,5,5,5),  new Dimension(122,24),  false),

				"TextField.editableBackgroundRC",getDerivedColor("TextField.editableBackground", 0.0f, 0.0f, 0.0f, 0, false),
				"TextField.notEditableBackgroundRC",getDerivedColor("TextField.notEditableBackground", 0.0f, 0.0f, 0.0f, 0, false),

				//Cusomizing TextField Worker
				"TextField.Background.FailColor", new Color (205,75,42),
				"TextField.Background.SuccessColor", new Color (162,185,59),
				"TextField.Foreground4Worker.SuccessColor", new Color (30,120,30),
				"TextField.Foreground4Worker.FailColor", new Color (200,28,31),

				//Customizing FormattedTextField
				"FormattedTextField.editableBackground",controlEditableBackground,
				"FormattedTextField.notEditableBackground",controlBackgroundColor,
				
				"FormattedTextField[Enabled].backgroundPainter",new ITLazyPainter("de.zalrono.lnf.ITFormattedTextFieldPainter", ITPainterState.BACKGROUND_ENABLED,  new Insets(5,5,5,5),  new Dimension(122,24),  false),

				//Customizing TextArea
				"TextArea.background", getDerivedColor("TextField.editableBackground", 0.0f, 0.0f, 0.0f, 0, false),
				
				//Customizing EditorPane
				"EditorPane.background", getDerivedColor("TextField.editableBackground", 0.0f, 0.0f, 0.0f, 0, false),

				//Customizing TreePane
				"Tree.background", controlLightBackground,
				"Tree.selectionForeground", getDerivedColor("nimbusSelectedText", 0.0f, 0.0f, 0.0f, 0, false),
				"Tree:TreeCell[Enabled+Selected].textForeground", getDerivedColor("nimbusSelectedText", 0.0f, 0.0f, 0.0f, 0, false),
				"Tree:TreeCell[Focused+Selected].textForeground", getDerivedColor("nimbusSelectedText", 0.0f, 0.0f, 0.0f, 0, false),
				
				"Tree[Enabled].collapsedIconPainter", new ITLazyPainter("de.zalrono.lnf.ITTreePainter", ITPainterState.COLLAPSEDICON_ENABLED,new Insets(5,5,5,5), new Dimension(18,7), false),
				"Tree[Enabled+Selected].collapsedIconPainter", new ITLazyPainter("de.zalrono.lnf.ITTreePainter", ITPainterState.COLLAPSEDICON_ENABLED_SELECTED,new Insets(5,5,5,5), new Dimension(18,7), false),
				"Tree[Enabled].expandedIconPainter", new ITLazyPainter("de.zalrono.lnf.ITTreePainter", ITPainterState.EXPANDEDICON_ENABLED,new Insets(5,5,5,5), new Dimension(18,7), false),
				"Tree[Enabled+Selected].expandedIconPainter", new ITLazyPainter("de.zalrono.lnf.ITTreePainter", ITPainterState.EXPANDEDICON_ENABLED_SELECTED,new Insets(5,5,5,5), new Dimension(18,7), false),
				"Tree.closedIcon", LookAndFeel.makeIcon(IgelLnF_Skin_WS_grey.class, "images/folder_closed.png"),
				"Tree.openIcon", LookAndFeel.makeIcon(IgelLnF_Skin_WS_grey.class, "images/folder_open.png"),
				"Tree.leafIcon", LookAndFeel.makeIcon(IgelLnF_Skin_WS_grey.class, "images/leaf_active.png"),
				"Tree.iconSelectedColor", controlDarkForeground,
				"Tree.iconDeselectedColor", controlDarkForeground,	

				"ScrollBar.maximumThumbSize",			new DimensionUIResource(4000,4000),
				
				//ToolTips
				"ToolTip[Enabled].backgroundPainter", new ITLazyPainter("de.zalrono.lnf.ITToolTipPainter", ITPainterState.BACKGROUND_ENABLED,new Insets(1,1,1,1), new Dimension(10,10), false),
				"ToolTip[Disabled].backgroundPainter", new ITLazyPainter("de.zalrono.lnf.ITToolTipPainter", ITPainterState.BACKGROUND_DISABLED,new Insets(1,1,1,1), new Dimension(10,10), false)
			};
		// putDefaults stores every pair in order, so a key listed twice keeps its later value, and
		// it sends one change notification for the whole batch.
		d.putDefaults(defs);
		// The returned table is the same instance super.getDefaults produced, now carrying this
		// skin's overrides.
		return d;
	}
}
