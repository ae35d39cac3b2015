/*
 * Builds a one-option page that shows the generic USB redirection setting for one session
 * instance, laid out by the page's builder.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.winconnect;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class RDPWinconnectUSBRedirectionPanel extends AbstractConfDlgPanel {
  public RDPWinconnectUSBRedirectionPanel(ParameterSet ps,
          ConfDlgPageDescriptor pageDescriptor, int instanceID)
      throws Exception {
    super();
    init(ps, pageDescriptor, instanceID);
  }

  /**
   * Only one parameter is added, so the page holds a single labeled input.
   */
  protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor,
          int instanceID) throws Exception {
    super.init(ps, descriptor);
    ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
    ppb.addParams(ps.getInstanceParam(
            "sessions.winconnect%.option.genericusbredirection",
            instanceID));
  }

  /**
   * Passes the factory's page descriptor and instance id to the constructor; args are not used.
   */
  public static class ConfDlgComponentFactory extends
      AbstractConfDlgComponentFactory {

    @Override
    protected JComponent doCreatePage(ParameterSet params, Object[] args)
        throws Exception {
      return new RDPWinconnectUSBRedirectionPanel(params,
          getPageDescriptor(), getInstanceID());
    }
  }
}
