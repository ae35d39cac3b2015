/*
 * Lays out the window-related parameters of one PowerTerm session instance in four stacked
 * sub-panels: window title, fullscreen options, menu/button/status bars, and the toolbar with its
 * tool entries. Two toggles drive the enabled state of other entries: the toolbar checkbox
 * controls the five tool entries, and fullscreen mode controls the no-window-manager option. An
 * exception while building is only printed, leaving the pane partly filled.
 */
package de.zalrono.rm.confdlg.panels.sessions.powerterm;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.util.List;

import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class PTWindowPane extends AbstractConfDlgPanel {

	/**
	 * Windows of the Powerterm session dlg
	 */

	public PTWindowPane(ParameterSet ps, int instance) {
		super();
		try {
			init(ps, instance);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void init(ParameterSet ps, int inst) {

		ParamPanelBuilder ppb = new ParamPanelBuilder(this, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL,
				ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);

		JPanel jPTitle = ppb.addPanel(false);
		ParamPanelBuilder ppbTitle = new ParamPanelBuilder(jPTitle, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
		ppbTitle.addParam(ps.getParameter("sessions.powerterm%.emu.terminalsettings.windowtitle", inst));

		JPanel jPFullscreen = ppb.addPanel();
		ParamPanelBuilder ppbFullscreen = new ParamPanelBuilder(jPFullscreen,
				ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
		// The fullscreen, no-window-manager and invisible-cursor entries are added after this
		// call, so they are laid out with two elements per row.
		ppbFullscreen.setElementColumnCount(2);
		LabeledParamGuiComp fullscreenModeLPGC = ppbFullscreen.addParam(ps
				.getParameter("sessions.powerterm%.emu.fullscreen_mode", inst));
		LabeledParamGuiComp noWindowmanagerLPGC = ppbFullscreen.addParam(ps.getParameter(
				"sessions.powerterm%.emu.no_windowmanager", inst));
		ppbFullscreen.addParam(ps.getParameter("sessions.powerterm%.emu.invisible-graphic-cursor", inst));

		JPanel jPShow = ppb.addPanel();
		ParamPanelBuilder ppbShow = new ParamPanelBuilder(jPShow, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
		ppbShow.addParams(
				ps.getParameter("sessions.powerterm%.emu.terminalsettings.showmenubar", inst),
				ps.getParameter("sessions.powerterm%.emu.terminalsettings.showbuttons", inst),
				ps.getParameter("sessions.powerterm%.emu.terminalsettings.showstatusbar", inst));

		JPanel jPShowToolbar = ppb.addPanel();
		ParamPanelBuilder ppbShowToolbar = new ParamPanelBuilder(jPShowToolbar,
				ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
		LabeledParamGuiComp showToolbarLPGC = ppbShowToolbar.addParam(ps.getParameter(
				"sessions.powerterm%.emu.terminalsettings.showtoolbar", inst));
		ppbShowToolbar.setElementColumnCount(2);
		// The returned components are kept so the toolbar toggle below can enable or disable all
		// five tool entries together.
		List<LabeledParamGuiComp> paramLPGC = ppbShowToolbar.addParams(
				ps.getParameter("sessions.powerterm%.emu.terminalsettings.showtoolholdscreen", inst),
				ps.getParameter("sessions.powerterm%.emu.terminalsettings.showtoolrecordscript", inst),
				ps.getParameter("sessions.powerterm%.emu.terminalsettings.showtoolprintscreen", inst),
				ps.getParameter("sessions.powerterm%.emu.terminalsettings.showtoolkeymap", inst),
				ps.getParameter("sessions.powerterm%.emu.terminalsettings.showtoolautoprint", inst));

		// The listener only reacts to later state changes, so enableComps is called once with the
		// toggle's current state to make the initial enabled state match the loaded value.
		ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, paramLPGC);
		// This requires the toolbar parameter's input component to be a toggle button.
		JToggleButton tb = showToolbarLPGC.getInputCompAsTogBut();
		tb.addItemListener(il);
		il.enableComps(tb.isSelected());

		// The same wiring ties the no-window-manager entry to the fullscreen mode toggle.
		il = new ConfDlgEnableOnSelectIL(true, noWindowmanagerLPGC);
		tb = fullscreenModeLPGC.getInputCompAsTogBut();
		tb.addItemListener(il);
		il.enableComps(tb.isSelected());
	}

}
