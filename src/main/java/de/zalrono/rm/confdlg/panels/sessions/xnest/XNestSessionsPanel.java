/*
 * Builds the session tab for Xnest sessions by adding the Xnest instance parameter descriptions to
 * the set. It then hands them, the instance parameter definitions, a tab label and the descriptor
 * to the base init. An exception during setup is shown to the user and logged at SEVERE instead of
 * propagating. DialogFactory supplies plain OK/Cancel dialogs for instances.
 */
package de.zalrono.rm.confdlg.panels.sessions.xnest;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.SessionTabPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;

public class XNestSessionsPanel 
extends SessionTabPanel {

	private static final Logger log = Logger.getLogger(XNestSessionsPanel.class.getName());

	public XNestSessionsPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int inst)
	throws Exception {
		// Exceptions raised inside init's try block are caught there, so construction still
		// completes after a setup failure.
		init(ps, pageDescriptor, inst);
	}

	private void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int inst)
	throws Exception {
		try {
			ConfDlgData cdd = ps.getCdd();
			// Must run before the base init, which receives the returned descriptions.
			ParamDescSet pdsSessions = ps.addParams(InstanceType.XNEST);

			DialogFactory dlgFac = new DialogFactory(ps, (Window)getParent(), "sessions.xnest%.name");
			init(ps, dlgFac, ParamSetDefinition.getInstanceParameters(InstanceType.XNEST), pdsSessions, 
					cdd.getLabel("sessions.xnest.label", getMessage("sessions.xnest.session.XNest_session")), descriptor, descriptor);
		} catch(Exception e) {
			// The error is shown first, then logged with its stack trace.
			ConfDlgErrorHandler.showError(e, getParent());
			log.log(Level.SEVERE, e.getMessage(), e);
		}
	}

	public static class DialogFactory
	extends de.zalrono.rm.confdlg.ui.base.DialogFactory {

		public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
			super(parameterSet, parentDlg, titleParameterName);
		}

		/**
		 * Ignores instId and addDlg, returning a new dialog for every call.
		 */
		@Override
		public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
			return new ConfDlgOkCancelDlg();
		}
	}


	/**
	 * Passes the factory's instance ID and page descriptor to the new tab.
	 */
	public static class ConfDlgComponentFactory
	extends AbstractConfDlgComponentFactory {
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args)
		throws Exception {
			return new XNestSessionsPanel(params, getPageDescriptor(), getInstanceID());
		}
	}
}
