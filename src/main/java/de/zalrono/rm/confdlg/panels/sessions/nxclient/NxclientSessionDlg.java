/*
 * Builds the editor for one NX client session instance, either as a tabbed dialog or as a set of
 * separate panels that a host page fetches by product number. Each create…Panel method fills one
 * of the panel fields with widgets for parameters looked up in the shared ParameterSet by key and
 * instance number. Each also wires listeners that enable, disable or show widgets according to
 * other widgets. The constructor calls init when no page descriptor is given and initcomp
 * otherwise; both store ps, cdd, inst and pd first, because every create method reads them. init
 * then arranges the panels as tabs that follow the session-type combo, while initcomp builds every
 * panel and attaches page-dependency listeners to that combo. getProduct hands the built panels
 * out, and dispose drops the references.
 */
package de.zalrono.rm.confdlg.panels.sessions.nxclient;

import de.zalrono.rm.confdlg.components.AbstractConfDlgMultipleComponentFactory;
import de.zalrono.rm.confdlg.components.IProductFactory;
import de.zalrono.rm.confdlg.dependency.EnableDependencyOnSelectAL;
import de.zalrono.rm.confdlg.dependency.IConfDlgDependency;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.BooleanParameter;
import de.zalrono.rm.confdlg.guiparam.param.NAParameter;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterDescription;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlg.ui.base.TitlePanel;
import de.zalrono.rm.confdlglibs.crypt.ConfDlgNXCrypt;
import de.zalrono.rm.confdlglibs.crypt.ConfDlgNXCryptLight;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Serves both as a dialog and as an IProductFactory, so the same panel fields can be shown as tabs
 * or returned one by one.
 */
public class NxclientSessionDlg extends AbstractConfDlgBaseDlg implements IProductFactory {

	/**
	 * Records exceptions caught while building the desktop panels or wiring the resolution and
	 * session-type listeners in initcomp.
	 */
	private static Logger LOG = Logger.getLogger(NxclientSessionDlg.class.getName());
	
	/** Can be used to get Internationalized texts
	 */
	private static final ResourceBundle res = ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg"); //default locale

	/**
	 * Starts as an empty TitlePanel, so getProduct(0) returns a component even before
	 * createTitlePanel replaces it.
	 */
	private TitlePanel titlePanel = new TitlePanel();
	/**
	 * Each jP… panel is filled by its create method and later added as a tab or returned by
	 * getProduct. panelUnixCust and panelxdmlogin are hidden after they are added and are shown
	 * only by the Unix desktop combo listener.
	 */
	private JPanel jPServer = new JPanel(), jPUnixDesktop = new JPanel(), jPWindowsDesktop = new JPanel(), jPLogon = new JPanel(), jPPerformance = new JPanel(), jPUnixDisplay = new JPanel(), jPWindowsDisplay = new JPanel(), jPVncDisplay = new JPanel(), jPVncDesktop = new JPanel(), panelUnixCust = new JPanel(new GridBagLayout()), panelxdmlogin = new JPanel(new GridBagLayout());
	/**
	 * Filled only on the visible init path; the session listener swaps the desktop and display
	 * tabs at indices 1 and 3.
	 */
	private JTabbedPane  jPMain = new JTabbedPane();
    /**
     * Starts as an empty combo so the visibility listener can always be attached; it is replaced
     * by the desktop parameter's own combo when that input is a JComboBox.
     */
    public JComboBox comboUnixDesk = new JComboBox<>();
    /**
     * Session-type selector created in createServerPanel; its combo drives tab switching in init
     * and the dependency listeners in initcomp.
     */
    private LabeledParamGuiComp tfSession;
    
    /**
     * Dialog data that supplies the localized labels; createServerPanel, init and initcomp each
     * read it from ps.
     */
    private ConfDlgData cdd;
    private ConfDlgPageDescriptor pd;
    private ParameterSet ps;
    /**
     * Instance number passed with every parameter key, so all panels edit the same session
     * instance.
     */
    private int inst;
    
    /**
     * Preferred width handed to getGuiRepresentation for the Unix command-line field and the
     * Windows application field.
     */
    private int prefSize = 140;

    
    /**
     * Width and height fields of the three display panels. The resolution listeners in init and
     * initcomp switch all six together.
     */
    private LabeledParamGuiComp tfUnixWidth,tfUnixHeight,tfWinWidth,tfWinHeight,tfVncWidth,tfVncHeight;
    /**
     * Resolution selectors of the Windows, VNC and Unix display panels; their input components are
     * cast to JComboBox for the resolution listeners.
     */
    private LabeledParamGuiComp tfWinDisplay, tfVncDisplay, tfUnixDisplay;
    
    /**
     * Kept in a field so the password document listener in createLogonPanel can reach its input
     * checkbox.
     */
    private JComponent checkLogonRememberPwd;

    // constructor for standard usage
    public NxclientSessionDlg(Window pdlg,String title,ParameterSet paramSet, int instance) {
    	// Passes no dependencies, no page descriptor and visible true, so this constructor always
    	// builds the tabbed dialog through init and shows it.
    	this(pdlg, title, paramSet, null, instance, null, true);
    }
	
    /** if pd is null the tabbed dialog is built,
     * otherwise only the single components with their dependencies are created
     *
     * @param parentDialog
     * @param dependencies 
     */
    public NxclientSessionDlg(Window parentDialog,String title, ParameterSet paramSet, Map<String, IConfDlgDependency> dependencies, int instance, ConfDlgPageDescriptor pd, boolean visible) {
        // The base dialog is created before the try block, so a failure while building still
        // leaves a constructed window object.
        super(parentDialog, title);
        // Any exception from building is printed and not rethrown; the object is still returned,
        // holding whatever panels were filled before the failure.
        try {
        	// A null page descriptor selects the tabbed dialog; a non-null one builds only the
        	// components and their dependencies through initcomp.
        	if (pd == null) {
                init(paramSet, instance, pd, visible);
            } else {
                initcomp(paramSet, dependencies, instance, pd);
            }
            // Only the visible path sizes the dialog with pack, centers it and shows it; the
            // component factory passes false, so nothing is shown there.
            if (visible) {
                this.pack();
                centerDlg();
                this.setVisible(true);
            }
        } catch (Exception ex) {
            // Prints the stack trace of a failure in init or initcomp; the caller gets no signal
            // of it.
            ex.printStackTrace();
        }
    }

    /** Creates first tab of the dialog, with server params
     *
     * @return
     */
    private JPanel createServerPanel() {
        // Reloads cdd from ps; ps and inst must already be set by init or initcomp.
        cdd = ps.getCdd();

        ParamPanelBuilder serverPanel = new ParamPanelBuilder(jPServer, true);
        serverPanel.addParam(ps.getParameter("sessions.nxclient%.general.serverhost", inst));
        // The preferred width is builder state set after the host field, so port, connection
        // service, session and public key are all added at width 60.
        serverPanel.setPrefWidth(60);
        serverPanel.addParam(ps.getParameter("sessions.nxclient%.general.serverport", inst));
        serverPanel.addParam(ps.getParameter("sessions.nxclient%.general.connection_service", inst));
        // Adding with false returns the labeled component that is kept as tfSession; init casts
        // its input component to JComboBox without a check.
        tfSession = serverPanel.addParam(ps.getParameter("sessions.nxclient%.general.session", inst), false);
	serverPanel.addParam(ps.getInstanceParam("sessions.nxclient%.login.public_key", inst));		
        return jPServer;
	}

