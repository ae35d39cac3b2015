/*
 * A read-only table model listing the instances of one parameter template. Each row holds the
 * Parameter objects of the column parameters for one instance id, and `instances` maps each row to
 * its id. The constructor builds the rows from the ParameterSet. Adding takes two phases:
 * prepareAdd reserves maxInstId+1 and creates the instance in the set, then commitAdd either
 * commits it and appends a row or removes it again. Modify, save and remove commit or roll back in
 * the ParameterSet and fire table events and InstanceEvents to the registered listeners. The class
 * also listens to the ParameterSet and mirrors adds, removes and saves made for the same template.
 */
package de.zalrono.rm.confdlg.guiparam.param;

import de.zalrono.rm.confdlg.core.ConfDlgPageDescriptorException;
import de.zalrono.rm.confdlg.events.InstanceEvent;
import de.zalrono.rm.confdlg.events.InstanceListener;
import de.zalrono.rm.confdlg.events.ParamSetInstanceEvent;
import de.zalrono.rm.confdlg.events.ParamSetInstanceListener;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlg.util.ConfDlgUIUtil;
import de.zalrono.rm.confdlg.util.GuiParamUtil;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Instances extends AbstractInstanceListTableModel implements ParamSetInstanceListener {

    private static final Log log = LogFactory.getLog(Instances.class);

    /**
     * Maps each row index to its instance id. It runs parallel to data in the same order and
     * length, because the constructor, addRow, removeFromList and setInstanceNumber always change
     * both.
     */
    private Vector<Integer> instances = new Vector<Integer>();
    private String[] paramNames;
    private String[] colParams;
    private List<String> colNames;
    /**
     * Optional display texts for columns whose parameter name starts with "fixumsparameter". The
     * constructor indexes them by each id's position in the set's id iteration, and getValueAt
     * indexes them by row.
     */
    private List<String> contentFixUmsParameter;

    protected ParameterSet paramSet;
    /**
     * The highest instance id seen so far. prepareAdd hands out the next one, and an ADD event
     * must carry a larger id.
     */
    private int maxInstId = 0;
    /**
     * The id reserved by prepareAdd that is waiting for commitAdd, or -1 when no add is pending.
     */
    protected int newInstId = -1;
    private ParamDescSet pds;
    private Vector<Vector<Parameter>> data = new Vector<Vector<Parameter>>();
    
    private boolean hasUnsupportedColumn = false;
    // List of indices of columns whose parameter is missing or not available
    private List<Integer> unsupportedIndices = new LinkedList<Integer>();
    
    /**
     * Listeners are iterated in the order of their getId. A listener whose id compares equal to
     * one already present is not added.
     */
    private Set<InstanceListener> instanceListeners = new TreeSet<InstanceListener>(new ConfDlgPageDescriptorComparator());

    public Instances(String[] parameterNames, String[] columnParams, ParameterSet parameterSet,
                     ParamDescSet parameterDescSet, ConfDlgPageDescriptor descriptor) {
        // The empty vector becomes colNames. It is filled below, after the delegated constructor
        // has set paramSet.
        this(parameterNames, columnParams, new Vector<String>(), parameterSet, parameterDescSet, descriptor);

        for (String columnParam : columnParams) {
            // Instance id -1 fetches the column's template definition. A column without a
            // definition gets a null name.
            Parameter definition = paramSet.getParameter(columnParam, -1);
            colNames.add(definition != null ? definition.getDisplayName() : null);
        }
    }

    public Instances(String[] parameterNames, String[] columnParams, List<String> columnNames,
                     ParameterSet parameterSet, ParamDescSet parameterDescSet, ConfDlgPageDescriptor descriptor) {
        this(parameterNames, columnParams, columnNames, parameterSet, parameterDescSet, descriptor, null);
    }

    public Instances(String[] parameterNames, String[] columnParams, List<String> columnNames,
                     ParameterSet parameterSet, ParamDescSet parameterDescSet, ConfDlgPageDescriptor descriptor,
                     List<String> contentFixUmsParameter) {

        this.paramNames = parameterNames;
        this.paramSet = parameterSet;
        this.pds = parameterDescSet;
        this.colParams = columnParams;
        this.colNames = columnNames;
        this.contentFixUmsParameter = contentFixUmsParameter;

        // Registering here routes add, remove and save notifications from the set into
        // paramSetInstanceChanged.
        parameterSet.addInstanceListener(this);

        // Instance ids are taken from the first parameter name alone.
        Iterator<Integer> instIDIterator = paramSet.getAllInstanceIds(paramNames[0]);
        if (instIDIterator != null) {
            int counter = 0;
            while (instIDIterator.hasNext()) {
                int instId = instIDIterator.next();
                // Negative ids are skipped, -1 being the id this class uses to fetch column
                // definitions.
                if (instId > -1) {
                    // The maximum also counts deleted instances, so a later prepareAdd gives an id
                    // above every id visited here.
                    if (instId > maxInstId) {
                        maxInstId = instId;
                    }
                    if (!paramSet.belongs2DeletedInst(paramNames[0], instId)) {
                        Vector<Parameter> row = new Vector<Parameter>();
                        for (String columnParam : columnParams) {
                            if (contentFixUmsParameter != null) {
                                // The text is picked by counter, which advances for every id from
                                // the iterator, including skipped ones.
                                row.add(paramSet.getParameter(columnParam, instId, contentFixUmsParameter.get(counter)));
                            } else {
                                row.add(paramSet.getParameter(columnParam, instId));
                            }
                        }

                        data.add(row);
                        instances.add(instId);
                    }
                }
                counter++;
            }
        }
        // Marks columns whose definition is missing or reports itself unavailable. For example,
        // with columns {a, b, c} where b has no definition, unsupportedIndices becomes [1].
        int index = 0;
        for (String columnParam : columnParams) {
            Parameter unsupported = paramSet.getParameter(columnParam, -1);
            if (unsupported == null || !unsupported.isParamAvailable()) {
                hasUnsupportedColumn = true;
                unsupportedIndices.add(index);
            }
            index++;
        }
        if (descriptor != null) {
            addInstanceListener(descriptor);
        }
    }

    public boolean hasUnsupportedColumn() {
        return hasUnsupportedColumn;
    }
    
    public List<Integer> getUnsuportedIndices() {
        return unsupportedIndices;
    }

    protected boolean isSessionOverridingProfileDefined() {
        return paramSet.isSessionOverridingProfileDefined();
    }

    protected void setValueAt(Parameter param, int row, int col) {

        Vector<Parameter> rowVec = data.elementAt(row);
        rowVec.set(col, param);
    }

    public Vector<Vector<Parameter>> getData()
    {
    	return data;
    }

    /**
     * A failed lookup, such as a column index past the end of colNames, yields null instead of an
     * exception.
     */
    public String getColumnName(int column) {

        try {
            return colNames.get(column);
        }
        catch (Exception e) {
            return null;
        }
    }

    public int getRowCount() {

        return data.size();
    }

    public int getColumnCount() {

        return colParams.length;
    }

    public Object getValueAt(int row, int column) {

        // For a fixumsparameter column, a row within the text list shows the supplied text instead
        // of the Parameter. For example, row 2 with three texts returns the third text.
        if(contentFixUmsParameter!= null && contentFixUmsParameter.size() > row && colParams[column].startsWith("fixumsparameter")) {
           return contentFixUmsParameter.get(row);           
        }
        else {
            return data.elementAt(row).elementAt(column);
        }        
   }

    /**
     * Creates the instance for every parameter name right away, but the table row appears only
     * after commitAdd(true).
     */
    public int prepareAdd() {
        newInstId = ++maxInstId;

        for (String paramName : paramNames) {
            paramSet.addNewInstance(pds, paramName, newInstId);
        }
        return newInstId;
    }

    public void prepareModify(int instId) {

        paramSet.commitParams(paramNames, instId);
    }

    /**
     * @param index row of the instance; if negative, it is looked up by instId
     */
    public void commitModify(boolean rollback, int instId, int index) {

        // A rollback fires no table or instance event. Only the commit branch does.
        if (rollback) {
            paramSet.rollbackParams(paramNames, instId);
        } else {
            paramSet.commitParams(paramNames, instId);

            // When the caller gives no row, it is found by a linear search over instances.
            if (index < 0) {
                for (index = 0; index < instances.size(); index++) {
                    if (instances.elementAt(index) == instId)
                        break;
                }
            }

            fireTableRowsUpdated(index, index);
            fireInstanceEvent(new InstanceEvent(this, instId, InstanceEvent.InstanceEventType.MODIFY, this.paramNames));
        }
    }

    public void commitAdd(boolean commit) {

        // Does nothing unless prepareAdd has reserved an id.
        if (newInstId > -1) {
            if (commit) {
                // The row is appended before the parameters are committed and before the set and
                // listeners are notified.
                addRow(newInstId);

                paramSet.commitParams(paramNames, newInstId);
                paramSet
                        .fireInstanceChanged(new ParamSetInstanceEvent(this, ParamSetInstanceEvent.EventType.ADD, newInstId, this.getTemplateName(), this.paramNames));
                paramSet.setAdded(this);
                fireInstanceEvent(new InstanceEvent(this, newInstId, InstanceEvent.InstanceEventType.ADD, this.paramNames));
            } else {
                for (String paramName : paramNames) {
                    paramSet.removeNewInstance(paramName, newInstId);
                }
            }
            // The pending id is cleared both after a commit and after a discard.
            newInstId = -1;
        }
    }

    /**
     * All of this.paramNames are committed, while parNames is only passed on in the events.
     */
    public void commitSave(String[] parNames, int instId) {

        paramSet.commitParams(this.paramNames, instId);
        paramSet.fireInstanceChanged(new ParamSetInstanceEvent(this, ParamSetInstanceEvent.EventType.SAVE, instId, this.getTemplateName(), parNames));
        fireInstanceEvent(new InstanceEvent(this, instId, InstanceEvent.InstanceEventType.SAVE, parNames));

    }

    public void selectInstance(int instId) {

        // Only notifies listeners, and the table stays unchanged.
        fireInstanceEvent(new InstanceEvent(this, instId, InstanceEvent.InstanceEventType.SELECT));
    }

    private void addRow(int instId) {

        Vector<Parameter> row = new Vector<Parameter>();
        for (String colParam : colParams) {
            row.add(paramSet.getParameter(colParam, instId));
        }

        data.add(row);
        // New rows are always appended, so the inserted index is getRowCount() - 1.
        fireTableRowsInserted(getRowCount() - 1, getRowCount() - 1);
        instances.add(instId);
    }

    public void addInstanceListener(InstanceListener listener) {

        instanceListeners.add(listener);
    }

    public void removeInstanceListener(InstanceListener listener) {

        instanceListeners.remove(listener);
    }
    
    public boolean hasInstanceListeners() {
    	
    	return instanceListeners != null && instanceListeners.size() > 0;
    }
    
    public Set<InstanceListener> getInstanceListeners() {
    	
    	return instanceListeners;
    }

    /**
     * Listeners are called in the comparator's id order.
     */
    public void fireInstanceEvent(InstanceEvent event) {
        if (instanceListeners != null) {
            for (Iterator<InstanceListener> it = instanceListeners.iterator(); it.hasNext();) {
                InstanceListener listener = it.next();                
                listener.instanceChanged(event);
            }
        }
    }

    public int getInstId(int viewIndex) {
        // viewIndex is a model row index. Vector.elementAt throws ArrayIndexOutOfBoundsException
        // when it is out of range.
        return instances.elementAt(viewIndex);
    }

    /**
     * Delivers row index for the instance with given instance id. If there is no entry
     * for this instance id in instances vector, -1 will be returned.
     * 
     * @param instanceID the id for the required instance
     * @return row index for the instance with given instance id
     */
    public int getRowIndex4InstanceID(int instanceID) {

        int retVal = -1;

        for (int index = 0; index < instances.size(); index++) {
            // The stored Integer is unboxed, so the ids are compared by value.
            if (instances.get(index) == instanceID) {
                retVal = index;
                break;
            }
        }
        return retVal;
    }

    public int getInstancesCount() {

        return instances.size();
    }

    /**
     * The fixumsparameter texts are shifted first, while the row still exists. Then the set marks
     * the instance deleted and is notified, listeners are told, and the row is finally removed.
     */
    public void removeInstance(int selIndex) {
        
        renameContentsFixUmsParameter(selIndex);

        int instId = getInstId(selIndex);
        if (paramNames.length <= 0) {
            return;
        }
        Parameter param = paramSet.getParameter(paramNames[0], instId);
        // Records whether the instance was new, read from its first parameter.
        paramSet.setDeletedInstanceKey(getTemplateName(), instId, param.isNew());
        paramSet.setDeleted(this);
        paramSet.fireInstanceChanged(new ParamSetInstanceEvent(this, ParamSetInstanceEvent.EventType.REMOVE, instId, this.getTemplateName(), paramNames));
        fireInstanceEvent(new InstanceEvent(this, instId, InstanceEvent.InstanceEventType.REMOVE, this.paramNames));

        removeFromList(selIndex);
    }

    private void removeFromList(int selIndex) {

        data.remove(selIndex);
        instances.remove(selIndex);
        fireTableRowsDeleted(selIndex, selIndex);
    }
    
    /**
     * Finds fixumsparameter columns in the first row. Each row after the removed one gets a new
     * FixUms parameter carrying the previous row's text, so the texts move up one row. For
     * example, with texts A, B, C and row 0 removed, row 1 takes A and row 2 takes B, which leaves
     * A, B once the row is gone.
     */
    public void renameContentsFixUmsParameter(int selIndexOfTable){
        
        boolean containsFixUmsParameter = false;
        String fixUmsParameter = "";
        int columnTableFixUmsParameter = 0;

        if(!(data.get(0) == null)){

            int numberColumns = (data.get(0)).size();
            // 1 marks a column holding a FixUmsParameter, 0 any other column
            int[] profileParametersInRow = new int[numberColumns];

            for(int j = 0; j < numberColumns; j++){
                if(data.get(0).get(j) instanceof FixUmsParameter){
                    profileParametersInRow[j] = 1;
                    // With several such columns the last one supplies the parameter name and
                    // texts, but every marked column gets the replacement.
                    columnTableFixUmsParameter = j;
                    containsFixUmsParameter = true;
                }
                else{
                    profileParametersInRow[j] = 0;
                }
            }

            if(containsFixUmsParameter){

                fixUmsParameter = colParams[columnTableFixUmsParameter];

                int instancesCount = getInstancesCount();
                // The texts are read before any row is replaced, because replacing rows changes
                // what getValueAt returns.
                String namesTableItemsBeforeDelete[] = new String[instancesCount];

                for(int c = 0; c < instancesCount; c++){
                    namesTableItemsBeforeDelete[c] = getValueAt(c,columnTableFixUmsParameter).toString();
                }

                for(int i = (selIndexOfTable+1); i < instancesCount; i++){

                    int instanceIdRow2BeUpdated = getInstId(i);
                    int indexColumnWithoutFixUmsParameter = 0;
                                                
                    // The row's isNew flag is read from column 1 when the FixUms column is 0, and
                    // from column 0 otherwise.
                    if(columnTableFixUmsParameter == 0){
                        indexColumnWithoutFixUmsParameter = 1;
                    }
                    
                    boolean isNew = (data.get(i)).get(indexColumnWithoutFixUmsParameter).isNew();
                   
                    // Drops that id's old FixUms instance and fetches a new one built with the
                    // previous row's text.
                    paramSet.removeNewInstance(fixUmsParameter, instanceIdRow2BeUpdated);
                    Parameter fixUmsParameterUpdated = paramSet.getParameter(fixUmsParameter, instanceIdRow2BeUpdated, namesTableItemsBeforeDelete[i-1]);
                                        
                    Vector<Parameter> parameterValuesInRow = new Vector<Parameter>();

                    for(int j = 0; j < numberColumns; j++){
                        if(profileParametersInRow[j] == 0){
                            parameterValuesInRow.add(data.get(i).get(j));
                            ((Parameter)(data.get(i)).get(j)).setNew(isNew);
                        }
                        else{
                            parameterValuesInRow.add(fixUmsParameterUpdated);
                        }
                    }
                    // The row vector is replaced, while instances stays unchanged, so the row
                    // keeps its instance id.
                    data.setElementAt(parameterValuesInRow, i);
                }
            }
             // Removes the FixUms instance of the row being deleted from the set.
             paramSet.removeNewInstance(fixUmsParameter, getInstId(selIndexOfTable));
        }
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {

        // Cells are never edited in the table. Changes go through prepareModify and commitModify.
        return false;
    }

    public Class getColumnClass(int c) {

        // The class comes from row 0's cell, so a fixumsparameter column with texts reports
        // String.
        if (getValueAt(0, c) != null) {
            return getValueAt(0, c).getClass();
        } 
        else {
            return Object.class;
        }
    }

    public void setInstanceNumber(int number) {
        // Only shrinks the table. Both vectors are cut to the same size, and a larger number is
        // ignored.
        if (number < data.size()) {
            data.setSize(number);
            instances.setSize(number);
        }
    }

    public String getTemplateName() {
        // The template name is derived from the first parameter name, or null when there are no
        // names.
        return paramNames.length > 0 ? GuiParamUtil.getTemplateName(paramNames[0]) : null;
    }

    public ParameterSet getParameterSet() {
        return paramSet;
    }

    public String[] getParNames() {
        return paramNames;
    }
    
    public String getInstanceName(int rowIndex) {
        try {
            // The instance name is column 0's content. On any exception the message is returned
            // instead of being thrown.
            Object value = getValueAt(rowIndex, 0);
            return value != null ? value.toString() : "null";
        } catch (Exception e) {
            return e.getLocalizedMessage();
        }
    }

    public boolean isTreeInstance(int instid) {
        boolean retVal = false;
        
		try {
		    // Asks the first listener that is an instance list whether it has a descriptor for the
		    // id. On a descriptor error it logs, shows the error and returns false.
		    if (hasInstanceListeners()) {
		        for (Iterator<InstanceListener> it = instanceListeners.iterator(); it.hasNext();) {
		        	InstanceListener listener = it.next();
		        	if (listener.isInstanceList()) {
		        		retVal = listener.getDescriptor4Instance(instid) != null;
		        		break;
		        	}
		        }		        	
			}
		} catch (ConfDlgPageDescriptorException e) {
			log.error(e.getLocalizedMessage(), e);
			ConfDlgErrorHandler.showError(e, ConfDlgUIUtil.findConfWindow());
		}
		
		return retVal;
    }
    
	@Override
    public void paramSetInstanceChanged(ParamSetInstanceEvent event) {

        // Events for other templates are ignored.
        if (getTemplateName().equals(event.getTemplateName())) {

            log.error("paramSetInstanceChanged called on Instances object " + event.toString());
            if (ParamSetInstanceEvent.EventType.ADD.equals(event.getType())) {

                // Added ids must keep growing. Storing the new maximum makes the next prepareAdd
                // continue above it.
                if (event.getInstanceID() <= maxInstId) {
                    throw new IllegalArgumentException(
                            "The new instance id must be greater than the " + "existing ones");
                }

                maxInstId = event.getInstanceID();
                addRow(event.getInstanceID());
                fireInstanceEvent(new InstanceEvent(this, event.getInstanceID(), InstanceEvent.InstanceEventType.ADD));
            }

            if (ParamSetInstanceEvent.EventType.REMOVE.equals(event.getType())) {

                // A boxed Integer makes this a lookup by value. An unknown id raises a localized
                // IllegalArgumentException.
                int index = instances.indexOf(new Integer(event.getInstanceID()));
                if (index < 0) {
                    String msg = SpringContextWrapper.getMessage("confdlg.instance_not_found.error", Integer.valueOf(event
                            .getInstanceID()));
                    throw new IllegalArgumentException(msg);
                }

                removeFromList(index);
                fireInstanceEvent(new InstanceEvent(this, event.getInstanceID(), InstanceEvent.InstanceEventType.REMOVE,
                        this.paramNames));
            }

            if (ParamSetInstanceEvent.EventType.SAVE.equals(event.getType())) {
                // A save changes no rows and is only relayed to the listeners.
                fireInstanceEvent(new InstanceEvent(this, event.getInstanceID(), InstanceEvent.InstanceEventType.SAVE,
                        this.paramNames));
            }
        }
    }

    private static class ConfDlgPageDescriptorComparator implements Comparator<InstanceListener> {
        @Override
        public int compare(InstanceListener o1, InstanceListener o2) {
            // Ordering by getId makes listeners with equal ids count as the same entry in the
            // TreeSet.
            return o1.getId().compareTo(o2.getId());
        }
    }

}
