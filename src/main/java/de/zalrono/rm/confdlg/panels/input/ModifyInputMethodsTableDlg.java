/*
 * Shows a dialog for editing one instance of a generic input-method table, chosen by an instance
 * index paired with every table% parameter name. The constructor builds the content, then packs,
 * centers and shows the dialog. init places an enable checkbox above a two-column grid of the
 * table's settings inside a scroll pane, and that checkbox enables or disables the grid. The
 * nested DialogFactory creates one dialog per instance id, with the title obtained from getTitle
 * for the id and the add flag.
 */
package de.zalrono.rm.confdlg.panels.input;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ModifyInputMethodsTableDlg extends AbstractConfDlgBaseDlg {
	public ModifyInputMethodsTableDlg(Window pdlg, String title,
			ParameterSet paramSet, int instance) {
		super(pdlg, title);

		// If init throws, the stack trace is printed and pack, centering and showing are skipped,
		// so the dialog is never made visible.
		try {
			init(paramSet, instance);
			pack();
			centerDlg();
			setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void init(ParameterSet ps, int instance) {
		// Every parameter name below starts with this prefix and is looked up together with the
		// instance index, so each name resolves to a setting of the selected table instance.
		final String prefix = "userinterface.input_method.scim.imengine.generic_table.table_management.table%.";
		JPanel jPMain = new JPanel();
		JPanel jPEnable = new JPanel();
		JPanel jPSettings = new JPanel();

		ParamPanelBuilder ppbEnable = new ParamPanelBuilder(jPEnable, true);
		LabeledParamGuiComp enableLPGC = ppbEnable.addParam(ps.getParameter(
				prefix + "enabled", instance));

		ParamPanelBuilder ppbSettings = new ParamPanelBuilder(jPSettings, true);
		// The settings are arranged in two element columns.
		ppbSettings.setElementColumnCount(2);
		ppbSettings.addParam(ps.getParameter(prefix + "name", instance));
		ppbSettings.addParam(ps.getParameter(prefix + "icon", instance));
		ppbSettings.addParams(ps.getParameter(prefix + "valid_input_chars",
				instance),
				ps.getParameter(prefix + "multi_wildcard_char", instance),
				ps.getParameter(prefix + "single_wildcard_char", instance));
		ppbSettings.addParam(ps.getParameter(prefix + "split_keys", instance));
		ppbSettings.addParam(ps.getParameter(prefix + "commit_keys", instance));
		ppbSettings.addParam(ps.getParameter(prefix + "forward_keys", instance));
		ppbSettings.addParam(ps.getParameter(prefix + "select_keys", instance));
		ppbSettings
				.addParam(ps.getParameter(prefix + "page_up_keys", instance));
		ppbSettings.addParam(ps.getParameter(prefix + "page_down_keys",
				instance));
		ppbSettings.addParams(ps.getParameter(prefix + "max_key_length",
				instance), ps.getParameter(prefix + "show_key_prompt", instance),
				ps.getParameter(prefix + "auto_select", instance),
				ps.getParameter(prefix + "auto_wildcard", instance),
				ps.getParameter(prefix + "auto_commit", instance),
				ps.getParameter(prefix + "auto_split", instance),
				ps.getParameter(prefix + "discard_invalid_key", instance),
				ps.getParameter(prefix + "dynamic_adjust", instance),
				ps.getParameter(prefix + "auto_fill", instance),
				ps.getParameter(prefix + "always_show_lookup", instance),
				ps.getParameter(prefix + "def_full_width_punct", instance),
				ps.getParameter(prefix + "def_full_width_letter", instance));

		jPMain.setLayout(new GridBagLayout());
		jPMain.add(jPEnable, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		// Only the settings panel takes weight, so extra space goes to it while the enable panel
		// stays at its preferred size in the top-left.
		jPMain.add(jPSettings, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.NORTH, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));

		add2MainPanel(new JScrollPane(jPMain));

		// Attached after all settings are added; the listener enables jPSettings while the table's
		// enable checkbox is selected.
		new ConfDlgEnableOnSelectIL(true, jPSettings).attachToTogBut(enableLPGC
				.getInputCompAsTogBut());
	}

	public static class DialogFactory extends
			de.zalrono.rm.confdlg.ui.base.DialogFactory {

		public DialogFactory(ParameterSet parameterSet, Window parentDlg,
				String titleParameterName) {
			super(parameterSet, parentDlg, titleParameterName);
		}

		/**
		 * Each call builds and shows a new dialog for instId; addDlg only affects the title here.
		 */
		public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
			return new ModifyInputMethodsTableDlg(parent, getTitle(instId,
					addDlg), paramSet, instId);
		}

	}
}
