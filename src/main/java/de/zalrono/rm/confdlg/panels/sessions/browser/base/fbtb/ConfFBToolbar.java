/*
 * Dialog for arranging browser toolbar buttons by drag and drop: a palette grid holds one home
 * slot per available button, and up to four ConfigurableToolbar strips (menu, tabs, navigation,
 * personal) hold the placed ones. The constructor builds the layout, fills empty element strings
 * with version defaults, places the listed ids, then packs and shows the dialog. The get...Elems
 * methods read each strip back as a comma-separated id list. The firefoxVersion value decides
 * which palette buttons exist, and the tab strip appears only for version 2.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.base.fbtb;

import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConfFBToolbar extends ConfDlgOkCancelDlg {
  private static final Log log = LogFactory.getLog(ConfFBToolbar.class);
  private static final ResourceBundle res = ResourceBundle
      .getBundle("de.zalrono.rm.confdlg.panels.sessions.browser.base."
                 + "fbtb.FFTB_Res");

  /**
   * Always leads the string returned by getMenuElems, even when the menu strip is empty.
   */
  public static final String MENUBAR_ITEMS = "menubar-items";
  /**
   * Returned by the tab, navigation and personal getters in place of an empty list.
   */
  public static final String EMPTY = "__empty";
  public static final String DEFAULT_MENUBAR_FF1 = "spring,throbber-box";
  /**
   * Splitting this empty default yields a single empty id, which matches no button, so the menu
   * strip starts empty for version 2.
   */
  public static final String DEFAULT_MENUBAR_FF2 = "";
  public static final String DEFAULT_TABBAR = "new-tab-button,alltabs-button";
  public static final String DEFAULT_NAVIBAR_FF2 = "unified-back-forward-button,urlbar-container,reload-button,stop-button,search-container,home-button,bookmarks-menu-button-container,fullscreen-button";
  public static final String DEFAULT_NAVIBAR_FF1 =
      "back-button,forward-button,reload-button,stop-button," +
      "home-button,urlbar-container,search-container";
  public static final String DEFAULT_PERSONALBAR = "personal-bookmarks";

  private JPanel mainPanel = new JPanel();
  private JPanel jPButtons = new JPanel();
  private GridLayout gridLayout2 = new GridLayout();
  /**
   * Separator, spring and spacer are built copyable, so placing them clones them and their palette
   * originals stay put.
   */
  private DragButton jBSeparator = new DragButton(res.getString("Separator"),
      "separator", "separator.png", true);
  private DragButton jBSpring = new DragButton(
      res.getString("Flexible_Space"), "spring", "space.png", true);
  private DragButton jBSpacer = new DragButton(res.getString("Space"),
      "spacer", "space.png", true);
  private DragButton jBGo = new DragButton(res.getString("Go"), "go-container",
                                           "go.png");
  private DragButton jBPrint = new DragButton(res.getString("Print"),
      "print-button", "printer.png");
  private DragButton jBDownloads = new DragButton(res.getString("Downloads"),
      "downloads-button", "download.png");
  private DragButton jBHistory = new DragButton(res.getString("History"),
      "history-button", "history.png");
  private DragButton jBBookmarks = new DragButton(res.getString("Bookmarks"),
      "bookmarks-button", "bookmark.png");
  private DragButton jBNewTab = new DragButton(res.getString("New_Tab"),
      "new-tab-button", "newtab.png");
  private DragButton jPNewWindow = new DragButton(res.getString("New_Window"),
      "new-window-button", "newwindow.png");
  private DragButton jBCut = new DragButton(res.getString("Cut"),
                                            "cut-button", "cut.png");
  private DragButton jBCopy = new DragButton(res.getString("Copy"),
                                             "copy-button", "copy.png");
  private DragButton jBPaste = new DragButton(res.getString("Paste"),
                                              "paste-button", "paste.png");
  private DragButton jBBack = new DragButton(res.getString("Back"),
                                             "back-button", "back.png");
  private DragButton jBForward = new DragButton(res.getString("Forward"),
      "forward-button", "forward.png");
  private DragButton jBUnifiedBackForward = new DragButton(res.getString("unified_back_forward.label"),
      "unified-back-forward-button", "backforward.png");
  private DragButton jBReload = new DragButton(res.getString("Reload"),
      "reload-button", "reload.png");
  private DragButton jBStop = new DragButton(res.getString("Stop"),
                                             "stop-button", "stop.png");
  private DragButton jBHome = new DragButton(res.getString("Home"),
                                             "home-button", "home.png");
  /**
   * Built with a null icon file, so these show text only.
   */
  private DragButton jBLocation = new DragButton( res.getString("Location"),
                                                  "urlbar-container", null);
  private DragButton jBSearch = new DragButton(res.getString("Search"),
      "search-container", null);
  private DragButton jBBookmarkToolbar = new DragButton(res.getString("Bookmark_Toolbar"),
      "personal-bookmarks", null);
  private DragButton jBThrobber = new DragButton(res.getString("Activity_Indicator"),
                                                 "throbber-box", "throbber.png");
  private DragButton jBReportSite = new DragButton( res.getString("Report_Site"),
      "reporterMenuButton", "reportsite.png");
  private DragButton jBBookmarksMenu = new DragButton(res.getString("bookmarks_menu.label"), "bookmarks-menu-button-container", null);
  private DragButton jBFullScreen = new DragButton(res.getString("fullscreen.label"), "fullscreen-button", "window_fullscreen.png");
  private DragButton jBAlltabs = new DragButton(res.getString("all_tabs.label"), "alltabs-button", "tabbedpane.png");

  private GridBagLayout gridBagLayout1 = new GridBagLayout();
  /**
   * One strip per toolbar; the tab strip is only laid out and filled for version 2.
   */
  private ConfigurableToolbar jPMenubar = new ConfigurableToolbar();
  private ConfigurableToolbar jPTabbar = new ConfigurableToolbar();
  private ConfigurableToolbar jPPersonalbar = new ConfigurableToolbar();
  private ConfigurableToolbar jPNavibar = new ConfigurableToolbar();
  private JLabel jLMenubar = new JLabel();
  private JLabel jLTabbar = new JLabel();
  private JLabel jLNavibar = new JLabel();
  private JLabel jLPersonalbar = new JLabel();
  private JLabel jLDragButtons = new JLabel();

  public ConfFBToolbar(Dialog dlg, String menuBarElems, String tabBarElems,
                       String naviBarElems, String personalBarElems,
                       int firefoxVersion) {
    super(dlg, res.getString("Toolbar_configuration"));
    try {
      jbInit(firefoxVersion);

      // Empty strings are replaced by defaults before splitting; a null string throws here and is
      // caught below, so the dialog is then not shown.
      if(menuBarElems.length() == 0){
        if(firefoxVersion==1){
          menuBarElems = DEFAULT_MENUBAR_FF1;
        }else{
          menuBarElems = DEFAULT_MENUBAR_FF2;
        }
      }

      if(tabBarElems.length() == 0){
        tabBarElems = DEFAULT_TABBAR;
      }
      if(naviBarElems.length() == 0){
        if(firefoxVersion==1){
          naviBarElems = DEFAULT_NAVIBAR_FF1;
        }else{
          naviBarElems = DEFAULT_NAVIBAR_FF2;
        }
      }
      if(personalBarElems.length() == 0){
        personalBarElems = DEFAULT_PERSONALBAR;
      }

      // Each string is split on commas into ids; ids with no mapped button are skipped by
      // putButton, e.g. "back-button,foo" places only the back button, and only for version 1.
      deployButtons(Arrays.asList(menuBarElems.split(",")),
                    Arrays.asList(tabBarElems.split(",")),
                    Arrays.asList(naviBarElems.split(",")),
                    Arrays.asList(personalBarElems.split(",")),
                    firefoxVersion);
      // pack sizes the dialog from the preferred sizes set in jbInit and the deployed buttons, so
      // it follows deployButtons.
      pack();
      centerDlg();
      setVisible(true);
    }
    catch (Exception ex) {
      log.error(ex,ex);
      ex.printStackTrace();
    }
  }

  /**
   * Index of placeable buttons by id; putting a second button whose id is already present replaces
   * the first.
   */
  private static class ButtonMap{
    private HashMap<String, DragButton> buttons
      = new HashMap<String, DragButton>();

    public void put(DragButton but){
      buttons.put(but.getId(), but);
    }

    public DragButton get(String id){
      return buttons.get(id);
    }

    public Iterator<DragButton> getAllButtons(){
      return buttons.values().iterator();
    }
  }

  /**
   * Fills the palette grid in a fixed order, then maps each available button by id and places the
   * requested ids on their strips. The grid order sets palette positions: the three copyable items
   * first, then the version-specific buttons, then the shared ones.
   */
  private void deployButtons(List<String> menuBarElems, List<String> tabBarElems,
      List<String> naviBarElems, List<String> personalBarElems,
      int firefoxversion) {
    ButtonMap buttons = new ButtonMap();

    jPButtons.add(jBSeparator.getHomePanel());
    jPButtons.add(jBSpring.getHomePanel());
    jPButtons.add(jBSpacer.getHomePanel());
    // Version 1 offers separate back and forward buttons, Go, the activity indicator and
    // report-site; version 2 offers unified back/forward, all-tabs, bookmarks menu and
    // full-screen. Any other version gets neither group.
    if(firefoxversion==1){
      jPButtons.add(jBGo.getHomePanel());
      jPButtons.add(jBBack.getHomePanel());
      jPButtons.add(jBForward.getHomePanel());
      jPButtons.add(jBThrobber.getHomePanel());
      jPButtons.add(jBReportSite.getHomePanel());

      buttons.put(jBGo);
      buttons.put(jBBack);
      buttons.put(jBForward);
      buttons.put(jBReportSite);
    }else if(firefoxversion == 2){
      jPButtons.add(jBUnifiedBackForward.getHomePanel());
      jPButtons.add(jBAlltabs.getHomePanel());
      jPButtons.add(jBBookmarksMenu.getHomePanel());
      jPButtons.add(jBFullScreen.getHomePanel());

      buttons.put(jBUnifiedBackForward);
      buttons.put(jBAlltabs);
      buttons.put(jBBookmarksMenu);
      buttons.put(jBFullScreen);
    }

    jPButtons.add(jBPrint.getHomePanel());
    jPButtons.add(jBDownloads.getHomePanel());
    jPButtons.add(jBHistory.getHomePanel());
    jPButtons.add(jBBookmarks.getHomePanel());
    jPButtons.add(jBNewTab.getHomePanel());
    jPButtons.add(jPNewWindow.getHomePanel());
    jPButtons.add(jBCut.getHomePanel());
    jPButtons.add(jBCopy.getHomePanel());
    jPButtons.add(jBPaste.getHomePanel());
    jPButtons.add(jBReload.getHomePanel());
    jPButtons.add(jBStop.getHomePanel());
    jPButtons.add(jBHome.getHomePanel());
    jPButtons.add(jBLocation.getHomePanel());
    jPButtons.add(jBSearch.getHomePanel());
    jPButtons.add(jBBookmarkToolbar.getHomePanel());

    buttons.put(jBSeparator);
    buttons.put(jBSpring);
    buttons.put(jBSpacer);
    buttons.put(jBPrint);
    buttons.put(jBDownloads);
    buttons.put(jBHistory);
    buttons.put(jBBookmarks);
    buttons.put(jBNewTab);
    buttons.put(jPNewWindow);
    buttons.put(jBCut);
    buttons.put(jBCopy);
    buttons.put(jBPaste);
    buttons.put(jBReload);
    buttons.put(jBStop);
    buttons.put(jBHome);
    buttons.put(jBLocation);
    buttons.put(jBSearch);
    buttons.put(jBBookmarkToolbar);
    // The activity indicator is mapped for every version, so a saved throbber-box id is placed
    // even though its palette slot only shows for version 1.
    buttons.put(jBThrobber);

    // A non-copyable button listed twice, or on two strips, ends up where it was last placed; a
    // copyable one gets its own clone for each entry.
    for (String menuBarElem : menuBarElems) {
      putButton( buttons.get(menuBarElem), jPMenubar);
    }

    // Tab ids are ignored unless the version is 2, since the tab strip is only in the layout then.
    if(firefoxversion == 2){
      for(String tabBarElem : tabBarElems){
        putButton(buttons.get(tabBarElem),jPTabbar);
      }
    }

    for(String naviBarElem : naviBarElems){
      putButton(buttons.get(naviBarElem),jPNavibar);
    }

    for(String personalBarElem : personalBarElems){
      putButton(buttons.get(personalBarElem),jPPersonalbar);
    }

  }

  /**
   * null means the id was not mapped and is skipped. Copyable buttons get a fresh clone on the
   * strip; others are taken from their current parent, either their home slot or an earlier strip,
   * and moved.
   */
  private void putButton(DragButton but,ConfigurableToolbar panel){
    if(but != null){
      if(but.allowsCopies()){
        panel.add( (DragButton) but.clone());
      }
      else{
        but.getParent().remove(but);
        panel.add(but);
      }
    }
  }

  /**
   * E.g. a strip holding spring and throbber-box gives "menubar-items,spring,throbber-box"; an
   * empty one gives "menubar-items".
   */
  public String getMenuElems() {
    String butList = jPMenubar.getButtonList();
    if(butList.length() > 0){
      return MENUBAR_ITEMS + "," + butList;
    }
    return MENUBAR_ITEMS;
  }

  /**
   * If this value is passed back to the constructor, EMPTY is not an empty string, so no default
   * is applied, and it matches no button id, so the strip stays empty.
   */
  public String getTabElems(){
    String butList = jPTabbar.getButtonList();
    if(butList.length() == 0){
      return EMPTY;
    }
    return butList;
  }

  public String getNaviElems(){
    String butList = jPNavibar.getButtonList();
    if(butList.length()==0){
      return EMPTY;
    }
    return butList;
  }

  public String getPersonalElems(){
    String butList = jPPersonalbar.getButtonList();
    if(butList.length()==0){
      return EMPTY;
    }
    return butList;
  }

  /**
   * Builds the fixed layout before any button is placed; version 2 adds the tab strip row.
   */
  private void jbInit(int firefoxversion) throws Exception {
    mainPanel.setLayout(gridBagLayout1);
    Border border1 = ConfDlgGUIConstants.border;
    add2MainPanel(mainPanel);
    jPButtons.setLayout(gridLayout2);
    // With 5 rows set, GridLayout ignores the column count and derives columns from the component
    // count; e.g. the 23 palette slots for version 1 give 5 columns.
    gridLayout2.setColumns(7);
    gridLayout2.setRows(5);
    jPNavibar.setBorder(border1);
    jPMenubar.setBorder(border1);
    jPPersonalbar.setBorder(border1);
    jPTabbar.setBorder(border1);
    jPButtons.setBorder(border1);
    jLMenubar.setText(res.getString("Menu_Toolbar"));
    jLTabbar.setText(res.getString("Tabs_Toolbar.label"));
    jLNavibar.setText(res.getString("Navigation_Toolbar"));
    jLPersonalbar.setText(res.getString("Personal_Toolbar"));

    // All strips share an 800-pixel width and a height of one spacer button plus 15 pixels; the
    // spacer field is already built, so its preferred size is known here.
    Dimension tbDim = new Dimension(800,jBSpacer.getPreferredSize().height+15);
    jPNavibar.setPreferredSize(tbDim);
    jPTabbar.setPreferredSize(tbDim);
    jPMenubar.setPreferredSize(tbDim);
    jPPersonalbar.setPreferredSize(tbDim);

    jLDragButtons.setFont(jLDragButtons.getFont().deriveFont(Font.BOLD));
    jLDragButtons.setText(res.getString("Drag_the_buttons_on"));

    // Grid rows: 0 menu, 1 tabs (version 2 only), 2 navigation, 3 personal, 4 the drag hint, 5 the
    // palette spanning four columns; labels sit in column 0 and strips in column 1.
    mainPanel.add(jLMenubar, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    mainPanel.add(jPMenubar, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
        , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    if(firefoxversion == 2){
      mainPanel.add( jLTabbar, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      mainPanel.add(jPTabbar, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
        , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    }
    mainPanel.add(jLNavibar, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    mainPanel.add(jPNavibar, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0
        , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    mainPanel.add( jLPersonalbar, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    mainPanel.add( jPPersonalbar, new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0
        , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    mainPanel.add(jPButtons,
                  new GridBagConstraints(0, 5, 4, 1, 1.0, 0.0,
                                         GridBagConstraints.CENTER,
                                         GridBagConstraints.BOTH,
                                         new Insets(5, 5, 5, 5), 0, 0));
    mainPanel.add(jLDragButtons,
                  new GridBagConstraints(0, 4, 2, 1, 0.0, 0.0,
                                         GridBagConstraints.WEST,
                                         GridBagConstraints.NONE,
                                         new Insets(5,0,5,5), 0, 0));

    // One shared handler serves the four strips; each strip passes it on to its inner panel, which
    // handles the drop.
    ButtonTransferHandler tf = new ButtonTransferHandler();
    jPMenubar.setTransferHandler(tf);
    jPTabbar.setTransferHandler(tf);
    jPNavibar.setTransferHandler(tf);
    jPPersonalbar.setTransferHandler(tf);
  }

}
