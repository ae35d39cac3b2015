/*
 * Shows one parameter, powerterm.versions.use_version, on its own page. The constructor calls
 * init, which runs the superclass init before adding the parameter through a ParamPanelBuilder on
 * this panel. The nested factory creates the page with the given parameter set and the factory's
 * page descriptor.
 */
package de.zalrono.rm.confdlg.panels.sessions.powerterm;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class PowertermSelectionPanel extends AbstractConfDlgPanel {

	public PowertermSelectionPanel(ParameterSet params, ConfDlgPageDescriptor pageDescriptor) throws Exception {
		init(params, pageDescriptor);
	}

	@Override
	public void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor) throws Exception {
		super.init(params, pageDescriptor);

		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		ppb.addParam(params.getParameter("powerterm.versions.use_version"));
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		@Override
		public JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			return new PowertermSelectionPanel(params, getPageDescriptor());
		}
	}

}
