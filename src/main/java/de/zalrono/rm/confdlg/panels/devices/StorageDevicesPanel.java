/*
 * Wraps the component of the storage.device.info plugin service in a panel and offers it as
 * product 1 of a multiple-component factory, with null for any other product number. init fetches
 * the service and initializes it with null data only on its first call. The nested factory calls
 * init right after construction.
 */
package de.zalrono.rm.confdlg.panels.devices;

import de.zalrono.rm.confdlg.components.AbstractConfDlgMultipleComponentFactory;
import de.zalrono.rm.confdlg.components.IProductFactory;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class StorageDevicesPanel extends AbstractConfDlgPanel implements IProductFactory {
    private JPanel jPStorageDevices = new JPanel();
    private JComponent jBStorageDevices;
    private ConfDlgPluginContext context;
    /**
     * Set on the first init, so a repeated call neither fetches the service nor adds its component
     * again.
     */
    private boolean isInit = false;

    public StorageDevicesPanel() {
    }


    @Override
    public void init() {
        context = new ConfDlgPluginContext();
        if (isInit)
            return;
        isInit = true;

        IConfDlgService service = ConfDlgPluginUtil.getService("storage.device.info");
       
        Object data = null;
        service.initialize(context, data);
        jBStorageDevices = service.getComponent();
        jPStorageDevices.add(jBStorageDevices, BorderLayout.CENTER);
    }

    @Override
    public JComponent getProduct(int productNumber) {
        switch (productNumber) {
        case 1:
            return jPStorageDevices;
        default:
            return null;
        }
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgMultipleComponentFactory {

        @Override
        public IProductFactory createProductFactory() {
            StorageDevicesPanel p = new StorageDevicesPanel();
            // init runs here, so the panel already holds the plugin component when it is handed
            // out.
            p.init();
            return p;
        }

    }

}
