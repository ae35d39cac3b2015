/*
 * Shows a modal login dialog in which the user picks an account from a combo box that accepts no
 * typing and enters a password, which is checked against a crypt hash read from the ParameterSet.
 * The constructor reads the user-access flag before building the components, so the second (user)
 * entry exists only when that flag is true. The OK button and an action event from the password
 * field both run handlePasswordInput. The process exits after the third failed check, on cancel
 * and on window close.
 */
package de.zalrono.setup.ui;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import de.zalrono.gui.OkCancelDlg;
import de.zalrono.gui.swingext.ITPasswordField;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.util.UnixCrypt;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Password Dialog mit der Auswahlmöglichkeit ob Admin oder User.
 */
public class PasswordQueryDlg2 extends OkCancelDlg implements ActionListener {
    
	private final static Log log = LogFactory.getLog(PasswordQueryDlg2.class);
    private static final ResourceBundle res = ResourceBundle.getBundle("de.zalrono.setup.Res");
    
    /**
     * Holds the user-access flag and the stored password hashes; it is set once in init and read
     * on every check.
     */
    private ParameterSet params;
    
    private JPanel content;
    private ITPasswordField pfPassword;
    /**
     * Counts failed checks since construction; when it reaches 3, the JVM exits.
     */
    private int failedAttempts;
    /**
     * Decides whether the user entry is added to the combo box.
     */
    private boolean userPWSet = false; // for check the setup.useraccess.enabled has been set or not
    private JComboBox cbUserSelection;
    
    /**
     * Combo index of the administrator entry, also used as the index into the
     * userinterface.user%.password parameter.
     */
    private static final int LOGIN_ROOT_INDEX = 0;

    public PasswordQueryDlg2(Window pdlg, ParameterSet params, boolean preselectUser){
        super(pdlg,"");
        init(params);
        
        // preselect the user login instead of the administrator
        if (preselectUser) {
            // Selecting by label depends on the user entry having been added in initComponents.
            cbUserSelection.setSelectedItem(res.getString("signin.login.user.label"));
        }
    }
    
    private void init(ParameterSet params) {
    	this.params = params;
    	
    	// initData must run before initComponents, because userPWSet decides whether the second
    	// combo item is created.
    	initData();
    	initComponents();
        initLayout();
        
        setTitle(res.getString("password"));
        setModal(true);
    }
    
    
    private void initData(){
    	//init the pwFlag and decide enable.
    	String userPWFlag = params.getParameter("userinterface.setup.useraccess.enabled").getValue();
    	// Boolean.valueOf yields true only for "true" in any letter case; null or any other text
    	// gives false.
    	userPWSet = Boolean.valueOf(userPWFlag);
    	failedAttempts = 0;
    }
    
