/*
 * Builds the window page of one VDM client session, with resolution, colour depth, the
 * multi-monitor option and desktop layout, all looked up for the instance id that the nested
 * factory passes in.
 */
package de.zalrono.rm.confdlg.panels.sessions.vdmc;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class VDMCSessionWindow extends AbstractConfDlgPanel {
  public VDMCSessionWindow(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
    init(ps, pageDescriptor, instanceID);
  }
	
  protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {
    super.init(ps, descriptor);
    
    ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
    // Each %-pattern name is resolved for this instance id, and the builder receives the
    // parameters in the order listed.
    ppb.addParams(
      ps.getParameter("sessions.vdm_client%.options.rrdp.resolution", instanceID),
      ps.getParameter("sessions.vdm_client%.options.rrdp.color-depth", instanceID),
      ps.getParameter("sessions.vdm_client%.options.rrdp.xineramamonitor", instanceID),
      ps.getParameter("sessions.vdm_client%.options.desktoplayout", instanceID)
    );
  }
  
  /**
   * The instance id comes from the factory itself, and args is not used.
   */
  public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
    @Override
    protected JComponent doCreatePage(final ParameterSet params, Object[] args) throws Exception {
      return new VDMCSessionWindow(params, getPageDescriptor(), getInstanceID());
    }
  }
}
