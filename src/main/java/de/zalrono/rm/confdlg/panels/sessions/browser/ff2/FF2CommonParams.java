/*
 * Builds a tabbed Swing editor for browser parameters held in a ParameterSet, either for the
 * global browser configuration (global true) or for one session instance (global false, prefix
 * "sessions.browser%." via createFireFoxSessionPanel). The constructor lays out empty panels in
 * $$$setupUI$$$, fills them with parameter controls through ParamPanelBuilder in initComponents
 * and links controls to the switches that govern them, then prunes and relabels tabs in adaptTabs.
 * Every setting is looked up as paramPrefix plus a relative key at index inst, so one code path
 * serves both modes. In global mode the governing controls are read as toggle buttons, per
 * instance as combo boxes. Hosts take either the whole tabbed root or single panels through
 * getProduct.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.ff2;

import de.zalrono.rm.confdlg.components.IProductFactory;
import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamMultiColumnList;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.common.WMCommandsPanel;
import de.zalrono.rm.confdlg.panels.sessions.browser.base.BrowserGlobalPanel;
import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.base.ManageInstancesDlg;
import de.zalrono.rm.confdlg.ui.instances.AddSingleParamInstDlg;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.ui.listener.ModifyInstanceAL;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.crypt.ConfDlgNXCryptLight;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds every panel and the parameter wiring of one editor; as IProductFactory it hands out single
 * tab panels by number, and as Disposable it drops its references to the parameter set and the
 * parent window.
 */
public class FF2CommonParams implements IProductFactory, Disposable {

	/**
	 * Used only for debug messages when a control's input component is not of the expected type.
	 */
	private final static Log log = LogFactory.getLog(FF2CommonParams.class);

	/**
	 * Shared border the constructor puts on seven grouped panels once they have been filled.
	 */
	private Border border1 = ConfDlgGUIConstants.border;

	/**
	 * Tab titles set in $$$setupUI$$$ also act as lookup keys in adaptTabs, so renaming a tab
	 * there changes which tabs get removed and which label key is read.
	 */
	private JTabbedPane jTbPRoot;
	/**
	 * Outer panel around jTbPRoot; createFireFoxSessionPanel and $$$getRootComponent$$$ return it.
	 */
	private JPanel jPRoot;
	private JPanel jPMainTab;
	private JPanel jPStart;
	private JPanel jPResolution;

	private JPanel jPTabsTab;
	private JPanel jPNewPageIn;
	private JPanel jPTabSettings;

	private JPanel jPContentTop;
	private JPanel jPContentTab;

	private JPanel jPPrint;
	private JPanel jPPrintTop;
	private JPanel jPProxyTop;
	private JPanel jPManuelProxy;
	private JPanel jPProxyServer;
	private JPanel jPProxyPort;

	/**
	 * Created here rather than in $$$setupUI$$$ and never added to jTbPRoot, so the privacy panel,
	 * like jPSecurity, is reachable only through getProduct (5 and 12).
	 */
	private JPanel jPPrivacy = new JPanel();
	private JPanel jPSecurity = new JPanel();
	private JPanel jPHistory;
	private JPanel jPAutomaticClearing;
	private JPanel jPUserDataItems;

	private JPanel jPAdvanced;
	private JPanel jPCommands;
	private JPanel jPBookmarks;
	private JPanel jPRestart;
	private JPanel jPPlugins;
	private JPanel jPAcrobatReader;
	private JPanel jPRestartTop;
	private JPanel jPBookmarkOptions;
	private JButton jBModifyCommands;
	private JPanel jPUseGlobalPrinterSettings;
	private JPanel jPSyncServer;
	private JPanel jPBackupServer;
	private JPanel jPEnableBookmarkSync;
	private JPanel jPEnableBackupServer;
	private JLabel jLCommandList;
	/**
	 * Gets its Instances model only in global mode; per instance it keeps the empty list from
	 * $$$setupUI$$$.
	 */
	private ParamMultiColumnList jTabCommandList;
	private JPanel jPProxy;
	private JPanel jPProxyUrl;
	private JPanel jPCommandsTop;
	private JPanel jPNoProxy;
	private JPanel jPRealPlayer;
	private JPanel jPJavascript;
	private JPanel jPLanguage;
	private JPanel jPProxyRBs;
	private JPanel jPAutomaticProxyRB;
	private JPanel jPSystemWideProxyEnabler;
	// referenz auf die globale ParameterSet
	private ParameterSet ps;

	/**
	 * Instance index passed with every getParameter call.
	 */
	private int inst;
	/**
	 * Prepended to every relative key, e.g. "sessions.browser%." + "app.showsplash" looks up
	 * "sessions.browser%.app.showsplash".
	 */
	private String paramPrefix;
	/**
	 * Chooses between the global branch and the per-instance branch at each point where the two
	 * modes differ.
	 */
	private boolean global;
	private Window parent;

	/**
	 * A single name serves as both the parameter list and the column list, so the popup exception
	 * list has one column.
	 */
	private final String[] popupExceptionParams = new String[] { "browserglobal.app.popup%.exception" };

	/**
	 * Both lists are created only in addExceptionButtons, which runs only in global mode;
	 * otherwise they stay null.
	 */
	private InstanceListPanel imageExceptionList;
	private InstanceListPanel popupExceptionList;

	/**
	 * Assigned inside initComponents, not in $$$setupUI$$$, so it exists only after that call.
	 */
	private JPanel jPMultiMonitor;

	/**
	 * Stores the mode and lookup data first because every later step reads ps, inst, paramPrefix,
	 * global and parent.
	 */
	public FF2CommonParams(ParameterSet ps, int inst, String paramPrefix, boolean global, Window parent,
			ConfDlgPageDescriptor pageDescriptor) {
		this.ps = ps;
		this.inst = inst;
		this.paramPrefix = paramPrefix;
		this.global = global;
		this.parent = parent;

		// Must run before initComponents, which fills the panels created here; without it every
		// panel field would still be null.
		$$$setupUI$$$();

		// Has to come before the border calls that follow, since jPMultiMonitor is only created
		// inside initComponents and the border loop would otherwise hit a null field.
		initComponents(pageDescriptor);
		// set border for all collapsable Panels
		jPResolution.setBorder(border1);
		jPTabSettings.setBorder(border1);
		jPJavascript.setBorder(border1);
		jPLanguage.setBorder(border1);
		jPRealPlayer.setBorder(border1);
		jPMultiMonitor.setBorder(border1);
		jPBookmarkOptions.setBorder(border1);
		// Runs last so it sees the English titles from $$$setupUI$$$ and can still match them.
		adaptTabs();
	}

	/**
	 * Walks the tabs, removes those the current mode does not show, and replaces each remaining
	 * English title with a label from the ConfDlgData; global mode drops "Restart", instance mode
	 * drops "Plugins" and "Commands".
	 */
	private void adaptTabs() {
		// getTabCount is read again on every pass, so the bound shrinks as tabs are removed.
		for (int i = 0; i < jTbPRoot.getTabCount(); i++) {
			String title = jTbPRoot.getTitleAt(i);
			if (global) {
				if (title.equals("Restart")) { //$NON-NLS-1$
					jTbPRoot.remove(i);
					// Removing tab i shifts the next tab into index i, so the index steps back;
					// e.g. per instance "Plugins" at 5 is removed, "Advanced" moves to 5 and is
					// checked on the next pass.
					i--;
					continue;
				}
			} else {
				if (title.equals("Plugins") //$NON-NLS-1$
						|| title.equals("Commands")) { //$NON-NLS-1$
					jTbPRoot.remove(i);
					i--;
					continue;
				}
			}
			// "Commands" has its own key; every other title maps to "firefoxgl.tab." plus the
			// lower-cased title, e.g. "Proxy" gives "firefoxgl.tab.proxy".
			String labelkey = (title.equals("Commands")) ? "browsersession.commandslabel" : "firefoxgl.tab." //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					+ title.toLowerCase();
			String label = this.ps.getCdd().getLabel(labelkey);
			// An empty label leaves the English title in place.
			if (label.length() > 0) {
				jTbPRoot.setTitleAt(i, label);
			}
		}
		// Selects the first remaining tab after removals, which is "Main" in both modes.
		jTbPRoot.setSelectedIndex(0);
	}

	/**
	 * Builds the per-instance editor with prefix "sessions.browser%." and global false, and
	 * returns only the root panel, so the factory object itself is not kept by the caller.
	 */
	public static JPanel createFireFoxSessionPanel(ParameterSet params, int inst, Dialog parentDlg,
			ConfDlgPageDescriptor pageDescriptor) {
		FF2CommonParams panel = new FF2CommonParams(params, inst, "sessions.browser%.", //$NON-NLS-1$
				false, parentDlg, pageDescriptor);
		return panel.jPRoot;
	}

