/*
 * Builds the configuration page that lists VDM client session instances. It also exposes that
 * list's add, remove and copy actions through InstanceActionFactory. The constructor runs init,
 * which registers the VDMC instance parameters with the parameter set, builds a SessionTabPanel
 * from them and lets it fill the whole grid. The three action getters forward to that
 * SessionTabPanel, so they rely on init having created it and on dispose not having cleared it.
 * ConfDlgComponentFactory creates the page from a parameter set and its page descriptor.
 */
package de.zalrono.rm.confdlg.panels.sessions.vdmc;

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
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.JComponent;

public class VDMCSessionPanel extends AbstractConfDlgPanel implements InstanceActionFactory {
  private static final Logger log = Logger.getLogger(VDMCSessionPanel.class.getName());
  
  public VDMCSessionPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
    init(ps, pageDescriptor);
  }

  /**
   * Created in init and set to null in dispose; the action getters dereference it without a null
   * check.
   */
  private SessionTabPanel vdmcSessions;

  @Override
  protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
    super.init(ps, descriptor);
    setLayout(new GridBagLayout());
	
    vdmcSessions = new SessionTabPanel();
    // If registering the parameters or building the tab panel throws, the error is logged and
    // shown to the user, and the panel is left without the session tab added.
    try {
      ParamDescSet pdsSessions = getParams().addParams(InstanceType.VDMC);
      // The title parameter name keeps the % placeholder that the instance parameter names use.
      DialogFactory dlgFac = new DialogFactory(getParams(), ((Window)getParent()), "sessions.vdm_client%.name");
      vdmcSessions.init(getParams(), dlgFac, ParamSetDefinition.getInstanceParameters(InstanceType.VDMC), pdsSessions, ps.getCdd().getLabel("vdm_client.session", getMessage("sessions.vdmc.session.VDMC_session")), descriptor, descriptor);
      add(vdmcSessions, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    }
    catch(Exception e) {
      log.log(Level.SEVERE, e.getMessage(), e);
      ConfDlgErrorHandler.showError(e, getParent());
    }
  }

  @Override
  public Action getAddInstanceAction() {
    return (vdmcSessions.getAddInstanceAction());
  }

  @Override
  public Action getRemoveInstanceAction() {
    return (vdmcSessions.getRemoveInstanceAction());
  }

  @Override
  public Action getCopyInstanceAction() {
    return (vdmcSessions.getCopyInstanceAction());
  }
  
  @Override
  public void dispose() {
    // Releases the base panel first, then the session tab panel; the null check makes a second
    // dispose call do nothing more than the base part.
    super.dispose();
    if (vdmcSessions != null) {
      vdmcSessions.dispose();
      vdmcSessions = null;
    }
  }
  
  /**
   * Dialog factory handed to the session tab panel, built over the same parameter set, parent
   * window and title parameter pattern that its base class receives.
   */
  public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {
    public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
      super(parameterSet, parentDlg, titleParameterName);
    }

    @Override
    public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
      return null;
    }
  }
  
  public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
    @Override
    protected JComponent doCreatePage(final ParameterSet params, Object[] args) throws Exception {
      return new VDMCSessionPanel(params, getPageDescriptor());
    }
  }
}
