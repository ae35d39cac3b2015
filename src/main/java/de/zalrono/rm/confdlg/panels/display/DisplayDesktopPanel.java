/*
 * Lays out the desktop settings page for one display instance as five stacked sub-panels: window
 * manager, tooltip, image animation, theme and desktop fonts. init first creates all five empty
 * panels on an outer builder, then fills each one through its own builder configured with
 * HIDE_EMPTY_PANEL. The nested factory creates the page and passes its instance ID as the display
 * number.
 */
package de.zalrono.rm.confdlg.panels.display;

import static de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Panel for desktop settings.
 */
@SuppressWarnings("serial")
public class DisplayDesktopPanel
     extends AbstractConfDlgPanel {
  /**
   * xServerNr is the instance number handed to every getParameter call on this page, including
   * keys that contain no "wm%" part.
   */
  protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int xServerNr, boolean showBackgroundParams)
           throws Exception {
    super.init(ps, descriptor);
    ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

    // All five containers are placed before any is filled, so each create method receives an empty
    // panel that already sits in its final position. Only the first is added with false.
    JPanel jPWindowManager = ppb.addPanel(false);
    JPanel jPTooltip = ppb.addPanel();
    JPanel jPImageAnimation = ppb.addPanel();
    JPanel jPTheme = ppb.addPanel();
    JPanel jPDesktopFont = ppb.addPanel();

    createWindowManagerPanel(ps, xServerNr, jPWindowManager);
    createTooltipPanel(ps, xServerNr, jPTooltip);
    createAnimationPanel(ps, xServerNr, jPImageAnimation);
    createThemePanel(ps, xServerNr, jPTheme);
    createDesktopFontPanel(ps, xServerNr, jPDesktopFont);
  }

  private void createWindowManagerPanel(ParameterSet ps, int xServerNr, JPanel content) {
    // Each create method wraps its own content panel in a fresh builder, so settings on one
    // sub-builder do not carry over to the others.
    ParamPanelBuilder ppb = new ParamPanelBuilder(content, HIDE_EMPTY_PANEL);
    Parameter[] params = { ps.getParameter("windowmanager.wm%.enabled", xServerNr) };
    ppb.addParams(params);
  }

  private void createAnimationPanel(ParameterSet ps, int xServerNr, JPanel content) {
    ParamPanelBuilder ppb = new ParamPanelBuilder(content, HIDE_EMPTY_PANEL);
    Parameter[] params = { ps.getParameter("windowmanager.wm%.variables.imageanimation", xServerNr) };
    ppb.addParams(params);
  }

  private void createTooltipPanel(ParameterSet ps, int xServerNr, JPanel content) {
    ParamPanelBuilder ppb = new ParamPanelBuilder(content, HIDE_EMPTY_PANEL);
    // Both tooltip times are edited as integer text fields, while motion speed gets the builder's
    // default input for its parameter.
    ppb.addParamAsIntegerTextField(ps.getParameter("windowmanager.wm%.variables.tooltipdelaytime", xServerNr));
    ppb.addParamAsIntegerTextField(ps.getParameter("windowmanager.wm%.variables.tooltipdisplaytime", xServerNr));
    ppb.addParam(ps.getParameter("windowmanager.wm%.variables.tooltipmotionspeed", xServerNr));
  }

  private void createThemePanel(ParameterSet ps, int xServerNr, JPanel content) {
    ParamPanelBuilder ppb = new ParamPanelBuilder(content, HIDE_EMPTY_PANEL);
    ppb.addParam(ps.getParameter("userinterface.ui_theme.gtk_theme", xServerNr));
    // Only the icon size uses an integer field. The theme and single-click mode rows go through
    // addParam.
    ppb.addParamAsIntegerTextField(ps.getParameter("windowmanager.defaulttheme.desktop_icon_size", xServerNr));
    ppb.addParam(ps.getParameter("windowmanager.wm%.variables.singleclickmode", xServerNr));
  }

  private void createDesktopFontPanel(ParameterSet ps, int xServerNr, JPanel content) {
    ParamPanelBuilder ppb = new ParamPanelBuilder(content, HIDE_EMPTY_PANEL);
    // A heading label from cdd comes first, followed by three font/size pairs. Each font goes
    // through addParams and each size through an integer text field, so the rows read font, size,
    // font, size, font, size.
    ppb.addLabel(ps.getCdd().getLabel("display.desktopfonts"));

    ppb.addParams(ps.getParameter("windowmanager.defaulttheme.defaultfont", xServerNr));
    ppb.addParamAsIntegerTextField(ps.getParameter("windowmanager.defaulttheme.defaultfont_size", xServerNr));
    ppb.addParams
    (ps.getParameter("windowmanager.defaulttheme.desktop_iconfont", xServerNr));
    ppb.addParamAsIntegerTextField(ps.getParameter("windowmanager.defaulttheme.desktop_iconfont_size", xServerNr));
    ppb.addParams
    (ps.getParameter("windowmanager.defaulttheme.titlefont", xServerNr));
    ppb.addParamAsIntegerTextField(ps.getParameter("windowmanager.defaulttheme.titlefont_size", xServerNr));
  }

  /**
   * Stores the flag given to its constructor and forwards it to init for every page it creates.
   */
  public static class ConfDlgComponentFactory
      extends AbstractConfDlgComponentFactory {
    private boolean showBackgroundParams;

    public ConfDlgComponentFactory(boolean showBackgroundParams) {
      this.showBackgroundParams = showBackgroundParams;
    }

    @Override
    protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
      DisplayDesktopPanel p = new DisplayDesktopPanel();
      // getInstanceID() supplies the display number used for every per-instance key on the page.
      p.init(params, getPageDescriptor(), getInstanceID(), showBackgroundParams);
      return p;
    }
  }

}
