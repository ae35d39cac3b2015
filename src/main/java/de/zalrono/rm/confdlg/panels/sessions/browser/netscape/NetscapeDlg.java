/*
 * Builds and shows a tabbed settings dialog for one browser session instance, where each check box
 * and text field is a component taken from a Parameter in the given ParameterSet. The constructor
 * stores the set and instance number, then init looks up the parameters, builds the tabs from
 * panels laid out with GridBagLayout, and packs, centres and shows the dialog. Enable-on-select
 * listeners tie groups of controls to master check boxes. The overwrite box gates the start page,
 * proxy and hide-bar controls, and through OverridePrefsIL also the navigation bar and location
 * bar groups. dispose detaches every parameter component, and the nested DialogFactory creates one
 * dialog per instance id.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.netscape;

import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.panels.sessions.browser.base.BrowserProxyPanel;
import de.zalrono.rm.confdlg.ui.base.TitlePanel;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.border.Border;

/**
 * Netscape-Settings for Sessions
 */
public class NetscapeDlg extends ConfDlgOkCancelDlg {

    /**
     * Parameter names for a browser session, each carrying a '%' in the key. init uses the same
     * '%' form when it calls getParameter together with an instance number, either inst or -1.
     * This class itself never reads the array, so other code depends on the order and contents of
     * this public list.
     */
    public static final String[] NETSCAPESESSIONPARAMS =
        { "sessions.netscape%.name",
          "sessions.netscape%.applaunch",
          "sessions.netscape%.applaunch_system",
          "sessions.netscape%.startmenu_system",
          "sessions.netscape%.quick_start",
          "sessions.netscape%.pwprotected",
          "sessions.netscape%.desktop_path",
          "sessions.netscape%.menu_path",
          "sessions.netscape%.startmenu_path",
          "sessions.netscape%.autostart",
          "sessions.netscape%.desktop",
          "sessions.netscape%.hotkey",
          "sessions.netscape%.hotkeymodifier",
          "sessions.netscape%.netscape.fullscreen_mode",
          "sessions.netscape%.netscape.locationbar.bookmarks_button_hidden",
          "sessions.netscape%.netscape.main_menu.hidden",
          "sessions.netscape%.netscape.navbar.back_button_hidden",
          "sessions.netscape%.netscape.navbar.disable_logo_button",
          "sessions.netscape%.netscape.navbar.forward_button_hidden",
          "sessions.netscape%.netscape.navbar.home_button_hidden",
          "sessions.netscape%.netscape.navbar.mynetscape_button_hidden",
          "sessions.netscape%.netscape.navbar.print_button_hidden",
          "sessions.netscape%.netscape.navbar.reload_button_hidden",
          "sessions.netscape%.netscape.navbar.search_button_hidden",
          "sessions.netscape%.netscape.navbar.security_button_hidden",
          "sessions.netscape%.netscape.navbar.shop_button_hidden",
          "sessions.netscape%.netscape.navbar.stop_button_hidden",
          "sessions.netscape%.netscape.navbar.usercommand0.enabled",
          "sessions.netscape%.netscape.navbar.usercommand1.enabled",
          "sessions.netscape%.netscape.no_proxies_on",
          "sessions.netscape%.netscape.restart_timeout",
          "sessions.netscape%.netscape.restart_timeout_enabled",
          "sessions.netscape%.netscape.statusbar_hidden",
          "sessions.netscape%.pulldown",
          "sessions.netscape%.restart",
          "sessions.netscape%.startmenu",
          "sessions.netscape%.startupsequence",
          "sessions.netscape%.waittime2autostart",
          "sessions.netscape%.usehotkey"
        };

    /**
     * Prefix handed to BrowserProxyPanel in init, which builds the proxy controls from parameters
     * under this prefix, using instance -1.
     */
    public static final String proxyParamPre = "sessions.netscape%.netscape.";

    /**
     * Outer tabs: Global, window or fullscreen, navigation bar, location bar and title. init adds
     * it to the dialog's main panel before it fills it.
     */
    private JTabbedPane jPMain = new JTabbedPane();

    /**
     * Source of every parameter and label shown here. The constructor sets it before init, because
     * init reads it at once.
     */
    private ParameterSet ps;
    /**
     * Instance number of the session being edited. It is passed to getParameter for per-session
     * settings and to TitlePanel, while several global settings use -1 instead.
     */
    private int inst;

    /**
     * This placeholder is replaced in init by a TitlePanel bound to the parameter set. dispose
     * calls dispose on whichever object the field holds at that time.
     */
    private TitlePanel titlePanel = new TitlePanel();

