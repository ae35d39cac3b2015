/*
 * Shows the five key-binding settings of the generic table engine as one ordered list, with no
 * dependencies between controls and no state kept after init.
 */
package de.zalrono.rm.confdlg.panels.input;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class InputMethodsKeyboardPanel extends AbstractConfDlgPanel
{
   public InputMethodsKeyboardPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception
   {
      init(ps, pageDescriptor);
   }

   protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception
   {
      super.init(ps, descriptor);

      final ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

      // A single call, so all five controls share one section in argument order.
      ppb.addParams(ps.getParameter("userinterface.input_method.scim.imengine.generic_table.keyboard.fullwidthpunctkey"),
                    ps.getParameter("userinterface.input_method.scim.imengine.generic_table.keyboard.fullwidthletterkey"),
                    ps.getParameter("userinterface.input_method.scim.imengine.generic_table.keyboard.modeswitchkey"),
                    ps.getParameter("userinterface.input_method.scim.imengine.generic_table.keyboard.addphrasekey"),
                    ps.getParameter("userinterface.input_method.scim.imengine.generic_table.keyboard.deletephrasekey"));
   }

   public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
   {
      /**
       * args is unused, and the page descriptor comes from the factory base class.
       */
      protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception
      {
         return new InputMethodsKeyboardPanel(params, getPageDescriptor());
      }
   }
}
