/*
 * Builds the FBWF settings page: an enable switch, a compression switch, a threshold field and a
 * list of excluded-directory instances. The enable switch's toggle button drives a
 * ConfDlgEnableOnSelectIL that enables or disables the other controls. If building the list
 * throws, the error is logged and the page keeps only the three parameter rows, with
 * instanceListPanel left null. makingVisible passes visibility on to the list, and dispose drops
 * the reference to it.
 */
package de.zalrono.rm.confdlg.panels.system;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.AddSingleParamInstDlg;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.Window;

import javax.swing.JComponent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FbwfPanel extends AbstractConfDlgPanel
{
   private static final Log log = LogFactory.getLog(FbwfPanel.class);

   /**
    * Kept so makingVisible can forward visibility to the list built in the constructor.
    */
   private InstanceListPanel instanceListPanel;

   public FbwfPanel(ParameterSet params, Window parent, ConfDlgPageDescriptor pageDescriptor)
   {
      // A single '%' template name, passed to Instances as both of its column arrays.
      String[] RMCols  = new String[] { "system.fbwf.directory_exclude%" };

      ParamPanelBuilder pbfbwf = new ParamPanelBuilder(this, true);
      pbfbwf.setInsets(-1, 5, -1, 5);

      LabeledParamGuiComp enablefbwf       = pbfbwf.addParam(params.getParameter("system.fbwf.enablefbwf"));
      LabeledParamGuiComp enablecompression = pbfbwf.addParam(params.getParameter("system.fbwf.enablecompression"));
      // Set before the threshold row so that field gets the preferred width of 60.
      pbfbwf.setPrefWidth(60);
      LabeledParamGuiComp treshold        = pbfbwf.addParam(params.getParameter("system.fbwf.threshold"));

      // Collects the controls that follow the enable switch; it is attached to the switch only at
      // the end, after the list may have joined it.
      ConfDlgEnableOnSelectIL select = new ConfDlgEnableOnSelectIL(true);
      select.addComponent(enablecompression, treshold);

      try
      {
         // The fbwf definitions are added to the set before the template parameter and the
         // Instances model below are looked up.
         ParamDescSet pds = params.addParams(ParamSetDefinition.fbwf);
         DialogFactory dlgFac = new AddSingleParamInstDlg.DialogFactory(params, parent, "system.fbwf.directory_exclude%");
         // Instance id -1 fetches the template parameter, whose display name becomes the list
         // title.
         String title = params.getParameter("system.fbwf.directory_exclude%", -1).getDisplayName();
         Instances inst = new Instances(RMCols,  RMCols,  params, pds, pageDescriptor);
         instanceListPanel = new InstanceListPanel(params.getCdd(), dlgFac, title, inst);

         pbfbwf.setInsets(10, 5, -1, 5);
         pbfbwf.addComponentFilled(instanceListPanel);

         // The list joins the dependent group only when it was built without an exception.
         select.addComponent(instanceListPanel);
      } catch (Exception ex)
      {
         // A failure here is logged and construction goes on, so the page still shows the switches
         // and the threshold.
         log.error(ex.getLocalizedMessage(), ex);
      }

      // Attached last, so every dependent added above, including the list when present, is
      // governed by the switch.
      select.attachToTogBut(enablefbwf.getInputCompAsTogBut());
   }

   public void makingVisible()
   {
      super.makingVisible();
      // The list is null if it failed to build in the constructor, or after dispose.
      if (instanceListPanel != null)
         instanceListPanel.makingVisible();
   }

   public void dispose()
   {
      super.dispose();
      // The reference is dropped after super.dispose; makingVisible then skips the list.
      instanceListPanel = null;
   }

   public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
   {
      protected JComponent doCreatePage(ParameterSet params, Object[] args)
         throws Exception
      {
         return new FbwfPanel(params, getParentWindow(), getPageDescriptor());
      }


   }
}
