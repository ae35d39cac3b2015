/*
 * Builds a settings page of five self-service display parameters, one row each, in the order they
 * are added. The keys carry no instance placeholder, so the page shows the same parameters
 * whichever instance it is opened for. The nested factory creates the panel with the no-argument
 * constructor and calls the two-argument init, which passes the parameters to the superclass
 * before the rows are built.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.selfservice;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.sessions.ica.pn.AbstractPNComponentFactory;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class SelfServiceAppearancePanel extends AbstractConfDlgPanel {

    public SelfServiceAppearancePanel() {
    }

    public SelfServiceAppearancePanel(ConfDlgPageDescriptor pageDescriptor) {
        super(pageDescriptor);
    }

    @Override
    protected void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        // The superclass receives the parameter set before any row is added.
        super.init(params, pageDescriptor);
        initComponents(params);
    }

    private void initComponents(ParameterSet params) {
        // The rows appear top to bottom in the order of the addParam calls below.
        ParamPanelBuilder builder = new ParamPanelBuilder(this, true);
        builder.addParam(params.getParameter("ica.selfservice.enablecategoryasstartmenupath"));
        builder.addParam(params.getParameter("ica.selfservice.startmenudisplayrootfolder"));
        builder.addParam(params.getParameter("ica.selfservice.desktopdisplayrootfolder"));
        builder.addParam(params.getParameter("ica.selfservice.enable_selfservice_mode"));
        builder.addParam(params.getParameter("ica.selfservice.show_add_store_nss_mode"));
    }

    public static class ConfDlgComponentFactory extends AbstractPNComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            SelfServiceAppearancePanel p = new SelfServiceAppearancePanel();
            // Only the parameter set and page descriptor are passed; this page does not use the
            // factory's instance ID.
            p.init(params, getPageDescriptor());
            return p;
        }

    }

}
