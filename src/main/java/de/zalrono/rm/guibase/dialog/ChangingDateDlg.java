/*
 * Application-modal dialog asking whether settings take effect now or on reboot; getDateSelection
 * reports the choice. Construction builds the components, applies the initial selection and shows
 * the dialog, so the constructor returns only once the dialog is closed. When both a config
 * handler and a parameter are given, a check box writes its state to that parameter on every
 * click.
 */
package de.zalrono.rm.guibase.dialog;

import de.zalrono.config.AbstractConfigBase;
import de.zalrono.config.ConfigParam;
import de.zalrono.constants.ApplySettingTimeOptions;
import de.zalrono.gui.OkDlg;
import de.zalrono.rm.guibase.resources.ITMessages;

import java.awt.Dialog;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class ChangingDateDlg extends OkDlg
{

	private static ITMessages messages = new ITMessages(
			"de.zalrono.rm.guibase.Res_guibase");

	private JLabel jLChangeDate = new JLabel();
	
	private JRadioButton jRBNow = new JRadioButton();
	private GridLayout gridLayout2 = new GridLayout();
	private JPanel jPMain = new JPanel();
	private JRadioButton jRBReboot = new JRadioButton();
	
	private ButtonGroup jBGSelectDate = new ButtonGroup();	
	private JRadioButton jRBDate = new JRadioButton();
	
	private JCheckBox cbAlwaysApplySettingsOnBoot = new JCheckBox();
	
	private AbstractConfigBase configHandler;
	private ConfigParam applyOnBootParam;

	public ChangingDateDlg(Window owner, boolean onlyOnlineSettings, 
			AbstractConfigBase configHandler, ConfigParam applyOnBootParam) 
	{
		super(owner, messages.getMessage("changing_time"), Dialog.ModalityType.APPLICATION_MODAL);
		this.configHandler = configHandler;
		this.applyOnBootParam = applyOnBootParam;
		init(onlyOnlineSettings);
	}
	
	public ChangingDateDlg(Window owner, boolean onlyOnlineSettings) 
	{
		// Without a config handler and parameter, the apply-on-boot check box is neither wired nor
		// shown.
		this(owner, onlyOnlineSettings, null, null);
	}
	
	private void init(boolean onlyOnlineSettings){
		try {
			jbInit();

			// With onlyOnlineSettings, "now" is selected and "reboot" disabled so it can't be
			// chosen; otherwise "reboot" is preselected.
			if (onlyOnlineSettings) {
				jRBNow.setSelected(true);
				jRBReboot.setEnabled(false);
			} else {
				jRBNow.setSelected(false);
				jRBReboot.setSelected(true);
			}

			pack();
			centerDlg();
			setVisible(true);
		} catch (Exception ex) {
			// A failure before setVisible is only printed, and the dialog then stays unshown.
			ex.printStackTrace();
		}
	}

	/**
	 * Component initialization.
	 *
	 * @throws java.lang.Exception
	 */
	private void jbInit() throws Exception {
		
		jLChangeDate.setText(messages.getMessage("jLChangeDate_Text"));		
		
		jRBNow.setText(messages.getMessage("jRBNow_Text"));
		// Six rows leave room for at most five components: label, reboot, now, a filler panel and
		// the check box.
		gridLayout2.setRows(6);
		jPMain.setLayout(gridLayout2);
		if (applyOnBootParam != null && configHandler != null) {
			cbAlwaysApplySettingsOnBoot.setText(messages.getMessage("always_apply_settings_on_boot.label"));
			cbAlwaysApplySettingsOnBoot.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					configHandler.setValue(applyOnBootParam, cbAlwaysApplySettingsOnBoot.isSelected());
				}
			});
		}
		jRBReboot.setSelected(true);
		jRBReboot.setText(messages.getMessage("jRBReboot_Text"));
		
		jRBDate.setText(messages.getMessage("jRBDate_Text"));

		jPMain.add(jLChangeDate, null);
		jPMain.add(jRBReboot, null);
		jPMain.add(jRBNow, null);
		if (applyOnBootParam != null && configHandler != null) {
			// The empty panel fills a grid cell in front of the check box.
			jPMain.add(new JPanel(), null);
			jPMain.add(cbAlwaysApplySettingsOnBoot, null);
		}
		
		add2MainPanel(jPMain);

		// Grouping makes reboot and now mutually exclusive.
		jBGSelectDate.add(jRBReboot);
		jBGSelectDate.add(jRBNow);
	}
	

	public ApplySettingTimeOptions getDateSelection(){
		// Any state other than "now" being selected maps to REBOOT.
		if(jRBNow.isSelected())
			return ApplySettingTimeOptions.NOW;
		else return ApplySettingTimeOptions.REBOOT;
	}
}
