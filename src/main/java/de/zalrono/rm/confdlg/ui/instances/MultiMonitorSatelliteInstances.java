package de.zalrono.rm.confdlg.ui.instances;

import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import java.util.List;

public class MultiMonitorSatelliteInstances extends
		Instances {

	public MultiMonitorSatelliteInstances(String[] parameterNames,
			String[] columnParams, ParameterSet parameterSet,
			ParamDescSet parameterDescSet, ConfDlgPageDescriptor descriptor) {
		super(parameterNames, columnParams, parameterSet, parameterDescSet, descriptor);
	}

	public MultiMonitorSatelliteInstances(String[] parameterNames,
			String[] columnParams, List<String> columnNames,
			ParameterSet parameterSet, ParamDescSet parameterDescSet, ConfDlgPageDescriptor descriptor) {
		super(parameterNames, columnParams, columnNames, parameterSet, parameterDescSet, descriptor);
	}
	  
	/**
	 * View index 0 is a computed 1-based row number; view column n maps to model column n-1. For
	 * example, row 0 column 0 returns 1.
	 */
	@Override
	public Object getValueAt(int row, int column) {
		switch(column){
		// one more column in front -> the "order" column. 
		// it is not a parameter but the row number
		case 0: return row + 1;
			
		// the other columns are shifted by one
		default: return super.getValueAt(row, column - 1);
		}
	}
	
	@Override
	public String getColumnName(int column){
		switch(column){
		// one more column in front -> the "order" column, its name is set here
		case 0: return getParameterSet().getCdd().getLabel("global.number", "Number");
			
		// the other columns are shifted by one
		default: return super.getColumnName(column - 1);
		}
	}
		
	@Override
	public int getColumnCount() {
		return super.getColumnCount() + 1;
	}
			
	/**
	 * Row 0 cannot move up. Only view columns 1 and 2 swap contents, so the row numbers stay in
	 * place.
	 */
	public void moveUp(int selectedRow){
		if(selectedRow > 0){
			// only the data columns 1 and 2 are switched
			switchValues(selectedRow, 1);
			switchValues(selectedRow, 2);
			fireTableDataChanged();
		}
	}
	
	public void moveDown(int selectedRow){
		// The last row cannot move down; moving row r down is the same as moving row r+1 up.
		if(selectedRow < getRowCount() - 1){
			switchValues(selectedRow + 1, 1);
			switchValues(selectedRow + 1, 2);
			fireTableDataChanged();
		}
	}
	
	/**
	 * Empties both data columns of the row but keeps the row itself.
	 */
	public void clearDataCols(int row){
		

			Parameter param = (Parameter)getValueAt(row, 1);
			param.setCurrentContent("");
			param = (Parameter)getValueAt(row, 2);
			param.setCurrentContent("");	
			fireTableDataChanged();

	}
	
	// swaps the values of the given row and the row above it
	private void switchValues(int row, int colIndex){
		Parameter paramSelected = (Parameter)getValueAt(row, colIndex);
		Parameter paramAffected = (Parameter)getValueAt(row - 1, colIndex);
		String tempVal = paramSelected.getCurValue();
		paramSelected.setCurrentContent(paramAffected.getCurValue());
		paramAffected.setCurrentContent(tempVal);
	}
	
}
