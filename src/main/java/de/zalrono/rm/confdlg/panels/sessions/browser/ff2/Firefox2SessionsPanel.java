/*
 * Builds the page that lists browser session instances of the BROWSER_FF2 type. init registers
 * that type's instance parameters, which returns a ParamDescSet. It then creates a
 * Firefox2SessionDlg.DialogFactory that opens one visible dialog per instance, titled from
 * "sessions.browser%.name", and passes both to a SessionTabPanel placed in the center of the page.
 * Any exception during setup is shown to the user and logged instead of being thrown further. The
 * component factory returns only the inner SessionTabPanel, not the page around it.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.ff2;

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

/**
 * Page for the Firefox browser sessions configuration.
 */
public class Firefox2SessionsPanel extends AbstractConfDlgBasePage
{
    private static final Logger log = Logger.getLogger(Firefox2SessionsPanel.class.getName());
    /**
     * The field initializer runs before the constructor body, so the panel exists when init
     * configures it.
     */
    private SessionTabPanel ff2Sessions = new SessionTabPanel();

    public Firefox2SessionsPanel(ParameterSet params, Window parent,  ConfDlgPageDescriptor descriptor){
        super(params, parent);
        init(descriptor);
    }

    /**
     * Initialization of the Firefox browser sessions configuration
     */
    private void init(ConfDlgPageDescriptor descriptor)
    {
        try {
            // addParams must run before the SessionTabPanel is initialized, because the
            // ParamDescSet it returns is passed on to that panel.
            ParamDescSet pds = getParams().addParams(InstanceType.BROWSER_FF2);

            ConfDlgData cdd = getParams().getCdd();

            DialogFactory dlgFac = new Firefox2SessionDlg.DialogFactory(getParams(),getParent() ,"sessions.browser%.name");

            // The label falls back to the "sessions.browser.session.label" message, and the same
            // descriptor is passed for both final arguments.
            ff2Sessions.init(getParams(), dlgFac , ParamSetDefinition.getInstanceParameters(InstanceType.BROWSER_FF2),
                             pds, cdd.getLabel("browsersession.sessionslabel", getMessage("sessions.browser.session.label")),
                             descriptor, descriptor);

            // The panel is added only if every earlier step succeeded; after an exception the page
            // stays empty.
            getDestPanel().add( ff2Sessions, BorderLayout.CENTER );
        } catch (Exception e) {
            ConfDlgErrorHandler.showError(e,getParent());
            // The error is both shown relative to the parent window and logged at SEVERE with its
            // stack trace.
            log.log(Level.SEVERE, e.getMessage(), e);
        }
    }

    private JComponent getSessionPanel(){
        return ff2Sessions;
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        public JComponent doCreatePage(ParameterSet params, Object[] args) {
            Firefox2SessionsPanel page = new Firefox2SessionsPanel(params, getParentWindow(), getPageDescriptor());
            // The page object is used only to build and set up the panel; callers receive the
            // SessionTabPanel itself.
            return page.getSessionPanel();
        }
    }
}
