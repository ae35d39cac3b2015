/*
 * Builds the miscellaneous page for one VNC viewer session. After the base panel is set up, the
 * shared, full-screen and colour depth parameters for the given instance ID are handed, in that
 * order, to a ParamPanelBuilder bound to this panel. The nested factory creates the page from the
 * descriptor and instance ID it holds.
 */
package de.zalrono.rm.confdlg.panels.sessions.vncviewer;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

/**
 * VNCViewerSessionMiscPanel.
 */
public class VNCViewerSessionMiscPanel
    extends AbstractConfDlgPanel
{

  /**
   * Constructor for VNCViewerSessionMiscPanel.
   * 
   * @param ps
   * @param pageDescriptor
   * @param instanceID
   * @throws java.lang.Exception
   */
  public VNCViewerSessionMiscPanel(final ParameterSet ps,
                         final ConfDlgPageDescriptor pageDescriptor, final int instanceID)
      throws Exception
  {
    // init runs within the constructor, so an exception from it propagates out and no panel is
    // returned.
    init(ps, pageDescriptor, instanceID);
  }
  
  protected void init(final ParameterSet ps, final ConfDlgPageDescriptor descriptor, final int instanceID)
      throws Exception
  {
    super.init(ps, descriptor);
    final ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
    
    // The key's % marker is resolved with instanceID, so each session instance gets its own
    // shared, full-screen and colour depth values.
    Parameter param = ps.getParameter("sessions.vncviewer%.option.shared", instanceID);
    ppb.addParam(param);

    param = ps.getParameter("sessions.vncviewer%.option.fullscreen", instanceID);
    ppb.addParam(param);

    param = ps.getParameter("sessions.vncviewer%.option.color_depth", instanceID);
    ppb.addParam(param);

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
      // The args array is ignored; the factory supplies the page descriptor and instance ID.
      return new VNCViewerSessionMiscPanel(params, getPageDescriptor(), getInstanceID());
    }
    
  }

}
