package de.zalrono.rm.confdlg.guiparam.ui;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.ui.actions.AddAction;
import de.zalrono.rm.confdlg.ui.actions.DownAction;
import de.zalrono.rm.confdlg.ui.actions.EditAction;
import de.zalrono.rm.confdlg.ui.actions.RemoveAction;
import de.zalrono.rm.confdlg.ui.actions.UpAction;
import de.zalrono.rm.confdlglibs.actions.ConfDlgBasicAction;
import de.zalrono.rm.confdlglibs.border.ConfDlgBorderPanelFactory;
import de.zalrono.rm.confdlglibs.border.IConfDlgBorderPanelComponent;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;
import de.zalrono.rm.confdlglibs.resources.icons.IConfDlgCompositeIconFactory;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A Panel for SingleParams.
 * SingleParams will be displayed in a JList and you can add/remove entries.
 * Clicking "addEntry" will start a popup to add an Entry.
 * The entry is then added below the current selected entry
 * (or at the end if nothing or the last entry is selected).</br>
 * To cancel the popup, just click cancel-button.</br>
 * An empty entry cannot be added; OK is ignored in that case.</br>
 * </br>
 * After adding entries you can order the list with the Up/Down-Button.</br>
 * 
 * To edit an entry select it and click the "Edit"-Button to change the text in a popup.</br>
 * 
 * To remove an Entry select it and click "Remove"-Button to remove it from the list.(If available)</br>
 * 
 * Every change of the list is joined with "|" and committed to the Parameter.
 */
public class SingleParamList extends JPanel implements ListSelectionListener{
	
	private static final Log log = LogFactory.getLog(SingleParamList.class);
	/** Displays the SingleParam-content */
	private JList list;
	/** Model to use/share for the List */
	private DefaultListModel listModel;
	/** Layout */
	private GridBagLayout gbl = new GridBagLayout();
	private GridBagConstraints gbc = new GridBagConstraints();
	/** The SingleParam-Object */
	private Parameter param;
	/** The enclosed JPanel containing the stuff*/
	private IConfDlgBorderPanelComponent borderPanel = ConfDlgBorderPanelFactory.createBorderPanel();
	/** Edit-Button */
	private JButton editButton;
	/** Remove-Button */
	private JButton removeButton;
	/** Up-Button */
	private JButton upButton;
	/** Down-Button */
	private JButton downButton;
	/** Textfield preset/placeholder for Entry renaming */
	private String nameFieldDefaultValueEditDlg = "";
	/** Title for adding Entry-Popup */
	private String popupTitleAdd = "";
	/** TextLabel in the Entry-to-Add-Popup */
	private String popupLabelTextAdd = "";
	/** Title for editing Entry-Popup */
	private String popupTitleEdit = "";
	/** TextLabel for editing Entry-Popup */
	private String popupLabelTextEdit = "";
	/** Action to add a new Entry (Default=true) */
	private boolean addActionAllowed;
	/** Action to remove a Entry (Default=true) */
	private boolean removeActionAllowed;
	/** Action to modify a Entry (Default=true) */
	private boolean modifyActionAllowed;
	/** Up-Entry-ListAction (Default=true) */
	private boolean upActionAllowed;
	/** Down-Entry-ListAction (Default=true) */
	private boolean downActionAllowed;
	
	
	/**
	 * Create instance for SingleParam with a 
	 * SingleParam-Object.
	 * @param param
	 */
	public SingleParamList(Parameter param){
		this(param, new DefaultListModel(), "", "", true, true, true, true, true);	
	}
	/**
	 * Create instance for SingleParam with a 
	 * SingleParam-Object and the flags to
	 * configure the Actions (Add,Delete,Modify,Up,Down)
	 * @param param
	 * @param popupTitle Title for the  Popup (Add/Modify)
	 * @param popupLabelText Title-Text for the Label in the popup (Add/Modify)
	 * @param addActionAllowed
	 * @param removeActionAllowed
	 * @param modifyActionAllowed
	 * @param upActionAllowed
	 * @param downActionAllowed
	 */
	public SingleParamList(Parameter param, String popupTitle, String popupLabelText,
			boolean addActionAllowed, boolean removeActionAllowed, boolean modifyActionAllowed, boolean upActionAllowed, boolean downActionAllowed){
		this(param, new DefaultListModel(), popupTitle, popupLabelText, addActionAllowed, removeActionAllowed, modifyActionAllowed, upActionAllowed, downActionAllowed);	
	}
	
