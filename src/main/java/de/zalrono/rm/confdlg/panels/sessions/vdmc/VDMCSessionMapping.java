/*
 * Builds a session page of twelve mapping parameters for one numbered client session instance. The
 * page covers sound, clipboard, printer, comm, drive and USB settings. The instance id flows from
 * the factory's getInstanceID through the constructor into init. There, every key with a '%' is
 * looked up together with that id. The base init runs before the builder adds the fields to this
 * panel.
 */
package de.zalrono.rm.confdlg.panels.sessions.vdmc;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class VDMCSessionMapping extends AbstractConfDlgPanel {
    
    public VDMCSessionMapping(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
        init(ps, pageDescriptor, instanceID);
    }
    
    /**
     * This init takes an extra instanceID, so it overloads the base init rather than overriding
     * it. The constructor calls it explicitly, and it calls the two-argument super.init itself.
     */
    protected void init(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
        super.init(ps, pageDescriptor);
        
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        
        // Printer, comm and drive each appear as a value key followed by its enable- key, both
        // looked up with the same instanceID, so each pair edits one session.
        ppb.addParams(
                ps.getParameter("sessions.vdm_client%.options.rrdp.enable-sound", instanceID),
                ps.getParameter("sessions.vdm_client%.options.rrdp.sound-mapping", instanceID),
                ps.getParameter("sessions.vdm_client%.options.rrdp.enable-clipboard", instanceID),
                ps.getParameter("sessions.vdm_client%.options.rrdp.clientprinter", instanceID),
                ps.getParameter("sessions.vdm_client%.options.rrdp.enable-clientprinter", instanceID),
                ps.getParameter("sessions.vdm_client%.options.rrdp.clientcomm", instanceID),
                ps.getParameter("sessions.vdm_client%.options.rrdp.enable-clientcomm", instanceID),
                ps.getParameter("sessions.vdm_client%.options.rrdp.clientdrive", instanceID),
                ps.getParameter("sessions.vdm_client%.options.rrdp.enable-clientdrive", instanceID),
                ps.getParameter("sessions.vdm_client%.options.usb.enable-view-usb", instanceID),
                ps.getParameter("sessions.vdm_client%.options.connectusboninsert", instanceID),
                ps.getParameter("sessions.vdm_client%.options.connectusbonstartup", instanceID)
        );
        
    }
    
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // The instance id comes from the factory itself; args is not read.
            return new VDMCSessionMapping(params, getPageDescriptor(), getInstanceID());
        }
    }
}
