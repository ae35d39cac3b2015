/*
 * Swing action that starts the external program gnome-device-manager without waiting for it and
 * logs any launch failure. A static SetupMain, shared by all instances and null until setSetupMain
 * runs, is read by HardwareInfoService to decide whether its button shows.
 */
package de.zalrono.rm.confdlgplugins.HardwareInfo;

import de.zalrono.rm.confdlgplugins.jni.AbstractJNIAction;
import de.zalrono.setup.SetupMain;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HardwareInfoAction extends AbstractJNIAction {
    private static SetupMain setupMain = null;
    private final static Log log = LogFactory.getLog(HardwareInfoAction.class);

    private Window parent;

    public HardwareInfoAction() {
	super();
	this.parent = parent;

	this.putValue(Action.NAME, "HardwareInfo");

    }

    protected Object execute(ActionEvent e) {

	try {
	    Runtime.getRuntime().exec("gnome-device-manager");

	} catch (Exception ex) {

	    log.error(ex.getLocalizedMessage(), ex);

	}

	// No result is produced, so null is returned.
	return null;

    }

    public static void setSetupMain(SetupMain inputSetupMain) {
	setupMain = inputSetupMain;

    }

    public static SetupMain getSetupMain() {
	return setupMain;
    }

}
