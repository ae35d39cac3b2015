/*
 * Builds the compression page for one VNC viewer session. The base panel is set up first. Then two
 * parameters, looked up for the given instance ID, are handed to a ParamPanelBuilder bound to this
 * panel. The nested factory creates the page from the descriptor and instance ID it holds.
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
 * VNCViewerSessionCompressionPanel.
 */
public class VNCViewerSessionCompressionPanel
    extends AbstractConfDlgPanel
{

  /**
   * Constructor for VNCViewerSessionCompressionPanel.
   * 
   * @param ps
   * @param pageDescriptor
   * @param instanceID
   * @throws java.lang.Exception
   */
  public VNCViewerSessionCompressionPanel(final ParameterSet ps,
                         final ConfDlgPageDescriptor pageDescriptor, final int instanceID)
      throws Exception
  {
    // init runs inside the constructor, so the page is filled once construction returns, and any
    // exception it throws aborts construction.
    init(ps, pageDescriptor, instanceID);
  }
  
  protected void init(final ParameterSet ps, final ConfDlgPageDescriptor descriptor, final int instanceID)
      throws Exception
  {
    super.init(ps, descriptor);
    final ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
    
    // Both keys contain a % marker and are resolved together with instanceID, so each session
    // instance has its own compression level and JPEG quality.
    Parameter param = ps.getParameter("sessions.vncviewer%.option.compresslevel", instanceID);
    ppb.addParam(param);
    
    param = ps.getParameter("sessions.vncviewer%.option.jpegquality", instanceID);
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
      // The args array is ignored; the page descriptor and instance ID come from the factory
      // itself.
      return new VNCViewerSessionCompressionPanel(params, getPageDescriptor(), getInstanceID());
    }
    
  }

}
