/*
 * Builds the settings page for one CAG VPN instance. The constructor initialises the base panel,
 * then looks up each server, port, credential, split-DNS and certificate-warning parameter by its
 * key pattern and the given instance ID and hands it to a ParamPanelBuilder bound to this panel.
 * The nested factory creates the page with its own page descriptor and instance ID.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.cagvpn;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

@SuppressWarnings("serial")
public class CagVPNServerPanel extends AbstractConfDlgPanel {

    public CagVPNServerPanel(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
        // Runs before the builder is created, so the parameter set and descriptor are stored on
        // the panel before any component is added.
        super.init(params, pageDescriptor);

        ParamPanelBuilder pPBuilder = new ParamPanelBuilder(this, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL,
                ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
        pPBuilder.addParam(params.getParameter("sessions.cagvpn%.server", instanceID));
        // The port gets an integer text field instead of the builder's default component for the
        // parameter.
        pPBuilder.addParamAsIntegerTextField(params.getParameter("sessions.cagvpn%.port", instanceID));
        pPBuilder.addParam(params.getParameter("sessions.cagvpn%.username", instanceID));
        pPBuilder.addParam(params.getParameter("sessions.cagvpn%.crypt_password", instanceID));
        pPBuilder.addParam(params.getParameter("sessions.cagvpn%.secondary_crypt_password", instanceID));
        pPBuilder.addParam(params.getParameter("sessions.cagvpn%.split_dns", instanceID));
        pPBuilder.addParam(params.getParameter("sessions.cagvpn%.cert_warn", instanceID));
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // The instance ID comes from the factory, so each instance of the session type gets
            // its own page for the same descriptor.
            return new CagVPNServerPanel(params, getPageDescriptor(), getInstanceID());
        }
    }
}
