/*
 * Builds the keyboard page for three additional layouts and two global hotkeys. Each layout index
 * from 0 to 2 gets a row with enable, layout and dead-keys controls, plus an indented hotkey
 * sub-panel. Two helpers then fill the default-layout and switch-layout hotkey panels and store
 * their controls in fields. Finally, init wires enable-on-select listeners. A layout's enable
 * toggle governs its layout and dead-keys controls and its whole hotkey sub-panel, while each
 * use-hotkey toggle governs only its own hotkey and modifier.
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
import javax.swing.JPanel;

public class AdditionalKeyboardLayoutsPanel extends AbstractConfDlgPanel
{
   public AdditionalKeyboardLayoutsPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception
   {
      init(ps, pageDescriptor);
   }

   protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception
   {
      super.init(ps, descriptor);

      // Stored before the helpers below run, because they read this field instead of taking the
      // set as an argument.
      this.ps = ps;

      final ParamPanelBuilder ppb = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);

      // Eight child panels are created in display order: a layout panel and a hotkey panel for
      // each of indices 0, 1 and 2, then the default and next hotkey panels.
      final JPanel jPAdditionalLayout0 = ppb.addPanel(false);
      final JPanel jPHotkey0           = ppb.addPanel(false);

      final JPanel jPAdditionalLayout1 = ppb.addPanel();
      final JPanel jPHotkey1           = ppb.addPanel(false);

      final JPanel jPAdditionalLayout2 = ppb.addPanel();
      final JPanel jPHotkey2           = ppb.addPanel(false);

      final JPanel jPHotkeyDefault     = ppb.addPanel();
      final JPanel jPHotkeyNext        = ppb.addPanel();

//- Panel 0

      final ParamPanelBuilder ppb0 = new ParamPanelBuilder(jPAdditionalLayout0, true);
      // Three element columns put the enable toggle, the layout choice and the dead-keys option in
      // one row.
      ppb0.setElementColumnCount(3);
      // The same templated keys are fetched here with index 0 and in the later sections with 1 and
      // 2, so the three sections differ only in that index.
      final LabeledParamGuiComp enable0LPGC       = ppb0.addParam (ps.getParameter("userinterface.keyboard.add_layout%.enablelayout",0));
      final List<LabeledParamGuiComp> layoutDeadkeys0LPGC = ppb0.addParams(ps.getParameter("userinterface.keyboard.add_layout%.layout",0),
                                                                         ps.getParameter("userinterface.keyboard.add_layout%.usedeadkeys",0));

      final ParamPanelBuilder ppbHotkey0 = new ParamPanelBuilder(jPHotkey0, true);
      // The left inset of 20 indents the hotkey controls beneath their layout row.
      ppbHotkey0.setInsets(0, 20, 0, 0);
      ppbHotkey0.setElementColumnCount(2);

      final LabeledParamGuiComp usehotkey0LPGC       = ppbHotkey0.addParam (ps.getParameter("userinterface.keyboard.add_layout%.usehotkey",0));
      final LabeledParamGuiComp hotkey0LPGC          = ppbHotkey0.addParam (ps.getParameter("userinterface.keyboard.add_layout%.hotkey",0));

      // With two element columns, the use-hotkey toggle and the hotkey fill the first row. This
      // empty panel takes the first slot of the second row, so the modifier lands under the
      // hotkey.
      ppbHotkey0.addComponent(new JPanel());
      final LabeledParamGuiComp hotkeymodifier0LPGC  = ppbHotkey0.addParam (ps.getParameter("userinterface.keyboard.add_layout%.hotkeymodifier",0));

//- Panel 1

      final ParamPanelBuilder ppb1 = new ParamPanelBuilder(jPAdditionalLayout1, true);
      ppb1.setElementColumnCount(3);

      final LabeledParamGuiComp enable1LPGC       = ppb1.addParam (ps.getParameter("userinterface.keyboard.add_layout%.enablelayout",1));
      final List<LabeledParamGuiComp> layoutDeadkeys1LPGC = ppb1.addParams(ps.getParameter("userinterface.keyboard.add_layout%.layout",1),
                                                                         ps.getParameter("userinterface.keyboard.add_layout%.usedeadkeys",1));


      final ParamPanelBuilder ppbHotkey1 = new ParamPanelBuilder(jPHotkey1, true);
      ppbHotkey1.setInsets(0, 20, 0, 0);
      ppbHotkey1.setElementColumnCount(2);

      final LabeledParamGuiComp usehotkey1LPGC       = ppbHotkey1.addParam (ps.getParameter("userinterface.keyboard.add_layout%.usehotkey",1));
      final LabeledParamGuiComp hotkey1LPGC          = ppbHotkey1.addParam (ps.getParameter("userinterface.keyboard.add_layout%.hotkey",1));

      ppbHotkey1.addComponent(new JPanel());
      final LabeledParamGuiComp hotkeymodifier1LPGC  = ppbHotkey1.addParam (ps.getParameter("userinterface.keyboard.add_layout%.hotkeymodifier",1));
      

//- Panel 2

      final ParamPanelBuilder ppb2 = new ParamPanelBuilder(jPAdditionalLayout2, true);
      ppb2.setElementColumnCount(3);
      final LabeledParamGuiComp enable2LPGC      = ppb2.addParam (ps.getParameter("userinterface.keyboard.add_layout%.enablelayout",2));
      final List<LabeledParamGuiComp> layoutDeadkeys2LPGC = ppb2.addParams(ps.getParameter("userinterface.keyboard.add_layout%.layout",2),
                                                                         ps.getParameter("userinterface.keyboard.add_layout%.usedeadkeys",2));


      final ParamPanelBuilder ppbHotkey2 = new ParamPanelBuilder(jPHotkey2, true);
      ppbHotkey2.setInsets(0, 20, 0, 0);
      ppbHotkey2.setElementColumnCount(2);

      final LabeledParamGuiComp usehotkey2LPGC      = ppbHotkey2.addParam (ps.getParameter("userinterface.keyboard.add_layout%.usehotkey",2));
      final LabeledParamGuiComp hotkey2LPGC         = ppbHotkey2.addParam (ps.getParameter("userinterface.keyboard.add_layout%.hotkey",2));

      ppbHotkey2.addComponent(new JPanel());
      final LabeledParamGuiComp hotkeymodifier2LPGC = ppbHotkey2.addParam (ps.getParameter("userinterface.keyboard.add_layout%.hotkeymodifier",2));

//- Default

      initHotkeyDefaultPanel(jPHotkeyDefault);
      initHotkeyNextPanel(jPHotkeyNext);
      
      new ConfDlgEnableOnSelectIL(true, hotkeyNextLPGC).attachToTogBut(useHotkeyNextLPGC);

      new ConfDlgEnableOnSelectIL(true, hotkeyDefaultLPFG).attachToTogBut(useHotkeyDefaultLPGC);
      
      // Each use-hotkey toggle enables or disables only the hotkey and modifier of its own row.
      new ConfDlgEnableOnSelectIL(true, hotkey0LPGC, hotkeymodifier0LPGC).attachToTogBut(usehotkey0LPGC);
      new ConfDlgEnableOnSelectIL(true, hotkey1LPGC, hotkeymodifier1LPGC).attachToTogBut(usehotkey1LPGC);
      new ConfDlgEnableOnSelectIL(true, hotkey2LPGC, hotkeymodifier2LPGC).attachToTogBut(usehotkey2LPGC);

      // One variable is reused for three listeners. addComponent returns the listener, so each one
      // can also take in its row's whole hotkey sub-panel before being attached to that row's
      // enable toggle.
      ConfDlgEnableOnSelectIL listener;
      listener = new ConfDlgEnableOnSelectIL(true, layoutDeadkeys0LPGC).addComponent(jPHotkey0);
      listener.attachToTogBut(enable0LPGC);
      listener = new ConfDlgEnableOnSelectIL(true, layoutDeadkeys1LPGC).addComponent(jPHotkey1);
      listener.attachToTogBut(enable1LPGC);
      listener = new ConfDlgEnableOnSelectIL(true, layoutDeadkeys2LPGC).addComponent(jPHotkey2);
      listener.attachToTogBut(enable2LPGC);
   }

   /**
    * Adds a label, the use-default-hotkey toggle, and then the hotkey and modifier. The column
    * count changes to two only after the toggle is added, so only the hotkey pair shares a row.
    */
   private void initHotkeyDefaultPanel(JPanel panel)
   {
      final ParamPanelBuilder ppb = new ParamPanelBuilder(panel, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);

      ppb.addLabel(ps.getCdd().getLabel("add_layout.default_layout_hotkey"));
      useHotkeyDefaultLPGC     = ppb.addParam (ps.getParameter("userinterface.keyboard.kbd_hotkeys.use_hotkey_default"));
      ppb.setElementColumnCount(2);
      hotkeyDefaultLPFG        = ppb.addParams(ps.getParameter("userinterface.keyboard.kbd_hotkeys.hotkey_default"), ps.getParameter("userinterface.keyboard.kbd_hotkeys.hotkeymodifier_default"));
   }

   /**
    * Assigned by initHotkeyDefaultPanel and read by init when it wires the default-hotkey
    * listener.
    */
   private LabeledParamGuiComp useHotkeyDefaultLPGC;
   private List<LabeledParamGuiComp> hotkeyDefaultLPFG;

   /**
    * Mirrors initHotkeyDefaultPanel for the switch-to-next-layout hotkey, using the _next keys and
    * filling the two fields that init's listener wiring needs.
    */
   private void initHotkeyNextPanel(JPanel panel)
   {
      final ParamPanelBuilder ppb = new ParamPanelBuilder(panel, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);

      ppb.addLabel(ps.getCdd().getLabel("add_layout.switch_layout_hotkey"));
      useHotkeyNextLPGC     = ppb.addParam (ps.getParameter("userinterface.keyboard.kbd_hotkeys.use_hotkey_next"));
      ppb.setElementColumnCount(2);
      hotkeyNextLPGC        = ppb.addParams(ps.getParameter("userinterface.keyboard.kbd_hotkeys.hotkey_next"), ps.getParameter("userinterface.keyboard.kbd_hotkeys.hotkeymodifier_next"));
   }
   
   /**
    * The same set that init received; the helpers fetch labels and parameters from it.
    */
   private ParameterSet ps;

   private LabeledParamGuiComp useHotkeyNextLPGC;
   private List<LabeledParamGuiComp> hotkeyNextLPGC;

   public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
   {
      /**
       * args is unused, and each call returns a new panel bound to the given parameter set.
       */
      protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception
      {
         return new AdditionalKeyboardLayoutsPanel(params, getPageDescriptor());
      }
   }
}
