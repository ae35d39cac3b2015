/*
 * Builds a settings page listing ten appliance server entries under a label taken from the dialog
 * data. Unlike the other appliance pages, its builder is created with left-aligned input
 * components. The builder also gets a two-column element count and a preferred width before the
 * fields are added. The nested factory creates the page with its page descriptor.
 */
package de.zalrono.rm.confdlg.panels.sessions.vdmc;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class VDMApplianceServer extends AbstractConfDlgPanel {
    
    public VDMApplianceServer(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        init(ps, pageDescriptor);
    }
    
    @Override
    protected void init(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        super.init(ps, pageDescriptor);
        
        // The dialog data supplies the label text, which is looked up by the same kind of key as
        // the parameters.
        ConfDlgData cdd = ps.getCdd();
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.LEFT, true);

        // The label is added before the column and width settings and before the server fields, so
        // it comes first on the page.
        ppb.addLabel(cdd.getLabel("vdmapp.serverlist"));
        // Column count and preferred width are set only after the label and before addParams, so
        // they are in place when the ten server fields are added.
        ppb.setElementColumnCount(2);
        ppb.setPrefWidth(290);
        // The ten server keys are listed one by one; adding an eleventh server means adding
        // another getParameter here.
        ppb.addParams(
                ps.getParameter("vdmapp.server1"),
                ps.getParameter("vdmapp.server2"),
                ps.getParameter("vdmapp.server3"),
                ps.getParameter("vdmapp.server4"),
                ps.getParameter("vdmapp.server5"),
                ps.getParameter("vdmapp.server6"),
                ps.getParameter("vdmapp.server7"),
                ps.getParameter("vdmapp.server8"),
                ps.getParameter("vdmapp.server9"),
                ps.getParameter("vdmapp.server10")
                );
        
    }
    
    
    /**
     * doCreatePage ignores args and builds the page from the parameter set and the factory's
     * descriptor.
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            return new VDMApplianceServer(params, getPageDescriptor());
        }
    }
}
