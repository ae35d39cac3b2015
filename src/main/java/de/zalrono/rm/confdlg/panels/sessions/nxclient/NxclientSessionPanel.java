/*
 * Builds the list page for NX client sessions. It first registers the Nxclient instance parameters
 * in the parameter set, then initializes a SessionTabPanel with those descriptors, a dialog
 * factory for editing one session and a localized title. Any failure during setup is shown to the
 * user and logged, and the session panel is then not added to the page's destination panel. The
 * nested factory returns only the SessionTabPanel, not the page that built it.
 */
package de.zalrono.rm.confdlg.panels.sessions.nxclient;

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
 * The settings page of a nxclient session
 */
public class NxclientSessionPanel extends AbstractConfDlgBasePage {
    
    private static final Logger log = Logger.getLogger(NxclientSessionPanel.class.getName());
    /**
     * Created by the field initializer, so it exists before the constructor body calls init.
     */
    private SessionTabPanel sessions = new SessionTabPanel();    
    
    public NxclientSessionPanel(ParameterSet params, Window parent, ConfDlgPageDescriptor descriptor) {
        super(params, parent);

        init(descriptor);
    }

    private void init(ConfDlgPageDescriptor descriptor) {
        try {
            // The descriptors returned for the newly added Nxclient parameters are passed on to
            // the session panel.
            ParamDescSet pds = getParams().addParams(InstanceType.Nxclient);
            
            // The per-session dialog factory receives the same parameter set, the parent window
            // and the name parameter key.
            DialogFactory dlgFac = new NxclientSessionDlg.DialogFactory(getParams(), getParent(), "sessions.nxclient%.name");
            sessions.init(getParams(), 
                    dlgFac, 
                    ParamSetDefinition.getInstanceParameters(InstanceType.Nxclient),
                    pds, 
                    getMessage("sessions.nxclient.session.nxclient"),
                    descriptor, 
                    descriptor);
            
          // The session panel is added to the page only if every earlier step succeeded.
          getDestPanel().add(sessions, BorderLayout.CENTER);   
        } catch (Exception e) {
            // The error is shown relative to the parent window first, then logged at SEVERE with
            // its stack trace.
            ConfDlgErrorHandler.showError(e, getParent());
            log.log(Level.SEVERE, e.getMessage(), e);
        }
    }
      
    private JComponent getSessionPanel() {
        return sessions;
    }
    
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        
        @Override
        public JComponent doCreatePage(ParameterSet params, Object[] args) {
            // The page is built so that its init fills the session panel, and only that panel is
            // handed back to the caller.
            NxclientSessionPanel page = new NxclientSessionPanel(params, getParentWindow(), getPageDescriptor());
            return page.getSessionPanel();
        }
    }   
}
