/*
 * Builds a configuration page with one editable list of dynamic environment variables, each a name
 * and value pair. The factory constructs the panel with its parent window, where jbInit sets a
 * GridBagLayout, and then calls init. init loads the dynamic variable parameter descriptions and
 * takes column headers from the display names of the name and value parameters. It wraps these in
 * an Instances model shown by an InstanceListPanel, and the isInit flag makes later init calls
 * return at once.
 */
package de.zalrono.rm.confdlg.panels.system;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class DynamicEnvironmentVariablesPanel extends AbstractConfDlgPanel {
    protected Window parent;
  protected boolean isInit=false;
  protected ParameterSet paramSet;
  public JPanel jPTop;
  /**
   * The two per-instance parameters; the same two names also serve as the table's columns in
   * DynamicColParams.
   */
  public static final String[] DynamicParams= {
        "system.environment_variables.dynamicvariable%.name",
        "system.environment_variables.dynamicvariable%.value",
  };

  private static final String[] DynamicColParams={
      "system.environment_variables.dynamicvariable%.name",
      "system.environment_variables.dynamicvariable%.value"
  };
  
  /**
   * A jbInit failure is only printed, and the panel is still built.
   */
  public DynamicEnvironmentVariablesPanel (Window parent) {
    this.parent = parent;
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  
  @Override
  public void init(ParameterSet ps,ConfDlgPageDescriptor descriptor){
      if (isInit){
          return;
      }
      isInit=true;
      paramSet=ps;
      ConfDlgData cdd=ps.getCdd();
      ParamDescSet pds=null;
      // On failure the error is shown against the parent window and the list is built with pds
      // still null.
      try{
          pds=cdd.getParamDesc(ParamSetDefinition.environmentvariablesDynamic);
      }catch(Exception ex){
          ConfDlgErrorHandler.showError(ex, parent);
      }

    List<String> colNamesDynamic= new Vector<>();
    colNamesDynamic.add(ps.getParameter(DynamicColParams[0],-1).getDisplayName());
    colNamesDynamic.add(ps.getParameter(DynamicColParams[1],-1).getDisplayName());

    Instances dynamicInsts= new Instances(DynamicParams,DynamicColParams,colNamesDynamic,ps,pds,descriptor);
    // The add dialog receives the value parameter name, DynamicColParams[1].
    DialogFactory dynamicDF= new AddDynamicEnvironmentVariablesDlg.DialogFactory(ps,parent,DynamicColParams[1]);
    // The label comes from cdd under the given key, with the localized message passed as the
    // second argument.
    InstanceListPanel instListDynamic= new InstanceListPanel(dynamicDF,cdd.getLabel("environmentvariablesdynamiclabel",getMessage("system.environmentvariables.dynamic.label")),dynamicInsts,false);
    // Grid row 4, three rows high, full weight and BOTH fill, with a 5 pixel margin on every side.
    add(instListDynamic,new GridBagConstraints(0,4,1,3,1.0,1.0,GridBagConstraints.WEST,GridBagConstraints.BOTH,new Insets(5,5,5,5),0,0));

  }
  
  void jbInit() throws Exception {
    setLayout(new GridBagLayout());
  }
  
    
  public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
    
    @Override
    protected JComponent doCreatePage(ParameterSet params, Object[] args)
        throws Exception {
      DynamicEnvironmentVariablesPanel environment = 
         new DynamicEnvironmentVariablesPanel(getParentWindow());
        environment.init(params,getPageDescriptor());
      return environment;
    }
  }
}