	/**
	 * Fills every panel in tab order and links dependent controls; the parameter lookups need the
	 * ParameterSet's ConfDlgData and the panels from $$$setupUI$$$.
	 */
	private void initComponents(ConfDlgPageDescriptor pageDescriptor) {
		// Any exception stops the rest of the build and is shown via ConfDlgErrorHandler with the
		// parent window; panels filled before the failure stay as they are.
		try {
			ConfDlgData cdd = this.ps.getCdd();
			// Registers the global and command parameter definitions; the returned ParamDescSet is
			// later handed to the exception lists and the command Instances model.
			ParamDescSet pdsGlobal = this.ps.addParams(InstanceType.BROWSER_FF2_GLOBAL,
					InstanceType.BROWSER_COMMANDSPARAMS);
			ParamPanelBuilder ppb = new ParamPanelBuilder(this.jPStart);
			// Gives the start-page controls a preferred width of 250 before any parameter is
			// added.
			ppb.setPrefWidth(250);
			Parameter startingParam = this.ps
					.getParameter(this.paramPrefix + "app.browser_startup_page", this.inst); //$NON-NLS-1$
			LabeledParamGuiComp startCB = ppb.addParam(startingParam);
			LabeledParamGuiComp startingPage = ppb.addParam(this.ps.getParameter(
					this.paramPrefix + "app.conv_homepage", this.inst)); //$NON-NLS-1$
			// Only a string-range startup parameter gets the link that lets its item "1" govern
			// the home-page field; other parameter types leave the home page always editable.
			if (startingParam instanceof StringrangeParameter) {
				new ConfDlgDisableOnItemSel("1", (StringrangeParameter) startingParam, //$NON-NLS-1$
						false, new IConfDlgGUIComponentContainer[] { startingPage }).attachToComboBox(startCB);
			}

			// Static form: adds the three resolution, font and splash parameters to jPResolution
			// without keeping a builder.
			ParamPanelBuilder.addParams(
					this.jPResolution,
					this.ps.getParameter(this.paramPrefix + "app.screen_resolution", this.inst), //$NON-NLS-1$
					this.ps.getParameter(this.paramPrefix + "app.font_minimum_size", this.inst), //$NON-NLS-1$
					this.ps.getParameter(this.paramPrefix + "app.showsplash", this.inst)); //$NON-NLS-1$
			ParamPanelBuilder.addParams(this.jPNewPageIn, this.ps.getParameter(
					this.paramPrefix + "app.browser_link_open_newwindow", this.inst)); //$NON-NLS-1$
			// tabs
			ParamPanelBuilder.addParams(
					this.jPTabSettings,
					this.ps.getParameter(this.paramPrefix + "app.browser_tabs_warnonclose", this.inst), //$NON-NLS-1$
					this.ps.getParameter(this.paramPrefix + "app.browser_tabs_warnonopen", this.inst), //$NON-NLS-1$
					this.ps.getParameter(this.paramPrefix + "app.browser_tabs_autohide", this.inst), //$NON-NLS-1$
					this.ps.getParameter(this.paramPrefix + "app.browser_tabs_loadinbackground", this.inst)); //$NON-NLS-1$

			// content
			ppb = new ParamPanelBuilder(this.jPContentTop);
			// The first three content parameters take the first rows of jPContentTop, which the
			// exception buttons from addExceptionButtons sit beside in global mode.
			ppb.addParams(
					this.ps.getParameter(this.paramPrefix + "app.dom_disable_open_during_load", this.inst), //$NON-NLS-1$
					this.ps.getParameter(this.paramPrefix + "app.permissions_default_image", this.inst), //$NON-NLS-1$
					this.ps.getParameter(this.paramPrefix + "app.security_enable_java", this.inst)); //$NON-NLS-1$

			LabeledParamGuiComp folderlist = ppb.addParam(this.ps.getParameter(this.paramPrefix
					+ "app.browser_download_folderlist", this.inst));
			LabeledParamGuiComp downloadDir = ppb.addParam(this.ps.getParameter(this.paramPrefix
					+ "app.browser_download_dir", this.inst));
			// The item index handed to the listener differs by mode: 1 in global mode, 2 per
			// instance.
			ConfDlgDisableOnItemSel al2;
			if (this.global) {
				al2 = new ConfDlgDisableOnItemSel(1, false);
			} else {
				al2 = new ConfDlgDisableOnItemSel(2, false);
			}
			al2.addComponent(downloadDir);
			// disable download_dir if appropriate option is chosen
			JComponent cb2 = folderlist.getComp().getInputComp();
			// The listener is attached only if the folder-list input is a JComboBox; with any
			// other input type the download directory stays editable.
			if (cb2 instanceof JComboBox) {
				((JComboBox) cb2).addActionListener(al2);
			}

			ppb = new ParamPanelBuilder(this.jPJavascript);
			LabeledParamGuiComp javaScript = ppb.addParam(this.ps.getParameter(this.paramPrefix
					+ "app.javascript_enabled", this.inst)); //$NON-NLS-1$
			// Indents the five JavaScript detail parameters added next under the main JavaScript
			// switch.
			ppb.setInsets(-1, 15, -1, -1);
			List<LabeledParamGuiComp> javaScriptParams = ppb.addParams(
					this.ps.getParameter(this.paramPrefix + "app.dom_disable_window_flip", inst), //$NON-NLS-1$
					this.ps.getParameter(this.paramPrefix + "app.dom_disable_window_move_resize", inst), //$NON-NLS-1$
					this.ps.getParameter(this.paramPrefix + "app.dom_disable_window_open_feature_status", inst), //$NON-NLS-1$
					this.ps.getParameter(this.paramPrefix + "app.dom_disable_window_status_change", inst), //$NON-NLS-1$
					this.ps.getParameter(this.paramPrefix + "app.dom_event_contextmenu_enabled", inst)); //$NON-NLS-1$
			// Global mode reads the JavaScript switch as a toggle button and attaches the five
			// detail parameters to it in one listener.
			if (this.global) {
				ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true);
				il.addComponent(javaScriptParams.toArray(new IConfDlgGUIComponentContainer[javaScriptParams.size()])); //$NON-NLS-1$
				il.attachToTogBut(javaScript.getComp().getInputCompAsTogBut());
				// The exception buttons and their lists exist only in global mode, so the images
				// and popup dialogs can only be opened there.
				addExceptionButtons(cdd, pdsGlobal, pageDescriptor);
			} else {
				try {
					// Per instance the switch is expected to be a JComboBox; if the cast fails,
					// the catch below logs it and the detail parameters are left without a
					// governing listener.
					JComboBox cb = (JComboBox) javaScript.getComp().getInputComp();
					ConfDlgDisableOnItemSel al = createDisAl(javaScriptParams);
					cb.addActionListener(al);
					// Applies the current selection once at build time, so the detail controls
					// match the loaded value before the user touches the combo box.
					al.enableComps(cb.getSelectedIndex());
				} catch (ClassCastException e) {
					// Das sollte nicht passieren. Es handelt sich um einen nicht
					// gewoehnlichen Fall, der aber keine Konsequenzen auf die
					// Funktion des Programms hat, daher wird hier nur eine
					// Logfilemeldung ausgegeben
					log.debug("Unexpected parameter type"); //$NON-NLS-1$
				}
			}

			// The accept-languages parameter is added only if isParamAvailable reports it, leaving
			// jPLanguage empty otherwise.
			ppb = new ParamPanelBuilder(this.jPLanguage, true);
			Parameter languageParam = this.ps.getParameter(this.paramPrefix + "app.accept_languages", this.inst);
			if (languageParam.isParamAvailable()) {
				ppb.addParam(languageParam);
			}
			// print
			ppb = new ParamPanelBuilder(this.jPPrintTop, true);
			// The returned list keeps the argument order: index 0 is the print-dialog parameter,
			// index 1 the printer selection.
			List<LabeledParamGuiComp> comps = ppb.addParams(
					this.ps.getParameter(this.paramPrefix + "app.conv_use_printdialog", this.inst), //$NON-NLS-1$
					this.ps.getParameter(this.paramPrefix + "app.printer_selection", this.inst)); //$NON-NLS-1$
			ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(false);
			// addToIl adds both the label and the control, so the printer-selection label follows
			// the same state as its input.
			addToIl(il, comps.get(1));
			il.attachToTogBut(comps.get(0).getComp().getInputCompAsTogBut());

			// paper size comes after printer_selection
			LabeledParamGuiComp lpgcUseSysDefaults = ppb.addParam(this.ps.getParameter(this.paramPrefix
					+ "app.paper_size_use_sys_default", inst));
			LabeledParamGuiComp lpgcPapersize = ppb.addParam(this.ps.getParameter(this.paramPrefix
					+ "app.conv_print_papersize", this.inst)); //$NON-NLS-1$

			// Links the paper-size control to the "use system default" parameter added just before
			// it.
			ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(false, lpgcPapersize.getComp());
			listener.attachToTogBut(lpgcUseSysDefaults);

			// Per instance an extra "use global printer settings" switch governs the print dialog,
			// printer selection and paper size; its key is the literal instance prefix, not
			// paramPrefix.
			if (!this.global) {
				ppb = new ParamPanelBuilder(this.jPUseGlobalPrinterSettings);
				LabeledParamGuiComp useGlPr = ppb.addParam(this.ps
						.getParameter("sessions.browser%.app.use_printdialog_global", this.inst)); //$NON-NLS-1$
				il = new ConfDlgEnableOnSelectIL(false);
				addToIl(il, comps.get(0), comps.get(1), lpgcPapersize);
				il.attachToTogBut(useGlPr.getComp().getInputCompAsTogBut());
			}

			// proxy
			initProxyTypeRBs();

			// initProxyTypeRBs has already registered jPManuelProxy and jPProxyUrl as cards;
			// filling them here afterwards works because the cards are the same panel objects.
			ppb = new ParamPanelBuilder(this.jPProxyServer, true);
			// The first row uses a different top inset than the rows after it; the port panel
			// below repeats the same pattern so the server and port rows line up side by side.
			ppb.setInsets(-1, -1, 0, -1);
			ppb.addParam(this.ps.getParameter(this.paramPrefix + "app.conv_proxy_ftp", this.inst)); //$NON-NLS-1$
			ppb.setInsets(1, -1, 0, -1);
			ppb.addParams(this.ps.getParameter(this.paramPrefix + "app.conv_proxy_gopher", //$NON-NLS-1$
					this.inst), this.ps
					.getParameter(this.paramPrefix + "app.conv_proxy_http", this.inst), //$NON-NLS-1$
					this.ps.getParameter(this.paramPrefix + "app.conv_proxy_ssl", this.inst), //$NON-NLS-1$
					this.ps.getParameter(this.paramPrefix + "app.conv_proxy_socks", this.inst), //$NON-NLS-1$
					this.ps.getParameter(this.paramPrefix + "app.conv_proxy_socks_version", this.inst)); //$NON-NLS-1$
			// Ports fill the column to the right of the servers in jPManuelProxy; there are five
			// port rows against six server rows, the SOCKS version row having no port.
			ppb = new ParamPanelBuilder(this.jPProxyPort, true);
			ppb.setInsets(-1, -1, 0, -1);
			ppb.addParam(this.ps.getParameter(this.paramPrefix + "app.conv_proxy_ftp_port", this.inst)); //$NON-NLS-1$
			ppb.setInsets(1, -1, 0, -1);
			ppb.addParams(
					this.ps.getParameter(this.paramPrefix + "app.conv_proxy_gopher_port", this.inst), //$NON-NLS-1$
					this.ps.getParameter(this.paramPrefix + "app.conv_proxy_http_port", this.inst), //$NON-NLS-1$
					this.ps.getParameter(this.paramPrefix + "app.conv_proxy_ssl_port", this.inst), //$NON-NLS-1$
					this.ps.getParameter(this.paramPrefix + "app.conv_proxy_socks_port", this.inst)); //$NON-NLS-1$
			// no proxy
			ppb = new ParamPanelBuilder(this.jPNoProxy, true);
			// Exceptions and preset credentials sit in jPNoProxy, below both the server and port
			// columns of the manual proxy card.
			ppb.setInsets(1, -1, 0, -1);
			ppb.addParam(this.ps.getParameter(this.paramPrefix + "app.conv_no_proxies_on", this.inst)); //$NON-NLS-1$
			ppb.addParam(this.ps.getParameter(this.paramPrefix
					+ "app.conv_proxy_preset_cred.realm", this.inst)); //$NON-NLS-1$

			// The pass-through parameter governs the username and password fields through
			// listener1 below.
			LabeledParamGuiComp passThroughLPGC = ppb.addParam(this.ps.getParameter(this.paramPrefix
					+ "app.conv_proxy_preset_cred.passthrough", this.inst));

			LabeledParamGuiComp userLPGC = ppb.addParam(this.ps.getParameter(this.paramPrefix
					+ "app.conv_proxy_preset_cred.username", this.inst));
			LabeledParamGuiComp passwordLPGC = ppb.addParam(this.ps.getParameter(this.paramPrefix
					+ "app.conv_proxy_preset_cred.crypt_password", this.inst));

			ConfDlgEnableOnSelectIL listener1 = new ConfDlgEnableOnSelectIL(false, userLPGC, passwordLPGC);
			listener1.attachToTogBut(passThroughLPGC);

			// Starts a new sub-panel; the autologin parameter is added here and again in
			// jPProxyUrl and on two cards in initProxyTypeRBs, so the option is visible whichever
			// proxy card is shown.
			ppb.addPanel(true);
			ppb.addParam(this.ps.getParameter(this.paramPrefix + "app.conv_proxy_autologin", this.inst)); //$NON-NLS-1$
			// proxy autoconfig url
			ppb = new ParamPanelBuilder(this.jPProxyUrl, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
			// FILL_SPACE lets the auto-config URL input stretch across the card.
			ppb.addParam(this.ps.getParameter(this.paramPrefix + "app.conv_proxy_autoconfig_url", this.inst)); //$NON-NLS-1$
			ppb.addParam(this.ps.getParameter(this.paramPrefix + "app.conv_proxy_autologin", this.inst)); //$NON-NLS-1$

			// privacy
			ParamPanelBuilder ppbPrivacy = new ParamPanelBuilder(this.jPPrivacy,
					new ParamPanelBuilder.BuilderConfig[] { ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT });

			// UserData (history)
			this.jPHistory = ppbPrivacy.addPanel(false);
			// Each privacy group is its own sub-panel of jPPrivacy with HIDE_EMPTY_PANEL, so a
			// group whose parameters the builder does not show can drop out of the layout.
			ParamPanelBuilder ppbHistory = new ParamPanelBuilder(this.jPHistory,
					ParamPanelBuilder.InputCompAlignment.FILL_BOTH, true,
					ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
			ppbHistory.addParams(
					this.ps.getParameter(this.paramPrefix + "app.conv_save_browsehistory", this.inst), this.ps.getParameter(this.paramPrefix + "app.conv_save_forms", this.inst), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					this.ps.getParameter(this.paramPrefix + "app.conv_save_passwords", this.inst)); // $NON-NLS-3$

			// Automatic cleaning
			this.jPAutomaticClearing = ppbPrivacy.addPanel();
			ParamPanelBuilder ppbAutomaticCleaning = new ParamPanelBuilder(this.jPAutomaticClearing,
					ParamPanelBuilder.InputCompAlignment.FILL_BOTH, true,
					ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
			ppbAutomaticCleaning.addParams(
					this.ps.getParameter(this.paramPrefix + "app.clear_data.conv_enabled", this.inst),
					this.ps.getParameter(this.paramPrefix + "app.clear_data.conv_askuser", this.inst)); //$NON-NLS-1$

			// User data items
			this.jPUserDataItems = ppbPrivacy.addPanel();
			ParamPanelBuilder ppbUserDataItems = new ParamPanelBuilder(this.jPUserDataItems,
					ParamPanelBuilder.InputCompAlignment.FILL_BOTH, true,
					ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
			// The second argument is the text used when the ConfDlgData has no label for the key.
			ppbUserDataItems.addLabel(cdd.getLabel("browsersession.privacyitem_label", //$NON-NLS-1$
					"Select the items to be cleared:")); //$NON-NLS-1$
			// From here the clear-data checkboxes are laid out two per row.
			ppbUserDataItems.setElementColumnCount(2);
			ppbUserDataItems.addParam(this.ps.getParameter(this.paramPrefix + //$NON-NLS-1$
					"app.clear_data.conv_clear_browsehistory", this.inst)); //$NON-NLS-1$
			ppbUserDataItems.addParam(this.ps.getParameter(this.paramPrefix + //$NON-NLS-1$
					"app.clear_data.conv_clear_cookies", this.inst)); //$NON-NLS-1$
			ppbUserDataItems.addParam(this.ps.getParameter(this.paramPrefix + //$NON-NLS-1$
					"app.clear_data.conv_clear_formdata", this.inst)); //$NON-NLS-1$
			ppbUserDataItems.addParam(this.ps.getParameter(this.paramPrefix + //$NON-NLS-1$
					"app.clear_data.conv_clear_cache", this.inst)); //$NON-NLS-1$
			ppbUserDataItems.addParam(this.ps.getParameter(this.paramPrefix + //$NON-NLS-1$
					"app.clear_data.conv_clear_passwords", this.inst)); //$NON-NLS-1$
			ppbUserDataItems.addParam(this.ps.getParameter(this.paramPrefix + //$NON-NLS-1$
					"app.clear_data.conv_clear_authsessions", this.inst)); //$NON-NLS-1$
			Parameter p = this.ps.getParameter(this.paramPrefix + //$NON-NLS-1$
					"app.clear_data.conv_clear_downloadhistory", this.inst); //$NON-NLS-1$
			// The download-history item exists only if isParamAvailable reports it; the empty
			// label is added just before it as a spacer.
			if (p.isParamAvailable()) {
				// empty label just to shift last checkbox below the line
				ppbUserDataItems.addLabel(""); //$NON-NLS-1$
				ppbUserDataItems.addParam(p);
			}

			// privacy mode
			JPanel jPPrivateBrowsing = ppbPrivacy.addPanel();
			ParamPanelBuilder ppbPrivateBrowsing = new ParamPanelBuilder(jPPrivateBrowsing,
					ParamPanelBuilder.InputCompAlignment.FILL_BOTH, true,
					ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
			// The parameter is kept in a variable because its type decides which link is used
			// below.
			Parameter privateBrowsingParam = this.ps.getParameter(this.paramPrefix + "app.privatebrowsing", this.inst); //$NON-NLS-1$
			LabeledParamGuiComp allowPrivateBrowsing = ppbPrivateBrowsing.addParam(privateBrowsingParam);
			LabeledParamGuiComp autostartPrivateBrowsing = ppbPrivateBrowsing.addParam(this.ps.getParameter(this.paramPrefix
					+ "app.autostart_privatebrowsing", this.inst)); //$NON-NLS-1$
			// The instance prefix from createFireFoxSessionPanel contains "%", so that path skips
			// the toggle link and falls to the string-range branch.
			if (!this.paramPrefix.contains("%")) { //$NON-NLS-1$

				new ConfDlgEnableOnSelectIL(true, autostartPrivateBrowsing).attachToTogBut(allowPrivateBrowsing);
			} else if (privateBrowsingParam instanceof StringrangeParameter) {
				// in case of instance configuration
				// select private browsing automatically in case of item "2"
				// "private mode"
				// and disable the instance configuration so that private
				// browsing is being always enabled
				new ConfDlgDisableOnItemSel("2", (StringrangeParameter) privateBrowsingParam, true, new IConfDlgGUIComponentContainer[] { autostartPrivateBrowsing }).attachToComboBox(allowPrivateBrowsing);

			}

			/*
			 * tracking / do not track feature
			 */
			JPanel jPTrackingPanel = ppbPrivacy.addPanel();
			// Tracking options get their own privacy sub-panel with the same builder settings as
			// the groups above.
			ParamPanelBuilder ppbTracking = new ParamPanelBuilder(jPTrackingPanel, ParamPanelBuilder.InputCompAlignment.FILL_BOTH, true, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
			ppbTracking.addParam(this.ps.getParameter(this.paramPrefix + "app.privacy_donottrack", inst));
			ppbTracking.addParam(this.ps.getParameter(this.paramPrefix + "app.privacy_trackingprotection", inst));

			/*
			 * feature "Address Bar"
			 */
			JPanel jPURLBar = ppbPrivacy.addPanel();
			ParamPanelBuilder ppbUrlBar = new ParamPanelBuilder(jPURLBar, ParamPanelBuilder.InputCompAlignment.FILL_BOTH, true, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);

			// The history-suggestion parameter governs the "only typed" parameter added after it.
			Parameter suggestHistoryParam = this.ps.getParameter(this.paramPrefix + "app.browser_urlbar_suggest_history", inst);
			LabeledParamGuiComp suggestHistoryLPGC = ppbUrlBar.addParam(suggestHistoryParam);
			if (this.global) {
				// in the global case, we have to indent the next parameter
				ppbUrlBar.indent();
			}
			// Added after indent in global mode, so only this parameter is shifted.
			LabeledParamGuiComp suggestHistoryOnleyTypedLPGC = ppbUrlBar.addParam(this.ps.getParameter(this.paramPrefix + "app.browser_urlbar_suggest_history_onlytyped", inst));

			// only a toggle button gets the enable listener
			if (suggestHistoryLPGC.getComp().getInputComp() instanceof JToggleButton) {
				ConfDlgEnableOnSelectIL enableOnSelectIL = new ConfDlgEnableOnSelectIL(true, suggestHistoryOnleyTypedLPGC);
				enableOnSelectIL.attachToTogBut(suggestHistoryLPGC);
			}

			// further params are not indented
			ppbUrlBar.restoreDefaultInsets();

			// Added after the insets were restored, so the bookmark and open-page suggestions are
			// not indented.
			ppbUrlBar.addParam(this.ps.getParameter(this.paramPrefix + "app.browser_urlbar_suggest_bookmark", inst));
			ppbUrlBar.addParam(this.ps.getParameter(this.paramPrefix + "app.browser_urlbar_suggest_openpage", inst));

			// security
			ParamPanelBuilder ppbSecurity = new ParamPanelBuilder(this.jPSecurity, new ParamPanelBuilder.BuilderConfig[] { ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT });
			// Both safe-browsing parameters go on jPSecurity, which like jPPrivacy is reached only
			// through getProduct.
			ppbSecurity.addParams(
					this.ps.getParameter(this.paramPrefix + "app.browser_safebrowsing_enabled", this.inst), this.ps.getParameter(this.paramPrefix + "app.browser_safebrowsing_malware_enabled", this.inst)); //$NON-NLS-1$ //$NON-NLS-2$

			// plugins
			if (this.global) {
				// Plugin panels are filled only in global mode, and their keys are absolute names
				// without paramPrefix; per instance the Plugins tab is removed by adaptTabs.
				ppb = new ParamPanelBuilder(this.jPAcrobatReader);
				ppb.addLabel(cdd.getLabel("browsersession.acroreadplugintext", "Acrobat Reader Plugin")); //$NON-NLS-1$ //$NON-NLS-2$
				ppb.addParams(this.ps.getParameter("browser_plugin.acroread.hide_printdialog", this.inst), this.ps //$NON-NLS-1$
						.getParameter("browser_plugin.acroread.hide_fileselection", this.inst)); //$NON-NLS-1$
				ppb = new ParamPanelBuilder(this.jPRealPlayer);
				ppb.addLabel(cdd.getLabel("browsersession.realplayplugintext", "Real Player Plugin")); //$NON-NLS-1$ //$NON-NLS-2$
				ppb.addParam(this.ps.getParameter("browser_plugin.realplay.hide_prefsdialog", //$NON-NLS-1$
						this.inst));
			}

			// Advanced
			ParamPanelBuilder ppbAdvanced = new ParamPanelBuilder(this.jPAdvanced,
					new ParamPanelBuilder.BuilderConfig[] { ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT });
			// The five general parameters form the first block of jPAdvanced; each addPanel call
			// below starts a new block.
			ppbAdvanced.addParams(
					this.ps.getParameter(this.paramPrefix + "app.oldsearchbar", this.inst), //$NON-NLS-1$
					this.ps.getParameter(this.paramPrefix + "app.accessibility_browsewithcaret", this.inst), //$NON-NLS-1$
					this.ps.getParameter(this.paramPrefix + "app.accessibility_typeaheadfind", this.inst), //$NON-NLS-1$
					this.ps.getParameter(this.paramPrefix + "app.accessibility_blockautorefresh", this.inst), //$NON-NLS-1$
					this.ps.getParameter(this.paramPrefix + "app.layout_spellcheck", this.inst)); //$NON-NLS-1$
			ppbAdvanced.addPanel();
			ppbAdvanced.addParams(
					this.ps.getParameter(this.paramPrefix + "app.general_autoscroll", //$NON-NLS-1$
							this.inst),
					this.ps.getParameter(this.paramPrefix + "app.general_smoothscroll", //$NON-NLS-1$
							this.inst));
			Parameter disableGstreamParam = this.ps.getParameter(this.paramPrefix + "app.disablegstreamer", //$NON-NLS-1$
					this.inst);
			// The block for the stream-disabling parameter is added only if that parameter is
			// available; the OpenGL parameter after it lands in whichever block was opened last.
			if (disableGstreamParam.isParamAvailable()) {
				ppbAdvanced.addPanel();
				ppbAdvanced.addParam(disableGstreamParam);
			}
			ppbAdvanced.addParam(this.ps.getParameter(this.paramPrefix + "app.disableopengl", //$NON-NLS-1$
					this.inst));

			// Created here so it can be built and placed inside jPAdvanced with a bold title
			// label; its key is the literal instance prefix in both modes.
			this.jPMultiMonitor = new JPanel();
			ParamPanelBuilder multiMon = new ParamPanelBuilder(this.jPMultiMonitor,
					ParamPanelBuilder.InputCompAlignment.FILL_BOTH, true,
					ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
			JLabel multiMonTitle = new JLabel(cdd.getLabel("display.dualmonitortitle"));
			multiMonTitle.setFont(multiMonTitle.getFont().deriveFont(Font.BOLD));

			multiMon.addComponent(multiMonTitle);
			multiMon.addParam(this.ps.getParameter("sessions.browser%.app.usemonitorfullscreen", this.inst));
			ppbAdvanced.addComponentFilled(this.jPMultiMonitor);

			if (this.global) {
				// The custom-config list is added only in global mode, below the multi-monitor
				// panel; an exception from it ends initComponents through the outer catch.
				addCustomConfigInstancePanel(pageDescriptor, ppbAdvanced);
			}
			// Restart
			ppb = new ParamPanelBuilder(this.jPRestartTop);
			// autostart and restart head the restart block; the parameters after them are indented
			// by 15 and the timeout by 25, one step deeper under its enabling switch.
			LabeledParamGuiComp autostart = ppb.addParam(this.ps.getParameter(this.paramPrefix + "autostart", this.inst)); //$NON-NLS-1$
			LabeledParamGuiComp restart = ppb.addParam(this.ps.getParameter(this.paramPrefix + "restart", this.inst)); //$NON-NLS-1$
			ppb.setInsets(-1, 15, -1, -1);
			LabeledParamGuiComp cleanup = ppb.addParam(this.ps.getParameter(this.paramPrefix + "app.cleanup", this.inst)); //$NON-NLS-1$
			LabeledParamGuiComp timeoutenabled = ppb.addParam(this.ps.getParameter(this.paramPrefix
					+ "app.restart_timeout_enabled", this.inst)); //$NON-NLS-1$
			ppb.setInsets(-1, 25, -1, -1);
			LabeledParamGuiComp timeout = ppb.addParam(this.ps.getParameter(this.paramPrefix + "app.restart_timeout", //$NON-NLS-1$
					this.inst));
			// The restart switch governs cleanup, the timeout switch and the timeout; a second
			// listener then lets the timeout switch govern the timeout on its own.
			il = new ConfDlgEnableOnSelectIL(true);
			addToIl(il, cleanup, timeoutenabled, timeout);
			il.attachToTogBut(restart.getInputCompAsTogBut());
			il = new ConfDlgEnableOnSelectIL(true);
			addToIl(il, timeout);
			il.attachToTogBut(timeoutenabled.getComp().getInputCompAsTogBut());
			// Per instance autostart also governs restart, the timeout switch and the timeout,
			// each through its own listener, so the timeout ends up with three governing
			// listeners.
			if (!this.global) {
				il = new ConfDlgEnableOnSelectIL(true);
				addToIl(il, restart);
				il.attachToTogBut(autostart.getComp().getInputCompAsTogBut());
				il = new ConfDlgEnableOnSelectIL(true);
				addToIl(il, timeoutenabled);
				il.attachToTogBut(autostart.getComp().getInputCompAsTogBut());
				il = new ConfDlgEnableOnSelectIL(true);
				addToIl(il, timeout);
				il.attachToTogBut(autostart.getComp().getInputCompAsTogBut());
			}


			// The two enable switches sit in row 0 of the bookmarks tab; the sync side uses a
			// larger left inset and the backup side a larger right inset, matching the server
			// panels below.
			ppb = new ParamPanelBuilder(this.jPEnableBookmarkSync);
			ppb.setInsets(0, 7, 0, 5);
			LabeledParamGuiComp enableBookmarkSync = ppb
					.addParam(this.ps.getParameter(this.paramPrefix + "app.extensions.bookmarksync.enablesync", this.inst)); //$NON-NLS-1$
			ppb = new ParamPanelBuilder(this.jPEnableBackupServer);
			ppb.setInsets(0, 5, 0, 7);
			LabeledParamGuiComp enableBackupServer = ppb
					.addParam(this.ps.getParameter(this.paramPrefix + "app.extensions.bookmarksync.enablebackup", this.inst)); //$NON-NLS-1$

			// The sync server panel starts with a label whose English default is used when the key
			// has no label.
			ppb = new ParamPanelBuilder(this.jPSyncServer);
			ppb.setInsets(0, 7, 0, 5);
			ppb.addLabel(cdd.getLabel("firefoxgl.extensions.bookmarksync.syncserver", //$NON-NLS-1$
					"Synchronisation server")); //$NON-NLS-1$
			ppb.addParam(this.ps.getParameter(this.paramPrefix + "app.extensions.bookmarksync.protocol", this.inst)); //$NON-NLS-1$
			ppb.setInsets(0, 7, 0, 5);

			// define param with encrypter
			Parameter bmpasswdParam = this.ps.getParameter(this.paramPrefix + "app.extensions.bookmarksync.password",
					this.inst);
			// The encrypter is set on the Parameter object itself before it is handed to the
			// builder, so it is already in place when the password control is created.
			bmpasswdParam.setEncrypter(ConfDlgNXCryptLight.getInstance());

			// add params
			ppb.addParams(
					this.ps.getParameter(this.paramPrefix + "app.extensions.bookmarksync.host", this.inst),
					this.ps.getParameter(this.paramPrefix + "app.extensions.bookmarksync.username", this.inst),
					bmpasswdParam,
					this.ps.getParameter(this.paramPrefix + "app.extensions.bookmarksync.path", this.inst)); //$NON-NLS-1$

			// Same layout as the sync server panel, with mirrored insets for the right-hand
			// column.
			ppb = new ParamPanelBuilder(this.jPBackupServer);
			ppb.setInsets(0, 5, 0, 7);
			ppb.addLabel(cdd.getLabel("firefoxgl.extensions.bookmarksync.backupsyncserver", //$NON-NLS-1$
					"Backup synchronisation server")); //$NON-NLS-1$
			ppb.addParam(this.ps.getParameter(this.paramPrefix + "app.extensions.bookmarksync.backupprotocol", this.inst)); //$NON-NLS-1$
			ppb.setInsets(0, 5, 0, 7);
			Parameter backuppw = this.ps.getParameter(this.paramPrefix + "app.extensions.bookmarksync.backuppassword", this.inst); //$NON-NLS-1$
			// The backup password gets the same encrypter as the sync password before it is added.
			backuppw.setEncrypter(ConfDlgNXCryptLight.getInstance());
			ppb.addParams(
					this.ps.getParameter(this.paramPrefix + "app.extensions.bookmarksync.backuphost", this.inst), //$NON-NLS-1$
					this.ps.getParameter(this.paramPrefix + "app.extensions.bookmarksync.backupusername", this.inst), backuppw, //$NON-NLS-1$
					this.ps.getParameter(this.paramPrefix + "app.extensions.bookmarksync.backuppath", this.inst)); //$NON-NLS-1$
			// The options panel spans both columns below the two server panels.
			ppb = new ParamPanelBuilder(this.jPBookmarkOptions);
			ppb.addLabel(cdd.getLabel("firefoxgl.extensions.bookmarksync.options", "Options"));
			ppb.setInsets(0, -1, -1, -1);
			ppb.addParams(
					this.ps.getParameter(this.paramPrefix + "app.extensions.bookmarksync.autoupload", this.inst), //$NON-NLS-1$
					this.ps.getParameter(this.paramPrefix + "app.extensions.bookmarksync.autodownload", this.inst), //$NON-NLS-1$
					this.ps.getParameter(this.paramPrefix + "app.extensions.bookmarksync.merge", this.inst), //$NON-NLS-1$
					this.ps.getParameter(this.paramPrefix + "app.extensions.bookmarksync.autosort", this.inst)); //$NON-NLS-1$
			// Global mode: the bookmark-sync toggle governs the backup switch (label and control)
			// and all three panels below it.
			if (this.global) {
				il = new ConfDlgEnableOnSelectIL(true);
				addToIl(il, enableBackupServer);
				il.addComponent(this.jPSyncServer).addComponent(this.jPBackupServer).addComponent(this.jPBookmarkOptions);
				// disable all component in case 'Enable Bookmarks Synchronization' is not enabled
				il.attachToTogBut(enableBookmarkSync.getInputCompAsTogBut());

			} else {
				// Per instance the sync switch is expected to be a combo box; its listener governs
				// the two server panels, the options panel and the backup switch, and the current
				// index is applied once so the tab matches the loaded value.
				try {
					JComboBox cb = (JComboBox) enableBookmarkSync.getComp().getInputComp();
					ConfDlgDisableOnItemSel al = new ConfDlgDisableOnItemSel(this.jPSyncServer, this.jPBackupServer, 1,
							false);
					al.addComp(this.jPBookmarkOptions);
					addToAl(al, enableBackupServer);
					cb.addActionListener(al);
					al.enableComps(cb.getSelectedIndex());
				} catch (ClassCastException e) {
					// Das sollte nicht passieren. Es handelt sich um einen nicht
					// gewoehnlichen Fall, der aber keine Konsequenzen auf die
					// Funktion des Programms hat, daher wird hier nur eine
					// Logfilemeldung ausgegeben
					log.debug("Unexpected parameter type"); //$NON-NLS-1$
				}
			}

			// Runs in both modes, so the backup server panel has a second governing control
			// besides the sync switch above.
			il = new ConfDlgEnableOnSelectIL(true);
			il.addComponent(this.jPBackupServer);
			il.attachToTogBut(enableBackupServer.getComp().getInputCompAsTogBut());

			// Commands

			if (this.global) {
				// The command list is built only in global mode; per instance the Commands tab is
				// removed by adaptTabs.
				String[] cmdParamNames = ParamSetDefinition
						.getInstanceParameters(InstanceType.BROWSER_COMMANDSPARAMS);

				Instances brCmdCommands = new Instances(cmdParamNames,
						BrowserGlobalPanel.browserCommandsHeaderCol, this.ps, pdsGlobal, pageDescriptor);

				// Dialog factory for editing one command entry, bound to the parent window and the
				// instance prefix "sessions.browser_commands%.".
				DialogFactory brCmdDf = new WMCommandsPanel.DialogFactory(this.ps, this.parent,
						BrowserGlobalPanel.browserCommandsHeaderCol[0], null, "sessions.browser_commands%."); //$NON-NLS-1$
				this.jLCommandList.setText(cdd.getLabel("browsersession.commandstitle", //$NON-NLS-1$
						"List of commands which can be made available for the user"));
				this.jTabCommandList.setModel(brCmdCommands);
				// This later call sets the label text without a default, replacing the text set
				// two lines above.
				this.jLCommandList.setText(cdd.getLabel("browsersession.commandstitle")); //$NON-NLS-1$
				this.jBModifyCommands.setText(cdd.getLabel("global.modify")); //$NON-NLS-1$
				// The modify button opens the factory's dialog for the list selection, and the
				// selection listener below sets whether the button is enabled.
				this.jBModifyCommands.addActionListener(new ModifyInstanceAL(this.jTabCommandList, brCmdDf));
				DisableModifyButtonListener disableModifyListener = new DisableModifyButtonListener();
				this.jTabCommandList.getSelectionModel().addListSelectionListener(disableModifyListener);


			}

		} catch (Exception e) {
			// Shows the error relative to the parent window instead of letting it escape the
			// constructor.
			ConfDlgErrorHandler.showError(e, this.parent);
		}
	}

	/**
	 * Dialog for custom user config settings.
	 */
	private void addCustomConfigInstancePanel(ConfDlgPageDescriptor pageDescriptor, ParamPanelBuilder ppbAdvanced)
			throws Exception {
		// Both arrays list the same five names, so every custom-config parameter is also a visible
		// column.
		String[] CustomPrefParams = new String[] {
		"browserglobal.app.custom_config%.activate", //$NON-NLS-1$
				"browserglobal.app.custom_config%.type", //$NON-NLS-1$
				"browserglobal.app.custom_config%.param", //$NON-NLS-1$
				"browserglobal.app.custom_config%.value_type",//$NON-NLS-1$
				"browserglobal.app.custom_config%.val" };//$NON-NLS-1$ //$NON-NLS-1$
		String[] CustomPrefColParams = new String[] {
		"browserglobal.app.custom_config%.activate", //$NON-NLS-1$
				"browserglobal.app.custom_config%.type", //$NON-NLS-1$
				"browserglobal.app.custom_config%.param", //$NON-NLS-1$
				"browserglobal.app.custom_config%.value_type",//$NON-NLS-1$
				"browserglobal.app.custom_config%.val" };//$NON-NLS-1$ //$NON-NLS-1$

		// New empty row
		ppbAdvanced.addPanel(false);

		// The parameter descriptions come from the ConfDlgData entry for the global advanced
		// browser definition, not from pdsGlobal.
		Instances customConfigInstances = new Instances(CustomPrefParams, CustomPrefColParams, this.ps, this.ps
				.getCdd().getParamDesc(ParamSetDefinition.sessionsBrowserGlobalFF2Advanced), pageDescriptor);
		// The dialog factory is keyed on the param name column of the custom-config instances.
		DialogFactory customConfigDlgFactory = new AddCustomConfigDlg.DialogFactory(this.ps, this.parent,
				"browserglobal.app.custom_config%.param"); //$NON-NLS-1$
		// The list title comes from the ConfDlgData label, falling back to the
		// SpringContextWrapper message for the given key.
		InstanceListPanel instListDynamic = new InstanceListPanel(customConfigDlgFactory, this.ps.getCdd().getLabel(
				"firefoxgl.customconfig.label",
				SpringContextWrapper.getMessage("sessions.browser.global.customconfig.label")),
				customConfigInstances);

		// add to panel with custom layout
		ppbAdvanced.addComponentFilled(instListDynamic);

	}

	/**
	 * Global-mode only: places an "Exceptions" button beside the popup and image rows of the
	 * content tab and builds the two exception lists the buttons open.
	 */
	private void addExceptionButtons(ConfDlgData cdd, ParamDescSet globPds, ConfDlgPageDescriptor pageDescriptor) {
		String butText = cdd.getLabel("firefoxgl.exceptions", "Exceptions ..."); //$NON-NLS-1$
		// popups
		JButton jPPopupExceptions = new JButton(butText);
		// Grid column 3, row 0, next to the popup parameter; the image button below uses row 1.
		this.jPContentTop.add(jPPopupExceptions,
				new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(2, 2, 2, 2), 0, 0));
		jPPopupExceptions.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Delegates to the outer instance so the dialog reuses the list built at the end
				// of this method.
				FF2CommonParams.this.showPopupExceptionsDlg();
			}
		});
		// images
		JButton jPLoadImagesExceptions = new JButton(butText);
		this.jPContentTop.add(jPLoadImagesExceptions,
				new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(2, 2, 2, 2), 0, 0));
		jPLoadImagesExceptions.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				FF2CommonParams.this.showImagesExceptionsDlg();
			}
		});

		// create popup exceptions list
		String title = cdd.getLabel("firefoxgl.popupexception", "Popup Exceptions"); //$NON-NLS-1$
		// Popup exceptions use the one-column parameter array for both names and columns.
		Instances insts = new Instances(this.popupExceptionParams, this.popupExceptionParams, this.ps, globPds, pageDescriptor);
		this.popupExceptionList = new InstanceListPanel(new AddSingleParamInstDlg.DialogFactory(this.ps, this.parent,
				this.popupExceptionParams[0], new Dimension(180, 30)), title, insts);
		// Preferred size of the list as shown later inside its dialog; the image list below is set
		// wider, 500 instead of 400.
		this.popupExceptionList.setPreferredSize(new Dimension(400, 200));
		// create image exceptions list
		title = cdd.getLabel("firefoxgl.imageexception", "Image Exceptions"); //$NON-NLS-1$
		// Image exceptions take both names and columns from ImageExceptionsDlg.PARAM_NAMES, and
		// its first entry keys the dialog factory.
		insts = new Instances(ImageExceptionsDlg.PARAM_NAMES, ImageExceptionsDlg.PARAM_NAMES, this.ps, globPds,
				pageDescriptor);
		this.imageExceptionList = new InstanceListPanel(new ImageExceptionsDlg.DialogFactory(this.ps, this.parent,
				ImageExceptionsDlg.PARAM_NAMES[0]), title, insts);
		this.imageExceptionList.setPreferredSize(new Dimension(500, 200));
	}

	/**
	 * Initializes the proxy type selection and a card panel for each proxy type
	 */
	private void initProxyTypeRBs() {
		// Adds the proxy-type parameter to jPProxy and below it a CardLayout panel holding one
		// card per proxy type; a ClassCastException during this setup is only logged, leaving the
		// cards without a switching listener.
		try {
			ParamPanelBuilder ppb = new ParamPanelBuilder(this.jPProxy, true);
			Parameter param = this.ps.getParameter(this.paramPrefix + "app.conv_proxy_type", this.inst);
			// The second argument to addParam is false here, unlike the single-argument calls
			// elsewhere.
			LabeledParamGuiComp proxyConfigLPGC = ppb.addParam(param,false);

			// The new sub-panel becomes the card container, so its layout is replaced with the
			// CardLayout.
			JPanel proxyPanel = ppb.addPanel(true);
			final CardLayout cardLayout = new CardLayout();

			proxyPanel.setLayout(cardLayout);


			// panel for the system wide proxy setting, editing parameter "app.conv_proxy_autologin"
			JPanel systemWideProxyPanel = new JPanel();
			// Card panels for the system-wide and autodetect types each carry their own autologin
			// control.
			ParamPanelBuilder systemWideBuilder = new ParamPanelBuilder(systemWideProxyPanel, true);
			systemWideBuilder.addParam(this.ps.getParameter(this.paramPrefix + "app.conv_proxy_autologin", this.inst));

			// panel editing the autologin option in the autodetect mode
			JPanel autoDetectPanel = new JPanel();
			ParamPanelBuilder autoDetectBuilder = new ParamPanelBuilder(autoDetectPanel, true);
			autoDetectBuilder.addParam(this.ps.getParameter(this.paramPrefix + "app.conv_proxy_autologin", this.inst));


			// Card names are the strings showProxyCard passes to CardLayout.show; the "direct" and
			// "global" cards are empty panels.
			proxyPanel.add(this.jPManuelProxy, "manual");
			proxyPanel.add(this.jPProxyUrl, "automatic");
			proxyPanel.add(new JPanel(), "direct");
			proxyPanel.add(systemWideProxyPanel, "system");
			proxyPanel.add(new JPanel(), "global");
			proxyPanel.add(autoDetectPanel, "autodetect");



			// Shows the card for the stored value once at build time; until then CardLayout
			// displays the first card added, "manual".
			String curValue = param.getCurValue();
			showProxyCard(proxyPanel, cardLayout, curValue);

			// listener which switches the proxy panels as soon as a new proxy setting is chosen
			proxyConfigLPGC.getInputCompAsComboBox().addItemListener(new ItemListener() {

				@Override
				public void itemStateChanged(ItemEvent e) {
					// A combo box fires DESELECTED for the old item and SELECTED for the new one;
					// only SELECTED switches the card, so each change triggers one switch.
					if (e.getStateChange() == ItemEvent.SELECTED) {
						showProxyCard(proxyPanel, cardLayout, ((StringrangeItem) e.getItem()).getValue());
					}
				}
			});



		} catch (ClassCastException e) {
			// Das sollte nicht passieren. Es handelt sich um einen nicht
			// gewoehnlichen Fall, der aber keine Konsequenzen auf die
			// Funktion des Programms hat, daher wird hier nur eine
			// Logfilemeldung ausgegeben
			log.debug("Unexpected parameter type"); //$NON-NLS-1$
		}
	}

	/**
	 * Maps a proxy-type value to a card name; values not listed leave the current card showing.
	 * Example: "2" shows "automatic", which is jPProxyUrl.
	 */
	private void showProxyCard(JPanel proxyPanel, final CardLayout cardLayout, String curValue) {
		if (this.global) {
			if (curValue.equals("0"))
				cardLayout.show(proxyPanel, "direct");
			else if (curValue.equals("1"))
				cardLayout.show(proxyPanel, "manual");
			else if (curValue.equals("2"))
				cardLayout.show(proxyPanel, "automatic");
			else if (curValue.equals("3"))
				cardLayout.show(proxyPanel, "system");
			else if (curValue.equals("4"))
				cardLayout.show(proxyPanel, "autodetect");
		} else {
			// Instance mode maps the same values as global mode and also "99" to the empty
			// "global" card.
			if (curValue.equals("0"))
				cardLayout.show(proxyPanel, "direct");
			else if (curValue.equals("1"))
				cardLayout.show(proxyPanel, "manual");
			else if (curValue.equals("2"))
				cardLayout.show(proxyPanel, "automatic");
			else if (curValue.equals("3"))
				cardLayout.show(proxyPanel, "system");
			else if (curValue.equals("4"))
				cardLayout.show(proxyPanel, "autodetect");
			else if (curValue.equals("99"))
				cardLayout.show(proxyPanel, "global");
		}
	}

	/**
	 * Builds a new ManageInstancesDlg around the existing image list on each click, so entries
	 * edited earlier stay in that list.
	 */
	private void showImagesExceptionsDlg() {

		ManageInstancesDlg dlg = new ManageInstancesDlg(this.parent, this.imageExceptionList, this.imageExceptionList
				.getTitle());
		dlg.setVisible(true);
	}

	/**
	 * Same for the popup list; both lists exist only in global mode, where the buttons calling
	 * these methods are created.
	 */
	private void showPopupExceptionsDlg() {

		ManageInstancesDlg dlg = new ManageInstancesDlg(this.parent, this.popupExceptionList, this.popupExceptionList
				.getTitle());
		dlg.setVisible(true);

	}

	/**
	 *
	 * fuegt die Labels und Komponenten der LabeledParamGuiComps dem ConfDlgEnableOnSelectIL hinzu
	 *
	 * @param il
	 *            ConfDlgEnableOnSelectIL
	 * @param comps
	 *            LabeledParamGuiComp
	 */
	private void addToIl(ConfDlgEnableOnSelectIL il, LabeledParamGuiComp... comps) {
		// Wraps the varargs as a list and delegates to the Iterable overload.
		addToIl(il, Arrays.asList(comps));
	}

	/**
	 * Adds each control's label first when it has one, then its component, so labels follow the
	 * same state as the inputs they name.
	 */
	private void addToIl(ConfDlgEnableOnSelectIL il, Iterable<LabeledParamGuiComp> comps) {
		for (LabeledParamGuiComp comp : comps) {
			JLabel label = comp.getLabel();
			if (label != null)
				il.addComponent(label);
			il.addComponent(comp.getComp());
		}
	}

	/**
	 * Keeps the modify button in step with the command list: enabled while one or more rows are
	 * selected, disabled when the selection becomes empty.
	 */
	public class DisableModifyButtonListener implements ListSelectionListener {

		@Override
		public void valueChanged(ListSelectionEvent e) {

			int numberSelectedRows = FF2CommonParams.this.jTabCommandList.getSelectedRowCount();
			if (numberSelectedRows > 0){
				FF2CommonParams.this.jBModifyCommands.setEnabled(true);
			} else{
				FF2CommonParams.this.jBModifyCommands.setEnabled(false);
			}
		}

	}
	/**
	 * Same label-then-component pattern as addToIl, for a ConfDlgDisableOnItemSel.
	 */
	private void addToAl(ConfDlgDisableOnItemSel il, LabeledParamGuiComp comp) {
		JLabel label = comp.getLabel();
		if (label != null)
			il.addComp(label);
		il.addComp(comp.getComp());
	}

	/**
	 * Flattens each control into its label (when present) and component; e.g. five labelled
	 * JavaScript parameters give ten components, all governed by item index 1.
	 */
	private ConfDlgDisableOnItemSel createDisAl(Iterable<LabeledParamGuiComp> lcomps) {
		Vector<Component> compList = new Vector<Component>();
		for (LabeledParamGuiComp lcomp : lcomps) {
			JLabel label = lcomp.getLabel();
			if (label != null)
				compList.add(label);
			compList.add(lcomp.getComp());
		}
		return new ConfDlgDisableOnItemSel((Component[]) compList.toArray(new Component[compList.size()]), 1, false);
	}

	/**
	 * This method is called from within the constructor to
	 * initialize the form.
	 * WARNING: Do NOT modify this code. The content of this method is always
	 * regenerated by the UI Designer.
	 */
	// <editor-fold defaultstate="collapsed" desc="Generated Code">
	private void $$$setupUI$$$() {
		// Lays out the empty panels; tabs are added in the order Main, Tab, Content, Print, Proxy,
		// Plugins, Advanced, Bookmarks, Restart, Commands.
		this.jPRoot = new JPanel();
		this.jPRoot.setLayout(new GridBagLayout());
		this.jTbPRoot = new JTabbedPane();
		GridBagConstraints gbc;
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		this.jPRoot.add(this.jTbPRoot, gbc);
		this.jPMainTab = new JPanel();
		this.jPMainTab.setLayout(new GridBagLayout());
		this.jTbPRoot.addTab("Main", this.jPMainTab);
		this.jPStart = new JPanel();
		this.jPStart.setLayout(new GridBagLayout());
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbc.anchor = GridBagConstraints.NORTH;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(5, 5, 5, 5);
		this.jPMainTab.add(this.jPStart, gbc);
		this.jPResolution = new JPanel();
		this.jPResolution.setLayout(new GridBagLayout());
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.NORTH;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(5, 5, 5, 5);
		this.jPMainTab.add(this.jPResolution, gbc);
		this.jPTabsTab = new JPanel();
		this.jPTabsTab.setLayout(new GridBagLayout());
		this.jTbPRoot.addTab("Tab", this.jPTabsTab);
		this.jPNewPageIn = new JPanel();
		this.jPNewPageIn.setLayout(new GridBagLayout());
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(5, 5, 5, 5);
		this.jPTabsTab.add(this.jPNewPageIn, gbc);
		this.jPTabSettings = new JPanel();
		this.jPTabSettings.setLayout(new GridBagLayout());
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.NORTH;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(5, 5, 5, 5);
		this.jPTabsTab.add(this.jPTabSettings, gbc);
		this.jPContentTab = new JPanel();
		this.jPContentTab.setLayout(new GridBagLayout());
		this.jTbPRoot.addTab("Content", this.jPContentTab);
		this.jPContentTop = new JPanel();
		this.jPContentTop.setLayout(new GridBagLayout());
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbc.anchor = GridBagConstraints.NORTH;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(5, 5, 5, 5);
		this.jPContentTab.add(this.jPContentTop, gbc);
		this.jPJavascript = new JPanel();
		this.jPJavascript.setLayout(new GridBagLayout());
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		gbc.anchor = GridBagConstraints.NORTH;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(5, 5, 5, 5);
		this.jPContentTab.add(this.jPJavascript, gbc);
		this.jPLanguage = new JPanel();
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.NORTH;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(5, 5, 5, 5);
		this.jPContentTab.add(this.jPLanguage, gbc);
		this.jPPrint = new JPanel();
		this.jPPrint.setLayout(new GridBagLayout());
		this.jTbPRoot.addTab("Print", this.jPPrint);
		this.jPPrintTop = new JPanel();
		this.jPPrintTop.setLayout(new GridBagLayout());
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.NORTH;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(5, 5, 5, 5);
		this.jPPrint.add(this.jPPrintTop, gbc);
		// Placed in row 0 of the print tab, above jPPrintTop in row 1, so the per-instance "use
		// global settings" switch sits above the print parameters.
		this.jPUseGlobalPrinterSettings = new JPanel();
		this.jPUseGlobalPrinterSettings.setLayout(new GridBagLayout());
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(5, 5, 5, 5);
		this.jPPrint.add(this.jPUseGlobalPrinterSettings, gbc);
		this.jPProxy = new JPanel();
		this.jPProxy.setLayout(new GridBagLayout());
		this.jTbPRoot.addTab("Proxy", this.jPProxy);
		// Not added to a parent here; initProxyTypeRBs adds it as the "manual" card.
		this.jPManuelProxy = new JPanel();
		this.jPManuelProxy.setLayout(new GridBagLayout());
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.gridwidth = 3;
		gbc.weightx = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(5, 10, 5, 5);
		this.jPProxyServer = new JPanel();
		this.jPProxyServer.setLayout(new GridBagLayout());
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		this.jPManuelProxy.add(this.jPProxyServer, gbc);
		this.jPProxyPort = new JPanel();
		this.jPProxyPort.setLayout(new GridBagLayout());
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.fill = GridBagConstraints.BOTH;
		this.jPManuelProxy.add(this.jPProxyPort, gbc);
		this.jPNoProxy = new JPanel();
		this.jPNoProxy.setLayout(new GridBagLayout());
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.gridwidth = 2;
		gbc.fill = GridBagConstraints.BOTH;
		this.jPManuelProxy.add(this.jPNoProxy, gbc);
		// Also placed later by initProxyTypeRBs, as the "automatic" card.
		this.jPProxyUrl = new JPanel();
		this.jPProxyUrl.setLayout(new GridBagLayout());
		gbc = new GridBagConstraints();
		gbc.gridx = 2;
		gbc.gridy = 3;
		gbc.weightx = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(0, 10, 0, 0);
		this.jPProxyRBs = new JPanel();
		this.jPProxyRBs.setLayout(new GridBagLayout());
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 3;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(0, 5, 0, 5);
		this.jPAutomaticProxyRB = new JPanel();
		this.jPAutomaticProxyRB.setLayout(new GridBagLayout());
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 3;
		gbc.fill = GridBagConstraints.BOTH;
		this.jPSystemWideProxyEnabler = new JPanel();
		this.jPSystemWideProxyEnabler.setLayout(new GridBagLayout());
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 4;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		this.jPPlugins = new JPanel();
		this.jPPlugins.setLayout(new GridBagLayout());
		this.jTbPRoot.addTab("Plugins", this.jPPlugins);
		this.jPAcrobatReader = new JPanel();
		this.jPAcrobatReader.setLayout(new GridBagLayout());
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbc.anchor = GridBagConstraints.NORTH;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(5, 5, 5, 5);
		this.jPPlugins.add(this.jPAcrobatReader, gbc);
		this.jPRealPlayer = new JPanel();
		this.jPRealPlayer.setLayout(new GridBagLayout());
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.NORTH;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(5, 5, 5, 5);
		this.jPPlugins.add(this.jPRealPlayer, gbc);
		this.jPAdvanced = new JPanel();
		this.jPAdvanced.setLayout(new GridBagLayout());
		this.jTbPRoot.addTab("Advanced", this.jPAdvanced);
		this.jPBookmarks = new JPanel();
		this.jPBookmarks.setLayout(new GridBagLayout());
		this.jTbPRoot.addTab("Bookmarks", this.jPBookmarks);
		this.jPSyncServer = new JPanel();
		this.jPSyncServer.setLayout(new GridBagLayout());
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.weightx = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(5, 1, 5, 1);
		this.jPBookmarks.add(this.jPSyncServer, gbc);
		this.jPBackupServer = new JPanel();
		this.jPBackupServer.setLayout(new GridBagLayout());
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.weightx = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(5, 1, 5, 1);
		this.jPBookmarks.add(this.jPBackupServer, gbc);
		this.jPBookmarkOptions = new JPanel();
		this.jPBookmarkOptions.setLayout(new GridBagLayout());
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.gridwidth = 2;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.NORTH;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(0, 1, 5, 1);
		this.jPBookmarks.add(this.jPBookmarkOptions, gbc);
		// Row 0 of the bookmarks tab: the sync switch to the west in column 0, the backup switch
		// to the east in column 1.
		this.jPEnableBookmarkSync = new JPanel();
		this.jPEnableBookmarkSync.setLayout(new GridBagLayout());
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.VERTICAL;
		this.jPBookmarks.add(this.jPEnableBookmarkSync, gbc);
		this.jPEnableBackupServer = new JPanel();
		this.jPEnableBackupServer.setLayout(new GridBagLayout());
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.fill = GridBagConstraints.VERTICAL;
		this.jPBookmarks.add(this.jPEnableBackupServer, gbc);
		this.jPRestart = new JPanel();
		this.jPRestart.setLayout(new GridBagLayout());
		this.jTbPRoot.addTab("Restart", this.jPRestart);
		this.jPRestartTop = new JPanel();
		this.jPRestartTop.setLayout(new GridBagLayout());
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.NORTH;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(5, 5, 5, 5);
		this.jPRestart.add(this.jPRestartTop, gbc);
		this.jPCommands = new JPanel();
		this.jPCommands.setLayout(new GridBagLayout());
		this.jTbPRoot.addTab("Commands", this.jPCommands);
		this.jPCommandsTop = new JPanel();
		this.jPCommandsTop.setLayout(new GridBagLayout());
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 2;
		gbc.gridheight = 2;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(5, 5, 5, 5);
		this.jPCommands.add(this.jPCommandsTop, gbc);
		// Placeholder text; initComponents replaces it in global mode.
		this.jLCommandList = new JLabel();
		this.jLCommandList.setText("Command_list");
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 2;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(5, 5, 5, 5);
		this.jPCommandsTop.add(this.jLCommandList, gbc);
		// Fills row 1 and takes all extra space, with the modify button to its right in column 1.
		this.jTabCommandList = new ParamMultiColumnList();
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(5, 5, 5, 5);
		this.jPCommandsTop.add(this.jTabCommandList, gbc);
		this.jBModifyCommands = new JButton();
		this.jBModifyCommands.setText("Modify");
		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.anchor = GridBagConstraints.NORTH;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(5, 5, 5, 5);
		this.jPCommandsTop.add(this.jBModifyCommands, gbc);
	}

	/**
	 * @noinspection ALL
	 */
	public JComponent $$$getRootComponent$$$() {
		// Returns the same root panel as createFireFoxSessionPanel.
		return this.jPRoot;
	}

	/**
	 * Maps a product number to one of the tab panels; the panels are the same objects placed in
	 * jTbPRoot, and Swing detaches a component from its old parent when a caller adds it to
	 * another container.
	 */
	@Override
	public JComponent getProduct(int productNumber) {
		JComponent retVal;
		switch (productNumber) {
			case 0:
				retVal = this.jPMainTab;
				break;
			case 1:
				retVal = this.jPTabsTab;
				break;
			case 2:
				retVal = this.jPContentTab;
				break;
			case 3:
				retVal = this.jPPrint;
				break;
			case 4:
				retVal = this.jPProxy;
				break;
			case 5:
				retVal = this.jPPrivacy;
				break;
			case 6:
				retVal = this.jPPlugins;
				break;
			case 7:
				retVal = this.jPAdvanced;
				break;
			// Number 8 has no case and falls to the exception below.
			case 9:
				retVal = this.jPBookmarks;
				break;
			case 10:
				retVal = this.jPCommands;
				break;
			case 11:
				retVal = this.jPRestart;
				break;
			case 12:
				retVal = this.jPSecurity;
				break;
			// Returns a new empty panel on every call, not a stored field.
			case 200:
				retVal = new JPanel();
				break;
			default:
				// Any number without a case, such as 8 or 13, is rejected here.
				throw new IllegalArgumentException("invalid product " + productNumber);
		}
		return retVal;
	}

	/**
	 * Releases the parameter set and parent window references; the Swing components and their
	 * listeners are left in place.
	 */
	@Override
	public void dispose() {
		this.ps = null;
		this.parent = null;
	}
	// </editor-fold>
}
