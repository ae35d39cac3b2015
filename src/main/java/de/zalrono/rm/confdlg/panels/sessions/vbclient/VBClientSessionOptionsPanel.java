/*
 * Builds the options page for one session instance in three sub-panels: display settings
 * (experience, fullscreen, title), logging, and the custom option fields. The only dependency is
 * that the fullscreen toggle drives the title field through an enable-on-select listener. As in
 * the sibling pages, nothing is created until init runs after construction.
 */
package de.zalrono.rm.confdlg.panels.sessions.vbclient;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class VBClientSessionOptionsPanel extends AbstractConfDlgPanel {

	// @formatter:off
	public VBClientSessionOptionsPanel() {
	}
	// @formatter:on

	private void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		super.init(params, pageDescriptor);
		initComponents(params, instanceID);
	}

	private void initComponents(ParameterSet params, int instanceID) {
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

		// The first sub-panel is added with false and the other two with true. Each gets its own
		// builder so that every parameter lands in its intended block.
		JPanel topPanel = ppb.addPanel(false);
		JPanel centerPanel = ppb.addPanel(true);
		JPanel bottomPanel = ppb.addPanel(true);

		ParamPanelBuilder topBuilder = new ParamPanelBuilder(topPanel, true);
		ParamPanelBuilder centerBuilder = new ParamPanelBuilder(centerPanel, true);
		ParamPanelBuilder bottomBuilder = new ParamPanelBuilder(bottomPanel, true);

		topBuilder.addParam(params.getParameter("sessions.vbclient%.parameters.experience", instanceID));
		// Fullscreen and title are kept in variables because the listener at the end links them;
		// the other parameters need no reference.
		LabeledParamGuiComp fullscreen = topBuilder.addParam(params.getParameter("sessions.vbclient%.parameters.fullscreen", instanceID));
		LabeledParamGuiComp title = topBuilder.addParam(params.getParameter("sessions.vbclient%.parameters.title", instanceID));

		centerBuilder.addParam(params.getParameter("sessions.vbclient%.parameters.logging", instanceID));

		bottomBuilder.addParam(params.getParameter("sessions.vbclient%.parameters.spice.disableflashredirect", instanceID));
		bottomBuilder.addParam(params.getParameter("sessions.vbclient%.parameters.spice.customoptions", instanceID));
		bottomBuilder.addParam(params.getParameter("sessions.vbclient%.parameters.remoteviewer.customoptions", instanceID));

		// Built with false, unlike the listeners on the sibling pages, which pass true. Title is
		// its only governed component; fullscreen itself is not governed.
		ConfDlgEnableOnSelectIL enableOnSelectIL = new ConfDlgEnableOnSelectIL(false, title);
		enableOnSelectIL.attachToTogBut(fullscreen);
	}

	// @formatter:off
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		/**
		 * Creates the page and builds it for the factory's instance ID before returning it.
		 */
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			VBClientSessionOptionsPanel p = new VBClientSessionOptionsPanel();
			p.init(params, getPageDescriptor(), getInstanceID());
			return p;
		}
	}
	// @formatter:on
}
