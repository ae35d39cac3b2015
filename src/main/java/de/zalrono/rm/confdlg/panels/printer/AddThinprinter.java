/*
 * Builds and immediately shows a dialog for one Thinprint printer instance, whose controls are
 * produced by parameters looked up in a ParameterSet by key and instance id. Each constructor runs
 * init to set the label texts and create the parameter-bound components on jPMain with a
 * GridBagLayout, and then packs, centers and shows the dialog. A detect-devices service, looked up
 * by name, is handed the parameter set and the device field, and may return a button that is
 * placed under the device row. dispose detaches parameter components after disposing the window,
 * and the nested DialogFactory creates a dialog for a given instance id.
 */
package de.zalrono.rm.confdlg.panels.printer;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Dialog with Thinprint Printer settings
 */
public class AddThinprinter extends AbstractConfDlgBaseDlg {

	// Declaration of components
	
    private JPanel jPMain = new JPanel();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private JLabel jLname = new JLabel();
    private JLabel jLClass = new JLabel();
    private JLabel jLDevice = new JLabel();
    /**
     * Placeholders: init replaces each of these JComponent fields with the component its parameter
     * returns, so only the replacements are laid out, and dispose casts several of them to
     * ParamGuiComp.
     */
    private JComponent jChBActive = new JCheckBox();
    private JComponent jTFName = new JTextField(100);
    private JComponent jTFClass = new JTextField(100);
    private JComponent jTFDevice = new JTextField(100);
    private JLabel jLMaxKeepAlives = new JLabel();
    private JComponent jTFMaxKeepAlives = new JTextField(100);
    /**
     * Set by init from the detect-devices service; its row is added only when it is a JButton.
     */
    private JComponent jBDetectDevices = null;

    /**
     * Assigned only by the five-argument constructor, before init, because init puts it into the
     * service's argument vector.
     */
    private ParameterSet parameterSet;
    private String pluginName = "";
    
