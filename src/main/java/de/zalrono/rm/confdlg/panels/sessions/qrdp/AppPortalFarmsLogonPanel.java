/*
 * Builds the per-farm logon page with user name, encrypted password and domain fields. Unlike its
 * sibling pages, the constructor takes the descriptor before the parameter set, and the factory
 * reads the parameter set through getParams() rather than the argument it is handed.
 */
package de.zalrono.rm.confdlg.panels.sessions.qrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class AppPortalFarmsLogonPanel extends AbstractConfDlgPanel {

    public AppPortalFarmsLogonPanel(ConfDlgPageDescriptor pageDescriptor, ParameterSet ps, int instanceID) throws Exception {
        init(pageDescriptor, ps, instanceID);
    }

    /**
     * Private, so it does not override any base init, and it takes the descriptor first, matching
     * the constructor rather than super.init.
     */
    private void init(ConfDlgPageDescriptor pageDescriptor, ParameterSet ps, int inst) throws Exception {
        super.init(ps, pageDescriptor);
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        // These fields are fetched with getInstanceParam, whereas the sibling pages use
        // getParameter with an instance ID.
        ppb.addParams(
                ps.getInstanceParam("sessions.qappportal_farm%.option.username", inst),
                ps.getInstanceParam("sessions.qappportal_farm%.option.crypt_password", inst),
                ps.getInstanceParam("sessions.qappportal_farm%.option.domain", inst)
        );
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // The parameter set comes from getParams(), not from the params argument; changing one
            // without the other could make this page read a different set than the others.
            AppPortalFarmsLogonPanel panel = new AppPortalFarmsLogonPanel(getPageDescriptor(), getParams(), getInstanceID());
            return panel;
        }

    }
}
