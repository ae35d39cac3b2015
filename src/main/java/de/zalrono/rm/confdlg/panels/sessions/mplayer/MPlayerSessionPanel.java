/*
 * Builds the page that lists MPlayer sessions: a SessionTabPanel fed with the MPlayer instance
 * parameters, whose sessions are added and edited through MPlayerSessionDialog. The constructor
 * does all the work, and the component factory returns only the inner session panel, not the page
 * itself.
 */
package de.zalrono.rm.confdlg.panels.sessions.mplayer;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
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

public class MPlayerSessionPanel extends AbstractConfDlgBasePage {

    private static final Logger log = Logger.getLogger(MPlayerSessionPanel.class.getName());
    private SessionTabPanel mplayerSessions = new SessionTabPanel();

    public MPlayerSessionPanel(ParameterSet params, Window parent, ConfDlgPageDescriptor descriptor) {
        super(params,parent);
        init(descriptor);
    }

    /**
     * Any failure is shown to the user against the parent window and logged, but not rethrown, so
     * the constructor still completes.
     */
    private void init(ConfDlgPageDescriptor descriptor) {
        try {
            ConfDlgData cdd = getParams().getCdd();
            ParamDescSet pds = getParams().addParams(InstanceType.MPLAYER);
            DialogFactory dlgFac = new MPlayerSessionDialog.DialogFactory(getParams(), getParent(), "sessions.mplayer%.name");
            // The heading comes from the configured label, falling back to the bundled message,
            // and the same descriptor fills both descriptor arguments.
            mplayerSessions.init(getParams(), dlgFac, ParamSetDefinition.getInstanceParameters(InstanceType.MPLAYER), pds, cdd.getLabel("mplayersession.sessionslabel", getMessage("sessions.mplayer.session.MPlayer_session")), descriptor, descriptor);
            getDestPanel().add(mplayerSessions, BorderLayout.CENTER);
        } catch (Exception e) {
            ConfDlgErrorHandler.showError(e, getParent());
            log.log(Level.SEVERE, e.getMessage(), e);
        }
    }

    private JComponent getSessionPanel() {
        return mplayerSessions;
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        public JComponent doCreatePage(ParameterSet params, Object[] args) {
            MPlayerSessionPanel page = new MPlayerSessionPanel(params, getParentWindow(), getPageDescriptor());
            return page.getSessionPanel();
        }
    }
}
