/*
 * Panel with four SAP session settings for one instance, built in its constructor: the overwrite
 * switch, the included config file, the message server list and the router list. The last three
 * are registered on a ConfDlgEnableOnSelectIL that is attached to the overwrite switch's toggle
 * button.
 */
package de.zalrono.rm.confdlg.panels.sessions;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import javax.swing.JComponent;

public class SAPPanel extends AbstractConfDlgPanel {

	public SAPPanel(ParameterSet params, int inst) {

		ParamPanelBuilder pbsapsettings = new ParamPanelBuilder(this, true);
		pbsapsettings.setInsets(-1, 5, -1, 5);
		LabeledParamGuiComp overwritesession = pbsapsettings.addParam(params.getParameter("sessions.sap%.settings.overwrite", inst));
		LabeledParamGuiComp configfile = pbsapsettings.addParam(params.getParameter("sessions.sap%.settings.include_config_file", inst));
		LabeledParamGuiComp messagelist = pbsapsettings.addParam(params.getParameter("sessions.sap%.settings.messageserver_list", inst));
		LabeledParamGuiComp routerlist = pbsapsettings.addParam(params.getParameter("sessions.sap%.settings.router_list", inst));

		ConfDlgEnableOnSelectIL select = new ConfDlgEnableOnSelectIL(true);
		select.addComponent(configfile, messagelist, routerlist);

		select.attachToTogBut(overwritesession.getInputCompAsTogBut());
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			// The instance comes from the factory's getInstanceID, so each page shows that
			// instance's settings.
			return new SAPPanel(params, getInstanceID());
		}

	}
}
