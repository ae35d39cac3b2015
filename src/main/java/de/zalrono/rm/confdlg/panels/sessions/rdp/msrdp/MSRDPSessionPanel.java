/*
 * Provides the session tab for MSRDP instances on top of SessionTabPanel. The factory registers
 * the MSRDP instance parameters in the parameter set, gets a non-visible dialog factory for it,
 * looks up the heading text, and runs init before returning.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.msrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.base.SessionTabPanel;
import de.zalrono.rm.confdlg.ui.instances.NonVisibleDialogFactory;

import javax.swing.JComponent;

public class MSRDPSessionPanel extends SessionTabPanel {
    public void init(ParameterSet ps, DialogFactory dlgFac, String[] sessionParams, ParamDescSet pds, 
    		String heading, ConfDlgPageDescriptor pageDescriptor) {
		// The same page descriptor fills both descriptor arguments of the base init.
		super.init(ps, dlgFac, sessionParams, pds, heading, pageDescriptor, pageDescriptor);
    }
    
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			
			MSRDPSessionPanel sessionPanel = new MSRDPSessionPanel();
			
			ParamDescSet pdsSessions = params.addParams(InstanceType.RDP_MSRDP);
			DialogFactory dlgFac = NonVisibleDialogFactory.getInstance(params);
			String title = sessionPanel.getMessage("MSRDP_session");
			
			sessionPanel.init(params, dlgFac, ParamSetDefinition.getInstanceParameters(InstanceType.RDP_MSRDP),
					pdsSessions, title, getPageDescriptor());
			// Unlike the other MSRDP pages, this factory returns the main panel rather than the
			// panel object itself.
			return sessionPanel.getMainPanel();
		}
    }
}
