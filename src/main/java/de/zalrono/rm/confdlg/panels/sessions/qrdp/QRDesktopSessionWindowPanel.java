/*
 * Builds the window page for one QRDP session instance as three groups of that instance's
 * parameters. A ParamPanelBuilder collects the parameters, and addPanel after the first and second
 * groups separates them from what follows. Colour depth forms the first group, resolution and
 * monitor the second, and six display options the third. The nested factory creates the page for
 * the factory's instance ID.
 */
package de.zalrono.rm.confdlg.panels.sessions.qrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class QRDesktopSessionWindowPanel extends AbstractConfDlgPanel {

    public QRDesktopSessionWindowPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, final int instanceID) throws Exception {
        super();
        init(ps, pageDescriptor, instanceID);
    }

    protected void init(final ParameterSet ps, ConfDlgPageDescriptor descriptor, final int inst) throws Exception {
        super.init(ps, descriptor);

        final ParamPanelBuilder pb = new ParamPanelBuilder(this, true);

        // First fieldset
        pb.addParam(ps.getParameter("sessions.qrdesktop%.option.color-depth", inst));
        // Ends the group that holds only the colour depth.
        pb.addPanel();

        // New FieldSet
        pb.addParams(ps.getParameter("sessions.qrdesktop%.option.resolution", inst),
                ps.getParameter("sessions.qrdesktop%.option.xineramamonitor", inst));
        // Ends the resolution and monitor group.
        pb.addPanel();

        // New FieldSet
        pb.addParams(
                ps.getParameter("sessions.qrdesktop%.option.disable-backing-store", inst),
                ps.getParameter("sessions.qrdesktop%.option.conbar_fullscreen", inst),
                ps.getParameter("sessions.qrdesktop%.option.pin_conbar_fullscreen", inst),
                ps.getParameter("sessions.qrdesktop%.option.span_monitors", inst),
                ps.getParameter("sessions.qrdesktop%.option.enable_smart_sizing", inst),
                ps.getParameter("sessions.qrdesktop%.option.remapps_seamlessly", inst));
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // args is ignored; the instance comes from getInstanceID.
            return new QRDesktopSessionWindowPanel(params, getPageDescriptor(), getInstanceID());
        }
    }
}
