/*
 * Swing action that launches the external command storage_device_info without waiting for it and
 * logs any launch failure. It also holds one static SetupMain for all instances, set through
 * setSetupMain and read by AttachedStorageDeviceService, which needs it set before it builds its
 * button.
 */
package de.zalrono.rm.confdlgplugins.AttachedStorageDevice;

import de.zalrono.rm.confdlgplugins.jni.AbstractJNIAction;
import de.zalrono.setup.SetupMain;

import java.awt.event.ActionEvent;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AttachedStorageDeviceAction extends AbstractJNIAction {
    private static final Log log = LogFactory
	    .getLog(AttachedStorageDeviceAction.class);

    private String displayName;

    private static SetupMain setupMain = null;

    public AttachedStorageDeviceAction() {
	super();
	this.putValue(Action.NAME, "Show attached storage devices");

    }

    protected Object execute(ActionEvent e) {
	try {
	    Runtime.getRuntime().exec("storage_device_info");
	} catch (Exception ex) {

	    log.error(ex.getLocalizedMessage(), ex);

	}

	// Returns null because nothing is produced; the started process is never awaited or read.
	return null;
    }

    protected String getDisplayName() {
	return displayName;
    }

    public static void setSetupMain(SetupMain inputSetupMain) {
	setupMain = inputSetupMain;

    }

    public static SetupMain getSetupMain() {
	return setupMain;
    }

}
