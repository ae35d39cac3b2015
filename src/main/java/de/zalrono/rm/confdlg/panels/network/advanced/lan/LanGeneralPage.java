/*
 * Builds a Swing configuration page for one LAN interface instance, either token ring or ethernet
 * depending on a constructor flag, from parameters looked up in a ParameterSet. The constructor
 * runs init first, which creates sub-panels for the address mode radio buttons, IP address and
 * netmask, optional IPv6, link speed, DNS and tray applet appearance, and stacks them into jPMain.
 * Only then does initListeners wire the enable/disable behaviour, because it needs the components
 * that init created. The nested factory creates a page for a fixed interface type and instance and
 * hands back only its main panel.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.lan;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.panels.network.AbstractConfDlgNetworkBasePage;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgRangeIndex;

import java.awt.Window;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class LanGeneralPage extends AbstractConfDlgNetworkBasePage {

  /**
   * Chooses the token ring prefix and the ring speed field instead of the ethernet prefix with
   * link type and autoneg, and skips the DNS enable listener; it is assigned before init and
   * initListeners run, which both read it.
   */
  private boolean    tokenring;

  private JPanel    jPMain;

  private LabeledParamGuiComp jRBmanual;
  private LabeledParamGuiComp ipaddrLPGC;
  private LabeledParamGuiComp netmaskLPGC;
  private LabeledParamGuiComp nameserver0;
  private LabeledParamGuiComp nameserver1;
  private LabeledParamGuiComp dnsEnabled;
  private LabeledParamGuiComp linkspeedLPGC;
  private LabeledParamGuiComp enableTrayIconLPGC;
  private LabeledParamGuiComp enableContextMenuLPGC;
  private LabeledParamGuiComp enableNetworkInfoLPGC;
  /**
   * Each flag records whether the matching applet appearance parameter exists and is available;
   * init overwrites all three, and the chained enable listeners are attached only when all three
   * are true.
   */
  private boolean             sysTrayParameterAvailable = true;
  private boolean             contextMenuParameterAvailable = true;
  private boolean             networkInfoDialogParameterAvailable = true;

  private List<LabeledParamGuiComp>   radioButtonGroup;

  public LanGeneralPage(ParameterSet params, boolean tokenring, int instance, Window parent) {
    super(params, parent);
    this.tokenring = tokenring;
    init(params, instance);
    initListeners();
  }
  /**
   * Ties the IP address and netmask fields to the manual radio button and, for ethernet only, the
   * nameserver fields to the DNS enabled toggle. The explicit enableComps call with the current
   * selection sets the starting state, because an item listener reacts only to later changes.
   */
  private void initListeners() {
    // Handle IPAddr/Netmask
    ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(true, ipaddrLPGC, netmaskLPGC);
    JToggleButton rb = jRBmanual.getInputCompAsTogBut();
    rb.addItemListener(listener);
    listener.enableComps( rb.isSelected());
    // Handle Nameservers
    if (!tokenring) {
      listener = new ConfDlgEnableOnSelectIL(true, nameserver0, nameserver1);
      rb = dnsEnabled.getInputCompAsTogBut();
      rb.addItemListener(listener);
      listener.enableComps( rb.isSelected());
    }
  }
  private void init(ParameterSet ps, int inst) {
    // Panels for the different areas
    String prefix = tokenring ? "network.interfaces.tokenring.device%." :  "network.interfaces.ethernet.device%.";

    JPanel jPRadioButtons = new JPanel();
    JPanel jPAddressNetwork = new JPanel();
    JPanel jPLinkspeed = new JPanel();
    JPanel jPIpv6 = new JPanel();
    JPanel jPDNSServer = new JPanel();
    JPanel jPAppearance = new JPanel();

    // Parameter
    ParamPanelBuilder ppbRadiobuttons = new ParamPanelBuilder(jPRadioButtons, true);
    Parameter[] paramsRadio = { ps.getParameter(prefix + "usedhcp", inst),
    		ps.getParameter(prefix + "usebootp", inst),
    		ps.getParameter(prefix + "manual", inst) };
    // Add Parameter as radio-button to panel
    radioButtonGroup = ppbRadiobuttons.addParamsAsRB(paramsRadio);
    // Takes the third entry, which lines up with the manual parameter at index 2 of paramsRadio;
    // reordering that array changes which button controls the address fields.
    jRBmanual = radioButtonGroup.get(2);

    ParamPanelBuilder ppbAddressNetwork = new ParamPanelBuilder(jPAddressNetwork, true);
    ipaddrLPGC = ppbAddressNetwork.addParam(ps.getParameter(prefix + "ipaddr", inst));
    netmaskLPGC = ppbAddressNetwork.addParam(ps.getParameter(prefix + "netmask", inst));

    ParamPanelBuilder ppbIpv6 = new ParamPanelBuilder(jPIpv6, true);
    // This key always uses the ethernet prefix, even for token ring, and its availability later
    // decides whether jPIpv6 is added to the main layout.
    Parameter ipv6Param = ps.getParameter("network.interfaces.ethernet.device%.ipv6_configuration", inst);
    ppbIpv6.addParam(ipv6Param);
    
    ParamPanelBuilder ppbLinkspeed = new ParamPanelBuilder(jPLinkspeed, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
    if (tokenring) {
       linkspeedLPGC = ppbLinkspeed.addParam(ps.getParameter(prefix + "ringspeed", inst));
    } else {
      Parameter param = ps.getParameter(prefix + "linktype", inst);
      linkspeedLPGC = ppbLinkspeed.addParam(param);
      LabeledParamGuiComp autonegPGC = ppbLinkspeed.addParam(ps.getParameter(prefix + "autoneg", inst));
      // Only when the link type parameter implements IConfDlgRangeIndex is a
      // ConfDlgDisableOnItemSel attached to the link type combo box, with the four fixed speed and
      // duplex entries and the autoneg component as its target.
      if (param instanceof IConfDlgRangeIndex) {
        new ConfDlgDisableOnItemSel(new String[]{"100baseTx-FD", "100baseTx-HD", "10baseT-FD", "10baseT-HD"},
                                    (IConfDlgRangeIndex) param, false, 
                                    new IConfDlgGUIComponentContainer[]{autonegPGC}).attachToComboBox(
        		                                                                                  linkspeedLPGC);
      }
    }
    ParamPanelBuilder ppbDNSServer = new ParamPanelBuilder(jPDNSServer, true);
    dnsEnabled = ppbDNSServer.addParam(ps.getParameter(prefix + "dns.enabled", inst));
    nameserver0 = ppbDNSServer.addParam(ps.getParameter(prefix + "dns.nameserver0", inst));
    nameserver1 = ppbDNSServer.addParam(ps.getParameter(prefix + "dns.nameserver1", inst));

    jPMain = new JPanel();
    // Now layout panels
    ParamPanelBuilder ppb = new ParamPanelBuilder(jPMain, true);
    ppb.addPanel();
    ppb.addComponentFilled(jPRadioButtons);

    ppb.addPanel();
    ppb.addComponentFilled(jPAddressNetwork);

    if (ipv6Param.isParamAvailable()) {
      ppb.addPanel();
      ppb.addComponentFilled(jPIpv6);
    }

    ppb.addPanel();
    ppb.addComponentFilled(jPLinkspeed);
    
    ppb.addPanel();
    ppb.addComponentFilled(jPDNSServer);
    
    ParamPanelBuilder ppbAppearance = new ParamPanelBuilder(jPAppearance, true);
    // Applet keys carry a 1-based number, so instance 0 looks up
    // network.applet.lan1.enable_trayicon; this lookup and the network info one pass only the
    // formatted name, while the context menu lookup also passes inst.
    Parameter enableTrayIconParam =
      ps.getParameter(
                      String.format("network.applet.lan%s.enable_trayicon", inst+1));
    // A null or unavailable parameter leaves its component field null and is not added to the
    // appearance panel.
    if (null == enableTrayIconParam || !enableTrayIconParam.isParamAvailable()) {
      sysTrayParameterAvailable = false;
    } else {
      enableTrayIconLPGC = ppbAppearance.addParam(enableTrayIconParam);
      sysTrayParameterAvailable = true;
    }
    Parameter enabledContextMenuParam =
      ps.getParameter(
                      String.format("network.applet.lan%s.enable_context_menu", inst+1),
                      inst);
    if (null == enabledContextMenuParam 
    		|| !enabledContextMenuParam.isParamAvailable()) {
      contextMenuParameterAvailable = false;
    } else {
      enableContextMenuLPGC = ppbAppearance.addParam(enabledContextMenuParam);
      contextMenuParameterAvailable = true;
    }
    Parameter enableNetworkInfoDialogParam =
      ps.getParameter(
                      String.format("network.applet.lan%s.enable_network_info_dialog", inst+1));
    if (null == enableNetworkInfoDialogParam 
    		|| !enableNetworkInfoDialogParam.isParamAvailable()) {
      networkInfoDialogParameterAvailable = false;
    } else {
      enableNetworkInfoLPGC = ppbAppearance.addParam(enableNetworkInfoDialogParam);
      networkInfoDialogParameterAvailable = true;
    }
    // The tray icon toggle controls both the context menu and network info fields, and the context
    // menu toggle also controls network info. All three component fields are dereferenced here, so
    // the three flags must all be true.
    if (sysTrayParameterAvailable 
    		&& contextMenuParameterAvailable
    		&& networkInfoDialogParameterAvailable) {
      new ConfDlgEnableOnSelectIL(
                                  true, enableContextMenuLPGC,
                                  enableNetworkInfoLPGC).attachToTogBut(
                                                                        	enableTrayIconLPGC.getInputCompAsTogBut());
      new ConfDlgEnableOnSelectIL(
                                  true, enableNetworkInfoLPGC).attachToTogBut(
                                                                              	enableContextMenuLPGC.getInputCompAsTogBut());
    }
    // jPAppearance is added to the main layout without a preceding addPanel call, unlike every
    // other sub-panel.
    ppb.addComponentFilled(jPAppearance);
  }

  public JPanel getMainPanel() {
    return jPMain;
  }

  /* (non-Javadoc)
	 * @see de.zalrono.rm.confdlg.panels.network.AbstractConfDlgNetworkBasePage#getDestPanel()
	 */
  @Override
	public JPanel getDestPanel() {
    return jPMain;
  }

  public LabeledParamGuiComp getLinkspeedLPGC() {
    return linkspeedLPGC;
  }
  public List<LabeledParamGuiComp> getRadioButtonGroup() {
    return radioButtonGroup;
  }

  public LabeledParamGuiComp getIpaddrLPGC() {
    return ipaddrLPGC;
  }
  public LabeledParamGuiComp getNetmaskLPGC() {
    return netmaskLPGC;
  }


  /**
   * Holds the interface type and instance fixed at construction, so every page it creates is for
   * the same device; doCreatePage does not use args and returns only the page's destination panel.
   */
  public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

    private boolean tokenring;
    private int  instance;

    public ConfDlgComponentFactory(boolean tokenring, int instance) {
      this.tokenring = tokenring;
      this.instance = instance;
    }

    @Override
    public JComponent doCreatePage(ParameterSet params, Object[] args) {
      LanGeneralPage panel = new LanGeneralPage(params, tokenring, instance, getParentWindow());
      return panel.getDestPanel();
    }
  }

  public JComponent $$$getRootComponent$$$() {
    return jPMain;
  }
}
