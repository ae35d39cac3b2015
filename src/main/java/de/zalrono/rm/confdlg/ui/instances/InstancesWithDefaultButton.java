/*
 * Backs an instance table whose default column holds one BooleanParameter per row and works as a
 * radio group, with setValueAt keeping at most one row selected. isCellEditable and enableDefBut
 * block edits where a value comes from a profile that the owner itself is not. setFirstAsDefault
 * picks row 0 when no row is the default yet.
 */
package de.zalrono.rm.confdlg.ui.instances;

import de.zalrono.rm.confdlg.guiparam.param.BooleanParameter;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.ValueNOrigin;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.core.PropertyObject;

import java.util.List;

import javax.swing.ButtonModel;

public class InstancesWithDefaultButton extends Instances {

	private int defColIndex;
	private PropertyObject owner = null; 

	public InstancesWithDefaultButton(String[] parameterNames, String[] columnParams, ParameterSet parameterSet, ParamDescSet parameterDescSet, ConfDlgPageDescriptor descriptor, int defColIndex) {
		super(parameterNames, columnParams, parameterSet, parameterDescSet, descriptor);
		this.setdefColIndex(defColIndex);
		// Read only after super has built the parameter set; isOverridden dereferences it, so it
		// must be set here.
		owner = getParameterSet().getPropObj();
	}

	public InstancesWithDefaultButton(String[] parameterNames, String[] columnParams, List<String> columnNames, 
			ParameterSet parameterSet, ParamDescSet parameterDescSet, ConfDlgPageDescriptor descriptor, int defColIndex) {

		super(parameterNames, columnParams, columnNames, parameterSet, parameterDescSet, descriptor);
		this.setdefColIndex(defColIndex);
		owner = getParameterSet().getPropObj();
	}

	public InstancesWithDefaultButton(String[] parameterNames, String[] columnParams, List<String> columnNames, 
			ParameterSet parameterSet, ParamDescSet parameterDescSet, ConfDlgPageDescriptor descriptor,
			List<String> contentFixUmsParameter, int defColIndex) {

		super(parameterNames, columnParams, columnNames, parameterSet, parameterDescSet, descriptor, contentFixUmsParameter);
		this.setdefColIndex(defColIndex);
		owner = getParameterSet().getPropObj();
	}
	
	@Override
	public Object getValueAt(int row, int column) {
		return super.getValueAt(row, column);
	}

	public void setValueAt(Object bool, int row, int column) {

		// Only the default column is written; values given for any other column are dropped.
		if (column == defColIndex ) { 

			try {
				boolean newValue = Boolean.parseBoolean (bool.toString());
				boolean currentRowValue = ((BooleanParameter)getValueAt(row, defColIndex)).getModel().isSelected();

				// Nothing happens and no event fires when the row already has this state. Example:
				// with row 1 as the default, setValueAt(true, 2, col) selects row 2 and clears
				// rows 0 and 1, firing an update for each row. setValueAt(false, 2, col) clears
				// only row 2 and leaves no default.
				if (currentRowValue != newValue) {

					for (int i = 0; i < getRowCount(); i++ ) { 

						BooleanParameter param = (BooleanParameter)getValueAt(i, defColIndex);
						// Each row not overridden by a profile is activated before its model is
						// touched.
						if (!isOverridden(param)) param.setActive(true);
						ButtonModel pMdl = param.getModel();
						if (i == row) { 
							pMdl.setSelected(newValue);
							fireTableCellUpdated(i, defColIndex);

						} else if (newValue) {
							pMdl.setSelected(false);
							fireTableCellUpdated(i, defColIndex);

						}

					}

				}

			} catch (ClassCastException ex) {}
		}
	}

	private boolean isOverridden(Parameter param) {

		ValueNOrigin.Origin origin = param.getOrigin();

		// A row counts as overridden when it has no origin, or when its value comes from a profile
		// while the owner does not.
		return (origin == null || (!owner.originString().equals("profile") && origin.getVOrg().equals("profile")));
	}

	private boolean isDefaultPrinterSet() {

		boolean retVal = false;

		for (int i = 0; i < getRowCount(); i++) {

			Object defaultParam = getValueAt(i, defColIndex);

			// Cells that are not BooleanParameters are skipped, and the first one whose current
			// value parses as true ends the scan.
			if (defaultParam instanceof BooleanParameter) { 

				BooleanParameter param = (BooleanParameter)defaultParam;

				if (Boolean.parseBoolean(param.getCurValue())) {
					retVal = true; 
					break;
				}
			} 
		}

		return retVal;
	}

	/*
	 * Makes the first row the default if no row is the default yet. Does nothing for profiles
	 * or if the first instance comes from a profile.
	 */ 
	protected void setFirstAsDefault() {

		if(owner.isProfile()) 
			return;

		if (getRowCount() >= 1) {

			if (!isDefaultPrinterSet()) {

				Parameter param = (Parameter)getValueAt(0, defColIndex);

				// Checks the instance origin, unlike isOverridden, which checks the value origin;
				// a first row without an origin is left alone.
				if (param.getOrigin() != null && !param.getOrigin().getInstOrg().equals("profile")) { 

					if (!Boolean.parseBoolean(param.getCurValue())) {
						setValueAt(true, 0, defColIndex);
					}

				}

			}

		}

	}

	public boolean enableDefBut(int row) { 

		boolean defIsSetInProfile = false; 

		try {

			for (int i= 0; i < getRowCount() && !defIsSetInProfile; i++) {

				Parameter param = (Parameter)getValueAt(i, getDefColIndex());

				// One overridden row that is selected locks the whole column. A ClassCastException
				// from a cell ends this scan and falls through to the row's own check below.
				if (isOverridden(param) && (Boolean)param.getCurContent()) {
					defIsSetInProfile = true;
				}

			}

			// A default set by the profile cannot be changed here.
			if (defIsSetInProfile) return false;

		} catch (ClassCastException ex) {}


		Parameter param = (Parameter)getValueAt(row, getDefColIndex());

		if (isOverridden(param)) { 
			return false;
		}

		return true;
	}

	public boolean isCellEditable(int rowIndex, int columnIndex) {

		return (columnIndex == defColIndex) && enableDefBut(rowIndex);
	}


	public void setdefColIndex(int defColIndex) {
		this.defColIndex = defColIndex;
	}

	public int getDefColIndex() {
		return defColIndex;
	}

}
