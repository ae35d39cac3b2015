/*
 * Builds the page for the Chewing input-method engine: an enable toggle, a group of six keyboard
 * parameters and five option toggles. After all controls exist, one enable-on-select listener
 * gathers the keyboard group and each option. It is then attached to the enable toggle, so every
 * other control on the page follows that one checkbox.
 */
package de.zalrono.rm.confdlg.panels.input;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.util.List;

import javax.swing.JComponent;

public class InputMethodsChewingPanel extends AbstractConfDlgPanel
{
   public InputMethodsChewingPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception
   {
      init(ps, pageDescriptor);
   }

   protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception
   {
      super.init(ps, descriptor);

      final ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

      // Kept as a local because its toggle button drives the listener at the end of init.
      final LabeledParamGuiComp enableLPGC = ppb.addParam(ps.getParameter("userinterface.input_method.scim.imengine.chewing.enabled"));

      // The return value is discarded, so the new panel stays empty and only sits between the
      // enable toggle and the keyboard group.
      ppb.addPanel();
      final List<LabeledParamGuiComp> paramsKeyboardLPGC = ppb.addParams(ps.getParameter("userinterface.input_method.scim.imengine.chewing.keyboard.chiengkey"),
                                                                  ps.getParameter("userinterface.input_method.scim.imengine.chewing.keyboard.keyboardtype"),
                                                                  ps.getParameter("userinterface.input_method.scim.imengine.chewing.keyboard.selectionkeys"),
                                                                  ps.getParameter("userinterface.input_method.scim.imengine.chewing.keyboard.selectionkeysnum"),
                                                                  ps.getParameter("userinterface.input_method.scim.imengine.chewing.keyboard.triggerkey"),
                                                                  ps.getParameter("userinterface.input_method.scim.imengine.chewing.keyboard.chiengmode"));

      ppb.addPanel();
      // Each option control is kept so it can be registered with the listener. A new option that
      // is not registered would not follow the enable toggle.
      final LabeledParamGuiComp addLPGC             = ppb.addParam(ps.getParameter("userinterface.input_method.scim.imengine.chewing.options.addphraseforward"));
      final LabeledParamGuiComp escLPGC             = ppb.addParam(ps.getParameter("userinterface.input_method.scim.imengine.chewing.options.esccleanallbuffer"));
      final LabeledParamGuiComp spaceLPGC           = ppb.addParam(ps.getParameter("userinterface.input_method.scim.imengine.chewing.options.spaceasselection"));
      final LabeledParamGuiComp phrasechoicerearwardLPGC = ppb.addParam(ps.getParameter("userinterface.input_method.scim.imengine.chewing.options.phrasechoicerearward"));
      final LabeledParamGuiComp autoshiftcursorLPGC = ppb.addParam(ps.getParameter("userinterface.input_method.scim.imengine.chewing.options.autoshiftcursor"));

      // Built from the whole keyboard list; the options are added to it one by one below.
      final ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, paramsKeyboardLPGC);
      il.addComponent(addLPGC);
      il.addComponent(escLPGC);
      il.addComponent(spaceLPGC);
      il.addComponent(phrasechoicerearwardLPGC);
      il.addComponent(autoshiftcursorLPGC);

      // Attaching last means the listener already holds every dependent control when it is
      // connected to the toggle's input component.
      il.attachToTogBut(enableLPGC.getInputCompAsTogBut());
   }

   public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
   {
      /**
       * args is not used; a fresh panel is built for every request.
       */
      protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception
      {
         return new InputMethodsChewingPanel(params, getPageDescriptor());
      }
   }
}
