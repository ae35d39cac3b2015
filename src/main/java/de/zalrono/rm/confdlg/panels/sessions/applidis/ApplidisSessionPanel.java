/*
 * Builds the Applidis session page of the configuration dialog. The constructor registers the
 * Applidis instance parameter descriptions with the page's parameter set. It then hands them,
 * together with a dialog factory obtained from NonVisibleDialogFactory, to a SessionTabPanel
 * placed in the page's destination panel. The nested factory creates the page but returns only
 * that tab panel as the dialog component.
 */
package de.zalrono.rm.confdlg.panels.sessions.applidis;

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

import java.awt.Window;

import javax.swing.JComponent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ApplidisSessionPanel extends AbstractConfDlgBasePage {

    private static final Log log = LogFactory.getLog(ApplidisSessionPanel.class);
    /**
     * Created together with the page, so it exists even when init fails, and the factory then
     * returns it uninitialized.
     */
    private SessionTabPanel applidisSession = new SessionTabPanel();

    public ApplidisSessionPanel(ParameterSet params,Window parent,ConfDlgPageDescriptor descriptor) {
        super(params,parent);
        init(descriptor);
    }

    private void init(ConfDlgPageDescriptor descriptor) {
        try {
            // Registers the APPLIDIS descriptions in the parameter set first, because the tab
            // panel below is initialized with the resulting description set.
            ParamDescSet pdsSessions = getParams().addParams(InstanceType.APPLIDIS);
            DialogFactory dlgFac = NonVisibleDialogFactory.getInstance(getParams());
            applidisSession.init(getParams(),dlgFac,ParamSetDefinition.getInstanceParameters(InstanceType.APPLIDIS),pdsSessions,getMessage("sessions.applidis.session.applidis_session"),descriptor,descriptor);
            getDestPanel().add(applidisSession,"Center");
        } catch(Exception e) {
            ConfDlgErrorHandler.showError(e,getParent());
            log.error(e.getLocalizedMessage(),e);
        }
    }

    private JComponent getSessionPanel() {
        return applidisSession;
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        public JComponent doCreatePage(ParameterSet params,Object[] args) {
            ApplidisSessionPanel page = new ApplidisSessionPanel(params,getParentWindow(),getPageDescriptor());
            return page.getSessionPanel();
        }

    }

}
