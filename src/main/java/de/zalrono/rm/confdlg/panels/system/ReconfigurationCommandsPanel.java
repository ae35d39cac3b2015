/*
 * Provides a settings page holding one text area bound to the
 * "userinterface.rccustom.custom_cmd_nodeaction" parameter. The constructor calls init, which
 * calls the base init and then adds the area to this panel through ParamPanelBuilder. The nested
 * factory creates the page from the given parameter set and page descriptor.
 */
package de.zalrono.rm.confdlg.panels.system;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class ReconfigurationCommandsPanel extends AbstractConfDlgPanel {

	public ReconfigurationCommandsPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
		init(ps, pageDescriptor);
	}

	@Override
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
		super.init(ps, descriptor);
		
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		
		ppb.addParamAsTextArea(ps.getParameter("userinterface.rccustom.custom_cmd_nodeaction"));
	}
	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			return new ReconfigurationCommandsPanel(params, getPageDescriptor());
		}

	}
	

}