    private void initComponents() {
        // Setup Dialog
        content = new JPanel();

        // Password field
        pfPassword = new ITPasswordField(15);

        // Selection box fuer Login
        cbUserSelection = new JComboBox<String>();
        // The combo is editable so that it has an editor component that can take the filtering
        // document installed below.
        cbUserSelection.setEditable(true);
        cbUserSelection.addItem(res.getString("signin.login.root.label"));
        if(userPWSet){
        	cbUserSelection.addItem(res.getString("signin.login.user.label"));
        }
        JTextComponent editor = (JTextComponent) cbUserSelection.getEditor().getEditorComponent();
        // With this document the editor can only ever hold a complete item label.
        editor.setDocument(new NoInputDocument());

        // Dialog Events
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                // Closing the window ends the whole JVM, not just the dialog.
                System.exit(0);
            }
            @Override
            public void windowOpened(WindowEvent e) {
            	super.windowOpened(e);
            	
            	// Copies the selected label into the editor on open; this passes the filter
            	// because it equals a listed item.
            	PasswordQueryDlg2.this.cbUserSelection.getEditor().setItem(PasswordQueryDlg2.this.cbUserSelection.getSelectedItem());
            	PasswordQueryDlg2.this.cbUserSelection.requestFocusInWindow();
            }
        });
    }
    
    private void initLayout() {
        content.setBorder(BorderFactory.createEmptyBorder(20, 12, 20,12));

        // Two columns of preferred width and two rows, each pair separated by 8px; labels go in
        // column 1 and inputs in column 3.
        FormLayout layout = new FormLayout("pref,8px,pref","pref, 8px, pref");
        content.setLayout(layout);

        CellConstraints cc = new CellConstraints();

        JLabel lbLogin = new JLabel(res.getString("signin.login.label"));
        JLabel lbPassword = new JLabel(res.getString("password"));

        content.add(lbLogin, cc.xy(1, 1));
        content.add(cbUserSelection, cc.xy(3,1));
        content.add(lbPassword, cc.xy(1,3));
        content.add(pfPassword, cc.xy(3, 3));

        add2MainPanel(content);
    }

    @Override
    protected boolean onOk() {
		// Failed attempts from the OK button count toward the same limit as those from the
		// password field.
		return handlePasswordInput();
	}

	@Override
	protected boolean onCancel() {
		// System.exit does not return, so the return statement is never reached.
		System.exit(0);
		
		return true;
	}

	/**
     * Liest Passwort aus Textfeld uns vergleicht diese mit den Passwort aus der Konfig
	 * @return true wenn eingegebenes Passwort passt
	 */
	private boolean checkPW() {
		String enteredPassword = new String(pfPassword.getPassword());
		
		//hole den validatePassword
		String originalPassword;
		
		if (isAdminLogin()){
			// An administrator login compares against the first indexed user password; the user
			// login uses the useraccess password.
			originalPassword = params.getParameter("userinterface.user%.password", LOGIN_ROOT_INDEX).getValue();
		}else{
			originalPassword = params.getParameter("userinterface.setup.useraccess.password").getValue();
		}
		
		// The stored hash is passed first and the plain entered text second.
		return UnixCrypt.matches(originalPassword, enteredPassword);
	}
	
	/**
	 * An index of -1, meaning no listed item is selected, counts as a user login.
	 */
	public boolean isAdminLogin() {
		//selectedItem == 0 ist der Adminuser
		return (LOGIN_ROOT_INDEX == cbUserSelection.getSelectedIndex());
	}
	

	@Override
	public void actionPerformed(ActionEvent e) {
		
		// Ignores action events from any other source.
		if (e.getSource().equals(pfPassword)){
			if (handlePasswordInput()){
				// Disposes only on success; a failure leaves the dialog open or has already
				// exited.
				dispose();
			}
		}
		
	}
	
	/**
	 * Führt den check des eingetragenen EnterPasswort durch.
	 * Maximal drei Versuche!
	 * @return true wenn das eingegebene Passwort passt
	 */
	private boolean handlePasswordInput(){
		if (checkPW()) {
	        	return true;
	    } else {
	    	// The counter rises before the limit check: failures 1 and 2 show the retry message,
	    	// and failure 3 shows the final message and exits.
	    	failedAttempts++;
	    	
	    	pfPassword.requestFocus();
	    	if (failedAttempts >=3){
	    		JOptionPane.showMessageDialog(this, res.getString("invalid_password_entered_message"), res.getString("invalid_password_entered_title"), JOptionPane.ERROR_MESSAGE);
	    		System.exit(0);
	    		return false;
	    	}
	        JOptionPane.showMessageDialog(this, res.getString("invalid_password_entered_one_time_message"), res.getString("invalid_password_entered_title"), JOptionPane.ERROR_MESSAGE);
	    	// Clears the field so that the next attempt starts empty.
	    	pfPassword.setText("");
	    	return false;
	    	
	    }
	}
	
	
	
	/**
	 * Verhindert das Eingeben von Text in das CB-Input Feld.
	 */
	private class NoInputDocument extends PlainDocument {

    	private NoInputDocument()  {
    		super();
    		// Installing the filter here routes every insert and replace on this document through
    		// NoInputDocumentFilter.
    		setDocumentFilter(new NoInputDocumentFilter());
    	}
    	
		@Override
		public void insertString(int offs, String text, AttributeSet attr) throws BadLocationException {
			super.insertString(offs, text, attr);
		}

		@Override
		protected void insertUpdate(DefaultDocumentEvent chng, AttributeSet attr) {
			super.insertUpdate(chng, attr);
		}

		@Override
		protected void removeUpdate(DefaultDocumentEvent chng) {
			super.removeUpdate(chng);
		}
    }
	
	private class NoInputDocumentFilter extends DocumentFilter {
			
		/**
		 * Because removals are ignored, backspace and delete do nothing in the combo editor.
		 */
		public void remove(DocumentFilter.FilterBypass fb, int offset, int length) throws BadLocationException  {
			// ignore all removals
		}
		
		/**
		 * Only a string equal to a whole item label is inserted; a single typed character is
		 * dropped.
		 */
		public void insertString(DocumentFilter.FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
			// only accept items that are in the combobox
			
			int numberOfItem = cbUserSelection.getItemCount();
			for (int i=0;i<numberOfItem;i++) {
				// if result string == comboboxitem -> accept
				if (cbUserSelection.getItemAt(i).equals(string)) {
					super.insertString(fb, offset, string, attr);
					break;
				}
			}
		}
		
		/**
		 * Calls to setText, including the combo editor's setItem, arrive here and succeed only for
		 * an exact item label.
		 */
		public void replace(DocumentFilter.FilterBypass fb, int offset, int length, String text, AttributeSet attrs)throws BadLocationException  {
			// only accept items that are in the combobox
			
			int numberOfItem = cbUserSelection.getItemCount();
			for (int i=0;i<numberOfItem;i++) {
				// if result string == comboboxitem -> accept
				if (cbUserSelection.getItemAt(i).equals(text)) {
					super.replace(fb, offset, length, text, attrs);
					break;
				}
			}
	    }
    }
}
