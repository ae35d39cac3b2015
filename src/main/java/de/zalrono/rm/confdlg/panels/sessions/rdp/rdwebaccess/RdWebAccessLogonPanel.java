/*
 * Builds the RD Web Access logon page: an authentication-mode choice, the per-instance auto-logon
 * username, encrypted password and domain, and an optional autostart list. The auto-logon fields
 * are registered with a ConfDlgDisableOnItemSel keyed on the value "autologon", so a change of
 * auth mode updates their enabled state. The factory passes its instance ID into init, and init
 * stores it only after the components are built.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.rdwebaccess;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.guiparam.ui.SingleParamList;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.sessions.ica.pn.AbstractPNComponentFactory;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.crypt.ConfDlgIcaCrypt;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;

import java.util.List;

import javax.swing.JComponent;

public class RdWebAccessLogonPanel extends AbstractConfDlgPanel {
	
	/**
	 * Labeled components for username, password and domain, in that order, filled by
	 * initComponents.
	 */
	private List<LabeledParamGuiComp> autoLogonParamsLPGC;
	/**
	 * Assigned after initComponents returns, so it still holds 0 while the components are built;
	 * initComponents uses its own parameter instead.
	 */
	private int instanceID;
	
	public RdWebAccessLogonPanel() {
	}
	
	public RdWebAccessLogonPanel(ConfDlgPageDescriptor pageDescriptor) {
		super(pageDescriptor);
	}
	
	protected void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, final int instanceID)
			throws Exception {
		super.init(params, pageDescriptor);
		initComponents(params, instanceID);
		this.instanceID = instanceID;
	}
	
	private void initComponents(ParameterSet params, final int instanceID) {
		ParamPanelBuilder builder = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.RIGHT, true);
		
		//Panel "LC_Logon_Authentication" {
		//LC_Logon_Authentication center
		Parameter authModeParameter = params.getParameter("rdp.rd_web_access.options.auth_mode");
		LabeledParamGuiComp authModeLPGC = builder.addParam(authModeParameter);
		// An empty panel follows the auth-mode row, before the auto-logon fields.
		builder.addPanel(); //leeres Panel
		
		//Passwort Verschlüsselung für auto logon:
		Parameter passwordParam = params.getParameter("sessions.rd_web_access_login%.settings.crypt_password", instanceID);
		// The encrypter is attached to the password parameter before the parameter is handed to
		// the builder.
		passwordParam.setEncrypter(ConfDlgIcaCrypt.getDefaultInstance());
		
		Parameter[] autoLogonParams = new Parameter[] {
				params.getParameter("sessions.rd_web_access_login%.settings.username", instanceID),
				passwordParam,
				params.getParameter("sessions.rd_web_access_login%.settings.domain", instanceID)
		};
		autoLogonParamsLPGC = builder.addParams(autoLogonParams);
		
		
		ConfDlgDisableOnItemSel il;
		// Keyed on "autologon" with flag false; each field's inner component is registered one by
		// one before the selector is attached to the auth-mode combo box.
		il = new ConfDlgDisableOnItemSel("autologon", (StringrangeParameter)authModeParameter, false);
		for(LabeledParamGuiComp comp : autoLogonParamsLPGC)
			il.addComp(comp.getComp());
		il.attachToComboBox(authModeLPGC);
		//}

		//Panel "Autostartliste"
		Parameter param = params.getParameter("rdp.rd_web_access.app_config.autostart_list");
		
		// Shown only when the parameter is available; toggling the control checkbox above the list
		// updates the list's enabled state.
		if(param.isParamAvailable()) {
			final RedGreenCheckBox rgCtrlChBAutostartParamList = param.getCtrlCB(); 
			
			builder.addComponent(rgCtrlChBAutostartParamList);
			
			// All five flags are true, unlike the two lists on the appearance page.
			SingleParamList splAutostart = new SingleParamList(param, "", "", true, true, true, true, true);
			builder.addComponentFilled(splAutostart);
			ConfDlgEnableOnSelectIL enSel = new ConfDlgEnableOnSelectIL(true, splAutostart);
			enSel.attachToTogBut(rgCtrlChBAutostartParamList);
		}
	}
	
	/**
	 * Extends the ICA PN factory, so the instance ID here does not come from the logout-parameter
	 * lookup in AbstractRdpComponentFactory.
	 */
	public static class ConfDlgComponentFactory extends AbstractPNComponentFactory {
		@Override
		protected JComponent doCreatePage(final ParameterSet params, final Object[] args)
				throws Exception {
			RdWebAccessLogonPanel p = new RdWebAccessLogonPanel();
			p.init(params, getPageDescriptor(), getInstanceID());
			return p;
		}
	}
	
	/**
	 * @see de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel#makingVisible()
	 */
	@Override
	public void makingVisible() {
		// Only delegates to the base implementation.
		super.makingVisible();
	}
}
