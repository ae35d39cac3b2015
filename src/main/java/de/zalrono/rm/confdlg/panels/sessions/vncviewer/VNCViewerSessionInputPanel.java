/*
 * Builds the input page for one VNC viewer session. The base panel is set up first. Then the
 * view-only, full-screen system keys and menu key parameters for the given instance ID are passed,
 * in that order, to a ParamPanelBuilder bound to this panel. The nested factory creates the page
 * with its own descriptor and instance ID.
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
 * VNCViewerSessionInputPanel.
 */
public class VNCViewerSessionInputPanel
    extends AbstractConfDlgPanel
{

  /**
   * Constructor for VNCViewerSessionInputPanel.
   * 
   * @param ps
   * @param pageDescriptor
   * @param instanceID
   * @throws java.lang.Exception
   */
  public VNCViewerSessionInputPanel(final ParameterSet ps,
                         final ConfDlgPageDescriptor pageDescriptor, final int instanceID)
      throws Exception
  {
    // Runs init during construction, so a failure in any parameter lookup prevents the panel from
    // being created.
    init(ps, pageDescriptor, instanceID);
  }
  
  protected void init(final ParameterSet ps, final ConfDlgPageDescriptor descriptor, final int instanceID)
      throws Exception
  {
    super.init(ps, descriptor);
    final ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
    
    // Each key has a % marker and is looked up with instanceID, so two sessions do not share these
    // input settings.
    Parameter param = ps.getParameter("sessions.vncviewer%.option.viewonly", instanceID);
    ppb.addParam(param);

    param = ps.getParameter("sessions.vncviewer%.option.fullscreensystemkeys", instanceID);
    ppb.addParam(param);

    param = ps.getParameter("sessions.vncviewer%.option.menukey", instanceID);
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
      // The args array is ignored; the descriptor and instance ID come from the factory.
      return new VNCViewerSessionInputPanel(params, getPageDescriptor(), getInstanceID());
    }
    
  }

}
