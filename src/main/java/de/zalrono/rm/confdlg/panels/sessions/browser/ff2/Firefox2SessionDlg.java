/*
 * Builds the configuration UI for one browser session instance in one of two modes. In the visible
 * mode it is a dialog with six tabs: Settings, Window, Toolbars, Hotkeys, Context and Title. In
 * the hidden mode it is an IProductFactory that hands out the same panels by number through
 * getProduct. In both modes init builds the window, toolbars, hotkeys, context and title panels
 * from ParameterSet keys that carry the "sessions.browser%." prefix and are looked up for the
 * instance. The Settings content comes from FF2CommonParams in both modes: as a ready panel when
 * visible, or as a delegate factory for product numbers below 100 when hidden. The nested
 * DialogFactory creates visible dialogs, and ConfDlgComponentFactory creates hidden ones.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.ff2;

import de.zalrono.rm.confdlg.components.AbstractConfDlgMultipleComponentFactory;
import de.zalrono.rm.confdlg.components.IProductFactory;
import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlg.ui.base.TitlePanel;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class Firefox2SessionDlg extends AbstractConfDlgBaseDlg implements IProductFactory {
  /**
   * The five custom-toolbar parameters are kept as fields so that resetToolBar can reach them from
   * the button listener; createToolbarsPanel assigns them, and until then they are null.
   */
  private Parameter menubarParam;
  private Parameter tabsbarParam;
  private Parameter navibarParam;
  private Parameter personalbarParam;
  private Parameter applicationMenuParam;

  private JPanel settingsPanel;
  private TitlePanel titlePanel;
  private JPanel windowPanel;
  private JPanel toolbarsPanel;
  private JPanel contextPanel;
  private JPanel hotkeysPanel;
  /**
   * Assigned only when the dialog is built hidden; in visible mode it stays null, and dispose's
   * instanceof check then skips it.
   */
  private IProductFactory settingsComponentFactory;

  public Firefox2SessionDlg(Window pdlg, String title, ParameterSet paramSet, int instance) {
    // Passes a null page descriptor and visible set to true, so the dialog is laid out and shown
    // from inside this constructor.
    this(pdlg, title, paramSet, instance, null, true);
  }

  public Firefox2SessionDlg(Window pdlg, String title, ParameterSet paramSet, int instance,
          ConfDlgPageDescriptor pageDescriptor, boolean visible) {
    super(pdlg, title);
    // init must run before the visible branch, because that branch reads settingsPanel, which init
    // assigns only in visible mode.
    init(paramSet, instance, pageDescriptor, visible);

    if (visible) {
      // pack comes first so that component sizes exist before the tab width is adjusted and the
      // dialog is centered.
      pack();
      // The cast requires the settings panel's first child to be a JTabbedPane; any other child
      // type makes it throw ClassCastException.
      adjustWidth2OneTabRun((JTabbedPane) settingsPanel.getComponent(0));

      centerDlg();
      setVisible(true);
    }
  }

  private void init(ParameterSet ps, int inst, ConfDlgPageDescriptor pageDescriptor, boolean visible) {
    ConfDlgData cdd = ps.getCdd();
    JTabbedPane main = new JTabbedPane();
    // Only the visible dialog places the tabbed pane in its main panel; in hidden mode the pane is
    // created but never used.
    if (visible) {
      add2MainPanel(main);
      settingsPanel = FF2CommonParams.createFireFoxSessionPanel(ps, inst, this, pageDescriptor);
    } else {
      // In hidden mode pageDescriptor must not be null, because getParentWindow is called on it
      // here.
      settingsComponentFactory = new FF2CommonParams(ps, inst, "sessions.browser%.", false,
              pageDescriptor.getParentWindow(), pageDescriptor);
    }


    // The create methods for toolbars, hotkeys and context also assign their own fields;
    // reassigning the returned values here keeps all four fields set, including windowPanel, whose
    // builder uses only a local variable.
    windowPanel = createWindowPanel(ps, inst);
    toolbarsPanel = createToolbarsPanel(ps, inst, cdd);
    hotkeysPanel = createHotkeysPanel(cdd, ps, inst);
    contextPanel = createContextPanel(cdd, ps, inst);

    // The title panel is built in both modes because it is also product 100 in getProduct.
    titlePanel = new TitlePanel(pageDescriptor, ps, "sessions.browser%.", inst, true);

    // Tab labels come from cdd with English fallbacks; in hidden mode no tabs are added, and the
    // panels are reached only through getProduct.
    if (visible) {
      main.addTab(cdd.getLabel("browsersession.settingslabel", "Settings"), settingsPanel);
      main.addTab(cdd.getLabel("browsersession.windowlabel", "Window"), windowPanel);
      main.addTab(cdd.getLabel("browsersession.toolbarslabel", "Toolbars"), toolbarsPanel);
      main.addTab(cdd.getLabel("browsersession.hotkeyslabel", "Hotkeys"), hotkeysPanel);
      main.addTab(cdd.getLabel("browsersession.contextlabel", "Context"), contextPanel);
      main.addTab(cdd.getLabel("session.titlelabel", "Title"), titlePanel);
    }
  }

  private JPanel createContextPanel(ConfDlgData cdd, ParameterSet ps, int inst) {
    contextPanel = new JPanel();

    // The outer builder holds one inner panel, and a second builder fills that inner panel with
    // the label and the checkboxes.
    ParamPanelBuilder pb = new ParamPanelBuilder(contextPanel, true);

    JPanel jPContextTop = pb.addPanel(false);

    pb = new ParamPanelBuilder(jPContextTop);

    pb.addLabel(cdd.getLabel("browsersession.disableitemtext", "Disable the following items:"));

    // Each key is looked up for the given instance, and the parameters are added in the order they
    // are listed here.
    pb.addParams(
            ps.getParameter("sessions.browser%.app.disable_contextnavigation", inst),
            ps.getParameter("sessions.browser%.app.disable_contextsavepage", inst),
            ps.getParameter("sessions.browser%.app.disable_contextnewwin", inst),
            ps.getParameter("sessions.browser%.app.disable_contextshowinfo", inst),
            ps.getParameter("sessions.browser%.app.disable_contextbookmarks", inst),
            ps.getParameter("sessions.browser%.app.disable_contextwebsearch", inst),
            ps.getParameter("sessions.browser%.app.hidecontextmenu", inst));

    return contextPanel;
  }

  private JPanel createHotkeysPanel(ConfDlgData cdd, ParameterSet ps, int inst) {
    hotkeysPanel = new JPanel();

    ParamPanelBuilder pb = new ParamPanelBuilder(hotkeysPanel, true);

    JPanel jPHotkeysTop = pb.addPanel(false);

    pb = new ParamPanelBuilder(jPHotkeysTop);

    pb.addLabel(cdd.getLabel("browsersession.disableitemtext", "Disable the following items:"));

    // Follows the same two-builder layout as the context panel, with nine hotkey-related
    // parameters.
    pb.addParams(
            ps.getParameter("sessions.browser%.app.disable_keyquitclose", inst),
            ps.getParameter("sessions.browser%.app.disable_keyprintdialog", inst),
            ps.getParameter("sessions.browser%.app.disable_keysavepage", inst),
            ps.getParameter("sessions.browser%.app.disable_keynewwin", inst),
            ps.getParameter("sessions.browser%.app.disable_keyopen", inst),
            ps.getParameter("sessions.browser%.app.disable_keyshowinfo", inst),
            ps.getParameter("sessions.browser%.app.disable_keybookmarks", inst),
            ps.getParameter("sessions.browser%.app.disable_keyopenhelp", inst),
            ps.getParameter("sessions.browser%.app.disable_caretbrowsing", inst));
    return hotkeysPanel;
  }

  private JPanel createToolbarsPanel(ParameterSet ps, int inst, ConfDlgData cdd) {
    toolbarsPanel = new JPanel();

    ParamPanelBuilder pb = new ParamPanelBuilder(toolbarsPanel, true);

    JPanel jPToolbarTop = pb.addPanel(false);

    ParamPanelBuilder builder = new ParamPanelBuilder(jPToolbarTop, true);
    // Two columns place the hide-menubar and use-menubar parameters side by side.
    builder.setElementColumnCount(2);

    // hideMenuBar is kept because its toggle button later drives whether the menu-item options
    // below are enabled.
    LabeledParamGuiComp hideMenuBar = builder.addParam(ps.getInstanceParam(
            "sessions.browser%.app.main_menubar_hidden", inst));
    builder.addParam(ps.getInstanceParam("sessions.browser%.app.use_menubar", inst));

    builder.setElementColumnCount(1);

    // A left inset of 15 indents the dependent menu-item label and parameters under the menubar
    // toggle.
    builder.setInsets(-1, 15, -1, -1);


    JLabel jLItems = builder.addLabel(cdd.getLabel("browsersession.hidemenuitemtext",
            "Hide the following items in the menubar:"));

    List<LabeledParamGuiComp> menuItemsParams = builder.addParams(ps.getParameter(
            "sessions.browser%.app.bookmmenu_hidden", inst),
            ps.getParameter("sessions.browser%.app.tools_hidden", inst),
            ps.getParameter("sessions.browser%.app.preferences_hidden", inst),
            ps.getParameter("sessions.browser%.app.privacy_hidden", inst));

    // Links the enabled state of the label and of each menu-item label and input to the
    // hide-menubar toggle, through addToIl and attachToTogBut.
    ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(false);
    il.addComponent(jLItems);
    addToIl(il, menuItemsParams);
    il.attachToTogBut(hideMenuBar.getComp().getInputCompAsTogBut());

    builder.setElementColumnCount(2);
    builder.setInsets(10, -1, -1, -1);



    builder.addParam(ps.getParameter("sessions.browser%.app.tabs_bar_hidden", inst));

    builder.addParam(ps.getParameter("sessions.browser%.app.nav_bar_hidden", inst));

    builder.setInsets(-1, -1, -1, -1);

    builder.addParams(ps.getParameter("sessions.browser%.app.personal_bar_hidden", inst),
            ps.getParameter("sessions.browser%.app.status_bar_hidden", inst),
            ps.getParameter("sessions.browser%.app.sidebar_hidden", inst),
            ps.getParameter("sessions.browser%.app.disable_searchpage", inst));

    // Each pb.addPanel(true) opens a new section on the outer toolbars panel, and a fresh builder
    // fills that section.
    JPanel toolbarItemsPanel = pb.addPanel(true);
    builder = new ParamPanelBuilder(toolbarItemsPanel, true);

    // If cdd has no label for the key, the fallback text comes from SpringContextWrapper's message
    // lookup.
    builder.addLabel(cdd.getLabel("browsersession.toolbaritemslabel", SpringContextWrapper.getMessage(
            "sessions.browser.toolbaritems.label")));

    builder.setElementColumnCount(2);

    builder.addParams(ps.getParameter("sessions.browser%.app.urlbar_group_hidden", inst),
            ps.getParameter("sessions.browser%.app.search_group_hidden",
            inst),
            ps.getParameter("sessions.browser%.app.print_button_hidden", inst),
            ps.getParameter(
            "sessions.browser%.app.bookmarks_button_hidden", inst),
            ps.getParameter("sessions.browser%.app.home_button_hidden", inst),
            ps.getParameter("sessions.browser%.app.downloads_button_hidden", inst));

    JPanel toolbarConfig = pb.addPanel(true);

    builder = new ParamPanelBuilder(toolbarConfig, true);

    builder.addLabel(cdd.getLabel("browsersession.toolbarconfiglabel", SpringContextWrapper.getMessage(
            "sessions.browser.toolbarconfig.label")));

    // userCustToolbar's toggle button later enables or disables both the icon panel and the bars
    // panel together.
    LabeledParamGuiComp userCustToolbar = builder.addParam(ps.getParameter(
            "sessions.browser%.app.custom_toolbar.allow", inst));

    builder.setInsets(-1, 15, -1, -1);

    // Both sub-panels are created from the current builder before that builder variable is
    // replaced; each then gets its own FILL_SPACE builder with HIDE_EMPTY_PANEL.
    JPanel jPIcon = builder.addPanel(false);

    JPanel jPBars = builder.addPanel(false);
    builder = new ParamPanelBuilder(jPIcon,
            ParamPanelBuilder.InputCompAlignment.FILL_SPACE,
            true, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);

    builder.addLabel(cdd.getLabel("browsersession.tbconfigtext", "Configure the icons:"));

    builder.addParams(ps.getParameter("sessions.browser%.app.custom_toolbar.mode", inst),
            ps.getParameter("sessions.browser%.app.custom_toolbar.smallicons",
            inst));

    builder = new ParamPanelBuilder(jPBars,
            ParamPanelBuilder.InputCompAlignment.FILL_SPACE,
            true, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);

    // All five parameters are fetched even when tabsbarParam is not displayed, so resetToolBar can
    // clear every one of them.
    menubarParam = ps.getParameter("sessions.browser%.app.custom_toolbar.toolbar-menubar", inst);
    tabsbarParam = ps.getParameter("sessions.browser%.app.custom_toolbar.tabs-bar", inst);
    navibarParam = ps.getParameter("sessions.browser%.app.custom_toolbar.nav-bar", inst);
    personalbarParam = ps.getParameter("sessions.browser%.app.custom_toolbar.personaltoolbar", inst);
    applicationMenuParam = ps.getParameter("sessions.browser%.app.custom_toolbar.applicationmenu", inst);
    /*
     * The tabs bar parameter is only shown when it is available
     * */
    if (tabsbarParam.isParamAvailable()) {
      builder.addParams(menubarParam, tabsbarParam, navibarParam, personalbarParam, applicationMenuParam);
    } else {
      builder.addParams(menubarParam, navibarParam, personalbarParam, applicationMenuParam);
    }

    JButton jBResetToolbars = new JButton(cdd.getLabel("browsersession.tbresetbutton",
            "Reset icon configuration to default"));
    // The button only calls resetToolBar; the cleared values are shown through the parameters
    // themselves.
    jBResetToolbars.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        resetToolBar();
      }
    });

    builder.addComponent(jBResetToolbars, ParamPanelBuilder.InputCompAlignment.CENTER);

    // Enables jPIcon and jPBars together according to the allow-custom-toolbar toggle.
    il = new ConfDlgEnableOnSelectIL(true, jPIcon, jPBars);

    il.attachToTogBut(userCustToolbar.getComp().getInputCompAsTogBut());

    return toolbarsPanel;
  }

  private JPanel createWindowPanel(ParameterSet ps, int inst) {
    JPanel jPWindow = new JPanel();

    ParamPanelBuilder pb = new ParamPanelBuilder(jPWindow, true);

    JPanel jPScreen = pb.addPanel(false);

    JPanel jPTranslation = pb.addPanel();

    JPanel jPWindowOptions = pb.addPanel();

    // The static addParams fills each sub-panel directly without keeping a builder: screen mode
    // and monitor, then language, then dialog options.
    ParamPanelBuilder.addParams(jPScreen, ps.getParameter("sessions.browser%.app.fullscreen_mode",
            inst), ps.getParameter("sessions.browser%.app.xineramamonitor", inst));

    ParamPanelBuilder.addParams(jPTranslation, ps.getParameter("sessions.browser%.app.language",
            inst));

    ParamPanelBuilder.addParams(jPWindowOptions, ps.getParameter(
            "sessions.browser%.app.filepicker_dialog_hidden", inst),
            ps.getParameter("sessions.browser%.app.print_dialog_secure", inst),
            ps.getParameter("sessions.browser%.app.aboutconfig_hidden", inst));

    return jPWindow;
  }

  /**
   * Sets the content of all five toolbar-layout parameters to an empty string, including the
   * tabs-bar parameter when it is not shown; it needs createToolbarsPanel to have run first.
   */
  private void resetToolBar() {
    menubarParam.setCurrentContent("");
    tabsbarParam.setCurrentContent("");
    navibarParam.setCurrentContent("");
    personalbarParam.setCurrentContent("");
    applicationMenuParam.setCurrentContent("");
  }

  /**
   * For each component it adds the label when there is one, then always adds the input component,
   * so a parameter without a label still follows the toggle.
   */
  private void addToIl(ConfDlgEnableOnSelectIL il, Iterable<LabeledParamGuiComp> comps) {
    for (LabeledParamGuiComp comp : comps) {
      JLabel label = comp.getLabel();
      if (label != null) {
        il.addComponent(label);
      }
      il.addComponent(comp.getComp());
    }
  }

  @Override
  public JComponent getProduct(int productNumber) {
    JComponent retVal;
    // Every number below 100, negative ones included, is passed to settingsComponentFactory. For
    // example, getProduct(5) returns that factory's product 5, getProduct(102) returns the
    // toolbars panel, and getProduct(103) or 104 throws IllegalArgumentException.
    if (productNumber < 100) {
      retVal = settingsComponentFactory.getProduct(productNumber);
    } else {
      switch (productNumber) {
        case 100: {
          retVal = titlePanel;
          break;
        }
        case 101: {
          retVal = windowPanel;
          break;
        }
        case 102: {
          retVal = toolbarsPanel;
          break;
        }

        case 105: {
          retVal = contextPanel;
          break;
        }
        case 106: {
          retVal = hotkeysPanel;
          break;
        }

        default:
          throw new IllegalArgumentException("invalid product " + productNumber);
      }
    }
    return retVal;
  }

  @Override
  public void dispose() {
    // Disposes the dialog first and then the delegate settings factory, but only if that factory
    // implements Disposable.
    super.dispose();
    if (settingsComponentFactory instanceof Disposable) {
      Disposable disposable = (Disposable) settingsComponentFactory;
      disposable.dispose();
    }
  }

  public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {

    public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
      super(parameterSet, parentDlg, titleParameterName);
    }

    @Override
    public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
      // Uses the four-argument constructor, so the new dialog is visible and already shown when it
      // is returned; addDlg only affects the title text.
      return new Firefox2SessionDlg(parent, getTitle(instId, addDlg),
              paramSet, instId);
    }
  }

  public static class ConfDlgComponentFactory extends AbstractConfDlgMultipleComponentFactory {

    @Override
    public IProductFactory createProductFactory() {
      // The title stays empty because the hidden instance is never shown as a window; visible is
      // false, so init takes the factory branch and needs pd.
      String title = "";
      ConfDlgPageDescriptor pd = getPageDescriptor();
      ParameterSet paramSet = pd.getParams();
      return new Firefox2SessionDlg(getParentWindow(), title, paramSet, getInstanceID(), pd, false);
    }
  }
}
