package de.zalrono.rm.confdlg.panels.sessions.thinlinc;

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
 * This panel lets the user create, view, edit, and delete thinlinc sessions.  It uses the SessionTabPanel.
 * @see SessionTabPanel
 *
 */
public class ThinlincSessionsPanel extends AbstractConfDlgPanel implements InstanceActionFactory {
  /**
   * Records failures from building the session list, which are also shown to the user.
   */
  private static final Logger log = Logger.getLogger(ThinlincSessionsPanel.class.getName());
  /** The panel that holds the list of tabs containing thinlinc sessions */
  private SessionTabPanel thinlincSessions;
  
  /** 
   * Create a panel that displays a list of panels; one for each thinlinc session.  
   * @param ps the ParameterSet
   * @param pageDescriptor the page descriptor of the page to be created
   * @param inst the instance
   * @throws Exception
   */
  public ThinlincSessionsPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int inst) throws Exception {
    init(ps, pageDescriptor, inst);
    }
  
  /**
   * Unlike the per-session pages this init is private, and it works on the global parameter set
   * instead of a single instance.
   */
  private void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int inst) throws Exception {
    super.init(ps, descriptor);
    
    setLayout(new GridBagLayout());
    thinlincSessions = new SessionTabPanel();
   
    try {
      // Registers the ThinLinc instance parameters with the set; the returned descriptions are
      // passed to the tab panel below.
      ParamDescSet pdsSessions = getParams().addParams(InstanceType.THINLINC);
      // The parent must be a Window at this point, otherwise the cast throws and the catch below
      // reports the error.
      DialogFactory dlgFac = new DialogFactory(getParams(),(Window) getParent(),"sessions.thinlinc%.name");
      // The label falls back to "ThinLinc Sessions" when no label is configured; the same
      // descriptor is passed for two arguments.
      thinlincSessions.init(getParams(), dlgFac, ParamSetDefinition.getInstanceParameters(InstanceType.THINLINC), pdsSessions, ps.getCdd().getLabel("thinlincsession.sessionslabel", "ThinLinc Sessions"), descriptor, descriptor);
      
      // The tab panel fills the whole cell in both directions with no insets.
      add(thinlincSessions, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
      } 
    catch(Exception e) {
      // Errors are shown and logged but not rethrown, so the page is still created; it may then
      // lack the session list, and the action getters below depend on thinlincSessions.
      ConfDlgErrorHandler.showError(e,getParent());
      log.log(Level.SEVERE,e.getMessage(),e);
      }
    }

  @Override
  public Action getAddInstanceAction() {
    // These action getters hand out the tab panel's own add, remove and copy actions.
    return thinlincSessions.getAddInstanceAction();
  }

  @Override
  public Action getRemoveInstanceAction() {
    return thinlincSessions.getRemoveInstanceAction();
  }

  @Override
  public Action getCopyInstanceAction() {
    return thinlincSessions.getCopyInstanceAction();
  }
	
  /**
   * Creates the dialogs used for the thinlinc session instances.
   * 
   *
   */
  public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {
    /**
     * Constructor
     * @param parameterSet global application paramset
     * @param parentDlg parent dialog
     * @param titleParameterName name of the string parameter that contains the dialog title
     */
    public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
      // titleParameterName names the parameter used as the dialog title; here it is each session's
      // name.
      super(parameterSet, parentDlg, titleParameterName);
      }
    /* 
     * @see de.zalrono.rm.confdlg.ui.base.DialogFactory#createDlg(int, boolean)
     */
    @Override
    public IConfDlgCancelableDialog createDlg(int instId,boolean addDlg) {
      // Each call returns a new empty OK/Cancel dialog; instId and addDlg are not used.
      ConfDlgOkCancelDlg dlg = new ConfDlgOkCancelDlg();
      return dlg;
      }
    }
  
  public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
    @Override
    protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
      // Creates the session list page for this factory's instance ID.
      JComponent result = new ThinlincSessionsPanel(params,getPageDescriptor(),getInstanceID());
      return result;
      }
    }
  
}
