/*
 * Builds the sound settings page: a volume slider with Soft/Loud labels, plus mute and key-sound
 * controls supplied by their parameters. The slider position is the index of the selected item in
 * the soundvolume parameter's combo box model, and a VolumeCL change listener receives that model.
 * The volume parameter's control checkbox switches the slider and its labels on and off. All
 * controls sit in one bordered top panel laid out with GridBagLayout.
 */
package de.zalrono.rm.confdlg.panels.ui;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;

public class SoundPanel extends AbstractConfDlgPanel {

	/**
	 * The bundle is loaded once, when the class initializes; if it cannot be found,
	 * ResourceBundle.getBundle throws MissingResourceException at that point.
	 */
	static ResourceBundle res = ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");

	/**
	 * Declared as JComponent because init replaces them with whatever getGuiRepresentation(true)
	 * returns.
	 */
	private JComponent jCoBMute = new JComboBox();
	private JLabel jLKeySound = new JLabel();
	private JLabel jLVol = new JLabel();
	private JSlider jSlVol = new JSlider();
	private GridBagLayout gridBagLayout11 = new GridBagLayout();
	private JPanel jPSoundTop = new JPanel();
	private JLabel jLMute = new JLabel();
	private JComponent jCoBKeySound = new JComboBox();
	private GridBagLayout gridBagLayout12 = new GridBagLayout();
	private JLabel jLSoft = new JLabel();
	private JLabel jLLoud = new JLabel();
	/**
	 * Replaced in init by the volume parameter's own control checkbox.
	 */
	private RedGreenCheckBox soundVolCtrl = new RedGreenCheckBox();


	@Override
	protected void init(ParameterSet pms, ConfDlgPageDescriptor descriptor) throws Exception {
		super.init(pms, descriptor);
		this.setLayout(gridBagLayout12);
		jPSoundTop.setLayout(gridBagLayout11);
		jPSoundTop.setBorder(ConfDlgGUIConstants.borderTopPanel);
		Parameter param =  pms.getParameter("terminalproperties.variables.soundvolume");
		jLVol.setText(param.getDisplayName());
		soundVolCtrl = param.getCtrlCB();
		jSlVol.setToolTipText(param.getToolTip());
		// The enable listener ties the slider and both Soft/Loud labels to the control checkbox.
		ConfDlgEnableOnSelectIL soundCtrlIl = new ConfDlgEnableOnSelectIL(true, jSlVol, jLSoft, jLLoud);
		this.soundVolCtrl.addItemListener(soundCtrlIl);
		// Called directly with the checkbox's current state, so the initial enabled state is
		// correct before any item event fires.
		soundCtrlIl.enableComps(this.soundVolCtrl.isSelected());
		// If the volume parameter is not a StringrangeParameter, the ClassCastException is
		// swallowed and the slider gets no VolumeCL and keeps its default value. The listener is
		// added before setValue, so the initial value change also reaches VolumeCL.
		try {
			ComboBoxModel cbm = ((StringrangeParameter) param).getModel();
			this.jSlVol.addChangeListener(new VolumeCL(cbm));
			// At this point the slider still has the default 0 to 100 range and value 50.
			// setMaximum(5) below then lowers any larger index to 5.
			jSlVol.setValue(getSelIndex(cbm));
		}
		catch (ClassCastException ex) {
		}
		// A tick spacing of 1 with snapping and a maximum of 5 gives six positions, 0 to 5,
		// because the minimum stays at its default of 0.
		jSlVol.setMajorTickSpacing(1);
		jSlVol.setSnapToTicks(true);
		jSlVol.setMaximum(5);
		jSlVol.setPaintTicks(true);
		jSlVol.setPreferredSize(new Dimension(100, 24));

		param =  pms.getParameter("terminalproperties.variables.soundmute");
		jLMute.setText(param.getDisplayName());
		jCoBMute = param.getGuiRepresentation(true);

		param =  pms.getParameter("terminalproperties.variables.soundkey");
		jLKeySound.setText(param.getDisplayName());
		jCoBKeySound = param.getGuiRepresentation(true);

		this.jLSoft.setText(res.getString("Soft"));
		this.jLLoud.setText(res.getString("Loud"));

		// Row 0 holds the volume label, control checkbox, Soft label, slider and Loud label in
		// columns 0 to 4. Rows 1 and 2 hold the mute and key-sound labels with their controls.
		jPSoundTop.add(jSlVol,
					   new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
											  , GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL
											  , ConfDlgGUIConstants.stdIns, 0, 0));
		jPSoundTop.add(jLVol,
					   new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
											  , GridBagConstraints.WEST, GridBagConstraints.NONE
											  , new Insets(5, 5, 5, 0), 0, 0));
		jPSoundTop.add(jLMute,
					   new GridBagConstraints(0, 1, 3, 1, 1.0, 0.0
											  , GridBagConstraints.WEST, GridBagConstraints.NONE
											  , ConfDlgGUIConstants.stdIns, 0, 0));
		jPSoundTop.add(jLKeySound,
					   new GridBagConstraints(0, 2, 3, 1, 1.0, 0.0
											  , GridBagConstraints.WEST, GridBagConstraints.NONE
											  , ConfDlgGUIConstants.stdIns, 0, 0));
		jPSoundTop.add(jCoBMute,
					   new GridBagConstraints(1, 1, 4, 1, 0.0, 0.0
											  , GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL
											  , ConfDlgGUIConstants.stdIns, 0, 0));
		jPSoundTop.add(jCoBKeySound,
					   new GridBagConstraints(1, 2, 4, 1, 0.0, 0.0
											  , GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL
											  , ConfDlgGUIConstants.stdIns, 0, 0));
		jPSoundTop.add(jLSoft,
					   new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
											  , GridBagConstraints.CENTER, GridBagConstraints.NONE
											  , new Insets(0, 0, 0, 0), 0, 0));
		jPSoundTop.add(jLLoud,
					   new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
											  , GridBagConstraints.CENTER, GridBagConstraints.NONE
											  , new Insets(0, 0, 0, 5), 0, 0));
		jPSoundTop.add(soundVolCtrl,
					   new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
											  , GridBagConstraints.CENTER, GridBagConstraints.NONE
											  , ConfDlgGUIConstants.stdIns, 0, 0));

		// weighty 1.0 with NORTH anchoring keeps the top panel at the top of the page.
		this.add(jPSoundTop,
				 new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
										, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL
										, ConfDlgGUIConstants.stdIns, 0, 0));
	}

	/**
	 * Returns the position of the selected item found by a linear equals() search. A null
	 * selection, or one not present in the model, gives 0. For example, items [a, b, c] with b
	 * selected gives 1.
	 */
	private int getSelIndex(ComboBoxModel cbm) {
		Object selObj = cbm.getSelectedItem();
		if (selObj == null) {
			return 0;
		}
		for (int i = 0; i < cbm.getSize(); i++) {
			if (selObj.equals(cbm.getElementAt(i)))
				return i;
		}
		return 0;
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			SoundPanel p = new SoundPanel();
			p.init(params, getPageDescriptor());
			return p;
		}
	}
}