	/**
	 * Create instance for SingleParam with a 
	 * SingleParam-Object
	 * and with a the gives ListModel.
	 * (can be used for sharing the ListModel)
	 * @param param
	 * @param model
	 * @param popupTitle Title for the  Popup (Add/Modify)
	 * @param popupLabelText Title-Text for the Label in the popup (Add/Modify)
	 * @param addActionAllowed
	 * @param removeActionAllowed
	 * @param modifyActionAllowed
	 * @param upActionAllowed
	 * @param downActionAllowed
	 */
	public SingleParamList(Parameter param, DefaultListModel model, String popupTitle, String popupLabelText,
			boolean addActionAllowed, boolean removeActionAllowed, boolean modifyActionAllowed, boolean upActionAllowed, boolean downActionAllowed){
		super(new GridBagLayout(), true);
		this.addActionAllowed=addActionAllowed;
		this.removeActionAllowed=removeActionAllowed;
		this.modifyActionAllowed=modifyActionAllowed;
		this.upActionAllowed=upActionAllowed;
		this.downActionAllowed=downActionAllowed;

			
		init(param, model, popupTitle, popupLabelText);
	}
	
	/**
	 * Set up the Object
	 * @param param
	 * @param model
	 * @param popupTitle Title for the  Popup (Add/Modify)
	 * @param popupLabelText Title-Text for the Label in the popup (Add/Modify)
	 */
	private void init(Parameter param, DefaultListModel model, String popupTitle, String popupLabelText){
		// Only null is handled here; a non-null popupTitle or popupLabelText is never stored, so
		// the dialogs fall back to their defaults in every case.
		if(popupTitle==null){
			popupTitleAdd="";
			popupTitleEdit="";
		}
		if(popupLabelText==null){
			popupLabelTextAdd="";
			popupLabelTextEdit="";
		}
		String title = param.getDisplayName();
		this.param=param;
		this.listModel=model;
		
		borderPanel.setTitle(title);
		this.setLayout(gbl);
		
		// Registered before fillList runs, so the initial load also rebuilds and commits the
		// parameter.
		listModel.addListDataListener(new SPLListDataListener());
		list = new JList(listModel);
		fillList();
		list.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		
		list.addListSelectionListener(this);
		
		JScrollPane scrollPane = new JScrollPane(list);
		scrollPane.setBorder(BorderFactory.createEmptyBorder());
		
		initActions();
		
		borderPanel.setMainComponent(scrollPane);
	
		gbc.fill=GridBagConstraints.HORIZONTAL;
		gbc.gridx=0;
		gbc.gridy=0;
		gbc.weightx=1.0;
		if(borderPanel instanceof JComponent){
			this.add((JComponent)borderPanel, gbc);
		}
		else{
			log.error("SingleParamList borderPanel is not instanceof JComponent");
		}
		
	}
	/**
	 * Initialise all actions and add the buttons to the ToolBar.
	 */
	private void initActions(){
		IConfDlgCompositeIconFactory iconFactory = ConfDlgBasicAction.getIcons();
		// Nothing is selected yet at this point, so this is false whenever the list starts
		// unselected, and remove/edit/up/down start disabled until valueChanged enables them.
		boolean selectableContentAvailable = list.getModel().getSize()>0 &&
				(list.getSelectionModel().getMinSelectionIndex()>-1 && list.getSelectionModel().getMaxSelectionIndex()>-1);
		
		if(addActionAllowed){
			ActionListener addHandler = new AddButtonListener();
			Action addAction = new AddAction(addHandler);
			borderPanel.addToolbarAction(addAction, iconFactory);
		}
		if(removeActionAllowed){
			ActionListener removeHandler = new RemoveButtonListener();
			Action removeAction = new RemoveAction(removeHandler);
			removeButton = borderPanel.addToolbarAction(removeAction, iconFactory);
			removeAction.setEnabled(selectableContentAvailable);
			removeButton.setEnabled(selectableContentAvailable);
		}
		if(modifyActionAllowed){
			ActionListener editHandler = new EditButtonListener();
			Action editAction = new EditAction(editHandler);
			editButton = borderPanel.addToolbarAction(editAction, iconFactory);
			editAction.setEnabled(selectableContentAvailable);
			editButton.setEnabled(selectableContentAvailable);
		}
		ActionListener upDownHandler = new UpDownButtonListener();
		if(upActionAllowed){
			Action upAction = new UpAction(upDownHandler);
			upButton = borderPanel.addToolbarAction(upAction, iconFactory);
			upAction.setEnabled(selectableContentAvailable);
			upButton.setEnabled(selectableContentAvailable);
		}
		if(downActionAllowed){
			Action downAction = new DownAction(upDownHandler);
			downButton = borderPanel.addToolbarAction(downAction, iconFactory);
			downAction.setEnabled(selectableContentAvailable);
			downButton.setEnabled(selectableContentAvailable);
		}
	}
	/**
	 * Split the String/ParameterValue and fill it to the JList.
	 * Split it by "|".
	 * Asume all entries were added correctly.
	 */
	private void fillList(){
		// StringTokenizer drops empty tokens, so "a||b" loads as two entries and a stored value of
		// "|" loads as none; a round trip through rebuildParam can therefore change the stored
		// value.
		StringTokenizer st = new StringTokenizer(param.getCurValue(), "|", false);
		//no entries
        if (!st.hasMoreTokens()) {
            return;
        }
        // Only cleared when the value has entries, so an empty value leaves whatever a shared
        // model already holds. Clearing fires intervalRemoved and each addElement fires
        // intervalAdded, so the value is committed again once per element during loading.
        listModel.removeAllElements();
        while(st.hasMoreTokens()) {
            String token = st.nextToken();
            listModel.addElement(token);
        }
	}
	
