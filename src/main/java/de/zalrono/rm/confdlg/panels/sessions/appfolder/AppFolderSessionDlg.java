/*
 * Session dialog for an app-folder instance whose only content is a title page, used either as a
 * shown dialog or as a hidden source of that page. With visible true, init adds a tab pane to the
 * main panel holding the TitlePanel as its one tab, and the constructor packs, centres and shows
 * the dialog. With visible false, only the TitlePanel is built, and getProduct(0) hands it out.
 * DialogFactory makes shown dialogs for editing an instance, while ConfDlgComponentFactory makes
 * hidden ones with an empty title.
 */
package de.zalrono.rm.confdlg.panels.sessions.appfolder;

import de.zalrono.rm.confdlg.components.AbstractConfDlgMultipleComponentFactory;
import de.zalrono.rm.confdlg.components.IProductFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlg.ui.base.TitlePanel;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;

public class AppFolderSessionDlg extends AbstractConfDlgBaseDlg implements
    IProductFactory
{
  /**
   * Replaced in init; the initial panel keeps dispose and getProduct working if init fails before
   * the assignment.
   */
  private TitlePanel  titlePanel = new TitlePanel();

  private JTabbedPane jPMain = new JTabbedPane();

  public AppFolderSessionDlg(Window pdlg, String title, ParameterSet paramSet,
      int instance)
  {
    // Short form: no page descriptor, always shown.
    this(pdlg, title, paramSet, instance, null, true);
  }

  public AppFolderSessionDlg(Window parentDialog, String title, ParameterSet paramSet,
      int instance, ConfDlgPageDescriptor pd, boolean visible)
  {
    super(parentDialog, title);
    try
    {
      // Any exception is only printed, leaving a dialog without its tab content.
      init(paramSet, instance, pd, visible);
      if (visible)
      {
        pack();
        centerDlg();
        setVisible(true);
      }
    } catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  private void init(ParameterSet ps, int inst, ConfDlgPageDescriptor pd, boolean visible)
      throws Exception
  {
    titlePanel = new TitlePanel(pd, ps, "sessions.appfolder%.", inst, true);
    if (visible)
    {
      add2MainPanel(jPMain);        
      jPMain.add(titlePanel, ps.getCdd().getLabel("session.titlelabel"));
    }
  }

  @Override
  public void dispose()
  {
    super.dispose();
    // The title panel is disposed after the base dialog, so both are released together.
    titlePanel.dispose();
  }

  public JComponent getProduct(int productNumber)
  {
    // Only product 0 exists; any other number throws IllegalArgumentException.
    switch (productNumber)
    {
    case 0:
      return titlePanel;
    }
    throw new IllegalArgumentException("invalid product " + productNumber);
  }
  
  public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory{

    public DialogFactory(ParameterSet parameterSet, Window parentDlg,
        String titleParameterName)
    {
      super(parameterSet, parentDlg, titleParameterName);
    }

    @Override
    public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg)
    {
      // addDlg only affects the title text; the dialog is always created visible.
      return new AppFolderSessionDlg(parent, getTitle(instId, addDlg), paramSet, instId);
    }

  }
  public static class ConfDlgComponentFactory extends
      AbstractConfDlgMultipleComponentFactory
  {
    public ConfDlgComponentFactory()
    {
    }

    @Override
    public IProductFactory createProductFactory()
    {
      // Empty title, as this dialog is built hidden and only supplies its title panel.
      String title = "";
      ConfDlgPageDescriptor pd = getPageDescriptor();
      ParameterSet paramSet = pd.getParams();
      return new AppFolderSessionDlg(getParentWindow(), title, paramSet, getInstanceID(), pd, false);
    }
  }
}
