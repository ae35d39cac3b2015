/*
 * Builds a configuration page holding one editable list of custom partition download sources. The
 * factory creates the panel with its parent window, and the constructor sets a GridBagLayout. The
 * factory then calls init, which loads the parameter descriptions, takes two column headers and
 * wraps the six per-source parameters in an Instances model. That model is shown by an
 * InstanceListPanel that fills the panel, and init does this work only once per panel.
 */
package de.zalrono.rm.confdlg.panels.system;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.system.customization.CustomBootsplashPanel;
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
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JComponent;

public class CustomPartitionDownloadPanel extends AbstractConfDlgPanel

{

  protected static ResourceBundle res = ResourceBundle.getBundle ("de.zalrono.rm.confdlg.Res_confdlg");

  protected Window parent;
  protected boolean isInit=false;
  protected ParameterSet paramSet;

  /**
   * A jbInit failure is only printed, so the panel object is still built and returned.
   */
  public CustomPartitionDownloadPanel (Window parent) {
    this.parent = parent;
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override
public void init(ParameterSet ps,ConfDlgPageDescriptor descriptor){
      // Guard so that a repeated init call cannot add a second list to the panel.
      if (isInit){
          return;
      }
      isInit=true;
      paramSet=ps;
      ConfDlgData cdd=ps.getCdd();
      ParamDescSet pds=null;
      // If the lookup fails, the error is shown against the parent window and the list is built
      // with pds still null.
      try{
          pds=cdd.getParamDesc(ParamSetDefinition.customPartitionDownload);
      }catch(Exception ex){
          ConfDlgErrorHandler.showError(ex, parent);
      }

    // Column headers are the display names of the two column parameters, in the same order as
    // ColParams.
    List<String> colNames= new Vector<>();
    colNames.add(ps.getParameter(ColParams[0],-1).getDisplayName());
    colNames.add(ps.getParameter(ColParams[1],-1).getDisplayName());

    Instances downloadInsts= new Instances(Params,ColParams,colNames,ps,pds,descriptor);
    // The add dialog comes from the bootsplash panel and is given the url parameter name,
    // ColParams[1].
    DialogFactory downloadDF= new CustomBootsplashPanel.AddCustomPartitionDownloadDlg.DialogFactory(ps,parent,ColParams[1]);

     InstanceListPanel instList= new InstanceListPanel(downloadDF,cdd.getLabel("customization.downloadtablelabel",res.getString("system.custompartition.downloadtable.lable")),downloadInsts,false);
     // Cell 0,0 spanning three rows, with weight 1.0 and BOTH fill so the list stretches with the
     // panel, and a 5 pixel margin on every side.
     add(instList,new GridBagConstraints(0,0,1,3,1.0,1.0,GridBagConstraints.WEST,GridBagConstraints.BOTH,new Insets(5,5,5,5),0,0));

  }

  public static final String[] Params= {
       "custom_partition.source%.autoupdate",
       "custom_partition.source%.url",
       "custom_partition.source%.username",
       "custom_partition.source%.password",
       "custom_partition.source%.init_action",
       "custom_partition.source%.final_action"
  };

  /**
   * The first two entries of Params, shown as the table's columns.
   */
  private static final String[] ColParams={
      "custom_partition.source%.autoupdate",
      "custom_partition.source%.url"
  };

  void jbInit() throws Exception {
    setLayout(new GridBagLayout());
  }


  public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

    protected JComponent doCreatePage(ParameterSet params, Object [] args)
    throws Exception {
      CustomPartitionDownloadPanel download = new CustomPartitionDownloadPanel(getParentWindow());
        download.init(params,getPageDescriptor());
      return download;
    }
  }
}
