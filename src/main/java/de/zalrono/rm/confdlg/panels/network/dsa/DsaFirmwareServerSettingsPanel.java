/*
 * Builds a settings page with a protocol selector followed by one group of server, port, user,
 * password, path and NFS path fields for each protocol. The five groups sit as cards in a
 * CardLayout panel keyed by the Protocol constant names, so only the group for the chosen protocol
 * is visible. At build time the card matching the stored protocol value is shown. A listener on
 * the selector's combo box then switches cards as the user picks another protocol. All of this
 * needs the protocol parameter to be a StringrangeParameter; otherwise only the selector is placed
 * on the page.
 */
package de.zalrono.rm.confdlg.panels.network.dsa;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import java.awt.CardLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class DsaFirmwareServerSettingsPanel extends AbstractConfDlgPanel {

    /**
     * The constant names double as card names and must equal the selector's values exactly,
     * because valueOf is case-sensitive; a value such as "FTP" would not map to ftp.
     */
    private enum Protocol {
        ftp, ftps, sftp, http, https
    }
    /**
     * Holds the card panel; it stays null when the protocol parameter is not a
     * StringrangeParameter, and in that case no listener that reads it is registered.
     */
    private JPanel jPProtocolCards;

    public DsaFirmwareServerSettingsPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        init(ps, pageDescriptor);
    }

    @Override
    protected void init(ParameterSet params, ConfDlgPageDescriptor descriptor) throws Exception {
        super.init(params, descriptor);

        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        Parameter protParam = params.getParameter("dsa.license_agent.firmware_mount_properties.server_protocol");
        // The returned component is kept so that its combo box can receive the card-switching
        // listener further down.
        LabeledParamGuiComp protLPGC = ppb.addParam(protParam, false);
        // Each protocol gets its own panel and builder, and the six keys differ only in their
        // protocol part, so each card edits its own set of values.
        JPanel ftpPanel = new JPanel();
        ParamPanelBuilder ftpBuilder = new ParamPanelBuilder(ftpPanel, true);
        ftpBuilder.addParams(params.getParameter("dsa.license_agent.firmware_mount_properties.ftp.server"),
                             params.getParameter("dsa.license_agent.firmware_mount_properties.ftp.port"),
                             params.getParameter("dsa.license_agent.firmware_mount_properties.ftp.user"),
                             params.getParameter("dsa.license_agent.firmware_mount_properties.ftp.crypt_password"),
                             params.getParameter("dsa.license_agent.firmware_mount_properties.ftp.path"),
                             params.getParameter("dsa.license_agent.firmware_mount_properties.ftp.nfs_path"));
        JPanel ftpsPanel = new JPanel();
        ParamPanelBuilder ftpsBuilder = new ParamPanelBuilder(ftpsPanel, true);
        ftpsBuilder.addParams(params.getParameter("dsa.license_agent.firmware_mount_properties.ftps.server"),
                              params.getParameter("dsa.license_agent.firmware_mount_properties.ftps.port"),
                              params.getParameter("dsa.license_agent.firmware_mount_properties.ftps.user"),
                              params.getParameter("dsa.license_agent.firmware_mount_properties.ftps.crypt_password"),
                              params.getParameter("dsa.license_agent.firmware_mount_properties.ftps.path"),
                              params.getParameter("dsa.license_agent.firmware_mount_properties.ftps.nfs_path"));
        JPanel sftpPanel = new JPanel();
        ParamPanelBuilder sftpBuilder = new ParamPanelBuilder(sftpPanel, true);
        sftpBuilder.addParams(params.getParameter("dsa.license_agent.firmware_mount_properties.sftp.server"),
                              params.getParameter("dsa.license_agent.firmware_mount_properties.sftp.port"),
                              params.getParameter("dsa.license_agent.firmware_mount_properties.sftp.user"),
                              params.getParameter("dsa.license_agent.firmware_mount_properties.sftp.crypt_password"),
                              params.getParameter("dsa.license_agent.firmware_mount_properties.sftp.path"),
                              params.getParameter("dsa.license_agent.firmware_mount_properties.sftp.nfs_path"));
        JPanel httpPanel = new JPanel();
        ParamPanelBuilder httpBuilder = new ParamPanelBuilder(httpPanel, true);
        httpBuilder.addParams(params.getParameter("dsa.license_agent.firmware_mount_properties.http.server"),
                              params.getParameter("dsa.license_agent.firmware_mount_properties.http.port"),
                              params.getParameter("dsa.license_agent.firmware_mount_properties.http.user"),
                              params.getParameter("dsa.license_agent.firmware_mount_properties.http.crypt_password"),
                              params.getParameter("dsa.license_agent.firmware_mount_properties.http.path"),
                              params.getParameter("dsa.license_agent.firmware_mount_properties.http.nfs_path"));
        JPanel httpsPanel = new JPanel();
        ParamPanelBuilder httpsBuilder = new ParamPanelBuilder(httpsPanel, true);
        httpsBuilder.addParams(params.getParameter("dsa.license_agent.firmware_mount_properties.https.server"),
                               params.getParameter("dsa.license_agent.firmware_mount_properties.https.port"),
                               params.getParameter("dsa.license_agent.firmware_mount_properties.https.user"),
                               params.getParameter("dsa.license_agent.firmware_mount_properties.https.crypt_password"),
                               params.getParameter("dsa.license_agent.firmware_mount_properties.https.path"),
                               params.getParameter("dsa.license_agent.firmware_mount_properties.https.nfs_path"));
        // Only a StringrangeParameter supplies the current value and item values the cards are
        // keyed on; for any other type the five field groups are built but never added to the
        // page.
        if (protParam instanceof StringrangeParameter) {
            StringrangeParameter protocolSelector = (StringrangeParameter) protParam;
            jPProtocolCards = new JPanel();
            CardLayout cl = new CardLayout();
            jPProtocolCards.setLayout(cl);
            // CardLayout keeps showing the first card added until show finds a matching name, so
            // http stays displayed when the stored value names no card.
            jPProtocolCards.add(httpPanel, Protocol.http.name());
            jPProtocolCards.add(httpsPanel, Protocol.https.name());
            jPProtocolCards.add(ftpPanel, Protocol.ftp.name());
            jPProtocolCards.add(sftpPanel, Protocol.sftp.name());
            jPProtocolCards.add(ftpsPanel, Protocol.ftps.name());

            // Brings forward the card for the stored protocol; for example, a current value of
            // "sftp" shows the sftp field group.
            cl.show(jPProtocolCards, protocolSelector.getCurValue());

            ppb.addComponentFilled(jPProtocolCards);

            JComboBox cbox = protLPGC.getInputCompAsComboBox();
            // JComboBox fires a DESELECTED event for the old item and a SELECTED event for the new
            // one, and both run this code. Going from ftp to https therefore first shows ftp again
            // and then https, leaving the card of the new selection on top.
            cbox.addItemListener(new ItemListener() {
                @Override
                public void itemStateChanged(ItemEvent e) {
                    CardLayout cl = (CardLayout) jPProtocolCards.getLayout();
                    // Combo box items are StringrangeItem objects, and their value string is what
                    // gets matched against the Protocol constant names.
                    String strItem = ((StringrangeItem) e.getItem()).getValue();
                    try {
                        Protocol protocol = Protocol.valueOf(strItem);
                        cl.show(jPProtocolCards, protocol.name());
                    } catch (IllegalArgumentException ex) {
                        cl.show(new JPanel(), "");
                    }
                }
            });
        }
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // Each call builds a new page for the given parameter set, using the page descriptor
            // this factory holds.
            return new DsaFirmwareServerSettingsPanel(params, getPageDescriptor());
        }
    }
}
