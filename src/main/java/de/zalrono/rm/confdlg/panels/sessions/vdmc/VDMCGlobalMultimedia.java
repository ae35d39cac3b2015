/*
 * Builds the global multimedia page with two parameters and ties a codec information helper to the
 * first one's combo box. The builder returns the labeled component for that parameter, and the
 * page keeps it to reach its input component. The helper gets the parameter set, the parent window
 * from the page descriptor and a preference constant. The nested factory creates the page.
 */
package de.zalrono.rm.confdlg.panels.sessions.vdmc;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.common.ConfDlgShowCodecInformationDlgIL;
import de.zalrono.rm.confdlg.prefs.ConfDlgParams;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class VDMCGlobalMultimedia extends AbstractConfDlgPanel {
    
    public VDMCGlobalMultimedia(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        init(ps, pageDescriptor);
    }
    
    @Override
    protected void init(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        super.init(ps, pageDescriptor);

        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        // The returned component is kept because the helper below needs its combo box; the second
        // parameter's component is discarded and gets no helper.
        LabeledParamGuiComp enableLPGC = ppb.addParam(ps.getParameter("vmware.view.rrdp.mmr"));
        ppb.addParam(ps.getParameter("vmware.view.rtav"));
        
        // getInputCompAsComboBox is called on the first parameter's component, so that parameter's
        // input must be a combo box for the attachment to work.
        new ConfDlgShowCodecInformationDlgIL(ps, pageDescriptor.getParentWindow(), ConfDlgParams.showMessageHorizonGlobalMultimedia)
                .attachToComboBox(enableLPGC.getInputCompAsComboBox(), "view-mmr");
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // args is ignored; the page uses the parameter set and the factory's descriptor.
            return new VDMCGlobalMultimedia(params, getPageDescriptor());
        }
    }
    
}
