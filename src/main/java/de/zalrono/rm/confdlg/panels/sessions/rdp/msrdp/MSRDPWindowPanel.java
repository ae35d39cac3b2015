/*
 * Builds the window page of an MSRDP session instance in three panels: resolution alone, then
 * colour depth, span and multi-monitor use, then the connection bar option. The factory constructs
 * the panel and calls init, which runs base init before the layout, so the base setup exists
 * before the builder adds rows.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.msrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class MSRDPWindowPanel extends AbstractMSRDPConfDlgPanel {

	public MSRDPWindowPanel() {
		super();
	}

	public MSRDPWindowPanel(ConfDlgPageDescriptor pageDescriptor) {
		super(pageDescriptor);
	}

	private void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		super.init(params, pageDescriptor);
		initComponents(params, instanceID);
	}

	/**
	 * Each addPanel call appends the next panel after the previous one, and the static addParams
	 * fills the panel just returned; reassigning contentPanel before each group keeps a group out
	 * of the panel before it.
	 */
	private void initComponents(ParameterSet params, int inst) throws Exception {

		ParamPanelBuilder builder = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
		JPanel contentPanel = builder.addPanel(false);
		Parameter[] builderParams = { params.getParameter("sessions.msrdp%.option.resolution", inst) };
		ParamPanelBuilder.addParams(contentPanel, builderParams);
		contentPanel = builder.addPanel();
		builderParams = new Parameter[] { params.getParameter("sessions.msrdp%.option.color-depth", inst),
				params.getParameter("sessions.msrdp%.option.span", inst),
				params.getParameter("sessions.msrdp%.option.use_multimon", inst) };
		ParamPanelBuilder.addParams(contentPanel, builderParams);
		contentPanel = builder.addPanel();
		builderParams = new Parameter[] { params.getParameter("sessions.msrdp%.option.displayconnectionbar", inst) };
		ParamPanelBuilder.addParams(contentPanel, builderParams);
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			MSRDPWindowPanel p = new MSRDPWindowPanel();
			p.init(params, getPageDescriptor(), getInstanceID());
			return p;
		}
	}

}
