/*
 * Builds a configuration page for login-server settings: a hint label, a server-version combo box
 * with a hidden use-server-settings toggle, a switchable list of server locations, an optional
 * domain list and a domain-visibility parameter. A component factory creates the page and calls
 * init, which builds all sections in a fixed order. The nested MasterBrowserPanel shows exactly
 * one of four InstanceListPanels, chosen from the server-version value ("6", "7L" or "7S") and the
 * use-server-settings flag, at construction and again on every toggle or combo-box item event.
 * Listeners forward version and toggle changes to dependent reconnect and password-change pages.
 * setAvailableServerVersions turns the "7S" item on or off from a client-version parameter.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.pn;

import de.zalrono.rm.confdlg.dependency.IConfDlgDependency;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.BooleanParameter;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.PComboBox;
import de.zalrono.rm.confdlg.guiparam.ui.ParamMultiColumnList;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.sessions.ica.listener.EnablePWChangeDependency;
import de.zalrono.rm.confdlg.panels.sessions.ica.listener.EnableReconnectDependency;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.AddSingleParamInstDlg;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgDependencyUtil;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgEnableDependencyItemListenerAnnotation;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgRangeIndex;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * Browser/Serverlocation panel
 * 
 */
public class PNServerSettingsPanel extends AbstractPNPanel {
	/**
	 * Values of the server-version range parameter, compared against getCurValue() and
	 * StringrangeItem.getValue(). "7S" selects the store list, "7L" the legacy store list, and "6"
	 * the plain or extended browser list.
	 */
	public static final String SERVER_7_STORE = "7S"; // 7.x XenAppStore
	public static final String SERVER_7_LEGACY = "7L"; // 7.x Xenapp
	public static final String SERVER_6 = "6"; // 5.x, 6.x XenApp

	/**
	 * Each name carries a % and is looked up through getParameter together with an instance
	 * number, as in the calls with 0 and -1 below.
	 */
	public static final String[] DOMAIN_PARAMS = { "ica.pnlogin.domain%" };
	/**
	 * Parameters stored for each row of the plain browser list: a farm plus five server slots.
	 * Only server and farm are shown as columns, through MASTERBROWSER_COL_PARAMS.
	 */
	public static final String[] MASTERBROWSER_PARAMS = {
			"ica.pnlogin.browseraddress%.farm",
			"ica.pnlogin.browseraddress%.server", 
			"ica.pnlogin.browseraddress%.server2",
			"ica.pnlogin.browseraddress%.server3",
			"ica.pnlogin.browseraddress%.server4",
			"ica.pnlogin.browseraddress%.server5"
			};
	/**
	 * The extended list stores the same six names plus five url_prefix and five config_xml_path
	 * slots, so each row holds 16 parameters.
	 */
	public static final String[] EXT_MASTERBROWSER_PARAMS = {
			"ica.pnlogin.browseraddress%.farm",
			"ica.pnlogin.browseraddress%.server", 
			"ica.pnlogin.browseraddress%.server2",
			"ica.pnlogin.browseraddress%.server3",
			"ica.pnlogin.browseraddress%.server4",
			"ica.pnlogin.browseraddress%.server5",
			"ica.pnlogin.browseraddress%.url_prefix",
			"ica.pnlogin.browseraddress%.url_prefix2",
			"ica.pnlogin.browseraddress%.url_prefix3",
			"ica.pnlogin.browseraddress%.url_prefix4",
			"ica.pnlogin.browseraddress%.url_prefix5",
			"ica.pnlogin.browseraddress%.config_xml_path",
			"ica.pnlogin.browseraddress%.config_xml_path2",
			"ica.pnlogin.browseraddress%.config_xml_path3",
			"ica.pnlogin.browseraddress%.config_xml_path4",
			"ica.pnlogin.browseraddress%.config_xml_path5"
};
	public static final String[] BROWSER_STORE_PARAMS = {
			"ica.pnlogin.browseraddress_store%.farm",
			"ica.pnlogin.browseraddress_store%.url_prefix",
			"ica.pnlogin.browseraddress_store%.server",
			"ica.pnlogin.browseraddress_store%.config_xml_path"
	};
	
