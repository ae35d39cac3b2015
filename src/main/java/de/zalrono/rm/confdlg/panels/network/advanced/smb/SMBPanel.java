/*
 * Shows the SMB mount instances as a list. All parameter names of the SMB definition feed an
 * Instances model, and four of them serve as list columns. Add and edit actions open
 * AddSMBMountDlg through its factory. The list panel fills the page and is told whenever the page
 * becomes visible.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.smb;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;

import java.awt.Window;

import javax.swing.JComponent;

public class SMBPanel extends AbstractConfDlgPanel {

  /**
   * These are the per-row columns of the list. The dialog edits these four plus the username,
   * password and mount-user settings.
   */
  private static final String[] SMBColParams = {
    "network.smbmount%.enabled",
    "network.smbmount%.mountpoint",
    "network.smbmount%.server",
    "network.smbmount%.share"
  };
  private InstanceListPanel instanceListPanel;

  public SMBPanel(ParameterSet ps, ConfDlgPageDescriptor descriptor, Window parent)
      throws Exception {
    init(ps, descriptor, parent);
  }

  protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, Window parent) 
      throws Exception {
    init(ps, descriptor);
    ParamPanelBuilder pb = new ParamPanelBuilder(this);
    // smbParams must hold at least two names, because index 1 is used as the dialog's title
    // parameter.
    String[] smbParams = ParamSetDefinition.networkSMB.getParamClassnames();
    // The result of ps.addParams for the SMB definition is passed in next to both name lists.
    Instances insts =
        new Instances(smbParams, SMBColParams, ps,
        ps.addParams(ParamSetDefinition.networkSMB), descriptor);
    DialogFactory dlgFac =
        new AddSMBMountDlg.DialogFactory(ps, parent, smbParams[ 1]);

    instanceListPanel =
        new InstanceListPanel(ps.getCdd(), dlgFac,
        ps.getCdd().getLabel("network.smblist", "SMB Mount List"), insts, false);
    pb.addComponent(instanceListPanel, ParamPanelBuilder.InputCompAlignment.FILL_BOTH);
  }

  @Override
  public void makingVisible() {
    super.makingVisible();
    // init sets instanceListPanel during construction, so it is non-null by the time this runs.
    instanceListPanel.makingVisible();
  }

  public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

    @Override
    protected JComponent doCreatePage(ParameterSet ps, Object[] args) throws Exception {
      return new SMBPanel(ps, getPageDescriptor(), getParentWindow());
    }
  }
}
