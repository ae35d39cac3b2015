package de.zalrono.rm.confdlg.guiparam.param;

import javax.swing.table.AbstractTableModel;

/**
 * 
 * abstract subclass of javax.swing.table.AbstractTableModel to be used for instance lists.
 * Entries of the given instance list must be rendered as Parameters.
 * 
 * 
 */
public abstract class AbstractInstanceListTableModel extends
		AbstractTableModel {

	public abstract ParameterSet getParameterSet();
	
	public abstract String[] getParNames();
	
	/**
	 * get the instance's id (a parameter containing this id)...
	 */
	public abstract int getInstId(int row);
	
	/**
	 * Marks rows that belong to a tree instance rather than a plain list instance.
	 */
	public abstract boolean isTreeInstance(int row);

	/**
	 * When the state of a selection change this method should change
	 * all active Setter's of Parameter's, which need to know
	 * if the current Table Row will be the Selected.
	 * 
	 * 
	 * @param row
	 */
	public abstract void selectInstance(int row);

    /**
     * This method should be able to give the Parameter's the
     * value of a Variable in the underlying DataStructure.
     * @param row number of the Row which is under changing
     */
    public abstract void prepareModify(int row);
	
	/**
	 * Commit will be done, if commit is <code>true</code>.
	 * @param commit should be committed or not
	 * @param row number of current Row
	 * @param inputType enum-Type of Input
	 */
	public abstract void commitModify(boolean commit,int row, int inputType);
}
