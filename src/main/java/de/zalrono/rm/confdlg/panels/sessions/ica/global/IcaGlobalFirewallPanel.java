/*
 * Builds the ICA firewall page as three stacked sections: an alternate-address option, a SOCKS
 * proxy group and a secure gateway relay group. Each section is laid out by its own
 * ParamPanelBuilder nested in the outer one. The SOCKS host and port each fall back to a second
 * parameter key when the first key gives null or an NAParameter. The proxy type combo box enables
 * or disables the host and port fields, and the state for the current selection is applied at
 * once. The nested factory creates the page and then calls init.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.NAParameter;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.sessions.ica.session.AbstractIcaSessionPanel;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;

import java.awt.Font;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class IcaGlobalFirewallPanel extends AbstractIcaSessionPanel {

  public IcaGlobalFirewallPanel() {

  }

  public IcaGlobalFirewallPanel(ConfDlgPageDescriptor pageDescriptor) {
    super(pageDescriptor);
  }

  /**
   * Initializes components.
   * 
   * @param params
   */
  @Override
  protected void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor) throws Exception {
    super.init(params, pageDescriptor);

    initComponents(params);
  }

  private void initComponents(ParameterSet params) {
    // The outer builder fills the available space, while each section gets its own builder with
    // right-aligned input components.
    ParamPanelBuilder builder = new ParamPanelBuilder(this,
        ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);

    addAlternateAddrPanel(builder, params);
    addSocketPanel(builder, params);
    addGatewayPanel(builder, params);
  }

  private void addAlternateAddrPanel(ParamPanelBuilder builder, ParameterSet params) {

    JPanel panel = new JPanel();
    ParamPanelBuilder ppb = new ParamPanelBuilder(panel,
        ParamPanelBuilder.InputCompAlignment.RIGHT, true);

    // The panel is added before it is filled. Because ppb writes into the same JPanel object, the
    // parameters added afterwards still appear.
    builder.addComponentFilled(panel);

    // The array has a single element because addParams takes an array.
    Parameter[] alternateAddrParams = { params
        .getParameter("ica.wfclient.usealternateaddress") };
    ppb.addParams(alternateAddrParams);
  }

  private void addSocketPanel(ParamPanelBuilder builder, ParameterSet params) {
    JPanel panel = builder.addPanel();
    ParamPanelBuilder ppb = new ParamPanelBuilder(panel,
        ParamPanelBuilder.InputCompAlignment.RIGHT, true);

    JLabel lbSocks = new JLabel(getMessage("SOCKS"));
    lbSocks.setFont(lbSocks.getFont().deriveFont(Font.BOLD));
    ppb.addComponent(lbSocks);

    Parameter proxyHostParam = params.getParameter("ica.wfclient.proxyhost");

    // When the proxyhost key is missing or marked as not available, the icasocksproxyhost key is
    // used instead. The port below follows the same rule with its own pair of keys.
    if (proxyHostParam == null || proxyHostParam instanceof NAParameter) {
      proxyHostParam = params.getParameter("ica.wfclient.icasocksproxyhost");
    }

    // The returned component is kept so its combo box can later drive the host and port fields.
    LabeledParamGuiComp proxyType = ppb.addParam(
        params.getParameter("ica.wfclient.proxytype"),
        false
    );

    LabeledParamGuiComp proxyHost = ppb.addParam(proxyHostParam);

    Parameter proxyPortParam = params.getParameter("ica.wfclient.proxyhost_port");

    if (null == proxyPortParam || proxyPortParam instanceof NAParameter) {
      proxyPortParam = params.getParameter("ica.wfclient.icasocksproxyportnumber");
    }

    LabeledParamGuiComp proxyportLPGC = ppb.addParamAsIntegerTextField(
        proxyPortParam
    );

    // If the proxy type input is not a JComboBox, the cast throws and is ignored. The host and
    // port fields then get no automatic enabling.
    try {
      JComboBox cbox = (JComboBox) proxyType.getComp().getInputComp();

      ConfDlgDisableOnItemSel proxyTypeAl = new ConfDlgDisableOnItemSel(
          new IConfDlgGUIComponentContainer[] { proxyHost, proxyportLPGC });

      cbox.addActionListener(proxyTypeAl);
      // The action listener reacts only to later changes, so this call sets the initial enabled
      // state from the loaded selection.
      proxyTypeAl.enableComps(cbox.getSelectedIndex());
    }
    catch (ClassCastException ex) {
      // do nothing
    }
  }

  private void addGatewayPanel(ParamPanelBuilder builder, ParameterSet params) {
    JPanel panel = builder.addPanel();
    ParamPanelBuilder ppb = new ParamPanelBuilder(panel,
        ParamPanelBuilder.InputCompAlignment.RIGHT, true);

    JLabel lbGateWay = new JLabel(getMessage("Secure_Gateway_Relay_Mode"));
    lbGateWay.setFont(lbGateWay.getFont().deriveFont(Font.BOLD));
    ppb.addComponent(lbGateWay);

    ppb.addParam(params.getParameter("ica.wfclient.sslproxyhost"));
    // The gateway port is shown as an integer field and, unlike the SOCKS port, has no fallback
    // key.
    ppb.addParamAsIntegerTextField(params
        .getParameter("ica.wfclient.sslproxyhost_port")
    );
  }

  // ============================================================================
  // INNER CLASSES
  // ============================================================================

  /**
   * Factory implementation.
   */
  public static class ConfDlgComponentFactory extends
      AbstractConfDlgComponentFactory {

    @Override
    protected JComponent doCreatePage(ParameterSet params, Object[] args)
        throws Exception {
      IcaGlobalFirewallPanel p = new IcaGlobalFirewallPanel();
      p.init(params, getPageDescriptor());
      return p;
    }
  }
}
