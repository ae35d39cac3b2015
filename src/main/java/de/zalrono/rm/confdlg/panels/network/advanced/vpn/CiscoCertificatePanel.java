/*
 * Lays out the VPN certificate settings. A two-by-two grid holds a label and an input for the CA
 * URL and for the CA domain, and a certificate-manager component from a plugin service sits below
 * it. init reads both parameters for their display names and input components, then fetches the
 * service component. It then nests the grid and button panels and adds both through a
 * ParamPanelBuilder. The nested factory builds a new panel on each call.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.vpn;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Simple panel for handling of certificates used for network
 * authentication.
 */
public class CiscoCertificatePanel extends JPanel {
  /**
   * initButtonCertificateManager fills this with whatever component the plugin service returns. It
   * is a button only if the service supplies one.
   */
  private JComponent jBCertificateManager;

  private JLabel jLCADomain = new JLabel();
  private JLabel jLCAUrl = new JLabel();

  /**
   * init replaces both initial text fields with the parameters' own input components, so the
   * initial instances are never laid out.
   */
  private JComponent jTFCADomain = new JTextField();
  private JComponent jTFCAUrl = new JTextField();

  public CiscoCertificatePanel(ParameterSet ps,
      ConfDlgPageDescriptor descriptor, Window parent) throws Exception {
    init(ps, descriptor, parent);
  }

  protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor,
      Window parent) throws Exception {
    ParamPanelBuilder pb = new ParamPanelBuilder(this, true);
    // The same preferred size of 250 goes to both inputs, so the URL and domain fields match.
    int prefSize = 250;
    Parameter param;

    param = ps.getParameter("network.interfaces.ciscovpn.certs.ca_url");
    jLCAUrl.setText(param.getDisplayName());
    jTFCAUrl = param.getGuiRepresentation(prefSize, true);

    param = ps.getParameter("network.interfaces.ciscovpn.certs.ca_domain");
    jLCADomain.setText(param.getDisplayName());
    jTFCADomain = param.getGuiRepresentation(prefSize, true);

    // This call must come before the button panel is built. Until it runs, jBCertificateManager is
    // null, and adding a null component to a Swing container throws NullPointerException.
    initButtonCertificateManager(ps);

    JPanel jPCertManagerButton = new JPanel();
    jPCertManagerButton.setLayout(new GridBagLayout());
    // The component is anchored WEST with no fill and 5-pixel insets, so it keeps its preferred
    // size at the left of its cell.
    jPCertManagerButton.add(jBCertificateManager, new GridBagConstraints(0, 0,
            1, 1, 1.0, 1.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));

    JPanel jPCert = new JPanel();
    jPCert.setLayout(new GridBagLayout());

    // In the grid, column 0 holds the labels and column 1 the inputs. Row 0 is the CA URL and row
    // 1 is the CA domain.
    jPCert.add(jLCAUrl,
        new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(5, 5, 5, 5), 0, 0));
    jPCert.add(jTFCAUrl,
        new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(5, 5, 5, 5), 0, 0));

    jPCert.add(jLCADomain,
        new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(5, 5, 5, 5), 0, 0));
    jPCert.add(jTFCADomain,
        new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(5, 5, 5, 5), 0, 0));

    JPanel jPContainer = new JPanel();
    jPContainer.setLayout(new GridBagLayout());
    // With no fill, jPContainer keeps the grid at its preferred size, so the grid is not stretched
    // when the page widens.
    jPContainer.add(jPCert,
        new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(5, 5, 5, 5), 0, 0));

    pb.addComponent(jPContainer, ParamPanelBuilder.InputCompAlignment.LEFT);
    pb.addComponent(jPCertManagerButton, ParamPanelBuilder.InputCompAlignment.LEFT);
  }

  public void initButtonCertificateManager(ParameterSet params) {
    ConfDlgPluginContext context_certificate_manager =
        new ConfDlgPluginContext();
    IConfDlgService service_certificate_manager =
        ConfDlgPluginUtil.getService(
        "network.ciscovpn.certificatemanager");
    Object data_certificate_manager = null;
    // The service gets a fresh context and null as its data, and it is initialized before its
    // component is fetched.
    service_certificate_manager.initialize(context_certificate_manager,
        data_certificate_manager);
    jBCertificateManager = service_certificate_manager.getComponent();

    String label_certificate_manager = params.getCdd().getLabel(
        "ciscovpn.cert_manager", "Certification Manager");
    // Only a JButton receives the label, which defaults to "Certification Manager" when none is
    // defined. Any other component type keeps its own text.
    if (jBCertificateManager instanceof JButton) {
      ((JButton) jBCertificateManager).setText(label_certificate_manager);
    }
  }

  public static class ConfDlgComponentFactory extends
        AbstractConfDlgComponentFactory {

    @Override
    protected JComponent doCreatePage(ParameterSet ps, Object[] args)
        throws Exception {
      return new CiscoCertificatePanel(ps, getPageDescriptor(), getParentWindow());
    }
  }
}
