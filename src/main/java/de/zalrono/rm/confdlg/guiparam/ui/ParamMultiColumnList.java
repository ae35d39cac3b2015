/*
 * Table of parameters that draws string, string-range and boolean parameters with one shared
 * ParameterRenderer and reports, row by row, whether a parameter may be deleted. Deletability is
 * read from the Parameter in column 0. Instance IDs come from the table model when it is an
 * Instances model, otherwise they are -1. The session flag defaults to true in the no-argument
 * constructor and is only stored and returned here.
 */
package de.zalrono.rm.confdlg.guiparam.ui;

import de.zalrono.rm.confdlg.guiparam.param.BooleanParameter;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.StringParameter;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.ui.instances.IInstanceTable;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgMultiColumnList;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgSelIndexPredicate;

import java.awt.Dimension;

import javax.swing.table.TableModel;

/**
 * This is the parameter list, which pins the parameter renderer to the
 * StringParameter, StringrangeParameter and BooleanParameter types. In this
 * context
 * it implements the isTrue-Method of the IConfDlgSelIndexPredicate to catch all
 * parameters, which are deleteable.
 *
 */
public class ParamMultiColumnList extends ConfDlgMultiColumnList implements IConfDlgSelIndexPredicate, IInstanceTable {
	public static final int COLUMN_INDEX_NAME = 0;
	private boolean isSession;

	public ParamMultiColumnList() {
		this(true);
	}

	public ParamMultiColumnList(boolean isSession) {
		this.isSession = isSession;
		ParameterRenderer pRend = new ParameterRenderer();
		setDefaultRenderer(StringParameter.class, pRend);
		setDefaultRenderer(StringrangeParameter.class, pRend);
		setDefaultRenderer(BooleanParameter.class, pRend);
		Dimension prefTableSize = new Dimension(200, 100);
		setPreferredScrollableViewportSize(prefTableSize);
	}

	/**
	 * A negative index yields false, and so does any exception from reading or casting the cell,
	 * such as a null value, instead of propagating.
	 */
	public boolean isRowDeletable(int rowIndex) {
		try {
			if (rowIndex < 0)
				return false;
			Parameter p = (Parameter)getValueAt(rowIndex, COLUMN_INDEX_NAME);
			return p.isDeleteable();
		} catch (Exception ex) {
			// Exception will occur when calling on null Java Object
			return false;
		}
	}

	@Override
	public boolean isTrue(int rowIndex) {
		return isRowDeletable(rowIndex);
	}

	public boolean isSession() {
		return isSession;
	}

	public void setSession(boolean session) {
		isSession = session;
	}


	@Override
	public void setVisibleRowCount(int rows) {
		// Sums the actual height of each of the first rows rather than multiplying one fixed
		// height, so rows grown to fit icons are counted, and the width is kept. Example: rows 2
		// with heights 16 and 24 gives a viewport height of 40.
		int height = 0;
		for (int row = 0; row < rows; row++) {
			height += getRowHeight(row);
		}
		setPreferredScrollableViewportSize(new Dimension(getPreferredScrollableViewportSize().width, height));
	}

	/* (non-Javadoc)
	 * @see de.zalrono.rm.confdlg.ui.instances.IInstanceTable#getInstanceID(int)
	 */
	@Override
	public int getInstanceID(int rowIndex) {
		int retVal = -1;
		TableModel model = getModel();
		if (model instanceof Instances) {
			Instances instances = (Instances)model;
			retVal = instances.getInstId(rowIndex);
		}
		return retVal;
	}
}
