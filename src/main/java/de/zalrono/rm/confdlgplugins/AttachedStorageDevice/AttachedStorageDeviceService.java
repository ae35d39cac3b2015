/*
 * Dialog service whose component is one button bound to a new AttachedStorageDeviceAction, with
 * its text taken from the de.zalrono.setup.Res bundle. The button is hidden when the shared
 * SetupMain reports an emergency boot; initialization data and property changes are ignored.
 */
package de.zalrono.rm.confdlgplugins.AttachedStorageDevice;

import de.zalrono.rm.confdlg.plugins.AbstractConfDlgService;

import java.beans.PropertyChangeEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;

public class AttachedStorageDeviceService extends AbstractConfDlgService {

    private AttachedStorageDeviceAction storageAction;

    public AttachedStorageDeviceService(String serviceID) {
	super(serviceID);

    }

    @Override
    protected JComponent doGetComponent() {

	// get ResourceBundle to translate
	ResourceBundle res = java.util.ResourceBundle
		.getBundle("de.zalrono.setup.Res");

	storageAction = new AttachedStorageDeviceAction();

	// The action's NAME gives the button its initial text, which the localized text below
	// replaces.
	final JButton jBAttachedStorageDevice = new JButton(storageAction);
	// set button text
	jBAttachedStorageDevice.setText(res
		.getString("show_attached_storage_devices"));

	// Throws if AttachedStorageDeviceAction.setSetupMain has not been called first.
	boolean emerBoot = AttachedStorageDeviceAction.getSetupMain()
		.isEmergencyBoot();
	if (emerBoot) {

	    jBAttachedStorageDevice.setVisible(false);
	}

	return jBAttachedStorageDevice;
    }

    @Override
    protected void doInitialize(Object data) {

    }

    public void propertyChange(PropertyChangeEvent evt) {
    }

}
