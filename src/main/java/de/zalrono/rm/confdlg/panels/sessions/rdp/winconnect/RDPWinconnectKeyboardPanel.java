/*
 * Builds the keyboard page for one session instance. The keyboard parameter sits on top, followed
 * by the PC keyboard and grab keyboard options in a separate section. The nested factory passes
 * the descriptor and instance ID to the constructor, which runs init at once.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.winconnect;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class RDPWinconnectKeyboardPanel extends AbstractConfDlgPanel {

	
	public RDPWinconnectKeyboardPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		this.init(ps, pageDescriptor, instanceID);
	}


	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int inst) throws Exception {
		super.init(ps, descriptor);

		ParamPanelBuilder
		ppb = new ParamPanelBuilder(this, true);

		ppb.addParam(ps.getParameter("sessions.winconnect%.option.keyboard", inst));

		// Starts a new section, so the two following rows are grouped apart from the keyboard row.
		ppb.addPanel();

		ppb.addParams(ps.getParameter("sessions.winconnect%.option.pc-keyboard", inst),
				ps.getParameter("sessions.winconnect%.option.grab-keyboard", inst));

	}

	
	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			return new RDPWinconnectKeyboardPanel(params, this.getPageDescriptor(), this.getInstanceID());
		}
	}

}
