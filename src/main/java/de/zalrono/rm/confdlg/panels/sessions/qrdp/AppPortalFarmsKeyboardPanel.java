/*
 * Builds a per-farm page with a single keyboard-grab option for the farm chosen by the instance
 * ID; the factory passes the dialog's parameter set, this page's descriptor and the instance ID to
 * the constructor, which runs init.
 */
package de.zalrono.rm.confdlg.panels.sessions.qrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class AppPortalFarmsKeyboardPanel extends AbstractConfDlgPanel {

    public AppPortalFarmsKeyboardPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
        init(ps, pageDescriptor, instanceID);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {
        // The base panel is set up before the builder adds the option to it.
        super.init(ps, descriptor);
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        // The instance ID picks this farm's copy of the option, so each farm's page edits its own
        // value.
        ppb.addParam(ps.getParameter("sessions.qappportal_farm%.option.grab-keyboard", instanceID));
    }

    /*
     * ComponentFactory
     * ----------------
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            return new AppPortalFarmsKeyboardPanel(params, getPageDescriptor(), getInstanceID());
        }
    }
}
