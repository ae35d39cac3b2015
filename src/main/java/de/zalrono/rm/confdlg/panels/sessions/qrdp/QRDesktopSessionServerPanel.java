/*
 * Builds the server page for one QRDP session instance. It holds two parameters of that instance,
 * the broker URL and the protocol level, which a ParamPanelBuilder adds in one call. The nested
 * factory creates the page for the factory's instance ID.
 */
package de.zalrono.rm.confdlg.panels.sessions.qrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class QRDesktopSessionServerPanel extends AbstractConfDlgPanel {

    public QRDesktopSessionServerPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, final int instanceID) throws Exception {
        super();
        init(ps, pageDescriptor, instanceID);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, final int inst) throws Exception {
        super.init(ps, descriptor);

        final ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        // Looked up for instance inst, as the protocol level is below.
        final Parameter serverParam = ps.getParameter("sessions.qrdesktop%.option.broker-url", inst);

        // The broker URL comes first in the argument list, followed by the protocol level.
        ppb.addParams(serverParam, ps.getParameter("sessions.qrdesktop%.option.protocol-level", inst));
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // args is ignored; the instance comes from getInstanceID.
            return new QRDesktopSessionServerPanel(params, getPageDescriptor(), getInstanceID());
        }
    }
}