	/**
	 * Concat all entries from the JList
	 * and then commit the new value.
	 */
	private void rebuildParam(){
		// Entries are joined with "|", e.g. ["a","b","c"] becomes "a|b|c"; an entry that itself
		// contains "|" splits into several entries on the next load.
		String newValue = "";
	    for(int i=0;i<list.getModel().getSize();i++){
	    	newValue = newValue.concat(list.getModel().getElementAt(i).toString());
	    	//separate the entries with |
	    	if(i<list.getModel().getSize()-1){
	    		newValue = newValue.concat("|");
	    	}
	    	
	    }
	    //reset and commit new param
	    param.setCurrentContent(newValue);
	    // Runs on every single model event, so swap commits twice and an edit commits an
	    // intermediate value with the entry removed.
	    param.commit();
	}
	/**
	 * Internal ListDataListener
	 */
    class SPLListDataListener implements ListDataListener{
	    /**
	     * Whenever an entry of the JList changes
	     * rebuild the param and commit it.
	     */
	    public void contentsChanged(ListDataEvent e){
	    	rebuildParam();
	    }
	    /**
	     * Whenever we add a new entry to the JList
	     * rebuild the becoming list and trigger a commit for the (SingleParam)Parameter.
	     */
	    public void intervalAdded(ListDataEvent e) {
	    	rebuildParam();
		}
		/**
	     * Whenever we remove an entry from the JList
	     * rebuild the becoming list and trigger a commit for the (SingleParam)Parameter.
	     */
		public void intervalRemoved(ListDataEvent e) {
			rebuildParam();
		}

    }
    /**
     * Internal Dialog to add a new Entry to the ListModel/List
     * Add a new Entry to the list via the OK-Button.
     * Escape/or click X or the Cancel-Button to cancel the action (add new Entry).
     */
    class AddSingleParamDlg extends ConfDlgOkCancelDlg{
    	private JTextField addEntryField;
    	public AddSingleParamDlg(Window parent){
    		super(parent, "");
    		if(popupLabelTextAdd.equals("")){
    			popupLabelTextAdd = res.getMessage("enter_entry");
    		}
			if(popupTitleAdd.equals("")){
				popupTitleAdd = popupLabelTextAdd;
			}
			
			this.setTitle(popupTitleAdd);
			JPanel jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
			addEntryField = new JTextField("", 25);
			jp.add(addEntryField);
			add2MainPanel(jp);
			addWindowFocusListener(new WindowAdapter(){
				public void windowGainedFocus(WindowEvent e) {
		            addEntryField.requestFocusInWindow();
		        }
			});
			pack();
			centerDlg();
			this.setVisible(true);
		}