    /**
     * Pages of jPMain. Each gets its own GridBagLayout from the fields below.
     */
    private JPanel jPGlobal = new JPanel();
    private JPanel jPFullscreen = new JPanel();
    private JPanel jPNaviBar = new JPanel();
    private JPanel jPLocBar = new JPanel();

    /**
     * One layout instance per panel. init assigns them one to one, from jPGlobal (layout 1)
     * through jPRestart (layout 14).
     */
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private GridBagLayout gridBagLayout10 = new GridBagLayout();
    private GridBagLayout gridBagLayout11 = new GridBagLayout();
    private GridBagLayout gridBagLayout2 = new GridBagLayout();
    private GridBagLayout gridBagLayout3 = new GridBagLayout();
    private GridBagLayout gridBagLayout4 = new GridBagLayout();
    private GridBagLayout gridBagLayout5 = new GridBagLayout();
    private GridBagLayout gridBagLayout6 = new GridBagLayout();
    private GridBagLayout gridBagLayout7 = new GridBagLayout();
    private GridBagLayout gridBagLayout8 = new GridBagLayout();
    private GridBagLayout gridBagLayout9 = new GridBagLayout();


    /**
     * These plain components are placeholders. init overwrites each field with the component
     * returned by its Parameter's getGuiRepresentation before anything is added to a panel.
     * dispose casts each field to ParamGuiComp, so that cast only holds once init has replaced it.
     */
    private JComponent jChBDisableLogoBut = new JCheckBox();
    private JComponent jChBEnableCloseWinBut = new JCheckBox();
    private JComponent jChBEnableRestartBut = new JCheckBox();
    private JComponent jChBFullscreen = new JCheckBox();
    private JComponent jChBHideBackBut = new JCheckBox();
    private JComponent jChBHideBookmarkBut = new JCheckBox();
    private JComponent jChBHideForwardBut = new JCheckBox();
    private JComponent jChBHideHomeBut = new JCheckBox();
    private JComponent jChBHideLocBar = new JCheckBox();
    private JComponent jChBHideMyNetscapeBut = new JCheckBox();
    private JComponent jChBHideNaviBar = new JCheckBox();
    private JComponent jChBHidePToolbar = new JCheckBox();
    private JComponent jChBHidePrintBut = new JCheckBox();
    private JComponent jChBHideReloadBut = new JCheckBox();
    private JComponent jChBHideSearchBut = new JCheckBox();
    private JComponent jChBHideSecBut = new JCheckBox();
    private JComponent jChBHideShopBut = new JCheckBox();
    private JComponent jChBHideStatusbar = new JCheckBox();
    private JComponent jChBHideStopBut = new JCheckBox();
    private JComponent jChBOverwritePrefs = new JCheckBox();
    private JComponent jChBRestartTimeout = new JCheckBox();
    private JComponent jChBHideMenubar = new JCheckBox();
    /**
     * Text inputs, likewise replaced in init: the start page field with getGuiRepresentation(true)
     * and the restart timeout field with getGuiRepresentation(40).
     */
    private JComponent jTFStartPage = new JTextField();
    private JComponent jTFRestartTimeout = new JTextField();

    /**
     * Labels whose text init sets from the parameters' display names. Both are enabled and
     * disabled along with their fields.
     */
    private JLabel jLRestartTimeout = new JLabel();
    private JLabel jLStartPage = new JLabel();

    /**
     * Bordered sub-panels that group related boxes, so a whole group can be enabled or disabled as
     * one component.
     */
    private JPanel jPDisableLogoBut = new JPanel();
    private JPanel jPFullScreenTop = new JPanel();
    private JPanel jPLocBarTop = new JPanel();
    private JPanel jPNBEnableBut = new JPanel();
    private JPanel jPNBHide = new JPanel();
    private JPanel jPPrefs = new JPanel();
    private JPanel jPRestartTimeout = new JPanel();

    /**
     * Kept as fields, not locals, because OverridePrefsIL calls them again whenever the overwrite
     * box changes.
     */
    private ConfDlgEnableOnSelectIL ilNaviBar;
    private ConfDlgEnableOnSelectIL ilLocBar;

