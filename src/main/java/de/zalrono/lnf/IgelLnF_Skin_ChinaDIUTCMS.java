/*
 * Supplies a Nimbus-based Swing look and feel that swaps the stock Nimbus palette, fonts, borders
 * and painters for its own values. The constructor reads a system property to decide whether new
 * frames and dialogs get their title bars and borders from the look and feel. getDefaults first
 * builds the complete Nimbus table. It then adds a resource bundle and resizes the default font
 * from a desktop property. Last, it overlays one flat key/value array, so any key it repeats from
 * Nimbus takes the new value.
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

public class IgelLnF_Skin_ChinaDIUTCMS extends NimbusLookAndFeel {
	/**
	 * Boolean.parseBoolean yields true only for "true" in any case, so an unset or misspelled
	 * property means false and turns on look-and-feel decoration. The catch covers a
	 * SecurityException from System.getProperty and handles it the same way.
	 */
	public IgelLnF_Skin_ChinaDIUTCMS() {
		boolean systemLnFDecoration;
		try {
			systemLnFDecoration = Boolean
					.parseBoolean(System.getProperty("igel.systemLaFDecoration"));
		} catch (Exception e) {
			systemLnFDecoration = false;
		}
		if (!systemLnFDecoration) {
			// These are static, JVM-wide switches that affect only frames and dialogs created
			// after this constructor runs.
			JFrame.setDefaultLookAndFeelDecorated(true);
			JDialog.setDefaultLookAndFeelDecorated(true);
		}
	}

	@Override
	public String getName() {
		return "DIUTCMS";
	}

	@Override
	public String getID() {
		return "Igel";
	}

	@Override
	public String getDescription() {
		return "DIUTCMS - LnF";
	}

	  /**
	   * Returning true lets JRootPane honour the decorated-by-default flags set in the
	   * constructor; with false, Swing would fall back to native window decoration.
	   */
	  public boolean getSupportsWindowDecorations() {
	      return true;
	  }
	  
	@Override
	public UIDefaults getDefaults() {
		// The Nimbus table comes first, so every entry in defs below replaces a Nimbus entry with
		// the same key instead of being replaced by it.
		UIDefaults d = super.getDefaults();

		// Keys missing from the table are then looked up in this bundle for the current locale.
		d.addResourceBundle("de.zalrono.lnf.resources");

		Font defaultFont = d.getFont("defaultFont");

		// Only the Windows toolkit reports this desktop property; elsewhere it is null, the
		// instanceof check fails and the Nimbus default font stays as it is.
		Object winFontHeight = Toolkit.getDefaultToolkit().getDesktopProperty(
				"win.menu.font.height");
		if (winFontHeight instanceof Number) {
			// deriveFont keeps the family and style and changes only the point size, so a reported
			// height of 15 gives the Nimbus font at 15.0 pt. Wrapping it in FontUIResource lets a
			// later look-and-feel switch replace it on components.
			defaultFont = new FontUIResource(defaultFont
					.deriveFont(((Number) winFontHeight).floatValue()));
		}

		// Hidden Skin-Eigenschaften:
		Boolean hiddenStandardContrast = false;
		// Stored under the keys "hiddenContrastType" and "hiddenCaptionBehavior" so other code can
		// read these skin settings through UIManager.
		String hiddenCaptionBehavior = "color";

		// Farben:
		ColorUIResource nimbusBaseColor = new ColorUIResource(71, 153, 193);
		// Kept only as declared values; neither this nor blackColor goes into defs.
		@SuppressWarnings("unused")
		ColorUIResource nimbusControlColor = new ColorUIResource(
				new Color(0, 0, 0, 255));
		ColorUIResource disabledListItemForeground = new ColorUIResource(
				Color.GRAY);

		ColorUIResource lightTextColor = new ColorUIResource(
				new Color(248, 248, 248, 255));

		@SuppressWarnings("unused")
		ColorUIResource blackColor = new ColorUIResource(0, 0, 0);
		ColorUIResource darkForegroundColor = new ColorUIResource(0, 0, 0);
		// Same RGB as nimbusBase, but under its own key, so entries derived from "igelGrayBase" do
		// not follow changes to nimbusBase.
		ColorUIResource igelGrayBase = new ColorUIResource(71, 153, 193);

		ColorUIResource buttonBackgroundColor = new ColorUIResource(66, 142,
				179);
		// Shares its RGB with selectionBackground, so default buttons and selections show the same
		// orange.
		ColorUIResource buttonDefaultBackgroundColor = new ColorUIResource(248,
				168, 13);
		ColorUIResource controlBackgroundColor = new ColorUIResource(255, 255,
				255);
		ColorUIResource controlEditableBackground = new ColorUIResource(255,
				255, 255);

		ColorUIResource controlDarkForeground = new ColorUIResource(88, 105,
				110);
		// A plain Color, unlike most values here; it is used for the light control background and
		// for the active and inactive caption colours.
		Color controlLightBackground = new Color(51, 106, 139);
		ColorUIResource controlBorderColor = new ColorUIResource(60, 95, 119);
		Color alternateRowColor = new Color(232, 241, 248);

		// Frame and dialog borders name the same border class but are two separate objects; every
		// dialog-border key below shares the dialogBorder instance.
		Object frameBorder = new ITLazyValue("de.zalrono.lnf.ITFrameBorder");
		Object dialogBorder = new ITLazyValue("de.zalrono.lnf.ITFrameBorder");

		// Also registered as "Button.selectionMarkerColor".
		ColorUIResource selectionBackground = new ColorUIResource(248, 168, 13);

		// sizedefinitionen:
		int borderCornerArc = 2;
		int buttonCornerArc = 14;
		// Goes into "ITRoundedBorder.additionalCornerIns"; borderCornerArc and buttonCornerArc go
		// into the rounded-border and button corner-arc keys.
		int additionalConrerIns = 5;

		// ITButtonpanel attribute:
		Boolean buttonpanelOpaque = true;
		// buttonpanelOpaque feeds three keys, "Buttonpanel.opaque", "Buttonpanel.addGap" and
		// "Splitpane.opaque", so changing it changes all three at once.
		int buttonpanelTop = 3;

		// ITHomepanel attribute:
		int homepannelTop = 7;

		// putDefaults reads this array as alternating key and value, so it must have an even
		// length and each key must sit directly before its value. "RootPaneUI" and "ButtonUI" map
		// UI class IDs to delegate class names, which UIManager then instantiates. getDerivedColor
		// with all-zero offsets returns a colour that Nimbus resolves from the named key;
		// "textINV" therefore tracks "nimbusSelectedText". The key bindings make Enter and
		// Ctrl+Enter press and release the root pane's default button. makeIcon loads each image
		// relative to IgelLookAndFeel's package only when the icon is first requested.
		Object[] defs = { "RootPaneUI", ITRootPaneUI.class.getName(),
				"ButtonUI", ITButtonUI.class.getName(), "hiddenContrastType",
				hiddenStandardContrast, "hiddenCaptionBehavior",
				hiddenCaptionBehavior,

				"RootPane.frameBorder", frameBorder, "RootPane.plainDialogBorder",
				dialogBorder, "RootPane.informationDialogBorder", dialogBorder,
				"RootPane.errorDialogBorder", dialogBorder,
				"RootPane.colorChooserDialogBorder", dialogBorder,
				"RootPane.fileChooserDialogBorder", dialogBorder,
				"RootPane.questionDialogBorder", dialogBorder,
				"RootPane.warningDialogBorder", dialogBorder,
				
				"RootPane.defaultButtonWindowKeyBindings", new Object[] {
						"ENTER", "press", "released ENTER", "release",
						"ctrl ENTER", "press", "ctrl released ENTER", "release" },

				"RootPane.borderColor", controlBorderColor,

				"defaultFont", defaultFont,

				"igelGrayBase", igelGrayBase,

				"nimbusBase", nimbusBaseColor,
				 
				 "text", new ColorUIResource(0,0,0),
				 "nimbusSelectedText", new ColorUIResource (255, 255, 255),
				 "textINV", getDerivedColor ("nimbusSelectedText", 0, 0, 0, 0, false),
				 "nimbusSelectionBackground", selectionBackground,
				 
				 "disabledListItemForeground", disabledListItemForeground,
				
				"control", controlBackgroundColor,

				"ITControl.backgroundLight", controlLightBackground,
				"ITControl.secondLight", getDerivedColor(
						"ITTaskPane.buttonBaseColor", 0.0f, 0.0f, 0.18f , 0, false),

        //colors of dialogs
        "activeCaption", controlLightBackground,
        "activeCaptionText", new ColorUIResource (255, 255, 255),
        "inactiveCaption", controlLightBackground,
        "inactiveCaptionText", new ColorUIResource (255, 255, 255),
        
				"activeDialogCaption.background", igelGrayBase,

				"activeDialogCaption.foreground", new ColorUIResource(255, 255, 255),

				"ITRoundedBorder.contentColor", igelGrayBase, "ITRoundedBorder.backgoundColor",
				igelGrayBase, "ITRoundedBorder.borderColor", controlBorderColor,
				"ITRoundedBorder.cornerArc", borderCornerArc, "ITRoundedBorder.additionalCornerIns",
				additionalConrerIns, "ITContentPanel.border", new ITActivePainter(
						"de.zalrono.lnf.ITRoundedBorder", null, null, null, false),
				"ITBorderPanelUI", "de.zalrono.lnf.ITBorderPanelUI", "ITTaskPane.background",
				new ColorUIResource(90, 147, 178),
				"ITTaskPane.buttonBaseColor", new ColorUIResource (60, 129, 162),
				"ITTaskPane.textColor", new ColorUIResource (255, 255, 255),
				"ITTaskPane.standardTextColor", getDerivedColor(
						"text", 0.0f, 0.0f, 0.0f , 0, true),
				"ITTaskPane.shadowColor", Color.white, "ITOutlookBar.buttonFont",
				new ITDerivedFont("Button.font", 1.2f, true, false), "ITOutlookBar.buttonBackground",
				getDerivedColor("igelGrayBase", 0.0f, 0.0f, 0.0f , 0, true),
				"ITOutlookBar.buttonForeground", lightTextColor,
				"ITOutlookBar.buttonNavBorderColor", controlDarkForeground,
				"ITOutlookBar.borderColor", controlBorderColor, "ITOutlookBar.border",
				new ITLazyPainter("de.zalrono.lnf.ITRoundedBorder", ITPainterState.BACKGROUND_DISABLED,
						new Insets(12, 1, 12, 1), null, false), "Button.foreground",
				darkForegroundColor, "Button.textForeground", new ColorUIResource (255, 255, 255),

				"Button[Default+Pressed].textForeground", darkForegroundColor,

				"Button.background",
				buttonBackgroundColor,

				"Button.backgroundDefault", buttonDefaultBackgroundColor, "Button.borderColor",
				controlBorderColor, "Button.selectionMarkerColor", selectionBackground,
				"Button.cornerArc", buttonCornerArc,

				"Buttonpanel.opaque", buttonpanelOpaque, "Buttonpanel.top", buttonpanelTop,
				"Buttonpanel.addGap", buttonpanelOpaque,

				"Homepanel.top", homepannelTop,

				"InternalFrame.titleFont", new ITDerivedFont("defaultFont", 1.25f, true, false),

				"List[Selected].textForeground", getDerivedColor("text", 0.0f, 0.0f, 0.0f , 0, false),
				// Splitpane:
				"SplitPane.contentMargins", new InsetsUIResource(0, 0, 0, 0),

				"SplitPane:SplitPaneDivider[Enabled].backgroundPainter",
				(new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",
						ITPainterState.BACKGROUND_DISABLED, new Insets(3, 0, 3, 0), new Dimension(68,
								10), false)),
				"SplitPane:SplitPaneDivider[Focused].backgroundPainter",
				(new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",
						ITPainterState.BACKGROUND_DISABLED, new Insets(3, 0, 3, 0), new Dimension(68,
								10), false)),
				"SplitPane:SplitPaneDivider[Enabled].foregroundPainter",
				(new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",
						ITPainterState.FOREGROUND_ENABLED, new Insets(0, 24, 0, 24), new Dimension(
								68, 8), true)),
				"SplitPane:SplitPaneDivider[Enabled+Vertical].foregroundPainter",
				(new ITLazyPainter("de.zalrono.lnf.ITSplitPaneSplitPaneDividerPainter",
						ITPainterState.FOREGROUND_ENABLED_VERTICAL, new Insets(5, 0, 5, 0),
						new Dimension(8, 38), true)),
				"Splitpane.opaque", buttonpanelOpaque,

				"Table[Enabled+Selected].textForeground", getDerivedColor(
						"nimbusSelectedText", 0.0f, 0.0f, 0.0f , 0, false),

				"Table.alternateRowColor", alternateRowColor,

				"TaskPane.foreground", new ColorUIResource(0, 0, 0),

				"TaskPane.titleForeground", 
				new ColorUIResource(103, 255, 57),

				"TaskPane.font", defaultFont,

				"TaskPaneContainer.background", nimbusBaseColor,

				"TaskPaneContainer.backgroundPainter", "nix",

				"TextField.editableBackground", controlEditableBackground,

				"TextField.notEditableBackground", controlBackgroundColor,

				"TextField[Enabled].backgroundPainter",
				new ITLazyPainter("de.zalrono.lnf.ITTextFieldPainter",
						ITPainterState.BACKGROUND_ENABLED, new Insets(5, 5, 5, 5), new Dimension(122,
								24), false),

				"FormattedTextField.editableBackground", controlEditableBackground,

				"FormattedTextField.notEditableBackground", controlBackgroundColor,

				"FormattedTextField[Enabled].backgroundPainter",
				new ITLazyPainter("de.zalrono.lnf.ITFormattedTextFieldPainter",
						ITPainterState.BACKGROUND_ENABLED, new Insets(5, 5, 5, 5), new Dimension(122,
								24), false),

				"Tree.background",
				controlBackgroundColor,

				"Tree.selectionForeground", getDerivedColor("nimbusSelectedText", 0.0f, 0.0f, 0.0f , 0, false),
				"Tree:TreeCell[Enabled+Selected].textForeground", getDerivedColor("nimbusSelectedText", 0.0f, 0.0f, 0.0f , 0, false),
				"Tree:TreeCell[Focused+Selected].textForeground", getDerivedColor("nimbusSelectedText", 0.0f, 0.0f, 0.0f , 0, false),
				
				//Treepainter
				 "Tree[Enabled].collapsedIconPainter", 
			     new ITLazyPainter("de.zalrono.lnf.ITTreePainter", ITPainterState.COLLAPSEDICON_ENABLED, new Insets(5, 5, 5, 5), new Dimension(18, 7), false),
			     "Tree[Enabled+Selected].collapsedIconPainter", 
			     new ITLazyPainter("de.zalrono.lnf.ITTreePainter", ITPainterState.COLLAPSEDICON_ENABLED_SELECTED, new Insets(5, 5, 5, 5), new Dimension(18, 7), false),
			     "Tree[Enabled].expandedIconPainter", 
			     new ITLazyPainter("de.zalrono.lnf.ITTreePainter", ITPainterState.EXPANDEDICON_ENABLED, new Insets(5, 5, 5, 5), new Dimension(18, 7), false),
			     "Tree[Enabled+Selected].expandedIconPainter", 
			     new ITLazyPainter("de.zalrono.lnf.ITTreePainter", ITPainterState.EXPANDEDICON_ENABLED_SELECTED, new Insets(5, 5, 5, 5), new Dimension(18, 7), false),  
			
			
			     "Tree.closedIcon",
			     LookAndFeel.makeIcon(IgelLookAndFeel.class,
							"images/folder_closed.png"),
			     "Tree.openIcon",
			     LookAndFeel.makeIcon(IgelLookAndFeel.class,
							"images/folder_open.png"),                                      
			     "Tree.leafIcon",
			     LookAndFeel.makeIcon(IgelLookAndFeel.class,
						"images/leaf_active.png"),
			
			     "Tree.iconSelectedColor", controlDarkForeground,
			     "Tree.iconDeselectedColor", controlDarkForeground, 
			     
			     "ScrollBar.maximumThumbSize", new DimensionUIResource(4000,4000),
			     
			     //tooltip painter:
				        "ToolTip[Enabled].backgroundPainter",
				        new ITLazyPainter(
				            "de.zalrono.lnf.ITToolTipPainter",
				            ITPainterState.BACKGROUND_DISABLED,
				            new Insets (1, 1, 1, 1),
				            new Dimension (10, 10), false),
				
				        "ToolTip[Disabled].backgroundPainter",
				        new ITLazyPainter(
				            "de.zalrono.lnf.ITToolTipPainter",
				            ITPainterState.BACKGROUND_DISABLED,
				            new Insets (1, 1, 1, 1),
				            new Dimension (10, 10), false),
		
		};

		// All pairs go into the table in a single call, and for a repeated key the later value
		// wins.
		d.putDefaults(defs);

		// The same table Nimbus built is returned, now holding the overridden entries.
		return d;
	}
}
