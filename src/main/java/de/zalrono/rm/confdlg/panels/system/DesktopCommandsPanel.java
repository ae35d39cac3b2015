/*
 * Builds a configuration page of three text areas for the userinterface.rccustom X11 command
 * parameters init, early and final, with the constructor doing all the work through init.
 */
package de.zalrono.rm.confdlg.panels.system;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class DesktopCommandsPanel extends AbstractConfDlgPanel {
  
  /**
   * Exceptions from init are not caught here, so the factory's doCreatePage fails instead of
   * returning a partly built page.
   */
  public DesktopCommandsPanel(ParameterSet ps,ConfDlgPageDescriptor pageDescriptor) throws Exception {
    this.init(ps, pageDescriptor);
  }
  
  @Override
  protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
    super.init(ps, descriptor);
    // Each addParamAsTextArea call below adds one text area for the named parameter to this panel
    // through the builder.
    ParamPanelBuilder ppb= new ParamPanelBuilder(this,true);
    ppb.addParamAsTextArea (ps.getParameter ("userinterface.rccustom.custom_cmd_x11_init"));
    ppb.addParamAsTextArea (ps.getParameter ("userinterface.rccustom.custom_cmd_x11_early"));
    ppb.addParamAsTextArea (ps.getParameter ("userinterface.rccustom.custom_cmd_x11_final"));
  }

  public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

    @Override
    protected JComponent doCreatePage(ParameterSet params, Object[] constructorParams) throws Exception {
      return new DesktopCommandsPanel(params,this.getPageDescriptor());
    }
  }
}
