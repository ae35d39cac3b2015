/*
 * Shows four custom network command parameters as multi-line text areas, in the order init, dns,
 * early, final. The constructor runs init, so the factory only needs to construct the panel.
 */
package de.zalrono.rm.confdlg.panels.system;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class NetworkCommandsPanel extends AbstractConfDlgPanel
{

   public NetworkCommandsPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor)
      throws Exception
   {
      init(ps, pageDescriptor);
   }

   /**
    * Each parameter uses addParamAsTextArea instead of addParam so that values with several lines
    * can be edited in place.
    */
   protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor)
      throws Exception
   {
      super.init(ps, descriptor);
      ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
      ppb.addParamAsTextArea(ps.getParameter("userinterface.rccustom.custom_cmd_net_init"));
      ppb.addParamAsTextArea(ps.getParameter("userinterface.rccustom.custom_cmd_net_dns"));
      ppb.addParamAsTextArea(ps.getParameter("userinterface.rccustom.custom_cmd_net_early"));
      ppb.addParamAsTextArea(ps.getParameter("userinterface.rccustom.custom_cmd_net_final"));
   }

   public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
   {
      protected JComponent doCreatePage(ParameterSet params, Object args[])
         throws Exception
      {
         return new NetworkCommandsPanel(params, getPageDescriptor());
      }

   }
}
