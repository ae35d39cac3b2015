/*
 * Builds the configuration page for one web-connect session instance's logon settings. It shows an
 * auto-logon toggle followed by username and password fields, and the toggle controls whether
 * those fields are enabled. The nested factory passes its page descriptor and instance id to the
 * constructor. The constructor runs init, which first calls the superclass init and then adds the
 * fields through a ParamPanelBuilder bound to this panel.
 */
package de.zalrono.rm.confdlg.panels.sessions.xterm;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.util.List;

import javax.swing.JComponent;

public class WebconnectLogonPanel extends AbstractConfDlgPanel {

    public WebconnectLogonPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
        init(ps, pageDescriptor, instanceID);
    }

    /**
     * @param ps parameter set that holds all the parameters
     */
    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, final int instanceID) throws Exception {
        super.init(ps, descriptor);
        // The builder appends each component to this panel in call order, so the toggle ends up
        // above the two fields it controls.
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        
        // Each lookup pairs its "%" parameter name with the same instanceID, so all three
        // components edit one session instance.
        LabeledParamGuiComp autolognLPGC =
                ppb.addParam(ps.getParameter("sessions.ptwebconnect%.ptwc.autologon", instanceID));

        List<LabeledParamGuiComp> usernamePasswordLPGC =
                ppb.addParams(ps.getParameter("sessions.ptwebconnect%.ptwc.username", instanceID),
                              ps.getParameter("sessions.ptwebconnect%.ptwc.crypt_password", instanceID));
        
        // Built after both fields exist, so the listener can be handed their components; it then
        // follows the state of the auto-logon toggle and sets their enabled state from it.
        ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(true, usernamePasswordLPGC);
        listener.attachToTogBut(autolognLPGC.getInputCompAsTogBut());
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage(final ParameterSet params, final Object[] args) throws Exception {
            // The page descriptor and instance id come from the factory, so one factory class
            // serves every session instance.
            return new WebconnectLogonPanel(params, this.getPageDescriptor(), this.getInstanceID());
        }
    }
}
