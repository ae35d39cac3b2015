/*
 * Builds a settings page with the two appliance keyboard and motion-event parameters, added by a
 * parameter builder onto this panel. The constructor calls init, which runs the base init before
 * adding the fields. The nested factory creates the page with its page descriptor.
 */
package de.zalrono.rm.confdlg.panels.sessions.vdmc;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class VDMApplianceMouseKeyboard extends AbstractConfDlgPanel {
    
    public VDMApplianceMouseKeyboard(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        init(ps, pageDescriptor);
    }
    
    @Override
    protected void init(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        super.init(ps, pageDescriptor);
        
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        // Both keys are global, with no '%' placeholder, so no instance number is needed.
        ppb.addParams(
                ps.getParameter("vdmapp.keyboard"),
                ps.getParameter("vdmapp.disable-motion-events")
        );
        
    }
        
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // The args array passed to the factory is ignored here.
            return new VDMApplianceMouseKeyboard(params, getPageDescriptor());
        }
    }
}
