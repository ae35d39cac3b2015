/*
 * Builds the Ekiga H.323 page: the constructor calls init, which runs the base class init and then
 * adds, through a ParamPanelBuilder, the forward host, the H.245 tunneling, early H.245 and fast
 * start settings, and the DTMF mode, in that order. The nested factory creates the page from the
 * given parameter set and page descriptor; its extra arguments are not used.
 */
package de.zalrono.rm.confdlg.panels.phone;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class EkigaH323Panel extends AbstractConfDlgPanel {


    public EkigaH323Panel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {

        // Any exception from init propagates out of the constructor to the factory.
        init(ps, pageDescriptor);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception 
    {
		super.init(ps,descriptor);
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        
        ppb.addParams(ps.getParameter("voip.ekiga.protocols.h323.forward_host"), 
                ps.getParameter("voip.ekiga.protocols.h323.enable_h245_tunneling"),
                ps.getParameter("voip.ekiga.protocols.h323.enable_early_h245"),
                ps.getParameter("voip.ekiga.protocols.h323.enable_fast_start"),
                ps.getParameter("voip.ekiga.protocols.h323.dtmf_mode"));
    }
    
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args)
                throws Exception {
            return new EkigaH323Panel(params, getPageDescriptor());
        }
        
    }
}