        protected boolean onOk(){
        	// Returning false keeps the dialog open; an empty text is never added.
        	if(addEntryField.getText().equals("")){
        		return false; 
        	}
        	int index = list.getSelectedIndex();
			int size = listModel.getSize();
			
			//add new Elements under the selected Element
			if(index == -1 || index+1 == size){
				//use area or just add to end
				listModel.addElement(addEntryField.getText());
				// size was read before the add, so it is now the index of the new last element.
				list.setSelectedIndex(size);
			}
			else{
				listModel.insertElementAt(addEntryField.getText(), index+1);
				list.setSelectedIndex(index+1);
			}
			return super.onOk();
        }
        /**
         * Clear up all unused references to non-static Objects for GC
         */
        public void dispose(){
        	//remove all NON-STATIC Objects
        	super.dispose();
        	addEntryField=null;
        	removeAll();
        }

    }
    /**
     * Dialog to edit the selected Entry.
     * OK replaces the selected Entry with the entered text,
     * Cancel or X leaves the content unchanged.
     */
    class EditSingleParamDlg extends ConfDlgOkCancelDlg{
    	private JTextField editEntryField;
    	
    	public EditSingleParamDlg(Window parent){
    		super(parent, "");
    		if(popupLabelTextEdit.equals("")){
    			popupLabelTextEdit = res.getMessage("modify_entry");
    		}
			if(popupTitleEdit.equals("")){
				popupTitleEdit = popupLabelTextEdit;
			}
			
			this.setTitle(popupTitleEdit);
			JPanel jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
			// Preset comes from the last single selection seen by valueChanged.
			editEntryField = new JTextField(nameFieldDefaultValueEditDlg, 20);
			jp.add(editEntryField);
			add2MainPanel(jp);
			
			addWindowFocusListener(new WindowAdapter(){
				public void windowGainedFocus(WindowEvent e) {
		            editEntryField.requestFocusInWindow();
		        }
			});
			pack();
			centerDlg();
			this.setVisible(true);
		}
        protected boolean onOk(){
        	if(editEntryField.getText().equals("")){
        		return false; 
        	}
        	int index = list.getSelectedIndex();
			int size = listModel.getSize();
			// Guards against the selection vanishing while the dialog was open.
			if(index == -1 || (index+1)>size){
				return false;
			}
			else{
				// Done as remove plus insert, which fires two events and two commits instead of
				// one contentsChanged.
				listModel.removeElementAt(index);
				listModel.insertElementAt(editEntryField.getText(), index);
				list.setSelectedIndex(index);
			}
			return super.onOk();
        }
        
