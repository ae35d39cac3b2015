/*
 * Shows Winconnect RDP session instances as a session tab panel that offers no edit dialog. The
 * constructor calls the overridden init, which registers the RDP_WINCONNECT instance parameters,
 * creates a DialogFactory whose createDlg always returns null, and passes everything to
 * SessionTabPanel.init. Exceptions during this setup are logged and shown against the parent
 * component instead of propagating. The nested ConfDlgComponentFactory returns the panel itself as
 * the page in single-component mode.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.SessionTabPanel;
import de.zalrono.rm.confdlg.ui.instances.InstanceActionFactory;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;

public class RDPWinconnectSessionPanel extends SessionTabPanel implements InstanceActionFactory
{

    private static final Logger log = Logger.getLogger(RDPWinconnectSessionPanel.class.getName());

    public RDPWinconnectSessionPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception
    {
        // Calls the overridden init directly, so all setup happens during construction.
        init(ps, pageDescriptor);
    }

    /**
     * Interne Initialisierung des Panels.
     *
     * @param ps
     * @throws Exception
     */
    @Override
    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception
    {
        // Every failure in this setup is caught here, so the constructor's throws clause is never
        // triggered by this init.
        try
        {
            // Adds the Winconnect instance parameters to the shared set and keeps their
            // descriptions for super.init.
            final ParamDescSet pdsSessions = ps.addParams(InstanceType.RDP_WINCONNECT);

            // The parent component is cast to Window for the factory; session names are read from
            // "sessions.winconnect%.name".
            DialogFactory dlgFac = new DialogFactory(ps, (Window) getParent(), "sessions.winconnect%.name");

            String title = getMessage("Winconnect_session");

            // The same page descriptor is passed in both descriptor positions, as in the standard
            // RDP page.
            super.init(ps, dlgFac, ParamSetDefinition.getInstanceParameters(InstanceType.RDP_WINCONNECT), pdsSessions, title, descriptor, descriptor);
        }
        catch (final Exception e)
        {
            log.log(Level.SEVERE, e.getMessage(), e);

            // The error is shown against this panel's parent component after being logged.
            ConfDlgErrorHandler.showError(e, getParent());
        }
    }

    /**
     * <p>Title: DialogFactory</p>
     * <p>Description: Dialog-Factory für Winconnect-Sessions, liefert keinen Dialog</p>
    */
    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory
    {
        /**
         * Only forwards its arguments; this factory never produces a dialog, so the stored values
         * matter only to the base class.
         */
        public DialogFactory(ParameterSet paramSet, Window parentDlg, String titleParamName)
        {
            super(paramSet, parentDlg, titleParamName);
        }

        /*
         * (non-Javadoc)
         *
         * @see de.zalrono.rm.confdlg.ui.base.DialogFactory#createDlg(int, boolean)
         */
        @Override
        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg)
        {
            // Für Winconnect-Sessions gibt es keinen Dialog
            return null;
        }
    }

    /**
     * <p>Title: ConfDlgComponentFactory</p>
     * <p>Description: Klasse zum instanziieren von RDPWinconnectSessionPanels im Single-Component-Mode</p>
    */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
    {

        /*
         * (non-Javadoc)
         *
         * @see de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory#doCreatePage(de.zalrono.rm.confdlg.guiparam.param.ParameterSet, java.lang.Object[])
         */
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception
        {
            // The panel itself is the page, unlike the standard RDP page, which returns a separate
            // session tab panel.
            return new RDPWinconnectSessionPanel(params, getPageDescriptor());
        }

    }

}
