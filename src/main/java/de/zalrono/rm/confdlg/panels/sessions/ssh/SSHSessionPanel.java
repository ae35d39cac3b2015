/*
 * Builds the page that lists SSH session instances. The constructor gets the SSH parameter
 * descriptions from the page's parameter set, wires a SessionTabPanel to an SshDlg dialog factory
 * keyed by the per-instance name parameter, and places that panel in the centre of the destination
 * panel. Any exception during setup is shown to the user and logged rather than thrown, so
 * construction still completes. The nested factory builds the page but hands back only the inner
 * session panel.
 */
package de.zalrono.rm.confdlg.panels.sessions.ssh;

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

/**
 * Page listing the SSH sessions.
 */
public class SSHSessionPanel extends AbstractConfDlgBasePage {
    private static final Logger log = Logger.getLogger(SSHSessionPanel.class.getName());
    private SessionTabPanel sshSessions = new SessionTabPanel();

    public SSHSessionPanel(ParameterSet params, Window parentdlg, ConfDlgPageDescriptor descriptor) {
        super(params, parentdlg);

        init(descriptor);
    }

    private void init (ConfDlgPageDescriptor descriptor) {
        try {
            // The description set returned here is passed on to the tab panel below, together with
            // the SSH instance parameter definitions.
            ParamDescSet pds = getParams().addParams(InstanceType.SSH);

            // Same "%"-bearing key form that SshDlg passes to getParameter together with an
            // instance number.
            String nameParam = "sessions.ssh%.name";
            DialogFactory dlgFac = new SshDlg.DialogFactory(getParams(), getParent(), nameParam);

            // The page descriptor is passed in both of the last two argument positions.
            sshSessions.init(getParams(), dlgFac,
                             ParamSetDefinition.getInstanceParameters(InstanceType.SSH),
                             pds, getMessage("sessions.ssh.session.SSH_session"), descriptor, descriptor);

            getDestPanel().add(sshSessions, BorderLayout.CENTER);
        } catch (Exception e) {
            // The error is shown with the parent window as owner and then logged. It is not
            // rethrown, so the page exists even when the tab panel was never added.
            ConfDlgErrorHandler.showError(e, getParent());
            log.log(Level.SEVERE, e.getMessage(), e);
        }
    }

    private JComponent getSessionPanel() {
        return sshSessions;
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        public JComponent doCreatePage(ParameterSet params,
                                       Object[] args) {
            // The caller receives the SessionTabPanel, not the page object that built it.
            SSHSessionPanel page = new SSHSessionPanel(params, getParentWindow(), getPageDescriptor());
            return page.getSessionPanel();
        }
    }
}
