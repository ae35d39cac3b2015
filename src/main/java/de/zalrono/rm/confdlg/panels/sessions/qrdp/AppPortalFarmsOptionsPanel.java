/*
 * Builds the per-instance options page of an application portal farm from parameters looked up
 * with the given instanceID, then sets up the enable rules between its toggles. A fixed list of
 * options comes first, followed by the Kerberos toggle, the Kerberos mode row and the anonymous
 * login toggle. The Kerberos toggle drives the enabled state of the mode row. A CheckBoxListener
 * shared by the Kerberos and anonymous toggles keeps the two from being switched on together. The
 * nested factory creates the page for the current page descriptor and instance.
 */
package de.zalrono.rm.confdlg.panels.sessions.qrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgEnableDependencyItemListenerAnnotation;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComponent;

public class AppPortalFarmsOptionsPanel extends AbstractConfDlgPanel {

	
	/**
	 * Kept as fields rather than locals because CheckBoxListener reads both toggles on every item
	 * event after init returns.
	 */
	private LabeledParamGuiComp enableKerberosLPGC;
	private LabeledParamGuiComp enableAnonymous;

	public AppPortalFarmsOptionsPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		init(ps, pageDescriptor, instanceID);
	}
	
	
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {
		super.init(ps, descriptor);
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		
		ppb.addParams(
				ps.getParameter("sessions.qappportal_farm%.option.default_location", instanceID),
				ps.getParameter("sessions.qappportal_farm%.option.prompt_for_location", instanceID),
				ps.getParameter("sessions.qappportal_farm%.option.override_farmname", instanceID),
				ps.getParameter("sessions.qappportal_farm%.option.hide_settings", instanceID),
				ps.getParameter("sessions.qappportal_farm%.option.ltext_echo", instanceID),
				ps.getParameter("sessions.qappportal_farm%.option.reconnect", instanceID),
				ps.getParameter("sessions.qappportal_farm%.option.enable_eop_xtream", instanceID));
		
		// These three rows are added one at a time because the listeners below need their
		// components; the mode row is wired only once, so it stays local.
		enableKerberosLPGC = ppb.addParam(ps.getParameter("sessions.qappportal_farm%.option.enable_kerberos", instanceID));
		LabeledParamGuiComp kerberosModeLPGC = ppb.addParam(ps.getParameter("sessions.qappportal_farm%.option.kerberos_mode", instanceID));
		enableAnonymous = ppb.addParam(ps.getParameter("sessions.qappportal_farm%.option.enable_anonymouslogin", instanceID));
		
		new ConfDlgEnableOnSelectIL(true,kerberosModeLPGC).attachToTogBut(enableKerberosLPGC);
		
		// One listener instance serves both toggles, so a change on either one re-evaluates the
		// pair together.
		CheckBoxListener checkBoxListener = new CheckBoxListener();
		enableAnonymous.getInputCompAsTogBut().addItemListener(checkBoxListener);
		enableKerberosLPGC.getInputCompAsTogBut().addItemListener(checkBoxListener);
		
	}
	
	
	/**
	 * prevent enabling enable_anonymouslogin and enable_kerberos at the same time.
	 */
	@ConfDlgEnableDependencyItemListenerAnnotation
	private class  CheckBoxListener implements ItemListener{
			
			@Override
			public void itemStateChanged(ItemEvent e) {
				
				boolean enableAnonymousSelected = enableAnonymous.getInputCompAsTogBut().isSelected();
				boolean enableKerberosSelected = enableKerberosLPGC.getInputCompAsTogBut().isSelected();
				
				// Example: ticking anonymous while Kerberos is off disables the Kerberos row;
				// unticking it later hits the both-off branch, which re-enables whichever row is
				// disabled, Kerberos first, one row per event.
				if(enableAnonymousSelected && !enableKerberosSelected && enableKerberosLPGC.getInputCompAsTogBut().isEnabled()){
					enableKerberosLPGC.setEnabled(false);
				} else if(!enableAnonymousSelected && enableKerberosSelected && enableAnonymous.getInputCompAsTogBut().isEnabled()){
					enableAnonymous.setEnabled(false);
				} else if(!enableAnonymousSelected && !enableKerberosSelected){
					if(!enableKerberosLPGC.getInputCompAsTogBut().isEnabled()){
						enableKerberosLPGC.setEnabled(true);
					} else if(!enableAnonymous.getInputCompAsTogBut().isEnabled()){
						enableAnonymous.setEnabled(true);
					}
				} else if(enableAnonymousSelected && enableKerberosSelected){
					enableAnonymous.getInputCompAsTogBut().setSelected(false);
					enableKerberosLPGC.getInputCompAsTogBut().setSelected(false);
				}
				
				
				
			}
	}


	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory{
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			return new AppPortalFarmsOptionsPanel(params, getPageDescriptor(), getInstanceID());
		}
	}
}
