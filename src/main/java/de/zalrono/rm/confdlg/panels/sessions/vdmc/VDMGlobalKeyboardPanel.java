/*
 * Builds a global page, not tied to one session, holding the single option for Ctrl+Alt+Del
 * redirection, looked up by its plain parameter name without an instance id.
 */
package de.zalrono.rm.confdlg.panels.sessions.vdmc;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class VDMGlobalKeyboardPanel extends AbstractConfDlgPanel {
  public VDMGlobalKeyboardPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
    init(ps, pageDescriptor);
  }
  
  @Override
  protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
    super.init(ps, descriptor);

    ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
    // The only parameter on this page is added through a builder over the panel itself.
    ppb.addParam(ps.getParameter("vmware.view.redirect_ctrl_alt_del"));
  }

  /**
   * Needs only the parameter set and page descriptor, since the page has no instance id; args is
   * not used.
   */
  public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
    @Override
    protected JComponent doCreatePage(final ParameterSet params, Object[] args) throws Exception {
      return new VDMGlobalKeyboardPanel(params, getPageDescriptor());
    }
  }
}
