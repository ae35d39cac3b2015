/*
 * Builds the Ekiga call options page: the constructor calls init, which runs the base class init
 * and then adds, through a ParamPanelBuilder bound to this panel, the forwarding targets for
 * always, no answer and busy, followed by the no-answer timeout. The nested factory creates the
 * page from the given parameter set and page descriptor and does not use its extra arguments.
 */
package de.zalrono.rm.confdlg.panels.phone;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class EkigaCalloptionsPanel extends AbstractConfDlgPanel {


    public EkigaCalloptionsPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {

        init(ps, pageDescriptor);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception 
    {
		// Base init runs first, before any parameter row is added.
		super.init(ps,descriptor);
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        
        ppb.addParams(ps.getParameter("voip.ekiga.protocols.call_forwarding.always_forward"), 
                ps.getParameter("voip.ekiga.protocols.call_forwarding.forward_on_no_answer"),
                ps.getParameter("voip.ekiga.protocols.call_forwarding.forward_on_busy"),
                ps.getParameter("voip.ekiga.general.call_options.no_answer_timeout"));
    }
    
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args)
                throws Exception {
            return new EkigaCalloptionsPanel(params, getPageDescriptor());
        }
        
    }
}
