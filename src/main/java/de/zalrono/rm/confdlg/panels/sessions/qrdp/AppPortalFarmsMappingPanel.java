/*
 * Builds the per-farm page of redirection switches: serial ports, drives, printers, sound,
 * clipboard, smart cards, microphone, a universal printer and plug-and-play devices. The
 * constructor runs init, which sets up the base panel and then adds all nine options through a
 * single builder in a fixed order. The factory passes the dialog's parameter set, this page's
 * descriptor and the farm instance ID, so each farm shows and edits its own values.
 */
package de.zalrono.rm.confdlg.panels.sessions.qrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class AppPortalFarmsMappingPanel extends AbstractConfDlgPanel {

    public AppPortalFarmsMappingPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
        init(ps, pageDescriptor, instanceID);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {
        // The base panel must be initialised before the builder adds options to it.
        super.init(ps, descriptor);
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        // The options appear in argument order; note that the last key is written with an
        // underscore while the others use hyphens, so the key must be kept exactly as written.
        ppb.addParams(
                ps.getParameter("sessions.qappportal_farm%.option.enable-clientcomm", instanceID),
                ps.getParameter("sessions.qappportal_farm%.option.enable-clientdrive", instanceID),
                ps.getParameter("sessions.qappportal_farm%.option.enable-clientprinter", instanceID),
                ps.getParameter("sessions.qappportal_farm%.option.enable-sound", instanceID),
                ps.getParameter("sessions.qappportal_farm%.option.enable-clipboard", instanceID),
                ps.getParameter("sessions.qappportal_farm%.option.enable-smartcards", instanceID),
                ps.getParameter("sessions.qappportal_farm%.option.enable-microphone", instanceID),
                ps.getParameter("sessions.qappportal_farm%.option.enable-universalprinter", instanceID),
                ps.getParameter("sessions.qappportal_farm%.option.enable_pnpdevices", instanceID)
        );
    }

    /*
     * ComponentFactory
     * ----------------
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // getInstanceID() ties the page to one farm, so the same class serves every farm
            // entry.
            return new AppPortalFarmsMappingPanel(params, getPageDescriptor(), getInstanceID());
        }
    }
}
