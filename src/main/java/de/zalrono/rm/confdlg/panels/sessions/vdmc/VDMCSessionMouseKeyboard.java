/*
 * Builds a session page with three keyboard and motion-event parameters for one numbered client
 * session instance. The factory's getInstanceID is passed through the constructor to init. In
 * init, each '%' key is looked up with that id after the base init has run.
 */
package de.zalrono.rm.confdlg.panels.sessions.vdmc;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class VDMCSessionMouseKeyboard extends AbstractConfDlgPanel {
    
    
    public VDMCSessionMouseKeyboard(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
        init(ps, pageDescriptor, instanceID);
    }
    
    /**
     * The three-argument signature makes this an overload, not an override, of the base init,
     * which is called from here with the parameter set and descriptor.
     */
    protected void init(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
        super.init(ps, pageDescriptor);
        
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        
        // All three keys share the same instanceID, so the page never mixes values from different
        // sessions.
        ppb.addParams(
                ps.getParameter("sessions.vdm_client%.options.rrdp.keyboard", instanceID),
                ps.getParameter("sessions.vdm_client%.options.rrdp.pc-keyboard", instanceID),
                ps.getParameter("sessions.vdm_client%.options.rrdp.disable-motion-events", instanceID));
        
    }
    
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // The args array is ignored; the instance comes from getInstanceID.
            return new VDMCSessionMouseKeyboard(params, getPageDescriptor(), getInstanceID());
        }
    }
}
