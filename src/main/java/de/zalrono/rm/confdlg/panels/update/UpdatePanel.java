/*
 * Builds the firmware update settings page from a ParameterSet. If update.protocol is a string
 * range, its selector sits above a CardLayout stack with one card of server fields per network
 * protocol and one card for a local file path. A listener on the selector's combo box switches
 * between the cards. Otherwise only the FTP fields appear. Two plugin services supply components:
 * a path-selection button, whose context reports chosen files back to propertyChange so the file's
 * folder is stored in update.file.path, and an update button placed last at the right.
 */
package de.zalrono.rm.confdlg.panels.update;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringParameter;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class UpdatePanel extends JPanel implements PropertyChangeListener {

  private static GridBagConstraints snapButtonConstraints = new GridBagConstraints(
      50, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
      new Insets(2, 2, 2, 0), 0, 0);

  /**
   * Used both as the parameter key and as the property name the path-selection context fires;
   * propertyChange ignores every other property name.
   */
  private final String UPDATE_FILE_PATH_PARAM = "update.file.path";

  private JComponent jBUpdateFirmware;
  private JComponent jBselectFirmwareUpdatePath;
  
  /**
   * Card names are the lowercase protocol values. Only created when update.protocol is a string
   * range; otherwise it stays null.
   */
  private JPanel jPProtocolCards;

  private ParameterSet ps;

  /**
   * The panel listens on this context, so file choices from the select button reach
   * propertyChange.
   */
  private ConfDlgPluginContext contextFirmwareUpdatePath;
  private ConfDlgPluginContext contextUpdateFirmware;

  public void init(Window parentWindow, final ParameterSet ps) {

    this.ps = ps;

    contextFirmwareUpdatePath = new ConfDlgPluginContext();
    contextFirmwareUpdatePath.addPropertyChangeListener(this);
    
    contextUpdateFirmware = new ConfDlgPluginContext();

    setLayout(new BorderLayout());

    final JPanel jPMainPanel = new JPanel();
    jPMainPanel.setBorder(ConfDlgGUIConstants.borderTopPanel);

    // Built before the branch because the FTP fields make up the whole protocol area when no
    // string range exists.
    JPanel jPftp = new JPanel();
    ParamPanelBuilder ppbFtp = new ParamPanelBuilder(jPftp,
        ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
    ppbFtp.addParams(ps.getParameter("update.ftp.server"), ps
        .getParameter("update.ftp.port"), ps
        .getParameter("update.ftp.path"), ps
        .getParameter("update.ftp.user"), ps
        .getParameter("update.ftp.crypt_password"), ps
        .getParameter("update.ftp.enable_ftp_version_check"), ps
        .getParameter("update.ftp.auto_buddy_detection"));

    ParamPanelBuilder ppb = new ParamPanelBuilder(jPMainPanel, true);

    Parameter protocolParam = ps.getParameter("update.protocol");

    if (protocolParam instanceof StringrangeParameter) {
      StringrangeParameter protocolRange = (StringrangeParameter) protocolParam;

      jPProtocolCards = new JPanel();
      jPProtocolCards.setLayout(new java.awt.CardLayout());

      JPanel jPhttp = new JPanel();
      ParamPanelBuilder ppbHttp = new ParamPanelBuilder(jPhttp,
          ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
      ppbHttp.addParams(ps.getParameter("update.http.server"), ps
          .getParameter("update.http.port"), ps
          .getParameter("update.http.path"), ps
          .getParameter("update.http.user"), ps
          .getParameter("update.http.crypt_password"), ps
          .getParameter("update.http.enable_http_version_check"));

      JPanel jPhttps = new JPanel();
      ParamPanelBuilder ppbHttps = new ParamPanelBuilder(jPhttps,
          ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
      ppbHttps.addParams(ps.getParameter("update.https.server"), ps
          .getParameter("update.https.port"), ps
          .getParameter("update.https.path"), ps
          .getParameter("update.https.user"), ps
          .getParameter("update.https.crypt_password"), ps
          .getParameter("update.https.enable_https_version_check"));

      JPanel jPsftp = new JPanel();
      ParamPanelBuilder ppbSftp = new ParamPanelBuilder(jPsftp,
          ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
      ppbSftp.addParams(ps.getParameter("update.sftp.server"), ps
          .getParameter("update.sftp.port"), ps
          .getParameter("update.sftp.path"), ps
          .getParameter("update.sftp.user"), ps
          .getParameter("update.sftp.crypt_password"), ps
          .getParameter("update.sftp.enable_sftp_version_check"));

      JPanel jPftps = new JPanel();
      ParamPanelBuilder ppbFtps = new ParamPanelBuilder(jPftps,
          ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
      ppbFtps.addParams(ps.getParameter("update.ftps.server"), ps
          .getParameter("update.ftps.port"), ps
          .getParameter("update.ftps.path"), ps
          .getParameter("update.ftps.user"), ps
          .getParameter("update.ftps.crypt_password"), ps
          .getParameter("update.ftps.enable_ftps_version_check"));

      JPanel jPfile = new JPanel();
      ParamPanelBuilder ppbFile = new ParamPanelBuilder(jPfile, true);

      LabeledParamGuiComp pgcUpdateFilePath = ppbFile.addParam(ps
          .getParameter("update.file.path"));

      IConfDlgService service = ConfDlgPluginUtil
          .getService("system.update.file.select.firmwareupdatepath");
      // The select service gets the parent window and the parameter set; the update service below
      // receives only the parameter set.
      final Object[] data = new Object[] { parentWindow, ps };
      service.initialize(contextFirmwareUpdatePath, data);
      jBselectFirmwareUpdatePath = service.getComponent();
      
      // With the service defined, the button goes behind the input field; otherwise it is attached
      // through addComp2Ctrl.
      if (ConfDlgPluginUtil
          .isServiceDefined("system.update.file.select.firmwareupdatepath")) {
        pgcUpdateFilePath.getComp()
            .addComponentBehindInputComponent(jBselectFirmwareUpdatePath, 2,
                0.0, 0.0, GridBagConstraints.NONE, GridBagConstraints.WEST);
      } else {
        pgcUpdateFilePath.addComp2Ctrl(jBselectFirmwareUpdatePath);
      }

      // Names must match the lowercased values the listener compares against. http, added first,
      // is the card CardLayout shows until another is chosen.
      jPProtocolCards.add(jPhttp, "http");
      jPProtocolCards.add(jPhttps, "https");
      jPProtocolCards.add(jPftp, "ftp");
      jPProtocolCards.add(jPsftp, "sftp");
      jPProtocolCards.add(jPftps, "ftps");
      jPProtocolCards.add(jPfile, "file");

      // Used as a card name unchanged, so a start value such as "FTP" matches no card and http
      // stays visible.
      String startSelectedValue = protocolRange.getCurValue();

      java.awt.CardLayout cl = (java.awt.CardLayout) jPProtocolCards
          .getLayout();
      cl.show(jPProtocolCards, startSelectedValue);

      ppb.addParam(ps.getParameter("update.protocol"), false);
      ppb.addComponentFilled(jPProtocolCards);

      // When the protocol input is not a JComboBox, the listener below lands on this fresh box
      // that is never shown, and the cards keep their start value.
      JComboBox cbox = new JComboBox();
      if (protocolParam.getGuiInputComp() instanceof JComboBox) {
        cbox = (javax.swing.JComboBox) protocolParam.getGuiInputComp();
      }

      // JComboBox fires DESELECTED for the old item before SELECTED for the new one. Each event
      // shows its card, so the new protocol's card is the one left visible.
      cbox.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {

          java.awt.CardLayout cl = (java.awt.CardLayout) jPProtocolCards
              .getLayout();
          // The item's value, not its display text, is lowercased and compared, so "SFTP" and
          // "sftp" both select the sftp card.
          String strItem = ((StringrangeItem) e.getItem()).getValue();

          if (strItem.toLowerCase().equals("http")
              || strItem.toLowerCase().equals("https")
              || strItem.toLowerCase().equals("ftp")
              || strItem.toLowerCase().equals("sftp")
              || strItem.toLowerCase().equals("ftps")
              || strItem.toLowerCase().equals("file")) {
            cl.show(jPProtocolCards, strItem.toLowerCase());
          } else {
            cl.show(new JPanel(), "");
          }

        }
      });

    } else {
      ppb.addComponentFilled(jPftp);
    }

    IConfDlgService service = ConfDlgPluginUtil
        .getService("firmwareupdate");
    final Object data = ps;
    service.initialize(contextUpdateFirmware, data);
    jBUpdateFirmware = service.getComponent();

    ppb.addComponent(jBUpdateFirmware, ParamPanelBuilder.InputCompAlignment.RIGHT);
    
    add(jPMainPanel, java.awt.BorderLayout.CENTER);
  }

  /**
   * Only events named update.file.path are handled, and their new value must be a File. The folder
   * containing the file is stored, not the file itself: choosing /data/fw/image.bin writes
   * /data/fw.
   */
  public void propertyChange(PropertyChangeEvent e) {
    
    if (e.getPropertyName().equals(UPDATE_FILE_PATH_PARAM)) {
      File selFile = (File) e.getNewValue();
      Parameter updatePathParam = ps
          .getParameter(UPDATE_FILE_PATH_PARAM);
      setParameterValue(updatePathParam, selFile.getParent());
    }
    
  }

  /**
   * param must be a StringParameter. The whole document, from 0 to its length, is replaced in one
   * call, so any field bound to that model shows the new text. A BadLocationException is passed to
   * ConfDlgErrorHandler.showError with this panel instead of being thrown.
   */
  private void setParameterValue(Parameter param, String value) {
    try {
      StringParameter sparam = (StringParameter) param;
      PlainDocument doc = sparam.getModel();
      doc.replace(0, doc.getLength(), value, null);
    } catch (BadLocationException ex) {
      ConfDlgErrorHandler.showError(ex, this);
    }
  }
  
  /**
   * Each page request creates a new panel and runs init with the factory's parent window and the
   * given parameters; args is ignored.
   */
  public static class ConfDlgComponentFactory extends
      AbstractConfDlgComponentFactory {

    public JComponent doCreatePage(ParameterSet params, Object[] args) {
      UpdatePanel panel = new UpdatePanel();
      panel.init(getParentWindow(), params);
      return panel;
    }
  }

}