	public static final String[] BROWSER_STORE_LEGACY_PARAMS = {
			"ica.pnlogin.browseraddress_store_legacy%.farm",
			"ica.pnlogin.browseraddress_store_legacy%.url_prefix",
			"ica.pnlogin.browseraddress_store_legacy%.server",
			"ica.pnlogin.browseraddress_store_legacy%.config_xml_path"
	};
	/**
	 * Column order of the extended list. Index 1 (server) is passed to its dialog factory, and the
	 * headers built in addServerLocationPanel follow this same order.
	 */
	public static final String[] EXT_MASTERBROWSER_COL_PARAMS = {
			"ica.pnlogin.browseraddress%.url_prefix",
			"ica.pnlogin.browseraddress%.server", 
			"ica.pnlogin.browseraddress%.config_xml_path",
			"ica.pnlogin.browseraddress%.farm"
			};
	/**
	 * Column order of the plain list. Its Instances is built without a header list, unlike the
	 * other three lists.
	 */
	public static final String[]MASTERBROWSER_COL_PARAMS = {
			"ica.pnlogin.browseraddress%.server",
			"ica.pnlogin.browseraddress%.farm"
			};
	public static final String[] BROWSER_STORE_COL_PARAMS = {
			"ica.pnlogin.browseraddress_store%.url_prefix",
			"ica.pnlogin.browseraddress_store%.server", 
			"ica.pnlogin.browseraddress_store%.config_xml_path",
			"ica.pnlogin.browseraddress_store%.farm"
	};
	
	/**
	 * Column order of the legacy store list. Index 1 (server) is handed to its dialog factory, and
	 * headers come from each parameter's display name in this order.
	 */
	public static final String[] BROWSER_STORE_LEGACY_COL_PARAMS = {
			"ica.pnlogin.browseraddress_store_legacy%.url_prefix",
			"ica.pnlogin.browseraddress_store_legacy%.server", 
			"ica.pnlogin.browseraddress_store_legacy%.config_xml_path",
			"ica.pnlogin.browseraddress_store_legacy%.farm"
	};

	/**
	 * Kept as fields so MasterBrowserPanel can switch between them and dispose can release them.
	 */
	private InstanceListPanel iLPExtMasterBrowser;
	private InstanceListPanel iLPMasterBrowser;
	private InstanceListPanel iLPBrowserAddressStore;
	private InstanceListPanel iLPBrowserAddressStoreLegacy;
	
	private InstanceListPanel iLPDomains;
	
	/**
	 * Set only in addServerSettingsPanel, and only when the client is not XP. Otherwise these stay
	 * null, which is why later code null-checks them.
	 */
	private JToggleButton bUseServerSettings = null;
	private LabeledParamGuiComp serverVersionLPGC = null;
	private Parameter serverVersionParameter;
	

	public PNServerSettingsPanel() {
	}

	public PNServerSettingsPanel(final ConfDlgPageDescriptor pageDescriptor) {
		super(pageDescriptor);
	}

	/**
	 * The base init runs first, so getPageDescriptor() and getParams() hold values before the
	 * components that use them are built.
	 */
	protected void init(final ParameterSet params,
			final ConfDlgPageDescriptor pageDescriptor,
			final Map<String, IConfDlgDependency> dependencies) throws Exception {
		super.init(params, pageDescriptor);
		initComponents(params, dependencies, pageDescriptor);
	}

