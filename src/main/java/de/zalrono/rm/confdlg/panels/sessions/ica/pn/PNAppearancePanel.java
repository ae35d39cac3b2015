/*
 * Builds the appearance page of a configuration dialog from a ParameterSet. init first hands the
 * set and descriptor to the superclass, then passes each named ica.pnlogin parameter to a
 * ParamPanelBuilder bound to this panel. The desktop and quick-start lists are added only when
 * their parameters report as available. Once every component exists, ConfDlgEnableOnSelectIL
 * instances couple dependent options to the toggles that govern them. The nested factory creates
 * and initialises one page per call.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.pn;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.guiparam.ui.SingleParamList;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import javax.swing.JComponent;

public class PNAppearancePanel extends AbstractPNPanel
{
  /**
   * Keys of the two list parameters that this panel adds only when available; they match the names
   * looked up in addAppearancePanel.
   */
  public static final String[] QUICKSTART_PARAMS =
  { "ica.pnlogin.quickstart_list" };
  public static final String[] DESKTOP_PARAMS =
  { "ica.pnlogin.desktop_list" };
  private InstanceListPanel iLPQuickstart;

  /**
   * Used by the nested factory, which calls init itself right after construction.
   */
  public PNAppearancePanel()
  {
  }

  public PNAppearancePanel(ConfDlgPageDescriptor cdd)
  {
    super(cdd);
  }

  /**
   * Superclass initialisation comes first, and only then does the builder add components to this
   * panel. Exceptions from either step reach the caller, such as the factory's doCreatePage.
   */
  protected void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor) throws Exception
  {
    super.init(params, pageDescriptor);
    initComponents(params);
  }

  private void initComponents(ParameterSet params)
  {
    ParamPanelBuilder builder = new ParamPanelBuilder(this, true);

    addAppearancePanel(builder, params);
  }

  private void addAppearancePanel(ParamPanelBuilder builder, ParameterSet ps)
  {
    // Only components that later drive or follow another option are kept in locals; parameters
    // added without a stored result take part in no coupling.
    LabeledParamGuiComp startmenuLPGC, followServerStartmenuPresetLPGC, convertIconLPGC, enableStratmenuFilterLPGC, applaunchLPGC, enableAppLaunchFilterLPGC, desktopLPGC, desktopFolderStructureLPGC, followServerDesktopPresetLPGC, enableDesktopFilterLPGC;
    LabeledParamGuiComp displayRootFolderLPGC, buttonDisconnectedLPGC, buttonActiveLPGC, reconnectDisconnectedLPGC, reconnectActiveLPGC, desktopNameLPGC;
    ConfDlgEnableOnSelectIL il;

    // Parameters reach the builder in the sequence of these calls, so moving a call changes where
    // its component is handed over.
    startmenuLPGC = builder.addParam(ps.getParameter("ica.pnlogin.startmenu"));

    followServerStartmenuPresetLPGC = builder.addParam(ps.getParameter("ica.pnlogin.follow_startmenu_server_preset"));

    convertIconLPGC = builder.addParam(ps.getParameter("ica.pnlogin.converticons"));

    enableStratmenuFilterLPGC = builder.addParam(ps.getParameter("ica.pnlogin.enable_startmenu_filter"));

    applaunchLPGC = builder.addParam(ps.getParameter("ica.pnlogin.applaunch"));

    enableAppLaunchFilterLPGC = builder.addParam(ps.getParameter("ica.pnlogin.enable_applaunch_filter"));

    desktopLPGC = builder.addParam(ps.getParameter("ica.pnlogin.desktop"));

    desktopFolderStructureLPGC = builder.addParam(ps.getParameter("ica.pnlogin.desktop_folder_structure"));

    followServerDesktopPresetLPGC = builder.addParam(ps.getParameter("ica.pnlogin.follow_desktop_server_preset"));

    builder.addParam(ps.getParameter("ica.pnlogin.server_shortcut_placement"));

    enableDesktopFilterLPGC = builder.addParam(ps.getParameter("ica.pnlogin.enable_desktop_filter"));

    // The desktop list is optional: when its parameter is not available, neither its control
    // checkbox nor the list component is added, and no coupling is registered for it.
    Parameter desktop_list_param = ps.getParameter("ica.pnlogin.desktop_list");

    if (desktop_list_param.isParamAvailable())
    {
      RedGreenCheckBox rgCtrlChBdesktopParamList = desktop_list_param.getCtrlCB();
      builder.addComponent(rgCtrlChBdesktopParamList);
      SingleParamList splDesktop =
          new SingleParamList(desktop_list_param, "", "", true, true, true, false, false);
      builder.addComponentFilled(splDesktop);
      // The list is coupled to its own control checkbox, so it follows that checkbox's state.
      il = new ConfDlgEnableOnSelectIL(true, splDesktop);
      il.attachToTogBut(rgCtrlChBdesktopParamList);
      rgCtrlChBdesktopParamList.addItemListener(il);
      builder.addComponentFilled(splDesktop);
    }

    Parameter quickstart_list_param = ps.getParameter("ica.pnlogin.quickstart_list");

    // Follows the same optional pattern as the desktop list and couples the quick-start list to
    // its control checkbox.
    if (quickstart_list_param.isParamAvailable())
    {
      RedGreenCheckBox rgCtrlChBQuickstartParamList = quickstart_list_param.getCtrlCB();
      builder.addComponent(rgCtrlChBQuickstartParamList);
      SingleParamList splQuickstart =
          new SingleParamList(ps.getParameter("ica.pnlogin.quickstart_list"), "", "", true, true,
              true, false, false);
      builder.addComponentFilled(splQuickstart);
      il = new ConfDlgEnableOnSelectIL(true, splQuickstart);
      il.attachToTogBut(rgCtrlChBQuickstartParamList);
    }

    displayRootFolderLPGC =
        builder.addParam(ps.getParameter("ica.pnlogin.startmenudisplayrootfolder"));

    buttonDisconnectedLPGC =
        builder.addParam(ps.getParameter("ica.pnlogin.reconnectfrombuttondisconnected"));

    buttonActiveLPGC =
        builder.addParam(ps.getParameter("ica.pnlogin.reconnectfrombuttonactive"));

    reconnectDisconnectedLPGC =
        builder.addParam(ps.getParameter("ica.pnlogin.reconnectfromlogondisconnected"));
    reconnectActiveLPGC = builder.addParam(ps.getParameter("ica.pnlogin.reconnectfromlogonactive"));

    // These parameters are added as a group and take part in none of the couplings below.
    builder.addParams(ps.getParameter("ica.pnlogin.applaunch_system"),
        ps.getParameter("ica.pnlogin.startmenu_system"), ps.getParameter("ica.pnlogin.quick_start"),
        ps.getParameter("ica.pnlogin.pwprotected"), ps.getParameter("ica.pnlogin.menu_path"),
        ps.getParameter("ica.pnlogin.startmenu_path"), ps.getParameter("ica.pnlogin.appfolder"),
        ps.getParameter("ica.pnlogin.systemtraydisplayenabled"),
        ps.getParameter("ica.pnlogin.desktop_path"));

    desktopNameLPGC = builder.addParam(ps.getParameter("ica.pnlogin.desktopname"));

    // Couplings are registered only after every component exists. The start menu toggle governs
    // four options: display root folder, server preset, icon conversion and filter. The desktop
    // toggle governs four: name, filter, folder structure and server preset. Each reconnect option
    // for disconnected sessions governs its matching active-session option.
    new ConfDlgEnableOnSelectIL(true, displayRootFolderLPGC).attachToTogBut(startmenuLPGC);

    new ConfDlgEnableOnSelectIL(true, desktopNameLPGC).attachToTogBut(desktopLPGC);
    new ConfDlgEnableOnSelectIL(true, enableDesktopFilterLPGC).attachToTogBut(desktopLPGC);
    
    new ConfDlgEnableOnSelectIL(true, followServerStartmenuPresetLPGC).attachToTogBut(startmenuLPGC);
    new ConfDlgEnableOnSelectIL(true, convertIconLPGC).attachToTogBut(startmenuLPGC);
    new ConfDlgEnableOnSelectIL(true, enableStratmenuFilterLPGC).attachToTogBut(startmenuLPGC);

    new ConfDlgEnableOnSelectIL(true, buttonActiveLPGC).attachToTogBut(buttonDisconnectedLPGC);

    new ConfDlgEnableOnSelectIL(true, reconnectActiveLPGC).attachToTogBut(reconnectDisconnectedLPGC);

    new ConfDlgEnableOnSelectIL(true, desktopFolderStructureLPGC).attachToTogBut(desktopLPGC);
    new ConfDlgEnableOnSelectIL(true, followServerDesktopPresetLPGC).attachToTogBut(desktopLPGC);

    new ConfDlgEnableOnSelectIL(true, enableAppLaunchFilterLPGC).attachToTogBut(applaunchLPGC); 
  }

  public static class ConfDlgComponentFactory extends AbstractPNComponentFactory
  {
    public ConfDlgComponentFactory()
    {
      super();
    }

    /**
     * Creates a fresh panel on every call with the no-argument constructor and initialises it with
     * the factory's page descriptor. args is not read, and init failures propagate to the caller.
     */
    protected JComponent doCreatePage(ParameterSet ps, Object[] args) throws Exception
    {
      PNAppearancePanel p = new PNAppearancePanel();
      p.init(ps, getPageDescriptor());
      return p;
    }
  }
}
