/*
 * Builds a settings page with four appliance mapping parameters: sound and the client printer,
 * comm and drive settings. Fields are added by a parameter builder straight onto this panel after
 * the base init has run. The nested factory creates the page from the given parameter set and its
 * own page descriptor.
 */
package de.zalrono.rm.confdlg.panels.sessions.vdmc;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class VDMApplianceMapping extends AbstractConfDlgPanel {
    
    public VDMApplianceMapping(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        init(ps, pageDescriptor);
    }
    
    @Override
    protected void init(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        super.init(ps, pageDescriptor);
        
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        // These keys have no '%', so this page edits one global set of values rather than a
        // numbered instance.
        ppb.addParams(
                ps.getParameter("vdmapp.enable-sound"),
                ps.getParameter("vdmapp.clientprinter"),
                ps.getParameter("vdmapp.clientcomm"),
                ps.getParameter("vdmapp.clientdrive")
        );
        
    }
        
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // The args array is not used; only the parameter set and the page descriptor shape the
            // page.
            return new VDMApplianceMapping(params, getPageDescriptor());
        }
    }
}
