/*
 * Builds the menu settings page for one display instance from three sub-panels: start menu
 * options, menu delay times and menu animation. initComponents sets HIDE_EMPTY_PANEL on the outer
 * builder and then adds the panels in that order, filling each through its own right-aligned
 * builder. In the animation panel an item listener links the speed input to the animation toggle.
 * The factory passes its instance ID as the display number.
 */
package de.zalrono.rm.confdlg.panels.display;

import static de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder.InputCompAlignment;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class DisplayMenuPanel
     extends AbstractConfDlgPanel {
  protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int xServerNr) throws Exception {
    super.init(ps, descriptor);
    initComponents(ps, xServerNr);
  }

  private void initComponents(ParameterSet ps, int xServerNr) {
    ParamPanelBuilder pb = new ParamPanelBuilder(this, true);
    // Set before the three addPanel calls below, all of which go through this builder.
    pb.setBuilderConfig(HIDE_EMPTY_PANEL);
    // These calls fix the panel order on the page: start menu, then delay, then animation.
    addStartMenuPanel(ps, xServerNr, pb);
    addMenuDelayPanel(ps, xServerNr, pb);
    addMenuAnimationPanel(ps, xServerNr, pb);
  }

  private void addMenuAnimationPanel(ParameterSet ps, int xServerNr, ParamPanelBuilder pb) {
    JPanel content = pb.addPanel();
    // Every sub-builder on this page uses right-aligned inputs and HIDE_EMPTY_PANEL.
    ParamPanelBuilder builder = new ParamPanelBuilder(content, InputCompAlignment.RIGHT, true, HIDE_EMPTY_PANEL);
    Parameter[] params = { ps.getParameter("windowmanager.wm%.variables.gradmenumap", xServerNr),
        ps.getParameter("windowmanager.wm%.variables.gradmenumapspeed", xServerNr) };

    // Expects one component per parameter, in array order: index 0 must be the animation toggle
    // and index 1 the speed input, or the lookups below pick the wrong component.
    List<LabeledParamGuiComp> comps = builder.addParams(params);
    // The listener, built with true and the speed component as its target, is registered on the
    // toggle's button so that selection changes reach the speed control.
    ConfDlgEnableOnSelectIL itemListener = new ConfDlgEnableOnSelectIL(true, comps.get(1));
    comps.get(0).getInputCompAsTogBut().addItemListener(itemListener);
  }

  private void addMenuDelayPanel(ParameterSet ps, int xServerNr, ParamPanelBuilder pb) {
    JPanel content = pb.addPanel();
    ParamPanelBuilder builder = new ParamPanelBuilder(content, InputCompAlignment.RIGHT, true, HIDE_EMPTY_PANEL);
    Parameter[] params = { ps.getParameter("windowmanager.wm%.variables.menudelaytime", xServerNr),
        ps.getParameter("windowmanager.wm%.variables.menudelaytime2", xServerNr) };
    // Both delay values are added in one call; no listener links them.
    builder.addParams(params);
  }

  private void addStartMenuPanel(ParameterSet ps, int xServerNr, ParamPanelBuilder pb) {
    // Only this first panel is added with false, matching the first panel on the desktop page.
    JPanel content = pb.addPanel(false);
    ParamPanelBuilder builder = new ParamPanelBuilder(content, InputCompAlignment.RIGHT, true, HIDE_EMPTY_PANEL);

    // Eight start-menu options, each added as its own row in call order.
    builder.addParam(ps.getParameter("windowmanager.wm%.variables.startmenutype", xServerNr));
    builder.addParam(ps.getParameter("windowmanager.wm%.variables.cascadestartmenu", xServerNr));
    builder.addParam(ps.getParameter("windowmanager.wm%.variables.startmenu.enable_display_lock", xServerNr));
    builder.addParam(ps.getParameter("windowmanager.wm%.variables.startmenu.enable_logout", xServerNr));
    builder.addParam(ps.getParameter("windowmanager.wm%.variables.startmenu.enable_restart", xServerNr));
    builder.addParam(ps.getParameter("windowmanager.wm%.variables.startmenu.enable_shutdown", xServerNr));
    builder.addParam(ps.getParameter("windowmanager.wm%.variables.startmenu.enable_system_tab", xServerNr));
    builder.addParam(ps.getParameter("windowmanager.wm%.variables.startmenu.enable_about_button", xServerNr));
  }

  /**
   * Creates the page with the factory's instance ID as xServerNr.
   */
  public static class ConfDlgComponentFactory
      extends AbstractConfDlgComponentFactory {
    @Override
    protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
      DisplayMenuPanel p = new DisplayMenuPanel();
      p.init(params, getPageDescriptor(), getInstanceID());
      return p;
    }
  }

}
