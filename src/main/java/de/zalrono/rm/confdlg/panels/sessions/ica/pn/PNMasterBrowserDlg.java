/*
 * Opens a dialog that edits, for one instance, five server addresses stored as single "host:port"
 * parameters plus a farm parameter. Each address gets its own SplitHostNPort editor, which splits
 * the stored string into a host field and a port field. On every keystroke the editor joins the
 * two fields and writes the result back to its parameter. The outer dialog lays the five editors
 * out in one column with the farm label and input below them. On dispose, the dialog detaches the
 * farm component and releases each editor's check box.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.pn;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class PNMasterBrowserDlg extends AbstractConfDlgBaseDlg {
	
	private JPanel jPMain = new JPanel();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private SplitHostNPort jPMasterBrowser1;
    private SplitHostNPort jPMasterBrowser2;
    private SplitHostNPort jPMasterBrowser3;
    private SplitHostNPort jPMasterBrowser4;
    private SplitHostNPort jPMasterBrowser5;
    
    private JLabel jLServerFarm = new JLabel();
    /**
     * Starts as a plain text field, but init swaps in the component returned by the farm
     * parameter; dispose casts this field to ParamGuiComp, so it must hold that returned component
     * by then.
     */
    private JComponent jTFServerFarm = new JTextField();
    
	

	/**
	 * Builds, sizes, centers and shows the dialog in one step. If init throws, the stack trace is
	 * printed and pack, centering and showing are all skipped.
	 */
	public PNMasterBrowserDlg(Window pdlg, String title, ParameterSet paramSet, int instance){
		super(pdlg,title);
		try{
			this.init(paramSet, instance);
			pack();
			centerDlg();
			setVisible(true);
		}catch (Exception ex){
			ex.printStackTrace();
		}
	}
	
	private void init(ParameterSet ps, int inst) throws Exception{
		jPMain.setLayout(gridBagLayout1);
		add2MainPanel(jPMain);
		Parameter param;
		
		// Every parameter here is looked up by a pattern name together with the instance, so each
		// dialog instance edits its own set of addresses.
		param=ps.getParameter("ica.pnlogin.browseraddress%.farm", inst);
		jLServerFarm.setText(param.getDisplayName());
		// Replaces the placeholder text field; the label above uses the same parameter's display
		// name.
		jTFServerFarm = param.getGuiRepresentation(true);
		
		String portLabel = ps.getCdd().getLabel("pnlogin.xmlportlabel", "XML Service Port");
		
		// All five editors share the one port label text, which is read from the configuration
		// data by key.
		jPMasterBrowser1=new SplitHostNPort(ps.getParameter("ica.pnlogin.browseraddress%.server", inst), portLabel);
		jPMasterBrowser2=new SplitHostNPort(ps.getParameter("ica.pnlogin.browseraddress%.server2", inst), portLabel);
        jPMasterBrowser3=new SplitHostNPort(ps.getParameter("ica.pnlogin.browseraddress%.server3", inst), portLabel);
        jPMasterBrowser4=new SplitHostNPort(ps.getParameter("ica.pnlogin.browseraddress%.server4", inst), portLabel);
        jPMasterBrowser5=new SplitHostNPort(ps.getParameter("ica.pnlogin.browseraddress%.server5", inst), portLabel);
        
        // Single-column grid: the address editors fill rows 0 to 4 and stretch horizontally with
        // weight 1.0.
        jPMain.add(jPMasterBrowser1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPMain.add(jPMasterBrowser2, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPMain.add(jPMasterBrowser3, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPMain.add(jPMasterBrowser4, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPMain.add(jPMasterBrowser5, new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        // Farm label in row 5 and input in row 6; the label has no bottom inset and the input no
        // top inset, so the pair sits together.
        jPMain.add(jLServerFarm, new GridBagConstraints(0, 5, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
        jPMain.add(jTFServerFarm, new GridBagConstraints(0, 6, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0)); 
        
	}

	
    
    /**
     * Closes the window first, then releases the farm component and each editor's check-box
     * binding; all of these depend on init having built the components.
     */
    public void dispose(){
    	super.dispose();
    	((ParamGuiComp)jTFServerFarm).detachComp();
    	jPMasterBrowser1.dispose();
        jPMasterBrowser2.dispose();
        jPMasterBrowser3.dispose();
        jPMasterBrowser4.dispose();
        jPMasterBrowser5.dispose();
    }
	

	public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {
		
		public DialogFactory(ParameterSet parameterSet, Dialog parentDlg,
				String titleParameterName) {
			super(parameterSet, parentDlg, titleParameterName);
		}

		@Override
		public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
			// The returned dialog has already been packed and shown by its constructor before this
			// method returns.
			return new PNMasterBrowserDlg(parent, getTitle(instId, addDlg), paramSet, instId);
		}
	}
	
	
	/** 
	 * Component to edit Host + Port. Handles the splitting of the values, triggering of
	 * parameter value changes.
	 */
	private static class SplitHostNPort extends JPanel{
	   
		/**
		 * One parameter carries both parts as a single string; the two text fields are only a
		 * split view of it.
		 */
		private Parameter hostNPort;
		private JTextField jTFMasterBrowser = new JTextField();
        private JTextField jTFPort = new JTextField();
        
        private JLabel jLCol = new JLabel();
        private JLabel jLMasterBrowser = new JLabel();
        private JLabel jLPort = new JLabel();
        
        /**
         * The parameter's own control check box, placed in column 0 of the input row.
         */
        private RedGreenCheckBox ctrl;
        
        /**
         * The order matters: the fields are filled from the stored value before the document
         * listeners are added, so that filling does not write back to the parameter.
         */
        public SplitHostNPort(Parameter hostNPort, String portLabel){
        	this.hostNPort = hostNPort;
        	ctrl = hostNPort.getCtrlCB();
        	this.setLayout(new GridBagLayout());
     		jTFMasterBrowser.setToolTipText(hostNPort.getToolTip());
     		
     		jLMasterBrowser.setText(hostNPort.getDisplayName());
            jLPort.setText(portLabel);
            
            parseValue(hostNPort);            
            // Row 0 holds the host and port labels above their fields. In row 1 the check box,
            // host field, separator label and port field sit in columns 0 to 3, and only the host
            // column takes extra width.
            add(jLMasterBrowser, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
            add(jLPort, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
            add(ctrl, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
            add(jTFMasterBrowser, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 5), 0, 0));
            add(jLCol, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 3, 0, 3), 0, 0));
            add(jTFPort, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
            
            // The two fields and the separator label are handed to this listener, which is bound
            // to the control check box so their enabled state follows the box's selection.
            ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true,jTFPort,jTFMasterBrowser,jLCol);
            il.attachToTogBut(ctrl);
            
            // One listener instance serves both fields, so an edit in either one rewrites the
            // whole combined value.
            HostNPortListener dl = new HostNPortListener();
            jTFPort.getDocument().addDocumentListener(dl);
            jTFMasterBrowser.getDocument().addDocumentListener(dl);
        }
        
        /**
         * Document listener class to catch changes in plain text fields.
         */
        private class HostNPortListener implements DocumentListener{

			/**
			 * All three document events lead to the same rewrite, so inserts, removals and
			 * attribute changes are treated alike.
			 */
			public void insertUpdate(DocumentEvent e) {
				SplitHostNPort.this.changeParamValue();
			}

			public void removeUpdate(DocumentEvent e) {
				SplitHostNPort.this.changeParamValue();
			}

			public void changedUpdate(DocumentEvent e) {
				SplitHostNPort.this.changeParamValue();
			}
        	
        }
        
        /**
         * Trigger  value changes
         */
        private void changeParamValue(){
        	// Host "srv" and port "8080" give "srv:8080". While the port is empty, typing "srv"
        	// stores "srv:", and two empty fields store ":".
        	hostNPort.setCurrentContent(jTFMasterBrowser.getText()+':'+jTFPort.getText());
        }
        
        /** 
         * Read and parse the stored host port. 
         */
        private void parseValue(Parameter hostNPort){
        	// The stored content must be non-null, because toString is called on it directly.
        	String value=hostNPort.getCurContent().toString();
    		// The split uses the last colon, so any earlier colons stay in the host: "a:b:81"
    		// becomes host "a:b" and port "81".
    		int colonPos=value.lastIndexOf(':');
    		// Without a colon the whole value is the host and the port shows "80". Because the
    		// listeners are not attached yet, this default is only written to the parameter after
    		// the user edits a field.
    		if (colonPos==-1){
    			jTFMasterBrowser.setText(value);
    			jTFPort.setText("80");
    		}
    		else {
    			jTFMasterBrowser.setText(value.substring(0, colonPos));
    			jTFPort.setText(value.substring(colonPos+1));
    		}
        }
        
        /**
         * Only the check box's model link is released here; the document listeners stay on the
         * fields.
         */
        public void dispose(){
        	ctrl.detachFromModel();
        }
	}
}
