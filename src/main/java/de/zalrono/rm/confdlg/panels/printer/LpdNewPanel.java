/*
 * Builds the configuration page for the CUPS LPD service: general parameters, an access-control
 * toggle, and an editable list of allowed hosts. init lays out two sub-panels with
 * ParamPanelBuilder and loads the LPD parameter description set. It wraps the host parameter
 * pattern in an Instances model shown through jLpdList, then adds two toggle listeners that enable
 * or disable the host list and the other controls. The nested factory creates the panel and calls
 * init, because the constructor only stores the parent window.
 */
package de.zalrono.rm.confdlg.panels.printer;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamMultiColumnList;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.AddSingleParamInstDlg;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.Dimension;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * The New Panel for the LPD Settings based on the new ListEditor
 */
public class LpdNewPanel extends AbstractConfDlgPanel {

    /**
     * Table that shows the host instances; init removes its header and sets its model.
     */
    private ParamMultiColumnList jLpdList = new ParamMultiColumnList(false);

    private Window parent;

    /**
     * Single-entry pattern array used both as the full parameter list and as the column list of
     * the host instances, so each row shows exactly one value.
     */
    private static final String[] ListLpdParams = new String[]{
            "print.cupslpd.only_from%",
    };



    /**
     * The parent window is the owner of error dialogs and of the dialog that adds a host.
     */
    public LpdNewPanel(Window parent) {
        this.parent = parent;
    }

    @Override
    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) {

        // The general Settings

        JPanel jPTop = new JPanel();
        ParamPanelBuilder ppbTop = new ParamPanelBuilder(jPTop, true);

        LabeledParamGuiComp enableLPGC = ppbTop.addParam(ps.getParameter("print.cupslpd.enable"));
        LabeledParamGuiComp documentFormatLPGC = ppbTop.addParam(ps.getParameter("print.cupslpd.document-format"));
        LabeledParamGuiComp connectionsLPGC = ppbTop.addParam(ps.getParameter("print.cupslpd.instances"));

        // The Hosts panel
        JPanel jPRestrictList = new JPanel();
        ParamPanelBuilder ppbRestrictList = new ParamPanelBuilder(jPRestrictList, ParamPanelBuilder.InputCompAlignment.FILL_BOTH, true);

        LabeledParamGuiComp restrictLPGC = ppbRestrictList.addParam(ps.getParameter("print.cupslpd.access_control"));

        ConfDlgData cdd = ps.getCdd();
        ParamDescSet pds = null;

        // If loading fails, the error is shown to the user, pds stays null and the page is still
        // built.
        try {
            pds = cdd.getParamDesc(ParamSetDefinition.lpd_vew);
        } catch (Exception ex) {
            ConfDlgErrorHandler.showError(ex, parent);
        }

        // The same array serves as parameters and columns, and no column names are given.
        Instances hostInsts = new Instances(ListLpdParams, ListLpdParams, null, ps, pds, descriptor);

        // The table has only one column, so it is shown without a header.
        jLpdList.setTableHeader(null);
        jLpdList.setModel(hostInsts);


        Dimension dim = new Dimension();
        dim.width = 100;
        dim.height = 30;

        // The add dialog creates new instances of the first (and only) host pattern and gets a 100
        // by 30 size hint.
        DialogFactory hostsDF = new AddSingleParamInstDlg.DialogFactory(ps, parent, ListLpdParams[0], dim);
        JPanel jPLPDHosts = new InstanceListPanel(cdd, hostsDF, cdd.getLabel("print.lpdhosts.title"), jLpdList, false);

        // The host list should be filled.
        ppbRestrictList.addComponentFilled(jPLPDHosts);

        // Finally build the main Panel
        ParamPanelBuilder ppbMain = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.FILL_BOTH, true);

        ppbMain.addComponentFilled(jPTop);
        // The restrict panel is added with FILL_BOTH so the host list can grow with the page.
        ppbMain.addComponent(jPRestrictList, ParamPanelBuilder.InputCompAlignment.FILL_BOTH);


        // Now the Enable / disable listeners

        ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(true, jPLPDHosts);
        // This first listener ties the enabled state of the hosts panel to the access-control
        // toggle.
        JToggleButton tb = restrictLPGC.getInputCompAsTogBut();
        listener.attachToTogBut(tb);


        // The main enable toggle governs connections, document format and the whole restrict
        // panel, which also contains the host list.
        listener = new ConfDlgEnableOnSelectIL(true, connectionsLPGC, documentFormatLPGC);
        listener.addComponent(jPRestrictList);

        tb = enableLPGC.getInputCompAsTogBut();
        listener.attachToTogBut(tb);

    }



    // The ConfDlgComponentFactory is responsible to instantiate the LpdNewPanel
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        /**
         * Creates the page with the factory's parent window and runs init before returning it,
         * since the constructor builds no components.
         */
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            LpdNewPanel lpd = new LpdNewPanel(getParentWindow());

            lpd.init(params, getPageDescriptor());
            return lpd;
        }
    }
}
