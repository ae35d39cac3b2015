/*
 * Builds a settings page of six appliance connection parameters, placed by a parameter builder
 * directly on this panel. The constructor runs init, and init calls the base init before the
 * builder adds any field. The nested factory creates the page from the parameter set and the page
 * descriptor it holds.
 */
package de.zalrono.rm.confdlg.panels.sessions.vdmc;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class VDMApplianceConnection extends AbstractConfDlgPanel {
    
    public VDMApplianceConnection(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        init(ps, pageDescriptor);
    }
    
    @Override
    protected void init(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        // The base init gets the parameter set and descriptor first, so the panel is set up before
        // the builder attaches fields to it.
        super.init(ps, pageDescriptor);
        
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        ppb.addParams(
                ps.getParameter("vdmapp.enabled"),
                ps.getParameter("vdmapp.autoconnect"),
                ps.getParameter("vdmapp.usessl"),
                ps.getParameter("vdmapp.port"),
                ps.getParameter("vdmapp.protocol"),
                ps.getParameter("vdmapp.usebypass"));
        
    }
        
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // The args array is ignored; the page depends only on the parameter set and the
            // factory's page descriptor.
            return new VDMApplianceConnection(params, getPageDescriptor());
        }
    }
}
