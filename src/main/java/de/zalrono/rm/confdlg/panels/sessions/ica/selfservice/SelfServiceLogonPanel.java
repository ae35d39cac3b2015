/*
 * Builds a settings page of four self-service logon parameters, one row each, stacked in a
 * fill-space layout. The factory creates the panel through the no-argument constructor and calls
 * the three-argument init. init hands the parameters to the superclass, builds the rows and then
 * stores the instance ID. The parameter keys take no instance number, so the rows are the same for
 * every instance.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.selfservice;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.sessions.ica.pn.AbstractPNComponentFactory;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class SelfServiceLogonPanel extends AbstractConfDlgPanel {

    /**
     * Assigned at the end of init, after the rows have been built.
     */
    private int instanceID;

    public SelfServiceLogonPanel() {
    }

    public SelfServiceLogonPanel(ConfDlgPageDescriptor pageDescriptor) {
        super(pageDescriptor);
    }

    protected void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID)
            throws Exception {
        // The superclass receives the parameters and descriptor before any row is added.
        super.init(params, pageDescriptor);
        initComponents(params, instanceID);

        this.instanceID = instanceID;
    }

    private void initComponents(ParameterSet params, int instanceID) {
        ParamPanelBuilder builder = new ParamPanelBuilder(this,
                ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
        // The rows appear top to bottom in the order of these calls.
        builder.addParam(params.getParameter("ica.selfservice.allowusersavepwd"));
        builder.addParam(params.getParameter("ica.selfservice.allowuseraddstore"));
        builder.addParam(params.getParameter("ica.selfservice.allowhttpstores"));
        builder.addParam(params.getParameter("ica.selfservice.logonmethod"));
    }

    public static class ConfDlgComponentFactory extends AbstractPNComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            SelfServiceLogonPanel p = new SelfServiceLogonPanel();
            // Unlike the appearance page, this page takes the three-argument init with the
            // factory's instance ID.
            p.init(params, getPageDescriptor(), getInstanceID());
            return p;
        }

    }

}
