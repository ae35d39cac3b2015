/*
 * Shows the custom application instances in one SessionTabPanel that fills the page. It registers
 * their parameters in the page's parameter set and forwards the add, remove and copy instance
 * actions to the session panel. A nested page factory builds a new panel for each request, and a
 * nested dialog factory is handed to the session panel together with the title parameter name.
 */
package de.zalrono.rm.confdlg.panels.system.customization;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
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
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.JComponent;

public class CustomPartitionCustomApplicationPanel extends AbstractConfDlgPanel implements InstanceActionFactory{
    
	    private static final Logger log = Logger.getLogger(CustomPartitionCustomApplicationPanel.class.getName());

        /**
         * Set in init and released in dispose; the action getters depend on it, so they are usable
         * only between those calls.
         */
        private SessionTabPanel customApplicationSession;

        public CustomPartitionCustomApplicationPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
                init(ps,pageDescriptor);
        }

        @Override
        protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
                super.init(ps, descriptor);
                setLayout(new GridBagLayout());

                this.customApplicationSession=new SessionTabPanel();

                try {
                        // Adds the custom application instance parameters to the page's parameter
                        // set and passes the returned descriptor set on to the session panel.
                        ParamDescSet pdsSessions=getParams().addParams(InstanceType.CUSTOM_APPLICATION);

                        // A parent that is not a Window raises ClassCastException, which the catch
                        // below handles.
                        DialogFactory dlgFac = new DialogFactory(getParams(), (java.awt.Window) getParent(), "sessions.custom_application%.name");
                        this.customApplicationSession.init(getParams(), 
                                dlgFac,ParamSetDefinition.getInstanceParameters(InstanceType.CUSTOM_APPLICATION), pdsSessions, ps.getCdd().getLabel("system.customapplications.sessionslabel",getMessage("system.customization.customapplication.sessions.label")),descriptor,descriptor);
                        
                        // One cell with weights 1.0 and BOTH fill lets the session panel take the
                        // whole page.
                        add(customApplicationSession,new GridBagConstraints(0,0,1,1,1.0,1.0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0));
                } catch (Exception e) {
                        // Errors are logged at SEVERE and shown instead of thrown, so construction
                        // completes even when the session panel could not be added.
                        log.log(Level.SEVERE, e.getMessage(), e);
                        ConfDlgErrorHandler.showError(e, getParent());
                }

        }

        public Action getAddInstanceAction() {
            return this.customApplicationSession.getAddInstanceAction();
        }

        public Action getRemoveInstanceAction() {
            return this.customApplicationSession.getRemoveInstanceAction();
        }

        public Action getCopyInstanceAction() {
            return this.customApplicationSession.getCopyInstanceAction();
        }

        /**
         * The base panel is disposed before the session panel, and clearing the field keeps a
         * repeated dispose from touching the session panel again.
         */
        public void dispose() {
            super.dispose();

            if (this.customApplicationSession != null) {
                this.customApplicationSession.dispose();
                this.customApplicationSession=null;
            }
        }

        public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {
                public DialogFactory(ParameterSet parameterSet, java.awt.Window dlg, String titleParameterName) {
                        super(parameterSet, dlg, titleParameterName);
                }

                @Override
                public IConfDlgCancelableDialog createDlg(int index, boolean addFlag) {
                        return null;
                }

        }

        /**
         * Each doCreatePage call builds a new panel from the given parameters and this factory's
         * page descriptor.
         */
        public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

                @Override
                protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
                        return new CustomPartitionCustomApplicationPanel(params,getPageDescriptor());
                }

        }

}
