/*
 * Builds a grey variant of the FC skin by subclassing IgelLnF_Skin_FC_dark. The constructor
 * repeats the same opt-out check for look-and-feel window decoration. getDefaults overlays lighter
 * greys and extra keys onto the table the dark skin returns, so only the keys listed here differ
 * from that parent. The values include icon-set prefixes, icon behaviour strings, per-state text
 * field painters, and chart and calendar colors, all written with one putDefaults call.
 */
package de.zalrono.lnf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;

public class IgelLnf_Skin_FC_grey extends IgelLnF_Skin_FC_dark {
	public IgelLnf_Skin_FC_grey() {
		super();
		/*
		 * Activate the LookAndFeel decoration if the system does not prohibit it
		 */
		boolean systemLnFDecoration;
		try {
			// As in the WS skin, only a value of "true" in any letter case disables decoration; a
			// missing property or a SecurityException leaves it on.
			systemLnFDecoration = Boolean.parseBoolean(System.getProperty("igel.systemLaFDecoration"));
		} catch (Exception e) {
			systemLnFDecoration = false;
		}
		if(!systemLnFDecoration) {
			JFrame.setDefaultLookAndFeelDecorated(true);
			JDialog.setDefaultLookAndFeelDecorated(true);
		}
	}
	
	@Override
	public String getName() {
		return "FC_grey";
	}
	
	@Override
	public String getID() {
		// This shares the ID "Igel" with the WS skin, so getName and getDescription are what
		// distinguish the variants.
		return "Igel";
	}
	
	@Override
	public String getDescription() {
		return "Igel FC - grey";
	}

	@Override
	public boolean getSupportsWindowDecorations() {
		return true;
	}	
	
