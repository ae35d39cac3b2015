/*
 * Builds a session list page for one instance type. The type's parameters are added to the
 * parameter set, and a SessionTabPanel is initialised with them, a dialog factory from
 * NonVisibleDialogFactory, the instance parameter names and a label. The nested factory holds the
 * type and both label keys, and hands back the inner tab panel rather than the page around it.
 */
package de.zalrono.rm.confdlg.panels.sessions;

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

public class DefaultSessionPanel extends AbstractConfDlgBasePage {

	private static final Log log = LogFactory.getLog(DefaultSessionPanel.class);
	/**
	 * Created along with the page, so the factory always gets a component back, even when init
	 * fails.
	 */
	private SessionTabPanel sessionPanel = new SessionTabPanel();

	public DefaultSessionPanel(ParameterSet params, Window parent, ConfDlgPageDescriptor descriptor, InstanceType instanceType, String cddLabelKey, String defaultLabelKey) {
		super(params, parent);
		init(descriptor, instanceType, cddLabelKey, defaultLabelKey);		
	}

	private void init(ConfDlgPageDescriptor descriptor, InstanceType instanceType, String cddLabelKey, String defaultLabelKey) {
		try {
			// The instance type's parameters are registered first because the returned description
			// set is passed to the tab panel.
			ParamDescSet pdsSessions = getParams().addParams(instanceType);
			DialogFactory dlgFac = NonVisibleDialogFactory.getInstance(getParams());
			// The label is looked up in the cdd under cddLabelKey, with the message for
			// defaultLabelKey passed as the default.
			sessionPanel.init(getParams(), dlgFac, ParamSetDefinition.getInstanceParameters(instanceType), pdsSessions, getParams().getCdd().getLabel(cddLabelKey, getMessage(defaultLabelKey)), descriptor, descriptor);
			getDestPanel().add(sessionPanel, BorderLayout.CENTER);
		} catch (Exception e) {
			// Errors are shown to the user and logged; if init threw first, the tab panel is not
			// added to the destination panel.
			ConfDlgErrorHandler.showError(e, getParent());
			log.error(e.getMessage(), e);
		}
	}

	private JComponent getSessionPanel() {
		return sessionPanel;
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		private InstanceType instanceType;
		private String cddLabelKey, defaultLabelKey;

		public ConfDlgComponentFactory(InstanceType instanceType, String cddLabelKey, String defaultLabelKey) {
			this.instanceType = instanceType;
			this.cddLabelKey = cddLabelKey;
			this.defaultLabelKey = defaultLabelKey;
		}

		@Override
		public JComponent doCreatePage(ParameterSet params, Object[] args) {	
			DefaultSessionPanel page = new DefaultSessionPanel(params, getParentWindow(), getPageDescriptor(), instanceType, cddLabelKey, defaultLabelKey);
			return page.getSessionPanel();
		}

	}
	
}
