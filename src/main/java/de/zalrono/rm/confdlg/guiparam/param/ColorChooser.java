package de.zalrono.rm.confdlg.guiparam.param;

import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.colorchooser.AbstractColorChooserPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * 
 * <code>ColorChooser</code> represents a color chooser
 * It uses the {@link ConfDlgOkCancelDlg#add2MainPanel(java.awt.Component)}
 * method to add a color chooser panel. Provide this class with the
 * <code>JLabel</code> for showing <code>Param</code>'s value
 * as a background color.
 * The chosen value is set to the <code>Param</code> when the
 * <code>ConfDlgOkCancelDlg</code> is confirmed.
 * 
 */
public class ColorChooser extends ConfDlgOkCancelDlg {
	
	private static final String chooseAColor = 
					SpringContextWrapper.getMessage("choosecolor.label");
	
	private static final String preview = 
								SpringContextWrapper.getMessage("preview.label");
	/**
	 * label for showing the chosen color
	 */
	private JLabel jLPreviewColor;
	
	/**
	 * Swing color chooser
	 */
	private JColorChooser colorChooser;
	
	/**
	 * renders the Param's value by changing input component's background
	 */
	private JLabel comp;
	
	/**
	 * value being set to its true value on dialog completion
	 */
	private Parameter param;
	
	/**
	 * indicats that the current color to be set has been (co)selected by a CheckBox
	 * and this should be deselected if a Canceled event occurs
	 */
	private boolean isCheckboxDeselected;
	
	/**
	 * index to be restored
	 */
	private int defaultIndex;
	
	/**
	 * the <code>JCheckBox</code> to be deselected if needed
	 */
	private JCheckBox jChBDefault;
	
	/**
	 * Creates a new instance of ColorChooser with color preview
	 * @param jL the label to set the param's color to, may be <code>null</code>
	 * @param param the param to set value to on commit
	 */
	public ColorChooser(JLabel jL, Parameter param) {
		// No parent window, and no restore on cancel because defaultIndex is -1.
		this(null, jL, param, false, -1, null);
	}
	
	/**
	 * Creates a new instance of ColorChooser
	 * @param jL the label to set the param's color to, may be <code>null</code>
	 * @param param the param to set value to on commit
	 * @param isCheckboxDeselected specifieds if a <code>JCheckBox<code> has been
	 * deselected and should be restored if cancel event occurs
	 * @param defaultIndex index to restore if cancel event occurs
	 * @param jChBDefault the <code>JCheckBox<code> to deselect
	 */
	public ColorChooser(JLabel jL, Parameter param, boolean isCheckboxDeselected,
			int defaultIndex,
			JCheckBox jChBDefault	) {
		this(null, jL, param, isCheckboxDeselected, defaultIndex, jChBDefault);
	}

	/**
	 * Creates a new instance of ColorChooser
	 * @param parent the parent <code>Window</code> of the dialog to be created
	 * @param jL the label to set the param's color to, may be <code>null</code>
	 * @param param the param to set value to on commit
	 * @param isCheckboxDeselected specifieds if a <code>JCheckBox<code> has been
	 * deselected and should be restored if cancel event occurs
	 * @param defaultIndex index to restore if cancel event occurs
	 * @param jChBDefault the <code>JCheckBox<code> to deselect
	 */
	public ColorChooser(Window parent, JLabel jL, Parameter param, boolean isCheckboxDeselected,
			int defaultIndex,
			JCheckBox jChBDefault) {
		super(parent, chooseAColor);
		comp = jL;
		this.param = param;
		this.isCheckboxDeselected = isCheckboxDeselected;
		this.defaultIndex = defaultIndex;
		this.jChBDefault = jChBDefault;
		
		init();
		pack();
		centerDlg();
		this.setResizable(false);
	}
	
	/**
	 * Initializes dialog's GUI
	 */
	private void init() {
		JPanel jPMain = new JPanel(new GridBagLayout());
		Color colorInit;
		if (comp != null)
			colorInit = comp.getBackground();
		else
			colorInit = new Color(51,145,153);
			
		colorChooser =
				new JColorChooser(colorInit);
		// Replaces all standard chooser panels with a single ITColorChooserPanel.
		colorChooser.setChooserPanels(
				new AbstractColorChooserPanel[] {new ITColorChooserPanel()});
		JPanel jPPreview = new JPanel(new GridBagLayout());
		JLabel jLPreview;
		// An empty panel hides the built-in preview; the custom label below takes its place.
		colorChooser.setPreviewPanel(new JPanel());
		jLPreview = new JLabel(preview);
		jLPreviewColor = new JLabel("", SwingConstants.CENTER);
		jLPreviewColor.setBackground(colorChooser.getColor());
		jLPreviewColor.setOpaque(true);
		jLPreviewColor.setPreferredSize(new Dimension(80, 45));
		jPPreview.add(jLPreview, 
				new GridBagConstraints(0,0,1,1,1.0,0.0, 
						GridBagConstraints.NORTHWEST,
						GridBagConstraints.HORIZONTAL,
						new Insets(5,5,5,5),0,0));
		jPPreview.add(jLPreviewColor, 
				new GridBagConstraints(0,1,1,1,1.0,0.0, 
						GridBagConstraints.CENTER,
						GridBagConstraints.HORIZONTAL,
						new Insets(5,5,5,5),0,0));

		
		jPMain.add(colorChooser, 
				new GridBagConstraints(0,0,1,1,1.0,1.0, 
						GridBagConstraints.NORTHWEST,
						GridBagConstraints.BOTH,
						new Insets(5,5,5,5),0,0));
		jPMain.add(jPPreview, 
				new GridBagConstraints(0,1,1,1,1.0,1.0, 
						GridBagConstraints.NORTHWEST ,
						GridBagConstraints.BOTH,
						new Insets(5,5,5,5),0,0));
		
		this.add2MainPanel(jPMain);
		
		ColorChangeListener ccListener = new ColorChangeListener();
		// Keeps the preview label in step with every selection change.
		colorChooser.getSelectionModel().addChangeListener(ccListener);
	}
	
	/*
	 * (non-Javadoc)
	 *
	 * @see de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg#onOk()
	 */
	protected boolean onOk() {
		Color color2Set = colorChooser.getColor();
		// getRGB packs ARGB into an int, and toHexString drops leading zeros, so the result is 8
		// digits only when alpha is at least 0x10. For an opaque colour, 0xFF3391 99 gives
		// "ff339199", and cutting the first two characters leaves "#339199".
		String color2SetAsHex = Integer.toHexString(color2Set.getRGB());
		color2SetAsHex = "#"
				//cut the alpha channel
				+ color2SetAsHex.substring(2,color2SetAsHex.length()); 
		param.setCurrentContent(color2SetAsHex);
		
		if (comp != null)
			comp.setBackground(color2Set);
		
		return true;
	}
	
	/*
	 * (non-Javadoc)
	 *
	 * @see de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg#onCancel()
	 */
	protected boolean onCancel() {
		// Restores the combo box index and checks the default box again, but only when all restore
		// inputs were given and the input component is a JComboBox.
		if (this.isCheckboxDeselected && ((this.defaultIndex != -1)
				&& (this.jChBDefault != null)) && (this.param.getGuiInputComp()
						instanceof JComboBox)) {
			// restore the index
			((JComboBox)param.getGuiInputComp()).setSelectedIndex(defaultIndex);
			jChBDefault.setSelected(true);
			jChBDefault.revalidate();
		}
		
		// Returns true so the dialog closes in every case.
		return true;
	}
	
	/**
	 * listens to every change in <code>JColorChooser</code> and synchronizes
	 * the preview label
	 * 
	 */
	public class ColorChangeListener implements ChangeListener {
		
		/* 
		 * (non-Javadoc)
		 * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
		 */
		public void stateChanged(ChangeEvent e) {
			Color newColor = colorChooser.getColor();
			jLPreviewColor.setBackground(newColor);
		}
	}
}
