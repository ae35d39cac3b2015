/*
 * Builds the page of ICA self-service option switches. Five on/off parameters from the shared
 * ParameterSet are laid out in one column through a ParamPanelBuilder. The nested factory creates
 * the panel with its no-argument constructor and fills it by calling init.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.selfservice;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.sessions.ica.pn.AbstractPNComponentFactory;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class SelfServiceOptionsPanel extends AbstractConfDlgPanel {

    public SelfServiceOptionsPanel() {}

    public SelfServiceOptionsPanel(ConfDlgPageDescriptor pageDescriptor) {
        super(pageDescriptor);
    }

    @Override
    protected void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        // The parent setup runs first; the rows are added only after it has returned.
        super.init(params, pageDescriptor);
        initComponents(params);
    }

    private void initComponents(ParameterSet params) {
        // Each addParam call below places one parameter row on this panel. The rows appear in the
        // order the calls are made.
        ParamPanelBuilder builder = new ParamPanelBuilder(this, true);
        builder.addParam(params.getParameter("ica.selfservice.fullscreenmode"));
        builder.addParam(params.getParameter("ica.selfservice.sharedusermode"));
        builder.addParam(params.getParameter("ica.selfservice.selfselection"));
        builder.addParam(params.getParameter("ica.selfservice.reconnectonlogon"));
        builder.addParam(params.getParameter("ica.selfservice.reconnectonlaunchorrefresh"));
    }

    public static class ConfDlgComponentFactory extends AbstractPNComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            SelfServiceOptionsPanel p = new SelfServiceOptionsPanel();
            // The no-argument constructor leaves the panel empty, so init has to run before the
            // panel is handed out.
            p.init(params, getPageDescriptor());
            return p;
        }
    }
}
