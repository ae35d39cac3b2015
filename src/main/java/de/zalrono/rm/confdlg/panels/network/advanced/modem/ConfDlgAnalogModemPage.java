/*
 * Builds a configuration page for PPP sessions that combines a panel of modem interface parameters
 * with an editable list of provider instances. The constructor calls init, which collects the
 * provider parameter definitions into a ParamDescSet, fills jPModem1 with interface parameters for
 * the given instance ID, and creates the InstanceListPanel over an Instances model; addComponents
 * then places both in jPModem using a grid bag layout. The nested factory returns jPModem, and
 * dispose releases the instance list panel.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.modem;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.components.IConfDlgInstancePage;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.network.AbstractConfDlgNetworkBasePage;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListContainer;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.ui.instances.NonVisibleDialogFactory;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * PPP sessions
 */
public class ConfDlgAnalogModemPage extends AbstractConfDlgNetworkBasePage implements
    IConfDlgInstancePage {

  /**
   * Parameters that are used in the dialog
   */
  private static final String[] ModemParams =
                                                {
      "sessions.ppp%.name", "sessions.ppp%.applaunch",
      "sessions.ppp%.applaunch_system", "sessions.ppp%.startmenu_system",
      "sessions.ppp%.quick_start", "sessions.ppp%.pwprotected",
      "sessions.ppp%.desktop_path", "sessions.ppp%.menu_path",
      "sessions.ppp%.startmenu_path", "sessions.ppp%.autostart",
      "sessions.ppp%.desktop", "sessions.ppp%.hotkey",
      "sessions.ppp%.hotkeymodifier",
      // Provider
      "sessions.ppp%.provider.auth_type",
      "sessions.ppp%.provider.automatic_ip",
      "sessions.ppp%.provider.automatic_nameserver",
      "sessions.ppp%.provider.local_ip", "sessions.ppp%.provider.login",
      "sessions.ppp%.provider.nameserver0",
      "sessions.ppp%.provider.nameserver1",
      "sessions.ppp%.provider.crypt_password",
      "sessions.ppp%.provider.phone", "sessions.ppp%.provider.server_ip",

      // Modem
      "sessions.ppp%.pulldown",

      // Flags
      "sessions.ppp%.restart", "sessions.ppp%.startupsequence",
      "sessions.ppp%.waittime2autostart",

      // Menu
      "sessions.ppp%.startmenu", "sessions.ppp%.taskbarmenu",
      "sessions.ppp%.usehotkey"

                                                };
  /**
   * Parameters that are shown as columns of the instance list
   */
  private static final String[] ModemColParams =
                                                   { "sessions.ppp%.name",
                                                    "sessions.ppp%.provider.phone",
                                                   "sessions.ppp%.provider.login" };

  /**
   * Panel for the Modem dialog
   */
  private JPanel jPModem1 = new JPanel();
  /**
   * The outer container the factory hands out, with jPModem1 in the top row and the provider list
   * below it.
   */
  private JPanel jPModem = new InstanceListContainer();

  /**
   * Created in init and set to null in dispose, so a second dispose call skips it.
   */
  private InstanceListPanel jPAnalogProviderList;

  /**
   * Delegates with a null page descriptor, which init then passes on to Instances and to
   * addInstanceListener.
   */
  public ConfDlgAnalogModemPage(ParameterSet params, Dialog parent, int instanceID) {
    this(params, parent, null, instanceID);
  }

  public ConfDlgAnalogModemPage(ParameterSet params, Window parent,
      ConfDlgPageDescriptor pageDescriptor, int instanceID) {
    super(params, parent);
    init(params, pageDescriptor, instanceID);
    addComponents();
  }

  /**
   * Builds the modem parameter panel and the provider instance list
   */
  private void init(ParameterSet ps, ConfDlgPageDescriptor pd, int instanceID) {
    ConfDlgData cdd = ps.getCdd();
    // If a step fails, the error is shown and init goes on with pds as it stands: null if the
    // ParamDescSet constructor threw, otherwise holding whatever was added before the failure.
    ParamDescSet pds = null;
    try {
      pds = new ParamDescSet();
      pds.addAll(ps
          .addParams(ParamSetDefinition.networkAnalogModemProviderTitlePage));
      pds.addAll(ps
          .addParams(ParamSetDefinition.networkAnalogModemProviderProviderPage));
    } catch (Exception ex) {
      ConfDlgErrorHandler.showError(ex, getParent());
    }
    ParamPanelBuilder ppb = new ParamPanelBuilder(jPModem1,
                                                  ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL,
                                                  ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
    // The %-placeholder keys are passed with instanceID, so these six fields edit the interface
    // settings of that one session rather than being part of the instance list.
    ppb.addParams(ps.getParameter("sessions.ppp%.interface.modem_port",
                                  instanceID), ps
        .getParameter("sessions.ppp%.interface.port_speed", instanceID), ps
        .getParameter("sessions.ppp%.interface.dialmode", instanceID), ps
        .getParameter("sessions.ppp%.interface.modem_volume", instanceID), ps
        .getParameter("sessions.ppp%.interface.initstring", instanceID), ps
        .getParameter("sessions.ppp%.interface.defaultroute", instanceID));

    // ModemParams lists the per-session keys the instance model handles and ModemColParams the
    // three shown as list columns; pd is also registered as a listener on insts.
    Instances insts = new Instances(ModemParams, ModemColParams, ps, pds, pd);
    insts.addInstanceListener(pd);

    String title = cdd.getLabel("network.ppplist", "PPP Provider List");
    DialogFactory dlgFac = NonVisibleDialogFactory.getInstance(ps, title);
    jPAnalogProviderList = new InstanceListPanel(cdd, dlgFac, title, insts);
  }

  private void addComponents() {
    // Row 0 stretches horizontally with no vertical weight, while row 1, the provider list, has
    // weight 1.0 in both directions and fills both ways, so it takes up any extra space.
    jPModem.setLayout(new GridBagLayout());
    jPModem.add(jPModem1, new GridBagConstraints(0, 0, 1, 1, 1.0d, 0.0d,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        ConfDlgGUIConstants.stdIns, 0, 0));
    jPModem.add(jPAnalogProviderList, new GridBagConstraints(0, 1, 1, 1, 1.0d,
        1.0d, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
        ConfDlgGUIConstants.stdIns, 0, 0));
  }

  /**
   * Runs the base dispose first and then disposes the list panel; the null check lets dispose be
   * called more than once.
   */
  @Override
  public void dispose() {
    super.dispose();
    if (jPAnalogProviderList != null) {
      jPAnalogProviderList.dispose();
      jPAnalogProviderList = null;
    }
  }

  /**
   * Takes the parent window, page descriptor and instance ID from the base factory and returns the
   * page's jPModem field directly.
   */
  public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

    @Override
    public JComponent doCreatePage(ParameterSet params, Object[] args) {
      ConfDlgAnalogModemPage page = new ConfDlgAnalogModemPage(params,
          getParentWindow(), getPageDescriptor(), getInstanceID());
      return page.jPModem;
    }

  }
}