        public void dispose(){
        	super.dispose();
        	editEntryField=null;
        	removeAll();
        }
    }
    /**
     * Internal Button-Click Action
     * Show a new Dialog to add a new Entry
     * to the (SingleParam)Parameter-Object.
     */
    class AddButtonListener implements ActionListener {
    	public void actionPerformed(ActionEvent e) {
			new AddSingleParamDlg(SwingUtilities.getWindowAncestor(SingleParamList.this));
		}
    }
    /**
     * Internal Button-Click Action
     * Removes All selected Entries (from List)
     * in the (SingleParam)Parameter-Object.
     */
    class RemoveButtonListener implements ActionListener {
    	public void actionPerformed(ActionEvent e) {
    		// Get the lowest and highest index selected
    	    ListSelectionModel lsm = list.getSelectionModel();
    	    int firstSelected = lsm.getMinSelectionIndex();
    	    int lastSelected = lsm.getMaxSelectionIndex();
    	    if((firstSelected > -1) && (lastSelected > -1)){
    	    	// Selection mode is a single interval, so min..max covers exactly the selected
    	    	// rows.
    	    	listModel.removeRange(firstSelected, lastSelected);
    	    }
    		
    	    int size = listModel.size();
        
        	// The buttons are only created when their action is allowed, so each is checked
        	// against its flag to avoid touching a null button.
        	if (size == 0) { //Nobody's left, disable editing.
                if(modifyActionAllowed) editButton.setEnabled(false);
                if(removeActionAllowed) removeButton.setEnabled(false);
                if(upActionAllowed) upButton.setEnabled(false);
                if(downActionAllowed) downButton.setEnabled(false);
        	} 
        	else {
                // If the removed range ended at the tail, firstSelected now points one past the
                // end; step back to the new last row, e.g. removing row 3 of 4 selects row 2.
                if (firstSelected == listModel.getSize()){
                    --firstSelected;				//removed item in last position
                }				
                list.setSelectedIndex(firstSelected);	//otherwise select same index
            }
    	}
    }
    /**
     * Internal Button-Click Action
     * Show a new Dialog to modify an Entry
     * to the (SingleParam)Parameter-Object.
     */
    class EditButtonListener implements ActionListener {
    	public void actionPerformed(ActionEvent e) {
    		int index = list.getSelectedIndex();
			int size = listModel.getSize();
			
			// The dialog reads the selection in onOk, so there must be a valid selection before it
			// opens.
			if(index == -1 || (index+1)>size){
				return;
			}
			new EditSingleParamDlg(SwingUtilities.getWindowAncestor(SingleParamList.this));
		}
    }
    /** Button-Listener-Action for Up and Down-Buttons */
    class UpDownButtonListener implements ActionListener {
    	public void actionPerformed(ActionEvent e) {
    		int moveMe = list.getSelectedIndex();
        	
    		// Up and down share one listener, so the source button decides the direction.
    		if(e.getSource()==upButton){
	    		//don't move top element
	    		if(moveMe!=0){
	    			//swap up 1
	    			swap(moveMe, moveMe-1);
	    			//set selected
	    			list.setSelectedIndex(moveMe-1);
	    			list.ensureIndexIsVisible(moveMe-1);
	    		}
    		}
    		else{
    			//don't move last element
	    		if(moveMe!=listModel.getSize()-1){
	    			//swap down 1
	    			swap(moveMe, moveMe+1);
	    			//set selected
	    			list.setSelectedIndex(moveMe+1);
	    			list.ensureIndexIsVisible(moveMe+1);
	    		}
    		}
    	}
    }
    
    private void swap(int a, int b){
		Object refA = listModel.getElementAt(a);
		Object refB = listModel.getElementAt(b);
		// Each set fires contentsChanged, so the parameter is rebuilt after both writes.
		listModel.set(a, refB);
		listModel.set(b, refA);
	}
    
    public void valueChanged(ListSelectionEvent e) {
        // Ignores intermediate events while a drag-selection is still in progress.
        if (e.getValueIsAdjusting() == false) {
        	if (list.getSelectedIndex() == -1 ) {
        		//Nothing selected, disable the buttons.
        		if(removeActionAllowed) removeButton.setEnabled(false);
        		if(modifyActionAllowed) editButton.setEnabled(false);
        		if(upActionAllowed) upButton.setEnabled(false);
        		if(downActionAllowed) downButton.setEnabled(false);
        	} else if(list.getSelectedIndices().length>1){ 
        		//Multiple Ones selected, disable edit/up/down button
        		if(removeActionAllowed) removeButton.setEnabled(removeActionAllowed);
        		if(modifyActionAllowed) editButton.setEnabled(false);
        		if(upActionAllowed) upButton.setEnabled(false);
        		if(downActionAllowed) downButton.setEnabled(false);
	        } else {//Single selection, enable the buttons.
	        	if(removeActionAllowed) removeButton.setEnabled(removeActionAllowed);
	        	if(modifyActionAllowed) editButton.setEnabled(modifyActionAllowed);
	        	if(upActionAllowed) upButton.setEnabled(upActionAllowed);
	        	if(downActionAllowed) downButton.setEnabled(downActionAllowed);
	        	//overwrite current textToEdit
	        	nameFieldDefaultValueEditDlg = list.getSelectedValue().toString();
	        }
        }
    }
}
