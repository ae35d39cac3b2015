/*
 * Builds the ICA client version page in one of two forms, chosen by which parameter is available.
 * If the boolean ica.useversion13 switch exists, it becomes a toggle; otherwise ica.activeversion
 * becomes a combo box next to a label showing the default version. For whichever control exists,
 * listeners force the PN server settings when leaving version 12 while server version "6" is set.
 * They also refresh the available server versions and the logon choice, and enable or disable
 * pages registered under "pwchange" and "min13Receiver". The factory must call init after the
 * constructor, because the constructor only stores the descriptor.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.clientselection;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.dependency.IConfDlgDependency;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.sessions.ica.AbstractIcaPanel;
import de.zalrono.rm.confdlg.panels.sessions.ica.listener.EnableICAGlobalCodecDependency;
import de.zalrono.rm.confdlg.panels.sessions.ica.listener.EnablePWChangeDependency;
import de.zalrono.rm.confdlg.panels.sessions.ica.listener.EnableReconnectDependency;
import de.zalrono.rm.confdlg.panels.sessions.ica.pn.PNLogonPanel;
import de.zalrono.rm.confdlg.panels.sessions.ica.pn.PNServerSettingsPanel;
import de.zalrono.rm.confdlg.util.ConfDlgDependencyUtil;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class IcaClientSelectionPanel extends AbstractIcaPanel {
	
	public IcaClientSelectionPanel(ConfDlgPageDescriptor pageDescriptor) {
		super(pageDescriptor);
	}
	
	/**
	 * The base init runs first, so getParams() returns this parameter set when the listeners built
	 * by initComponents fire.
	 */
	protected void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, Map<String,IConfDlgDependency> dependencies) throws Exception {
		super.init(params, pageDescriptor);
		initComponents(params, dependencies);
	}
	private void initComponents(final ParameterSet params, Map<String,IConfDlgDependency> dependencies) {

		ParamPanelBuilder builder = new ParamPanelBuilder(this, true);

		final Parameter serverVersion  = params.getParameter("ica.pnlogin.serverversion");
		final Parameter use13param= params.getParameter("ica.useversion13");
		final Parameter activeVersionParam= params.getParameter("ica.activeversion");

		builder.setInsets(10, -1, -1, -1);

		// At most one of these is set. If neither parameter is available, both stay null and every
		// later branch that uses them is skipped.
		LabeledParamGuiComp useVersion13LPGC = null;
		LabeledParamGuiComp activeVersionLPGC = null;
		// The version 13 switch takes precedence; the active-version combo is only used when the
		// switch is absent.
		if(use13param.isParamAvailable()){
			useVersion13LPGC = builder
				.addParam(use13param);
		}
		else if(activeVersionParam.isParamAvailable()){
			// add a panel containing the param on the left
			// and the default label on the right
			JPanel versionPanel = builder.addPanel(false);
			// The parameter goes in the centre of versionPanel and the default-version label on
			// its east side.
			JPanel paramPanel = new JPanel();
			JPanel defaultPanel = new JPanel();
			
			versionPanel.setLayout(new BorderLayout());
			versionPanel.add(paramPanel, BorderLayout.CENTER);
			versionPanel.add(defaultPanel, BorderLayout.EAST);

			Parameter defaultParam= params.getParameter("ica.defaultactiveversion");
			if(defaultParam.isParamAvailable()) {
				// The label text is fixed when the page is built, for example "<message>: 13" when
				// the default version is 13.
				defaultPanel.add(new JLabel(SpringContextWrapper.getMessage("sessions.ica.default.label")+": "+defaultParam.getCurValue()));
			}
			
			// A separate builder puts the combo box into paramPanel instead of directly into this
			// page.
			ParamPanelBuilder ppb = new ParamPanelBuilder(paramPanel, true);
			activeVersionLPGC = ppb.addParam(activeVersionParam);
		}
		
		JLabel label1 = builder.addLabel(params.getCdd().getLabel(
               "icaversion.icaversionswitchhint"));
		formatWarningLabel(label1);
		
		// force the PN server settings when leaving version 12 while server version 6 is set
		if(use13param.isParamAvailable()){
			useVersion13LPGC.getInputCompAsTogBut()
			.addItemListener(new ItemListener() {

				@Override
				public void itemStateChanged(ItemEvent e) {
					// SELECTED means the switch was turned on, that is, version 13 was chosen.
					if (e.getStateChange() == ItemEvent.SELECTED) {
						// The server version is compared to "6" ignoring case.
						if ("6".equalsIgnoreCase(serverVersion.getCurValue())) {

							IcaClientSelectionPanel.this.getParams().getParameter(
									"ica.pnlogin.useserversettings")
									.setCurrentContent("true");
						}
	
					}
				}
			});
		}
		else if(activeVersionParam.isParamAvailable()){
			activeVersionLPGC.getInputCompAsComboBox().addItemListener(new ItemListener() {

				@Override
				public void itemStateChanged(ItemEvent e) {
					// Any version not starting with "12" counts as leaving version 12, for example
					// "13" or "default". Only select events are handled.
					if (e.getStateChange() == ItemEvent.SELECTED && !e.getItem().toString().startsWith("12"))
					{	if ("6".equalsIgnoreCase(serverVersion.getCurValue())) {
							IcaClientSelectionPanel.this.getParams().getParameter(
									"ica.pnlogin.useserversettings")
									.setCurrentContent("true");
						}
					}
				}
			});
		}
		
		// set available versions when ica13 is selected
		if(serverVersion instanceof StringrangeParameter){
			if( use13param.isParamAvailable()){
				ActionListener listener = new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						// The server versions are recomputed first, then the logon choice gets
						// "12" or "13" according to the switch.
						PNServerSettingsPanel.setAvailableServerVersions(
							(StringrangeParameter) serverVersion, use13param, params);
						String curValue="12";
						// Any value equal to "true" ignoring case gives "13"; every other value,
						// including "false", leaves "12".
						if (use13param.getCurValue().equalsIgnoreCase(Boolean.TRUE.toString())) {
							curValue = "13";
						}
						PNLogonPanel.changeCB(curValue, params);
					}
				};
				useVersion13LPGC.getInputCompAsTogBut().addActionListener(listener);

				// inital setting of available server versions
				PNServerSettingsPanel.setAvailableServerVersions(
					(StringrangeParameter) serverVersion, use13param, params);
			}
			else if( activeVersionParam.isParamAvailable()){
				ActionListener listener = new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						PNServerSettingsPanel.setAvailableServerVersions(
							(StringrangeParameter) serverVersion, activeVersionParam, params);
						// "default" is replaced by the value of ica.defaultactiveversion. For
						// example, with a default of "13", changeCB gets "13". The check is
						// case-sensitive.
						String curValue = activeVersionParam.getCurValue();
						if( curValue.equals("default") )
							curValue = params.getParameter("ica.defaultactiveversion").getCurValue();
						PNLogonPanel.changeCB(curValue, params);
					}
				};
				activeVersionLPGC.getInputCompAsComboBox().addActionListener(listener);
				
				// inital setting of available server versions
				PNServerSettingsPanel.setAvailableServerVersions(
					(StringrangeParameter) serverVersion, activeVersionParam, params);
			}
		}
		
		// add listener
		List<ConfDlgPageDescriptor> dependentPages = ConfDlgDependencyUtil.getDependantPDs(getPageDescriptor(), dependencies, "pwchange");
		if( use13param.isParamAvailable()){
			// The third argument is true here but false for the min13Receiver listener; the
			// initial states below are opposite for the two page groups.
			EnablePWChangeDependency listener = new EnablePWChangeDependency(params,dependentPages, true, use13param);
			listener.attachToTogBut(useVersion13LPGC.getInputCompAsTogBut());
		}
		else if(activeVersionParam.isParamAvailable()){
			EnablePWChangeDependency listener = new EnablePWChangeDependency(params,dependentPages, true, activeVersionParam);
			activeVersionLPGC.getInputCompAsComboBox().addItemListener(listener);
			
			// initial state of the dependent pages
			String curValue = activeVersionParam.getCurValue();
			if( curValue.equals("default") )
				curValue = params.getParameter("ica.defaultactiveversion").getCurValue();
			// Pages depending on password change start enabled only for versions starting with
			// "12". For example, "12.5" enables them, while "default" with a default of "13"
			// disables them.
			boolean enable = true;
			if (!curValue.startsWith("12"))
				enable = false;
			listener.enableDependencies( enable);
		}
		
		// add listener part 2
		List<ConfDlgPageDescriptor> min13DependentPages = ConfDlgDependencyUtil.getDependantPDs(getPageDescriptor(), dependencies, "min13Receiver");
		if( use13param.isParamAvailable()){
			EnableICAGlobalCodecDependency listener = new EnableICAGlobalCodecDependency(params, min13DependentPages, false, use13param);
			listener.attachToTogBut(useVersion13LPGC.getInputCompAsTogBut());
		}
		// activeVersionLPGC is only set when the version 13 switch is absent.
		else if(activeVersionParam.isParamAvailable()){
			EnableICAGlobalCodecDependency listener = new EnableICAGlobalCodecDependency(params, min13DependentPages, false, activeVersionParam);
			activeVersionLPGC.getInputCompAsComboBox().addItemListener(listener);
			
			// inital setting
			String curValue = activeVersionParam.getCurValue();
			if( curValue.equals("default") )
				curValue = params.getParameter("ica.defaultactiveversion").getCurValue();
			// The reverse of the password-change rule: "13" enables these pages and "12" disables
			// them.
			boolean enable = false;
			if (!curValue.startsWith("12"))
				enable = true;
			listener.enableDependencies( enable);
		}
		
		List<ConfDlgPageDescriptor> reconnectPage = ConfDlgDependencyUtil.getDependantPDs(getPageDescriptor(), dependencies, "reconnect");
		// Created in both cases but attached only to the version 13 switch, so the combo-box form
		// gets no reconnect listener.
		EnableReconnectDependency reconnectLI = new EnableReconnectDependency(params, reconnectPage, false);
		
		// attach reconnect listener
		if( use13param.isParamAvailable()){
			reconnectLI.attachToTogBut(useVersion13LPGC.getInputCompAsTogBut());
		}
	
	}	
	
	/**
	 * Leaves the warning label unchanged.
	 */
	public static void formatWarningLabel(JLabel ica13Warning) {
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			IcaClientSelectionPanel p = new IcaClientSelectionPanel(getPageDescriptor());
			// init is called separately so the factory's dependencies reach initComponents;
			// without this call the page stays empty.
			p.init(params, getPageDescriptor(),getDependencies());

			return p;
		}
	}
}
