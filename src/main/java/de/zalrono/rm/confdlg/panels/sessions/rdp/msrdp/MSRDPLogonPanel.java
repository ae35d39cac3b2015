/*
 * Builds the logon page of an MSRDP session instance. The nested factory creates the panel with
 * the no-argument constructor and then calls init, which runs the base init before laying out
 * components, so the base setup is in place when the builder fills the panel. The page holds two
 * groups: default user and domain first, then the restart option.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.msrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class MSRDPLogonPanel extends AbstractMSRDPConfDlgPanel {

	public MSRDPLogonPanel() {
		super();
	}

	public MSRDPLogonPanel(ConfDlgPageDescriptor pageDescriptor) {
		super(pageDescriptor);
	}

	/**
	 * The instance ID is passed to every parameter lookup, so the page edits the fields of one
	 * session instance.
	 */
	private void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		super.init(params, pageDescriptor);
		initComponents(params, instanceID);
	}

	private void initComponents(ParameterSet params, int inst) {
		ParamPanelBuilder builder = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
		JPanel contentPanel = builder.addPanel(false);
		contentPanel = builder.addPanel(false);
		Parameter[] builderParams = { params.getParameter("sessions.msrdp%.option.default-user", inst),
				params.getParameter("sessions.msrdp%.option.default-domain", inst), };
		ParamPanelBuilder.addParams(contentPanel, builderParams);
		contentPanel = builder.addPanel();
		builderParams = new Parameter[] { params.getParameter("sessions.msrdp%.option.restart", inst) };
		ParamPanelBuilder.addParams(contentPanel, builderParams);
	}

	/**
	 * Factory hook: each call yields a new, fully initialised logon page.
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			MSRDPLogonPanel p = new MSRDPLogonPanel();
			p.init(params, getPageDescriptor(), getInstanceID());
			return p;
		}
	}

}
