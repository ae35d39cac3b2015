/*
 * Builds the Ekiga SIP page: the constructor calls init, which runs the base class init and then
 * adds the outbound proxy host, the forward host and the DTMF mode through a ParamPanelBuilder
 * bound to this panel. The nested factory creates the page from the given parameter set and page
 * descriptor and ignores its extra arguments.
 */
package de.zalrono.rm.confdlg.panels.phone;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class EkigaSipPanel extends AbstractConfDlgPanel {


    public EkigaSipPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {

        init(ps, pageDescriptor);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception 
    {
		// Base init comes first, before any parameter is added.
		super.init(ps,descriptor);
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        
        ppb.addParams(ps.getParameter("voip.ekiga.protocols.sip.outbound_proxy_host"),
        		ps.getParameter("voip.ekiga.protocols.sip.forward_host"),
                ps.getParameter("voip.ekiga.protocols.sip.dtmf_mode"));
    }
    
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args)
                throws Exception {
            return new EkigaSipPanel(params, getPageDescriptor());
        }
        
    }
}
