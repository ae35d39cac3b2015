package de.zalrono.rm.confdlg.panels.devices;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

/**
 * Panel displaying options for Bluetooth usage
 */
public class BluetoothPanel extends AbstractConfDlgPanel
{
  /**
   * Constructor.
   * @param ps the parameter store
   * @param parent parent window
   * @param pageDescriptor description of the config dialog page
   * @throws Exception if an error occurs
   */
  public BluetoothPanel(ParameterSet ps, Window parent, ConfDlgPageDescriptor pageDescriptor) throws Exception
  {
    init(ps, parent, pageDescriptor);
  }

  /**
   * Unlike the other panels this init does not call super.init; the parent and descriptor are
   * unused.
   */
  private void init(ParameterSet ps, Window parent, ConfDlgPageDescriptor descriptor)
  {
    ParamPanelBuilder builder = new ParamPanelBuilder(this, true);

    final Parameter paramEnable = ps.getParameter("devices.bluetooth.enable");
    builder.addParam(paramEnable);
    
    final Parameter paramTray = ps.getParameter("devices.bluetooth.tray");
    // The tray option is optional; without it the page shows only the enable switch.
    if (paramTray != null && paramTray.isParamAvailable()) {
      builder.addParam(paramTray);
      
      // if "show in tray" is selected, "enable" is automatically selected, too
      JComponent inputComp = paramTray.getGuiInputComp();
      // The link is only made when the tray input is a check box; any other component gets no
      // listener.
      if(inputComp instanceof JCheckBox){
        JCheckBox checkBox = (JCheckBox)inputComp;
        checkBox.addItemListener(new ItemListener(){
          @Override
          public void itemStateChanged(ItemEvent e)
          {
            // Only selecting matters: unchecking the tray option leaves enable as it is.
            if(e.getStateChange() == ItemEvent.SELECTED){
              // Writes only when enable is not already "true", so a value already set is left
              // alone.
              if(!Boolean.valueOf(paramEnable.getCurValue())){
                paramEnable.setCurrentContent("true");  
              }
            }
          }
        });
      }      
    }
  }

  /**
   * Creates bluetooth devices config dialog page.
   */
  public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
  {
    @Override
    protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception
    {
      return new BluetoothPanel(params, getParentWindow(), getPageDescriptor());
    }
  }
}
