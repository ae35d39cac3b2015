/*
 * Builds the configuration page that lists the QRDP session instances, handing the list and its
 * add, remove and copy actions to one SessionTabPanel. The constructor runs init, which registers
 * the QRDP instance parameters on the panel's parameter set, creates a DialogFactory for the
 * parent window and lets the tab panel fill the whole page through a GridBagLayout cell. The three
 * action getters forward to that tab panel, so they rely on init having run. dispose releases the
 * tab panel and clears the field. The nested ConfDlgComponentFactory builds the page from a
 * ParameterSet and the factory's page descriptor.
 */
package de.zalrono.rm.confdlg.panels.sessions.qrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.SessionTabPanel;
import de.zalrono.rm.confdlg.ui.instances.InstanceActionFactory;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.JComponent;

public class QRDesktopSessionPanel extends AbstractConfDlgPanel implements InstanceActionFactory {

    private final static Logger log = Logger.getLogger(QRDesktopSessionPanel.class.getName());

    /**
     * Set in init and cleared by dispose. The action getters dereference it without a check, so
     * they must not be called after dispose.
     */
    private SessionTabPanel qrdpSessions;

    public QRDesktopSessionPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        super();
        init(ps, pageDescriptor);
    }

    @Override
    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
        super.init(ps, descriptor);
        setLayout(new GridBagLayout());

        final ConfDlgData cdd = ps.getCdd();

        // session panel
        qrdpSessions = new SessionTabPanel();

        // A failure while registering the parameters or setting up the tab panel is logged and
        // shown to the user instead of propagating. The page then has no tab panel added, while
        // the field still holds the tab panel that was created.
        try {
            ParamDescSet pdsSessions = getParams().addParams(InstanceType.QRDP);
            // The parameter set, the parent cast to Window and the title parameter name are passed
            // unchanged to the base DialogFactory.
            final DialogFactory dlgFac = new DialogFactory(getParams(), (Window) getParent(), "sessions.qrdesktop%.name");
            qrdpSessions.init(getParams(), dlgFac, ParamSetDefinition.getInstanceParameters(InstanceType.QRDP),
                    pdsSessions, cdd.getLabel("qrdesktop.sessionlabel", getMessage("sessions.qrdp.session.label")), descriptor, descriptor);
            // Cell (0,0) has weight 1.0 in both directions and BOTH fill, so the session tab panel
            // takes all of the page's space.
            add(qrdpSessions, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        } catch (Exception e) {
            log.log(Level.SEVERE, e.getMessage(), e);
            ConfDlgErrorHandler.showError(e, getParent());
        }
    }

    @Override
    public Action getAddInstanceAction() {
        return qrdpSessions.getAddInstanceAction();
    }

    @Override
    public Action getRemoveInstanceAction() {
        return qrdpSessions.getRemoveInstanceAction();
    }

    @Override
    public Action getCopyInstanceAction() {
        return qrdpSessions.getCopyInstanceAction();
    }

    @Override
    public void dispose() {
        super.dispose();
        // The null check lets dispose be called more than once; a second call only runs
        // super.dispose.
        if (qrdpSessions != null) {
            qrdpSessions.dispose();
            qrdpSessions = null;
        }
    }

    /**
     * Subclass of the base DialogFactory that is handed to the session tab panel. Its only
     * override is createDlg.
     */
    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {

        public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
            super(parameterSet, parentDlg, titleParameterName);
        }

        @Override
        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
            // TODO Implement QRDP-AddDlg
            return null;
        }
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // args is ignored; the page gets only the parameter set and this factory's page
            // descriptor.
            return new QRDesktopSessionPanel(params, getPageDescriptor());
        }
    }
}