	private void initComponents(final ParameterSet params,
			Map<String, IConfDlgDependency> dependencies,
			ConfDlgPageDescriptor pageDescriptor) {
		final ParamPanelBuilder builder = new ParamPanelBuilder(this,
				ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
		
		// version switch
		builder.addLabel(params.getCdd().getLabel(
				"icaversion.icaserverversionswitchhint"));
		
		// Order matters. addServerSettingsPanel fills bUseServerSettings and serverVersionLPGC,
		// and addServerLocationPanel reads them to register MasterBrowserPanel as a listener;
		// built the other way round, the list would never switch.
		addServerSettingsPanel(builder, params, dependencies);
		addServerLocationPanel(builder, params);
		addDomainPanel(builder, params);
		addNetworkProtokolPanel(builder, params, pageDescriptor);
	}

	private void addServerLocationPanel(final ParamPanelBuilder builder,
			final ParameterSet ps) {
		final JPanel panel = new JPanel();
		builder.addComponent(panel, ParamPanelBuilder.InputCompAlignment.FILL_BOTH);
		panel.setLayout(new BorderLayout());
		
		final ConfDlgData cdd = ps.getCdd();

		// If addParams throws, the error is shown and pds stays null. The four Instances below are
		// then still built, with a null pds.
		ParamDescSet pds = null;
        try {
            pds = ps.addParams( ParamSetDefinition.icaPnSettings );
        } catch (Exception ex) {
        	ConfDlgErrorHandler.showError( ex, this );
        }
		
		// Header texts for the extended list, in EXT_MASTERBROWSER_COL_PARAMS order: protocol
		// label for url_prefix, then server, config path and farm.
		List<String>columnNames = new Vector<String>();
		columnNames.add(getMessage("protocol.label"));
		// The server header is looked up under the "ica.xenappserversite" label key, with the
		// display name of instance 0's server parameter as second argument.
		columnNames.add(ps.getCdd().getLabel("ica.xenappserversite",ps.getParameter( "ica.pnlogin.browseraddress%.server", 0).getDisplayName()));
		columnNames.add(ps.getParameter( "ica.pnlogin.browseraddress%.config_xml_path", 0).getDisplayName());
		columnNames.add(ps.getParameter( "ica.pnlogin.browseraddress%.farm", 0).getDisplayName());
		
		//InstanceListPanel using plain MasterBrowserDlg
		DialogFactory         dlgFac = new PNMasterBrowserDlg.DialogFactory( ps, null, MASTERBROWSER_COL_PARAMS[0] );
		// All four lists share ps and pds, differing only in their parameter arrays and dialog
		// factory.
		Instances masterBrowserInsts = new Instances( MASTERBROWSER_PARAMS, MASTERBROWSER_COL_PARAMS, ps,
			pds, getPageDescriptor() );
		iLPMasterBrowser = new InstanceListPanel( cdd, dlgFac, getMessage( "server_location.label" ), masterBrowserInsts, false );
		
		//InstanceListPanel using extended MasterBrowserDialog
		DialogFactory extDlgFac = new ExtPNMasterBrowserDlg.DialogFactory( ps, getParentWindow(), EXT_MASTERBROWSER_COL_PARAMS[1] );
		Instances extMasterBrowserInsts = new Instances( EXT_MASTERBROWSER_PARAMS, EXT_MASTERBROWSER_COL_PARAMS, columnNames, ps,
			pds, getPageDescriptor() );
		iLPExtMasterBrowser = new InstanceListPanel( cdd, extDlgFac, getMessage( "server_location.label" ), extMasterBrowserInsts, false );
		
		//masterbrowser InstanceListPanel using dialog factory for StoreBrowser
		//column display names
		columnNames = new Vector<String>();
		// Store headers come from the display name of each column parameter, looked up with
		// instance -1.
		for (String s : BROWSER_STORE_COL_PARAMS) {
			columnNames.add(ps.getParameter( s, -1).getDisplayName());
		}
		DialogFactory browserStoreDlgFac = new PNBrowserStoreDlg.DialogFactory( ps, getParentWindow(), BROWSER_STORE_COL_PARAMS[1] );
		Instances browserStoreInsts = new Instances( BROWSER_STORE_PARAMS, BROWSER_STORE_COL_PARAMS, columnNames, ps,
			pds, getPageDescriptor() );
		iLPBrowserAddressStore =  new InstanceListPanel( cdd, browserStoreDlgFac, getMessage( "server_location.label" ), browserStoreInsts, false );

		//masterbrowser InstanceListPanel using dialog factory for legacy StoreBrowser
		//column display names
		columnNames = new Vector<String>();
		for (String s : BROWSER_STORE_LEGACY_COL_PARAMS) {
			columnNames.add(ps.getParameter( s, -1).getDisplayName());
		}
		DialogFactory browserStoreLegacyDlgFac = new PNBrowserStoreLegacyDlg.DialogFactory( ps, getParentWindow(), BROWSER_STORE_LEGACY_COL_PARAMS[1] );
		Instances browserStoreLegacyInsts = new Instances( BROWSER_STORE_LEGACY_PARAMS, BROWSER_STORE_LEGACY_COL_PARAMS, columnNames, ps,
			pds, getPageDescriptor() );
		iLPBrowserAddressStoreLegacy =  new InstanceListPanel( cdd, browserStoreLegacyDlgFac, getMessage( "server_location.label" ), browserStoreLegacyInsts, false );
		
		//Panel which combines/swithches the different InstanceListPanels
		final MasterBrowserPanel masterBrowserPanel = new MasterBrowserPanel(ps, 
																			 iLPMasterBrowser, 
																			 iLPExtMasterBrowser, 
																			 iLPBrowserAddressStore, 
																			 iLPBrowserAddressStoreLegacy);

		// Both sources are null on XP clients, and then MasterBrowserPanel keeps the list it chose
		// at construction.
		if (bUseServerSettings != null) {
			bUseServerSettings.addItemListener(masterBrowserPanel);
		}
		if (serverVersionLPGC != null) {
			serverVersionLPGC.getInputCompAsComboBox().addItemListener(masterBrowserPanel);
		}
		panel.add(masterBrowserPanel,BorderLayout.CENTER);
	}

	private void addDomainPanel(final ParamPanelBuilder builder, final ParameterSet ps) {
		final ConfDlgData cdd = ps.getCdd();

		ParamDescSet pds = null;
        try {
            pds = ps.addParams( ParamSetDefinition.icaPnSettings );
        } catch (Exception ex) {
            ConfDlgErrorHandler.showError( ex, this );
        }
		// A single-column list without header. DOMAIN_PARAMS serves as both the stored and the
		// shown parameter.
		final ParamMultiColumnList domainList = new ParamMultiColumnList(true);
		final Instances domainInsts = new Instances( DOMAIN_PARAMS, DOMAIN_PARAMS, ps, pds,
				getPageDescriptor() );

		domainList.setModel(domainInsts);
		domainList.setTableHeader(null);

		final DialogFactory dlgFac = new AddSingleParamInstDlg.DialogFactory( ps, getParentWindow(), DOMAIN_PARAMS[0] );

		iLPDomains = new InstanceListPanel( cdd, dlgFac, cdd.getLabel("pnlogin.domainlist", "Domains") , domainList);

		// iLPDomains is always created, but only added to the page when the domain parameter
		// exists. dispose relies on iLPDomains being non-null.
		if (ps.getParameter(DOMAIN_PARAMS[0],-1).isParamAvailable()) {
			// add domain panel
			builder.addComponentFilled(iLPDomains);
		}
	}

	/**
	 * Builds the version combo box and the use-server-settings toggle, then wires the reconnect,
	 * password-change, network-protocol and usewebbrowse listeners to them.
	 */
	private void addServerSettingsPanel(final ParamPanelBuilder builder, final ParameterSet ps,
			Map<String, IConfDlgDependency> dependencies) {
		final Parameter useServerSettingsParam = ps.getParameter("ica.pnlogin.useserversettings");

		final JPanel panel = builder.addPanel(false);

		ParamPanelBuilder ppb = new ParamPanelBuilder(panel,
				ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
		
		LabeledParamGuiComp useServerSettingsLPGC = null;
		
		// On XP clients neither control is added, so serverVersionParameter and both
		// LabeledParamGuiComps stay null and every branch below that tests them is skipped.
		if (! ps.getPropObj().isWinXP()) {//not for XP client
			serverVersionParameter = ps.getParameter("ica.pnlogin.serverversion");
			serverVersionLPGC = ppb.addParam(serverVersionParameter);
			useServerSettingsLPGC = ppb.addParam(useServerSettingsParam, false);

			// Only a range parameter can have single items disabled, so "7S" is restricted only in
			// that case.
			if (serverVersionParameter instanceof StringrangeParameter) {
				Parameter useClient13param = ps.getParameter("ica.useversion13");
				setAvailableServerVersions((StringrangeParameter)serverVersionParameter, useClient13param, ps);
			}
		}

		// Attaches a DisableServerSite keyed to item "6" to the version combo box, with the
		// use-server-settings component as its dependency. When serverVersionParameter is null the
		// instanceof test fails and nothing is attached.
		if (serverVersionParameter instanceof IConfDlgRangeIndex) {
			new DisableServerSite("6", (IConfDlgRangeIndex)serverVersionParameter, false
					, useServerSettingsLPGC
					)
			.attachToComboBox(serverVersionLPGC);
		}
		
		// Pages whose enablement depends on "ica.pnlogin.useserversettings". The reconnect
		// listener toggles them.
		final List<ConfDlgPageDescriptor> pagesReconnect = 
				ConfDlgDependencyUtil.getDependantPDs(getPageDescriptor(), dependencies,
						"ica.pnlogin.useserversettings");
		final EnableReconnectDependency reconnectListener = new EnableReconnectDependency(ps, pagesReconnect, true);

		// The toggle is hidden but stays the event source for the reconnect, MasterBrowserPanel
		// and usewebbrowse listeners. enableDependencies runs once here so the dependent pages
		// match the stored value before any event.
		if (useServerSettingsLPGC != null) {
			bUseServerSettings = useServerSettingsLPGC.getInputCompAsTogBut();
			useServerSettingsLPGC.setVisible(false);
			bUseServerSettings.addItemListener(reconnectListener);
			reconnectListener.enableDependencies(Boolean.valueOf(useServerSettingsParam.getValue()));
		}
		final List<ConfDlgPageDescriptor> dependentPagesPWChange = 
			ConfDlgDependencyUtil.getDependantPDs(getPageDescriptor(), dependencies, 
				"passwordchange");
		// Password-change pages are enabled only while the version is "6". For a current item of
		// "7S", the initial call is enableDependencies(false).
		if (serverVersionParameter instanceof StringrangeParameter) {
			final EnablePWChangeDependency listener = new EnablePWChangeDependency(ps,
					dependentPagesPWChange, 0, true);
			serverVersionLPGC.getInputCompAsComboBox().addActionListener(listener);
			listener.enableDependencies(SERVER_6.equals(((StringrangeItem) serverVersionParameter.getCurContent()).getValue()));

			// Version changes also reach the reconnect listener, so it reacts to both controls.
			serverVersionLPGC.getInputCompAsComboBox().addActionListener(reconnectListener);
		}
		
		final EnableNetworkProtocol networkProtocolEnabler = new EnableNetworkProtocol();
		if (useServerSettingsLPGC != null) {
			useServerSettingsLPGC.getInputCompAsTogBut().addItemListener(networkProtocolEnabler);
			useServerSettingsLPGC.setVisible(false);
		}
		if (serverVersionLPGC != null) {
			serverVersionLPGC.getInputCompAsComboBox().addActionListener(networkProtocolEnabler);
		}
		// Registered last, after the reconnect and MasterBrowserPanel listeners on the same
		// toggle.
		if (bUseServerSettings != null) {
			bUseServerSettings.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(final ItemEvent e) {
					adapt2UseServerSettings();
				}
			});
		}	
	}

