/*
 * Builds the Windows Media Player performance page. After the base panel is set up, six parameters
 * looked up by fixed keys are handed in one addParams call to a ParamPanelBuilder bound to this
 * panel. No instance ID is used, so the factory passes only the page descriptor.
 */
package de.zalrono.rm.confdlg.panels.sessions.windowsmediaplayer;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

/**
 * WindowsMediaPlayerPerformancePanel.
 */
public class WindowsMediaPlayerPerformancePanel
    extends AbstractConfDlgPanel
{

  /**
   * Constructor for WindowsMediaPlayerPerformancePanel.
   * 
   * @param ps
   * @param pageDescriptor
   * @throws java.lang.Exception
   */
  public WindowsMediaPlayerPerformancePanel(final ParameterSet ps,
                         final ConfDlgPageDescriptor pageDescriptor)
      throws Exception
  {
    init(ps, pageDescriptor);
  }
  
  @Override
  protected void init(final ParameterSet ps, final ConfDlgPageDescriptor descriptor)
      throws Exception
  {
    super.init(ps, descriptor);
    
    // The builder is created after super.init, so it attaches to a set-up panel. The parameters
    // are passed in the order listed, starting with the VMR mode.
    final ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
  
    ppb.addParams(
        ps.getParameter("sessions.wmplayer.performance.vmrmode"),
        ps.getParameter("sessions.wmplayer.performance.dontuseframeinterpolation"),
        ps.getParameter("sessions.wmplayer.performance.enabledxva_wmv"),
        ps.getParameter("sessions.wmplayer.performance.ignoreavsync"),
        ps.getParameter("sessions.wmplayer.performance.usevmr"),
        ps.getParameter("sessions.wmplayer.performance.usevmrfullscreencntr"));
  }
  
  
  public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
  {

    /**
     * @see de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory#doCreatePage(de.zalrono.rm.confdlg.guiparam.param.ParameterSet, java.lang.Object[])
     */
    @Override
    protected JComponent doCreatePage(final ParameterSet params, final Object[] args)
        throws Exception
    {
      // The args array is ignored; the factory passes only its page descriptor.
      return new WindowsMediaPlayerPerformancePanel(params, getPageDescriptor());
    }
    
  }

}
