/*
 * Builds the firewall page for one ICA session instance. Three sections are stacked: alternate
 * address, SOCKS proxy and secure gateway. Every parameter key carries the instance index that the
 * factory passes into init. Each section adds a "use default" toggle whose item listener, created
 * with the flag false, controls whether the detail fields below it are enabled. In the SOCKS
 * section the proxy type combo box also enables or disables the host and port fields.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.session;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.NAParameter;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;

import java.awt.Font;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class IcaFirewallPanel extends AbstractIcaSessionPanel {

    public IcaFirewallPanel() {}

    public IcaFirewallPanel(ConfDlgPageDescriptor pageDescriptor) {
        super(pageDescriptor);        
    }    

    /**
     * This method is private, so it is reached only from the nested factory, which supplies
     * getInstanceID() as the instance.
     */
    private void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
        super.init(params, pageDescriptor);
        initComponents(params, instanceID);
    }

    private void initComponents(ParameterSet params, int inst) {
        ParamPanelBuilder builder = new ParamPanelBuilder(
                this,
                ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
        // The sections appear from top to bottom in the order of these three calls.
        addAlternateAddrPanel(builder, params, inst);
        addSocketPanel(builder, params, inst);
        addGatewayPanel(builder, params, inst);
    }

    private void addAlternateAddrPanel(ParamPanelBuilder builder, ParameterSet params, int inst) {
        JPanel panel = new JPanel();
        ParamPanelBuilder ppb = new ParamPanelBuilder(
                panel, ParamPanelBuilder.InputCompAlignment.RIGHT, true);
        // The sub-panel is added to the outer layout first, and its own builder then fills it with
        // rows.
        builder.addComponentFilled(panel);

        Parameter[] alternateAddrParams = {
            params.getParameter("sessions.ica%.appsrv.usedefaultalternateaddress", inst),
            params.getParameter("sessions.ica%.appsrv.usealternateaddress", inst)};

        List<LabeledParamGuiComp> comps = ppb.addParams(alternateAddrParams);
        // The indices follow the array order: element 0 is the default-address toggle, and element
        // 1 is the field whose enabled state it controls.
        ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(false, comps.get(1));
        JToggleButton cb = comps.get(0).getInputCompAsTogBut();
        listener.attachToTogBut(cb);
    }

    private void addSocketPanel(ParamPanelBuilder builder, ParameterSet params, int inst) {

        JPanel panel = builder.addPanel();
        ParamPanelBuilder ppb = new ParamPanelBuilder(
                panel, ParamPanelBuilder.InputCompAlignment.RIGHT, true);
        JLabel lbSocks = new JLabel(getMessage("SOCKS"));
        lbSocks.setFont(lbSocks.getFont().deriveFont(Font.BOLD));
        ppb.addComponent(lbSocks);
        
        Parameter proxyHostParam = params.getParameter("sessions.ica%.appsrv.proxyhost", inst);
        // If the proxyhost key is missing or is an NAParameter, the older icasocksproxyhost key is
        // used. The port below falls back the same way, to icasocksproxyportnumber.
        if (proxyHostParam == null || proxyHostParam instanceof NAParameter) {
            proxyHostParam = params.getParameter("sessions.ica%.appsrv.icasocksproxyhost", inst);
        }

        Parameter proxyPortParam = params.getParameter("sessions.ica%.appsrv.proxyhost_port", inst);
        if (proxyPortParam == null || proxyPortParam instanceof NAParameter) {
            proxyPortParam = params.getParameter("sessions.ica%.appsrv.icasocksproxyportnumber", inst);
        }

        LabeledParamGuiComp useProxyComp = ppb.addParam(params.getParameter("sessions.ica%.appsrv.proxyusedefault", inst));
        LabeledParamGuiComp proxytypeLPGC = ppb.addParam(params.getParameter("sessions.ica%.appsrv.proxytype", inst), false);
        LabeledParamGuiComp hostLPGC = ppb.addParam(proxyHostParam);
        // The port is added as an integer text field rather than through the generic addParam.
        LabeledParamGuiComp portLPGC = ppb.addParamAsIntegerTextField(proxyPortParam);

        // The proxy type, host and port rows are all tied to the "use default" toggle.
        ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(false, proxytypeLPGC,
                hostLPGC,
                portLPGC);
        listener.attachToTogBut(useProxyComp.getInputCompAsTogBut());

        try {

            // If the input component is not a JComboBox, the ClassCastException is caught. In that
            // case only the toggle listener above governs the host and port fields.
            JComboBox cbox = (JComboBox) proxytypeLPGC.getComp().getInputComp();

            ConfDlgDisableOnItemSel proxyTypeAl = new ConfDlgDisableOnItemSel(new IConfDlgGUIComponentContainer[]{hostLPGC, portLPGC});
            cbox.addActionListener(proxyTypeAl);
            // The listener only reacts to later actions, so it is applied once here to the current
            // selection to set the initial enabled state of the host and port fields.
            proxyTypeAl.enableComps(cbox.getSelectedIndex());

        } catch (ClassCastException ex) {
        }

    }

    private void addGatewayPanel(ParamPanelBuilder builder, ParameterSet params, int inst) {

        JPanel panel = builder.addPanel();
        ParamPanelBuilder ppb = new ParamPanelBuilder(
                panel, ParamPanelBuilder.InputCompAlignment.RIGHT, true);
        JLabel lbGateWay = new JLabel(getMessage("Secure_Gateway_Relay_Mode"));
        lbGateWay.setFont(lbGateWay.getFont().deriveFont(Font.BOLD));
        ppb.addComponent(lbGateWay);

        LabeledParamGuiComp useDefaultSSLProxy = ppb.addParam(params.getParameter("sessions.ica%.appsrv.sslproxyusedefault", inst));
        LabeledParamGuiComp hostLPGC = ppb.addParam(params.getParameter("sessions.ica%.appsrv.sslproxyhost", inst));
        LabeledParamGuiComp hostPortLPGC = ppb.addParamAsIntegerTextField(params.getParameter("sessions.ica%.appsrv.sslproxyhost_port", inst));
        
        // The host and port rows follow the "use default SSL proxy" toggle, in the same way as the
        // SOCKS section does.
        ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(false, 
                hostLPGC, 
                hostPortLPGC);
        JToggleButton cb = useDefaultSSLProxy.getInputCompAsTogBut();
        listener.attachToTogBut(cb);
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            IcaFirewallPanel p = new IcaFirewallPanel();
            p.init(params, getPageDescriptor(), getInstanceID());
            return p;
        }
    }
}