    /**
     * Toggle buttons inside the hide-navigation-bar and hide-location-bar components, as returned
     * by getInputCompAsTogBut. OverridePrefsIL reads their selection to restore the dependent
     * groups.
     */
    private JToggleButton jTBNaviBar;
    private JToggleButton jTBLocBar;
    /**
     * Inner tabs of the Global page: start page, proxy and restart.
     */
    private JTabbedPane jTbPGlobal = new JTabbedPane();
    private JPanel jPStartup = new JPanel();
    private JPanel jPProxy = new JPanel();
    private JPanel jPRestart = new JPanel();
    private GridBagLayout gridBagLayout12 = new GridBagLayout();
    private GridBagLayout gridBagLayout13 = new GridBagLayout();
    private GridBagLayout gridBagLayout14 = new GridBagLayout();
    private GridBagLayout gridBagLayout15 = new GridBagLayout();
    private GridBagLayout gridBagLayout16 = new GridBagLayout();
    /**
     * Replaced in init by a BrowserProxyPanel built from ps, -1 and proxyParamPre. The overwrite
     * listener enables or disables it as a whole.
     */
    private JPanel jPProxyTop = new BrowserProxyPanel();

    /**
     * Second listener on the overwrite box. The box's own enable listener switches the
     * hide-navigation-bar and hide-location-bar boxes, but not the groups those boxes control, so
     * this listener brings those groups in line.
     */
    private class OverridePrefsIL implements ItemListener {
        /**
         * Only SELECTED and DESELECTED events reach this method. Any change other than SELECTED is
         * handled as a deselect.
         */
        public void itemStateChanged(ItemEvent e) {
            // Overwrite turned on: each group takes the state its own hide box calls for, just as
            // at the end of init. For example, with the hide-navigation-bar box ticked,
            // jTBNaviBar.isSelected() is true and that value goes to ilNaviBar.
            if ( e.getStateChange() == ItemEvent.SELECTED ) {
                ilNaviBar.enableComps(jTBNaviBar.isSelected());
                ilLocBar.enableComps(jTBLocBar.isSelected());
            } else {
                ilNaviBar.enableComps(false);
                ilLocBar.enableComps(false);
            }
        }
    }

