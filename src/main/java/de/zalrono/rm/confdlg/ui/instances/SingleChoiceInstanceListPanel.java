package de.zalrono.rm.confdlg.ui.instances;

import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.SingleChoiceInstances;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelPredLSL;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgSelIndexPredicate;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * The Class SingleChoiceInstanceListPanel.
 */
public class SingleChoiceInstanceListPanel extends InstanceListPanel {

	/** The jPGC select instance. */
	private ParamGuiComp jPGCSelectInstance;


	/** The choice column. */
	private TableColumn choiceColumn;

	/**
	 * The select button is enabled only while a row is selected and the control checkbox is
	 * checked.
	 */
	private static class EnableSelButPred implements IConfDlgSelIndexPredicate {

		private ButtonModel bCtrl;

		public EnableSelButPred(ButtonModel bCtrl) {
			this.bCtrl = bCtrl;
		}

		public boolean isTrue(int index) {
			// -1 means that no row is selected.
			return (index > -1) && bCtrl.isSelected();
		}

	}

	/**
	 * Instantiates a new list panel with a button and a checkbox for single choice (something like a radio selection
	 * on a collection of parameters) functionality.
	 * 
	 * @param cdd
	 *            the ConfDlgData to the param description
	 * @param dlgFac
	 *            a factory to open dialogs
	 * @param title
	 *            the title but should be the sequence name
	 * @param instances
	 *            a instances model to manage fixed-instances (of a device) or normal instances (of a profile)
	 */
	public SingleChoiceInstanceListPanel(ConfDlgData cdd, DialogFactory dlgFac, String title, SingleChoiceInstances instances) {
		this(cdd, dlgFac, title, instances, true);
	}

	/**
	 * Instantiates a new list panel with a button and a checkbox for single choice 
	 * features on a collection of parameters.
	 * 
	 * @param cdd
	 *            the ConfDlgData to the param description
	 * @param dlgFac
	 *            a factory to open dialogs
	 * @param title
	 *            the title but should be the sequence name
	 * @param instances
	 *            a instances model to manage fixed-instances (of a device) or normal instances (of a profile)
	 * @param isSession
	 *            determines if this panel is shown embedded into a session dialog
	 */
	public SingleChoiceInstanceListPanel(ConfDlgData cdd, DialogFactory dlgFac, String title, SingleChoiceInstances instances, boolean isSession) {
		super(cdd, dlgFac, title, instances, isSession);
		JButton jBSelectInstance = new JButton();
		jBSelectInstance.setText(cdd.getLabel("network.setautoadsl", "Set Auto"));
		jBSelectInstance.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				changeSelectedInstance();
			}
		});
		// The checkbox stays attached to the parameter model until dispose() detaches it.
		RedGreenCheckBox selInstCtrl = instances.getSCParameter().getCtrlCB();
		jPGCSelectInstance = new ParamGuiComp(jBSelectInstance, 2, selInstCtrl);			
		addOneAdditionalButton(jPGCSelectInstance);
		instList.getSelectionModel().addListSelectionListener(
				new ConfDlgEnableOnSelPredLSL(jBSelectInstance, new EnableSelButPred(selInstCtrl.getModel())));


		// the last column shows the single choice as radio buttons
		TableColumnModel cm = instList.getColumnModel();
		// Assumes the choice column is the last one when the panel is built; its object is kept so
		// showSingleChoiceComps can remove it and add it back.
		choiceColumn = cm.getColumn(cm.getColumnCount() - 1);
		choiceColumn.setPreferredWidth(40);
		choiceColumn.setCellRenderer(new RadioButtonCellRenderer());
	}

	/**
	 * Makes the selected row the single choice instance, or unselects it if it already is.
	 */
	private void changeSelectedInstance() {
		int selIndex = getSelectedRow();
		// Does nothing when no row is selected.
		if (selIndex > -1) {
			// The table model must be a SingleChoiceInstances, otherwise the cast throws.
			SingleChoiceInstances insts = (SingleChoiceInstances) instList.getModel();
			if (insts.isSelected(selIndex)) {
				insts.unselectSingularChoiceInstance();
			} else {
				insts.setSingularChoiceInstance(selIndex);
			}
			// A full data change is fired because switching the choice can change two rows at
			// once.
			insts.fireTableDataChanged();
		}
	}

	/**
	 * Override dispose for detaching the select instance checkbox from its parameter model.
	 */
	public void dispose() {
		super.dispose();
		((RedGreenCheckBox) jPGCSelectInstance.getCtrlComp()).detachFromModel();
	}

	/**
	 * Sets the visibility of the select instance components and the choice column.
	 * 
	 * @param show
	 *            the new visibility
	 */
	public void showSingleChoiceComps(boolean show) {
		jPGCSelectInstance.setVisible(show);

		TableColumnModel cm = instList.getColumnModel();
		boolean choiceColumnFound = false;
		// The view column is matched by identity, so it is found wherever it has been moved.
		for (int i = 0; i < cm.getColumnCount() && !choiceColumnFound; i++) {
			if (cm.getColumn(i).equals(choiceColumn)) {
				choiceColumnFound = true;
			}
		}
		if (show) {
			if (!choiceColumnFound) {
				// A column added back is placed at the end of the view.
				instList.addColumn(choiceColumn);
			}
		} else {
			if (choiceColumnFound) {
				instList.removeColumn(choiceColumn);
			}
		}
	}

}
