/*
 * Builds a page of control-panel visibility parameters for one instance, taken from the page
 * descriptor. Each userinterface.shell.cpl%. key is looked up together with that instance id and
 * handed to the builder, which adds its labeled component to this panel. The page has no listeners
 * and no dependencies between its options.
 */
package de.zalrono.rm.confdlg.panels.ui;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import java.util.ResourceBundle;

import javax.swing.JComponent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UserCPLPanel extends AbstractConfDlgPanel {
	private static final Log log = LogFactory.getLog(UserCPLPanel.class);
	private static final ResourceBundle res = ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void init(ParameterSet params, ConfDlgPageDescriptor descriptor) throws Exception {
		// Base initialisation runs before the builder starts adding components to this panel.
		super.init(params, descriptor);
		final ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		// Every key below is resolved with this one id, so a descriptor carrying instance 2 shows
		// and edits only the instance-2 values of all 25 parameters.
		final int instId = descriptor.getInstanceID();

		// The builder receives the parameters in this fixed sequence, with configure_domain_users
		// ahead of the show_ flags.
		ppb.addParam(params.getParameter("userinterface.shell.cpl%.configure_domain_users", instId));
		// The show_ keys are not strictly alphabetical: show_nwsc precedes show_nusrmgr, and
		// show_taskbar follows show_timedate. A new key therefore needs its place chosen by hand.
		ppb.addParam(params.getParameter("userinterface.shell.cpl%.show_access", instId));
		ppb.addParam(params.getParameter("userinterface.shell.cpl%.show_administrative", instId));
		ppb.addParam(params.getParameter("userinterface.shell.cpl%.show_appwiz", instId));
		ppb.addParam(params.getParameter("userinterface.shell.cpl%.show_bitlocker", instId));
		ppb.addParam(params.getParameter("userinterface.shell.cpl%.show_desk", instId));
		ppb.addParam(params.getParameter("userinterface.shell.cpl%.show_firewall", instId));
		ppb.addParam(params.getParameter("userinterface.shell.cpl%.show_fonts", instId));
		ppb.addParam(params.getParameter("userinterface.shell.cpl%.show_hdwwiz", instId));
		ppb.addParam(params.getParameter("userinterface.shell.cpl%.show_homegroup", instId));
		ppb.addParam(params.getParameter("userinterface.shell.cpl%.show_inetcpl", instId));
		ppb.addParam(params.getParameter("userinterface.shell.cpl%.show_intl", instId));
		ppb.addParam(params.getParameter("userinterface.shell.cpl%.show_joy", instId));
		ppb.addParam(params.getParameter("userinterface.shell.cpl%.show_main", instId));
		ppb.addParam(params.getParameter("userinterface.shell.cpl%.show_main_keyboard", instId));
		ppb.addParam(params.getParameter("userinterface.shell.cpl%.show_mmsys", instId));
		ppb.addParam(params.getParameter("userinterface.shell.cpl%.show_modem", instId));
		ppb.addParam(params.getParameter("userinterface.shell.cpl%.show_nwsc", instId));
		ppb.addParam(params.getParameter("userinterface.shell.cpl%.show_nusrmgr", instId));
		ppb.addParam(params.getParameter("userinterface.shell.cpl%.show_powercfg", instId));
		ppb.addParam(params.getParameter("userinterface.shell.cpl%.show_printers", instId));
		ppb.addParam(params.getParameter("userinterface.shell.cpl%.show_sysdm", instId));
		ppb.addParam(params.getParameter("userinterface.shell.cpl%.show_timedate", instId));
		ppb.addParam(params.getParameter("userinterface.shell.cpl%.show_taskbar", instId));
		// Adding a control-panel option takes only another line like this; nothing else on the
		// page refers to the individual keys.
		ppb.addParam(params.getParameter("userinterface.shell.cpl%.show_winupd", instId));
	}

	/**
	 * conf dialog page component factory.
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			final UserCPLPanel p = new UserCPLPanel();
			// The factory's page descriptor supplies the instance id used for every key, so init
			// must receive it before the page is returned.
			p.init(params, getPageDescriptor());
			return p;
		}
	}
}
