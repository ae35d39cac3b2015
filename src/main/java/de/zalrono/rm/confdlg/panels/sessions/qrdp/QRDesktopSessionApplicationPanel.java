/*
 * Builds the per-session application page for one session instance: a radio-button choice between
 * two options followed by three further settings. The instance number flows from the factory
 * through the constructor into init, where every key, each holding a %, is looked up together with
 * that number.
 */
package de.zalrono.rm.confdlg.panels.sessions.qrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class QRDesktopSessionApplicationPanel extends AbstractConfDlgPanel {

    public QRDesktopSessionApplicationPanel(ParameterSet ps,
                                            ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
        init(ps, pageDescriptor, instanceID);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int inst) throws Exception {
        super.init(ps, descriptor);

        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        // addParamsAsRB groups these two parameters as radio buttons, so they appear as one choice
        // where only one can be selected, rather than as two independent boxes.
        ppb.addParamsAsRB(ps.getParameter("sessions.qrdesktop%.option.qrdp_server",          inst),
                ps.getParameter("sessions.qrdesktop%.option.qrdp_application",     inst));

        // The remaining three are added as ordinary components below the radio group, in the order
        // given.
        ppb.addParams    (ps.getParameter("sessions.qrdesktop%.option.published-application",   inst),
                ps.getParameter("sessions.qrdesktop%.option.default-command",         inst),
                ps.getParameter("sessions.qrdesktop%.option.default-dir",             inst));
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // getInstanceID supplies the session instance that init passes with every key.
            return new QRDesktopSessionApplicationPanel(params, getPageDescriptor(), getInstanceID());
        }
    }

}
