package de.zalrono.rm.confdlgplugins.update;

import de.zalrono.rm.confdlg.plugins.AbstractConfDlgService;

import java.beans.PropertyChangeEvent;

import javax.swing.JButton;
import javax.swing.JComponent;

/**
 * Service to trigger snapshot of the USB devices
 * The service adds a button that calls filesnap.exe
 *
 */
public class SnapshotUsbDeviceService extends AbstractConfDlgService {

    /**
     * Creates a service.
     *
     * @param serviceID ID of this service.
     */
    public SnapshotUsbDeviceService(String serviceID) {
        super(serviceID);
    }

    @Override
    protected JComponent doGetComponent() {
        // Needs no initialization data, so doInitialize is empty.
        SnapshotUsbDeviceAction snapshotUSBDeviceAction = new SnapshotUsbDeviceAction();
        return new JButton(snapshotUSBDeviceAction);
    }

    @Override
    protected void doInitialize(Object data) {
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
    }

}
