/*
 * Builds the window settings page for one session instance in three groups that ppb.addPanel()
 * separates. The groups are color depth; then resolution, sizing, monitor choice and full-screen
 * monitor use; then backing store.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.winconnect;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class RDPWinconnectWindowPanel extends AbstractConfDlgPanel {
  public RDPWinconnectWindowPanel(ParameterSet ps,
          ConfDlgPageDescriptor pageDescriptor, int instanceID)
      throws Exception {
    super();
    init(ps, pageDescriptor, instanceID);
  }

  protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor,
          int inst) throws Exception {
    super.init(ps, descriptor);

    ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

    ppb.addParam(ps.getParameter(
            "sessions.winconnect%.option.color-depth", inst));
    // Starts a new group, so color depth stands apart from the size settings that follow.
    ppb.addPanel();
    ppb.addParams(ps.getParameter(
            "sessions.winconnect%.option.resolution", inst),
            ps.getParameter("sessions.winconnect%.option.sizing", inst),
            ps.getParameter(
                    "sessions.winconnect%.option.xineramamonitor", inst));
    ppb.addParam(ps.getParameter(
            "sessions.winconnect%.option.usemonitorfullscreen", inst));
    // Puts the backing-store option into its own last group.
    ppb.addPanel();
    ppb.addParam(ps.getParameter(
            "sessions.winconnect%.option.disable-backing-store", inst));
  }

  /**
   * Creates the page with the factory's descriptor and instance id; args are ignored.
   */
  public static class ConfDlgComponentFactory extends
      AbstractConfDlgComponentFactory {
    @Override
    protected JComponent doCreatePage(ParameterSet params, Object[] args)
        throws Exception {
      return new RDPWinconnectWindowPanel(params, getPageDescriptor(),
              getInstanceID());
    }
  }
}
