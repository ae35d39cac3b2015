/*
 * Builds the performance page for one QRDP session instance. init passes eleven parameters to a
 * ParamPanelBuilder in one addParams call, each looked up by its key together with the instance
 * number. The nested factory creates the page for the instance ID that the factory reports.
 */
package de.zalrono.rm.confdlg.panels.sessions.qrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class QRDesktopSessionPerformancePanel extends AbstractConfDlgPanel {

    /**
     * instanceID selects which session instance's parameters the page shows.
     */
    public QRDesktopSessionPerformancePanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, final int instanceID) throws Exception {
        super();
        init(ps, pageDescriptor, instanceID);
    }

    /**
     * The base init runs before the builder is created. The other pages in this package follow the
     * same order.
     */
    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, final int inst) throws Exception {
        super.init(ps, descriptor);

        // The builder places its components on this panel.
        final ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        // Every key is resolved with the same inst, so all eleven controls edit one instance.
        ppb.addParams(ps.getParameter("sessions.qrdesktop%.option.disable-wallpaper", inst),
                ps.getParameter("sessions.qrdesktop%.option.disable-window-drag", inst),
                ps.getParameter("sessions.qrdesktop%.option.disable-menu-animation", inst),
                ps.getParameter("sessions.qrdesktop%.option.disable-themes", inst),
                ps.getParameter("sessions.qrdesktop%.option.disable-enhanced-graphics", inst),
                ps.getParameter("sessions.qrdesktop%.option.disable-cursor-shadow", inst),
                ps.getParameter("sessions.qrdesktop%.option.disable-cursor-set", inst),
                ps.getParameter("sessions.qrdesktop%.option.enable-font-smoothing", inst),
                ps.getParameter("sessions.qrdesktop%.option.disable_fontsmoothing", inst),
                ps.getParameter("sessions.qrdesktop%.option.disable-bitmap-cache", inst),
                ps.getParameter("sessions.qrdesktop%.option.disable_desktopcomposition", inst)
        );
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // getInstanceID binds each created page to the instance the factory reports.
            return new QRDesktopSessionPerformancePanel(params, getPageDescriptor(), getInstanceID());
        }
    }
}
