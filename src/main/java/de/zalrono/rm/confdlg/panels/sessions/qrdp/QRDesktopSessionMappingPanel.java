/*
 * Builds the per-session device mapping page from ten settings of one session instance. An outer
 * builder with FILL_SPACE alignment adds one nested panel, and a second builder with RIGHT
 * alignment lays out the ten parameters inside it. The factory passes the instance number used for
 * every key.
 */
package de.zalrono.rm.confdlg.panels.sessions.qrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class QRDesktopSessionMappingPanel extends AbstractConfDlgPanel {

    public QRDesktopSessionMappingPanel(ParameterSet ps,
                                         ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
        init(ps, pageDescriptor, instanceID);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int inst) throws Exception {
        super.init(ps, descriptor);

        // FILL_SPACE on this outer builder and RIGHT on the inner one give the nested panel and
        // its rows different alignment modes.
        ParamPanelBuilder builder = new ParamPanelBuilder(this,
                ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);

        // The outer builder holds only this nested panel; every parameter goes into it through
        // contentBuilder.
        JPanel content = builder.addPanel(false);

        ParamPanelBuilder contentBuilder = new ParamPanelBuilder(content,
                ParamPanelBuilder.InputCompAlignment.RIGHT, true);
        // The parameters are collected in an array so one addParams call adds them all; the array
        // order is the order passed to the builder.
        Parameter[] builderParams = new Parameter[] {
                ps.getParameter("sessions.qrdesktop%.option.enable-clientcomm",      inst),
                ps.getParameter("sessions.qrdesktop%.option.enable-clientdrive",      inst),
                ps.getParameter("sessions.qrdesktop%.option.enable-clientprinter",   inst),
                ps.getParameter("sessions.qrdesktop%.option.enable-plugins",         inst),
                ps.getParameter("sessions.qrdesktop%.option.enable-sound",           inst),
                ps.getParameter("sessions.qrdesktop%.option.enable-clipboard",       inst),
                ps.getParameter("sessions.qrdesktop%.option.enable-smartcards",      inst),
                ps.getParameter("sessions.qrdesktop%.option.enable-microphone",      inst),
                ps.getParameter("sessions.qrdesktop%.option.enable-universalprinter",inst),
                ps.getParameter("sessions.qrdesktop%.option.enable_pnpdevices",      inst)
        };

        contentBuilder.addParams(builderParams);
    }


    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // Args are unused; the instance number comes from getInstanceID.
            return new QRDesktopSessionMappingPanel(params, getPageDescriptor(), getInstanceID());
        }
    }
}
