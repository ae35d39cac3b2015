/*
 * Builds a configuration page where one combo box chooses a single appliance mode and a CardLayout
 * panel shows that mode's settings. init finds a control parameter, then adds one card and one
 * combo entry per available mode, with a "disabled" card always first. When the user picks an
 * entry, itemStateChanged shows the matching card and writes "true" to that mode's enabled
 * parameter and "false" to the others. File chooser services report picked files back through
 * propertyChange, which writes the path into the parameter named by the event. The nested factory
 * creates the page, calling init before initLayout.
 */
package de.zalrono.rm.confdlg.panels.sessions;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.core.ConfDlgPageDescriptorException;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringParameter;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;
import de.zalrono.rm.confdlglibs.crypt.ConfDlgIcaCrypt;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

@SuppressWarnings("serial")
public class AppliancePanel extends AbstractConfDlgPanel implements ItemListener, PropertyChangeListener {

	/**
	 * Window used as owner for error dialogs, file chooser services and the domain list dialog.
	 */
	protected Window parent;
	public final static ResourceBundle res = ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");
	
	/**
	 * Instance list parameter key for the Xen domain table, also used as its single column key.
	 */
	public static final String[] ListParams = new String[] { "xen.xenapp-morph.domains%.domain_name" };
    private static final String[] ListColParams = new String[] { "xen.xenapp-morph.domains%.domain_name" };
    private JPanel					mainPanel;
    private CardLayout				cardLayout;
    
    /**
     * Display text of the "disabled" combo entry, kept so itemStateChanged and selectItem can
     * match it by equals.
     */
    private String 					disabled;
    
    /**
     * Enabled parameters of each mode, filled by the add*Panel methods and read by
     * itemStateChanged, selectItem and changeEnableParamValues.
     */
    private Parameter				rdpApplianceEnabledParam, imPrivataEnabledParam, spiceEnabledParam, xenParam, xenSelfServiceParam, vdmParam, caradigmEnabledParam;
   
    /**
     * Control checkbox of the type selector parameter; every mode's enabled parameter is attached
     * to its model, so all modes share one on/off control.
     */
    private RedGreenCheckBox 		ctrlCB;

    private Parameter				typeSelectorCtrlParam;
        
    private ParameterSet 			params;
    /**
     * Instance index used when looking up the file chooser parameters and the parameters named in
     * propertyChange events.
     */
    private int						instanceId;
	private	String					filePrefixBase = "/wfs/";
	/**
	 * Start folder for the key and certificate choosers, "/wfs/ca-certs/"; the custom logo chooser
	 * starts in filePrefixBase "/wfs/" instead.
	 */
	private	String					filePrefix = filePrefixBase + "ca-certs/";
	/**
	 * Empty suffix list handed to every file chooser service.
	 */
	private String[] suffix = new String[0];
       
    public AppliancePanel(Window parent){
    	this.parent = parent;
    }    
    
    /**
     * showSpecialCard set means the page only embeds one card: the mode label is left out,
     * addPanel gets false, Caradigm soft keyboard fields are skipped, and the card named by card
     * is shown at the end.
     */
    protected void init(ParameterSet params, ConfDlgPageDescriptor descriptor, int instanceId, boolean showSpecialCard, String card) throws ConfDlgPageDescriptorException {
 
    	this.params = params;
    	this.instanceId = instanceId;

    	// If this returns null the page stays empty and none of the fields below are set.
    	typeSelectorCtrlParam = findTypeSelectorParam();
    	if (null == typeSelectorCtrlParam) 
    		// no applications active
    		return;
    	
    	ParamPanelBuilder 			baseBuilder = new ParamPanelBuilder(this, true);
    	
    	JComboBox applianceModeComboBox = new JComboBox();

    	ctrlCB = (RedGreenCheckBox) typeSelectorCtrlParam.getCtrlCB();
        ParamGuiComp paramGuiComp = new ParamGuiComp(applianceModeComboBox, 2, ctrlCB);
                            
        if (!showSpecialCard)
        	baseBuilder.addComponentWithLabel(paramGuiComp, new JLabel("Appliance mode"));
        // The listener is attached before any item is added, so the first addItem in
        // addDisabledPanel already selects "disabled" and fires itemStateChanged; that path only
        // touches null-checked fields, which are still null at that point.
        applianceModeComboBox.addItemListener(this);
        mainPanel = baseBuilder.addPanel(!showSpecialCard);
        cardLayout = new CardLayout();
        mainPanel.setLayout(cardLayout);
              
        // The order of these calls sets the combo order: disabled, VDM, Xen, Xen self service,
        // SPICE, Imprivata, RDP, Caradigm. Each card is added only when its parameter is
        // available.
        addDisabledPanel(applianceModeComboBox);
        addVdmPanel(applianceModeComboBox);
        addXenPanel(descriptor, applianceModeComboBox);
        addXenSelfServicePanel(applianceModeComboBox);
        addSpiceAppliancePanel(applianceModeComboBox);
        addImprivataAppliancePanel(applianceModeComboBox);
        addRdpAppliancePanel(applianceModeComboBox);
        addCaradigmPanel(applianceModeComboBox, showSpecialCard);
        
        // Must run after all panels exist, since it reads every mode's enabled parameter and
        // selects the matching entry, which shows its card through itemStateChanged.
        selectItem(applianceModeComboBox);        
        // Puts the whole card panel under the type selector's control, together with the combo box
        // passed to ParamGuiComp above.
        typeSelectorCtrlParam.getGuiRepresentation().addComp2Ctrl(mainPanel);
        
        if (showSpecialCard) {
	        if (card != null && !card.isEmpty())
	        	cardLayout.show(mainPanel, card);
	    }
    }

