/*
 * Builds the USB redirection page for one QRDP session instance. It holds a single enable switch
 * for that instance, followed by an info text whose key is read through the ConfDlgData of the
 * parameter set. The nested factory creates the page for the factory's instance ID.
 */
package de.zalrono.rm.confdlg.panels.sessions.qrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class QRDesktopSessionUsbRedirectionPanel extends AbstractConfDlgPanel {

    public QRDesktopSessionUsbRedirectionPanel(ParameterSet ps,
                                               ConfDlgPageDescriptor pageDescriptor, final int instanceID)
            throws Exception {
        super();
        init(ps, pageDescriptor, instanceID);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, final int instanceID) throws Exception {
        super.init(ps, descriptor);


        final ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);


        // The only instance-specific control on this page.
        ppb.addParam(ps.getParameter("sessions.qrdesktop%.option.usb.enable-usb", instanceID));

        // The info text key has no instance part, so every instance shows the same text below its
        // switch.
        ppb.addInfoText(ps.getCdd(), "userinterface.setup.displaynames.qrdesktop.usb_service_info_label");

    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // args is ignored; the instance comes from getInstanceID.
            return new QRDesktopSessionUsbRedirectionPanel(params, getPageDescriptor(), getInstanceID());
        }
    }
}
