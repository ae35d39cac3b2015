/*
 * Builds the panel through ParamPanelBuilder with the HIDE_EMPTY_PANEL option. It adds a title
 * label from the resource bundle and the three USB storage access-rights parameters. The
 * constructor does all the work, and the panel keeps no other state.
 */
package de.zalrono.rm.confdlg.panels.devices;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;

import java.util.ResourceBundle;

import javax.swing.JPanel;

public class USBDriveControlPanel extends JPanel {
  public static ResourceBundle res = ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");

  public USBDriveControlPanel(ParameterSet ps) {
    init(ps);
  }

  private void init(ParameterSet ps) {
    String title;

    title = res.getString("system.usbstorage.panel.title");
    ParamPanelBuilder pb =
        new ParamPanelBuilder(this, new ParamPanelBuilder.BuilderConfig[] {ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL});

    pb.addLabel(title);
    pb.addParam(ps.getParameter("system.usbstorage.accessrights.usb_fd_access"));
    pb.addParam(ps.getParameter("system.usbstorage.accessrights.usb_cd_access"));
    pb.addParam(ps.getParameter("system.usbstorage.accessrights.usb_hd_access"));
  }
}
