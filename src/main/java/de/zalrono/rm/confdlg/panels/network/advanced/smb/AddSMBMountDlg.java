/*
 * Dialog for editing one SMB mount instance. The factory creates it with a title chosen by
 * instance and by add or edit mode. init then lays out seven mount parameters of that instance,
 * sizes the dialog, centers it and shows it.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.smb;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;

import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AddSMBMountDlg extends ConfDlgOkCancelDlg {

  private static final Log log = LogFactory.getLog(AddSMBMountDlg.class);
  private JPanel jPMain = new JPanel();

  public AddSMBMountDlg(Window pdlg, String title) {
    super(pdlg, title);
  }

  private void init(ParameterSet ps, int inst) throws Exception {
    ParamPanelBuilder ppB = new ParamPanelBuilder(jPMain, true);

    // jPMain goes into the dialog first, and the parameter rows then fill it.
    add2MainPanel(jPMain);

    ppB.addParams(
        ps.getParameter("network.smbmount%.enabled", inst),
        ps.getParameter("network.smbmount%.mountpoint", inst),
        ps.getParameter("network.smbmount%.server", inst),
        ps.getParameter("network.smbmount%.share", inst),
        ps.getParameter("network.smbmount%.username", inst),
        ps.getParameter("network.smbmount%.crypt_password", inst),
        ps.getParameter("network.smbmount%.mount_user", inst));
    // Packing comes after the parameter rows so the window size covers them, and centering comes
    // after packing.
    pack();
    centerDlg();
    setVisible(true);
  }

  public static class DialogFactory
      extends de.zalrono.rm.confdlg.ui.base.DialogFactory {

    public DialogFactory(ParameterSet parameterSet, Window parentDlg,
        String titleParameterName) {
      super(parameterSet, parentDlg, titleParameterName);
    }

    @Override
    public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
      AddSMBMountDlg addSMBMountDlg = new AddSMBMountDlg(parent,
          getTitle(instId, addDlg));

      try {
        // If init fails, the error is logged and the dialog is returned anyway. The steps after
        // the failing one, which can include setVisible, have not run.
        addSMBMountDlg.init(paramSet, instId);
      } catch (Exception ex) {
        log.error(ex, ex);
      }
      return addSMBMountDlg;
    }
  }
}