	/**
	 * Adds the "caradigm" card: vault address and port, client key, client certificate and CA file
	 * choosers, session type cards, and logging fields.
	 */
	private void addCaradigmPanel(JComboBox applianceModeComboBox, boolean showSpecialCard) {
		caradigmEnabledParam = params.getParameter("caradigm.enabled");
		caradigmEnabledParam.attach2CtrlModel(ctrlCB.getModel());
		if ((caradigmEnabledParam != null) && caradigmEnabledParam.isParamAvailable()) {
			JPanel caradigmPanel = new JPanel();
			mainPanel.add(caradigmPanel, "caradigm");
			
			ParamPanelBuilder  caradigmBuilder = new ParamPanelBuilder(caradigmPanel, true);
			applianceModeComboBox.addItem(caradigmEnabledParam.getDisplayName());
			caradigmBuilder.addParam(params.getParameter("caradigm.tapclient.vault_vip"));
			caradigmBuilder.addParam(params.getParameter("caradigm.tapclient.vault_port"));
			
			// Parameter key and plugin constant are the same string, so the file chooser service
			// is looked up by the parameter's key.
			addParamWithFileChooserService("caradigm.tapclient.client_key", caradigmBuilder, "caradigm.tapclient.client_key", suffix, filePrefix);
			addParamWithFileChooserService("caradigm.tapclient.client_cert", caradigmBuilder, "caradigm.tapclient.client_cert", suffix, filePrefix);
			addParamWithFileChooserService("caradigm.tapclient.ca_certs", caradigmBuilder, "caradigm.tapclient.ca_certs", suffix, filePrefix);

			caradigmBuilder.addParam(params.getParameter("caradigm.tapclient.disable_validation"));
			caradigmBuilder.addParam(params.getParameter("caradigm.tapclient.disconnect_timeout"));
			caradigmBuilder.addParam(params.getParameter("caradigm.tapclient.egp_group"));

			JPanel sessionTypePanel = caradigmBuilder.addPanel(true);
			initCaradigmSessionTypePanel(sessionTypePanel);
			JPanel loggingPanel = caradigmBuilder.addPanel(true);
			// logging
			initCaradigmLoggingPanel(loggingPanel);
			// softkeyboards
			if (!showSpecialCard)
				addSoftKeyboardParams(params, "caradigm.", caradigmBuilder);
		}
	}

	
	/**
	 * Fills the session type section: a combo box plus a card panel whose card and border title
	 * follow the chosen session type value.
	 */
	private void initCaradigmSessionTypePanel(JPanel sessionTypePanel) {
		final JPanel cardPanel = new JPanel();
		final CardLayout sessionTypeCardLayout = new CardLayout();
		// Maps each session type value to its "userinterface.caradigm.<value>_advanced" label,
		// used as the card panel border title.
		final Map<String, String> titelMap = new HashMap<String, String>();
		cardPanel.setLayout(sessionTypeCardLayout);
	
		// create panels
		ParamPanelBuilder ctxBuilder = new ParamPanelBuilder(sessionTypePanel, true);
		ctxBuilder.addParam(params.getParameter("caradigm.session_type_params.default_domain"));
		Parameter sessionTypeParam = params.getParameter("caradigm.session_type");
		LabeledParamGuiComp sessionTypeLPGC = ctxBuilder.addParam(sessionTypeParam);
		JComboBox sessionTypeBox = sessionTypeLPGC.getInputCompAsComboBox();
		sessionTypeBox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				// select card
				if (e.getStateChange() == ItemEvent.SELECTED) {
					Object obj = e.getItem();
					if (obj instanceof StringrangeItem) {
						StringrangeItem item = (StringrangeItem) obj;
						// The border is set later in this method, before any user selection can
						// fire this listener, so the cast finds a TitledBorder.
						TitledBorder border = (TitledBorder) cardPanel.getBorder();
						String itemValue = item.getValue();
						String newTitle = titelMap.get(itemValue);
						String oldTitle = border.getTitle();
						border.setTitle(newTitle);
						// Relayout only when the title text changes or one side is null; the card
						// switch below runs in every case.
						if (newTitle == null || oldTitle == null || !newTitle.equals(oldTitle)) {
							cardPanel.revalidate();
							cardPanel.repaint();
						}
						sessionTypeCardLayout.show(cardPanel, itemValue);
					}
				}
			}
		});
		ctxBuilder.addComponentFilled(cardPanel);
		
		// determine number of card and titles
		ArrayList<String> sessionTypeCards = new ArrayList<String>();
		// Collects session type values in combo order; each non-null item adds its value to
		// sessionTypeCards and its label to titelMap.
		for (int i = 0; i < sessionTypeBox.getMaximumRowCount(); i++) {
			StringrangeItem item = (StringrangeItem) sessionTypeBox.getItemAt(i);
			if (item != null) {
				String val = item.getValue();
				sessionTypeCards.add(val);
				titelMap.put(val, params.getCdd().getParamLabel("userinterface.caradigm." + val + "_advanced"));
			}
		}
		// Initial border title comes from the parameter's value, while the initial card below
		// comes from getCurValue.
		cardPanel.setBorder(BorderFactory.createTitledBorder(titelMap.get(sessionTypeParam.getValue())));

		// CTX
		String card = getNextSessionTypeCard(sessionTypeCards);
		if (card != null){
			JPanel ctxPanel = new JPanel();
			ParamPanelBuilder ctxPanelBuilder = new ParamPanelBuilder(ctxPanel, true);
			ctxPanelBuilder.addComponent(new JLabel(params.getCdd().getParamLabel("userinterface.caradigm.ctx_configure")));
			ctxPanelBuilder.addParam(params.getParameter("caradigm.session_type_params.ctx_logout"));
			cardPanel.add(ctxPanel, card);
		}
		
		// VVDM
		card = getNextSessionTypeCard(sessionTypeCards);
		if (card != null){
			JPanel vvdmPanel = new JPanel();
			ParamPanelBuilder vvdmPanelBuilder = new ParamPanelBuilder(vvdmPanel, true);
			vvdmPanelBuilder.addParam(params.getParameter("caradigm.session_type_params.vvdm.serverurl"));
			vvdmPanelBuilder.addParam(params.getParameter("caradigm.session_type_params.vvdm.desktopname"));
			vvdmPanelBuilder.addParam(params.getParameter("caradigm.session_type_params.vvdm.autoconnect"));
			vvdmPanelBuilder.addParam(params.getParameter("caradigm.session_type_params.vvdm.rrdp.enable-nla"));
			cardPanel.add(vvdmPanel, card);
		}
	
		// RDP
		card = getNextSessionTypeCard(sessionTypeCards);
		if (card != null){
			JPanel rdpPanel = new JPanel();
			ParamPanelBuilder rdpPanelBuilder = new ParamPanelBuilder(rdpPanel, true);
			rdpPanelBuilder.addComponent(new JLabel(params.getCdd().getParamLabel("userinterface.caradigm.rdp_configure")));
			cardPanel.add(rdpPanel, card);
		}
		
		// select intial session type panel
		sessionTypeCardLayout.show(cardPanel, sessionTypeParam.getCurValue());
		
	}

	/**
	 * Takes the first entry off the list and returns it, or null when the list is empty, so
	 * successive calls hand out values in order.
	 */
	private String getNextSessionTypeCard(ArrayList<String> sessionTypeCards) {
		if (!sessionTypeCards.isEmpty()) {
			String card = sessionTypeCards.get(0);
			sessionTypeCards.remove(0);
			return card;
		}
		return null;
	}

	/**
	 * Adds the custom logo chooser and the log fields; the log level field is hooked through
	 * ConfDlgEnableOnSelectIL to the log toggle.
	 */
	private void initCaradigmLoggingPanel(JPanel loggingPanel) {
		ParamPanelBuilder  loggingBuilder = new ParamPanelBuilder(loggingPanel, true);
		addParamWithFileChooserService("caradigm.custom_logo", loggingBuilder, "caradigm.custom_logo", suffix, filePrefixBase);
		LabeledParamGuiComp logLPGC = loggingBuilder.addParam(params.getParameter("caradigm.log"));
		LabeledParamGuiComp logLevelLPGC = loggingBuilder.addParam(params.getParameter("caradigm.log_level"));
		new ConfDlgEnableOnSelectIL(true, logLevelLPGC).attachToTogBut(logLPGC);
	}

	/**
	 * Adds the "rdp" card with one connect-to-server field when the RDP appliance parameter is
	 * available.
	 */
	private void addRdpAppliancePanel(JComboBox applianceModeComboBox) {
		rdpApplianceEnabledParam = params.getParameter("rdp.appliance.enabled");
		rdpApplianceEnabledParam.attach2CtrlModel(ctrlCB.getModel());
		if ((rdpApplianceEnabledParam != null) && rdpApplianceEnabledParam.isParamAvailable()) {
			JPanel rdpPanel = new JPanel();
			mainPanel.add(rdpPanel, "rdp");
			
			ParamPanelBuilder  rdpBuilder = new ParamPanelBuilder(rdpPanel, true);
			applianceModeComboBox.addItem(rdpApplianceEnabledParam.getDisplayName());
			rdpBuilder.addParam(params.getParameter("rdp.appliance.connect-to-server"));
		}
	}

	/**
	 * Adds the "imprivata" card: server fields, bootstrap log toggle and level, session field and
	 * soft keyboard fields.
	 */
	private void addImprivataAppliancePanel(JComboBox applianceModeComboBox) {
		imPrivataEnabledParam = params.getParameter("imprivata.enabled");
		imPrivataEnabledParam.attach2CtrlModel(ctrlCB.getModel());
		if ((imPrivataEnabledParam != null) && imPrivataEnabledParam.isParamAvailable()) {
			JPanel imprivataPanel = new JPanel();
			mainPanel.add(imprivataPanel, "imprivata");
			
			ParamPanelBuilder  imPrivataBuilder = new ParamPanelBuilder(imprivataPanel, true);
			applianceModeComboBox.addItem(imPrivataEnabledParam.getDisplayName());
			imPrivataBuilder.addParams(params.getParameter("imprivata.server"),
									   params.getParameter("imprivata.path"),
									   params.getParameter("imprivata.clear_cache"),
									   params.getParameter("imprivata.fullscreen"),
									   params.getParameter("imprivata.resolution"));
			LabeledParamGuiComp bootStrapLogLPGC = imPrivataBuilder.addParam(params.getParameter("imprivata.bootstraplog"));
			LabeledParamGuiComp bootStrapLogLevelLPGC = imPrivataBuilder.addParam(params.getParameter("imprivata.bootstraplog_level"));
			imPrivataBuilder.addParam(params.getParameter("imprivata.pn_session"));
			addSoftKeyboardParams(params, "imprivata.", imPrivataBuilder);
			// Here the listener is attached to the bootstrap log toggle button itself, unlike the
			// other calls, which pass the labeled component.
			new ConfDlgEnableOnSelectIL(true, bootStrapLogLevelLPGC).attachToTogBut(bootStrapLogLPGC.getInputCompAsTogBut());
		}
	}

	/**
	 * Adds the "spice" card: the connection broker field plus soft keyboard fields.
	 */
	private void addSpiceAppliancePanel(JComboBox applianceModeComboBox) {
		spiceEnabledParam = params.getParameter("spice.appliance.enabled");
		spiceEnabledParam.attach2CtrlModel(ctrlCB.getModel());
		if ((spiceEnabledParam != null) && spiceEnabledParam.isParamAvailable()) {
			JPanel spicePanel = new JPanel();
			mainPanel.add(spicePanel, "spice");
			
			ParamPanelBuilder  spiceBuilder = new ParamPanelBuilder(spicePanel, true);
			applianceModeComboBox.addItem(spiceEnabledParam.getDisplayName());
			spiceBuilder.addParam(params.getParameter("spice.appliance.connection_broker"));
			addSoftKeyboardParams(params, "spice.appliance.", spiceBuilder);
		}
	}

	/**
	 * Adds the "xen" card: server and login fields, a restrict-domains toggle, and a table of
	 * allowed domains edited through AddVdmDlg.
	 */
	private void addXenPanel(ConfDlgPageDescriptor descriptor, JComboBox applianceModeComboBox) {
		xenParam = params.getParameter("xen.xenapp-morph.enabled");
		xenParam.attach2CtrlModel(ctrlCB.getModel());
		if (xenParam.isParamAvailable()) {
			ConfDlgData cdd = params.getCdd();
			ParamDescSet pds = null;
			try {
				// If loading the description set fails, the error is shown and the page is still
				// built, with pds left null for the Instances list.
				pds = cdd.getParamDesc(ParamSetDefinition.applianceMode);
			} catch (Exception ex) {
				ConfDlgErrorHandler.showError(ex, parent);
			}

			JPanel xenPanel = new JPanel();
			mainPanel.add(xenPanel, "xen");

			ParamPanelBuilder  xenBuilder = new ParamPanelBuilder(xenPanel, true);
			applianceModeComboBox.addItem(xenParam.getDisplayName());
			Parameter passwordParam = params.getParameter("xen.xenapp-morph.crypt_password");
			// The encrypter is set before the password field is built by addParams below.
			passwordParam.setEncrypter(ConfDlgIcaCrypt.getDefaultInstance());        
			xenBuilder.addParams(params.getParameter("xen.xenapp-morph.xendeliveryserverurl"),
								 params.getParameter("xen.xenapp-morph.smartcard_enable"),
								 params.getParameter("xen.xenapp-morph.user"),
								 passwordParam,
								 params.getParameter("xen.xenapp-morph.disconnect_to_shutdown"),
								 params.getParameter("xen.xenapp-morph.lock_to_logoff"));

			
			JPanel jPXenList = new JPanel();
			jPXenList.setLayout(new GridBagLayout());
			List<String> colNames = new Vector<String>();
			// Column header is the display name of the domain parameter looked up with instance
			// -1.
			colNames.add(params.getParameter(ListColParams[0], -1).getDisplayName());
			Instances listInsts = new Instances(ListParams, ListColParams, colNames, params, pds, descriptor);
			
			AddVdmDlg.DialogFactory vdmDF = new AddVdmDlg.DialogFactory(params, parent, ListColParams[0]);
			InstanceListPanel instListVDM = new InstanceListPanel(vdmDF, cdd.getLabel("xenapp-morph.domains.label", res.getString("appliancemode.xentabel.label")), listInsts);

			// increase pref size of table
			jPXenList.add(instListVDM, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, 
							GridBagConstraints.WEST, GridBagConstraints.BOTH, 
							new Insets(5, 5, 5, 5), 0, 0));
						
			LabeledParamGuiComp enableListLPGC = xenBuilder.addParam(params.getParameter("xen.xenapp-morph.restrict_domains"));
			xenBuilder.addComponent(jPXenList, ParamPanelBuilder.InputCompAlignment.FILL_SPACE);
			addSoftKeyboardParams(params, "xen.xenapp-morph.", xenBuilder);
			// The domain table panel is hooked to the restrict-domains toggle through
			// ConfDlgEnableOnSelectIL.
			new ConfDlgEnableOnSelectIL(true, jPXenList).attachToTogBut(enableListLPGC);
		}
	}

	/**
	 * Adds the soft keyboard toggle and its x, y, width and height fields for the given key
	 * prefix, and hooks the four fields to the toggle. The prefix must end with a dot, as in
	 * "spice.appliance.".
	 */
	private void addSoftKeyboardParams(ParameterSet ps, String prefix, ParamPanelBuilder builder) {
		LabeledParamGuiComp enableLPGC = builder.addParam(ps.getParameter(prefix + "touchscreen.enable_sw_kbd"));
		List<LabeledParamGuiComp> comps = builder.addParams(ps.getParameter(prefix + "touchscreen.softkeyboard_x"), 
											 				ps.getParameter(prefix + "touchscreen.softkeyboard_y"),
											 				ps.getParameter(prefix + "touchscreen.softkeyboard_w"),
											 				ps.getParameter(prefix + "touchscreen.softkeyboard_h"));
		new ConfDlgEnableOnSelectIL(true, comps).attachToTogBut(enableLPGC);
	}

	/**
	 * Adds the "vdm" card with server, login, desktop, USB and NLA fields plus soft keyboard
	 * fields.
	 */
	private void addVdmPanel(JComboBox applianceModeComboBox) {
		vdmParam = params.getParameter("vmwarevdmapp.enabled");
		vdmParam.attach2CtrlModel(ctrlCB.getModel());
		if (vdmParam.isParamAvailable()) {
			JPanel vdmPanel = new JPanel();
			mainPanel.add(vdmPanel, "vdm");
			ParamPanelBuilder  vdmBuilder = new ParamPanelBuilder(vdmPanel, true);
			applianceModeComboBox.addItem(vdmParam.getDisplayName());
			vdmBuilder.addParams(params.getParameter("vmwarevdmapp.serverurl"),
								 params.getParameter("vmwarevdmapp.server_port"),
								 params.getParameter("vmwarevdmapp.username"),
								 params.getParameter("vmwarevdmapp.crypt_password"),
								 params.getParameter("vmwarevdmapp.domainname"),
								 params.getParameter("vmwarevdmapp.desktopname"),
								 params.getParameter("vmwarevdmapp.desktopprotocol"),
								 params.getParameter("vmwarevdmapp.local_user"),
								 params.getParameter("vmwarevdmapp.local_crypt_password"),
								 params.getParameter("vmwarevdmapp.use_ssl"),
								 params.getParameter("vmwarevdmapp.autoconnect"),
								 params.getParameter("vmwarevdmapp.enable_shade"),
								 params.getParameter("vmwarevdmapp.connect_usb_on_startup"),
								 params.getParameter("vmwarevdmapp.connect_usb_on_insert"),
								 params.getParameter("vmwarevdmapp.rrdp.enable-nla"));
			addSoftKeyboardParams(params, "vmwarevdmapp.", vdmBuilder);
		}
	}

	/**
	 * Adds the "xenSelfService" card: a label, then the delivery server URL, user mode, selection
	 * and reconnect fields.
	 */
	private void addXenSelfServicePanel(JComboBox applianceModeComboBox) {
		xenSelfServiceParam = params.getParameter("xen.selfservice.enabled");
		xenSelfServiceParam.attach2CtrlModel(ctrlCB.getModel());
		if ((xenSelfServiceParam != null) && xenSelfServiceParam.isParamAvailable()) {
			JPanel xenSelfServicePanel = new JPanel();
			mainPanel.add(xenSelfServicePanel, "xenSelfService");
			
			ParamPanelBuilder  xenSelfServiceBuilder = new ParamPanelBuilder(xenSelfServicePanel, true);
			xenSelfServiceBuilder.addLabel(params.getCdd().getLabel("icaclientselection.min13.label"));
			applianceModeComboBox.addItem(xenSelfServiceParam.getDisplayName());
			xenSelfServiceBuilder.addParams(params.getParameter("xen.selfservice.xendeliveryserverurl"),
								 			params.getParameter("xen.selfservice.sharedusermode"),
								 			params.getParameter("xen.selfservice.selfselection"),
								 			params.getParameter("xen.selfservice.reconnectonlogon"),
								 			params.getParameter("xen.selfservice.reconnectonlaunchorrefresh"));
			addSoftKeyboardParams(params, "xen.selfservice.", xenSelfServiceBuilder);	
		}
	}

	/**
	 * The "disabled" card is always added and is empty; its combo text comes from the
	 * "appliancemode.disabled" label, falling back to "Disabled".
	 */
	private void addDisabledPanel(JComboBox applianceModeComboBox) {
		JPanel disabledPanel = new JPanel();
		mainPanel.add(disabledPanel, "disabled");
		disabled = this.params.getCdd().getLabel("appliancemode.disabled", "Disabled");
		applianceModeComboBox.addItem(disabled);
	}
	
	/**
	 * Tries Xen, VDM, SPICE, Imprivata, RDP and Xen self service in turn and returns the first
	 * available one. If none is available, it returns the last one looked up, so Caradigm alone
	 * never becomes the selector.
	 */
	private Parameter findTypeSelectorParam() {
		Parameter typeSelectorCtrlParam = params.getParameter("xen.xenapp-morph.enabled");
		if (!typeSelectorCtrlParam.isParamAvailable())
			typeSelectorCtrlParam = params.getParameter("vmwarevdmapp.enabled");
		if (!typeSelectorCtrlParam.isParamAvailable())
			typeSelectorCtrlParam = params.getParameter("spice.appliance.enabled");
		if (!typeSelectorCtrlParam.isParamAvailable())
			typeSelectorCtrlParam = params.getParameter("imprivata.enabled");
		if (!typeSelectorCtrlParam.isParamAvailable())
			typeSelectorCtrlParam = params.getParameter("rdp.appliance.enabled");
		if (!typeSelectorCtrlParam.isParamAvailable())
			typeSelectorCtrlParam = params.getParameter("xen.selfservice.enabled");
		return typeSelectorCtrlParam;
	}
	
	/**
	 * JComboBox fires DESELECTED for the old entry and then SELECTED for the new one, and this
	 * method ignores the state change, so both events run. The SELECTED event comes last, so its
	 * card and flag values are what remain. Matching is by display name, so two modes with the
	 * same name would resolve to the earlier branch.
	 */
	public void itemStateChanged(ItemEvent e) {
		if (e.getItem().equals(disabled)) {
			cardLayout.show(mainPanel, "disabled");
			changeEnableParamValues(false, false, false, false, false, false, false);
		}
		else if (e.getItem().equals(vdmParam.getDisplayName())) {
			cardLayout.show(mainPanel, "vdm");
			changeEnableParamValues(true, false, false, false, false, false, false);
		}
		else if (e.getItem().equals(xenParam.getDisplayName())) {
			cardLayout.show(mainPanel, "xen");
			changeEnableParamValues(false, true, false, false, false, false, false);
		}
		else if (e.getItem().equals(spiceEnabledParam.getDisplayName())) {
			cardLayout.show(mainPanel, "spice");
			changeEnableParamValues(false, false, true, false, false, false, false);
		}
		else if (e.getItem().equals(imPrivataEnabledParam.getDisplayName())) {
			cardLayout.show(mainPanel, "imprivata");
			changeEnableParamValues(false, false, false, true, false, false, false);
		}
		else if (e.getItem().equals(rdpApplianceEnabledParam.getDisplayName())) {
			cardLayout.show(mainPanel, "rdp");
			changeEnableParamValues(false, false, false, false, true, false, false);
		}
		else if (e.getItem().equals(caradigmEnabledParam.getDisplayName())) {
			cardLayout.show(mainPanel, "caradigm");
			changeEnableParamValues(false, false, false, false, false, true, false);
		}
		else if (e.getItem().equals(xenSelfServiceParam.getDisplayName())) {
			cardLayout.show(mainPanel, "xenSelfService");
			changeEnableParamValues(false, false, false, false, false, false, true);
		}
	}
	
	
	
	/**
	 * Writes "true" or "false" into each available enabled parameter. itemStateChanged passes at
	 * most one true, so at most one mode ends up enabled. Null checks are needed because the first
	 * call comes while the mode fields are still unset.
	 */
	private void changeEnableParamValues(boolean vdm, boolean xen, boolean spice, boolean imprivata, boolean rdp, boolean caradigm, boolean xenSelfService){
			if (vdmParam != null && vdmParam.isParamAvailable()){
				vdmParam.setCurrentContent(String.valueOf(vdm));
			}
			if (xenParam != null && xenParam.isParamAvailable()){
				xenParam.setCurrentContent(String.valueOf(xen));
			}
			if (spiceEnabledParam != null && spiceEnabledParam.isParamAvailable()){
				spiceEnabledParam.setCurrentContent(String.valueOf(spice));
			}
			if (imPrivataEnabledParam != null && imPrivataEnabledParam.isParamAvailable()){
				imPrivataEnabledParam.setCurrentContent(String.valueOf(imprivata));
			}
			if (rdpApplianceEnabledParam != null && rdpApplianceEnabledParam.isParamAvailable()){
				rdpApplianceEnabledParam.setCurrentContent(String.valueOf(rdp));
			}
			if (caradigmEnabledParam != null && caradigmEnabledParam.isParamAvailable()){
				caradigmEnabledParam.setCurrentContent(String.valueOf(caradigm));
			}	
			if (xenSelfServiceParam != null && xenSelfServiceParam.isParamAvailable()){
				xenSelfServiceParam.setCurrentContent(String.valueOf(xenSelfService));
			}	
	}
	
	/**
	 * Picks the first mode whose enabled value is "true", in the order VDM, Xen, SPICE, Imprivata,
	 * RDP, Caradigm, Xen self service, which differs from the combo order. If more than one is
	 * "true", only the first wins, and the next selection rewrites the others to "false". With
	 * none true, "disabled" is selected.
	 */
	private void selectItem(JComboBox applianceModeComboBox){
		if (vdmParam.getValue().equals("true"))
			applianceModeComboBox.setSelectedItem(vdmParam.getDisplayName());
		else if (xenParam.getValue().equals("true"))
			applianceModeComboBox.setSelectedItem(xenParam.getDisplayName());
		else if (spiceEnabledParam.getValue().equals("true"))	
			applianceModeComboBox.setSelectedItem(spiceEnabledParam.getDisplayName());
		else if (imPrivataEnabledParam.getValue().equals("true"))
			applianceModeComboBox.setSelectedItem(imPrivataEnabledParam.getDisplayName());
		else if (rdpApplianceEnabledParam.getValue().equals("true"))
			applianceModeComboBox.setSelectedItem(rdpApplianceEnabledParam.getDisplayName());
		else if (caradigmEnabledParam.getValue().equals("true"))
			applianceModeComboBox.setSelectedItem(caradigmEnabledParam.getDisplayName());
		else if (xenSelfServiceParam.getValue().equals("true"))
			applianceModeComboBox.setSelectedItem(xenSelfServiceParam.getDisplayName());
		else 
			applianceModeComboBox.setSelectedItem(disabled);
	}
	
		
	/**
	 * Builds the chooser component first, then adds the parameter field for this instance. The
	 * component is placed after the input field only if the plugin service is defined.
	 */
	private void addParamWithFileChooserService(String param, ParamPanelBuilder builder, String pluginConstant, String[] allowedSuffixes, String filePrefix) {
		JComponent serviceComp = initializeFileChooserService(parent, pluginConstant, allowedSuffixes, param, new File(filePrefix));
		LabeledParamGuiComp certParam = builder.addParam(params.getParameter(param , instanceId));

		if (ConfDlgPluginUtil.isServiceDefined(pluginConstant)) {
			// add service
			certParam.getComp().addComponentBehindInputComponent(serviceComp, 2, 0, 0, 0, GridBagConstraints.WEST);
		} else {
			// add component only to control of certParam
			certParam.addComp2Ctrl(serviceComp);
		}
	}
	
	/**
	 * Registers this panel as the listener of a new plugin context, so picked files come back
	 * through propertyChange. The data array passes parent, parameters, suffixes, 0, parameter key
	 * and start folder, in that order.
	 */
	private JComponent initializeFileChooserService(Window parent, String pluginConstant, String[] allowedSuffixes, String param, File openFileChooserInDir) {
		ConfDlgPluginContext context = new ConfDlgPluginContext();
		context.addPropertyChangeListener(this);
		IConfDlgService service = ConfDlgPluginUtil.getService(pluginConstant);
		Object[] data = new Object[] {parent, params, allowedSuffixes, 0, param, openFileChooserInDir};
		service.initialize(context, data);
		return service.getComponent();
	}
		
	/**
	 * Treats the event's property name as a parameter key and its new value as a File, and writes
	 * the file's path into that parameter for this instance.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		File selFile = (File)evt.getNewValue();
		Parameter updatePathParam = params.getParameter(evt.getPropertyName(), instanceId);				
		setParameterValue(updatePathParam, selFile.toString());
	}
	
	/**
	 * Replaces the whole document text of a string parameter, from offset 0 to its length, so the
	 * field shows only the new path. A BadLocationException is shown as an error dialog.
	 */
	private void setParameterValue(Parameter updatePathParam, String value){
		try {
            StringParameter sparam = (StringParameter) updatePathParam;
            PlainDocument doc = sparam.getModel();
            doc.replace(0, doc.getLength(), value, null);
		} catch (BadLocationException ex) {
			ConfDlgErrorHandler.showError(ex, this);
		}
		
	 }

    /**
     * Creates the full page: init runs with showSpecialCard false and no card, then initLayout.
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
    {
        @Override
        public JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception
        {
        	AppliancePanel panel = new AppliancePanel(getParentWindow());
        	panel.init(params, getPageDescriptor(), getInstanceID(), false, null);
            panel.initLayout();
            return panel;
        }
    }    
    
}
