/*
 * Extends the instance table with a trailing boolean column that marks the row whose real-instance
 * GUID equals the content of the single-choice parameter. Selecting a row writes that row's GUID
 * into the parameter, and unselecting clears the content. The column is therefore recomputed from
 * the parameter on each read rather than stored per row.
 */
package de.zalrono.rm.confdlg.guiparam.param;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.core.PropertyObject;
import de.zalrono.rm.confdlglibs.util.ConfDlgGuidFactory;

public class SingleChoiceInstances extends Instances {
	private Parameter singularChoiceParam = null;
	private String singularChoiceColName = null;
	
	public SingleChoiceInstances(String[] parameterNames, String[] columnParams, ParameterSet parameterSet, ParamDescSet parameterDescSet, Parameter singularChoiceParam, String singularChoiceColName, ConfDlgPageDescriptor descriptor) {
		super(parameterNames, columnParams, parameterSet, parameterDescSet, descriptor);
		this.singularChoiceParam = singularChoiceParam;
		this.singularChoiceColName = singularChoiceColName;
	}
	
	public void commitAdd(boolean commit) {
		// A committed add with an id of 0 or more is registered as a real instance under a fresh
		// GUID before the base class finishes the commit.
		if (commit && newInstId > -1) {
			final PropertyObject owner = paramSet.getPropObj();
			owner.getValues().addNewRealInstance(
					getTemplateName(), newInstId, owner.originString(), ConfDlgGuidFactory.getGuid());
		}
		super.commitAdd(commit);
	}
	
	public int getColumnCount() {
		return super.getColumnCount() + 1;
	}
	
	public Object getValueAt(int row, int column) {
		// The extra column is always the last one, after all base columns.
		if (column ==  getColumnCount()-1) {
			String selectedInstanceGuid = singularChoiceParam.getCurContent().toString();
			String rowInstanceGuid = paramSet.getPropObj().getValues().getRealInstanceGuid(getTemplateName(), getInstId(row));
			return selectedInstanceGuid.equals(rowInstanceGuid);
		}
		return super.getValueAt(row, column);
	}
	
	public String getColumnName(int column) {
		if (column ==  getColumnCount()-1) 
			return singularChoiceColName;
		
		return super.getColumnName(column);
	}
	
	
	
	public void setSingularChoiceInstance(int row) {
		String rowInstanceGuid = paramSet.getPropObj().getValues().getRealInstanceGuid(getTemplateName(), getInstId(row));
		singularChoiceParam.setCurrentContent(rowInstanceGuid);
	}
	
	public void unselectSingularChoiceInstance() {
		// Clears the stored choice; the table reads it again on the next getValueAt.
		singularChoiceParam.setCurrentContent("");
	}
	
	public Parameter getSCParameter() {
		return singularChoiceParam;
	}
	
	public boolean isSelected(int row) {
		// Relies on the last column yielding a Boolean from the GUID comparison.
		return (Boolean)getValueAt(row, getColumnCount()-1);
	}

}
