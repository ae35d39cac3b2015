/*
 * Builds a configuration page that lists RSH session instances in a SessionTabPanel and links it
 * to a dialog factory that opens an RshDlg for each instance. Construction registers the RSH
 * instance parameters on the shared ParameterSet, sets up the tab panel and places it in the
 * page's destination panel. The nested component factory then hands out only that tab panel, not
 * the page itself. Any exception during setup is shown to the user and logged instead of being
 * thrown.
 */
package de.zalrono.rm.confdlg.panels.sessions.rsh;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBasePage;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.base.SessionTabPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;

public class RSHSessionPanel extends AbstractConfDlgBasePage {

    private static final Logger log = Logger.getLogger(RSHSessionPanel.class.getName());

    /**
     * Created when the field is initialized, so it exists before the constructor's init call fills
     * and places it.
     */
    private SessionTabPanel rshSessions = new SessionTabPanel();

    public RSHSessionPanel(ParameterSet params, Window parent, ConfDlgPageDescriptor descriptor) {
        super(params, parent);
        init(descriptor);
    }

    private void init(ConfDlgPageDescriptor descriptor) {
        try {
            // Registers the RSH instance type's parameter descriptions on the shared set; the
            // returned set is passed to the tab panel below.
            ParamDescSet pds = getParams().addParams(InstanceType.RSH);
            // The tab panel uses this factory to open a visible RshDlg for an instance; the third
            // argument names the parameter that supplies dialog titles.
            DialogFactory dlgFac = new RshDlg.DialogFactory(getParams(), getParent(), "sessions.rsh%.name");
            rshSessions.init(getParams(), dlgFac,
                    ParamSetDefinition.getInstanceParameters(InstanceType.RSH),
                    pds, getMessage("sessions.rsh.session.RSH_session"), descriptor, descriptor);
            getDestPanel().add(rshSessions, BorderLayout.CENTER);
        } catch (Exception e) {
            // Errors are shown and logged rather than rethrown, so the page is still built but may
            // lack a placed tab panel.
            ConfDlgErrorHandler.showError(e, getParent());
            log.log(Level.SEVERE, e.getMessage(), e);
        }
    }

    private JComponent getSessionPanel() {
        return rshSessions;
    }

    /**
     * RSH configuration dialog factory.
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        public JComponent doCreatePage(ParameterSet params, Object[] args) {
            RSHSessionPanel page = new RSHSessionPanel(params, this.getParentWindow(), this.getPageDescriptor());
            // Only the inner tab panel is returned; the page object wraps it but is not itself
            // handed out.
            return page.getSessionPanel();
        }
    }
}
