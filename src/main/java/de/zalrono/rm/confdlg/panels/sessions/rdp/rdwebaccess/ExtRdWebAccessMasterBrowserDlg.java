/*
 * Builds and shows an OK/Cancel dialog for one instance of the RD Web Access browser-address
 * parameters. It has a URL row with prefix, server and config path, and a gateway section in which
 * the gateway URL field is tied to the enable-gateway choice. The constructor does all the work:
 * init lays both sub-panels into a grid-bag panel inside a borderless scroll pane, then the dialog
 * is packed, centred and made visible. The nested DialogFactory creates the dialog for a given
 * instance ID and takes its title from the shared resource bundle.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.rdwebaccess;

import de.zalrono.resources.ResourceBundleWrapper;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ExtRdWebAccessMasterBrowserDlg extends ConfDlgOkCancelDlg {
    /**
     * Outer grid-bag container; init puts the URL panel in row 0 and the gateway panel in row 1,
     * and this panel is what the scroll pane wraps.
     */
    private JPanel panel = new JPanel(new GridBagLayout());

    /**
     * Static, so all dialogs share one bundle; here it only supplies the dialog title in
     * DialogFactory.
     */
    private static final ResourceBundleWrapper subRes = new ResourceBundleWrapper("de.zalrono.rm.confdlg.Res_confdlg");

    public ExtRdWebAccessMasterBrowserDlg(final Window pdlg, final String title, final ParameterSet ps, final int instance) {
        super(pdlg, title);
        // If init throws partway, pack, centring and setVisible are skipped and the exception is
        // only printed, so the constructor still returns normally.
        try {
            init(ps, instance);
            pack();
            centerDlg();
            // Layout is finished before pack, so the packed size comes from the components init
            // added.
            setVisible(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void init(final ParameterSet ps, final int inst) throws Exception {
        ParamPanelBuilder builder = new ParamPanelBuilder(panel, true);

        // Panel "URL" {
        JPanel urlPanel = builder.addPanel(false);
        // Three columns with labels above the inputs, so prefix, server and config path sit side
        // by side in one row.
        ParamPanelBuilder ppb = new ParamPanelBuilder(urlPanel, ParamPanelBuilder.BuilderConfig.LABEL_ABOVE_COMP);
        ppb.setElementColumnCount(3);

        // URL-prefix
        Parameter urlPrefixParam = ps.getParameter("rdp.rd_web_access.browseraddress%.url_prefix", inst);
        // The width must be set before each addParam: the prefix field keeps its own preferred
        // width, and the 240 set next applies to the server and config fields added after it.
        ppb.setPrefWidth(urlPrefixParam.getGuiRepresentation().getPreferredSize().width);
        ppb.addParam(urlPrefixParam);
        ppb.setPrefWidth(240);

        // Server
        ppb.addParam(ps.getParameter("rdp.rd_web_access.browseraddress%.server", inst));

        // Config
        ppb.addParam(ps.getParameter("rdp.rd_web_access.browseraddress%.config_xml_path", inst));
        // }

        // Panel "Gateway" {
        JPanel gatewayPanel = builder.addPanel();
        // ppb is reassigned to a new builder for the gateway panel; the URL builder is not used
        // again.
        ppb = new ParamPanelBuilder(gatewayPanel, true);
        ppb.setBuilderConfig(ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);


        // enable-gateway
        Parameter enableParam = ps.getParameter("rdp.rd_web_access.browseraddress%.enable-gateway", inst);
        LabeledParamGuiComp enableComp = ppb.addParam(enableParam);
        LabeledParamGuiComp gatewayComp = ppb.addParam(ps.getParameter("rdp.rd_web_access.browseraddress%.gateway-url", inst));

        // Links the enable-gateway choice, keyed on the value "true" with flag false, to the
        // gateway URL component; attaching it to the combo box makes later selections update that
        // component, and enableComps applies the current selection once at build time.
        ConfDlgDisableOnItemSel il = new ConfDlgDisableOnItemSel("true", (StringrangeParameter) enableParam, false, new IConfDlgGUIComponentContainer[] { gatewayComp });
        il.attachToComboBox(enableComp);
        // }

        // set enabled states of controls
        il.enableComps(enableComp.getInputCompAsComboBox().getSelectedIndex());

        // Both sub-panels stretch both ways with weight 1 and zero insets; grid rows 0 and 1 keep
        // URL above gateway.
        panel.add(urlPanel, new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.EAST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 1, 1));
        panel.add(gatewayPanel, new GridBagConstraints(0, 1, 1, 1, 1, 1, GridBagConstraints.EAST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 1, 1));

        // The empty border drops the scroll pane's own frame, so only the sub-panels' layout
        // shows.
        JScrollPane spane = new JScrollPane(panel);
        spane.setBorder(BorderFactory.createEmptyBorder());
        add2MainPanel(spane);
    }

    /**
     * Only delegates to the base dispose.
     */
    @Override
    public void dispose() {
        super.dispose();
    }

    /**
     * The title parameter name goes to the base factory, but createDlg ignores it and uses the
     * bundle key "server_location.label"; the addDlg flag is also unused.
     */
    public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {
        public DialogFactory(final ParameterSet parameterSet, final Window parentDlg, final String titleParameterName) {
            super(parameterSet, parentDlg, titleParameterName);
        }

        @Override
        public IConfDlgCancelableDialog createDlg(final int instId, final boolean addDlg) {
            return new ExtRdWebAccessMasterBrowserDlg(parent, subRes.getMessage("server_location.label"), paramSet, instId);
        }
    }
}
