/*
 * Builds the global iSeries options page as two sections on this panel. The first holds the user
 * and crypt_password parameters, and the second holds eight further option parameters, from keypad
 * through browserhotspot. The constructor calls init directly, so the page is complete once
 * constructed, and the nested factory creates it with its page descriptor.
 */
package de.zalrono.rm.confdlg.panels.sessions.iseries.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class IseriesGlobalOptionsPanel extends AbstractConfDlgPanel {

    public IseriesGlobalOptionsPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        init(ps, pageDescriptor);
    }

    @Override
    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
        // Base initialisation with the descriptor runs before any section is added to this panel.
        super.init(ps, descriptor);

        // create parameter panel builder
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        // The credentials panel is added with false, which gives it an empty border instead of
        // the framed one; it is shown all the same.
        JPanel jPUserSettings = ppb.addPanel(false);
        ParamPanelBuilder ppbUserSettings = new ParamPanelBuilder(jPUserSettings, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
        ppbUserSettings.addParams(ps.getParameter("iseriesaccessglobal.user"),
                ps.getParameter("iseriesaccessglobal.crypt_password"));

        // Unlike the credentials section, this one is added with the no-argument addPanel(); both
        // inner builders use top alignment and HIDE_EMPTY_PANEL.
        JPanel jPMisc = ppb.addPanel();
        ParamPanelBuilder ppbMisc = new ParamPanelBuilder(jPMisc, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL);
        ppbMisc.addParams(ps.getParameter("iseriesaccessglobal.keypad"),
                ps.getParameter("iseriesaccessglobal.keyremap"),
                ps.getParameter("iseriesaccessglobal.colormap"),
                ps.getParameter("iseriesaccessglobal.playback"),
                ps.getParameter("iseriesaccessglobal.132columns"),
                ps.getParameter("iseriesaccessglobal.columnseparator"),
                ps.getParameter("iseriesaccessglobal.alloclamalef"),
                ps.getParameter("iseriesaccessglobal.browserhotspot"));
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // The args array is not used; only the parameter set and the page descriptor reach the
            // panel.
            return new IseriesGlobalOptionsPanel(params, getPageDescriptor());
        }
    }
}
