/*
 * Lays out the window page of the global ICA session settings. init lets the superclass set up
 * first and then builds the page with a ParamPanelBuilder. The page holds a group headed by a
 * label with color depth, approximate colors, horizontal and vertical resolution and font
 * smoothing. It then adds a separate multi-monitor sub-panel and finally the toolbar switch.
 * Inside the sub-panel the start-monitor widget is tied to the fullscreen widget. The nested
 * factory creates and initializes the page when the dialog asks for it.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgRangeIndex;

import javax.swing.JComponent;

public class IcaGlobalWindowPanel extends AbstractIcaGlobalPanel {

    public IcaGlobalWindowPanel() {
        super();
    }

    public IcaGlobalWindowPanel(ConfDlgPageDescriptor pageDescriptor) {
        super(pageDescriptor);
    }

    @Override
    protected void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        super.init(params, pageDescriptor);
        initComponents(params);
    }

    private void initComponents(ParameterSet params) {
        // One builder serves the whole page, and the helpers below add to it in the order they are
        // called.
        ParamPanelBuilder builder = new ParamPanelBuilder(this,
                ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL,
                ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
        addWindowSettingsl(builder, params);
        addMultiMonitorPanel(params, builder);
        builder.addParam(params.getParameter("ica.enable-toolbar"));
    }

    private void addWindowSettingsl(ParamPanelBuilder builder, ParameterSet params) {
        builder.addLabel(params.getCdd().getLabel("display.globallegacytitle"));
        builder.addParams(params.getParameter("ica.wfclient.desiredcolor"),
                params.getParameter("ica.wfclient.approximatecolors"));
        // Both resolution values go in as integer text fields instead of the widget addParam would
        // pick.
        builder.addParamAsIntegerTextField(params.getParameter("ica.wfclient.desiredhres"));
        builder.addParamAsIntegerTextField(params.getParameter("ica.wfclient.desiredvres"));

        builder.addParam(params.getParameter("ica.wfclient.fontsmoothingtype"));
    }

    private void addMultiMonitorPanel(ParameterSet params, ParamPanelBuilder builder) {
        // The multi-monitor settings get their own builder on a panel taken from the outer
        // builder, with HIDE_EMPTY_PANEL but without top alignment.
        ParamPanelBuilder multiMon = new ParamPanelBuilder(builder.addPanel(), ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
        multiMon.addLabel(params.getCdd().getLabel("display.dualmonitortitleica"));
        Parameter fullscreenParam = params.getParameter("ica.wfclient.usexdgfullscreen");
        // The returned widgets for fullscreen and start monitor are kept for the dependency set up
        // at the end of this method.
        LabeledParamGuiComp fullscreen = multiMon.addParam(fullscreenParam);
        multiMon.addParam(params.getParameter("ica.wfclient.xineramafullscreenprobemonitor"));
        Parameter startMonitorParam = params.getParameter("ica.pnlogin.xineramamonitor");
        LabeledParamGuiComp startMonitor = multiMon.addParam(startMonitorParam);

        multiMon.addParam(params.getParameter("ica.wfclient.twiemulatesystray"));

        // the start monitor selection is disabled while fullscreen is set to "false"
        if (startMonitorParam instanceof IConfDlgRangeIndex) {
            // The link is made only when the start monitor parameter is range-indexed; otherwise
            // both widgets stay independent of each other.
            new ConfDlgDisableOnItemSel(
                    startMonitor.getComp(),
                    "false",
                    (IConfDlgRangeIndex) fullscreenParam, true).attachToComboBox(fullscreen);
        }
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // A fresh page is built with the no-argument constructor and receives the factory's
            // page descriptor through init before it is returned.
            IcaGlobalWindowPanel p = new IcaGlobalWindowPanel();
            p.init(params, getPageDescriptor());
            return p;
        }

    }
}