    /**
     * pdlg is the owner window and title the window caption. instance selects which session's
     * per-instance parameters are edited.
     */
    public NetscapeDlg(Window pdlg, String title, ParameterSet paramSet, int instance) {
        super(pdlg, title);
        ps = paramSet;
        inst = instance;
        // The whole dialog is built, sized and shown inside the constructor, so the dialog is
        // already visible once a caller has an instance. If setVisible blocks, because the super
        // class makes the dialog modal, the constructor returns only after the dialog is closed.
        try {
            // Must run before pack, because pack sizes the window from the components that init
            // adds.
            init();
            this.pack();
            this.centerDlg();
            this.setVisible(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        Border border1 = ConfDlgGUIConstants.border;

        add2MainPanel(jPMain);

        jPGlobal.setLayout(gridBagLayout1);
        jPFullscreen.setLayout(gridBagLayout2);
        jPNaviBar.setLayout(gridBagLayout3);
        jPLocBar.setLayout(gridBagLayout4);
        jPPrefs.setBorder(border1);
        jPPrefs.setLayout(gridBagLayout5);
        jPRestartTimeout.setBorder(border1);
        jPRestartTimeout.setLayout(gridBagLayout6);
        jLRestartTimeout.setText("Restart Timeout");
        jTFRestartTimeout.setPreferredSize(new Dimension(60, 21));
        jLStartPage.setText(".Browser Startuppage");
        jPFullScreenTop.setBorder(border1);
        jPFullScreenTop.setLayout(gridBagLayout7);
        jPDisableLogoBut.setLayout(gridBagLayout8);
        jPNBEnableBut.setLayout(gridBagLayout9);
        jPNBHide.setLayout(gridBagLayout10);
        jPNBEnableBut.setBorder(border1);
        jPNBHide.setBorder(border1);
        jPDisableLogoBut.setBorder(border1);
        jPLocBarTop.setLayout(gridBagLayout11);
        jPLocBarTop.setBorder(border1);
        jPStartup.setLayout(gridBagLayout12);
        jPProxy.setLayout(gridBagLayout13);
        jPRestart.setLayout(gridBagLayout14);
        jPMain.add(jPGlobal, ".Global");
        jPMain.add(jPFullscreen, ".Fullscreen");
        jPMain.add(jPNaviBar, ".Navigation Bar");
        jPMain.add(jPLocBar, ".Location Bar");
        jPMain.add(titlePanel,".Title");
        jPGlobal.add(jChBOverwritePrefs,
                     new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                                            , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPStartup.add(jPPrefs,
                     new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                            , GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPRestart.add(jPRestartTimeout,
                     new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                            , GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
        jPLocBar.add(jPLocBarTop,
                     new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                            , GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
        jPLocBarTop.add(jChBHideBookmarkBut,
                        new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                                               , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPPrefs.add(jLStartPage,
                    new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                                           , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 5, 5), 0, 0));
        jPPrefs.add(jTFStartPage,
                    new GridBagConstraints(1, 1, 1, 1, 3.0, 0.0
                                           , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPRestartTimeout.add(jChBRestartTimeout,
                            new GridBagConstraints(0, 0, 3, 1, 1.0, 0.0
                                                   ,GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPRestartTimeout.add(jLRestartTimeout,
                             new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                                                    , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 5, 5), 0, 0));
        jPRestartTimeout.add(jTFRestartTimeout,
                             new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                                                    , GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPGlobal.add(jTbPGlobal,
                     new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                                            , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        jPPrefs.add(jChBHideNaviBar,
                    new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 5, 5), 0, 0));
        jPPrefs.add(jChBHideLocBar,
                    new GridBagConstraints(0, 3, 2, 1, 1.0, 0.0
                                           , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 5, 5), 0, 0));
        jPPrefs.add(jChBHidePToolbar,
                    new GridBagConstraints(0, 4, 2, 1, 1.0, 0.0
                                           , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 5, 5), 0, 0));
        jPFullscreen.add(jPFullScreenTop,
                         new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                                , GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
        jPFullScreenTop.add(jChBHideStatusbar,
                            new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                                   , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 5, 5), 0, 0));
        jPFullScreenTop.add(jChBHideMenubar,
                            new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                                                   , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 5, 5), 0, 0));
        jPFullScreenTop.add(jChBFullscreen,
                            new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                                                   , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPNaviBar.add(jPNBHide,
                      new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                                             , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
        jPNaviBar.add(jPNBEnableBut,
                      new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                                             , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
        jPNaviBar.add(jPDisableLogoBut,
                      new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
                                             , GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
        jPDisableLogoBut.add(jChBDisableLogoBut,
                            new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                                                   , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPNBEnableBut.add(jChBEnableCloseWinBut,
                          new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                                                 , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPNBEnableBut.add(jChBEnableRestartBut,
                          new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                                                 , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPNBHide.add(jChBHideBackBut,
                     new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                                            , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPNBHide.add(jChBHideMyNetscapeBut,
                     new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 35, 5, 5), 0, 0));
        jPNBHide.add(jChBHideForwardBut,
                     new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                                            , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPNBHide.add(jChBHidePrintBut,
                     new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 35, 5, 5), 0, 0));
        jPNBHide.add(jChBHideReloadBut,
                     new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
                                            , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPNBHide.add(jChBHideSecBut,
                     new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                                            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 35, 5, 5), 0, 0));
        jPNBHide.add(jChBHideHomeBut,
                     new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0
                                            , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPNBHide.add(jChBHideShopBut,
                     new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                                            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 35, 5, 5), 0, 0));
        jPNBHide.add(jChBHideSearchBut,
                     new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0
                                            , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPNBHide.add(jChBHideStopBut,
                     new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
                                            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 35, 5, 5), 0, 0));
        jTbPGlobal.add(jPStartup, ".Startup Page");
        jTbPGlobal.add(jPProxy, ".Proxy");
        jPProxy.add(jPProxyTop,
                    new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                           , GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jTbPGlobal.add(jPRestart, ".Restart");
    }

    /**
     * Order matters here. Layouts and borders are set first, then each placeholder field is
     * swapped for its parameter component, then components are added to panels, then tabs are
     * labelled, and last the enable listeners are attached and applied. Adding before the swap
     * would place the unbound placeholders on screen.
     */
    private void init() throws Exception {
        // jPMain is registered with the dialog's main panel before any tab is added. Components
        // added to it later still show, because it is the same object.
        add2MainPanel(jPMain);
        Border border1 = ConfDlgGUIConstants.border;

        Parameter param;

        // Each panel gets its own layout instance. GridBagLayout keeps constraints per layout, so
        // one instance shared between panels would mix their grids.
        jPGlobal.setLayout(gridBagLayout1);
        jPFullscreen.setLayout(gridBagLayout2);
        jPNaviBar.setLayout(gridBagLayout3);
        jPLocBar.setLayout(gridBagLayout4);
        jPPrefs.setBorder(border1);
        jPPrefs.setLayout(gridBagLayout5);
        jPRestartTimeout.setBorder(border1);
        jPRestartTimeout.setLayout(gridBagLayout6);
        jPFullScreenTop.setBorder(border1);
        jPFullScreenTop.setLayout(gridBagLayout7);
        jPDisableLogoBut.setLayout(gridBagLayout8);
        jPNBEnableBut.setLayout(gridBagLayout9);
        jPNBHide.setLayout(gridBagLayout10);
        jPNBEnableBut.setBorder(border1);
        jPNBHide.setBorder(border1);
        jPDisableLogoBut.setBorder(border1);
        jPLocBarTop.setLayout(gridBagLayout11);
        jPLocBarTop.setBorder(border1);
        jPStartup.setLayout(gridBagLayout12);
        jPProxy.setLayout(gridBagLayout13);
        jPRestart.setLayout(gridBagLayout14);

        // The overwrite box is looked up with instance -1, and so are the start page, the three
        // hide-bar boxes below and the proxy panel. The other boxes use inst.
        param = ps.getParameter("sessions.netscape%.netscape.overwrite_preferences", -1);
        jChBOverwritePrefs = param.getGuiRepresentation();

        // The label text comes from the same parameter as the field, so label and input always
        // describe one setting.
        param = ps.getParameter("sessions.netscape%.netscape.homepage", -1);
        jLStartPage.setText(param.getDisplayName());
        // getGuiRepresentation returns a JComponent that dispose and the listener code later cast
        // to ParamGuiComp.
        jTFStartPage = param.getGuiRepresentation(true);

        // This box is the master of the restart timeout label and field. See the listener set up
        // near the end of init.
        param = ps.getParameter("sessions.netscape%.netscape.restart_timeout_enabled", inst);
        jChBRestartTimeout = (JComponent)param.getGuiRepresentation();

        // The timeout label uses the parameter's display name, replacing any fixed text.
        param = ps.getParameter("sessions.netscape%.netscape.restart_timeout", inst);
        jLRestartTimeout.setText(param.getDisplayName());
        jTFRestartTimeout = param.getGuiRepresentation(40);

        // Its inner toggle becomes jTBNaviBar further down and drives the ilNaviBar group.
        param = ps.getParameter("sessions.netscape%.netscape.navbar.hidden", -1);
        jChBHideNaviBar = param.getGuiRepresentation();

        param = ps.getParameter("sessions.netscape%.netscape.locationbar.hidden", -1);
        jChBHideLocBar = param.getGuiRepresentation();

        param = ps.getParameter("sessions.netscape%.netscape.personalbar_hidden", -1);
        jChBHidePToolbar = param.getGuiRepresentation();

        // The status bar and menu bar boxes are per-session settings, enabled only through the
        // fullscreen box's listener.
        param = ps.getParameter("sessions.netscape%.netscape.statusbar_hidden", inst);
        jChBHideStatusbar = param.getGuiRepresentation();

        param = ps.getParameter("sessions.netscape%.netscape.main_menu.hidden", inst);
        jChBHideMenubar = param.getGuiRepresentation();

        // Fullscreen master box. It sits at row 0 of jPFullScreenTop, with its two dependent boxes
        // below it.
        param = ps.getParameter("sessions.netscape%.netscape.fullscreen_mode", inst);
        jChBFullscreen = (JComponent)param.getGuiRepresentation();

        // From here on, each navigation bar and location bar box is read for this session
        // instance.
        param = ps.getParameter("sessions.netscape%.netscape.navbar.disable_logo_button", inst);
        jChBDisableLogoBut = (JComponent)param.getGuiRepresentation();

        param = ps.getParameter("sessions.netscape%.netscape.navbar.usercommand0.enabled", inst);
        jChBEnableCloseWinBut = (JComponent)param.getGuiRepresentation();

        param = ps.getParameter("sessions.netscape%.netscape.navbar.usercommand1.enabled", inst);
        jChBEnableRestartBut = (JComponent)param.getGuiRepresentation();

        param = ps.getParameter("sessions.netscape%.netscape.navbar.back_button_hidden", inst);
        jChBHideBackBut = (JComponent)param.getGuiRepresentation();

        param = ps.getParameter("sessions.netscape%.netscape.navbar.mynetscape_button_hidden", inst);
        jChBHideMyNetscapeBut = (JComponent)param.getGuiRepresentation();

        param = ps.getParameter("sessions.netscape%.netscape.navbar.forward_button_hidden", inst);
        jChBHideForwardBut = (JComponent)param.getGuiRepresentation();

        param = ps.getParameter("sessions.netscape%.netscape.navbar.print_button_hidden", inst);
        jChBHidePrintBut = (JComponent)param.getGuiRepresentation();

        param = ps.getParameter("sessions.netscape%.netscape.navbar.reload_button_hidden", inst);
        jChBHideReloadBut = (JComponent)param.getGuiRepresentation();

        param = ps.getParameter("sessions.netscape%.netscape.navbar.security_button_hidden", inst);
        jChBHideSecBut = (JComponent)param.getGuiRepresentation();

        param = ps.getParameter("sessions.netscape%.netscape.navbar.home_button_hidden", inst);
        jChBHideHomeBut = (JComponent)param.getGuiRepresentation();

        param = ps.getParameter("sessions.netscape%.netscape.navbar.shop_button_hidden", inst);
        jChBHideShopBut = (JComponent)param.getGuiRepresentation();

        param = ps.getParameter("sessions.netscape%.netscape.navbar.search_button_hidden", inst);
        jChBHideSearchBut = (JComponent)param.getGuiRepresentation();

        param = ps.getParameter("sessions.netscape%.netscape.navbar.stop_button_hidden", inst);
        jChBHideStopBut = (JComponent)param.getGuiRepresentation();

        param = ps.getParameter("sessions.netscape%.netscape.locationbar.bookmarks_button_hidden", inst);
        jChBHideBookmarkBut = (JComponent)param.getGuiRepresentation();

        // Replaces the placeholder proxy panel before it is added to jPProxy. The placeholder is
        // never added to any panel.
        jPProxyTop = new BrowserProxyPanel(ps, -1, proxyParamPre);

        jPLocBarTop.setLayout(gridBagLayout11);
        jPLocBarTop.setBorder(border1);

        // The overwrite box goes in row 0 of the Global page, and the inner tabbed pane goes in
        // row 1 below it.
        jPGlobal.add(jChBOverwritePrefs,
                     new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                                            , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPStartup.add(jPPrefs,
                     new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                            , GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        jPRestart.add(jPRestartTimeout,
                     new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                            , GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
        jPLocBar.add(jPLocBarTop,
                     new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                            , GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
        jPLocBarTop.add(jChBHideBookmarkBut,
                        new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                                               , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPPrefs.add(jLStartPage,
                    new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                                           , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 5, 5), 0, 0));
        // The start page field sits in column 1 with weightx 5.0. Against the label's 1.0, the
        // field's column takes most of any extra width, and HORIZONTAL fill lets the field stretch
        // across it.
        jPPrefs.add(jTFStartPage,
                    new GridBagConstraints(1, 1, 1, 1, 5.0, 0.0
                                           , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
        // The checkbox spans three columns in row 0. In row 1 the label sits in column 1 with a
        // left inset of 15 and the field in column 2, so the pair appears indented under the box.
        jPRestartTimeout.add(jChBRestartTimeout,
                            new GridBagConstraints(0, 0, 3, 1, 1.0, 0.0
                                                   ,GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        // Column 0 of row 1 stays empty. The indent comes only from the 15 pixel left inset,
        // because that column has no component of its own.
        jPRestartTimeout.add(jLRestartTimeout,
                             new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                                                    , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 5, 5), 0, 0));
        jPRestartTimeout.add(jTFRestartTimeout,
                             new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                                                    , GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        // weightx and weighty of 1.0 with BOTH fill let the inner tabs take all space left below
        // the overwrite box.
        jPGlobal.add(jTbPGlobal,
                     new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                                            , GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        // The start page label and field sit in row 1 of jPPrefs, and the three hide-bar boxes
        // fill rows 2 to 4, spanning both columns. Row 0 holds nothing.
        jPPrefs.add(jChBHideNaviBar,
                    new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0
                                           , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 5, 5), 0, 0));
        jPPrefs.add(jChBHideLocBar,
                    new GridBagConstraints(0, 3, 2, 1, 1.0, 0.0
                                           , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 5, 5), 0, 0));
        jPPrefs.add(jChBHidePToolbar,
                    new GridBagConstraints(0, 4, 2, 1, 1.0, 0.0
                                           , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 5, 5), 0, 0));
        jPFullscreen.add(jPFullScreenTop,
                         new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                                , GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
        // The status bar box (row 2) and the menu bar box (row 1) get a left inset of 15, placing
        // them visually under the fullscreen box in row 0 that enables them.
        jPFullScreenTop.add(jChBHideStatusbar,
                            new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                                   , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 5, 5), 0, 0));
        jPFullScreenTop.add(jChBHideMenubar,
                            new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                                                   , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 15, 5, 5), 0, 0));
        // The fullscreen box is at the top with the standard inset, so its dependants look
        // indented relative to it.
        jPFullScreenTop.add(jChBFullscreen,
                            new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                                                   , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPNaviBar.add(jPNBHide,
                      new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                                             , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
        jPNaviBar.add(jPNBEnableBut,
                      new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                                             , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
        jPNaviBar.add(jPDisableLogoBut,
                      new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
                                             , GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, ConfDlgGUIConstants.stdIns, 0, 0));
        jPDisableLogoBut.add(jChBDisableLogoBut,
                            new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                                                   , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPNBEnableBut.add(jChBEnableCloseWinBut,
                          new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                                                 , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPNBEnableBut.add(jChBEnableRestartBut,
                          new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                                                 , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        // The hide-button boxes form two columns of five rows. Column 0 uses the standard inset,
        // and column 1 uses a left inset of 35 to separate it from column 0.
        jPNBHide.add(jChBHideBackBut,
                     new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                                            , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        // This and every other column 1 box in jPNBHide get the 35 pixel left inset.
        jPNBHide.add(jChBHideMyNetscapeBut,
                     new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 35, 5, 5), 0, 0));
        jPNBHide.add(jChBHideForwardBut,
                     new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                                            , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPNBHide.add(jChBHidePrintBut,
                     new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 35, 5, 5), 0, 0));
        jPNBHide.add(jChBHideReloadBut,
                     new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
                                            , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPNBHide.add(jChBHideSecBut,
                     new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                                            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 35, 5, 5), 0, 0));
        jPNBHide.add(jChBHideHomeBut,
                     new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0
                                            , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPNBHide.add(jChBHideShopBut,
                     new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                                            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 35, 5, 5), 0, 0));
        jPNBHide.add(jChBHideSearchBut,
                     new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0
                                            , GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
        jPNBHide.add(jChBHideStopBut,
                     new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
                                            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 35, 5, 5), 0, 0));
        // weighty 1.0 with NORTH anchor keeps the proxy panel at the top of its tab when the tab
        // is taller than the panel.
        jPProxy.add(jPProxyTop,
                    new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                           , GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));

        // Inner tab titles use the two-argument getLabel, which includes fallback text. The outer
        // tabs use the one-argument form.
        ConfDlgData cdd = ps.getCdd();
        jTbPGlobal.add(jPStartup, cdd.getLabel("netscapesession.startuplabel", "Startup Page"));
        jTbPGlobal.add(jPProxy, cdd.getLabel("netscapesession.proxylabel", "Proxy"));
        jTbPGlobal.add(jPRestart, cdd.getLabel("netscapesession.restartlabel","Restart"));
        // Outer tabs are added in this order: Global, window or fullscreen, navigation bar,
        // location bar, and finally title. That order is their tab order.
        jPMain.add(jPGlobal, cdd.getLabel("netscapesession.globallabel"));
        jPMain.add(jPFullscreen, cdd.getLabel("netscapesession.windowlabel"));
        jPMain.add(jPNaviBar, cdd.getLabel("netscapesession.navbarlabel"));
        jPMain.add(jPLocBar, cdd.getLabel("netscapesession.locationbarlabel"));

        // Replaces the placeholder TitlePanel with one bound to the parameter set for this
        // instance, before it is added as the last tab.
        titlePanel = new TitlePanel(ps, "sessions.netscape%.", inst, true);

        // Uses the shared session title label key rather than a key specific to this dialog.
        jPMain.add(titlePanel, ps.getCdd().getLabel("session.titlelabel"));


        ConfDlgEnableOnSelectIL il;

        // The restart timeout label and field follow the restart box. Each group below first
        // registers its listener, then calls enableComps with the box's current selection, because
        // an ItemListener fires only on later changes and the loaded value would otherwise not be
        // applied.
        il = new ConfDlgEnableOnSelectIL(true, jLRestartTimeout, jTFRestartTimeout);
        JToggleButton cb = ((ParamGuiComp)jChBRestartTimeout).getInputCompAsTogBut();
        cb.addItemListener(il);
        // For example, if the loaded value leaves the restart box unticked, isSelected() is false
        // and that value is passed here at start-up.
        il.enableComps(cb.isSelected());

        // The navigation bar group consists of both hide-button and enable-button panels, switched
        // as whole panels. It is built with false where the restart, fullscreen and overwrite
        // groups pass true.
        ilNaviBar = new ConfDlgEnableOnSelectIL(false, jPNBHide, jPNBEnableBut);
        jTBNaviBar = ((ParamGuiComp)jChBHideNaviBar).getInputCompAsTogBut();
        jTBNaviBar.addItemListener(ilNaviBar);
        ilNaviBar.enableComps(jTBNaviBar.isSelected());

        // The location bar group holds only the bookmarks box, also built with false.
        ilLocBar = new ConfDlgEnableOnSelectIL(false, jChBHideBookmarkBut);
        jTBLocBar = ((ParamGuiComp)jChBHideLocBar).getInputCompAsTogBut();
        jTBLocBar.addItemListener(ilLocBar);
        ilLocBar.enableComps(jTBLocBar.isSelected());

        // The fullscreen box controls the status bar and menu bar boxes.
        il = new ConfDlgEnableOnSelectIL(true, jChBHideStatusbar, jChBHideMenubar);
        cb = ((ParamGuiComp)jChBFullscreen).getInputCompAsTogBut();
        cb.addItemListener(il);
        il.enableComps(cb.isSelected());

        // The overwrite box is the master of the start page label and field, the three hide-bar
        // boxes and, through addComponent, the proxy panel.
        il = new ConfDlgEnableOnSelectIL(true, jLStartPage, jTFStartPage, jChBHideNaviBar, jChBHidePToolbar);
        // addComponent returns the listener, so calls can be chained.
        il.addComponent(jChBHideLocBar).addComponent(jPProxyTop);
        cb = ((ParamGuiComp)jChBOverwritePrefs).getInputCompAsTogBut();
        cb.addItemListener(il);
        il.enableComps(cb.isSelected());

        // OverridePrefsIL is added to the same toggle as il, so one state change triggers both
        // listeners.
        cb.addItemListener(new OverridePrefsIL());
        // The earlier enableComps calls on ilNaviBar and ilLocBar used only their own hide boxes.
        // With overwrite off at start-up, both groups are disabled here to match what
        // OverridePrefsIL does on a later deselect.
        if ( !cb.isSelected() ) {
            ilNaviBar.enableComps(false);
            ilLocBar.enableComps(false);
        }
    }

    /**
     * Releases every parameter component after the window itself is disposed. Each cast holds only
     * for components that init replaced, so it depends on init having finished.
     */
    public void dispose() {
        // The window is disposed first, then the title panel and the parameter components.
        super.dispose();
        // titlePanel is the parameter-bound panel set in init, which has its own dispose.
        titlePanel.dispose();
        ((ParamGuiComp)jChBDisableLogoBut).detachComp();
        ((ParamGuiComp)jChBEnableCloseWinBut).detachComp();
        ((ParamGuiComp)jChBEnableRestartBut).detachComp();
        ((ParamGuiComp)jChBFullscreen).detachComp();
        ((ParamGuiComp)jChBHideBackBut).detachComp();
        ((ParamGuiComp)jChBHideBookmarkBut).detachComp();
        ((ParamGuiComp)jChBHideForwardBut).detachComp();
        ((ParamGuiComp)jChBHideHomeBut).detachComp();
        ((ParamGuiComp)jChBHideLocBar).detachComp();
        ((ParamGuiComp)jChBHideMyNetscapeBut).detachComp();
        ((ParamGuiComp)jChBHideNaviBar).detachComp();
        ((ParamGuiComp)jChBHidePToolbar).detachComp();
        ((ParamGuiComp)jChBHidePrintBut).detachComp();
        ((ParamGuiComp)jChBHideReloadBut).detachComp();
        ((ParamGuiComp)jChBHideSearchBut).detachComp();
        ((ParamGuiComp)jChBHideSecBut).detachComp();
        ((ParamGuiComp)jChBHideShopBut).detachComp();
        ((ParamGuiComp)jChBHideStatusbar).detachComp();
        ((ParamGuiComp)jChBHideStopBut).detachComp();
        ((ParamGuiComp)jChBOverwritePrefs).detachComp();
        ((ParamGuiComp)jChBRestartTimeout).detachComp();
        ((ParamGuiComp)jChBHideMenubar).detachComp();
        ((ParamGuiComp)jTFStartPage).detachComp();
        ((ParamGuiComp)jTFRestartTimeout).detachComp();
    }


    /**
     * Dialog factory for this kind of session. Its inherited fields parent and paramSet, and
     * getTitle, come from the base class.
     */
    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {
        public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
            super(parameterSet, parentDlg, titleParameterName);
        }

        /**
         * Returns a dialog that the constructor has already built and shown. addDlg is used only
         * to choose the title, and instId becomes the dialog's instance number.
         */
        public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
            return new NetscapeDlg(parent, getTitle(instId, addDlg), paramSet, instId);
        }
    }


}
