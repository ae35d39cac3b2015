/*
 * Builds the logon page for one session instance, with a user field and a password field looked up
 * with the instance ID passed to init. The nested factory creates the page and calls init, which
 * must run before the page holds any input.
 */
package de.zalrono.rm.confdlg.panels.sessions.vbclient;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class VBClientSessionLogonPanel extends AbstractConfDlgPanel {

	// @formatter:off
	public VBClientSessionLogonPanel() {
	}
	// @formatter:on

	private void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		super.init(params, pageDescriptor);
		initComponents(params, instanceID);
	}

	private void initComponents(ParameterSet params, int instanceID) {
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		// Both fields are added straight to this panel, with no sub-panels and no enabling rules
		// between them.
		ppb.addParams(
			params.getParameter("sessions.vbclient%.parameters.user", instanceID),
			params.getParameter("sessions.vbclient%.parameters.crypt_password", instanceID)
		);
	}

	// @formatter:off
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		/**
		 * Creates the page and builds it for the factory's instance ID before returning it.
		 */
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception  {
			VBClientSessionLogonPanel p = new VBClientSessionLogonPanel();
			p.init(params, getPageDescriptor(), getInstanceID());
			return p;
		}
	}
	// @formatter:on
}
