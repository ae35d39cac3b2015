/*
 * Builds the keyboard mapping tab in the constructor from two per-session parameters, the key map
 * and the function key definitions. Each goes in its own sub-panel under an outer builder that
 * stacks them to the top. Each name holds a % and is looked up together with the session instance.
 * Exceptions thrown while building are printed and swallowed, so a failure on the second lookup
 * leaves only the key map group on the tab.
 */
package de.zalrono.rm.confdlg.panels.sessions.powerterm;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JPanel;

/**
 * Keyboard mapping tab of the Powerterm session dialog: the key map and the function key
 * definitions, both edited as multi-line text.
 */
public class PTKeyboardMappingPanel extends AbstractConfDlgPanel {

	public PTKeyboardMappingPanel(ParameterSet ps, int instance, ConfDlgPageDescriptor pageDescriptor) {
		super(pageDescriptor);
		try {
			init(ps, instance);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void init(ParameterSet ps, int inst) {
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL,
				ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);

		JPanel jPKeymap = ppb.addPanel(false);
		ParamPanelBuilder ppbKeymap = new ParamPanelBuilder(jPKeymap, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
		ppbKeymap.addParam(ps.getParameter("sessions.powerterm%.emu.keymap", inst));

		JPanel jPFunctionKeys = ppb.addPanel();
		ParamPanelBuilder ppbFunctionKeys = new ParamPanelBuilder(jPFunctionKeys, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
		ppbFunctionKeys.addParam(ps.getParameter("sessions.powerterm%.emu.funcini", inst));
	}

}
