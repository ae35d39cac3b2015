/*
 * Wraps the component of the hardware.info plugin service in a panel and offers it as product 1 of
 * a multiple-component factory; any other product number gives null. init fetches and initializes
 * the service only on its first call, guarded by isInit. The nested factory calls init right after
 * construction and declares hardware.info as its plugin id.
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

public class PortsPanel extends AbstractConfDlgPanel implements IProductFactory {

    private JPanel jPHardwareInfo = new JPanel();
    private JComponent jBHardwareInfo;
    private ConfDlgPluginContext context;
    /**
     * Set on the first init, so later calls leave the service and the panel untouched.
     */
    private boolean isInit = false;

    public PortsPanel() {
    }


    @Override
    public void init() {
        context = new ConfDlgPluginContext();
        if (isInit)
            return;
        isInit = true;

        IConfDlgService service = ConfDlgPluginUtil.getService("hardware.info");
       
        Object[] data = new Object[] {};
        service.initialize(context, data);
        jBHardwareInfo = service.getComponent();
        jPHardwareInfo.add(jBHardwareInfo, BorderLayout.CENTER);
    }

    @Override
    public JComponent getProduct(int productNumber) {
        switch (productNumber) {
        case 1:
            return jPHardwareInfo;
        default:
            return null;
        }
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgMultipleComponentFactory {

      public ConfDlgComponentFactory() {
      }

      @Override
        public IProductFactory createProductFactory() {
            PortsPanel p = new PortsPanel();
            // The product panel stays empty until init has added the plugin component.
            p.init();
            return p;
        }
        
        @Override
        public String[] getDefinedPluginIDs() {
          return new String[] {"hardware.info"};
        }

    }

}
