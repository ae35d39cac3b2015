/*
 * Launches an external file snapshot program from a button whose label comes from the setup
 * resource bundle.
 */
package de.zalrono.rm.confdlgplugins.update;

import de.zalrono.resources.ResourceBundleWrapper;
import de.zalrono.rm.confdlgplugins.jni.AbstractJNIAction;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Action to start snapshot of the USB devices
 *
 */
public class SnapshotUsbDeviceAction extends AbstractJNIAction {

    private static final Logger log = Logger.getLogger(SnapshotUsbDeviceAction.class.getName());
    /**
     * Loaded once when the class initializes; a missing bundle makes class initialization fail.
     */
    private static ResourceBundleWrapper res = new ResourceBundleWrapper(ResourceBundle.getBundle("de.zalrono.setup.Res"));

    public SnapshotUsbDeviceAction() {
        super();
        putValue(NAME, res.getString("snapshot.usb.device.label"));
    }

    @Override
    protected Object execute(ActionEvent e) {
        try {
            // Starts the process without waiting for it. A launch failure is logged, and execute
            // still returns null.
            Runtime.getRuntime().exec("C:\\IGEL\\bin\\filesnap.exe");
        }
        catch(Exception ex) {
            log.log(Level.SEVERE, "Executing C:\\IGEL\\bin\\filesnap.exe caused an exception", ex);
        }
        return null;
    }
}
