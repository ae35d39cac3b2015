/*
 * Builds the RD Web Access logoff page as a single sub-panel that holds an application-folder
 * title panel built from the logout parameters. The factory obtains an instance ID from the logout
 * parameters and passes it into the three-argument init. That init runs the base init before
 * laying out components.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.rdwebaccess;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.TitlePanel;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class RdWebAccessLogoffPanel extends AbstractConfDlgPanel {

	public RdWebAccessLogoffPanel() {
	}
	
	public RdWebAccessLogoffPanel(ConfDlgPageDescriptor pageDescriptor) {
		super(pageDescriptor);
	}
	
	protected void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, final int instanceID)
			throws Exception {
		super.init(params, pageDescriptor);
		initComponents(params, instanceID);
	}
	
	private void initComponents(ParameterSet params, final int instanceID) {
		// FILL_SPACE makes input components stretch to the available width.
		ParamPanelBuilder builder = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
		
		// Titel Panel {
		addTitlePanel(builder, params, instanceID);
		// }
	}
	
	private void addTitlePanel(final ParamPanelBuilder builder, final ParameterSet ps, final int inst) {
		// The title panel goes into its own sub-panel, which has a FILL_SPACE builder of its own.
		JPanel panel = builder.addPanel(false);
		ParamPanelBuilder ppb = new ParamPanelBuilder(panel, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
		// Built from the "sessions.rd_web_access_logout%." prefix with index 0; the inst argument
		// is not passed on.
		JPanel titlePanel = TitlePanel.createAppfolderTitle(ps, "sessions.rd_web_access_logout%.", 0);
        ppb.addComponentFilled(titlePanel);
    }
	
	public static class ConfDlgComponentFactory extends AbstractRdpComponentFactory {
		@Override
		protected JComponent doCreatePage(final ParameterSet params, final Object[] args)
				throws Exception {
			RdWebAccessLogoffPanel p = new RdWebAccessLogoffPanel();
			// getInstanceID yields the first non-negative logout instance ID, or -1 when there are
			// no parameters or none match.
			p.init(params, getPageDescriptor(), getInstanceID());
			return p;
		}
	}
}
