/*
 * Builds a settings page for app-portal desktop integration as three stacked sub-panels: a name
 * field, a two-column grid of start-menu, launcher, desktop and path options, and a single
 * autostart option. The constructor delegates to init, which sets up the base panel first and then
 * fills each sub-panel through its own nested ParamPanelBuilder. The nested factory creates the
 * page from the dialog's parameter set and this page's descriptor.
 */
package de.zalrono.rm.confdlg.panels.sessions.qrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class AppPortalDesktopIntegrationPanel extends AbstractConfDlgPanel {

    public AppPortalDesktopIntegrationPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        init(ps, pageDescriptor);
    }

    @Override
    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
        // The base panel must be initialised with the parameter set and descriptor before any
        // builder adds components to this panel.
        super.init(ps, descriptor);
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        // Only this first sub-panel is added with a false argument; the other two use the
        // no-argument overload.
        JPanel jPName = ppb.addPanel(false);
        // Each sub-panel gets its own builder so that its flags and column count stay separate
        // from the outer builder and from the other sub-panels.
        ParamPanelBuilder ppbName = new ParamPanelBuilder(jPName, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL,
                ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
        ppbName.addParam(ps.getParameter("quest.qappportal.name"));

        JPanel jPStartingMethods = ppb.addPanel();
        ParamPanelBuilder ppbStartingMethods = new ParamPanelBuilder(jPStartingMethods,
                ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
        // With two columns the ten parameters below fill five rows, so the order of this argument
        // list decides which options end up side by side.
        ppbStartingMethods.setElementColumnCount(2);
        ppbStartingMethods.addParams(
                ps.getParameter("quest.qappportal.startmenu"),
                ps.getParameter("quest.qappportal.applaunch"),
                ps.getParameter("quest.qappportal.applaunch_system"),
                ps.getParameter("quest.qappportal.startmenu_system"),
                ps.getParameter("quest.qappportal.quick_start"),
                ps.getParameter("quest.qappportal.pwprotected"),
                ps.getParameter("quest.qappportal.desktop_path"),
                ps.getParameter("quest.qappportal.menu_path"),
                ps.getParameter("quest.qappportal.startmenu_path"),
                ps.getParameter("quest.qappportal.desktop")
        );

        // Autostart sits in its own sub-panel rather than in the two-column grid.
        JPanel jPAutostart = ppb.addPanel();
        ParamPanelBuilder ppbAutostart = new ParamPanelBuilder(jPAutostart,
                ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
        ppbAutostart.addParam(ps.getParameter("quest.qappportal.autostart"));
    }

    /*
     * ComponentFactory
     * ----------------
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // No instance ID is passed, so this page reads one global set of parameters rather
            // than per-farm ones.
            return new AppPortalDesktopIntegrationPanel(params, getPageDescriptor());
        }
    }
}
