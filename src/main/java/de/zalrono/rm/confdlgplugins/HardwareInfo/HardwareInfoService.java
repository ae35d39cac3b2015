/*
 * Dialog service offering one button bound to a fresh HardwareInfoAction, labelled with the
 * hardware_info text from the de.zalrono.setup.Res bundle. The button is hidden on an emergency
 * boot, as reported by the SetupMain stored on HardwareInfoAction; initialization and property
 * changes do nothing.
 */
package de.zalrono.rm.confdlgplugins.HardwareInfo;

import de.zalrono.rm.confdlg.plugins.AbstractConfDlgService;

import java.beans.PropertyChangeEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;

public class HardwareInfoService extends AbstractConfDlgService {

    private HardwareInfoAction hardwareInfoAction;

    public HardwareInfoService(String serviceID) {
	super(serviceID);

    }

    @Override
    protected JComponent doGetComponent() {
	
	// get ResourceBundle to translate
	ResourceBundle res = java.util.ResourceBundle.getBundle("de.zalrono.setup.Res");

        hardwareInfoAction= new HardwareInfoAction();

        final JButton jBHardwareInfo = new JButton(hardwareInfoAction);
	//set button text
        jBHardwareInfo.setText(res.getString("hardware_info"));

	// HardwareInfoAction.setSetupMain must run before this, or the call throws.
	boolean emerBoot = HardwareInfoAction.getSetupMain()
		.isEmergencyBoot();
	if (emerBoot) {
	   

	    jBHardwareInfo.setVisible(false);
	}


    return jBHardwareInfo;
    }

    @Override
    protected void doInitialize(Object data) {


    }

    public void propertyChange(PropertyChangeEvent evt) {
    }

}
