/*
 * Builds a configuration page with a single control for the parameter that enables application
 * environment variables, created through the nested factory from the parameter set and page
 * descriptor.
 */
package de.zalrono.rm.confdlg.panels.system;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class EnvironmentVariablesPanel extends AbstractConfDlgPanel {
      
  /**
   * Exceptions from init reach the factory, since the constructor does not catch them.
   */
  public EnvironmentVariablesPanel(ParameterSet ps,ConfDlgPageDescriptor pageDescriptor) throws Exception {
    this.init(ps, pageDescriptor);
    
  }
  
  @Override
  protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
    // The base init runs before the builder adds the control to this panel.
    super.init(ps, descriptor);
    
    ParamPanelBuilder ppb= new ParamPanelBuilder(this,true);
    ppb.addParams(ps.getParameter("system.environment_variables.enable_application_variables"));
    
  }
  
  public static class ConfDlgComponentFactory 
      extends AbstractConfDlgComponentFactory {

    @Override
    protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
      return new EnvironmentVariablesPanel(params, this.getPageDescriptor());
    }
  }
}
