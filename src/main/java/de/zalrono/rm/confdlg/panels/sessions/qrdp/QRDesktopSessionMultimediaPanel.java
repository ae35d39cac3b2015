/*
 * Builds the per-session multimedia page. It uses the same three setting names as the global
 * multimedia page, but looks them up with a session instance number and adds no codec information
 * listener. The factory supplies the instance number.
 */
package de.zalrono.rm.confdlg.panels.sessions.qrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class QRDesktopSessionMultimediaPanel extends AbstractConfDlgPanel {

    public QRDesktopSessionMultimediaPanel(ParameterSet ps,
                                            ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
        init(ps, pageDescriptor, instanceID);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {
        super.init(ps, descriptor);

        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        // All three are added in one call, in order; no component is kept, since nothing here
        // depends on them.
        ppb.addParams(ps.getParameter("sessions.qrdesktop%.option.multimedia.enable-mmr",           instanceID),
                ps.getParameter("sessions.qrdesktop%.option.multimedia.enable_flashredirection",      instanceID),
                ps.getParameter("sessions.qrdesktop%.option.multimedia.enable-graphic-acceleration",   instanceID));
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // Each session instance gets its own page through getInstanceID.
            return new QRDesktopSessionMultimediaPanel(params, getPageDescriptor(), getInstanceID());
        }
    }
}
