package de.zalrono.rm.confdlg.panels.devices;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

/**
 *  LPT1 port config panel.
 */
public class LP1Panel extends AbstractConfDlgPanel
{
  /**
   * Constructor.
   * @param params the parameter store
   * @param pageDescriptor description of the config dialog page
   * @throws Exception if an error occurs
   */
  public LP1Panel(ParameterSet params, ConfDlgPageDescriptor pageDescriptor) throws Exception
  {
    init(params, pageDescriptor);
  }

  @Override
  protected void init(ParameterSet params, ConfDlgPageDescriptor descriptor) throws Exception
  {
    super.init(params, descriptor);

    ParamPanelBuilder bp = new ParamPanelBuilder(this, true);
    
    MapDevicePanel devicePanel = new MapDevicePanel();
    // Only instance 0 is shown; this page always edits the first LPT port.
    devicePanel.init(params, 0, "devices.devicemapd.lpt%.");
    
    // Filled so the device panel takes the whole width of the page.
    bp.addComponentFilled(devicePanel);
  }

  /**
   * To create LP1 config page.
   */
  public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
  {
    @Override
    protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception
    {
      LP1Panel lp1Panel = new LP1Panel(params, getPageDescriptor());
      return lp1Panel;
    }
  }

}
