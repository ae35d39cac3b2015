/*
 * Builds a settings page of web-session parameters whose layout depends on whether one zone4
 * ActiveX parameter is available in the given ParameterSet. The constructor hands straight to
 * init, which runs the base setup and then fills the panel through a ParamPanelBuilder. The nested
 * factory creates a new panel from its own page descriptor on each page request. When that
 * parameter is available, only two parameters are shown. Otherwise two nested sub-panels are
 * built: one holds four media and dialog parameters, and the other holds anchor underlining.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.ie;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class IEAdvancedPanel extends AbstractConfDlgPanel {

    public IEAdvancedPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        init(ps, pageDescriptor);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
        super.init(ps, descriptor);

        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        // The availability of this one key picks the layout, but the key itself is never added as
        // a row on this page.
        if (ps.getParameter("sessions.web.websettings.zone4.activexscriptsaxmarkedassaveforscripting").isParamAvailable()) {
            ppb.addParams(
                    ps.getParameter("sessions.web.websettings.expandalttext"),
                    ps.getParameter("sessions.web.websettings.anchorsnavigateonaccesskey")
            );
        } else {
            // Each sub-panel gets its own builder configured with HIDE_EMPTY_PANEL, so its rows go
            // into the nested JPanel rather than directly onto this page.
            JPanel jPMultiMedia = ppb.addPanel(false);
            ParamPanelBuilder ppbMutliMedia = new ParamPanelBuilder(jPMultiMedia, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
            ppbMutliMedia.addParams(
                    ps.getParameter("sessions.web.websettings.inlineimages"),
                    ps.getParameter("sessions.web.websettings.backgroundsounds"),
                    ps.getParameter("sessions.web.websettings.errordlgdisplay"),
                    ps.getParameter("sessions.web.websettings.iesecurity_activenewaddons")
            );

            JPanel jPUnderline = ppb.addPanel();
            ParamPanelBuilder ppbUnderline = new ParamPanelBuilder(jPUnderline, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
            ppbUnderline.addParam(ps.getParameter("sessions.web.websettings.anchorunderline"));
        }


    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            return new IEAdvancedPanel(params, getPageDescriptor());
        }
    }
}
