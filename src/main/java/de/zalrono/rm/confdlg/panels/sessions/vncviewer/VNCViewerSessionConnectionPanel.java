/*
 * Builds the connection page for one VNC viewer session. After the base panel is set up, the
 * server and encrypted-password parameters for the given instance ID go to a ParamPanelBuilder
 * bound to this panel. The nested factory creates the page from the descriptor and instance ID it
 * holds.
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
 * VNCViewerSessionConnectionPanel.
 */
public class VNCViewerSessionConnectionPanel
    extends AbstractConfDlgPanel
{

  /**
   * Constructor for VNCViewerSessionConnectionPanel.
   * 
   * @param ps
   * @param pageDescriptor
   * @param instanceID
   * @throws java.lang.Exception
   */
  public VNCViewerSessionConnectionPanel(final ParameterSet ps,
                         final ConfDlgPageDescriptor pageDescriptor, final int instanceID)
      throws Exception
  {
    // Construction fails with whatever init throws, since init runs here and nothing catches its
    // exceptions.
    init(ps, pageDescriptor, instanceID);
  }
  
  protected void init(final ParameterSet ps, final ConfDlgPageDescriptor descriptor, final int instanceID)
      throws Exception
  {
    super.init(ps, descriptor);
    final ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
    
    // The % in each key is resolved together with instanceID, so the server and password values
    // belong to this session instance only.
    Parameter param = ps.getParameter("sessions.vncviewer%.option.server", instanceID);
    ppb.addParam(param);

    param = ps.getParameter("sessions.vncviewer%.option.crypt_password", instanceID);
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
      // The args array is ignored; the factory supplies the page descriptor and the instance ID.
      return new VNCViewerSessionConnectionPanel(params, getPageDescriptor(), getInstanceID());
    }
    
  }

}
