/*
 * Builds the page that lists rsuserauth session instances in a SessionTabPanel. Setup registers
 * the RSUSERAUTH parameter descriptions on the shared set and gets a dialog factory from
 * NonVisibleDialogFactory. It then sets up the tab panel with a label taken from the parameter
 * set's labels and adds it to the page's destination panel. The nested component factory returns
 * only the tab panel, and setup errors are shown to the user and logged, not thrown.
 */
package de.zalrono.rm.confdlg.panels.sessions.rsuserauth;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBasePage;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.base.SessionTabPanel;
import de.zalrono.rm.confdlg.ui.instances.NonVisibleDialogFactory;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JComponent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Configuration Panel for RSUserauth Sessions
 */
public class RSUserauthSessionPanel extends AbstractConfDlgBasePage {
    
    private static final Log log =
        LogFactory.getLog(RSUserauthSessionPanel.class);
    
    /**
     * Created before the constructor runs init, which fills and places it.
     */
    private SessionTabPanel rsuserauthSession = new SessionTabPanel();

    public RSUserauthSessionPanel(ParameterSet params,
            Window parent, ConfDlgPageDescriptor descriptor) {
        super(params, parent);
        init(descriptor);
    }

    private void init(ConfDlgPageDescriptor descriptor) {
        try {
            ParamDescSet pdsSessions =
                    getParams().addParams(InstanceType.RSUSERAUTH);

            // Obtained from NonVisibleDialogFactory for the parameter set, unlike the RSH page,
            // which builds its own factory that opens a visible dialog per instance.
            DialogFactory dlgFac = NonVisibleDialogFactory.getInstance(getParams());

            // The page descriptor is passed twice, in the same way as the RSH page's call.
            rsuserauthSession.init(
                    getParams(),
                    dlgFac,
                    ParamSetDefinition.getInstanceParameters(InstanceType.RSUSERAUTH),
                    pdsSessions,
                    getParams().getCdd().getLabel("sessions.rsuserauth.sessionname"),
                    descriptor,
                    descriptor);
            getDestPanel().add(rsuserauthSession, BorderLayout.CENTER);
        } catch (Exception e) {
            // Caught so that a setup failure still yields a page object; the tab panel may then be
            // incomplete or not placed.
            ConfDlgErrorHandler.showError(e, getParent());
            log.error(e.getLocalizedMessage(), e);
        }
    }

    private JComponent getSessionPanel() {
        return rsuserauthSession;
    }

    /**
     * Configuration dialog factory.
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        /**
         * Creates the page component.
         *
         * @param params  The parameter context.
         * @param args  No arguments
         *
         * @return   A new instance of this page.
         */
        public JComponent doCreatePage(ParameterSet params, Object[] args) {
            RSUserauthSessionPanel page =
                    new RSUserauthSessionPanel(params,
                    this.getParentWindow(), this.getPageDescriptor());
            // Hands out the inner tab panel, not the page that built it.
            return page.getSessionPanel();
        }
    }
}
