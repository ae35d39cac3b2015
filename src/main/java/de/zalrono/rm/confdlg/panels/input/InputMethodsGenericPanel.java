/*
 * Shows five settings of the generic table input-method engine as one list, built by a single
 * addParams call. No setting depends on another, so the page wires no listeners and keeps no state
 * after init.
 */
package de.zalrono.rm.confdlg.panels.input;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class InputMethodsGenericPanel extends AbstractConfDlgPanel
{
   public InputMethodsGenericPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception
   {
      init(ps, pageDescriptor);
   }

   protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception
   {
      super.init(ps, descriptor);

      final ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

      // Controls appear in the order of these arguments, so a new setting goes wherever its key is
      // placed in this call.
      ppb.addParams(ps.getParameter("userinterface.input_method.scim.imengine.generic_table.generic.show_prompt"),
                                           ps.getParameter("userinterface.input_method.scim.imengine.generic_table.generic.show_key_hint"),
                                           ps.getParameter("userinterface.input_method.scim.imengine.generic_table.generic.user_table_binary"),
                                           ps.getParameter("userinterface.input_method.scim.imengine.generic_table.generic.user_phrase_first"),
                                           ps.getParameter("userinterface.input_method.scim.imengine.generic_table.generic.longer_phrase_first"));
   }

   public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
   {
      /**
       * Creates a fresh page for the given parameters, and args is not used.
       */
      protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception
      {
         return new InputMethodsGenericPanel(params, getPageDescriptor());
      }
   }
}
