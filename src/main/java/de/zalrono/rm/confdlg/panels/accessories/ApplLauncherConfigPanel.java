/*
 * Builds the application launcher settings page. The applauncher0 autostart flag and four launcher
 * hide flags are fetched by fixed keys, with no instance ID, and added in one call. The
 * constructor calls the overridden init. The nested factory passes its own page descriptor.
 */
package de.zalrono.rm.confdlg.panels.accessories;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class ApplLauncherConfigPanel extends AbstractConfDlgPanel {


    public ApplLauncherConfigPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        init(ps, pageDescriptor);
    }

    @Override
    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
        // super.init runs before any layout so that base-class setup precedes the builder.
        super.init(ps, descriptor);
        ParamPanelBuilder ppbApplLauncher = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.FILL_BOTH, true);
        // Parameters appear in the order given here.
        ppbApplLauncher.addParams(
                ps.getParameter("sessions.applauncher0.autostart"),
                ps.getParameter("userinterface.launcher.hide_configpage"),
                ps.getParameter("userinterface.launcher.hide_rebootbutton"),
                ps.getParameter("userinterface.launcher.hide_shutdownbutton"),
                ps.getParameter("userinterface.launcher.hide_networkinfo"));
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            return new ApplLauncherConfigPanel(params, this.getPageDescriptor());
        }
    }
}
