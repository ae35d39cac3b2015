/*
 * Builds the network security settings page: a leading setup parameter at the top, then the admin
 * shares and hide-in-network parameters below it. The constructor fills the panel through init,
 * and the nested factory builds one page per request from the given parameter set and its own page
 * descriptor.
 */
package de.zalrono.rm.confdlg.panels.security;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.BooleanParameter;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.util.List;

import javax.swing.JComponent;

public class SecurityNetworkPanel extends AbstractConfDlgPanel {



    public SecurityNetworkPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        init(ps, pageDescriptor);
        
    }
    
    @Override
    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception{
        super.init(ps, descriptor);
        
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        Parameter useIgelSetupParam = ps.getParameter("system.network.use_igel_setup_security_network");
        LabeledParamGuiComp useIgelSetupLPGC =  ppb.addParam(useIgelSetupParam);
        // An extra panel follows the setup row only when the setup parameter is available;
        // otherwise the two network rows come directly after it.
        if (useIgelSetupParam.isParamAvailable()) {
            ppb.addPanel(true);
        }

        // The two rows are kept as a list because that list is what the enable listener below is
        // handed.
        List<LabeledParamGuiComp> comps = ppb.addParams(ps.getParameter("system.network.adminshares"),
                ps.getParameter("system.network.hideinnetwork"));

        // The enable listener hooks onto a toggle button, so it is attached only when the setup
        // parameter is a BooleanParameter; for any other type the two network rows are left
        // without that link.
        if(useIgelSetupParam instanceof BooleanParameter) {
            new ConfDlgEnableOnSelectIL(true, comps).attachToTogBut(useIgelSetupLPGC);
        }
    }

    
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory{

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            return new SecurityNetworkPanel(params, getPageDescriptor());
        }
    }
}
