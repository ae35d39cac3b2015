/*
 * Builds the page that lists the XTerm session instances. The constructor hands params and parent
 * to the base page, then runs init. Init registers the XTERM instance parameter descriptions,
 * creates a SimpleSessionDlg dialog factory for editing one entry, sets up the SessionTabPanel
 * with both and places it in the base page's destination panel. Any exception in init is shown to
 * the user and logged instead of passed on. The component factory returns only the tab panel, not
 * the page around it.
 */
package de.zalrono.rm.confdlg.panels.sessions.xterm;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.sessions.ssh.SSHSessionPanel;
import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBasePage;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.base.SessionTabPanel;
import de.zalrono.rm.confdlg.ui.base.SimpleSessionDlg;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;

public class XTermSessionPanel extends AbstractConfDlgBasePage {
    private static final Logger log = Logger.getLogger(SSHSessionPanel.class.getName());

    /**
     * Created with the object, so it exists even when init fails; in that case the factory returns
     * it without setup.
     */
    private SessionTabPanel xtermSessions = new SessionTabPanel();

    public XTermSessionPanel(ParameterSet params, Window parent, ConfDlgPageDescriptor descriptor) {
        super(params, parent);
        init(descriptor, params);
    }

    private void init(ConfDlgPageDescriptor descriptor, ParameterSet params) {
        try {
            // The returned description set is handed to the tab panel below. The dialog factory
            // gets "sessions.xterm%.name" as the title parameter and "sessions.xterm%." as the
            // parameter prefix.
            ParamDescSet pds = getParams().addParams(InstanceType.XTERM);
            DialogFactory dlgFac =
                new SimpleSessionDlg.DialogFactory(getParams(),
                                                   getParent(),
                                                   "sessions.xterm%.name",
                                                   "sessions.xterm%.",
                                                   false);
            // "XTerm Session" is passed to getLabel together with the "xtermsession.title" key.
            xtermSessions.init(getParams(), dlgFac,
                               ParamSetDefinition.getInstanceParameters(InstanceType.XTERM),
                               pds, 
                               params.getCdd().getLabel("xtermsession.title", "XTerm Session"), descriptor,
                               descriptor, false);
            getDestPanel().add(xtermSessions, BorderLayout.CENTER);
        } catch (Exception e) {
            // The error is shown relative to the parent window and then logged at SEVERE with its
            // stack trace.
            ConfDlgErrorHandler.showError(e, getParent());
            log.log(Level.SEVERE, e.getMessage(), e);
        }
    }

    private JComponent getSessionPanel(){
        return xtermSessions;
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        public JComponent doCreatePage(ParameterSet params, Object[] args) {
            // The page object is used only to build the tab panel; only that panel goes into the
            // dialog.
            XTermSessionPanel page = new XTermSessionPanel(params, getParentWindow(), getPageDescriptor());
            return page.getSessionPanel();
        }
    }
}