    /**
     * Builds the Unix desktop tab: the desktop selector, a hidden section with application and
     * option choices, and a hidden xdm login section. A listener on the desktop combo shows one of
     * the two sections according to the selected value. Returns null, with the xdm section and
     * listener left out, if the virtual-desktop block throws.
     */
    private JPanel createUnixDesktopPanel() {
    	JPanel panelUnixDesktop;
        ParamPanelBuilder unixDesktop = new ParamPanelBuilder(jPUnixDesktop, true);
		panelUnixDesktop = new JPanel(new GridBagLayout());
        ParamPanelBuilder pbPanelUnixDesktop = new ParamPanelBuilder(panelUnixDesktop);
        // Kept local until the end of the method, where its input component may replace
        // comboUnixDesk.
        LabeledParamGuiComp tfUnixDesktop = pbPanelUnixDesktop.addParam(ps.getParameter("sessions.nxclient%.general.unixdesktop", inst), false);
        unixDesktop.addComponentFilled(panelUnixDesktop);
		ParamPanelBuilder pbUnixCust = new ParamPanelBuilder(panelUnixCust);
		unixDesktop.addComponentFilled(panelUnixCust);
		// The application and option section stays hidden until the desktop combo selects the
		// value "Console".
		panelUnixCust.setVisible(false);
		
		//Application
		JPanel panelUnixCustApp = new JPanel(new GridBagLayout());
		// Each addPanel, addLabel and addComponentFilled triple creates one labeled sub-section;
		// the application and option sections are built the same way.
		pbUnixCust.addPanel();
		pbUnixCust.addLabel(cdd.getLabel("nxclientsession.applicationlabel", res.getString("sessions.nxclient.session.application.label")));
		pbUnixCust.addComponentFilled(panelUnixCustApp);
		//Options
		JPanel panelUnixCustOpt = new JPanel(new GridBagLayout());
		pbUnixCust.addPanel();
		pbUnixCust.addLabel(cdd.getLabel("nxclientsession.optionslabel", res.getString("sessions.nxclient.session.options.label")));
		pbUnixCust.addComponentFilled(panelUnixCustOpt);
		
		ParamPanelBuilder pbPanelUnixCustApp = new ParamPanelBuilder(panelUnixCustApp);
		
		// The parameter is looked up before the buttons exist because its type decides how the
		// three run-mode radio buttons are made.
		Parameter param = ps.getInstanceParam("sessions.nxclient%.general.unixcustomapplication", inst);
		ParamGuiComp rbRunConsole,rbRunDefault, rbRunSpecial;
		// For a string-range parameter each button is tied to one stored value, "0", "1" or "2";
		// any other parameter type yields three plain radio representations of the same parameter.
		if (param instanceof StringrangeParameter) {
			StringrangeParameter srparam = (StringrangeParameter)param; 
	        rbRunConsole= srparam.getSelItemAsPGC("0");
			rbRunDefault= srparam.getSelItemAsPGC("1");
	        rbRunSpecial= srparam.getSelItemAsPGC("2"); }
		else {
			// Fallback used when the parameter is not a StringrangeParameter.
			rbRunConsole= param.getGuiRepresentationRB(null);
	    	rbRunDefault= param.getGuiRepresentationRB(null);
	    	rbRunSpecial= param.getGuiRepresentationRB(null);
		}
    	
    	// Grouping makes the three run-mode buttons mutually exclusive.
    	ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(rbRunConsole.getInputCompAsTogBut());
        buttonGroup.add(rbRunDefault.getInputCompAsTogBut());
        buttonGroup.add(rbRunSpecial.getInputCompAsTogBut());
        pbPanelUnixCustApp.addComponent(rbRunConsole);
        pbPanelUnixCustApp.addComponent(rbRunDefault);
        // panelRunSpecial gets two columns so the third radio button and the command-line field
        // sit on one row.
        JPanel panelRunSpecial = new JPanel(new GridBagLayout());
        pbPanelUnixCustApp.addComponent(panelRunSpecial);
        ParamPanelBuilder pbPanelRunSpecial = new ParamPanelBuilder(panelRunSpecial,true);
		// Two columns per row: the third radio button on the left, the command-line field on the
		// right.
		pbPanelRunSpecial.setElementColumnCount(2);
        pbPanelRunSpecial.addComponent(rbRunSpecial);
                
		Parameter unixCustParam = ps.getInstanceParam("sessions.nxclient%.general.commandline", inst);
        ParamGuiComp tfRunSpecial = unixCustParam.getGuiRepresentation(prefSize,false);
        pbPanelRunSpecial.addComponent(tfRunSpecial);
		// A true flag enables the listed components while the toggle is selected; the guest-mode
		// listener in createLogonPanel uses false to disable its fields instead.
		ConfDlgEnableOnSelectIL enableOnSelectIL = new ConfDlgEnableOnSelectIL(true, tfRunSpecial);
		rbRunSpecial.getInputCompAsTogBut().addItemListener(enableOnSelectIL);
		// The listener only reacts to later item changes, so the command-line field's starting
		// state is set here from the current selection.
		enableOnSelectIL.enableComps(rbRunSpecial.getInputCompAsTogBut().isSelected());
		
		//Option Panel
		ParamPanelBuilder pbPanelUnixCustOpt = new ParamPanelBuilder(panelUnixCustOpt,true);
		
		// Floating Mode oder New Virtual Desktop Buttons jetzt einfuegen
		try {
			// Failures in this block are caught below; they make the method return null before the
			// xdm section is built.
			Parameter paramVirtualdesktop = ps.getInstanceParam("sessions.nxclient%.general.virtualdesktop", inst);
			// The floating/new-virtual choice is built only when the parameter is available;
			// otherwise neither option appears.
			if(paramVirtualdesktop.isParamAvailable()) {
				// The cast assumes an available virtualdesktop parameter is boolean; any other
				// type throws and lands in the catch below.
				BooleanParameter boolparam = (BooleanParameter)paramVirtualdesktop;
			
				// The description set from addParams supplies the string ranges of virtualdesktop;
				// the local pd declared next shadows the page-descriptor field.
				ParamDescSet psd = ps.addParams(InstanceType.Nxclient); 
				ParameterDescription  pd;
				pd = psd.getParamDesc("sessions.nxclient%.general.virtualdesktop");
				// Only the first range item is used, as the caption of the floating-mode button;
				// an empty list throws and the method returns null.
				List<StringrangeItem> rangeParams = pd.getStringRanges(ps.getPropObj().getFWID());
				
				// The floating button is a plain radio button not bound to any parameter; the
				// stored value lives in the boolean parameter shown by rbUnixNewVirtual.
				JRadioButton rbUnixFloating = new JRadioButton(rangeParams.get(0).getLabel());
				ParamGuiComp rbUnixNewVirtual = boolparam.getGuiRepresentationRB(null);
				
				// The boolean parameter's control checkbox is placed next to the floating button
				// in the small panel below.
				RedGreenCheckBox rgUnixFloating = boolparam.getCtrlCB();
				
				// The floating button is enabled only while the parameter's control checkbox is
				// selected.
				new ConfDlgEnableOnSelectIL(true, rbUnixFloating).attachToTogBut(rgUnixFloating);
				
				JPanel unixFloatingPanel = new JPanel();
			    GridBagLayout gbl = new GridBagLayout();
			    unixFloatingPanel.setLayout(gbl);
			    Insets defaultInsets = new Insets(0, 2, 2, 2);
			    // Insets are cloned so this constraints object owns its own Insets; setConstraints
			    // copies the constraints, so reusing the object after moving gridx is harmless.
			    GridBagConstraints gc2Cols = new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, (Insets) defaultInsets.clone(), 0, 0);
			    
			    gbl.setConstraints(rgUnixFloating, gc2Cols);
			    unixFloatingPanel.add(rgUnixFloating);
			    // Moves the constraints from column 0 to column 1, putting the radio button to the
			    // right of the checkbox.
			    gc2Cols.gridx++;
			    gbl.setConstraints(rbUnixFloating, gc2Cols);
			    unixFloatingPanel.add(rbUnixFloating);
				
			    pbPanelUnixCustOpt.addComponent(unixFloatingPanel);
			 	
				// The returned list holds the xagent-encoding and taint options in the order
				// passed; it is enabled only while floating mode is selected.
				List<LabeledParamGuiComp> useCheckboxes = pbPanelUnixCustOpt.addParams(ps.getParameter("sessions.nxclient%.general.use_xagent_encoding", inst), ps.getParameter("sessions.nxclient%.general.use_taint", inst));
				// The two disable options are indented by a left inset of 50, and the all -1 call
				// after them restores the normal insets.
				pbPanelUnixCustOpt.setInsets(-1, 50, -1, -1);
				LabeledParamGuiComp checkUnixTaint= pbPanelUnixCustOpt.addParam(ps.getParameter("sessions.nxclient%.general.disable_taint", inst));
				LabeledParamGuiComp checkUnixXEncoding = pbPanelUnixCustOpt.addParam(ps.getParameter("sessions.nxclient%.general.disable_xagent_encoding", inst));
				pbPanelUnixCustOpt.setInsets(-1, -1, -1, -1);
				
	 			pbPanelUnixCustOpt.addComponent(rbUnixNewVirtual);
				// A new group is made for floating versus new virtual desktop; the earlier group
				// keeps the three run-mode buttons.
				buttonGroup = new ButtonGroup();
				buttonGroup.add(rbUnixFloating);
				buttonGroup.add(rbUnixNewVirtual.getInputCompAsTogBut());
				
				// Floating mode is the default
				rbUnixFloating.setSelected(!boolparam.getModel().isSelected());
				
				//listener for dependency taint/xagent_encoding on new virtual desktop
	        	enableOnSelectIL = new ConfDlgEnableOnSelectIL(false, checkUnixTaint, checkUnixXEncoding);
	        	// With false, the two disable options are disabled while new virtual desktop is
	        	// selected, so they are usable in floating mode.
	        	rbUnixNewVirtual.getInputCompAsTogBut().addItemListener(enableOnSelectIL);
	        	// Sets the starting state from the current choice, because the item listener only
	        	// reacts to later changes.
	        	enableOnSelectIL.enableComps(!rbUnixFloating.isSelected());
	        	
				//listener for dependency floating mode
	        	enableOnSelectIL = new ConfDlgEnableOnSelectIL(true, useCheckboxes);
	        	// Attached to the floating button itself, so its selection drives the
	        	// xagent-encoding and taint options.
	        	enableOnSelectIL.attachToTogBut(rbUnixFloating);
			}
		} catch (Exception e) {
			// Logs the failure and returns null; init adds jPUnixDesktop by field, so the tab
			// still appears without the xdm section or the desktop listener.
			LOG.log(Level.SEVERE, e.getLocalizedMessage(), e);
			return null;
		} 
		
