/*
 * Builds the RD Web Access server settings page from three stacked sections: a server
 * configuration parameter, a server location list of master browser instances, and a domain list.
 * The domain list is added only when its parameter is available. When the configuration parameter
 * is a StringrangeParameter, the location section and the domain list are linked to its combo box
 * through the value "fixed". ConfDlgComponentFactory creates the panel with the no-argument
 * constructor and then calls init, which builds every component. dispose releases both instance
 * lists.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.rdwebaccess;

import de.zalrono.rm.confdlg.dependency.IConfDlgDependency;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamMultiColumnList;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.AddSingleParamInstDlg;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class RdWebAccessServerSettingsPanel extends AbstractConfDlgPanel {

    public static final String[] DOMAIN_PARAMS = {
        "rdp.rd_web_access.domain%"
    };
    public static final String[] MASTERBROWSER_PARAMS = {
        "rdp.rd_web_access.browseraddress%.server"
    };
    /**
     * Same five names as EXT_MASTERBROWSER_COL_PARAMS, but with server first; the column array
     * puts url_prefix first.
     */
    public static final String[] EXT_MASTERBROWSER_PARAMS = {
        "rdp.rd_web_access.browseraddress%.server",
        "rdp.rd_web_access.browseraddress%.url_prefix",
        "rdp.rd_web_access.browseraddress%.config_xml_path",
        "rdp.rd_web_access.browseraddress%.enable-gateway",
        "rdp.rd_web_access.browseraddress%.gateway-url"
    };
    public static final String[] EXT_MASTERBROWSER_COL_PARAMS = {
        "rdp.rd_web_access.browseraddress%.url_prefix",
        "rdp.rd_web_access.browseraddress%.server",
        "rdp.rd_web_access.browseraddress%.config_xml_path",
        "rdp.rd_web_access.browseraddress%.enable-gateway",
        "rdp.rd_web_access.browseraddress%.gateway-url"
    };
    public static final String[] MASTERBROWSER_COL_PARAMS = {
        "rdp.rd_web_access.browseraddress%.server"
    };
    /**
     * Both lists are assigned only during initComponents, so they are null until init has run.
     */
    private InstanceListPanel iLPExtMasterBrowser; //extended master browser entries
    private InstanceListPanel iLPDomains; //domain settings

    public RdWebAccessServerSettingsPanel() {
    }

    public RdWebAccessServerSettingsPanel(ConfDlgPageDescriptor pageDescriptor) {
        super(pageDescriptor);
    }

    protected void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor,
            Map<String, IConfDlgDependency> dependencies) throws Exception {
        super.init(params, pageDescriptor);
        initComponents(params, dependencies, pageDescriptor);
    }

    private void initComponents(ParameterSet params, Map<String, IConfDlgDependency> dependencies,
            ConfDlgPageDescriptor pageDescriptor) {
        // The builder stacks the sections in call order: configuration, server location, domains.
        final ParamPanelBuilder builder = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
        Parameter serverConfigParam = params.getParameter("rdp.rd_web_access.options.server_configuration");
        LabeledParamGuiComp serverConfigLPGC = addSeverConfigurationPanel(builder, serverConfigParam);
        JPanel serverLocationPanel = addServerLocationPanel(builder, params);
        addDomainPanel(builder, params);
        
        // For any other parameter type no link is made, and both sections stay enabled whatever is
        // selected.
        if (serverConfigParam instanceof StringrangeParameter) {
            new ConfDlgDisableOnItemSel("fixed", (StringrangeParameter) serverConfigParam, false)
                    .addComp(iLPDomains)
                    .addComp(serverLocationPanel)
                    .attachToComboBox(serverConfigLPGC);
        }
    }

    private LabeledParamGuiComp addSeverConfigurationPanel(ParamPanelBuilder builder, Parameter serverConfigParam) {
        // The nested builder hides its panel if nothing is added to it.
        ParamPanelBuilder ppb = new ParamPanelBuilder(builder.addPanel(false),
                ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
        return ppb.addParam(serverConfigParam);
    }

    private JPanel addServerLocationPanel(ParamPanelBuilder builder, ParameterSet ps) {
        JPanel panel = new JPanel();
        builder.addComponentFilled(panel);

        panel.setLayout(new BorderLayout());

        ConfDlgData cdd = ps.getCdd();
        ParamDescSet pds = null;
        // If loading the definition fails, the error is shown and pds stays null; that null is
        // still passed to Instances below.
        try {
            pds = ps.addParams(ParamSetDefinition.rdWebAccessSettings);
        } catch (Exception ex) {
            ConfDlgErrorHandler.showError(ex, this);
        }

        // Headers follow the order of EXT_MASTERBROWSER_COL_PARAMS, so the url_prefix column gets
        // the "protocol.label" message. The other four headers are display names taken from
        // instance 0.
        List<String> columnNames = new Vector<>();
        columnNames.add(getMessage("protocol.label"));
        columnNames.add(ps.getParameter("rdp.rd_web_access.browseraddress%.server", 0).getDisplayName());
        columnNames.add(ps.getParameter("rdp.rd_web_access.browseraddress%.config_xml_path", 0).getDisplayName());
        columnNames.add(ps.getParameter("rdp.rd_web_access.browseraddress%.enable-gateway", 0).getDisplayName());
        columnNames.add(ps.getParameter("rdp.rd_web_access.browseraddress%.gateway-url", 0).getDisplayName());

        // The title parameter name is the first column entry, url_prefix.
        DialogFactory extDlgFac = new ExtRdWebAccessMasterBrowserDlg.DialogFactory(ps, getParentWindow(), EXT_MASTERBROWSER_COL_PARAMS[0]);
        Instances extMasterBrowserInsts = new Instances(EXT_MASTERBROWSER_PARAMS, EXT_MASTERBROWSER_COL_PARAMS, columnNames, ps, pds, getPageDescriptor());
        iLPExtMasterBrowser = new InstanceListPanel(cdd, extDlgFac, getMessage("server_location.label"),
                extMasterBrowserInsts, false);

        // The list is not added to the panel directly; it is wrapped in a MasterBrowserPanel,
        // which fills the CENTER of the BorderLayout.
        MasterBrowserPanel masterBrowserPanel = new MasterBrowserPanel(ps, iLPExtMasterBrowser);
        panel.add(masterBrowserPanel, BorderLayout.CENTER);
        return panel;
    }

    private void addDomainPanel(ParamPanelBuilder builder, ParameterSet ps) {
        ConfDlgData cdd = ps.getCdd();
        ParamDescSet pds = null;
        try {
            // The same definition is loaded again here, with the same error handling as in
            // addServerLocationPanel.
            pds = ps.addParams(ParamSetDefinition.rdWebAccessSettings);
        } catch (Exception ex) {
            ConfDlgErrorHandler.showError(ex, this);
        }

        // A single headerless column, with the domain parameter serving as both the value list and
        // the column list.
        ParamMultiColumnList domainList = new ParamMultiColumnList(true);
        Instances domainInsts = new Instances(DOMAIN_PARAMS, DOMAIN_PARAMS, ps, pds, getPageDescriptor());
        domainList.setModel(domainInsts);
        domainList.setTableHeader(null);

        DialogFactory dlgFac = new AddSingleParamInstDlg.DialogFactory(ps, null, DOMAIN_PARAMS[0]);
        iLPDomains = new InstanceListPanel(cdd, dlgFac, cdd.getLabel("pnlogin.domainlist", "Domains"), domainList);

        // Instance -1 is used only for the availability check. iLPDomains is created either way
        // and still joins the "fixed" link in initComponents, even when it is not shown.
        if (ps.getParameter(DOMAIN_PARAMS[0], -1).isParamAvailable()) {
            builder.addComponentFilled(iLPDomains);
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        // The null check and the nulling that follows turn a second dispose call into a no-op.
        if (iLPDomains != null) {
            iLPDomains.dispose();
            iLPDomains = null;
            iLPExtMasterBrowser.dispose();
            iLPExtMasterBrowser = null;
            iLPExtMasterBrowser = null;
        }
    }

    public static class ConfDlgComponentFactory extends AbstractRdpComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            RdWebAccessServerSettingsPanel p = new RdWebAccessServerSettingsPanel();
            p.init(params, getPageDescriptor(), getDependencies());
            return p;
        }
    }

    /**
     * Shows exactly one component in grid cell (1,1), stretched in both directions with weight
     * 1.0.
     */
    class MasterBrowserPanel extends JPanel implements ItemListener {

        private InstanceListPanel iLPExtMasterBrowser;
        private JComponent current = null;

        MasterBrowserPanel(ParameterSet ps, InstanceListPanel iLPExtMasterBrowser) {
            super(new GridBagLayout());

            this.iLPExtMasterBrowser = iLPExtMasterBrowser;
            setComponent(iLPExtMasterBrowser);
        }

        @Override
        public void itemStateChanged(ItemEvent e) {
            // This re-installs the same list panel that was given to the constructor.
            setComponent(iLPExtMasterBrowser);
        }

        void setComponent(JComponent comp) {
            // The previous child is removed first so only one stays. With the same component it is
            // removed and added again, and revalidate then redoes the layout.
            if (current != null) {
                this.remove(current);
            }
            current = comp;
            GridBagConstraints gbc = new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0,
                    GridBagConstraints.WEST, GridBagConstraints.BOTH,
                    new Insets(0, 0, 0, 0), 0, 0);
            this.add(current, gbc);
            this.revalidate();
            current.repaint();
        }
    }
}
