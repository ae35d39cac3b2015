/*
 * Item listener that opens one pre-built codec information dialog when a watched toggle button
 * becomes selected or a watched combo box switches to a given item. Whether the dialog may open is
 * decided again on each event. Off Linux it never opens. In profile mode it follows the stored
 * configuration flag. Otherwise it opens only while the codec plugin service definition is
 * unlicensed. The dialog's own checkbox writes false into that same flag, which turns off the
 * profile case for later events.
 */
package de.zalrono.rm.confdlg.panels.common;

import de.zalrono.rm.confdlg.dsa.ConfDlgDSAServiceDefinition;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.param.core.PropertyObject;
import de.zalrono.rm.confdlg.prefs.ConfDlgConfig;
import de.zalrono.rm.confdlg.prefs.ConfDlgParams;

import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JToggleButton;

/**
 * Listener that displays the codec information dialog when the watched toggle button or combo box item gets
 * selected.
 * 
 */
public class ConfDlgShowCodecInformationDlgIL implements ItemListener {
	final CodecInfoMessageDlg dlg;
	private final ParameterSet ps;
	private final ConfDlgParams param;
	private String item;
	private final boolean isProfile;
	private final boolean isLinux;

	public ConfDlgShowCodecInformationDlgIL(ParameterSet ps, Window owner, ConfDlgParams param) {
		this.ps = ps;
		this.param = param;
		PropertyObject propObj = ps.getPropObj();
		isProfile = propObj.isProfile();
		isLinux = propObj.isLinux();
		// The dialog is created once here and reused; each qualifying event only makes it visible
		// again.
		dlg = new CodecInfoMessageDlg(owner, ps, isProfile, param);
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		boolean showDialog = showDialog();
		if (e.getStateChange() == ItemEvent.SELECTED && showDialog) {
			Object source = e.getSource();
			// Toggle button must be selected
			if (source instanceof JToggleButton && ((JToggleButton) source).isSelected()) {
				dlg.setVisible(true);
			} else if (source instanceof JComboBox && ((StringrangeItem) ((JComboBox) source).getSelectedItem()).getValue().equals(item)) {
				dlg.setVisible(true);
			}
		}
	}

	/**
	 * returns true if the dialog should be shown
	 */
	private boolean showDialog() {
		boolean retVal = false;
		if (!isLinux)
			;
		else if (isProfile)
			retVal = ConfDlgConfig.getInstance().getValueAsBoolean(param);
		else {
			// only true, if the fluendo codec plugins are not licensed
			ConfDlgDSAServiceDefinition fluendoGstreamerCodecPluginsServiceDefinition = ps.getCdd().getServiceDefinition(
					"FLUENDO_GSTREAMER_CODEC_PLUGINS");
			retVal = !fluendoGstreamerCodecPluginsServiceDefinition.isLicensed();
		}
		return retVal;
	}

	public void attachToToggleButton(JToggleButton toggleButton) {
		toggleButton.addItemListener(this);

	}

	public void attachToComboBox(JComboBox comboBox, String item) {
		// Only one item is stored, so attaching to a second combo box replaces the item compared
		// for the first.
		this.item = item;
		comboBox.addItemListener(this);
	}

}
