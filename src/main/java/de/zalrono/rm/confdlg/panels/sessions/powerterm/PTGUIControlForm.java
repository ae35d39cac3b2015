package de.zalrono.rm.confdlg.panels.sessions.powerterm;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;

import java.awt.GridBagLayout;

import javax.swing.JPanel;

/**
 * Form for the GUI control settings of a Powerterm session: which of the emulator's own setup
 * dialogs the user may open. The session dialog hands out its main panel as a product.
 */
public class PTGUIControlForm {

	/**
	 * Created on construction, so getMainPanel returns a panel even when init fails.
	 */
	private JPanel mainPanel = new JPanel(new GridBagLayout());

	/**
	 * Errors while building are shown over the session dialog; the form may then be partly
	 * filled.
	 */
	public PTGUIControlForm(ParameterSet ps, int instance, ConfDlgPageDescriptor pageDescriptor, PTSessionDlg parent) {
		try {
			init(ps, instance);
		} catch (Exception ex) {
			// The error is shown with the session dialog as its parent.
			ConfDlgErrorHandler.showError(ex, parent);
		}
	}

	/**
	 * All four setup permissions share one panel.
	 */
	private void init(ParameterSet ps, int inst) {
		ParamPanelBuilder ppb = new ParamPanelBuilder(mainPanel, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL,
				ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);

		JPanel jPSetup = ppb.addPanel(false);
		ParamPanelBuilder ppbSetup = new ParamPanelBuilder(jPSetup, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
		ppbSetup.addParams(
				ps.getParameter("sessions.powerterm%.emu.terminalsettings.allowterminalsetup", inst),
				ps.getParameter("sessions.powerterm%.emu.terminalsettings.allowcommunicationsetup", inst),
				ps.getParameter("sessions.powerterm%.emu.terminalsettings.allowkeyboardmapping", inst),
				ps.getParameter("sessions.powerterm%.emu.terminalsettings.allowsavesetup", inst));
	}

	/**
	 * Returns the same panel on every call.
	 */
	public JPanel getMainPanel() {
		return mainPanel;
	}
}
