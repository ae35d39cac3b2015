/*
 * Builds the page that lists VNC viewer session instances. The VNCViewer parameters are registered
 * in the parameter set, and a SessionTabPanel is set up with them, a dialog factory and a label.
 * The tab panel is then placed as the page's single child, filling its whole area. Add and remove
 * actions are taken from that tab panel, while the copy action is null. Setup errors are shown to
 * the user and logged instead of being thrown.
 */
package de.zalrono.rm.confdlg.panels.sessions.vncviewer;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.SessionTabPanel;
import de.zalrono.rm.confdlg.ui.instances.InstanceActionFactory;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.JComponent;

/**
 * VNCViewerSessionsPanel.
 */
public class VNCViewerSessionsPanel
    extends AbstractConfDlgPanel
    implements InstanceActionFactory
{

  private static final Logger log = Logger.getLogger(VNCViewerSessionsPanel.class.getName());
  
  /**
   * Assigned before the try block, so after construction it is non-null even when its setup
   * failed, and the action getters delegate to it.
   */
  private SessionTabPanel vncViewerSessions;


  /**
   * Constructor for VNCViewerSessionsPanel.
   * 
   * @param ps
   * @param pageDescriptor
   * @param inst
   * @throws java.lang.Exception
   */
  public VNCViewerSessionsPanel(final ParameterSet ps,
                         final ConfDlgPageDescriptor pageDescriptor, final int inst)
      throws Exception
  {
    init(ps, pageDescriptor, inst);
  }
  
  private void init(final ParameterSet ps, final ConfDlgPageDescriptor descriptor, final int inst)
      throws Exception
  {
    super.init(ps, descriptor);

    this.setLayout(new GridBagLayout());

    this.vncViewerSessions = new SessionTabPanel();
    try
    {
      // ensure that VNCViewer parameters are initialized
      final ParamDescSet pdsSessions = getParams().addParams(InstanceType.VNCViewer);
      // The parent is cast to Window as the dialogs' owner. If the parent is a component that is
      // not a Window, the cast throws ClassCastException, which the catch below handles.
      final DialogFactory dlgFac = new DialogFactory(getParams(), (Window)getParent(),
          "sessions.vncviewer%.name");
      this.vncViewerSessions.init(getParams(), dlgFac,
          ParamSetDefinition.getInstanceParameters(InstanceType.VNCViewer),
          pdsSessions,
          ps.getCdd().getLabel("vncviewersession.sessionslabel", "VNC Viewer Sessions"), descriptor,
          descriptor);
      // A single cell at 0,0 with both weights 1.0 and BOTH fill, so the tab panel takes all the
      // space the GridBagLayout gives.
      this.add(this.vncViewerSessions,
          new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
              GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    }
    catch (final Exception e)
    {
      // The exception is reported and logged, not rethrown, so construction still completes. If
      // the failure came before the add call, the page stays empty.
      ConfDlgErrorHandler.showError(e, getParent());
      log.log(Level.SEVERE, e.getMessage(), e);
    }
  }

  /**
   * @see de.zalrono.rm.confdlg.ui.instances.InstanceActionFactory#getAddInstanceAction()
   */
  @Override
  public Action getAddInstanceAction()
  {
    // Delegates to the tab panel, which owns the add behaviour for session instances.
    return this.vncViewerSessions.getAddInstanceAction();
  }

  /**
   * @see de.zalrono.rm.confdlg.ui.instances.InstanceActionFactory#getRemoveInstanceAction()
   */
  @Override
  public Action getRemoveInstanceAction()
  {
    return this.vncViewerSessions.getRemoveInstanceAction();
  }

  /**
   * @see de.zalrono.rm.confdlg.ui.instances.InstanceActionFactory#getCopyInstanceAction()
   */
  @Override
  public Action getCopyInstanceAction()
  {
    // Returning null means this page offers no copy action for VNC viewer sessions.
    return null;
  }
  
  /**
   * Dialog factory passed to the tab panel; it only overrides how dialogs are created.
   */
  public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory
  {
    /**
     *
     * @param parameterSet
     * @param parentDlg
     * @param titleParameterName
     */
    public DialogFactory(final ParameterSet parameterSet, final Window parentDlg, final String titleParameterName)
    {
      super(parameterSet, parentDlg, titleParameterName);
    }

    /**
     * @see de.zalrono.rm.confdlg.ui.base.DialogFactory#createDlg(int, boolean)
     */
    @Override
    public IConfDlgCancelableDialog createDlg(int instId, final boolean addDlg)
    {
      // Each call returns a new OK/Cancel dialog, whatever instId and addDlg are.
      return new ConfDlgOkCancelDlg();
    }
    
  }
  
  
  
  public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
  {

    /**
     * @see de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory#doCreatePage(de.zalrono.rm.confdlg.guiparam.param.ParameterSet, java.lang.Object[])
     */
    @Override
    protected JComponent doCreatePage(final ParameterSet params, final Object[] args)
        throws Exception
    {
      // The factory's instance ID is passed on as inst.
      return new VNCViewerSessionsPanel(params, getPageDescriptor(), getInstanceID());
    }
    
  }

}
