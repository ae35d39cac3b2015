/*
 * Builds a settings page of four appliance options: protocol level, compression, default directory
 * and clipboard. After the base init, a parameter builder places the fields directly on this
 * panel. The nested factory creates the page from the parameter set and the descriptor it holds.
 */
package de.zalrono.rm.confdlg.panels.sessions.vdmc;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class VDMApplianceOptions extends AbstractConfDlgPanel {
    
    public VDMApplianceOptions(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        init(ps, pageDescriptor);
    }
    
    @Override
    protected void init(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        super.init(ps, pageDescriptor);
        
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        
        // None of these keys contain '%', so the page edits a single global set of values.
        ppb.addParams(
                ps.getParameter("vdmapp.protocol-level"),
                ps.getParameter("vdmapp.enable-compression"),
                ps.getParameter("vdmapp.default-dir"),
                ps.getParameter("vdmapp.enable-clipboard")
        );
        
    }
    
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // The factory passes only the parameter set and page descriptor; the args array is not
            // read.
            return new VDMApplianceOptions(params, getPageDescriptor());
        }
    }
}
