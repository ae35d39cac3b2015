/*
 * Builds the security commands page: one list shows two sets of command instances, window-manager
 * commands and plain commands. Each set is described by the same 17 parameter suffixes under its
 * own prefix. Both sets are read from the security commands parameter descriptions, paired with a
 * dialog factory each, and joined in a TwoInstances model behind ParamMultiColumnList. Pressing
 * Modify routes the selected row to the matching instance set and dialog, then passes the dialog's
 * cancel result to commitModify.
 */
package de.zalrono.rm.confdlg.panels.ui;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.TwoInstances;
import de.zalrono.rm.confdlg.guiparam.param.WMCmdInstances;
import de.zalrono.rm.confdlg.guiparam.ui.ParamMultiColumnList;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.common.WMCommandsPanel;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelPredLSL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CommandsPanel extends AbstractConfDlgPanel {
	
	/**
	 * These are public prefixes for the two command families; each keeps its % character as
	 * written and is prepended to every suffix in the arrays below.
	 */
	public static final String wmCmdPrefix = "sessions.wmcommands%.";
	public static final String cmdPrefix = "sessions.commands%.";
	
	/**
	 * Both arrays list the same suffixes, so each command family offers the same settings.
	 */
	private static final String[] commandsParams = new String[] {
		cmdPrefix + "applaunch", cmdPrefix + "applaunch_system", 
		cmdPrefix + "startmenu_system", cmdPrefix + "quick_start",
		cmdPrefix + "pwprotected",
		cmdPrefix + "desktop_path", cmdPrefix + "menu_path",
		cmdPrefix + "startmenu_path", cmdPrefix + "cmdline",
		cmdPrefix + "desktop", cmdPrefix + "hideinlauncher",
		cmdPrefix + "hotkey", cmdPrefix + "hotkeymodifier",
		cmdPrefix + "name",
		cmdPrefix + "pulldown", cmdPrefix + "startmenu",
		cmdPrefix + "usehotkey"
	};
	/**
	 * The single header column is the name parameter.
	 */
	private static final String[] commandsHeaderCol = new String[] { cmdPrefix + "name" };

	/**
	 * Index 1 here, applaunch_system, is handed to the wm dialog factory in init, so reordering
	 * this array changes which parameter that factory receives.
	 */
	private static final String[] wmCommandsParams = new String[] {
		wmCmdPrefix + "applaunch", wmCmdPrefix + "applaunch_system", 
		wmCmdPrefix + "startmenu_system", wmCmdPrefix + "quick_start",
		wmCmdPrefix + "pwprotected",
		wmCmdPrefix + "desktop_path", wmCmdPrefix + "menu_path", 
		wmCmdPrefix + "startmenu_path", wmCmdPrefix + "cmdline",
		wmCmdPrefix + "desktop", wmCmdPrefix + "hideinlauncher",
		wmCmdPrefix + "hotkey", wmCmdPrefix + "hotkeymodifier",
		wmCmdPrefix + "name", 
		wmCmdPrefix + "pulldown", wmCmdPrefix + "startmenu",
		wmCmdPrefix + "usehotkey"
	};
	private static final String[] wmCommandsHeaderCol = new String[] { wmCmdPrefix + "name" };

	private JPanel jPCommandList = new JPanel();
	private JPanel jPAllowReboot = new JPanel();
	/**
	 * Its model is set to the combined TwoInstances in init, and modifyCommands casts it back to
	 * that type.
	 */
	private ParamMultiColumnList pmclCommands = new ParamMultiColumnList(false);
	private JLabel jLCommandList = new JLabel();
	private JButton jBModify = new JButton();
	
	protected void init(ParameterSet params, ConfDlgPageDescriptor descriptor, Window parent) throws Exception {
		super.init (params, descriptor);
		setLayout(new GridBagLayout());
		jPAllowReboot.setLayout(new GridBagLayout());
		jPAllowReboot.setBorder(ConfDlgGUIConstants.border);
		jPCommandList.setLayout(new GridBagLayout());

		ConfDlgData cdd = params.getCdd();
		// Each getLabel call gets a key and a default text.
		jLCommandList .setText(cdd .getLabel("security.commands.title",
			"List of Commands which can be made available for the User"));
		jBModify .setText(cdd .getLabel("global.modify", "Modify..."));

		ParamDescSet pds = null;
		// If the descriptions cannot be loaded, the error is shown over the parent window and the
		// page is still built, with pds left null.
		try {
			pds = cdd.getParamDesc(ParamSetDefinition.securityCommands);
		} catch (Exception ex) {
			ConfDlgErrorHandler.showError(ex, parent);
		}
		Instances wmCommands = new WMCmdInstances(wmCommandsParams,
				wmCommandsHeaderCol, params, pds, descriptor);
		Instances commands = new Instances(commandsParams, commandsHeaderCol,
				params, pds, descriptor);

		// The wm factory gets applaunch_system as its extra argument and the plain factory gets
		// null; both get the name column and their own family's prefix.
		DialogFactory dfWmCmd = new WMCommandsPanel.DialogFactory(
				params, parent, wmCommandsHeaderCol[0], wmCommandsParams[1], wmCmdPrefix);
		DialogFactory dfCmd = new WMCommandsPanel.DialogFactory(
				params, parent, commandsHeaderCol[0], null, cmdPrefix);

		// The argument order pairs each instance set with its dialog factory, wm commands first
		// and then plain commands.
		TwoInstances bothCommands = new TwoInstances(wmCommands, commands,
				dfWmCmd, dfCmd);
		pmclCommands.setModel(bothCommands);

		// jPCommandList fills the page. Inside it the label spans both columns in row 0, the list
		// grows in column 0 of row 1, and Modify sits top-anchored beside the list in column 1.
		add(jPCommandList, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
			GridBagConstraints.CENTER, GridBagConstraints.BOTH,
			ConfDlgGUIConstants.stdIns, 0, 0));
		jPCommandList.add (pmclCommands, new GridBagConstraints(
			0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, 
			GridBagConstraints.BOTH, ConfDlgGUIConstants.stdIns, 0, 0));
		jPCommandList.add (jLCommandList, new GridBagConstraints(
			0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPCommandList.add (jBModify, new GridBagConstraints( 
			1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, 
			GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		// The listener is given jBModify, so changes in the list selection can act on the button.
		pmclCommands.getSelectionModel().addListSelectionListener(
			new ConfDlgEnableOnSelPredLSL(jBModify));
		jBModify.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				modifyCommands();
			}
		});
	}

	public void modifyCommands() {
		// The selected row index is the only key: TwoInstances maps it to the instance set, the
		// instance ID within that set and the dialog factory. All three must come from the same
		// index.
		TwoInstances instModel = (TwoInstances) pmclCommands.getModel();
		int index = pmclCommands.getSelectedRow();
		int instid = instModel.getInstId(index);
		Instances insts = instModel.getInst(index);

		// prepareModify runs before the dialog is created and commitModify after it, and
		// commitModify receives the dialog's cancel flag, the instance ID and -1.
		insts.prepareModify(instid);

		// wasCanceled is read as soon as createDlg returns.
		IConfDlgCancelableDialog dlg = instModel.getDlgFac(index).createDlg(instid, false);

		insts.commitModify(dlg.wasCanceled(), instid, -1);
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			CommandsPanel p = new CommandsPanel();
			// The parent window serves both the error display in init and the two dialog
			// factories.
			p.init(params, getPageDescriptor(), getParentWindow());
			return p;
		}
	}

}
