package de.zalrono.rm.confdlg.panels.display;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;

import java.awt.Window;
import java.util.ResourceBundle;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * dialog to edit the workspacenames
 */
public class AddWorkspacesNamesDlg extends ConfDlgOkCancelDlg {

	/**
	 * column names, set to "workspacenames" (internationalizing-ready)
	 */
	private String[] columnNames;
	
	/**
	 * data array containing all data informations
	 */
	private Object[][] data;
	
	/**
	 * parent dialog
	 */
	protected Window parent;
	
	/**
	 * max countWorkspace value (rows count)
	 */
	protected int countWorkspaces;
	
	/**
	 * last size of workspacenames
	 */
	protected int currentCountWorkspacesnames;
	
	/**
	 * parameter contains all the workspacenames
	 */
	private Parameter paramWorkspacesnames;
	
	/**
	 * jtable called "table"
	 */
	private JTable table;
	
	/**
	 * resource bundle
	 */
	static ResourceBundle res = ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");

	/**
	 * constructor: starts the dialog
	 * @param parent Window
	 * @param title String
	 * @param ps ParameterSet
	 * @param countWorkspaces int
	 */
	public AddWorkspacesNamesDlg(Window parent, String title, ParameterSet ps, int countWorkspaces) {
		// The bundle title is only a placeholder for super; the title argument replaces it further
		// down.
		super (parent, res.getString("ui.workspacesnames"));
		this.countWorkspaces = countWorkspaces;
		init(ps, countWorkspaces);
		pack();
		centerDlg();
		// A fixed 300x300 size overrides whatever pack() computed.
		setSize(300, 300);
		setTitle(title);
		setVisible(true);
	}
	
	/**
	 * init method for the non static elements
	 * @param ps , the global parameterSet , from which we get all the values
	 * @param countWorkspaces , the amount of workspace
	 */
	private void init(ParameterSet ps, int countWorkspaces) {
		
		// Always reads instance 0; all workspace names are kept in one ";"-separated string.
		paramWorkspacesnames = ps.getParameter("windowmanager.wm%.variables.workspacenames", 0);
		
		//here the columnName can be changed
		columnNames = new String[] {res.getString("ui.workspacesnames")};
		//here the amount of row is set 
		data = new Object[countWorkspaces][1];
		
		int counterColumnsTable = 0;
		
		//if the entry of parameter  is not empty, put the values into the table-model
		if (paramWorkspacesnames.getCurValue().length() != 0) {
			/*
			 * if there are more workspaces than known names, initialize the additional rows as empty strings
			 */
			if (countWorkspaces > currentCountWorkspacesnames) {
				for (int i = (currentCountWorkspacesnames + 1); i < countWorkspaces; i++) {
					data[i][0] = "";
				}
			}
			String contentColumn = "";
			// Splits on ";". Example: "a;b" with 3 rows gives rows "a", "b" and "", but only
			// because of the padding above. Names past the last row are dropped by the break.
			for (int i = 0; i < paramWorkspacesnames.getCurValue().length(); i++) {
				if (!paramWorkspacesnames.getCurValue().substring(i, i + 1).equals(";")) {
					contentColumn = contentColumn.concat(paramWorkspacesnames.getCurValue().substring(i, i + 1));
				} else {
					data[counterColumnsTable][0] = contentColumn;
					if ((counterColumnsTable + 1) >= countWorkspaces ) {
						break;
					}
					counterColumnsTable++;
					contentColumn = "";					
				}
			}
			// Stores the text after the last ";". After a break this rewrites the last row with
			// the value it already holds.
			data[counterColumnsTable][0] = contentColumn;
			/*
			 * if parameter entry is empty, set current countWorkspace to 0 and all rows to empty strings
			 */
		} else {
			currentCountWorkspacesnames = 0;
			for (int i = 0; i < countWorkspaces; i++) {
					data[i][0] = "";
			}
		}
		
		/*
		 * build the Scrollable Table and add it to the dialog
		 */
		
		table = new JTable(data, columnNames) {
			
		};
		
		table.setPreferredScrollableViewportSize(table.getPreferredSize());
		
		JScrollPane scrollPane = new JScrollPane(table);
		this.add(scrollPane);
		
		// Record the row count so the next init pads only the rows beyond it.
		currentCountWorkspacesnames = countWorkspaces;
		
	
	}
	
	/**
	 * write out the content of the workspacenames , adds it , and separate it, returning it back to "onOk()" to write it in the parameter paramWorkspacenames
	 * @param countWorkspaces int
	 * @return String with all the values from the data array entries
	 */
	private String contentWorkspacenames(int countWorkspaces) {
		// This model reads the same shared data array that the table was built on.
		WorkspacesNamesTableModel mtm = new WorkspacesNamesTableModel();
		String contentWorkspacenames = mtm.getValueAt(0, 0).toString();
		if (countWorkspaces > 1) {
			for (int i = 1; i < countWorkspaces; i++) {
				String valueTable = mtm.getValueAt(i, 0).toString();
				// Empty rows still add a ";", so the joined string always has countWorkspaces
				// fields. Example: rows "a", "", "c" give "a;;c".
				if (valueTable.equals("")) {
					contentWorkspacenames = contentWorkspacenames.concat(";").concat("");
				} else {
					contentWorkspacenames = contentWorkspacenames.concat(";").concat(valueTable);
				}
			}
		}
		return contentWorkspacenames;
	}
	
	/**
	 * tablemodel implementing the model methods concerning data changes and returning the value at specific row, column
	 */
	public class WorkspacesNamesTableModel extends AbstractTableModel {
		
		@Override
		public int getRowCount() {
			return data.length;
		}		
		
		@Override
		public int getColumnCount() {
			return columnNames.length;
		}
		
		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			return data[rowIndex][columnIndex];
		}
		
		@Override
		public void setValueAt(Object value, int rowIndex, int columnIndex) {
			data[rowIndex][columnIndex] = value;
			fireTableCellUpdated(rowIndex, columnIndex);
		}
		
		@Override
		public boolean isCellEditable(int rowIndex, int columnIndex) {
			return (columnIndex == 0);
		}
	}

	
	@Override
	protected boolean onOk() {
		
		//Tablemodel, crossover for method "contentworkspacenames()"
		WorkspacesNamesTableModel mtm = new WorkspacesNamesTableModel();
		
		int rowsCount = mtm.getRowCount();
		if (rowsCount > 0) {
			// Starts an edit on cell 0,0 before the rows are read.
			table.editCellAt(0, 0);
		}
		
		//call contentWorkspacenames()
		paramWorkspacesnames.setCurrentContent(contentWorkspacenames(countWorkspaces));
		
		dispose();
		return true;
	} 
	
	@Override
	protected boolean onCancel() {
		dispose();
		return true;
	}
	
}
