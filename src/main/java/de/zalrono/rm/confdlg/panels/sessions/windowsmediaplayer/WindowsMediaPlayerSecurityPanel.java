/*
 * Builds the Windows Media Player security page. After the base panel is set up, ten parameters,
 * from the upgrade check frequency to usage tracking, are looked up by fixed keys and passed in
 * one addParams call to a ParamPanelBuilder bound to this panel. No instance ID is involved, so
 * the factory passes only the page descriptor.
 */
package de.zalrono.rm.confdlg.panels.sessions.windowsmediaplayer;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

/**
 * WindowsMediaPlayerSecurityPanel.
 */
public class WindowsMediaPlayerSecurityPanel
    extends AbstractConfDlgPanel
{

  /**
   * Constructor for WindowsMediaPlayerSecurityPanel.
   * 
   * @param ps
   * @param pageDescriptor
   * @throws java.lang.Exception
   */
  public WindowsMediaPlayerSecurityPanel(final ParameterSet ps,
                         final ConfDlgPageDescriptor pageDescriptor)
      throws Exception
  {
    // init runs within the constructor, so an exception from the base setup or from any parameter
    // lookup prevents the page from being created.
    init(ps, pageDescriptor);
  }
  
  @Override
  protected void init(final ParameterSet ps, final ConfDlgPageDescriptor descriptor)
      throws Exception
  {
    super.init(ps, descriptor);
    
    // Created after super.init so it works on a set-up panel. All ten parameters reach it in a
    // single call, in the listed order.
    final ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
  
    ppb.addParams(
        ps.getParameter("sessions.wmplayer.security.upgradecheckfrequency"),
        ps.getParameter("sessions.wmplayer.security.disableautoupdate"),
        ps.getParameter("sessions.wmplayer.security.disablemru"),
        ps.getParameter("sessions.wmplayer.security.librarytreevisible"),
        ps.getParameter("sessions.wmplayer.security.metadataretrival"),
        ps.getParameter("sessions.wmplayer.security.senduserguid"),
        ps.getParameter("sessions.wmplayer.security.silentacquisition"),
        ps.getParameter("sessions.wmplayer.security.silentdrmconfiguration"),
        ps.getParameter("sessions.wmplayer.security.upgradecodecprompt"),
        ps.getParameter("sessions.wmplayer.security.usagetracking"));
    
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
      // The args array is ignored; only the factory's page descriptor is passed to the
      // constructor.
      return new WindowsMediaPlayerSecurityPanel(params, getPageDescriptor());
    }
    
  }

}