    /**
     * Builds nothing and shows nothing, because init is never called on this path.
     */
    public AddThinprinter() {
    }

    
    /**
     * Constructor
     * 
     * @param pdlg
     * @param title
     * @param ps
     * @param instId
     */
    public AddThinprinter(Window pdlg, String title, ParameterSet ps, int instId) {
    	super(pdlg, title);

        // Order matters: init must fill jPMain before add2MainPanel and pack, since pack sizes the
        // window from the components present, and setVisible comes last so the dialog appears laid
        // out and centered. Any exception is only printed, so construction completes even if the
        // dialog was never shown.
        try {
            init(ps, instId);
            add2MainPanel(jPMain);
            pack();
            centerDlg();
            setVisible(true);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    
    /**
     * Constructor
     * 
     * @param pdlg
     * @param title
     * @param ps
     * @param instId
     * @param pluginName
     */
    public AddThinprinter(Window pdlg, String title, ParameterSet ps, int instId, String pluginName) {
    	super(pdlg, title);

        try {
        	// Must precede init; assigning it afterwards would place a null entry in the vector
        	// given to the service.
        	parameterSet = ps;	// necessary for Detect Devices button
        	this.pluginName = pluginName;
            init(ps, instId);
            add2MainPanel(jPMain);
            pack();
            centerDlg();
            setVisible(true);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    

	/**
	 * Initialize
	 * 
	 * @param ps
	 * @param instId
	 */
    private void init(ParameterSet ps, int instId) {
        jPMain.setLayout(gridBagLayout1);
        
        int prefSize = 100;

        // Every key is looked up with the same instId, so all controls in this dialog edit the one
        // printer instance.
        Parameter param = ps.getParameter("print.thinprint.printer%.class", instId);
        jLClass.setText(param.getDisplayName());
        jTFClass = param.getGuiRepresentation(prefSize);

        jChBActive = ps.getParameter("print.thinprint.printer%.enabled", instId)
                .getGuiRepresentation(prefSize);

        param = ps.getParameter("print.thinprint.printer%.name", instId);
        jLname.setText(param.getDisplayName());
        jTFName = param.getGuiRepresentation(prefSize);
        
        param = ps.getParameter("print.thinprint.printer%.device", instId);
        jLDevice.setText(param.getDisplayName());
        jTFDevice = param.getGuiRepresentation(prefSize);
        
        // Create context for Detect Devices button
        ConfDlgPluginContext context = new ConfDlgPluginContext();	// creating context
        // The vector carries, in this order, the parameter set, the device input component and the
        // device parameter, because param still holds the device lookup made above. The
        // maxkeepalives lookup must therefore stay after this block, or the service would receive
        // the wrong parameter.
        IConfDlgService service = ConfDlgPluginUtil.getService("devices.printer.thinprint.detectdevices");
        Vector v = new Vector();
        v.add(parameterSet);
        v.add(jTFDevice);
        v.add(param);
        service.initialize(context, v);
        jBDetectDevices = service.getComponent();

        param = ps.getParameter("print.thinprint.printer%.maxkeepalives", instId);
        jLMaxKeepAlives.setText(param.getDisplayName());
        jTFMaxKeepAlives = param.getGuiRepresentation(prefSize);
        
        // Construct panel
        jPMain.add(jChBActive, new GridBagConstraints(0, 0, 2, 1, 1.0,
        											  0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        											  ConfDlgGUIConstants.stdIns, 0, 0));
        // Rows continue at 2 after the checkbox row 0. Labels sit in column 0 with no stretch, and
        // fields sit in column 1 with weightx 1.0 and horizontal fill, so they take the extra
        // width.
        jPMain.add(jLname, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
        										  GridBagConstraints.WEST, GridBagConstraints.NONE,
        										  ConfDlgGUIConstants.stdIns, 0, 0));
        jPMain.add(jTFName, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
        										   GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        										   ConfDlgGUIConstants.stdIns, 0, 0));
        jPMain.add(jLClass, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
        										   GridBagConstraints.WEST, GridBagConstraints.NONE,
        										   ConfDlgGUIConstants.stdIns, 0, 0));
        jPMain.add(jTFClass, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
        											GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        											ConfDlgGUIConstants.stdIns, 0, 0));
        jPMain.add(jLDevice, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
        											GridBagConstraints.WEST, GridBagConstraints.NONE,
        											ConfDlgGUIConstants.stdIns, 0, 0));
        jPMain.add(jTFDevice, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0,
        											 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        											 ConfDlgGUIConstants.stdIns, 0, 0));
 
        // Next free row after the device row 4. With a detect button, the button takes row 5,
        // keep-alives move to row 6 and the filler to row 7; without one, keep-alives sit at row 5
        // and the filler at row 6.
        int index = 5;
        if (jBDetectDevices != null && jBDetectDevices instanceof JButton) {
        	jPMain.add(jBDetectDevices, new GridBagConstraints(1, index, 1, 1, 1.0, 0.0,
        													   GridBagConstraints.WEST, GridBagConstraints.NONE,
        													   ConfDlgGUIConstants.stdIns, 0, 0));
        	index++;
        }
        
        jPMain.add(jLMaxKeepAlives, new GridBagConstraints(0, index, 1, 1, 0.0, 0.0,
        												   GridBagConstraints.WEST, GridBagConstraints.NONE,
        												   ConfDlgGUIConstants.stdIns, 0, 0));
        jPMain.add(jTFMaxKeepAlives, new GridBagConstraints(1, index, 1, 1, 1.0, 0.0,
        													GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        													ConfDlgGUIConstants.stdIns, 0, 0));
        index++;
        // An empty panel with weighty 1.0 and BOTH fill absorbs the spare height, keeping the rows
        // above at the top of the dialog.
        JPanel p = new JPanel();
        jPMain.add(p, new GridBagConstraints(0, index, 1, 1, 1.0, 1.0,
        									 GridBagConstraints.WEST, GridBagConstraints.BOTH,
        									 ConfDlgGUIConstants.stdIns, 0, 0));
    }

    
    /**
     * Dispose this dialog
     */
    public void dispose() {
        // The window is disposed first, and then the parameter components are detached. Each cast
        // requires that getGuiRepresentation returned a ParamGuiComp; otherwise a
        // ClassCastException is thrown here.
        super.dispose();
        
        ((ParamGuiComp)jTFClass).detachComp();
        ((ParamGuiComp)jChBActive).detachComp();
        ((ParamGuiComp)jTFName).detachComp();
        ((ParamGuiComp)jTFDevice).detachComp();
    }
    

    /**
     * Factory to create Dialog
     */
    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {
   
    	// plugin name
        private String pluginName = "";

        
        /**
         * Constructor
         * 
         * @param parameterSet
         * @param parentDlg
         * @param titleParameterName
         */
        public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
            // pluginName keeps its field default with this constructor.
            super(parameterSet, parentDlg, titleParameterName);
        }
      
        
        /**
         * Constructor
         * 
         * @param parameterSet
         * @param parentDlg
         * @param titleParameterName
         * @param pluginName
         */
        public DialogFactory(ParameterSet parameterSet, Window parentDlg,
        					 String titleParameterName, String pluginName) {
            super(parameterSet, parentDlg, titleParameterName);
            this.pluginName = pluginName;
        }

        
        /**
         * Create dialog
         */
        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
            // Always uses the five-argument constructor, so the parameter set is stored before
            // init hands it to the detect-devices service. addDlg is used only to build the title.
            return new AddThinprinter(parent, getTitle(instId, addDlg), 
            						  paramSet, instId, pluginName);
        }
    }
}
