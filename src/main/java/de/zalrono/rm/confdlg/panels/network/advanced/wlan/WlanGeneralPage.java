/*
 * Builds the general WLAN settings page for device0: a use-setup toggle, an activation checkbox,
 * and a general section with DHCP/BOOTP/manual address radio buttons, manual IP fields, IPv6
 * configuration and tray-applet options. The constructor hands the parameter set to the base page,
 * then addParamComponents builds the three sections in that order on the base page's destination
 * panel. It then wires item listeners that enable or disable components and dependent pages. The
 * build methods store component references in fields, and the wiring reads those fields, so
 * building must come first. The nested factory creates the page and returns its destination panel.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.wlan;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.dependency.EnableDependencyOnSelectIL;
import de.zalrono.rm.confdlg.dependency.IConfDlgDependency;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.network.AbstractConfDlgNetworkBasePage;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.Window;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class WlanGeneralPage extends AbstractConfDlgNetworkBasePage {
	
	/**
	 * Last of the address-mode radio buttons; while it is selected, the IP, netmask and gateway
	 * fields are enabled.
	 */
	private LabeledParamGuiComp jRBFixedIP;

	private LabeledParamGuiComp jTFIPAddr;

	private LabeledParamGuiComp jTFNetworkMask;
	private LabeledParamGuiComp ipv6LPGC;

	private LabeledParamGuiComp jTfGateway;
	private LabeledParamGuiComp jChBActivate;
	private LabeledParamGuiComp enableTrayIconLPGC;
	private LabeledParamGuiComp enableContextMenuLPGC;
	private LabeledParamGuiComp enableNetworkInfoLPGC;
	private LabeledParamGuiComp connectionEditorLPGC;
	/**
	 * Holds the address-mode radio buttons and manual address fields, so the use-setup toggle can
	 * enable or disable them together.
	 */
	private JPanel networkPanel;
	private LabeledParamGuiComp useIgelLPGC;


	
	/**
	 * Fields stay null until addParamComponents returns, because the listener wiring at its end
	 * reads them.
	 */
	public WlanGeneralPage(ParameterSet params, ConfDlgPageDescriptor pageDescriptor,
			Map<String, IConfDlgDependency> dependencies, Window parent) {
		super(params, parent);
		addParamComponents(pageDescriptor, dependencies);
	}
	
	/**
	 * The toggle is always added and kept in useIgelLPGC, because addParamComponents reads its
	 * button later. A new panel is only added after it when the parameter is available.
	 */
	private void addUseIgelSetupPanel(ParamPanelBuilder ppb) {
		Parameter useIgelParam = getParams().getParameter("network.interfaces.wirelesslan.device0.use_igel_setup");
		useIgelLPGC = ppb.addParam(useIgelParam);
		if(useIgelParam.isParamAvailable()) {
			ppb.addPanel(true);	
		}
	}
	
	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		@Override
		public JComponent doCreatePage( ParameterSet params, Object[] args) {
			
			 // Only the destination panel is returned; the listeners attached during construction
			 // keep working on the components inside it.
			 WlanGeneralPage p = new WlanGeneralPage(params, getPageDescriptor(), getDependencies(), getParentWindow());
			 
			 return p.getDestPanel();
		}
	}

	/**
	 * Returns the outer panel so the caller can enable or disable the whole general section from
	 * the activate checkbox.
	 */
	private JPanel addGeneralPanel(ParamPanelBuilder ppbOut) {
		
		JPanel destPanel = ppbOut.addPanel();
		
		ParamPanelBuilder ppGeneralBuilder = new ParamPanelBuilder(destPanel, true);
		ppGeneralBuilder.setInsets(-1,5,-1,-1);
		ParameterSet params = getParams();
		
		networkPanel = ppGeneralBuilder.addPanel(false);
		
		ParamPanelBuilder ppNetworkBuilder = new ParamPanelBuilder(networkPanel, true);
		List<LabeledParamGuiComp> comps = ppNetworkBuilder.addParamsAsRB( params.getParameter("network.interfaces.wirelesslan.device0.usedhcp"),
									params.getParameter("network.interfaces.wirelesslan.device0.usebootp"),
									params.getParameter("network.interfaces.wirelesslan.device0.manual"));

		// the last radio button selects the manual (fixed IP) configuration
		jRBFixedIP = comps.get(comps.size() - 1);
		
		Parameter param = params.getParameter("network.interfaces.wirelesslan.device0.ipaddr");
		jTFIPAddr = ppNetworkBuilder.addParam(param);
		param = params.getParameter("network.interfaces.wirelesslan.device0.netmask");
		jTFNetworkMask = ppNetworkBuilder.addParam(param);
		param = params.getParameter("network.interfaces.wirelesslan.device0.gateway");


		jTfGateway = ppNetworkBuilder.addParam(param);

		// The IPv6 configuration sits in its own sub-panel built with the HIDE_EMPTY_PANEL and
		// TOP_ALIGNMENT options.
		ParamPanelBuilder ppbIpv6 = new ParamPanelBuilder( ppGeneralBuilder.addPanel(true), 
				ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL,  
				ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
		ppbIpv6.addParam(params.getParameter("network.interfaces.wirelesslan.device0.ipv6_configuration"));
		ppGeneralBuilder.addPanel(true);
		enableTrayIconLPGC = ppGeneralBuilder.addParam(params.getParameter("network.applet.wireless.enable_trayicon"));
		
		enableContextMenuLPGC = ppGeneralBuilder.addParam(params.getParameter("network.applet.wireless.enable_context_menu"));
		enableNetworkInfoLPGC = ppGeneralBuilder.addParam(params.getParameter("network.applet.wireless.enable_network_info_dialog"));
		connectionEditorLPGC = ppGeneralBuilder.addParam(params.getParameter("network.applet.wireless.enable_connection_editor"));	
		
		// The tray-icon toggle enables or disables all three applet options. The context-menu
		// toggle separately enables or disables the network-info and connection-editor options.
		ConfDlgEnableOnSelectIL enableNetworkIcon = new ConfDlgEnableOnSelectIL(true,new LabeledParamGuiComp[] {enableContextMenuLPGC, enableNetworkInfoLPGC, connectionEditorLPGC});
		enableNetworkIcon.attachToTogBut(enableTrayIconLPGC.getInputCompAsTogBut());
		
		ConfDlgEnableOnSelectIL enableContextMenu = new ConfDlgEnableOnSelectIL(true,new LabeledParamGuiComp[] {enableNetworkInfoLPGC, connectionEditorLPGC});
		enableContextMenu.attachToTogBut(enableContextMenuLPGC.getInputCompAsTogBut());
		return destPanel;
	}
	
	/**
	 * Lays out the activate checkbox left-aligned, with preferred width 80 and insets of 5, in its
	 * own panel, and stores it in jChBActivate.
	 */
	private void addActivationPanel(ParamPanelBuilder ppbOut) {
		ParameterSet ps = getParams();
		
		JPanel destPanel = ppbOut.addPanel(false);
		
		
		ParamPanelBuilder ppbInner = new ParamPanelBuilder(destPanel,
				ParamPanelBuilder.InputCompAlignment.LEFT,
				true);
		
		ppbInner.setPrefWidth(80);
		ppbInner.setInsets(5,5,5,5);
		Parameter activateParam = ps.getParameter("network.interfaces.wirelesslan.device0.active");
		jChBActivate = ppbInner.addParam(activateParam);
	}

	/**
	 * Build order matters: useIgelLPGC, jChBActivate, jRBFixedIP and networkPanel must be set
	 * before the listener wiring below reads them.
	 */
	private void addParamComponents(ConfDlgPageDescriptor pageDescriptor,
			Map<String, IConfDlgDependency> dependencies) {
		
		
		ParameterSet ps = getParams();
		
		ParamPanelBuilder ppb = new ParamPanelBuilder(getDestPanel(), 
				ParamPanelBuilder.InputCompAlignment.FILL_SPACE,
				true);
		
		addUseIgelSetupPanel(ppb);
		addActivationPanel(ppb);
		JPanel generalPanel = addGeneralPanel(ppb);

		ConfDlgEnableOnSelectIL listener;
		
		Parameter useIgelParam = ps.getParameter("network.interfaces.wirelesslan.device0.use_igel_setup");
		
		JToggleButton  rbActivate = jChBActivate.getInputCompAsTogBut();
		JToggleButton rbUseIGELSetupActivate = useIgelLPGC.getInputCompAsTogBut();

		// Enables or disables the page descriptors that depend on the device's "active" parameter
		// as the activate checkbox changes.
		EnableDependencyOnSelectIL dependencyListener = new EnableDependencyOnSelectIL(true, getDependantPDs(pageDescriptor, dependencies, "network.interfaces.wirelesslan.device0.active"));
		rbActivate.addItemListener(dependencyListener);
		
		ConfDlgEnableOnSelectIL activateListener = new ConfDlgEnableOnSelectIL(true, generalPanel);
		rbActivate.addItemListener(activateListener);
		
		listener  = new ConfDlgEnableOnSelectIL(true, 
				jTFIPAddr, jTFNetworkMask, jTfGateway);
		
		
		JToggleButton rbFixedIP = jRBFixedIP.getInputCompAsTogBut();
		rbFixedIP.addItemListener(listener);
		// Sets the starting state from the current selection, since the listener only reacts to
		// later changes. If DHCP is selected at build time, the IP, netmask and gateway fields
		// start disabled.
		listener.enableComps( rbFixedIP.isSelected());
		// With the use-setup parameter available, the starting state needs both boxes selected.
		// For example, active selected and use-setup cleared gives enable=false, so the general
		// section and dependent pages start disabled.
		if(useIgelParam != null && useIgelParam.isParamAvailable()) {
			
			boolean enable = rbActivate.isSelected() && rbUseIGELSetupActivate.isSelected(); 

			EnableDependencyOnSelectIL useIGELDL = new EnableDependencyOnSelectIL(true, 
					getDependantPDs(pageDescriptor, dependencies, "network.interfaces.wirelesslan.device0.active"));
			rbUseIGELSetupActivate.addItemListener(useIGELDL);
			
			// The use-setup toggle also enables or disables the network panel and the activate
			// checkbox itself.
			ConfDlgEnableOnSelectIL useIGELListener = new ConfDlgEnableOnSelectIL(true, networkPanel);
			useIGELListener.addLabeledComponent(jChBActivate);
			rbUseIGELSetupActivate.addItemListener(useIGELListener);
			
			useIGELListener.enableComps(rbUseIGELSetupActivate.isSelected());

			dependencyListener.enableDependencies(enable);
			activateListener.enableComps(enable);
		} else {
			// Without the use-setup parameter, only the activate checkbox decides the starting
			// state.
			dependencyListener.enableDependencies(rbActivate.isSelected());
			activateListener.enableComps( rbActivate.isSelected());
		}
	}

}
