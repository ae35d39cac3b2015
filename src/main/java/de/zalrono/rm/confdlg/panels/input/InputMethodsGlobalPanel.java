/*
 * Lays out global input-method settings in three groups on a single builder: frontend behaviour,
 * six frontend hotkeys, and two lookup-table display options. Empty panels from addPanel separate
 * the groups. No control depends on another, so nothing is wired or kept after init.
 */
package de.zalrono.rm.confdlg.panels.input;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class InputMethodsGlobalPanel extends AbstractConfDlgPanel
{
   public InputMethodsGlobalPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception
   {
      init(ps, pageDescriptor);
   }

   protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception
   {
      super.init(ps, descriptor);

      final ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

      // The first group holds the frontend's default layout and input behaviour keys.
      ppb.addParams(ps.getParameter("userinterface.input_method.scim.frontend.defaultkeyboardlayout"),
                    ps.getParameter("userinterface.input_method.scim.frontend.onthespot"),
                    ps.getParameter("userinterface.input_method.scim.frontend.sharedinputmethod"));

      // The returned panel is discarded and stays empty, so it only divides the groups.
      ppb.addPanel();

      // These are the hotkey controls, shown in the order of the arguments.
      ppb.addParams(ps.getParameter("userinterface.input_method.scim.frontend.hotkeys_frontend_trigger"),
                    ps.getParameter("userinterface.input_method.scim.frontend.hotkeys_frontend_on"),
                    ps.getParameter("userinterface.input_method.scim.frontend.hotkeys_frontend_off"),
                    ps.getParameter("userinterface.input_method.scim.frontend.hotkeys_frontend_nextfactory"),
                    ps.getParameter("userinterface.input_method.scim.frontend.hotkeys_frontend_previousfactory"),
                    ps.getParameter("userinterface.input_method.scim.frontend.hotkeys_frontend_showfactorymenu"));

      ppb.addPanel();

      // The last group reads the panel keys instead of the frontend keys.
      ppb.addParams(ps.getParameter("userinterface.input_method.scim.panel.lookuptablevertical"),
                    ps.getParameter("userinterface.input_method.scim.panel.embedded_lookup_table"));
   }

   public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
   {
      /**
       * args is ignored, and each call builds a new page.
       */
      protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception
      {
         return new InputMethodsGlobalPanel(params, getPageDescriptor());
      }
   }
}
