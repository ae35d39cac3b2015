/*
 * Shows one read-only, single-column table of command instances drawn from two parameter groups:
 * window-manager commands under the wmcommands prefix and plain commands under the commands
 * prefix. It also opens an edit dialog for the selected row. The constructor stores the parameter
 * set and runs init, which builds Instances for both groups and filters each by its hotkeyonly
 * flag against the isUserInterface switch. init then merges and sorts the display names into the
 * data array that the table model reads, and wires the Modify button and double-click to
 * modifyCommands. modifyCommands maps the chosen name back to a group and an instance index and
 * places the dialog between prepareModify and commitModify.
 */
package de.zalrono.rm.confdlg.panels.ui;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.WMCmdInstances;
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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class CommandsUDPanel extends AbstractConfDlgPanel {

	
	private ParameterSet ps;
	/**
	 * Table rows of one column each, holding the sorted display names; CommandTableModel reads
	 * this array directly, so its length is the row count.
	 */
	private Object[][] data;
	private Instances wmCommands;
	
	private Instances commands;
	private WMCommandsPanel.DialogFactory dfWmCmd;
    private WMCommandsPanel.DialogFactory dfCmd;
	
    private JTable jTCommands;
    /**
     * Filtered window-manager entries kept from init; modifyCommands uses them to decide which
     * group a selected name belongs to.
     */
    private InstanceIDsParameters wmCommandsInstIDsParams;
	/**
	 * A single blank column name; its length gives the model its column count of one.
	 */
	private String[] emptyColumnNames;
    
    
    /**
     * Keys built from these prefixes are looked up together with an instance index, as in
     * ps.getParameter(name, i).
     */
    public static final String wmCmdPrefix = "sessions.wmcommands%.";
	public static final String cmdPrefix = "sessions.commands%.";

    
    /**
     * Per-instance parameter keys of the plain command group, passed to Instances and to each
     * OneInstanceIDCommandParameters built for this group.
     */
    private static final String[] commandsParams = new String[] {
		cmdPrefix + "applaunch",
		cmdPrefix + "applaunch_system",
		cmdPrefix + "startmenu_system",
		cmdPrefix + "quick_start",
		cmdPrefix + "pwprotected",
		cmdPrefix + "desktop_path",
		cmdPrefix + "menu_path",
		cmdPrefix + "startmenu_path",
		cmdPrefix + "cmdline",
		cmdPrefix + "desktop",
		cmdPrefix + "hideinlauncher",
		cmdPrefix + "hotkey",
		cmdPrefix + "hotkeymodifier",
		cmdPrefix + "name",
		cmdPrefix + "pulldown",
		cmdPrefix + "startmenu",
		cmdPrefix + "usehotkey",
    };
    /**
     * The name key of the group; index 0 is also handed to the dialog factory as its name key.
     */
    private static final String[] commandsHeaderCol = new String[] {
    	cmdPrefix + "name",
    };
    
    
    /**
     * The same suffixes under the window-manager prefix; index 1, applaunch_system, is handed to
     * the window-manager dialog factory in init.
     */
    private static final String[] wmCommandsParams = new String[] {
		wmCmdPrefix + "applaunch",
		wmCmdPrefix + "applaunch_system",
		wmCmdPrefix + "startmenu_system",
		wmCmdPrefix + "quick_start",
		wmCmdPrefix + "pwprotected",
		wmCmdPrefix + "desktop_path",
		wmCmdPrefix + "menu_path",
		wmCmdPrefix + "startmenu_path",
		wmCmdPrefix + "cmdline",
		wmCmdPrefix + "desktop",
		wmCmdPrefix + "hideinlauncher",
		wmCmdPrefix + "hotkey",
		wmCmdPrefix + "hotkeymodifier",
		wmCmdPrefix + "name",
		wmCmdPrefix + "pulldown",
		wmCmdPrefix + "startmenu",
		wmCmdPrefix + "usehotkey",
    };
	
    private static final String[] wmCommandsHeaderCol = new String[] {
    	wmCmdPrefix + "name",
    };
    

 
    /**
     * Creates new form {@code CommandsUDPanel}.
     * @throws Exception 
     */
    public CommandsUDPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, final Window parent,
    		boolean isUserInterface) throws Exception {
    	// Must be assigned before init, because init takes no parameter-set argument and reads
    	// this field.
    	this.ps = ps;
    			
        init(pageDescriptor, parent, isUserInterface);
    }
    

    /**
     * The order of steps matters: the filtered lists must exist before data is sized and filled,
     * and data must be filled before the table model is installed.
     */
    protected void init(ConfDlgPageDescriptor descriptor,
                final Window parent, boolean isUserInterface) throws Exception {

    	super.init(ps, descriptor);
    	
    	ConfDlgData cdd = ps.getCdd();

        final JLabel jLCommandList;
        final JButton	jBModify;

    	
        final JPanel jPCommandList;

        // component definition
        jLCommandList = new JLabel();
        jBModify = new JButton();
        jPCommandList = new JPanel();
        
        
        setLayout(new GridBagLayout());

        jPCommandList.setLayout(new GridBagLayout());
        
        jLCommandList.setText(cdd.getLabel("security.commands.title",
            "List of Commands which can be made available for the User"));

        
        jBModify.setText(cdd.getLabel("global.modify",
        		"Modify..."));
        
        // If the descriptions cannot be loaded, the error is shown over the parent window and pds
        // stays null, yet both Instances are still built with it.
        ParamDescSet pds = null;
        try {
			pds = cdd.getParamDesc(ParamSetDefinition.accessoriesComands);
		} catch (Exception ex) {
			ConfDlgErrorHandler.showError(ex, parent);
		}
		
		wmCommands = new WMCmdInstances(wmCommandsParams, wmCommandsHeaderCol, ps, pds, descriptor);
		commands = new Instances(commandsParams, commandsHeaderCol, ps, pds, descriptor);

    	// True only on the user-interface page when the property object reports isLinuxUD; both
    	// dialog factories receive it.
    	boolean hideStartIcons = (isUserInterface && ps.getPropObj().isLinuxUD());

		
		// The window-manager factory gets the applaunch_system key as its extra argument, while
		// the plain command factory below gets null there.
		dfWmCmd = new WMCommandsPanel.DialogFactory(ps, parent, wmCommandsHeaderCol[0], wmCommandsParams[1],
				wmCmdPrefix, hideStartIcons);
		
		dfCmd = new WMCommandsPanel.DialogFactory(ps, parent, commandsHeaderCol[0], null,
				cmdPrefix, hideStartIcons);
		
		String[] wmCommandsInstIDsDisplaynames = new String[wmCommands.getInstancesCount()];
		String[] commandsInstIDsDisplaynames = new String[commands.getInstancesCount()];
		
		// With isUserInterface true, only hotkey-only instances are kept; otherwise only the rest
		// are kept. Only the window-manager result is stored in a field for later lookups.
		wmCommandsInstIDsParams =
			selectCommandsForActualTable(wmCommands, true, ps, isUserInterface, wmCommandsInstIDsDisplaynames);
		InstanceIDsParameters commandsInstIDsParams =
			selectCommandsForActualTable(commands, false, ps, isUserInterface, commandsInstIDsDisplaynames);
		
		// Names from both groups go into one list sorted in natural String order, which is
		// case-sensitive, so "Zoom" sorts before "editor"; the table shows no split by group.
		ArrayList<String> allCommandsSorted = new ArrayList<String>();
		Vector<InstanceIDsParameters.OneInstanceIDCommandParameters> instIDsParamsWmCommands = wmCommandsInstIDsParams.getInstIDParams();
		Vector<InstanceIDsParameters.OneInstanceIDCommandParameters> instIDsParamsCommands = commandsInstIDsParams.getInstIDParams();
		
		
		for (int i=0; i < instIDsParamsWmCommands.size(); i++) {
			allCommandsSorted.add(instIDsParamsWmCommands.get(i).getDisplayname());
		}
		for (int i=0; i < instIDsParamsCommands.size(); i++) {
			allCommandsSorted.add(instIDsParamsCommands.get(i).getDisplayname());
		}
		
		Collections.sort(allCommandsSorted);
		
		
		int numberWMCommands = wmCommandsInstIDsParams.numberCommands();
		int numberCommands = commandsInstIDsParams.numberCommands();
		
		// One row for each kept command across both groups; createTabelContent puts the i-th
		// sorted name into row i.
		this.data = new Object[numberWMCommands+numberCommands][1];
		
		createTabelContent(allCommandsSorted);

		this.emptyColumnNames = new String[] {""};
		
		// The table is first built over data and then given CommandTableModel, which reads the
		// same data and emptyColumnNames fields, so both must already be assigned here.
		jTCommands = new JTable(data, emptyColumnNames);
		jTCommands.setModel(new CommandTableModel());
		
        
        // The label spans both columns in row 0. The table fills cell (0,1) and takes all extra
        // space, and the Modify button sits to its right at (1,1), anchored to the top.
        add(jPCommandList, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ConfDlgGUIConstants.stdIns, 0, 0));

        jPCommandList.add(jTCommands, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ConfDlgGUIConstants.stdIns, 0, 0));
        jPCommandList.add(jLCommandList, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPCommandList.add(jBModify, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        
        // A double left click on an enabled table starts the same edit flow as the button; single
        // clicks only change the selection.
        jTCommands.addMouseListener(new MouseAdapter() {
        	public void mouseClicked(MouseEvent evt) {
        		Boolean enabled = ((JTable)evt.getSource()).isEnabled();
            	if (enabled && evt.getButton() == MouseEvent.BUTTON1 && evt.getClickCount() == 2) {
            		modifyCommands(wmCommands,commands);
            	}
            }
        });
        
        // The listener on the selection model is given the Modify button, tying the button to the
        // table selection.
        jTCommands.getSelectionModel().addListSelectionListener (
        		new ConfDlgEnableOnSelPredLSL(jBModify));

        
        jBModify.addActionListener (new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		modifyCommands(wmCommands,commands);
           }

        });
        

    }
    
    
    

	/**
	 * Edits the selected row; the arguments shadow the fields of the same names, and init passes
	 * the fields. Returns at once when no row is selected.
	 */
	public void modifyCommands(Instances wmCommands,Instances commands) {
		
		int tableSelectedRowIndex = jTCommands.getSelectedRow();
		if (tableSelectedRowIndex < 0)
			return;
		
		String selectedDisplayname = jTCommands.getValueAt(tableSelectedRowIndex, 0).toString();
		
		
		// Sentinel that remains when no instance's current name equals the selected text.
		int selectedInstanceID = Integer.MIN_VALUE;
		String name;

		Instances insts = null;
		DialogFactory dialogFactory = null;
		
		// The group depends only on whether the filtered window-manager entries contain the name;
		// any other name is searched among the plain commands. If both groups hold the same name,
		// the window-manager group is chosen.
		if (wmCommandsInstIDsParams.getIndexOf(selectedDisplayname) > -1) {
			name = wmCmdPrefix + "name";
			// Linear scan over all instances, comparing the current value of the name parameter;
			// the first match wins, so with duplicate names the lowest index is edited.
			for (int i=0; i < wmCommands.getInstancesCount(); i++) {
				if (ps.getParameter(name,i).getCurValue().equals(selectedDisplayname)) {
					selectedInstanceID = i;
					break;
				}
			}
			insts = wmCommands;
			dialogFactory = dfWmCmd;
		}
		else {
			name = cmdPrefix + "name";
			for (int i=0; i < commands.getInstancesCount(); i++) {
				if (ps.getParameter(name,i).getCurValue().equals(selectedDisplayname)) {
					selectedInstanceID = i;
					break;
				}
			}
			insts = commands;
			dialogFactory = dfCmd;
		}

		
		// prepareModify runs before the dialog is created and commitModify after it returns,
		// receiving wasCanceled and the final -1 as given.
		if (insts != null)
			insts.prepareModify(selectedInstanceID);
	

		IConfDlgCancelableDialog dlg = null;

		if (dialogFactory != null) {
			dlg = dialogFactory.createDlg(selectedInstanceID, false);
		}


		if (dlg != null && insts != null) {
			insts.commitModify(dlg.wasCanceled(), selectedInstanceID, -1);
		}

	}
	
	
	
	/**
	 * Returns the instances of one group to show on this page and writes each instance's display
	 * name into instIDSDisplaynames by index, so that array needs at least getInstancesCount
	 * slots. An instance is kept when hotkeyonly parses as true and isUserInterface is true, or
	 * when it parses as false and isUserInterface is false. Boolean.valueOf gives true only for
	 * "true" in any letter case, so "TRUE" with isUserInterface false leaves the instance out, and
	 * null counts as false.
	 */
	private InstanceIDsParameters selectCommandsForActualTable(Instances instances, boolean isWmCommands,
			ParameterSet ps, boolean isUserInterface, String[] instIDSDisplaynames) {
		
		String wmCommandsHotkeyonly = wmCmdPrefix + "hotkeyonly";
		String commandsHotkeyonly = cmdPrefix + "hotkeyonly";
		
		InstanceIDsParameters instParams = new InstanceIDsParameters();
		String hotkeyonly, name;
		if (isWmCommands) {
			hotkeyonly = wmCommandsHotkeyonly; name = wmCmdPrefix+"name";
		} else {
			hotkeyonly = commandsHotkeyonly; name = cmdPrefix+"name";
		}

		String displayname;
		
		for (int inst=0; inst < instances.getInstancesCount(); inst++) {
			
			Parameter paramHotkeyonly = ps.getParameter(hotkeyonly, inst);
			Parameter paramName = ps.getParameter(name, inst);

			if (Boolean.valueOf(paramHotkeyonly.getCurValue()))  {
				// The display name comes from the name parameter's toString.
				displayname=paramName.toString();
				if (isUserInterface) {
					String[] commands;
					if (isWmCommands)
						commands = wmCommandsParams;
					else commands = commandsParams;
					
					
					InstanceIDsParameters.OneInstanceIDCommandParameters oneInstIDParams =
						new InstanceIDsParameters.OneInstanceIDCommandParameters(displayname,inst, commands);
					instParams.addInstParam(oneInstIDParams);
				}
			}
			else {
				displayname=paramName.toString();
				if (!isUserInterface) {
					String[] commands;
					if (isWmCommands)
						commands = wmCommandsParams;
					else commands = commandsParams;
					
					
					InstanceIDsParameters.OneInstanceIDCommandParameters oneInstIDParams =
						new InstanceIDsParameters.OneInstanceIDCommandParameters(displayname,inst, commands);
					instParams.addInstParam(oneInstIDParams);
				}
			}
			// Written for every instance, whether kept or not.
			instIDSDisplaynames[inst] = displayname;
		}
		return instParams;
	}

	
	
	
	/**
	 * Copies the sorted names into column 0 of data by index; data must have at least as many rows
	 * as the list has entries.
	 */
	public void createTabelContent(ArrayList<String> allCommandsSorted) {
		for (int i=0; i < allCommandsSorted.size(); i++) {
			data[i][0] = allCommandsSorted.get(i);
		}

	}
	
	
    /**
     * A read-only model over the panel's data array, with one column and one row per data entry.
     * setValueAt ignores writes and no cell is editable. Column names fall back to the
     * AbstractTableModel default, since getColumnName is not overridden.
     */
    public class CommandTableModel extends AbstractTableModel {

		public int getRowCount() {
			return data.length;
		}

		public int getColumnCount() {
			return emptyColumnNames.length;
		}

		public Object getValueAt(int rowIndex, int columnIndex) {
			return data[rowIndex][columnIndex];
		}

		public void setValueAt(Object value, int rowIndex, int columnIndex) {}
		
		public boolean isCellEditable(int row, int col) { return false; }
	}
    
    /**
     * Remembers the isUserInterface flag given at construction and passes it to each new panel,
     * together with the base factory's page descriptor and parent window; args is not used.
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		
		private boolean isUserInterface;

		
		public ConfDlgComponentFactory(boolean isUserInterface)  {
			super();
			this.isUserInterface = isUserInterface;
		}
		
    	
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            
            return new CommandsUDPanel(params, getPageDescriptor(), getParentWindow(), isUserInterface);
        }
	}


}
