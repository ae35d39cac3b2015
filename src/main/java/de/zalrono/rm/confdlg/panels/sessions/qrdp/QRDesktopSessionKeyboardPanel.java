/*
 * Builds the per-session keyboard page for one instance: one keyboard parameter, then two further
 * keyboard options, all looked up with the instance number handed in by the factory.
 */
package de.zalrono.rm.confdlg.panels.sessions.qrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class QRDesktopSessionKeyboardPanel extends AbstractConfDlgPanel {

    public QRDesktopSessionKeyboardPanel(ParameterSet ps,
                                         ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
        init(ps, pageDescriptor, instanceID);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int inst) throws Exception {
        super.init(ps, descriptor);

        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        // Added on its own with addParam, separate from the pair below; the returned component is
        // not kept because nothing here listens to it.
        ppb.addParam(ps.getParameter("sessions.qrdesktop%.option.keyboard",        inst));
        ppb.addParams(ps.getParameter("sessions.qrdesktop%.option.pc-keyboard",      inst),
                ps.getParameter("sessions.qrdesktop%.option.grab-keyboard",    inst));
    }


    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // The instance number ties the page to one session's keys.
            return new QRDesktopSessionKeyboardPanel(params, getPageDescriptor(), getInstanceID());
        }
    }
}
