/*
 * Lays out environment variable parameters as name and value pairs in a two-column grid, using
 * instances 0 to 9 of the two fixvariable templates. The constructor calls init itself, so the
 * panel is complete once it is constructed, and the factory only calls the constructor.
 */
package de.zalrono.rm.confdlg.panels.system;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class FixEnvironmentVariablesPanel extends AbstractConfDlgPanel
{

   public FixEnvironmentVariablesPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor)
      throws Exception
   {
      // Because init runs here, any exception from a parameter lookup escapes the constructor and,
      // through it, doCreatePage.
      init(ps, pageDescriptor);
   }

   protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor)
      throws Exception
   {
      super.init(ps, descriptor);
      ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
      // With two columns and the arguments alternating name then value, each row pairs one
      // instance's name with its value; for example, instance 3 fills the fourth row.
      ppb.setElementColumnCount(2);
      // Exactly twenty parameters are passed, instances 0 through 9; the count is fixed here and
      // is not read from the parameter set.
      ppb.addParams(ps.getParameter("system.environment_variables.fixvariable%.name", 0), ps.getParameter(
         "system.environment_variables.fixvariable%.value", 0), ps.getParameter("system.environment_variables.fixvariable%.name", 1), ps
         .getParameter("system.environment_variables.fixvariable%.value", 1), ps.getParameter("system.environment_variables.fixvariable%.name",
         2), ps.getParameter("system.environment_variables.fixvariable%.value", 2), ps.getParameter(
         "system.environment_variables.fixvariable%.name", 3), ps.getParameter("system.environment_variables.fixvariable%.value", 3), ps
         .getParameter("system.environment_variables.fixvariable%.name", 4),
         ps.getParameter("system.environment_variables.fixvariable%.value", 4), ps.getParameter(
            "system.environment_variables.fixvariable%.name", 5), ps.getParameter(
            "system.environment_variables.fixvariable%.value", 5), ps.getParameter(
            "system.environment_variables.fixvariable%.name", 6), ps.getParameter(
            "system.environment_variables.fixvariable%.value", 6), ps.getParameter(
            "system.environment_variables.fixvariable%.name", 7), ps.getParameter(
            "system.environment_variables.fixvariable%.value", 7), ps.getParameter(
            "system.environment_variables.fixvariable%.name", 8), ps.getParameter(
            "system.environment_variables.fixvariable%.value", 8), ps.getParameter(
            "system.environment_variables.fixvariable%.name", 9), ps.getParameter(
            "system.environment_variables.fixvariable%.value", 9));
   }

   public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
   {
      protected JComponent doCreatePage(ParameterSet params, Object args[])
         throws Exception
      {
         return new FixEnvironmentVariablesPanel(params, getPageDescriptor());
      }

   }
}
