/*
 * Builds a device-mapping settings page that holds a single MapDevicePanel filled from the
 * parameter set, and supplies a nested factory that creates the page for the descriptor the
 * factory holds.
 */
package de.zalrono.rm.confdlg.panels.devices;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class USBLP1Panel extends AbstractConfDlgPanel
{

    /**
     * Constructor
     *
     * @param params the parameter set
     */
    public USBLP1Panel(ParameterSet params, ConfDlgPageDescriptor descriptor) throws Exception
    {
        init(params, descriptor);
    }

    /**
     * initializes the component
     */
    @Override
    protected void init(ParameterSet params, ConfDlgPageDescriptor descriptor) throws Exception
    {
        // The base class is initialised before any child is added to this panel.
        super.init(params, descriptor);

        ParamPanelBuilder pb = new ParamPanelBuilder(this, true);

        MapDevicePanel usbPanel = new MapDevicePanel();
        // Instance index 0 is passed together with the key prefix, which still carries its %
        // placeholder.
        usbPanel.init(params, 0, "devices.devicemapd.usblp%.");
        pb.addComponentFilled(usbPanel);
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
    {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception
        {
            // args is not used; each call builds a new panel.
            USBLP1Panel panel = new USBLP1Panel(params, getPageDescriptor());

            return panel;
        }
    }
    // end of inner class
}