	@Override
	public UIDefaults getDefaults() {
		// Because the overrides are applied after super.getDefaults, every key below replaces the
		// dark skin's value, and keys not listed keep the dark values.
		UIDefaults d = super.getDefaults();
		
		//Farben
		ColorUIResource nimbusBaseColor = new ColorUIResource(116,119,120);
		// igelGrayBase is reused for activeDialogCaption.background and both ITRoundedBorder fill
		// colors, so a change here moves all three.
		ColorUIResource igelGrayBase = new ColorUIResource(120,120,120);
		ColorUIResource buttonBackgroundColor = new ColorUIResource(68, 68, 70);
		ColorUIResource buttonDefaultBackgroundColor = new ColorUIResource(68, 68, 70);
		ColorUIResource controlBackgroundColor = new ColorUIResource(243, 243, 243);
		
		ColorUIResource controlDarkForeground = new ColorUIResource(107, 108, 110);
		// Going by its RGB, controlLightBackground is a dark grey. It is a plain Color used for
		// ITControl.backgroundLight and activeCaption, and RootPane.titleButtons.Background
		// derives from ITControl.backgroundLight by key.
		Color controlLightBackground = new Color(84, 85, 90);
		ColorUIResource controlBorderColor = new ColorUIResource(157, 157, 161);
		Color alternateRowColor = new Color(225,225,225);
		
		
		ColorUIResource selectionBackground = new ColorUIResource(0xAD,0xAD,0xAA);
		
		// The four prefixes keep their insertion order in the Vector. The table holds this same
		// Vector object, so mutating it after putDefaults changes the published value.
		Vector<String> iconSetPrefixs = new Vector<>();
		iconSetPrefixs.add("5sm-");
		iconSetPrefixs.add("5white-");
		iconSetPrefixs.add("5default-");
		iconSetPrefixs.add("555-");
		
		// These strings are stored as they stand under ToolBarButtonBehaviour and
		// MenuIconBehaviour.
		String toolBarButtonBehaviour = "white";
		String menuIconBehaviour = "black";
		
		Boolean is5LNF = true;
		
		// Chart.LineColor is derived from LinkAndShadowColor.green, set in this same array, with
		// offsets of -0.2 on each of the three float components. Each of the four spinner text
		// field states gets its own ITComboboxTextfieldPainter with a different integer argument,
		// and the combo box text field gets another with 98.
		Object[] defs = new Object[]{
			"is5LNF",is5LNF,
			
			//Farben
			"igelGrayBase", igelGrayBase,
			"nimbusBase", nimbusBaseColor,
			"nimbusSelectionBackground",selectionBackground,
			
			//Icon Schalter für Farbeinstellungen
			"IconSetPrefixes", iconSetPrefixs,
			"ToolBarButtonBehaviour", toolBarButtonBehaviour,
			"MenuIconBehaviour",menuIconBehaviour,

			"control",controlBackgroundColor,
			
			//Button
			"Button.background", buttonBackgroundColor,
			"Button.backgroundDefault", buttonDefaultBackgroundColor,
			"Button.borderColor", controlBorderColor,
			"Button.selectionMarkerColor", selectionBackground,
			"Button.borderColor", controlBorderColor,
			
			//Table
			"Table.alternateRowColor",alternateRowColor,
			
			"activeDialogCaption.background", igelGrayBase,
			"Table.background", getDerivedColor("control", 0.0f, 0.0f, 0.0f, 0, true),
			"Table:\"Table.cellRenderer\".background", getDerivedColor("control", 0.0f, 0.0f, 0.0f, 0, true),
				
			//IT Rounded Border
			"ITRoundedBorder.contentColor", igelGrayBase,
			"ITRoundedBorder.backgoundColor", igelGrayBase,
			"ITRoundedBorder.borderColor", controlBorderColor,
				
			//Outlook Bar
			"ITOutlookBar.buttonBackground", getDerivedColor("igelGrayBase", 0.0f, 0.0f, 0.0f, 0, true),
			"ITOutlookBar.buttonNavBorderColor", controlDarkForeground,
			"ITOutlookBar.borderColor",controlBorderColor,
			
			//Task Pane
			"ITTaskPane.buttonBaseColor", new ColorUIResource(61, 63, 66),
			
			"ITTaskPane.shadowColor",new Color(0xBE,0xBE,0xBE),
			"ITTaskPane.headingColor",Color.white,
			
			"ITControl.backgroundLight",controlLightBackground,
			
			"PasswordField.background", getDerivedColor("TextField.editableBackground", 0.0f, 0.0f, 0.0f, 0, false),
			"ComboBox.background", Color.white,
			
			"ITTaskPane.background", new Color(90, 90, 90),
			"ITTaskPane.arrowColor", new Color(241, 241, 241),
			
			"LinkAndShadowColor.red", new Color(240,33,37),
			"LinkAndShadowColor.green", new Color(47,145,47),
			"LinkAndShadowColor.blue", new Color(36,136,205),
			
			"Chart.BackgroundColor", new Color(252,252,252),
			"Chart.LineColor", getDerivedColor("LinkAndShadowColor.green", -0.2f, -0.2f, -0.2f, 0, false),
			
			"TaskPaneContainer.background", new Color(82,82,82),
			
			
			//TextField
			"TextField.notEditableBackground",controlBackgroundColor,
			"FormattedTextField.notEditableBackground",controlBackgroundColor,
			
			//Cusomizing TextField Worker
			"TextField.Background.FailColor", new Color (205,75,42),
			"TextField.Background.SuccessColor", new Color (162,185,59),
			"TextField.Foreground4Worker.SuccessColor", new Color (23,93,23),
			"TextField.Foreground4Worker.FailColor", new Color (240,33,37),
			
			
			"oldShadows", true,

			"TextArea.background", getDerivedColor("TextField.editableBackground", 0.0f, 0.0f, 0.0f, 0, false),
			"EditorPane.background", getDerivedColor("TextField.editableBackground", 0.0f, 0.0f, 0.0f, 0, false),
			"Tree.background", controlBackgroundColor,
			"Tree.iconSelectedColor", controlDarkForeground,
			"Tree.iconDeselectedColor", controlDarkForeground,	
			
			"activeCaption", controlLightBackground,
			"inactiveCaption", new Color(139, 139, 139),
			
			
			//Window Buttons
			"RootPane.borderColor", controlBorderColor,
			"RootPane.titleButtons.Background", getDerivedColor("ITControl.backgroundLight", 0.0f, 0.0f, 0.0f, 0, false),
			"RootPane.titleButtons.Foreground", Color.white,
			
			"ComboBox:\"ComboBox.textField\"[Enabled].backgroundPainter",new ITComboboxTextfieldPainter(98),
			
			"disabledListItemForeground",Color.gray,
			
			"Spinner:Panel:\"Spinner.formattedTextField\"[Disabled].backgroundPainter",new ITComboboxTextfieldPainter(20),
			"Spinner:Panel:\"Spinner.formattedTextField\"[Enabled].backgroundPainter",new ITComboboxTextfieldPainter(5),
			"Spinner:Panel:\"Spinner.formattedTextField\"[Selected].backgroundPainter",new ITComboboxTextfieldPainter(10),
			"Spinner:Panel:\"Spinner.formattedTextField\"[Focused].backgroundPainter",new ITComboboxTextfieldPainter(90),
	
			"info",new Color(0xF7,0xF7,0xF7),
			
			
			//ToolTips
			"ToolTip[Enabled].backgroundPainter", new ITLazyPainter("de.zalrono.lnf.ITToolTipPainter", ITPainterState.BACKGROUND_ENABLED,new Insets(1,1,1,1), new Dimension(10,10), false),
			"ToolTip[Disabled].backgroundPainter", new ITLazyPainter("de.zalrono.lnf.ITToolTipPainter", ITPainterState.BACKGROUND_DISABLED,new Insets(1,1,1,1), new Dimension(10,10), false),
			
			
			//Calender
			"IT.Calender.LabelColor", Color.black,
			"IT.Calender.BackgroundColor", Color.white
		};
		// All pairs are written in order, so where a key repeats, the later pair is the one kept.
		d.putDefaults(defs);
		// This returns the dark skin's table instance with these overrides applied.
		return d;
	}
}