		//Login Mode for x-dm
		panelxdmlogin.setBorder(new TitledBorder(new EtchedBorder(), cdd.getLabel("nxclientsession.loginlabel", res.getString("sessions.nxclient.session.login.label"))));
		// The xdm section gets an etched, titled border whose text comes from cdd, falling back to
		// the bundled resource string.
		ParamPanelBuilder pbPanelxdmlogin = new ParamPanelBuilder(panelxdmlogin,true);
		unixDesktop.addComponentFilled(panelxdmlogin);
		// Hidden until the desktop combo selects "xdm".
		panelxdmlogin.setVisible(false);
		// Two columns per row, pairing each xdm mode radio button with its host, port or filler
		// component.
		pbPanelxdmlogin.setElementColumnCount(2);
		 		
		// The xdm section is filled only for a string-range parameter; for any other type it stays
		// an empty bordered panel.
		param = ps.getInstanceParam("sessions.nxclient%.general.xdm_mode", inst);
		if (param instanceof StringrangeParameter) {
			StringrangeParameter srparam = (StringrangeParameter)param;
			// Each button is tied to one stored value: "server decide", "query", "broadcast" or
			// "list".
			ParamGuiComp xdmServer = srparam.getSelItemAsPGC("server decide");
			ParamGuiComp xdmDesktop = srparam.getSelItemAsPGC("query");
			ParamGuiComp xdmBroadcast = srparam.getSelItemAsPGC("broadcast");
			ParamGuiComp xdmList = srparam.getSelItemAsPGC("list");
			
			// A fresh group makes the four xdm modes mutually exclusive.
			buttonGroup = new ButtonGroup();
			buttonGroup.add(xdmServer.getInputCompAsTogBut());
			buttonGroup.add(xdmDesktop.getInputCompAsTogBut());
			buttonGroup.add(xdmBroadcast.getInputCompAsTogBut());
			buttonGroup.add(xdmList.getInputCompAsTogBut());
						
			JPanel emptyPanel = new JPanel();
			pbPanelxdmlogin.addComponent(xdmServer);
			pbPanelxdmlogin.addComponent(emptyPanel);
			pbPanelxdmlogin.addComponent(xdmDesktop);
			pbPanelxdmlogin.addComponent(emptyPanel);
			// The query host is indented by 50 and the port field narrowed to 80; the width goes
			// back to 200 for later rows.
			pbPanelxdmlogin.setInsets(-1, 50, -1, -1);
			LabeledParamGuiComp xdmDesktopHost = pbPanelxdmlogin.addParam(ps.getInstanceParam("sessions.nxclient%.general.xdm_query_host", inst));
			pbPanelxdmlogin.setInsets(-1, -1, -1, -1);
			// Port fields here and below are added at width 80, and the width is reset to 200
			// afterwards.
			pbPanelxdmlogin.setPrefWidth(80);
			LabeledParamGuiComp xdmDesktopPort = pbPanelxdmlogin.addParam(ps.getInstanceParam("sessions.nxclient%.general.xdm_query_port", inst));
			pbPanelxdmlogin.setPrefWidth(200);
						
			// Query host and port are enabled only while the query mode is selected.
			new ConfDlgEnableOnSelectIL(true, xdmDesktopHost, xdmDesktopPort).attachToTogBut(xdmDesktop.getInputCompAsTogBut());
			
			pbPanelxdmlogin.addComponent(xdmBroadcast);
			pbPanelxdmlogin.setPrefWidth(80);
			LabeledParamGuiComp xdmBroadcastPort = pbPanelxdmlogin.addParam(ps.getInstanceParam("sessions.nxclient%.general.xdm_broadcast_port", inst));
			pbPanelxdmlogin.setPrefWidth(200);
			
			// The broadcast port is enabled only while broadcast mode is selected.
			new ConfDlgEnableOnSelectIL(true, xdmBroadcastPort).attachToTogBut(xdmBroadcast.getInputCompAsTogBut());
			
			pbPanelxdmlogin.addComponent(xdmList);
			pbPanelxdmlogin.addComponent(emptyPanel);
			pbPanelxdmlogin.setInsets(-1, 50, -1, -1);
			LabeledParamGuiComp xdmListHost = pbPanelxdmlogin.addParam(ps.getInstanceParam("sessions.nxclient%.general.xdm_list_host", inst));
			pbPanelxdmlogin.setInsets(-1, -1, -1, -1);
			pbPanelxdmlogin.setPrefWidth(80);
			LabeledParamGuiComp xdmListPort = pbPanelxdmlogin.addParam(ps.getInstanceParam("sessions.nxclient%.general.xdm_list_port", inst));
			pbPanelxdmlogin.setPrefWidth(200);
			
			// List host and port are enabled only while list mode is selected.
			new ConfDlgEnableOnSelectIL(true, xdmListHost, xdmListPort).attachToTogBut(xdmList.getInputCompAsTogBut());
			
		}
		
