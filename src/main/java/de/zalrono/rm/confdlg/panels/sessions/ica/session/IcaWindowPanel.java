/*
 * Builds the window page of one ICA session instance from five sections, added to a
 * ParamPanelBuilder on this panel in this order: desired colour, colour settings, window size,
 * window manager and font smoothing. Each section reads its parameters from the ParameterSet for
 * instance inst. Every section except the window-manager one is shaped or skipped by which
 * parameters are available. The nested factory builds the panel with the no-argument constructor
 * and then calls the private init, because neither constructor adds any components.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.session;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.util.WindowSizeXY;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class IcaWindowPanel extends AbstractIcaSessionPanel {

    /**
     * These are fields rather than locals so that the anonymous listener in addDisplayPanel reads
     * them when an event arrives; both are set before that listener is attached.
     */
    private LabeledParamGuiComp usefullworkareaLPGC;
    private LabeledParamGuiComp usefullscreenLPGC;

    public IcaWindowPanel() {
        super();
    }

    public IcaWindowPanel(ConfDlgPageDescriptor pageDescriptor) {
        super(pageDescriptor);
    }


    /**
     * Base initialisation with the page descriptor runs first, then the components for instanceID
     * are built; only the nested factory calls this.
     */
    private void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
        super.init(params, pageDescriptor);
        initComponents(params, instanceID);
    }

    private void initComponents(ParameterSet params, int inst) {

        ParamPanelBuilder builder = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.RIGHT, true);

        // add desired color to begin of panel
        Parameter param = params.getParameter("sessions.ica%.appsrv.desiredcolor", inst);
        builder.addParam(param);

        addColSettingsPanel(params, inst, builder);

        addDisplayPanel(params, inst, builder);

        // The window-manager section is added without checking whether twimode is available,
        // unlike the other sections.
        JPanel windowManagerPanel = builder.addPanel();
        ParamPanelBuilder windowManagerBuilder = new ParamPanelBuilder(windowManagerPanel, ParamPanelBuilder.InputCompAlignment.RIGHT, true);
        windowManagerBuilder.addParams(params.getParameter("sessions.ica%.appsrv.twimode", inst));

        addFontSmoothingPanel(params, inst, builder);
    }

    private void addDisplayPanel(ParameterSet params, int inst, ParamPanelBuilder builder) {
        Parameter windowSizeHres = params.getParameter("sessions.ica%.appsrv.desiredhres", inst);
        Parameter windowSizeVres = params.getParameter("sessions.ica%.appsrv.desiredvres", inst);
        ParamGuiComp jCoBWindowSize = WindowSizeXY.createWindowSizeComp(windowSizeHres, windowSizeVres);

        ConfDlgData cdd = params.getCdd();

        // The label sits at the west edge and the size component at the east edge, while the empty
        // centre panel takes up the width between them.
        JLabel label = new JLabel(cdd.getLabel("icasession.size"));
        JPanel displaySizePanel = new JPanel();
        displaySizePanel.setLayout(new BorderLayout());
        displaySizePanel.add(label, BorderLayout.WEST);
        displaySizePanel.add(new JPanel(), BorderLayout.CENTER);
        displaySizePanel.add(jCoBWindowSize, BorderLayout.EAST);

        Parameter usefullscreen = params.getParameter("sessions.ica%.appsrv.usefullscreen", inst);
        Parameter usefullworkarea = params.getParameter("sessions.ica%.appsrv.usefullworkarea", inst);
        Parameter xineramamonitor = params.getParameter("sessions.ica%.appsrv.xineramamonitor", inst);

        JPanel windowSizePanel;

        // If any one of the five parameters is available, the section is added with addPanel();
        // addPanel(false) is used only when all five are unavailable, and the parameters are added
        // to the section in both cases.
        if (usefullscreen.isParamAvailable() || usefullworkarea.isParamAvailable()
                || windowSizeHres.isParamAvailable() || windowSizeVres.isParamAvailable() || xineramamonitor.isParamAvailable()) {
            // at least one parameter available
            // -> create new panel
            windowSizePanel = builder.addPanel();
        } else {
            // no parameter available
            // not show new panel
            windowSizePanel = builder.addPanel(false);
        } // if

        ParamPanelBuilder windowSizeBuilder = new ParamPanelBuilder(windowSizePanel, ParamPanelBuilder.InputCompAlignment.RIGHT, true);

        usefullscreenLPGC = windowSizeBuilder.addParam(usefullscreen);
        usefullworkareaLPGC = windowSizeBuilder.addParam(usefullworkarea);

        // add display size panel, if both parameters for display size are available
        if (windowSizeHres.isParamAvailable() && windowSizeVres.isParamAvailable()) {
            // The size row is always built but is placed in the section only when both hres and
            // vres are available; it is still handed to the second listener below.
            windowSizeBuilder.addComponentFilled(displaySizePanel);
        } // if
        windowSizeBuilder.addParam(xineramamonitor);

        // Keeps full screen and full work area exclusive: when one toggle changes, the other's
        // enabled state becomes the opposite of the new selection. Example: selecting full screen
        // gives selected true; the work-area row is enabled, which equals true, so it is disabled.
        // Deselecting gives false; the row is disabled, which equals false, so it is enabled
        // again.
        ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(false) {
            @Override
            public void itemStateChanged(ItemEvent e) {
                boolean selected = e.getStateChange() == ItemEvent.SELECTED;

                // An event from any source other than the full-screen toggle is treated as coming
                // from the work-area toggle.
                if (e.getSource() == usefullscreenLPGC.getInputCompAsTogBut()) {

                    if (usefullworkareaLPGC.getComp().isEnabled() == selected) {
                        usefullworkareaLPGC.setEnabled(!selected);
                    } // if
                } else {

                    if (usefullscreenLPGC.getComp().isEnabled() == selected) {
                        usefullscreenLPGC.setEnabled(!selected);
                    } // if
                } // if else
            } // itemStateChanged
        };

        listener.attachToTogBut(usefullscreenLPGC);
        listener.attachToTogBut(usefullworkareaLPGC);

        // A second listener, given displaySizePanel, goes on the same two toggles, so each toggle
        // drives both listeners.
        listener = new ConfDlgEnableOnSelectIL(false, displaySizePanel);
        listener.attachToTogBut(usefullscreenLPGC);
        listener.attachToTogBut(usefullworkareaLPGC);

    } // addDisplayPanel

    private void addColSettingsPanel(ParameterSet params, int inst, ParamPanelBuilder builder) {
        // either "usedefaultsettingsforcolormap" or "approximatecolors"
        // needs to be available to be able to show the panel
        Parameter[] colSettingsParams = new Parameter[]{
            params.getParameter("sessions.ica%.appsrv.usedefaultsettingsforcolormap", inst),
            params.getParameter("sessions.ica%.appsrv.approximatecolors", inst)};

        if (colSettingsParams[0].isParamAvailable() || colSettingsParams[1].isParamAvailable()) {

            JPanel colSettingsPanel = builder.addPanel();
            ParamPanelBuilder colSettingsBuilder = new ParamPanelBuilder(colSettingsPanel, ParamPanelBuilder.InputCompAlignment.RIGHT, true);

            List<LabeledParamGuiComp> colSettingsComps = colSettingsBuilder.addParams(colSettingsParams);

            // The second returned component goes to a listener built with true, and that listener
            // is attached to the toggle of the first returned component.
            ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(true, colSettingsComps.get(1));
            listener.attachToTogBut(colSettingsComps.get(0).getInputCompAsTogBut());
        } // if - at least one parameter available
    } // addColSettingsPanel

    private void addFontSmoothingPanel(ParameterSet params, int inst, ParamPanelBuilder builder) {
        Parameter paramFontSmoothing = params.getParameter("sessions.ica%.appsrv.fontsmoothingtype", inst);
        // The section is skipped when fontsmoothingtype is unavailable; its builder uses
        // HIDE_EMPTY_PANEL instead of the right-alignment settings of the other sections.
        if (paramFontSmoothing.isParamAvailable()) {
            JPanel jPFontSmoothing = builder.addPanel();

            ParamPanelBuilder ppb = new ParamPanelBuilder(jPFontSmoothing, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
            ppb.addParam(paramFontSmoothing);
        } // if
    } // addFontSmoothingPanel

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // The no-argument constructor leaves the panel empty, so init must follow before the
            // page is returned.
            IcaWindowPanel p = new IcaWindowPanel();
            p.init(params, getPageDescriptor(), getInstanceID());
            return p;
        }
    }
}
