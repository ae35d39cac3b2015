/*
 * Builds the page for choosing how the ICA client finds its master browser and where those servers
 * are. A combo box sets the SSL-enable and browser-protocol parameters together, and a card layout
 * shows the matching address list: HTTP addresses for the HTTP and SSL choices, TCP addresses for
 * the UDP choice. initComponents reads the parameters and builds both lists before initProtCoB
 * fills the combo, selects the entry that fits the stored values and attaches the listener that
 * writes later changes back through browserProtChanged. Pages are made through the nested factory,
 * which pairs the no-argument constructor with init.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.ui.ParamMultiColumnList;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.sessions.ica.AddIcaHttpServerAddr;
import de.zalrono.rm.confdlg.panels.sessions.ica.ICEMasterBrowserPanel;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListContainer;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.listener.ConfDlgSynchronizeIL;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class IcaGlobalServerLocationPanel extends AbstractIcaGlobalPanel {

    private static ResourceBundle res = ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");

    /**
     * Instance pattern for the TCP address list; "%" marks the instance slot, and element 0 is
     * also handed to the add dialog factory.
     */
    private static final String[] ServerParams = { "ica.wfclient.tcpbrowseraddress%" };

    /**
     * Same as ServerParams but for the HTTP address list.
     */
    private static final String[] HttpServerParams = { "ica.wfclient.httpbrowseraddress%" };

    /**
     * Card name shared by the add calls in initComponents and every show call, so these strings
     * must stay in step.
     */
    private static final String HTTP_MASTERBROWSER_PANEL = "HTTP";

    private static final String TCP_MASTERBROWSER_PANEL = "TCP";

    /**
     * Values written to or compared with the SSL-enable and browser-protocol parameters; ON is
     * matched against the stored SSL value when choosing the first selection.
     */
    public static final String ON = "On"; //$NON-NLS-1$

    public static final String OFF = "Off"; //$NON-NLS-1$

    public static final String UDP = "UDP"; //$NON-NLS-1$

    public static final String HTTPONTCP = "HTTPonTCP"; //$NON-NLS-1$

    private Parameter paramBrowser;

    private Parameter paramEnableSSL;

    private Parameter paramIcaVersion;

    private JLabel jLBrowserProt = new JLabel();

    private JPanel jPAddrListContainer = new JPanel();

    private ParamMultiColumnList pmclHttpAddrList = new ParamMultiColumnList(true);

    private ParamMultiColumnList pmclAddrList = new ParamMultiColumnList(true);

    private JComboBox<String> jCoBBrowserProt = new JComboBox<String>();

    /**
     * Holds the HTTP and TCP cards inside jPAddrListContainer; with no show call it displays the
     * first card added, the HTTP one.
     */
    private CardLayout cLoAddrList = new CardLayout();

    /**
     * Checkbox control of the browser-protocol parameter; it is null until initProtCoB runs, so
     * initComponents must call that method before adding it to the layout.
     */
    private RedGreenCheckBox browserProtCtrl;

    private JPanel jPServerLocation = new InstanceListContainer();

    private JPanel jPServerLocation1 = new JPanel();

    public IcaGlobalServerLocationPanel() {
    }

    public IcaGlobalServerLocationPanel(ConfDlgPageDescriptor pageDescriptor) {
        super(pageDescriptor);
    }

    @Override
    protected void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        super.init(params, pageDescriptor);
        initComponents(params);
    }

    private void initComponents(ParameterSet ps) {
        ConfDlgData cdd = ps.getCdd();
        ParamDescSet pds = null;
        try {
            // If loading the descriptors fails, the error is shown and pds stays null, and the
            // lists below are still built with it.
            pds = cdd.getParamDesc(ParamSetDefinition.icaGlobalParams);
        }
        catch (Exception ex) {
            ConfDlgErrorHandler.showError(ex, getParentWindow());
        }

        // Extract necessary parameters
        boolean isCe = ps.getPropObj().isCE();
        boolean isIgelCe = ps.getPropObj().isIgelCE();

        paramIcaVersion = ps.getParameter("ica.clientversion");
        paramEnableSSL = ps.getParameter("ica.wfclient.sslenable");
        paramBrowser = ps.getParameter("ica.wfclient.browserprotocol");

        jLBrowserProt.setText(paramBrowser.getDisplayName());

        // build httpAddr list
        pmclHttpAddrList.setTableHeader(null);
        Instances httpServerInsts = new Instances(HttpServerParams, HttpServerParams, null, ps, pds, getPageDescriptor());
        pmclHttpAddrList.setModel(httpServerInsts);
        DialogFactory httpServerDF = new AddIcaHttpServerAddr.DialogFactory(ps, getParentWindow(), HttpServerParams[0], isCe, true);
        InstanceListPanel jPHttpAddrList = new InstanceListPanel(cdd, httpServerDF, ps.getParameter("ica.wfclient.httpbrowseraddress%", -1).getDisplayName(),
                pmclHttpAddrList, false);

        jPAddrListContainer.setLayout(cLoAddrList);
        // build addr list
        Instances serverInsts = new Instances(ServerParams, ServerParams, null, ps, pds, getPageDescriptor());
        pmclAddrList.setModel(serverInsts);

        DialogFactory serverDF = new AddIcaHttpServerAddr.DialogFactory(ps, getParentWindow(), ServerParams[0], isCe, false);
        JPanel jPAddrList = new InstanceListPanel(cdd, serverDF, ps.getParameter("ica.wfclient.tcpbrowseraddress%", -1).getDisplayName(), pmclAddrList,
                false);
        // On IGEL CE, when the TCP address instance parameter is not available, each card instead
        // gets a fixed primary and two backup fields rather than an editable list.
        if (isIgelCe && (!ps.getParameter("ica.wfclient.tcpbrowseraddress%", -1).isParamAvailable())) {
            JPanel jPICEHTTPAddrList = new ICEMasterBrowserPanel(ps.getParameter("ica.wfclient.httpbrowseraddressprimary"), //$NON-NLS-1$
                    ps.getParameter("ica.wfclient.httpbrowseraddressbackup1"), //$NON-NLS-1$
                    ps.getParameter("ica.wfclient.httpbrowseraddressbackup2") //$NON-NLS-1$
            );
            JPanel jPICEAddrList = new ICEMasterBrowserPanel(ps.getParameter("ica.wfclient.tcpbrowseraddressprimary"), //$NON-NLS-1$
                    ps.getParameter("ica.wfclient.tcpbrowseraddressbackup1"), //$NON-NLS-1$
                    ps.getParameter("ica.wfclient.tcpbrowseraddressbackup2") //$NON-NLS-1$
            );

            jPAddrListContainer.add(jPICEHTTPAddrList, HTTP_MASTERBROWSER_PANEL);
            jPAddrListContainer.add(jPICEAddrList, TCP_MASTERBROWSER_PANEL);

        }
        else {

            jPAddrListContainer.add(jPHttpAddrList, HTTP_MASTERBROWSER_PANEL);
            jPAddrListContainer.add(jPAddrList, TCP_MASTERBROWSER_PANEL);
        }

        // Must run after both cards are added, because it picks a card with show, and before the
        // layout below, which adds browserProtCtrl.
        initProtCoB(ps);
        jPServerLocation.setLayout(new GridBagLayout());
        jPServerLocation1.setLayout(new GridBagLayout());

        jPServerLocation.add(jPServerLocation1,
        new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ConfDlgGUIConstants.stdIns, 0, 0));

        // Row 1 holds the card container spanning all three columns; row 0 holds the label,
        // checkbox and combo in columns 0, 1 and 2.
        jPServerLocation1.add(jPAddrListContainer, new GridBagConstraints(0, 1, 3, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));
        jPServerLocation1.add(browserProtCtrl, new GridBagConstraints(1, 0, 1, 1, 0.0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0,
                0, 0), 0, 0));
        jPServerLocation1.add(jLBrowserProt, new GridBagConstraints(0, 0, 1, 1, 1, 0.1, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 5, 5), 0, 0));
        jPServerLocation1.add(jCoBBrowserProt, new GridBagConstraints(2, 0, 1, 1, 0.0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE,
                ConfDlgGUIConstants.stdIns, 0, 0));

        setLayout(new BorderLayout());
        add(jPServerLocation, BorderLayout.CENTER);
    }

    private void initProtCoB(ParameterSet ps) {
        // Initialize protocol combo box
        browserProtCtrl = paramBrowser.getCtrlCB();
        // Keeps the SSL parameter's control model in step with the browser-protocol checkbox.
        browserProtCtrl.addItemListener(new ConfDlgSynchronizeIL(paramEnableSSL.getCtrlModel()));

        jCoBBrowserProt.setToolTipText(paramBrowser.getToolTip());

        jCoBBrowserProt.addItem(res.getString("TCP/IP+HTTP"));
        // The "TCP/IP" entry is added unless the "ica.clientversion" parameter is available with a
        // version of 11.2 or newer, so the meaning of indexes 1 and 2 depends on this check;
        // browserProtChanged relies on the same layout.
        if (!(paramIcaVersion.isParamAvailable() && (Double.valueOf(paramIcaVersion.getCurValue()) >= 11.2))) {
            jCoBBrowserProt.addItem(res.getString("TCP/IP"));
        }
        jCoBBrowserProt.addItem(res.getString("SSL/TLS+HTTPS"));

        // Initialize proper content in depend of ICA version and SSL state
        String sslEnabled = null;
        try {
            try {
                // A content of another type leaves sslEnabled null, which takes the non-SSL branch
                // below.
                sslEnabled = ((StringrangeItem) paramEnableSSL.getCurContent()).getValue();
            }
            catch (ClassCastException ex) {
            }
            // Picks the entry that matches the stored values, e.g. SSL "On" with version 11.0
            // gives three entries and selects index 2, while with version 12.0 the TCP/IP entry is
            // missing and SSL sits at index 1.
            if (ON.equals(sslEnabled)) {
                cLoAddrList.show(jPAddrListContainer, HTTP_MASTERBROWSER_PANEL);
                if (paramIcaVersion.isParamAvailable() && (Double.valueOf(paramIcaVersion.getCurValue()) >= 11.2)) {
                    jCoBBrowserProt.setSelectedIndex(1);
                }
                else {
                    jCoBBrowserProt.setSelectedIndex(2);
                }
            }
            else {
                String prot = paramBrowser.getCurContent().toString();
                if (UDP.equals(prot)) {
                    jCoBBrowserProt.setSelectedIndex(1);
                    cLoAddrList.show(jPAddrListContainer, TCP_MASTERBROWSER_PANEL);
                }
                else {
                    cLoAddrList.show(jPAddrListContainer, HTTP_MASTERBROWSER_PANEL);
                    jCoBBrowserProt.setSelectedIndex(0);
                }
            }
        }
        catch (Exception ex) {
        }
        ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, jCoBBrowserProt);
        browserProtCtrl.addItemListener(il);
        // Applies the checkbox's current state once, because the item listener only reacts to
        // later changes.
        il.enableComps(browserProtCtrl.isSelected());
        // Added last so that the setSelectedIndex calls above do not run browserProtChanged and
        // rewrite the parameters during setup.
        jCoBBrowserProt.addActionListener(new BrowserProtAl());
    }

    /**
     * Maps the selected combo index to SSL and protocol values and to a card, using the same
     * version test as initProtCoB so the indexes line up; index -1 (no selection) or an index
     * outside the cases changes nothing.
     */
    void browserProtChanged() {
        if (paramIcaVersion.isParamAvailable() && (Double.valueOf(paramIcaVersion.getCurValue()) >= 11.2)) {
            switch (jCoBBrowserProt.getSelectedIndex()) {
                // Without the TCP/IP entry, index 0 is plain HTTP and index 1 is SSL; both use
                // HTTPonTCP and the HTTP card.
                case 0:
                    paramEnableSSL.setCurrentContent(OFF);
                    paramBrowser.setCurrentContent(HTTPONTCP);
                    cLoAddrList.show(jPAddrListContainer, HTTP_MASTERBROWSER_PANEL);
                    break;
                case 1:
                    paramEnableSSL.setCurrentContent(ON);
                    paramBrowser.setCurrentContent(HTTPONTCP);
                    cLoAddrList.show(jPAddrListContainer, HTTP_MASTERBROWSER_PANEL);
                    break;
                default:
                    break;
            }
        }
        else {
            switch (jCoBBrowserProt.getSelectedIndex()) {
                case 0:
                    paramEnableSSL.setCurrentContent(OFF);
                    paramBrowser.setCurrentContent(HTTPONTCP);
                    cLoAddrList.show(jPAddrListContainer, HTTP_MASTERBROWSER_PANEL);
                    break;
                // Only the TCP/IP entry selects UDP and shows the TCP address card.
                case 1:
                    paramEnableSSL.setCurrentContent(OFF);
                    paramBrowser.setCurrentContent(UDP);
                    cLoAddrList.show(jPAddrListContainer, TCP_MASTERBROWSER_PANEL);
                    break;
                case 2:
                    paramEnableSSL.setCurrentContent(ON);
                    paramBrowser.setCurrentContent(HTTPONTCP);
                    cLoAddrList.show(jPAddrListContainer, HTTP_MASTERBROWSER_PANEL);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Listener for the browser protocol combo box
     */
    private class BrowserProtAl implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            browserProtChanged();
        }
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // Uses the no-argument constructor; init then supplies the parameters and the page
            // descriptor.
            IcaGlobalServerLocationPanel p = new IcaGlobalServerLocationPanel();
            p.init(params, getPageDescriptor());
            return p;
        }
    }
}
