/*
 * Outlook bar that registers its look-and-feel addon when the class loads and reports its own UI
 * class ID; it is not opaque by default.
 */
package de.zalrono.rm.confdlglibs.uicomp;

import com.l2fprod.common.swing.JOutlookBar;
import com.l2fprod.common.swing.plaf.LookAndFeelAddons;

import de.zalrono.rm.confdlglibs.lnf.ConfDlgOutlookBarAddon;

public class ConfDlgOutlookBar extends JOutlookBar
{
  public static final String UI_CLASS_ID = "ITOutlookBarUI";
  
  static
  {
    LookAndFeelAddons.contribute(new ConfDlgOutlookBarAddon());    
  }

  public ConfDlgOutlookBar()
  {
    super();
    setOpaque(false);
  }
  
  @Override
  public String getUIClassID()
  {
    return UI_CLASS_ID;
  }
}
