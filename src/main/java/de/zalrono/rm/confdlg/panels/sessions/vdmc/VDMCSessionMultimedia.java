/*
 * Builds a session page with the single multimedia parameter of one numbered client session
 * instance. The factory supplies the instance id, which the constructor hands to init. There it is
 * used for the '%' key lookup after the base init.
 */
package de.zalrono.rm.confdlg.panels.sessions.vdmc;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class VDMCSessionMultimedia extends AbstractConfDlgPanel {
    
    public VDMCSessionMultimedia(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
        init(ps, pageDescriptor, instanceID);
    }
    
    /**
     * This is an overload of the base init taking the extra instance id; the constructor calls it
     * directly.
     */
    protected void init(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
        super.init(ps, pageDescriptor);
        
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        ppb.addParam(ps.getParameter("sessions.vdm_client%.options.rrdp.mmr", instanceID));
        
    }
    
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // The page's instance is taken from the factory's getInstanceID; args is not used.
            return new VDMCSessionMultimedia(params, getPageDescriptor(), getInstanceID());
        }
    }
}
