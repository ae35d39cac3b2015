/*
 * Builds the Swing settings page for one Ethernet interface: an activation checkbox,
 * DHCP/BOOTP/fixed address radio buttons, address, netmask, gateway and hostname fields, DNS, WINS
 * and dynamic DNS sections, all taken from a ParameterSet and placed with GridBagLayout into the
 * destination panel. init() builds everything once and wires item listeners so that dependent
 * fields follow their checkbox or radio button. A file chooser from a plugin service reports the
 * picked file through a property change, and propertyChange writes it into the matching string
 * parameter's document. The nested factory creates the page, runs init and returns the panel.
 */
package de.zalrono.rm.confdlg.panels.network.basic;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringParameter;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.panels.network.AbstractConfDlgNetworkBasePage;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.text.ConfDlgNetworkNameDocumentFilter;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.border.Border;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class NetworkPage extends AbstractConfDlgNetworkBasePage implements PropertyChangeListener
{
    /**
     * Parameter name given to the file chooser service in its init data; propertyChange resolves
     * the parameter from the event's property name.
     */
    private final static String NETWORK_DNS_KEY = "network.dns.key";
    /**
     * Start directory handed to the file chooser as a File.
     */
    private final static String filePrefix = "/wfs/";
    private final ParameterSet ps;
    /**
     * Used only when propertyChange resolves the parameter; init always reads device parameters at
     * index 0.
     */
    private final int instanceID;
    private ButtonGroup bgIP = new ButtonGroup();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private JPanel jPIP = new JPanel();
    private JPanel jPName = new JPanel();
    private JPanel jPDNS = new JPanel();
    private JPanel jPIPBottom = new JPanel();
    private JPanel jPIPMain = new JPanel();
    private GridBagLayout gridBagLayout2 = new GridBagLayout();
    private JLabel jLIPAddr = new JLabel();
    private JLabel jLTerminalName = new JLabel();
    private JLabel jLNetworkMask = new JLabel();
    private JLabel jLGateway = new JLabel();
    private GridBagLayout gridBagLayout4 = new GridBagLayout();
    /**
     * Set on the first init call so that a second call does not add every component again.
     */
    private boolean isInit = false;
    private JPanel jPWins = new JPanel();
    private JPanel jPPanelBorder = new JPanel();
    private GridBagLayout gridBagLayout6 = new GridBagLayout();
    private JPanel jPOverwriteDHCP = new JPanel();
    /**
     * Carries the file chooser's property changes to this page, which registers itself as the
     * listener in init.
     */
    private ConfDlgPluginContext context;

    /**
     * Only stores the arguments; no component exists until init runs.
     */
    public NetworkPage(ParameterSet ps, Window pDlg, int instanceID)
    {
        super(ps, pDlg);
        this.ps = ps;
        this.instanceID = instanceID;
    }

    public void init()
    {
        if (isInit)
        {
            return;
        }
        isInit = true;

        final Border border1 = ConfDlgGUIConstants.border;
        // Preferred width passed to getGuiRepresentation for the address, netmask, gateway and
        // hostname inputs.
        final int prefSize = 110;
        getDestPanel().setLayout(gridBagLayout1);
        jPIP.setLayout(gridBagLayout2);
        jPOverwriteDHCP.setLayout(gridBagLayout6);
        jPOverwriteDHCP.setBorder(border1);

        // IP configuration
        Parameter paramActive = ps.getParameter("network.interfaces.ethernet.device%.active", 0);
        JComponent jChBActivate = paramActive.getGuiRepresentation();

        // The first available of usedhcp, usebootp and manual becomes iPBGParam, which is passed
        // to the radio buttons created after it; e.g. with usedhcp missing, usebootp is passed to
        // both the BOOTP and fixed-address buttons.
        Parameter iPBGParam = ps.getParameter("network.interfaces.ethernet.device%.usedhcp", 0);
        JComponent jRBIPDHCP = iPBGParam.getGuiRepresentationRB(null);
        Parameter param = ps.getParameter("network.interfaces.ethernet.device%.usebootp", 0);
        if (iPBGParam.paramNotAvailable())
            iPBGParam = param;
        JComponent jRBIPBootp = param.getGuiRepresentationRB(iPBGParam);
        param = ps.getParameter("network.interfaces.ethernet.device%.manual", 0);
        if (iPBGParam.paramNotAvailable())
            iPBGParam = param;
        JComponent jRBFixedIP = param.getGuiRepresentationRB(iPBGParam);

        ((ParamGuiComp) jRBIPBootp).add2ButtonGrp(bgIP);
        ((ParamGuiComp) jRBFixedIP).add2ButtonGrp(bgIP);
        ((ParamGuiComp) jRBIPDHCP).add2ButtonGrp(bgIP);

        Parameter paramDomain = ps.getParameter("network.dns.domain");
        Parameter paramEnabled = ps.getParameter("network.dns.enabled");
        Parameter paramDnsChachingEnabled = ps.getParameter("system.winservices.enable_dnscaching");
        Parameter paramNS1 = ps.getParameter("network.dns.nameserver%", 0);
        Parameter paramNS2 = ps.getParameter("network.dns.nameserver%", 1);
        Parameter paramOverwriteDHCP = ps.getParameter("network.global.overwrite_dhcp_manual");

        Parameter paramDNSDynamic = ps.getParameter( "network.dns.dynamic");
        Parameter paramDNSKey = ps.getParameter( "network.dns.key");

        // service "Dynamic DNS"
        ParamPanelBuilder ppbOverwriteDHCP = new ParamPanelBuilder(jPOverwriteDHCP, true);
        // Rows appear in the order of these addParam calls: overwrite DHCP, dynamic DNS toggle,
        // method, key.
        ppbOverwriteDHCP.addParam(paramOverwriteDHCP);
        LabeledParamGuiComp pgcDynDnsEnabled = ppbOverwriteDHCP.addParam(paramDNSDynamic);
        Parameter dynamicMethodParam = ps.getParameter("network.dns.dynamic_method");
        LabeledParamGuiComp pgcDynDnsMethod = ppbOverwriteDHCP.addParam(dynamicMethodParam);
        LabeledParamGuiComp pgcDnsKey = ppbOverwriteDHCP.addParam(paramDNSKey);

        // FileChooserPlugin
        context = new ConfDlgPluginContext();
        context.addPropertyChangeListener(this);
        // The service is looked up under an OpenVPN key-file option name and reused here for the
        // DNS key file.
        IConfDlgService service = ConfDlgPluginUtil.getService("sessions.openvpn.tlsoption.keyfile");

        String[] allowedSuffixes = {};
        // Positional init data: parent, parameter set, an empty suffix array, 0, the DNS key
        // parameter name and the start directory.
        Object[] data = {getParent(), ps, allowedSuffixes, 0, NETWORK_DNS_KEY, new File(filePrefix)};
        service.initialize(context, data);
        JComponent fileChooserComp = service.getComponent();
        // Places the chooser button right after the key's input field in the same row.
        pgcDnsKey.getComp().addComponentBehindInputComponent(fileChooserComp, 0, 0.0, 0.0,
        GridBagConstraints.NONE, GridBagConstraints.WEST);

        // Method, key and chooser follow the dynamic DNS toggle.
        ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, pgcDynDnsMethod, pgcDnsKey);
        il.addComponent(fileChooserComp);
        il.attachToTogBut(pgcDynDnsEnabled.getInputCompAsTogBut());
        // Only when the method parameter is a StringrangeParameter is the key field and chooser
        // tied to the method combo box through its "dns" item; otherwise only the toggle controls
        // them.
        if (dynamicMethodParam instanceof StringrangeParameter) {
            ConfDlgDisableOnItemSel sel = new ConfDlgDisableOnItemSel("dns", (StringrangeParameter) dynamicMethodParam, false,
                    new IConfDlgGUIComponentContainer[]{pgcDnsKey});
            sel.addComp(fileChooserComp);
            sel.attachToComboBox(pgcDynDnsMethod);
        }

        // DNS
        Parameter paramEnabledNew = ps.getParameter("network.interfaces.ethernet.device%.dns.enabled", 0);
        // On CE builds, when the per-device DNS parameter exists, the enabled flag and both
        // nameservers switch from the global keys to the device 0 keys.
        if (ps.getPropObj().isIgelCE() && !paramEnabledNew.paramNotAvailable()) {
            paramEnabled = ps.getParameter("network.interfaces.ethernet.device%.dns.enabled", 0);
            paramNS1 = ps.getParameter("network.interfaces.ethernet.device%.dns.nameserver0", 0);
            paramNS2 = ps.getParameter("network.interfaces.ethernet.device%.dns.nameserver1", 0);
        }
        // The panel is hidden when it ends up empty, and unavailable parameters take no space.
        ParamPanelBuilder ppbDNS = new ParamPanelBuilder(jPDNS, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL,
                ParamPanelBuilder.BuilderConfig.REMOVE_SPACE_NA_PARAMS, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
        ppbDNS.addParam(paramDnsChachingEnabled);
        LabeledParamGuiComp enabledDnsLPGC = ppbDNS.addParam(paramEnabled);
        // Domain and both nameservers are returned so the DNS enabled checkbox can switch them on
        // and off below.
        List<LabeledParamGuiComp> dnsLPGC = ppbDNS.addParams(paramDomain, paramNS1, paramNS2);

        // IP address and terminal name
        param = ps.getParameter("network.interfaces.ethernet.device%.ipaddr", 0);
        jLIPAddr.setText(param.getDisplayName());
        JComponent jTFIP = param.getGuiRepresentation(prefSize);
        param = ps.getParameter("network.dns.hostname");
        jLTerminalName.setText(param.getDisplayName());

        ParamGuiComp jTFTerminalName = param.getGuiRepresentation(prefSize);
        // The network-name filter is attached only when the hostname input really is a JTextField;
        // the WinXP flag is passed on to it.
        if (jTFTerminalName.getInputComp() instanceof JTextField)
        {
            ConfDlgNetworkNameDocumentFilter.attach2TextComponent((JTextField) jTFTerminalName.getInputComp(), ps.getPropObj().isWinXP());
        }

        // NetworkMask
        param = ps.getParameter("network.interfaces.ethernet.device%.netmask", 0);
        jLNetworkMask.setText(param.getDisplayName());
        JComponent jTFNetworkMask = param.getGuiRepresentation(prefSize);

        // Gateway
        param = ps.getParameter("network.interfaces.ethernet.device%.routing.default.gateway", 0);
        if (param.paramNotAvailable())
        {
            param = ps.getParameter("network.routing.default.gateway");
        }
        jLGateway.setText(param.getDisplayName());
        JComponent jTFGateway = param.getGuiRepresentation(prefSize);
        param = ps.getParameter("network.interfaces.ethernet.device%.routing.default.enabled", 0);

        // Same fallback for the checkbox that turns the default gateway on.
        if (param.paramNotAvailable())
        {
            param = ps.getParameter("network.routing.default.enabled");
        }
        JComponent jChBGateway = param.getGuiRepresentation();

        // paramEnabled here still holds the DNS enabled parameter chosen above, so per-device WINS
        // keys are used on CE whenever that DNS parameter is available, otherwise the global WINS
        // keys.
        if (ps.getPropObj().isIgelCE() && !paramEnabled.paramNotAvailable())
        {
            paramEnabled = ps.getParameter("network.interfaces.ethernet.device%.wins.enabled", 0);
            paramNS1 = ps.getParameter("network.interfaces.ethernet.device%.wins.nameserver0", 0);
            paramNS2 = ps.getParameter("network.interfaces.ethernet.device%.wins.nameserver1", 0);
        }
        else
        {
            paramEnabled = ps.getParameter("network.wins.enabled");
            paramNS1 = ps.getParameter("network.wins.nameserver%", 0);
            paramNS2 = ps.getParameter("network.wins.nameserver%", 1);
        }

        ParamPanelBuilder ppbWins = new ParamPanelBuilder(jPWins, true);
        LabeledParamGuiComp enableWinsLPGC = ppbWins.addParam(paramEnabled);
        LabeledParamGuiComp winsserver1LPGC = ppbWins.addParam(paramNS1);
        LabeledParamGuiComp winsserver2LPGC = ppbWins.addParam(paramNS2);

        // Layout

        jPName.setLayout(gridBagLayout4);
        jPIP.setBorder(border1);
        jPName.setBorder(border1);
        jPPanelBorder.setBorder(border1);

        // Defaultrouter
        jPName.add(jLGateway, new GridBagConstraints(0, 0, 1, 1, 1, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));
        jPName.add(jChBGateway, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPName.add(jTFGateway, new GridBagConstraints(2, 0, 1, 1, 1, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));

        // Terminalname
        jPName.add(jLTerminalName, new GridBagConstraints(0, 1, 1, 1, 1, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));
        jPName.add(jTFTerminalName, new GridBagConstraints(2, 1, 1, 1, 1, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));

        // IP configuration
        jPIP.add(jRBIPDHCP, new GridBagConstraints(0, 0, 2, 1, 1, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));

        jPIP.add(jLIPAddr, new GridBagConstraints(0, 3, 1, 1, 1, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        jPIP.add(jLNetworkMask, new GridBagConstraints(0, 4, 1, 1, 1, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));

        jPIP.add(jTFIP, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
        jPIP.add(jTFNetworkMask, new GridBagConstraints(1, 4, 1, 1, 1, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));

        // The BOOTP button is shown only when that parameter exists, although it was already added
        // to bgIP.
        if (ps.getParameter("network.interfaces.ethernet.device%.usebootp", 0).isParamAvailable())
        {
            jPIP.add(jRBIPBootp, new GridBagConstraints(0, 1, 2, 1, 1, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
        }
        jPIP.add(jRBFixedIP, new GridBagConstraints(0, 2, 2, 1, 1, 0.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));

        // ip section at the bottem
        ParamPanelBuilder ppbIp = new ParamPanelBuilder(jPIPBottom, true);
        // IPv6 disable flag at index 0, shown under the address block.
        ppbIp.addParam(ps.getParameter("network.ipv6.disable", 0));

        // all ip configuration compents
        ParamPanelBuilder ppbIPMain = new ParamPanelBuilder(jPIPMain, true);
        ppbIPMain.addComponentFilled(jPIP);
        ppbIPMain.addComponentFilled(jPIPBottom);

        // layout of all components
        JPanel activatePanel = new JPanel();
        activatePanel.add(jChBActivate);
        // The destination panel stacks activation, address, gateway/hostname, border panel, DNS,
        // WINS and dynamic DNS in rows 0 to 6.
        getDestPanel().add(activatePanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        getDestPanel().add(jPIP, new GridBagConstraints(0, 1, 1, 1, 1, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
        getDestPanel().add(jPName, new GridBagConstraints(0, 2, 1, 1, 1, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 0), 0, 0));
        getDestPanel().add(jPPanelBorder, new GridBagConstraints(0, 3, 1, 1, 1, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));

        getDestPanel().add(jPDNS, new GridBagConstraints(0, 4, 1, 1, 1, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
        getDestPanel().add(jPWins, new GridBagConstraints(0, 5, 1, 1, 1, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
        getDestPanel().add(jPOverwriteDHCP, new GridBagConstraints(0, 6, 1, 1, 1, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
        // An empty filler in row 7 with weighty 1 takes the spare height so the sections stay at
        // the top.
        getDestPanel().add(new JPanel(), new GridBagConstraints(0, 7, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 0, 0));

        // add action listeners

        ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(true, jLIPAddr, jLNetworkMask);
        listener.addComponent(jTFIP).addComponent(jTFNetworkMask);
        JToggleButton rb = ((ParamGuiComp) jRBFixedIP).getInputCompAsTogBut();
        rb.addItemListener(listener);
        // An item listener reacts only to later changes, so enableComps is called once with the
        // current selection to set the starting state.
        listener.enableComps(rb.isSelected());

        // Domain and nameserver rows follow the DNS enabled checkbox, with the same initial call.
        listener = new ConfDlgEnableOnSelectIL(true, dnsLPGC);
        JToggleButton cb = enabledDnsLPGC.getInputCompAsTogBut();
        cb.addItemListener(listener);
        listener.enableComps(cb.isSelected());

        // The gateway field follows its own checkbox.
        listener = new ConfDlgEnableOnSelectIL(true, jTFGateway);
        cb = ((ParamGuiComp) jChBGateway).getInputCompAsTogBut();
        cb.addItemListener(listener);
        listener.enableComps(cb.isSelected());

        // Both WINS server rows follow the WINS enabled checkbox.
        listener = new ConfDlgEnableOnSelectIL(true, winsserver1LPGC, winsserver2LPGC);
        cb = enableWinsLPGC.getInputCompAsTogBut();
        cb.addItemListener(listener);
        listener.enableComps(cb.isSelected());

        // When the activation parameter exists, the whole address panel follows the activation
        // checkbox; without it, no such listener is added.
        if (!paramActive.paramNotAvailable()) {
            ConfDlgEnableOnSelectIL activateListener = new ConfDlgEnableOnSelectIL(true, jPIP);
            JToggleButton rbActivate = ((ParamGuiComp) jChBActivate).getInputCompAsTogBut();
            rbActivate.addItemListener(activateListener);
            activateListener.enableComps(rbActivate.isSelected());
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent e)
    {
        // The new value is expected to be a File; its string form becomes the parameter's value,
        // and the parameter is found by the event's property name at this page's instanceID.
        File selFile = (File) e.getNewValue();
        Parameter updatePathParam = ps.getParameter(e.getPropertyName(), instanceID);
        setParameterValue(updatePathParam, selFile.toString());
    }

    private void setParameterValue(Parameter updatePathParam, String value)
    {
        try
        {
            // Assumes the parameter is a StringParameter and replaces the whole text of its
            // document model, so the old path is removed, not appended to.
            StringParameter sparam = (StringParameter) updatePathParam;
            PlainDocument doc = sparam.getModel();
            doc.replace(0, doc.getLength(), value, null);
        }
        catch (BadLocationException ex)
        {
            // A BadLocationException from replace is shown to the user over the parent component
            // instead of being thrown.
            ConfDlgErrorHandler.showError(ex, getParent());
        }
    }

    static public class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
    {
        @Override
        public JComponent doCreatePage(ParameterSet params, Object[] args)
        {
            // Builds the page with the factory's parent window and instance ID, runs init, and
            // returns only the destination panel.
            NetworkPage p = new NetworkPage(params, getParentWindow(), getInstanceID());
            p.init();
            return p.getDestPanel();
        }
    }
}
