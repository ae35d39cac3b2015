/*
 * Builds a configuration page that lists the sessions of the BROWSER_FF1 instance type in a
 * SessionTabPanel. The constructor passes the parameters and parent window to the base page and
 * then calls init. init adds that type's parameters to the parameter set, makes a session dialog
 * factory, sets up the tab panel with these and the page descriptor, and puts it in the centre of
 * the page. Any failure during set-up is shown to the user and logged, not thrown. The nested
 * factory builds such a page but hands out only its session panel.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.ff1;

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

public class Firefox1SessionsPanel extends AbstractConfDlgBasePage {

    private static final Logger log = Logger.getLogger(Firefox1SessionsPanel.class.getName());
    private SessionTabPanel sessions = new SessionTabPanel();

    public Firefox1SessionsPanel(ParameterSet params, Window parent, ConfDlgPageDescriptor descriptor) {
        super(params, parent);
        // init reads getParams and getParent, so it has to run after the super call that receives
        // them.
        init(descriptor);
    }

    private void init(ConfDlgPageDescriptor descriptor) {
        try {
            ParamDescSet pds = getParams().addParams(InstanceType.BROWSER_FF1);
            DialogFactory dlgFac = new FirefoxSessionDlg.DialogFactory(getParams(), getParent(), "sessions.browser%.name");
            // The same descriptor fills both of the last two arguments.
            sessions.init(getParams(), dlgFac,
                    ParamSetDefinition.getInstanceParameters(InstanceType.BROWSER_FF1), pds,
                    getMessage("sessions.browser.session.label"), descriptor, descriptor);

            // This is reached only if every step above succeeded; after an exception the panel is
            // not added, so the page stays empty.
            getDestPanel().add(sessions, BorderLayout.CENTER);
        } catch (Exception e) {
            // Exceptions are shown against the parent window and logged at SEVERE, so construction
            // still completes.
            ConfDlgErrorHandler.showError(e, getParent());
            log.log(Level.SEVERE, e.getMessage(), e);
        }
    }

    private JComponent getSessionPanel() {
        return sessions;
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        public JComponent doCreatePage(final ParameterSet params, Object[] args) {
            // The page is only a carrier here; the caller receives its sessions component, which
            // getSessionPanel exposes to this nested class even though it is private.
            Firefox1SessionsPanel page = new Firefox1SessionsPanel(params, getParentWindow(), getPageDescriptor());
            return page.getSessionPanel();
        }
    }
}
