/*
 * Builds the page that lists NCP client sessions. init registers the NCP client parameter set,
 * creates a dialog factory for editing a single session, and places an instance list with a single
 * name column so that it fills the panel. The constructor does nothing, so init must be called
 * before the panel is used, as the nested factory does.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.vpn;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.base.SimpleSessionDlg;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JComponent;

public class NCPPanel extends AbstractConfDlgPanel {
  /**
   * Empty on purpose; the caller runs init right after construction.
   */
  protected NCPPanel() {
  }

  /**
   * zentrale Initialiserungsmethode
   *
   */
  protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, Window parent) throws Exception {
    super.init(ps, descriptor);

    String[] titleParams = ParamSetDefinition.sessionsNcpClient.getParamClassnames();
    // Registers the NCP client parameter descriptions in the page's set; the instance model below
    // uses the returned set.
    ParamDescSet pds = getParams().addParams(ParamSetDefinition.sessionsNcpClient);
    DialogFactory dlgFac = new SimpleSessionDlg.DialogFactory(getParams(), parent, "sessions.ncp_client%.name", "sessions.ncp_client%.", false);

    String headerCol[] = new String[1];
    // Keeps the first name up to one character past the %; for "sessions.ncp_client%.name" the %
    // is at index 19, so substring(0, 21) gives "sessions.ncp_client%." and the header becomes
    // "sessions.ncp_client%.name". This needs at least one name that contains %.
    String sessionPre = titleParams[0].substring(0, titleParams[0].indexOf('%') + 2);

    headerCol[0] = sessionPre + "name";
    Instances sessionInsts = new Instances(titleParams, headerCol, ps, pds, getPageDescriptor());
    // The list title is the label of the session type parameter.
    InstanceListPanel instanceListPanel = new InstanceListPanel(ps.getCdd(),
                                                                dlgFac,
                                                                ps.getCdd().getParamLabel("sessions.ncp_client%.type"),
                                                                sessionInsts,
                                                                false);

    // With BorderLayout.CENTER the list takes all of the page's space.
    setLayout(new BorderLayout());
    add(instanceListPanel, BorderLayout.CENTER);
  }


  public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
    @Override
    protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
      final NCPPanel panel = new NCPPanel();
      // init runs right after the empty constructor, before the page is returned.
      panel.init(params, getPageDescriptor(), getParentWindow());
      return panel;
    }
  }

}
