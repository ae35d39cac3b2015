/*
 * Page that lists the app-folder session instances. init registers the AppFolder parameter
 * descriptions and builds a dialog factory that edits instances with titles taken from the name
 * parameter. It passes both, with the instance parameter list and a caption, to a SessionTabPanel,
 * which it places in the centre of the destination panel. Any failure is shown to the user and
 * logged, leaving the page without the list. The component factory builds the page but returns
 * only its inner SessionTabPanel.
 */
package de.zalrono.rm.confdlg.panels.sessions.appfolder;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBasePage;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.base.SessionTabPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;

public class AppFolderSessionPanel extends AbstractConfDlgBasePage
{
  private static final Logger log = Logger.getLogger(AppFolderSessionPanel.class.getName());
  
  /**
   * Created at field init so getSessionPanel returns a panel even when init fails.
   */
  private SessionTabPanel sessions = new SessionTabPanel();
  
  public AppFolderSessionPanel (ParameterSet params, Window parent, ConfDlgPageDescriptor descriptor) 
  {
    super(params, parent);
    init(descriptor);
  }
  private void init(ConfDlgPageDescriptor descriptor)
  {
    try
    {
      //Create a list definition for sessions
      ParamDescSet pds = getParams().addParams( InstanceType.AppFolder );
      // Dialogs created by this factory open with titles taken from each instance's name
      // parameter.
      DialogFactory dlgFac = new AppFolderSessionDlg.DialogFactory(getParams(),getParent(), "sessions.appfolder%.name");
      // The descriptor is passed for two separate arguments.
      sessions.init(getParams(), 
          dlgFac, 
          ParamSetDefinition.getInstanceParameters(InstanceType.AppFolder), 
          pds, 
          getMessage("sessions.appfolder.session.appfolder"),
          descriptor,
          descriptor);
      getDestPanel().add(sessions, BorderLayout.CENTER);
        
    }
    catch(Exception e)
    {
      // The error is shown to the user and logged, and construction does not fail.
      ConfDlgErrorHandler.showError(e, getParent());
      log.log(Level.SEVERE, e.getMessage(), e);
    }
  }
  private JComponent getSessionPanel()
  {
    return sessions;
  }
  
  
  public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
  {
    @Override
    public JComponent doCreatePage(ParameterSet params, Object[] args)
    {
      AppFolderSessionPanel page = new AppFolderSessionPanel(params, getParentWindow(),
          getPageDescriptor());
      // Only the session list is returned; the surrounding page object serves just to build it.
      return page.getSessionPanel();
    }
    
  }
}
