/*
 * Builds a per-instance page with seven display performance options of one VDM client session,
 * such as wallpaper, window dragging, menu animation, themes, cursor effects and font smoothing.
 * The nested factory creates it with the page descriptor and the instance id it holds, and init
 * lays the parameters out on this panel through a ParamPanelBuilder.
 */
package de.zalrono.rm.confdlg.panels.sessions.vdmc;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class VDMCSessionPerformance extends AbstractConfDlgPanel {
  public VDMCSessionPerformance(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
    init(ps, pageDescriptor, instanceID);
  }
	
  protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {
    super.init(ps, descriptor);
    
    ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
    // Each name carries a % placeholder and is looked up together with the instance id; the
    // builder receives the parameters in the order listed.
    ppb.addParams(
      ps.getParameter("sessions.vdm_client%.options.rrdp.disable-wallpaper", instanceID),
      ps.getParameter("sessions.vdm_client%.options.rrdp.disable-window-drag", instanceID),
      ps.getParameter("sessions.vdm_client%.options.rrdp.disable-menu-animation", instanceID),
      ps.getParameter("sessions.vdm_client%.options.rrdp.disable-themes", instanceID),
      ps.getParameter("sessions.vdm_client%.options.rrdp.disable-cursor-shadow", instanceID),
      ps.getParameter("sessions.vdm_client%.options.rrdp.disable-cursor-set", instanceID),
      ps.getParameter("sessions.vdm_client%.options.rrdp.enable-font-smoothing", instanceID)
    );
  }
  
  /**
   * The instance id comes from the factory itself, and args is not used.
   */
  public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
    @Override
    protected JComponent doCreatePage(final ParameterSet params, Object[] args) throws Exception {
      return new VDMCSessionPerformance(params, getPageDescriptor(), getInstanceID());
    }
  }
}
