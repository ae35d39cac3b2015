/*
 * Lays out the options of one window-manager command instance as a headline followed by sub-panels
 * built with ParamPanelBuilder. It also supplies a dialog factory that wraps the panel in an
 * OK/Cancel dialog. The constructor adds the headline, and init then adds the start-icon options
 * unless they are hidden, the hotkey options in every case, and extra parameters that depend on
 * the prefix, the instance and the stored command line. Each parameter is read by prefix plus
 * suffix for the given instance.
 */
package de.zalrono.rm.confdlg.panels.common;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.Window;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class WMCommandsPanel extends JPanel {
	private boolean hideStartIconConfiguration;
	private ParamPanelBuilder ppb;

	public WMCommandsPanel(ParameterSet paramSet, int instance, String paramPre, String headline, boolean hideStartIconConfiguration) {
		this.hideStartIconConfiguration = hideStartIconConfiguration;
		// The builder is kept in a field because init passes it to both sub-panel methods, which
		// add their panels to this JPanel in call order.
		ppb = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.FILL_BOTH, false);
		ppb.addLabel(paramSet.getCdd().getLabel(headline));
		// Exceptions from init are printed and swallowed, leaving whatever rows were added before
		// the failure.
		try {
			init(paramSet, instance, paramPre);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void init(ParameterSet ps, int inst, String paramPrefix) throws Exception {
		if (!hideStartIconConfiguration) {
			addGeneralOptionsPanel(ppb, ps, paramPrefix, inst);
		}

		addHotkeyModifierPanel(ppb, ps, paramPrefix, inst);

		// The reboot permission is a global parameter, added only for instances 0 and 1 of the
		// session commands prefix and only when it is available.
		if (paramPrefix.equals("sessions.commands%.") && (inst == 0 || inst == 1)) {
			Parameter param = ps.getParameter("system.permissions.allow_user_reboot");
			if (param.isParamAvailable())
				ppb.addParam(param);
		}

		String cmdLine = ps.getParameter(paramPrefix + "cmdline", inst).toString();

		// The stored command line must match exactly; the two window-manager parameters are read
		// with instance -1.
		if (cmdLine.equals("QVWM_EXIT")) {
			ppb.addParams(ps.getParameter("windowmanager.wm%.variables.useexitdialog", -1),
					ps.getParameter("windowmanager.wm%.variables.useconfirmdialog", -1));
		}
	}

	public void addGeneralOptionsPanel(ParamPanelBuilder ppb, ParameterSet ps, String paramPrefix, int inst) {
		JPanel generalOptionsPanel = ppb.addPanel();
		generalOptionsPanel.setBorder(BorderFactory.createEmptyBorder());
		ParamPanelBuilder builder = new ParamPanelBuilder(generalOptionsPanel, ParamPanelBuilder.InputCompAlignment.FILL_BOTH, true);
		builder.setBuilderConfig(ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);

		// Two columns pair the entries: startmenu with startmenu_system, applaunch with
		// applaunch_system, desktop with pulldown, then quick_start alone; nextRow ends each pair.
		builder.setElementColumnCount(2);
		builder.addParams(ps.getParameter(paramPrefix + "startmenu", inst), ps.getParameter(paramPrefix + "startmenu_system", inst));
		builder.nextRow();
		builder.addParams(ps.getParameter(paramPrefix + "applaunch", inst), ps.getParameter(paramPrefix + "applaunch_system", inst));
		builder.nextRow();
		builder.addParams(ps.getParameter(paramPrefix + "desktop", inst), ps.getParameter(paramPrefix + "pulldown", inst));
		builder.nextRow();
		builder.addParams(ps.getParameter(paramPrefix + "quick_start", inst));
		builder.nextRow();
		// Switching to one column puts each of the four path and password parameters on its own
		// row.
		builder.setElementColumnCount(1);
		builder.addParams(ps.getParameter(paramPrefix + "startmenu_path", inst), ps.getParameter(paramPrefix + "menu_path", inst),
				ps.getParameter(paramPrefix + "desktop_path", inst), ps.getParameter(paramPrefix + "pwprotected", inst));
	}

	public void addHotkeyModifierPanel(ParamPanelBuilder ppb, ParameterSet ps, String paramPrefix, int inst) {
		JPanel hotkeyModifierPanel;
		if (!hideStartIconConfiguration)
			hotkeyModifierPanel = ppb.addPanel(true);
		else
			hotkeyModifierPanel = ppb.addPanel(false);

		ParamPanelBuilder builder = new ParamPanelBuilder(hotkeyModifierPanel, ParamPanelBuilder.InputCompAlignment.FILL_BOTH, true,
				ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
		LabeledParamGuiComp useHotkeyLPG = builder.addParam(ps.getParameter(paramPrefix + "usehotkey", inst));
		List<LabeledParamGuiComp> labeledParamGuiComps = builder.addParams(ps.getParameter(paramPrefix + "hotkeymodifier", inst),
				ps.getParameter(paramPrefix + "hotkey", inst));
		// The modifier and hotkey components are handed to a listener that is attached to the
		// usehotkey toggle button, with the true flag passed as is.
		ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, labeledParamGuiComps);
		il.attachToTogBut(useHotkeyLPG.getInputCompAsTogBut());
	}

	public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {

		private String paramPre;
		private String altTitleParameterName;
		private boolean hideStartIconConfiguration = false;

		/**
		 * This constructor leaves hideStartIconConfiguration false, so the start-icon options are
		 * shown.
		 */
		public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName, String altTitleParameterName, String paramPrefix) {
			super(parameterSet, parentDlg, titleParameterName);
			this.paramPre = paramPrefix;
			this.altTitleParameterName = altTitleParameterName;
		}

		public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName, String altTitleParameterName, String paramPrefix,
				boolean hideStartIconConfiguration) {
			super(parameterSet, parentDlg, titleParameterName);
			this.paramPre = paramPrefix;
			this.altTitleParameterName = altTitleParameterName;
			this.hideStartIconConfiguration = hideStartIconConfiguration;

		}

		@Override
		public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
			String title = getTitle(instId, addDlg);
			// The fallback applies only when getTitle returns an empty string and an alternative
			// name exists; for example, with an empty title and altTitleParameterName set, the
			// title becomes that parameter's value for instId.
			if (title.length() == 0 && altTitleParameterName != null)
				title = paramSet.getParameter(altTitleParameterName, instId).getValue();

			ConfDlgOkCancelDlg dialog = new ConfDlgOkCancelDlg(parent, title);
			// The resolved title is also passed to the panel as its headline key.
			WMCommandsPanel wmcp = new WMCommandsPanel(paramSet, instId, paramPre, title, hideStartIconConfiguration);
			dialog.getContentPane().add(wmcp);
			dialog.showDlgCentered();
			return dialog;
		}
	}
}
