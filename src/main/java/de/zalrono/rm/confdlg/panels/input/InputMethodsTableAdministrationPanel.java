/*
 * Shows the generic table input method's tables as an editable instance list. Construction only
 * sets a grid-bag layout. init looks up the parameter descriptions and builds an Instances model
 * over two column parameters, with headers taken from their display names. It then wraps that
 * model in an instance list panel whose edit dialogs come from a ModifyInputMethodsTableDlg
 * factory. The factory below calls init right after construction, and makingVisible relies on the
 * list created there.
 */
package de.zalrono.rm.confdlg.panels.input;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanelWithEnabledButtons;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;

public class InputMethodsTableAdministrationPanel extends AbstractConfDlgPanel {
	/**
	 * Owner window for error messages and the edit dialogs.
	 */
	protected Window parent;

	/**
	 * The header list and the dialog factory both index into this array, so its order fixes which
	 * column is the name.
	 */
	private static final String[] TableColParams = {
			"userinterface.input_method.scim.imengine.generic_table.table_management.table%.enabled",
			"userinterface.input_method.scim.imengine.generic_table.table_management.table%.name" };

	public InputMethodsTableAdministrationPanel(Window parent) {
		this.parent = parent;
		try {
			// An exception from layout setup is printed, and the panel is still returned.
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) {
		ConfDlgData cdd = ps.getCdd();
		ParamDescSet pds = null;
		try {
			// If the lookup throws, the error is shown over the parent window and init continues
			// with pds left null.
			pds = cdd
					.getParamDesc(ParamSetDefinition.inputmethodsTableadministration);
		} catch (Exception ex) {
			ConfDlgErrorHandler.showError(ex, parent);
		}

		List<String> colNames = new Vector<String>();
		// Headers are added in the same order as TableColParams, so each display name lines up
		// with its column.
		colNames
				.add(ps.getParameter(TableColParams[0], -1).getDisplayName());
		colNames
				.add(ps.getParameter(TableColParams[1], -1).getDisplayName());

		Instances tableInsts = new Instances(
				ParamSetDefinition.inputmethodsTableadministration
						.getParamClassnames(), TableColParams, colNames, ps,
				pds, descriptor);

		// The dialog factory receives the name column parameter.
		ModifyInputMethodsTableDlg.DialogFactory tableDF = new ModifyInputMethodsTableDlg.DialogFactory(ps,
				parent, TableColParams[1]);

		instList = new InstanceListPanelWithEnabledButtons(
				cdd,
				tableDF,
				cdd.getLabel("scim.tableadministration.label", "Table Admin"), tableInsts);
		// The list fills the panel in both directions with a 5-pixel margin. This relies on the
		// GridBagLayout set in jbInit.
		add(instList, new GridBagConstraints(0, 0, 1, 3, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(
						5, 5, 5, 5), 0, 0));

	}

	/**
	 * Set only by init and cleared by dispose.
	 */
	private InstanceListPanel instList;

	void jbInit() throws Exception {

		setLayout(new GridBagLayout());
	}

	@Override
	public void makingVisible() {
		super.makingVisible();
		// Requires that init has run and dispose has not; otherwise instList is null here.
		instList.makingVisible();
	}

	@Override
	public void dispose() {
		super.dispose();
		instList = null;
	}

	public static class ConfDlgComponentFactory extends
			AbstractConfDlgComponentFactory {
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args)
				throws Exception {
			InputMethodsTableAdministrationPanel input = new InputMethodsTableAdministrationPanel(
					getParentWindow());
			input.init(params, getPageDescriptor());
			return input;
		}
	};
}
