package de.zalrono.rm.confdlg.panels.devices;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

/**
 * Panel displaying the audio options.
 */
public class AudioPanel extends AbstractConfDlgPanel
{
  /**
   * Constructor.
   * @param ps the parameter store
   * @param pageDescriptor description of the config dialog page
   * @throws Exception if an error occurs
   */
  public AudioPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception
  {
    init(ps, pageDescriptor);
  }

  @Override
  protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception
  {
    // Base setup must run before the builder adds components to this panel.
    super.init(ps, descriptor);
    
    ParamPanelBuilder pb = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.LEFT, true);
    // The page holds only this one option.
    pb.addParam(ps.getParameter("network.sound.esd.enabled"));    
  }

  /**
   * Creates audio config dialog page.
   */
  public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
  {
    @Override
    protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception
    {
      return new AudioPanel(params, getPageDescriptor());
    }
  }
}
