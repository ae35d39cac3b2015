/*
 * Builds a connection page for one session instance from two sub-panels. The first is a server
 * block with server and domain list; the second is a command-line block whose activation toggle
 * governs its desktop and protocol fields. Components are created only in init, which the nested
 * factory calls right after the no-argument constructor.
 */
package de.zalrono.rm.confdlg.panels.sessions.vbclient;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class VBClientSessionConnectionPanel extends AbstractConfDlgPanel {

	// @formatter:off
	public VBClientSessionConnectionPanel() {
	}
	// @formatter:on

	private void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		super.init(params, pageDescriptor);
		initComponents(params, instanceID);
	}

	private void initComponents(ParameterSet params, int instanceID) {
		// The server block is added with false and the command-line block with true. The order of
		// the two calls fixes the order in which the blocks are added to this panel.
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		addServerPanel(params, instanceID, ppb.addPanel(false));
		addCommandLinePanel(params, instanceID, ppb.addPanel(true));
	}

	private void addServerPanel(ParameterSet params, int instanceID, JPanel panel) {
		ParamPanelBuilder builder = new ParamPanelBuilder(panel, true);
		builder.addParams(
			params.getParameter("sessions.vbclient%.parameters.server", instanceID),
			params.getParameter("sessions.vbclient%.parameters.domainlist", instanceID)
		);
	}

	private void addCommandLinePanel(ParameterSet params, int instanceID, JPanel panel) {
		ParamPanelBuilder builder = new ParamPanelBuilder(panel, true);
		// The activation toggle is added on its own so its component can be handed to the listener
		// below; desktop and protocol come back together as a list.
		LabeledParamGuiComp activatedLPGC = builder.addParam(params.getParameter("sessions.vbclient%.parameters.commandline.activated", instanceID));
		List<LabeledParamGuiComp> comps = builder.addParams(
			params.getParameter("sessions.vbclient%.parameters.commandline.desktop", instanceID),
			params.getParameter("sessions.vbclient%.parameters.commandline.protocol", instanceID)
		);

		// The listener is not kept in a field. It governs only desktop and protocol, not the
		// activation toggle itself.
		new ConfDlgEnableOnSelectIL(true, comps).attachToTogBut(activatedLPGC);
    }

	// @formatter:off
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		/**
		 * Builds the components for the factory's instance ID before returning the page.
		 */
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			VBClientSessionConnectionPanel p = new VBClientSessionConnectionPanel();
			p.init(params, getPageDescriptor(), getInstanceID());
			return p;
		}
	}
	// @formatter:on
}
