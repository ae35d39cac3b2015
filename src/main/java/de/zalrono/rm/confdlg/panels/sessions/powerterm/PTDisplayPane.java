/*
 * Builds the display tab in the constructor from six per-session parameters in three sub-panels:
 * screen columns and rows, font name and size, autowrap and scroll bars. Each name holds a % and
 * is looked up together with the session instance. The outer builder and each sub-panel builder
 * are all made with HIDE_EMPTY_PANEL. Any exception from the build is printed and swallowed, so
 * the tab may show only the groups built before the failure.
 */
package de.zalrono.rm.confdlg.panels.sessions.powerterm;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JPanel;

/**
 * Display tab of the Powerterm session dialog: screen size, font and line handling.
 */
public class PTDisplayPane extends AbstractConfDlgPanel {

	public PTDisplayPane(ParameterSet ps, int instance, ConfDlgPageDescriptor pageDescriptor) {
		super(pageDescriptor);
		try {
			init(ps, instance);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void init(ParameterSet ps, int inst) {
		// TOP_ALIGNMENT is set only on the outer builder, which stacks the three groups; each
		// inner builder lays out one pair of parameters.
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL,
				ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);

		JPanel jPScreenSize = ppb.addPanel(false);
		ParamPanelBuilder ppbScreenSize = new ParamPanelBuilder(jPScreenSize, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
		ppbScreenSize.addParams(
				ps.getParameter("sessions.powerterm%.emu.terminalsettings.columns", inst),
				ps.getParameter("sessions.powerterm%.emu.terminalsettings.rows", inst));

		JPanel jPFont = ppb.addPanel();
		ParamPanelBuilder ppbFont = new ParamPanelBuilder(jPFont, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
		ppbFont.addParams(
				ps.getParameter("sessions.powerterm%.emu.terminalsettings.fontname", inst),
				ps.getParameter("sessions.powerterm%.emu.terminalsettings.fontsize", inst));

		JPanel jPLines = ppb.addPanel();
		ParamPanelBuilder ppbLines = new ParamPanelBuilder(jPLines, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
		ppbLines.addParams(
				ps.getParameter("sessions.powerterm%.emu.terminalsettings.autowrap", inst),
				ps.getParameter("sessions.powerterm%.emu.terminalsettings.showscrollbars", inst));
	}

}
