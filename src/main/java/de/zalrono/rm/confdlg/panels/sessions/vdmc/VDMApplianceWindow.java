/*
 * Builds a settings page holding only the appliance color depth parameter, placed by a parameter
 * builder on this panel. The base init runs first, and the nested factory creates the page with
 * its page descriptor.
 */
package de.zalrono.rm.confdlg.panels.sessions.vdmc;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class VDMApplianceWindow extends AbstractConfDlgPanel {
    
    public VDMApplianceWindow(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        init(ps, pageDescriptor);
    }
    
    @Override
    protected void init(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        super.init(ps, pageDescriptor);
        
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        
        // A single parameter goes through addParam instead of addParams; the key has no '%', so it
        // is global.
        ppb.addParam(ps.getParameter("vdmapp.color-depth")
        );
        
    }
    
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // The args array handed to the factory is not used.
            return new VDMApplianceWindow(params, getPageDescriptor());
        }
    }
}