	/**
	 * Selecting the toggle sets "ica.pnlogin.usewebbrowse" to "true" if that parameter exists.
	 * Deselecting leaves it unchanged.
	 */
	private void adapt2UseServerSettings() {
		if (bUseServerSettings != null) {
			final Parameter param = getParams().getParameter("ica.pnlogin.usewebbrowse");
			final boolean useServerSettings =  bUseServerSettings.isSelected();
			if (useServerSettings && param.isParamAvailable()) {
				param.setCurrentContent(Boolean.toString(useServerSettings));
			}
		}
	}
	
	/**
	 * releases the instance list panels
	 */
	@Override
	public void dispose() {
		// iLPDomains is non-null only after initComponents ran, so it marks whether the list
		// panels exist.
		super.dispose();
		if (iLPDomains != null) {
			iLPDomains.dispose();
			iLPDomains = null;
			
			iLPExtMasterBrowser.dispose();
			iLPExtMasterBrowser = null;
			
			iLPMasterBrowser.dispose();
			iLPMasterBrowser = null;
		}
		// Dropped so no listener code in this class reaches the toggle after dispose.
		bUseServerSettings = null;
	}

	/**
	 * Adds one parameter, resolved with the instance id of this page's descriptor.
	 */
	private void addNetworkProtokolPanel(ParamPanelBuilder builder, final ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) {
		final JPanel panel = builder.addPanel(false);
		final ParamPanelBuilder ppb = new ParamPanelBuilder(panel,
				ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
		
		ppb.addParam(ps.getParameter("sessions.pnlogin%.settings.domain_visibility",
				pageDescriptor.getInstanceID()));
		
	}
	
	/**
	 * Enables or disables "7S" from the client-version parameter, moving a current "7S" selection
	 * to "7L" when disabled. A boolean "true" enables "7S", and "false" disables it. For a range
	 * value, "default" is first replaced by "ica.defaultactiveversion", and a value beginning with
	 * "12" disables "7S". Other parameter types change nothing.
	 */
	public static void
	setAvailableServerVersions(StringrangeParameter serverVersion, Parameter param,
								ParameterSet params) {
		if (param instanceof BooleanParameter) {
			if (param.getCurValue().equalsIgnoreCase(Boolean.TRUE.toString())) {
				serverVersion.setItemEnabled(SERVER_7_STORE, true);
			} else {
				serverVersion.setItemEnabled(SERVER_7_STORE, false);
				if (serverVersion.getCurValue().equals(SERVER_7_STORE)) {
					serverVersion.setCurrentContent(SERVER_7_LEGACY);
				}
			}
		} else if (param instanceof StringrangeParameter) {
			String curValue = param.getCurValue();
			if (curValue.equals("default")) {
				curValue = params.getParameter("ica.defaultactiveversion").getCurValue();
			}
			if (!curValue.startsWith("12")) {
				serverVersion.setItemEnabled(SERVER_7_STORE, true);
			} else {
				serverVersion.setItemEnabled(SERVER_7_STORE, false);
				if (serverVersion.getCurValue().equals(SERVER_7_STORE)) {
					serverVersion.setCurrentContent(SERVER_7_LEGACY);
				}
			}
		}
	}

	/**
	 * Creates the page with the no-argument constructor and runs init with this factory's page
	 * descriptor and dependency map.
	 */
	public static class ConfDlgComponentFactory
	extends AbstractPNComponentFactory
	{
		@Override
		protected JComponent doCreatePage(final ParameterSet params, Object args[])
				throws Exception
		{
			final PNServerSettingsPanel p = new PNServerSettingsPanel();
			p.init(params, getPageDescriptor(), getDependencies());
			return p;
		}
	}
	
	/**
	 * Holds one InstanceListPanel at a time in a GridBagLayout and swaps it on version or toggle
	 * item events.
	 */
	class MasterBrowserPanel 
	extends JPanel
	implements ItemListener {
		
		/**
		 * True when the url_prefix parameter exists. Only then can the extended list be shown for
		 * version "6".
		 */
		private boolean supportsExtended = false; 
		private InstanceListPanel iLPMasterBrowser;
		private InstanceListPanel iLPExtMasterBrowser;
		private InstanceListPanel iLPBrowserStore;
		private InstanceListPanel iLPBrowserStoreLegacy;
		/**
		 * The list now shown, removed before the next one is added.
		 */
		private JComponent current = null;
		private final Parameter pUseServerSettings;
		
		MasterBrowserPanel(ParameterSet ps, 
						   InstanceListPanel iLPMasterBrowser,
						   InstanceListPanel iLPExtMasterBrowser,
						   InstanceListPanel iLPBrowserStore,
						   InstanceListPanel iLPBrowserStoreLegacy) {
			
			super(new GridBagLayout());
			
			boolean supportsBrowserStore = false;
			boolean supportsBrowserStoreLegacy = false;
			boolean extended = false;
			
			this.iLPMasterBrowser = iLPMasterBrowser;
			this.iLPExtMasterBrowser = iLPExtMasterBrowser;
			this.iLPBrowserStore = iLPBrowserStore;
			this.iLPBrowserStoreLegacy = iLPBrowserStoreLegacy;			
			
			final Parameter pUrlPrefix = ps.getParameter( "ica.pnlogin.browseraddress%.url_prefix", -1 );
			
			if (!pUrlPrefix.paramNotAvailable()) {
				supportsExtended = true;
			}

			pUseServerSettings = ps.getParameter("ica.pnlogin.useserversettings");
			
			final Parameter serverVersion = ps.getParameter("ica.pnlogin.serverversion");
			
			// Initial choice. "7S" selects the store list and "7L" the legacy list. For "6", the
			// stored use-server-settings value decides extended. Any other value leaves all flags
			// false, so the plain list is shown. Without a version parameter, only
			// use-server-settings decides.
			if (serverVersion.isParamAvailable()) {
				final String serverVersionValue = serverVersion.getCurValue();
				if (serverVersionValue.equals(SERVER_7_STORE)) {
					extended = false;
					supportsBrowserStore = true;
					supportsBrowserStoreLegacy = false;
				} else if (serverVersionValue.equals(SERVER_7_LEGACY)) {
					extended = false;
					supportsBrowserStore = false;
					supportsBrowserStoreLegacy = true;
				} else if (serverVersionValue.equals(SERVER_6)) {
					supportsBrowserStore = false;
					supportsBrowserStoreLegacy =false;
					if (pUseServerSettings.isParamAvailable()) {
						extended = ((Boolean) pUseServerSettings.getCurContent()).booleanValue();
					}
				}
			} else if (pUseServerSettings.isParamAvailable()) {
				extended = ((Boolean) pUseServerSettings.getCurContent()).booleanValue();
			}
			
			// Precedence: extended first, then store, then legacy, then plain. For example, "6"
			// with use-server-settings true and url_prefix available shows the extended list.
			if (extended && supportsExtended) {
				setComponent(iLPExtMasterBrowser);
			} else if (supportsBrowserStore) {
				setComponent(iLPBrowserStore);
			} else if (supportsBrowserStoreLegacy) {
				setComponent(iLPBrowserStoreLegacy);
			} else {
				setComponent(iLPMasterBrowser);
			}
		} 
		
		@Override
		public void itemStateChanged(ItemEvent e) {
			// The toggle button and the version combo box are the two registered sources. Events
			// from any other source are ignored.
			if (e.getItemSelectable() instanceof JToggleButton) {
				itemStateOfToggleButtonChanged(e);
			} else if (e.getItemSelectable() instanceof PComboBox) {
				itemStateOfComboBoxChanged(e);
			}
		}
		
		/**
		 * method to change the current instanceListpanel depending on
		 * serversettings/serverversions
		 * 
		 * @param e
		 */
		private void itemStateOfComboBoxChanged(ItemEvent e) {
			// Both the deselect and the select event read the currently selected item, so both
			// lead to the same list. Items that are not StringrangeItem, or match none of the
			// three values, keep the current list.
			PComboBox cbServerVersion = (PComboBox) e.getItemSelectable();
			Object obj = cbServerVersion.getSelectedItem();
			if (obj instanceof StringrangeItem) {
				StringrangeItem val = (StringrangeItem)obj;
				
				if (val.getValue().equals(SERVER_7_STORE)) {
					setComponent(iLPBrowserStore);
				}
				if (val.getValue().equals(SERVER_7_LEGACY)) {
					setComponent(iLPBrowserStoreLegacy);
				}

				if (val.getValue().equals(SERVER_6)) {
					boolean extended = false;
					// For "6", the flag is read from the stored parameter, not from the toggle
					// button.
					if (pUseServerSettings.isParamAvailable()) {
						extended = ((Boolean) pUseServerSettings.getCurContent()).booleanValue();
					}
					if (supportsExtended && extended ) {
						setComponent(iLPExtMasterBrowser);
					} else {
						setComponent(iLPMasterBrowser);
					}
				}
			}
			
		}

		/**
		 * method to change the current instanceListpanel depending on
		 * serversettings toggle button
		 * 
		 * @param e
		 */
		public void
		itemStateOfToggleButtonChanged(ItemEvent e) {
			// Uses the toggle's new selection state and the version parameter's current value.
			final JToggleButton bUseSettings = (JToggleButton) e.getItemSelectable();
			final boolean extended = bUseSettings.isSelected();
			final String serverVersionValue = serverVersionParameter.getCurValue();
			if (serverVersionValue.equals(SERVER_6)) {
				if (supportsExtended && extended) {
					setComponent(iLPExtMasterBrowser);
				} else {
					setComponent(iLPMasterBrowser);
		} 
			} else if (serverVersionValue.equals(SERVER_7_STORE)) {
				setComponent(iLPBrowserStore);
			} else if (serverVersionValue.equals(SERVER_7_LEGACY)) {
				setComponent(iLPBrowserStoreLegacy);
			} else if (!serverVersionParameter.isParamAvailable()) {
				if (extended) {
					setComponent(iLPExtMasterBrowser);
				} else {
					setComponent(iLPMasterBrowser);
				}
			}
		}
		
		/**
		 * replaces the currently shown component
		 * 
		 * @param comp
		 */
		void setComponent(JComponent comp) {
			// Removing the previous child keeps a single component in the panel. The constraints
			// make the new one fill all space, and revalidate relays it out.
			if (current != null) {
				remove(current);
			}
			current = comp;
			final GridBagConstraints gbc = new GridBagConstraints(1, 1, 1, 1, 1., 1., 
					GridBagConstraints.WEST, GridBagConstraints.BOTH,
					new Insets(0, 0, 0, 0), 0, 0);
			this.add(current, gbc);
			revalidate();
			current.repaint();
		}
		
	}

	/**
	 * Class to enable/disable components when some settings change
	 */
	@ConfDlgEnableDependencyItemListenerAnnotation
	private class EnableNetworkProtocol implements ItemListener, ActionListener {

		/**
		 * Registered as an item listener on the toggle and an action listener on the combo box.
		 * Both routes call enableComponents.
		 */
		@Override
		public void itemStateChanged(ItemEvent e) {
			enableComponents();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			enableComponents();
		}
		
		private void enableComponents() {
		}
	
	}
	
	/**
	 * Disable-on-selection handler for the server-site dependency that adds a check on
	 * "ica.useversion13".
	 */
	private class DisableServerSite
	extends ConfDlgDisableOnItemSel
	{
		public
		DisableServerSite(String item, IConfDlgRangeIndex rangeIndex,
			boolean enable, LabeledParamGuiComp... dependency)
		{
			super(item, rangeIndex, enable, dependency);
		}
		
		@Override
		protected boolean
		checkAdditionalConditions(boolean enableNow)
		{
			// When the base check would enable the dependency and "ica.useversion13" is available
			// and true, it forces "ica.pnlogin.useserversettings" to "true" and returns false, so
			// the dependency stays disabled.
			enableNow = super.checkAdditionalConditions(enableNow);
			final Parameter useV13 
				= getParams().getParameter("ica.useversion13");
			if (enableNow && useV13.isParamAvailable()
				&& Boolean.parseBoolean(useV13.getCurValue()))
			{
				getParams().getParameter(
					"ica.pnlogin.useserversettings").setCurrentContent("true");
				return false;
			}
			return enableNow;
		}
	}
}
