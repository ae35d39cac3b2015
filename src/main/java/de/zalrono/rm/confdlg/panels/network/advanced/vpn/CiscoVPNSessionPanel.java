/*
 * Builds the configuration page for Cisco VPN sessions, with a boot-autostart checkbox, a list of
 * VPN session instances from which one can be picked for autostart, and a button supplied by an
 * import-profile plugin service. The constructor only calls init, which registers the Cisco VPN
 * instance parameters in the parameter set, builds the list model and list panel, and lets the
 * checkbox show or hide the list's single-choice controls. init stores the parent window before it
 * builds the import button, because the service receives that window as its initialization data.
 * makingVisible passes the visibility notice on to the instance list.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.vpn;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.SingleChoiceInstances;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.network.advanced.base.EnableBootAutostartIL;
import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.NonVisibleDialogFactory;
import de.zalrono.rm.confdlg.ui.instances.SingleChoiceInstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class CiscoVPNSessionPanel extends AbstractConfDlgPanel {

  private JComponent jBImportProfile;
  /**
   * Per-row column parameters for the session list, host and description; the % is where the
   * instance number of each session is filled in.
   */
  private final static String[] CiscoVPNColParams = {"sessions.ciscovpn%.profile.main.host", "sessions.ciscovpn%.profile.main.description"};
  /**
   * Kept as a field because makingVisible forwards to it long after init has finished.
   */
  private SingleChoiceInstanceListPanel instanceListPanel;
  /**
   * Set in init and read by initButtonImportProfile, which hands it to the import service.
   */
  private Window parent;

  public CiscoVPNSessionPanel(ParameterSet ps,
                              ConfDlgPageDescriptor descriptor,
                              Window parent) throws Exception {
    init(ps, descriptor, parent);
  }

  protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, Window parent) throws Exception {
    super.init(ps, descriptor);
    // Must be assigned before initButtonImportProfile runs further down, or the service would
    // receive null.
    this.parent = parent;

    ParamPanelBuilder pb = new ParamPanelBuilder(this, true);

    String[] ciscoVPNParams = ParamSetDefinition.getInstanceParameters(InstanceType.CISCO_VPN);

    Parameter param = ps.getParameter("network.interfaces.ciscovpn.autostart_session_id");
    // ps.addParams registers the Cisco VPN instance parameter descriptions and returns them for
    // the model, which also gets the autostart-session parameter that stores the single choice and
    // the localized "auto" text.
    SingleChoiceInstances ciscovpnInstance = new SingleChoiceInstances(ciscoVPNParams, CiscoVPNColParams, ps, ps.addParams(InstanceType.CISCO_VPN), param, getMessage("auto"), descriptor);

    // The same title labels both the dialog factory and the list panel.
    String title = ps.getCdd().getLabel("ciscovpn.session_list", "VPN session list");
    DialogFactory dlgFac = NonVisibleDialogFactory.getInstance(ps, title);
    instanceListPanel = new SingleChoiceInstanceListPanel(ps.getCdd(), dlgFac, title, ciscovpnInstance, false);

    LabeledParamGuiComp jChBCiscoVPNBootAutostart = pb.addParam(ps.getParameter("network.interfaces.ciscovpn.autostart_enabled"));
    pb.addComponent(instanceListPanel, ParamPanelBuilder.InputCompAlignment.FILL_BOTH);

    // The listener only reacts to later state changes, so the direct call below applies the
    // checkbox's current saved state once at build time.
    JToggleButton cb = jChBCiscoVPNBootAutostart.getInputCompAsTogBut();
    cb.addItemListener(new EnableBootAutostartIL(instanceListPanel));
    instanceListPanel.showSingleChoiceComps(cb.isSelected());

    // Profil Import Button
    initButtonImportProfile(ps);
    JPanel jPImportProfile = new JPanel();
    jPImportProfile.setLayout(new GridBagLayout());
    // Cell 0,0 with weight 1.0, anchor WEST and fill NONE keeps the button at its natural size on
    // the left, with a 5-pixel margin on every side.
    jPImportProfile.add(jBImportProfile, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    pb.addComponent(jPImportProfile, ParamPanelBuilder.InputCompAlignment.LEFT);


  }

  /**
   * Gets the import-profile plugin service, initializes it with a fresh context and the parent
   * window, and uses its component as the button; the label is applied only when that component is
   * a JButton, otherwise its own text is kept.
   */
  public void initButtonImportProfile(ParameterSet params) {
    ConfDlgPluginContext context_import_profile = new ConfDlgPluginContext();
    IConfDlgService service_import_profile = ConfDlgPluginUtil.getService("network.ciscovpn.importprofile");
    Object data_import_profile = this.parent;
    service_import_profile.initialize(context_import_profile, data_import_profile);
    jBImportProfile = service_import_profile.getComponent();
    String label_import_profile = params.getCdd().getLabel("ciscovpn.import_profile", "Import profile");
    if (jBImportProfile instanceof JButton) {
      ((JButton) jBImportProfile).setText(label_import_profile);
    }
  }

  public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
    @Override
    protected JComponent doCreatePage(ParameterSet ps, Object[] args) throws Exception {
      // Passes on the factory's page descriptor and parent window; init runs inside the
      // constructor.
      return new CiscoVPNSessionPanel(ps, getPageDescriptor(), getParentWindow());
    }
  }

  @Override
  public void makingVisible() {
    super.makingVisible();
    // Lets the instance list react whenever the page is shown.
    instanceListPanel.makingVisible();
  }

}
