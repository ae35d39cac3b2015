/*
 * Builds a session page of five option parameters for one numbered client session instance. They
 * are the default directory, compression, protocol level, forced TLS and NLA. The factory's
 * getInstanceID travels through the constructor into init. There every '%' key is resolved with
 * that id once the base init has run.
 */
package de.zalrono.rm.confdlg.panels.sessions.vdmc;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class VDMCSessionOptions extends AbstractConfDlgPanel {
    
    public VDMCSessionOptions(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
        init(ps, pageDescriptor, instanceID);
    }
    
    /**
     * The extra instanceID parameter means this init overloads the base one; it calls the
     * two-argument super.init before adding fields.
     */
    protected void init(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
        super.init(ps, pageDescriptor);
        
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        
        // Every key is paired with the same instanceID, so all five fields belong to the same
        // session instance.
        ppb.addParams(
                ps.getParameter("sessions.vdm_client%.options.rrdp.default-dir", instanceID),
                ps.getParameter("sessions.vdm_client%.options.rrdp.enable-compression", instanceID),
                ps.getParameter("sessions.vdm_client%.options.rrdp.protocol-level", instanceID),
                ps.getParameter("sessions.vdm_client%.options.rrdp.force-tls", instanceID),
                ps.getParameter("sessions.vdm_client%.options.rrdp.enable-nla", instanceID));
        
    }
    
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // args is ignored; the page needs only the parameter set, the descriptor and the
            // instance id.
            return new VDMCSessionOptions(params, getPageDescriptor(), getInstanceID());
        }
    }
}
