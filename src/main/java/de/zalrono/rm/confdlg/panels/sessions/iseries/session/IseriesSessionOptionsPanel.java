/*
 * Builds the options page for one iSeries session instance. The constructor hands off to init,
 * which first lets the base class take the parameter set and page descriptor, then adds four
 * per-instance parameters through a ParamPanelBuilder bound to this panel. The nested factory
 * builds the page from its own page descriptor and instance ID.
 */
package de.zalrono.rm.confdlg.panels.sessions.iseries.session;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class IseriesSessionOptionsPanel extends AbstractConfDlgPanel {

	public IseriesSessionOptionsPanel(ParameterSet ps, ConfDlgPageDescriptor pageDesc, int instance)throws Exception{
		init(ps, pageDesc, instance);
	}

	protected void init(ParameterSet ps, ConfDlgPageDescriptor pageDesc, int instance)throws Exception{
		super.init(ps, pageDesc);
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		// Each key is looked up together with the instance number, so one key template serves
		// every session instance and this page edits only the values of its own instance.
		ppb.addParams(
				ps.getParameter("sessions.iseriesaccess%.options.keymapfile", instance),
				ps.getParameter("sessions.iseriesaccess%.options.keypadfile", instance),
				ps.getParameter("sessions.iseriesaccess%.options.otherparams", instance),
				ps.getParameter("sessions.iseriesaccess%.options.emulationlanguage", instance));
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory{
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args)throws Exception{
			return new IseriesSessionOptionsPanel(
					params,
					getPageDescriptor(),
					getInstanceID());
		}
	}
}
