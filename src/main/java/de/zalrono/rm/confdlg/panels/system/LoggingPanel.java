/*
 * Shows a single parameter, the switch for logging authentication, on its own page. The factory
 * creates the empty panel and then calls init, which adds the one row.
 */
package de.zalrono.rm.confdlg.panels.system;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class LoggingPanel extends AbstractConfDlgPanel
{

   public void init(ParameterSet ps, ConfDlgPageDescriptor pd)
      throws Exception
   {
      // super.init runs before the builder adds its row, in the same order the other panels here
      // use.
      super.init(ps, pd);

      ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
      ppb.addParam(ps.getParameter("system.remotemanager.log_authentication"));
   }

   public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
   {

      protected JComponent doCreatePage(ParameterSet params, Object[] args)
         throws Exception
      {
         LoggingPanel panel = new LoggingPanel();
         panel.init(params, getPageDescriptor());
         return panel;
      }

   }

}