		// use the combobox of the unix desktop parameter if its input component is one
		if(tfUnixDesktop.getComp().getInputComp() instanceof JComboBox) {
			// The desktop parameter's own combo replaces the empty placeholder, so the listener
			// below reacts to the user's desktop choice.
			comboUnixDesk = (JComboBox)tfUnixDesktop.getComp().getInputComp();
		}
		// show/hide the additional options according to the selection
        comboUnixDesk.addActionListener(new ActionListener() {
            // Runs on every action event of the desktop combo; a selection that is not a
            // StringrangeItem changes nothing.
            public void actionPerformed(ActionEvent e) {
                // Compares the item's stored value, not its label, so translated captions do not
                // affect the outcome.
                if (comboUnixDesk.getSelectedItem() instanceof StringrangeItem) {
                    StringrangeItem item = (StringrangeItem) comboUnixDesk.getSelectedItem();
                    String comboValue = item.getValue();
                    // At most one of the two extra sections is visible at any time.
                    if (comboValue.equals("Console")) {
                        // bei "Konsole" sind jetzt Optionen sichtbar
                    	panelUnixCust.setVisible(true);
                    	// "Console" shows the application and option section and hides the xdm
                    	// section.
                    	panelxdmlogin.setVisible(false);
                    } else if (comboValue.equals("xdm")) {
                    	// "xdm" shows the login-mode section and hides the application section.
                    	panelUnixCust.setVisible(false);
                        panelxdmlogin.setVisible(true);
                    } else  {	
                    	// Any other value, such as a standard desktop, hides both sections.
                    	panelUnixCust.setVisible(false);
                        panelxdmlogin.setVisible(false);
                	}
                }
            }
        });	
        // Callers use the jPUnixDesktop field; the return value is only the same panel.
        return jPUnixDesktop;
	}

    /**
     * Builds the Windows desktop tab: server and domain, an authentication choice with user and
     * password fields, and a desktop-or-application choice. Returns null if the run-application
     * block throws.
     */
    private JPanel createWindowsDesktopPanel() {
 	
        ParamPanelBuilder pbWindowsDesktop = new ParamPanelBuilder(jPWindowsDesktop, true);
        JPanel panelWindowsServerDesktop = pbWindowsDesktop.addPanel(false);
        ParamPanelBuilder pbPanelWindowsServerDesktop = new ParamPanelBuilder(panelWindowsServerDesktop);
		//windows
		pbPanelWindowsServerDesktop.addParams(ps.getParameter("sessions.nxclient%.windowssession.server", inst));
		// Each addParams call adds one parameter on its own row of the server/domain sub-panel.
		pbPanelWindowsServerDesktop.addParams(ps.getParameter("sessions.nxclient%.windowssession.domain", inst));
			
		// Same pattern as the Unix run mode: a string-range parameter gives one button per stored
		// value "0", "1" and "2".
		Parameter param = ps.getInstanceParam("sessions.nxclient%.windowssession.authentication", inst);
		ParamGuiComp rbWinDeskCredentials,rbWinDeskLogon, rbWinDeskNXCred;
		// Without a string-range parameter, three plain radio representations of the same
		// parameter are used.
		if (param instanceof StringrangeParameter) {
	        StringrangeParameter srparam = (StringrangeParameter)param;
	        rbWinDeskCredentials= srparam.getSelItemAsPGC("0");
	        rbWinDeskLogon= srparam.getSelItemAsPGC("1");
	        rbWinDeskNXCred= srparam.getSelItemAsPGC("2");
		}
		else {
			rbWinDeskCredentials= param.getGuiRepresentationRB(null);
	        rbWinDeskLogon= param.getGuiRepresentationRB(null);
	        rbWinDeskNXCred= param.getGuiRepresentationRB(null);
		}
        // Groups the authentication buttons so only one method can be chosen.
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(rbWinDeskCredentials.getInputCompAsTogBut());
        buttonGroup.add(rbWinDeskLogon.getInputCompAsTogBut());
        // When the third item is missing togbut stays null; ButtonGroup.add returns without effect
        // for a null button.
        JToggleButton togbut = null;
        if (rbWinDeskNXCred != null) {
        	togbut = rbWinDeskNXCred.getInputCompAsTogBut();
        }
        // Adds the third authentication button to the group, or nothing when togbut is null.
        buttonGroup.add(togbut);
        
        JPanel panelWindowsSessionAuthentication = pbWindowsDesktop.addPanel();
        ParamPanelBuilder pbPanelWindowsSessionAuthentication = new ParamPanelBuilder(panelWindowsSessionAuthentication);
        // The third button is placed first, and only when it exists.
        if (rbWinDeskNXCred != null) {
        	pbPanelWindowsSessionAuthentication.addComponent(rbWinDeskNXCred);
        }
        pbPanelWindowsSessionAuthentication.addComponent(rbWinDeskCredentials);
        // User and password are added together, so the returned list holds user at index 0 and
        // password at index 1.
        Parameter[] windowsSessionParam = {ps.getParameter("sessions.nxclient%.windowssession.user", inst), ps.getParameter("sessions.nxclient%.windowssession.password", inst)};
        // Indents user and password under the credentials button; the all -1 call restores the
        // insets afterwards.
        pbPanelWindowsSessionAuthentication.setInsets(-1, 50, -1, -1);
        List<LabeledParamGuiComp> xdmBroadcastPort = pbPanelWindowsSessionAuthentication.addParams(windowsSessionParam);
        pbPanelWindowsSessionAuthentication.setInsets(-1, -1, -1, -1);
        // The password parameter gets the light NX encrypter after its field has been added.
        windowsSessionParam[1].setEncrypter(ConfDlgNXCryptLight.getInstance());
        pbPanelWindowsSessionAuthentication.addComponent(rbWinDeskLogon);
		
        // User and password are enabled only while the credentials button is selected.
        new ConfDlgEnableOnSelectIL(true, xdmBroadcastPort.get(0), xdmBroadcastPort.get(1)).attachToTogBut(rbWinDeskCredentials.getInputCompAsTogBut());
        
		//Windows Application
        JPanel panelWindowsSessionRunApplication = pbWindowsDesktop.addPanel();
		// Sub-panel for the run-application choice; it stays empty when the parameter is
		// unavailable.
		ParamPanelBuilder pbPanelWindowsSessionRunApplication = new ParamPanelBuilder(panelWindowsSessionRunApplication, true);
		// evaluate the runapplication parameter
		try {
	        // Failures in this block return null from the method.
	        Parameter paramRunapplication = ps.getInstanceParam("sessions.nxclient%.windowssession.runapplication", inst);
			// The desktop-or-application choice is built only when the run-application parameter
			// is available.
			if(paramRunapplication.isParamAvailable()) {
	    		// An available run-application parameter is assumed boolean; any other type throws
	    		// into the catch.
	    		BooleanParameter boolparam = (BooleanParameter)paramRunapplication;
	    		
	    		ParamDescSet psd;
				// Loads the parameter descriptions to read the range labels of run-application.
				psd = ps.addParams(InstanceType.Nxclient); 
				ParameterDescription pd = psd.getParamDesc("sessions.nxclient%.windowssession.runapplication");
				List<StringrangeItem> rangeParams = pd.getStringRanges(ps.getPropObj().getFWID());
				
				// The application button is bound to the boolean parameter.
				ParamGuiComp rbWinDeskApplication = boolparam.getGuiRepresentationRB(null);
				
				// The desktop button is a plain radio button captioned by the first range label;
				// an empty label list throws and the method returns null.
				JRadioButton rbWinDeskDesktop = new JRadioButton(rangeParams.get(0).getLabel()); 
				RedGreenCheckBox rgWinDeskDesktop= boolparam.getCtrlCB();
				
				// Checkbox and desktop button sit side by side in columns 0 and 1 of their own
				// grid.
				JPanel  PanelWinDeskDesktop = new JPanel();
				GridBagLayout gb1 = new GridBagLayout();
				PanelWinDeskDesktop.setLayout(gb1);
				Insets defaultInsets = new Insets(0, 2, 2, 2);
				GridBagConstraints gc2Cols = new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, (Insets) defaultInsets.clone(), 0, 0);
				
				gb1.setConstraints(rgWinDeskDesktop, gc2Cols);
				PanelWinDeskDesktop.add(rgWinDeskDesktop);
				// Moves the shared constraints to column 1 before placing the desktop button.
				gc2Cols.gridx++;
				gb1.setConstraints(rbWinDeskDesktop, gc2Cols);
				PanelWinDeskDesktop.add(rbWinDeskDesktop);
				pbPanelWindowsSessionRunApplication.addComponent(PanelWinDeskDesktop);				
				 
				// Second row: application button in column 0, application text field in column 1,
				// each with fresh layout and constraints.
				JPanel  panelWindowsApplication = new JPanel();
				gb1 = new GridBagLayout();
				panelWindowsApplication.setLayout(gb1);
				defaultInsets = new Insets(0, 2, 2, 2);
				// New constraints restart at column 0 for the second row.
				gc2Cols = new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, (Insets) defaultInsets.clone(), 0, 0);
				gb1.setConstraints(rbWinDeskApplication, gc2Cols);
				panelWindowsApplication.add(rbWinDeskApplication);
				gc2Cols.gridx++;
				
				// The application field is created with prefSize as its preferred width.
				param= ps.getInstanceParam("sessions.nxclient%.windowssession.application", inst);
		        ParamGuiComp tfWinDeskApplication = param.getGuiRepresentation(prefSize, true);
		        gb1.setConstraints(tfWinDeskApplication, gc2Cols);
			    panelWindowsApplication.add(tfWinDeskApplication);
				pbPanelWindowsSessionRunApplication.addComponent(panelWindowsApplication);
				// The desktop button is enabled only while the parameter's control checkbox is
				// selected.
				new ConfDlgEnableOnSelectIL(true, rbWinDeskDesktop).attachToTogBut(rgWinDeskDesktop);
				
				// Application and desktop become mutually exclusive in a new group.
				buttonGroup = new ButtonGroup();
				buttonGroup.add(rbWinDeskApplication.getInputCompAsTogBut());
				buttonGroup.add(rbWinDeskDesktop);
				
				// Desktop mode is the default
				rbWinDeskDesktop.setSelected(!boolparam.getModel().isSelected());
				
				// With false, the application field is disabled while desktop mode is selected.
				new ConfDlgEnableOnSelectIL(false, tfWinDeskApplication).attachToTogBut(rbWinDeskDesktop);
			}
		} catch (Exception e) {
			// Logs and returns null; callers keep using the jPWindowsDesktop field.
			LOG.log(Level.SEVERE, e.getLocalizedMessage(), e);
			return null;
		}        
	    return jPWindowsDesktop;
	}

    /**
     * Builds the VNC desktop tab: server and display on one two-column row, and the password in a
     * second panel with the light NX encrypter.
     */
    private JPanel createVncDesktopPanel() {
         	
     	ParamPanelBuilder VncDesAll = new ParamPanelBuilder(jPVncDesktop, true);
     	JPanel VncDesktop1 = VncDesAll.addPanel(false);
     	ParamPanelBuilder PBVncDesktop1 = new ParamPanelBuilder(VncDesktop1 ,true);
     	
     	// Two columns so server and display share a row.
     	PBVncDesktop1.setElementColumnCount(2);
        PBVncDesktop1.addParam(ps.getParameter("sessions.nxclient%.vncsession.server", inst));
     	PBVncDesktop1.addParam(ps.getParameter("sessions.nxclient%.vncsession.display", inst)); 
     	
     	// Looked up before its panel exists so the encrypter can be set on it.
     	Parameter param = ps.getInstanceParam("sessions.nxclient%.vncsession.password", inst);
        // The encrypter is set before the password field is built, unlike the Windows password,
        // where it is set after.
        param.setEncrypter(ConfDlgNXCryptLight.getInstance());
     	// The password gets its own sub-panel below the server row.
     	JPanel VncDesktop2 = VncDesAll.addPanel();
     	ParamPanelBuilder.addParams(VncDesktop2, param); 
     	
        return jPVncDesktop;
	}
    
    /**
     * Builds the Unix display tab: a resolution row, default-image-encoding and
     * spread-over-monitors options, and a custom-settings panel. The custom panel holds the
     * radio-button panel and five image options. Those custom settings are enabled while the
     * default-image-encoding box is selected.
     */
    private JPanel createUnixDisplayPanel() {
    	
 		JPanel UnixDisplay1;
    	
 		ParamPanelBuilder UnixDisAll = new ParamPanelBuilder(jPUnixDisplay, true);
 		
 		UnixDisplay1 = new JPanel(new GridBagLayout());
    	ParamPanelBuilder PBUnixDisplay1 = new ParamPanelBuilder(UnixDisplay1);
    	// Three columns so the resolution selector, width and height share one row.
    	PBUnixDisplay1.setElementColumnCount(3);
    	PBUnixDisplay1.setPrefWidth(60); 
    	tfUnixDisplay = PBUnixDisplay1.addParam(ps.getParameter("sessions.nxclient%.general.resolution", inst), false); 
        Parameter paramResolutionwidth = ps.getParameter("sessions.nxclient%.general.resolutionwidth", inst);
    	Parameter paramResolutionheight = ps.getParameter("sessions.nxclient%.general.resolutionheight", inst);
    	// Stored in fields so init and initcomp can switch them with the resolution combos.
    	tfUnixWidth=PBUnixDisplay1.addParamAsIntegerTextField(paramResolutionwidth);
    	tfUnixHeight=PBUnixDisplay1.addParamAsIntegerTextField(paramResolutionheight);
    	UnixDisAll.addComponent(UnixDisplay1);
    	// Kept to drive the custom-settings listener below.
    	LabeledParamGuiComp lUnixUdiEncoding = UnixDisAll.addParam(ps.getParameter("sessions.nxclient%.general.usedefaultimageencoding", inst));
        UnixDisAll.addParam(ps.getParameter("sessions.nxclient%.general.spread_over_monitors", inst));
    	JPanel unixdis1 = UnixDisAll.addPanel();

    	// The true flag marks the Unix variant; the Windows and VNC display panels pass false.
    	NxClientRadioButtonsPanel radioButtonsPanel = new NxClientRadioButtonsPanel(ps, inst, true);
    	ParamPanelBuilder ppbCustomSettings = new ParamPanelBuilder(unixdis1);
    	ppbCustomSettings.addComponentFilled(radioButtonsPanel);
    	
    	ppbCustomSettings.addPanel();
    	// The list returns the five options in the order passed: userender, backing store,
    	// composite extension, shared memory and emulated shared pixmaps.
    	List<LabeledParamGuiComp> params = ppbCustomSettings.addParams(ps.getParameter("sessions.nxclient%.general.userender", inst), ps.getParameter("sessions.nxclient%.images.disable_backingstore", inst), ps.getParameter("sessions.nxclient%.images.disable_composite_extention", inst), ps.getParameter("sessions.nxclient%.general.disable_shared_memory_extension", inst), ps.getParameter("sessions.nxclient%.general.disable_emu_shared_pixmaps", inst));
		
		// Indices 0 to 4 pick those five options' components, which are enabled together with the
		// radio panel while the default-encoding box is selected.
		ConfDlgEnableOnSelectIL unixprop = new ConfDlgEnableOnSelectIL(true, new Component[]{radioButtonsPanel,  params.get(0).getComp(), params.get(1).getComp(), params.get(2).getComp(),  params.get(3).getComp(),  params.get(4).getComp()} );
			unixprop.attachToTogBut(lUnixUdiEncoding.getInputCompAsTogBut());

		return jPUnixDisplay;
	}

    /**
     * Builds the Windows display tab: resolution row, optional default-image-encoding box, colors,
     * radio panel, RDP image cache and three compression radio buttons. On WinXP or WinXPUD the
     * default-encoding box is left out, along with the enabling listeners that depend on it.
     */
    private JPanel createWindowsDisplayPanel() {
     	
		ParamPanelBuilder WindowsDisAll = new ParamPanelBuilder(jPWindowsDisplay,true);

     	JPanel WindowsDisplay1 = new JPanel(new GridBagLayout());
    	ParamPanelBuilder PBWindowsDisplay1 = new ParamPanelBuilder(WindowsDisplay1);
    	PBWindowsDisplay1.setElementColumnCount(3);
    	PBWindowsDisplay1.setPrefWidth(60); 
    	// Same three-column resolution row as on the Unix tab, stored in the Windows fields.
    	tfWinDisplay = PBWindowsDisplay1.addParam(ps.getParameter("sessions.nxclient%.general.resolution", inst), false); 
    	Parameter paramResolutionwidth = ps.getParameter("sessions.nxclient%.general.resolutionwidth", inst);
    	Parameter paramResolutionheight = ps.getParameter("sessions.nxclient%.general.resolutionheight", inst);
    	tfWinWidth=PBWindowsDisplay1.addParamAsIntegerTextField(paramResolutionwidth);
    	tfWinHeight=PBWindowsDisplay1.addParamAsIntegerTextField(paramResolutionheight);
    	WindowsDisAll.addComponent(WindowsDisplay1);
    	// Stays null on WinXP or WinXPUD, which skips the listener block at the end.
    	LabeledParamGuiComp lWindowsUdiEncoding = null;
    	// The default-image-encoding option appears only when the platform is neither WinXP nor
    	// WinXPUD.
    	if(!ps.getPropObj().isWinXP() && !ps.getPropObj().isWinXPUD()) {
    		lWindowsUdiEncoding = WindowsDisAll.addParam(ps.getParameter("sessions.nxclient%.general.usedefaultimageencoding", inst));
    	}
    	
        WindowsDisAll.addParam(ps.getParameter("sessions.nxclient%.general.spread_over_monitors", inst));
        
        // Windows variant of the radio panel, flag false.
        NxClientRadioButtonsPanel radioButtonsPanel = new NxClientRadioButtonsPanel(ps, inst, false);
        LabeledParamGuiComp windowsDisplayColorsLPGC = WindowsDisAll.addParam(ps.getParameter("sessions.nxclient%.windowssession.windows_display_colors", inst));
        ParamPanelBuilder pBuilderRadioButtons = new ParamPanelBuilder(WindowsDisAll.addPanel(true));
        pBuilderRadioButtons.addComponentFilled(radioButtonsPanel);
        LabeledParamGuiComp cacheLPGC = WindowsDisAll.addParam(ps.getParameter("sessions.nxclient%.windowssession.windows_display_rdp_image_cache", inst));
        
        // Compression buttons follow the stored-value pattern "0", "1", "2" for string-range
        // parameters.
        Parameter param = ps.getInstanceParam("sessions.nxclient%.images.windowsimagescompression", inst);
        ParamGuiComp rbWinPlainX, rbWinRDPEnc,rbWinRDPCompressed;
        if (param instanceof StringrangeParameter) {
        	StringrangeParameter srparam = (StringrangeParameter)param; 
	        rbWinPlainX= srparam.getSelItemAsPGC("0");
	        rbWinRDPEnc= srparam.getSelItemAsPGC("1");
	        rbWinRDPCompressed= srparam.getSelItemAsPGC("2"); }
        else {
        	rbWinPlainX= param.getGuiRepresentationRB(null);
        	rbWinRDPEnc= param.getGuiRepresentationRB(null);
        	rbWinRDPCompressed= param.getGuiRepresentationRB(null);
        }
        // Groups the three compression choices.
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(rbWinPlainX.getInputCompAsTogBut());
        buttonGroup.add(rbWinRDPEnc.getInputCompAsTogBut());
        buttonGroup.add(rbWinRDPCompressed.getInputCompAsTogBut());

        JPanel windowsdis1 = WindowsDisAll.addPanel();
        ParamPanelBuilder rwindowsdisbuttongroup = new ParamPanelBuilder(windowsdis1);
        rwindowsdisbuttongroup.addComponent(rbWinPlainX);
        rwindowsdisbuttongroup.addComponent(rbWinRDPEnc);
        rwindowsdisbuttongroup.addComponent(rbWinRDPCompressed);

        // An unavailable compression parameter hides its panel; the buttons are still created and
        // grouped.
        if(!param.isParamAvailable())  windowsdis1.setVisible(false);

        // Without the default-encoding box there is no toggle to attach to, so the compression,
        // colors, cache and radio controls keep their default state.
        if(lWindowsUdiEncoding != null) {
        	if(!ps.getPropObj().isWinXP()&& !ps.getPropObj().isWinXPUD()) {
        		// Compression buttons are enabled while the default-encoding box is selected.
        		new ConfDlgEnableOnSelectIL(true, new Component[]{rbWinPlainX, rbWinRDPEnc,  rbWinRDPCompressed}).attachToTogBut(lWindowsUdiEncoding.getInputCompAsTogBut());
    	        ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, windowsDisplayColorsLPGC, cacheLPGC);
    	        // The radio panel is added to the listener's list before attaching, so it switches
    	        // with colors and cache.
    	        il.addComponent(radioButtonsPanel);
    	        il.attachToTogBut(lWindowsUdiEncoding);
        	}
        }

		return jPWindowsDisplay;
	}
    
    /**
     * Builds the VNC display tab: resolution row, default-image-encoding box, radio panel and the
     * encoding radio buttons with a JPEG option. When the encoding-type parameter is unavailable,
     * only the JPEG option is shown.
     */
    private JPanel createVncDisplayPanel() {
    	
		ParamPanelBuilder VncDisAll = new ParamPanelBuilder(jPVncDisplay,true);

     	JPanel VncDisplay1 = new JPanel(new GridBagLayout());
    	ParamPanelBuilder PBVncDisplay1 = new ParamPanelBuilder(VncDisplay1);
    	PBVncDisplay1.setElementColumnCount(3);
    	PBVncDisplay1.setPrefWidth(60);
    	// Same resolution row, stored in the VNC fields.
    	tfVncDisplay = PBVncDisplay1.addParam(ps.getParameter("sessions.nxclient%.general.resolution", inst), false); 
    	Parameter paramResolutionwidth = ps.getParameter("sessions.nxclient%.general.resolutionwidth", inst);
    	Parameter paramResolutionheight = ps.getParameter("sessions.nxclient%.general.resolutionheight", inst);
    	tfVncWidth = PBVncDisplay1.addParamAsIntegerTextField(paramResolutionwidth);
    	tfVncHeight=PBVncDisplay1.addParamAsIntegerTextField(paramResolutionheight);
    	// Restores one column after the three resolution fields.
    	PBVncDisplay1.setElementColumnCount(1);
    	VncDisAll.addComponent(VncDisplay1);
    	LabeledParamGuiComp lVncUdiEncoding = VncDisAll.addParam(ps.getParameter("sessions.nxclient%.general.usedefaultimageencoding", inst));
    	

    	JPanel vncdis1 = VncDisAll.addPanel();
    	
    	
    	ParamPanelBuilder ppbCustomSettings = new ParamPanelBuilder(vncdis1);

    	// VNC variant of the radio panel, flag false.
    	NxClientRadioButtonsPanel radioButtonsPanel = new NxClientRadioButtonsPanel(ps, inst, false);
    	ppbCustomSettings.addComponentFilled(radioButtonsPanel);
    	
		// Encoding buttons follow the stored-value pattern "0", "1", "2" for string-range
		// parameters.
		Parameter param = ps.getInstanceParam("sessions.nxclient%.images.imageencodingtype", inst);
		ParamGuiComp rbVncRFBHex,rbVncRFBTight, rbVncPlainX;
        if (param instanceof StringrangeParameter) {
        	StringrangeParameter srparam = (StringrangeParameter)param; 
	        rbVncRFBHex= srparam.getSelItemAsPGC("0");
	        rbVncRFBTight= srparam.getSelItemAsPGC("1");
	        rbVncPlainX= srparam.getSelItemAsPGC("2"); }
        else {
        	rbVncRFBHex= param.getGuiRepresentationRB(null);
        	rbVncRFBTight= param.getGuiRepresentationRB(null);
        	rbVncPlainX= param.getGuiRepresentationRB(null);
        }
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(rbVncRFBHex.getInputCompAsTogBut());
        buttonGroup.add(rbVncRFBTight.getInputCompAsTogBut());
        buttonGroup.add(rbVncPlainX.getInputCompAsTogBut());
        // Display order is Hex, Tight, JPEG, Plain X; the buttons are placed only when the
        // parameter is available.
        if(param.isParamAvailable()) {
	        ppbCustomSettings.addComponent(rbVncRFBHex);
	        ppbCustomSettings.addComponent(rbVncRFBTight);
        }
		
		// The JPEG option is always added, between Tight and Plain X.
		LabeledParamGuiComp checkVncJPEG = ppbCustomSettings.addParam(ps.getParameter("sessions.nxclient%.images.imagejpegencoding", inst));
		if(param.isParamAvailable()) {
			ppbCustomSettings.addComponent(rbVncPlainX);
		}
		
		// All encoding controls and the radio panel are enabled while the default-encoding box is
		// selected.
		new ConfDlgEnableOnSelectIL(true, new Component[]{rbVncPlainX, rbVncRFBHex,  rbVncRFBTight, checkVncJPEG.getComp(), radioButtonsPanel}).attachToTogBut(lVncUdiEncoding.getInputCompAsTogBut());
		// The JPEG option is also tied to the Tight button, enabled while Tight is selected.
		new ConfDlgEnableOnSelectIL(true, checkVncJPEG).attachToTogBut(rbVncRFBTight.getInputCompAsTogBut());

		return jPVncDisplay;
	}

    /**
     * Builds the logon tab with login method, guest mode, user and password. The password's
     * control checkbox sets whether remember-password is active. Typing a password ticks the
     * remember box, and guest mode disables user and password.
     */
    private JPanel createLogonPanel() {

        ParamPanelBuilder logonPanel = new ParamPanelBuilder(jPLogon, true);
        Parameter loginMethod = ps.getParameter("sessions.nxclient%.login.login_method", inst);
        logonPanel.addParam(loginMethod );
        // Looked up separately so its type can decide below whether guest mode gets a listener.
        Parameter loginGuestParam = ps.getInstanceParam("sessions.nxclient%.login.guest_mode", inst);
        LabeledParamGuiComp checkLoginGuest = logonPanel.addParam(loginGuestParam);
        Parameter param = ps.getInstanceParam("sessions.nxclient%.login.user", inst);
        LabeledParamGuiComp tfLogin = logonPanel.addParam(param);
        // Declared final so the anonymous listener can read them.
        final Parameter authParam = ps.getInstanceParam("sessions.nxclient%.login.auth", inst);
        final Parameter rememberPwdParam = ps.getInstanceParam("sessions.nxclient%.general.rememberpassword", inst);
        // The password uses the full NX encrypter, not the light one used for the Windows and VNC
        // passwords.
        authParam.setEncrypter(ConfDlgNXCrypt.getInstance());
        LabeledParamGuiComp tfPassword = logonPanel.addParam(authParam);

        // Runs when the password's control checkbox is clicked.
        authParam.getCtrlCB().addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent e) {
				// Copies the password's active state to remember-password, so the two stay active
				// or inactive together.
				rememberPwdParam.setActive(authParam.isActive());
        	}
		});

        // Stored in the field used by the document listener below.
        checkLogonRememberPwd = rememberPwdParam.getGuiRepresentation();

        // tick "remember password" as soon as a password is entered
        JComponent inputComp = tfPassword.getComp().getInputComp();
        // The listener is installed only for a text-field input; a JPasswordField qualifies, since
        // it extends JTextField.
        if (inputComp instanceof JTextField) {
            ((JTextField) inputComp).getDocument().addDocumentListener(new DocumentListener() {
                public void insertUpdate(DocumentEvent e) {
                    docChanged(e);
                }

                public void removeUpdate(DocumentEvent e) {
                    docChanged(e);
                }

                public void changedUpdate(DocumentEvent e) {
                    docChanged(e);
                }

                // Called for inserts, removals and attribute changes. Typing "a" gives length 1
                // and ticks the box; deleting it gives length 0 and unticks it.
                private void docChanged(DocumentEvent e) {
                    // The remember-password GUI is cast to ParamGuiComp to reach its input
                    // component.
                    JComponent comp = ((ParamGuiComp)checkLogonRememberPwd).getInputComp();
                    if (comp instanceof JCheckBox) {
                        ((JCheckBox) comp).setSelected(e.getDocument().getLength() > 0);
                    }
                }
            });
        }

        // disable the login local items
        if(!(loginGuestParam instanceof NAParameter)) {
	        // User and password are disabled while guest mode is selected; this is skipped when
	        // guest mode is an NAParameter.
	        new ConfDlgEnableOnSelectIL(false, tfLogin, tfPassword).attachToTogBut(checkLoginGuest.getComp().getInputCompAsTogBut());
        }
        // Adds 5 pixels of empty space to the left and right of the logon tab.
        jPLogon.setBorder(BorderFactory.createEmptyBorder(0,5,0,5));
        return jPLogon;
	}

    /**
     * Builds the performance tab in three sections: link and transport options with HTTP proxy
     * settings, deferred updates and cache sizes, and backing store.
     */
    private JPanel createPerformancePanel() {
    	
    	ParamPanelBuilder Performancepanel = new ParamPanelBuilder(jPPerformance, true);   	
    	// Link speed, TCP no-delay, zlib compression and SSL encryption are added together in this
    	// order.
    	Parameter[] p1 = {ps.getParameter("sessions.nxclient%.general.linkspeed", inst),
    			ps.getParameter("sessions.nxclient%.advanced.disabletcpnodelay", inst),
    			ps.getParameter("sessions.nxclient%.advanced.disablezlibstreamcompression", inst),
    			ps.getParameter("sessions.nxclient%.advanced.enablesslencryption", inst)};
     	JPanel conf1 = Performancepanel.addPanel(false);
     	ParamPanelBuilder ppb = new ParamPanelBuilder(conf1, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
     	ppb.addParams(p1);
    	// The proxy checkbox drives the five proxy settings added next.
    	LabeledParamGuiComp httpProxyLPGC = ppb.addParam(ps.getParameter("sessions.nxclient%.advanced.connect_through_http_proxy", inst));
    	// Host, port, user name, password and remember-password come back as a list in that order.
    	List<LabeledParamGuiComp> httpSettingsLPGC = ppb.addParams(ps.getParameter("sessions.nxclient%.advanced.http_proxy_host", inst), ps.getParameter("sessions.nxclient%.advanced.http_proxy_port", inst), ps.getParameter("sessions.nxclient%.advanced.http_proxy_username", inst), ps.getParameter("sessions.nxclient%.advanced.http_proxy_crypt_password", inst), ps.getParameter("sessions.nxclient%.advanced.http_proxy_password_remember", inst));
    
    	// Deferred updates and the two cache sizes go into the second section.
    	Parameter[] p2 = {ps.getParameter("sessions.nxclient%.advanced.disabledeferredupdates", inst),
		    	ps.getParameter("sessions.nxclient%.advanced.cachesizeondisk", inst),
    			ps.getParameter("sessions.nxclient%.advanced.cachesize", inst)};
    	JPanel conf2 = Performancepanel.addPanel();
    	ParamPanelBuilder.addParams(conf2, p2);
    	   			
    	// The backing-store option gets its own third section.
    	JPanel conf3 = Performancepanel.addPanel();
    	ParamPanelBuilder.addParams(conf3, ps.getParameter("sessions.nxclient%.general.backingstore", inst));
    	
    	// All five proxy settings are enabled only while the proxy checkbox is selected.
    	new ConfDlgEnableOnSelectIL(true, httpSettingsLPGC).attachToTogBut(httpProxyLPGC);
    	
		return jPPerformance;
	}
    
	/**
	 * Replaces the placeholder title panel with one bound to this page descriptor, parameter set,
	 * key prefix and instance.
	 */
	private JPanel createTitlePanel() {
		// On the init path pd is null, so the title panel is built without a page descriptor.
		titlePanel = new TitlePanel(pd, ps, "sessions.nxclient%.", inst, true);
		return titlePanel;
	}

	/**
	 * Stores the shared state, then builds the tabbed dialog only when visible is true. When
	 * visible is false, no panel is filled, and getProduct returns the empty placeholder panels.
	 */
	private void init(ParameterSet ps, int inst, ConfDlgPageDescriptor pd, boolean visible) throws Exception {
		// dialog objects
		this.ps = ps;
		// cdd supplies the tab labels; each getLabel call falls back to the given default text.
		cdd = ps.getCdd();
		this.inst= inst;
		this.pd = pd;
		
		if (visible) {
			//construct dialog
			add2MainPanel(jPMain);

			// Starting tab order: Server 0, Unix Desktop 1, Logon 2, Unix Display 3, Performance
			// 4, then Title 5 added below.
			createServerPanel();
			jPMain.add(jPServer, cdd.getLabel("nxclientsession.serverlabel", "Server"));
			createUnixDesktopPanel();
			jPMain.add(jPUnixDesktop, cdd.getLabel("nxclientsession.unixdesktoplabel", "Unix Desktop"));
			// Windows and VNC panels are built here but added only when the session listener swaps
			// them in.
			createWindowsDesktopPanel();
		    createWindowsDisplayPanel();
			createVncDesktopPanel();
			createVncDisplayPanel();
			createLogonPanel();
			jPMain.add(jPLogon, cdd.getLabel("nxclientsession.logonlabel", "Logon"));
			createUnixDisplayPanel();
			jPMain.add(jPUnixDisplay, cdd.getLabel("nxclientsession.unixdisplaylabel", "Unix Display"));
			createPerformancePanel();
			jPMain.add(jPPerformance, cdd.getLabel("nxclientsession.performancelabel", "Performance"));
			// Must run before the Title tab is added below, since it replaces the titlePanel
			// field.
			createTitlePanel();
			
			// Enable only selected resolution
			ConfDlgDisableOnItemSel disableIL = new ConfDlgDisableOnItemSel(new Component[]{tfUnixWidth.getComp(), tfUnixHeight.getComp(), tfWinWidth.getComp(), tfWinHeight.getComp(), tfVncWidth.getComp(), tfVncHeight.getComp()}, 5, false);
			// Only the Windows resolution combo drives the six width and height fields here; a
			// non-combo input throws into the constructor's catch.
			JComboBox comboBox = (JComboBox)tfWinDisplay.getComp().getInputComp();
			comboBox.addActionListener(disableIL);
			// Sets the fields' starting state from the current index, since the listener only
			// reacts to later events.
			disableIL.enableComps(comboBox.getSelectedIndex());
			
			((JComboBox)tfWinDisplay.getComp().getInputComp()).setSelectedItem(((JComboBox)tfWinDisplay.getComp().getInputComp()).getSelectedItem());
			// The Title tab goes last, at index 5.
			jPMain.add(titlePanel, cdd.getLabel("session.titlelabel", "Title"));
			
			//load components according to session-type -> show only the selected mode
			ActionListener sessionListener = new ActionListener() {
	            // Swaps the desktop and display tabs by the session combo's index; any index other
	            // than 0, 1 or 2 leaves the tabs unchanged.
	            public void actionPerformed(ActionEvent e) {
	                JComboBox combo = (JComboBox)e.getSource();
	                // The index, not the item text, selects the layout: 0 Unix, 1 Windows, 2 VNC.
	                int comboIndex = combo.getSelectedIndex();
	                // Removing a panel that is not a tab has no effect, so every branch can remove
	                // all four panels of the other types.
	                if (comboIndex == 0) {
	                    //Unixdesk
	                	jPMain.remove(jPWindowsDesktop);
						// Clears the Windows and VNC tabs before the Unix ones are inserted.
						jPMain.remove(jPWindowsDisplay);
						jPMain.remove(jPVncDesktop);
						jPMain.remove(jPVncDisplay);
						// add(Component, int) inserts without a proper title, which is why
						// setTitleAt follows for both inserted tabs.
						jPMain.add(jPUnixDesktop, 1);
						jPMain.add(jPUnixDisplay, 3);
						// Titles are set after both inserts, once the indices 1 and 3 point to the
						// new tabs.
						jPMain.setTitleAt(1, cdd.getLabel("nxclientsession.unixdesktoplabel", "Unix Desktop"));
						jPMain.setTitleAt(3, cdd.getLabel("nxclientsession.unixdisplaylabel", "Unix Display"));
	                } else if (comboIndex == 1) {
	                    //Windows
	                    jPMain.remove(jPUnixDesktop);
	                    jPMain.remove(jPUnixDisplay);
						jPMain.remove(jPVncDesktop);
						jPMain.remove(jPVncDisplay);
						// Example from the Unix layout: after the removals the tabs are Server,
						// Logon, Performance, Title. Inserting at 1 and then 3 gives Server,
						// Windows Desktop, Logon, Windows Display, Performance, Title.
						jPMain.add(jPWindowsDesktop, 1);
						jPMain.add(jPWindowsDisplay, 3);
						jPMain.setTitleAt(1, cdd.getLabel("nxclientsession.windowsdesktoplabel", "Windows Desktop_"));
						jPMain.setTitleAt(3, "Windows Display");
	                } else if (comboIndex == 2) {
	                    //VNC
	                    jPMain.remove(jPUnixDesktop);
	                    jPMain.remove(jPUnixDisplay);
	                    jPMain.remove(jPWindowsDesktop);
						jPMain.remove(jPWindowsDisplay);
						// Same positions as the other types, so Server, Logon, Performance and
						// Title keep their order.
						jPMain.add(jPVncDesktop, 1);					
	                    jPMain.add(jPVncDisplay, 3);
						jPMain.setTitleAt(1, cdd.getLabel("nxclientsession.vncdesktoplabel", "VNC Desktop_"));
						jPMain.setTitleAt(3, cdd.getLabel("nxclientsession.vcndisplaylabel", "VNC Display_"));
	                }
	            }
	        };
	        ((JComboBox)tfSession.getComp().getInputComp()).addActionListener(sessionListener);
	        // Selecting the current session item again fires the listener, so only the tabs of the
	        // stored session type are shown from the start.
	        ((JComboBox)tfSession.getComp().getInputComp()).setSelectedItem(((JComboBox)tfSession.getComp().getInputComp()).getSelectedItem());
		}
        
	}
	
    /**
     * Builds every panel without a tabbed pane, then wires the resolution and session-type
     * listeners for use on a host page. The server panel comes first because it sets tfSession,
     * and the display panels come before the resolution wiring that reads their fields.
     */
    private void initcomp(ParameterSet ps,
                          Map<String, IConfDlgDependency>dependencies, 
                          int inst, 
                          ConfDlgPageDescriptor pd) throws Exception {
        // dialog objects
        this.ps = ps;
        // Sets cdd before any panel is built, since the Unix desktop panel reads it for labels.
        this.cdd = ps.getCdd();
        this.inst = inst;
        this.pd = pd;

		// Build order matters only for shared fields: tfSession and the resolution fields must
		// exist before the listener blocks below.
		createServerPanel();
		createUnixDesktopPanel();
		createUnixDisplayPanel();
		createWindowsDesktopPanel();
		createWindowsDisplayPanel();
		createVncDesktopPanel();
		createVncDisplayPanel();
		// Failures in the resolution wiring are logged, and building continues with the logon,
		// performance and title panels.
		try {
			// Enable only selected resolution
			ConfDlgDisableOnItemSel disableIL = new ConfDlgDisableOnItemSel(new Component[]{tfUnixWidth.getComp(), tfUnixHeight.getComp(), tfWinWidth.getComp(), tfWinHeight.getComp(), tfVncWidth.getComp(), tfVncHeight.getComp()}, 5, false);
			// Starts as an empty combo, so a display whose input is not a JComboBox gets its
			// listener on the previous combo instead.
			JComboBox comboBox = new JComboBox();
			// One listener per display combo; each one switches all six width and height fields.
			if(tfWinDisplay.getComp().getInputComp() instanceof JComboBox) {
				comboBox = (JComboBox)tfWinDisplay.getComp().getInputComp();
			}
			comboBox.addActionListener(disableIL);
			disableIL.enableComps(comboBox.getSelectedIndex());
	  	    
			// A fresh listener for the VNC resolution combo; if that input is not a combo,
			// comboBox still holds the Windows one.
			disableIL = new ConfDlgDisableOnItemSel(new Component[]{tfUnixWidth.getComp(), tfUnixHeight.getComp(), tfWinWidth.getComp(), tfWinHeight.getComp(), tfVncWidth.getComp(), tfVncHeight.getComp()}, 5, false);
			// The VNC display combo replaces comboBox only when its input is a JComboBox.
			if(tfVncDisplay.getComp().getInputComp() instanceof JComboBox) {
				comboBox = (JComboBox)tfVncDisplay.getComp().getInputComp();
			}
			comboBox.addActionListener(disableIL);
			disableIL.enableComps(comboBox.getSelectedIndex());
		
			disableIL = new ConfDlgDisableOnItemSel(new Component[]{tfUnixWidth.getComp(), tfUnixHeight.getComp(), tfWinWidth.getComp(), tfWinHeight.getComp(), tfVncWidth.getComp(), tfVncHeight.getComp()}, 5, false);
			if(tfUnixDisplay.getComp().getInputComp() instanceof JComboBox) {
				comboBox = (JComboBox)tfUnixDisplay.getComp().getInputComp();
			}
			comboBox.addActionListener(disableIL);
			// Sets the starting state of the six fields from the Unix combo's current index.
			disableIL.enableComps(comboBox.getSelectedIndex());
	  		
			// Reselecting the current Windows resolution fires its action listeners once with the
			// stored value.
			if(tfWinDisplay.getComp().getInputComp() instanceof JComboBox && tfWinDisplay.getComp().getInputComp() instanceof JComboBox) {
				((JComboBox)tfWinDisplay.getComp().getInputComp()).setSelectedItem(((JComboBox)tfWinDisplay.getComp().getInputComp()).getSelectedItem());
			}
		} catch (Exception e) {
			// A failure here is logged; the logon, performance and title panels are still built.
			LOG.log(Level.SEVERE, e.getLocalizedMessage(), e);
		} 
		// Built after the resolution wiring; none of these three panels reads the resolution
		// fields.
		createLogonPanel();
		createPerformancePanel();
		createTitlePanel();
		
		try {
			// Each session index from 0 to 3 gets two listeners, one from the "en…" dependency key
			// with true and one from the plain key with false. All of them receive every action
			// event of the session combo.
			EnableDependencyOnSelectAL enableUnixListener = new EnableDependencyOnSelectAL(getDependendantPDs(pd, dependencies, "nxsession.type.enunix"),0,true);
			
			// Listeners are attached only when the session input is a JComboBox.
			if(tfSession.getComp().getInputComp() instanceof JComboBox) {
				((JComboBox)tfSession.getComp().getInputComp()).addActionListener(enableUnixListener);
			}				
			// Same index 0 as the listener above, built from the plain Unix key with the false
			// flag.
			EnableDependencyOnSelectAL unixDisableOtherListener = new EnableDependencyOnSelectAL(getDependendantPDs(pd, dependencies, "nxsession.type.unix"),0,false);
			if(tfSession.getComp().getInputComp() instanceof JComboBox) {
				((JComboBox)tfSession.getComp().getInputComp()).addActionListener(unixDisableOtherListener);
			}				

			EnableDependencyOnSelectAL enableWindowsListener = new EnableDependencyOnSelectAL(getDependendantPDs(pd, dependencies, "nxsession.type.enwindows"),1,true);
			if(tfSession.getComp().getInputComp() instanceof JComboBox) {
				((JComboBox)tfSession.getComp().getInputComp()).addActionListener(enableWindowsListener);
			}				
			EnableDependencyOnSelectAL windowsDisableOtherListener = new EnableDependencyOnSelectAL(getDependendantPDs(pd, dependencies, "nxsession.type.windows"),1,false);
			if(tfSession.getComp().getInputComp() instanceof JComboBox) {
				((JComboBox)tfSession.getComp().getInputComp()).addActionListener(windowsDisableOtherListener);
			}				
			EnableDependencyOnSelectAL enableVncListener = new EnableDependencyOnSelectAL(getDependendantPDs(pd, dependencies, "nxsession.type.envnc"),2,true);
			if(tfSession.getComp().getInputComp() instanceof JComboBox) {
				((JComboBox)tfSession.getComp().getInputComp()).addActionListener(enableVncListener);
			}				
			EnableDependencyOnSelectAL   vncDisableOtherListener = new EnableDependencyOnSelectAL(getDependendantPDs(pd, dependencies, "nxsession.type.vnc"),2,false);
			if(tfSession.getComp().getInputComp() instanceof JComboBox) {
				((JComboBox)tfSession.getComp().getInputComp()).addActionListener(vncDisableOtherListener);
			}				
			// Index 3 has dependency listeners here but no tab layout in init's session listener.
			EnableDependencyOnSelectAL enableShadowDisplayListener = new EnableDependencyOnSelectAL(getDependendantPDs(pd, dependencies, "nxsession.type.eshadowdisplay"),3,true);
			if(tfSession.getComp().getInputComp() instanceof JComboBox) {
				((JComboBox)tfSession.getComp().getInputComp()).addActionListener(enableShadowDisplayListener);
			}				
			EnableDependencyOnSelectAL shadowDisplayDisableOtherListener = new EnableDependencyOnSelectAL(getDependendantPDs(pd, dependencies, "nxsession.type.shadowdisplay"),3,false);
			if(tfSession.getComp().getInputComp() instanceof JComboBox) {
				((JComboBox)tfSession.getComp().getInputComp()).addActionListener(shadowDisplayDisableOtherListener);
			}				
			// Reselecting the stored session item fires all six dependency listeners once, so the
			// host page starts consistent with the saved type.
			if(tfSession.getComp().getInputComp() instanceof JComboBox && tfSession.getComp().getInputComp() instanceof JComboBox) {
				((JComboBox)tfSession.getComp().getInputComp()).setSelectedItem(((JComboBox)tfSession.getComp().getInputComp()).getSelectedItem());
			}
		} catch (Exception e) {
			// Logs a failure in the dependency wiring; the components already built stay in place.
			LOG.log(Level.SEVERE, e.getLocalizedMessage(), e);
		} 
	}

	/**
	 * Maps product numbers to the panel fields: 0 title, 1 server, 2 and 3 Unix desktop and
	 * display, 4 and 5 Windows, 6 and 7 VNC, 8 logon, 9 performance.
	 */
	@Override
	public JComponent getProduct(int productNumber) {
        JComponent retVal;
        // After dispose the fields are null, so every valid number returns null.
        switch (productNumber) {
            case 0:
                retVal = titlePanel;
                break;
            case 1:
                retVal = jPServer;
                break;
            case 2:
                retVal = jPUnixDesktop;
                break;
            case 3:
                retVal = jPUnixDisplay;
                break;

            case 4:
                retVal = jPWindowsDesktop;
                break;

            case 5:
                retVal = jPWindowsDisplay;
                break;

            case 6:
                retVal = jPVncDesktop;
                break;
            case 7:
                retVal = jPVncDisplay;
                break;
            case 8:
                retVal = jPLogon;
                break;
            case 9:
                retVal = jPPerformance;
                break;
            // Any number outside 0 to 9 throws, with the number in the message.
            default:
                throw new IllegalArgumentException("invalid product "+productNumber);
        }
        return retVal;
	}

    /**
     * Closes the dialog and drops the shared state and panel references.
     */
    @Override
    public void dispose() {
        // Base disposal runs first, while the panels are still referenced.
        super.dispose();
        // Clearing ps, cdd and pd means no create method can be called again on this object.
        cdd = null;
        pd = null;
        ps = null;

        titlePanel = null;
		jPLogon = null;
		jPMain = null;
		jPPerformance= null;
		jPServer = null;
		jPUnixDesktop = null;
		jPUnixDisplay= null;
		jPVncDesktop = null;
		jPVncDisplay = null;
		jPWindowsDesktop = null;
		jPWindowsDisplay = null;

    }

	/**
	 * Creates a full, visible session dialog for a given instance id, using the parent window and
	 * parameter set held by the base factory.
	 */
	public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {

		public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
			super(parameterSet,parentDlg,titleParameterName);
		}

		@Override
		public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
			// Uses the four-argument constructor, so the dialog is built and shown during
			// construction.
			return new NxclientSessionDlg(parent, getTitle(instId, addDlg), paramSet, instId);
		}
	}

	/**
	 * Supplies the session panels as separate components for a host page instead of a dialog.
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgMultipleComponentFactory {
        @Override
        public IProductFactory createProductFactory() {
            // The title stays empty because the dialog built below is never shown.
            String title = "";
            ConfDlgPageDescriptor pd = getPageDescriptor();
            ParameterSet paramSet = pd.getParams();
            // Passing the page descriptor and visible false routes construction through initcomp,
            // with the host's dependencies.
            return new NxclientSessionDlg(getParentWindow(), title, paramSet, getDependencies(), getInstanceID(), pd, false);
        }
    }

}
