/*
 * Page with one field, the PT webconnect server of one instance. The factory creates the panel,
 * then calls init with its page descriptor and instance id.
 */
package de.zalrono.rm.confdlg.panels.sessions;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.core.ConfDlgPageDescriptorException;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class WebconnectServerPanel extends AbstractConfDlgPanel
{

	private void webconnectServerPanel(ParameterSet params, int instanceId) throws ConfDlgPageDescriptorException
	{
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		ppb.addParam(params.getParameter("sessions.ptwebconnect%.ptwc.server", instanceId));
	}

	protected void init(ParameterSet params, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception
	{
		// The base init with parameters and descriptor runs first; the server field is added only
		// if it returns without throwing.
		super.init(params, descriptor);
		webconnectServerPanel(params, instanceID);
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
	{

		@Override
		public JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception
		{
			WebconnectServerPanel panel = new WebconnectServerPanel();
			panel.init(params, getPageDescriptor(), getInstanceID());
			return panel;
		}
	}
}
