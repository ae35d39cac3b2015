/*
 * Builds the per-instance profile page of a Cisco VPN session: description, host, authentication
 * type, local LAN and NAT options. A dialup block with a use flag, a session combobox and a
 * timeout is added only when both dialup parameters are available. In that case two
 * ConfDlgEnableOnSelectIL listeners connect the controls. The dialup use toggle drives the session
 * row and timeout, and a hidden imported-profile checkbox drives all profile fields and the dialup
 * controls. getCiscoVPNProfilePanel simply returns the panel itself.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.vpn;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.network.advanced.base.AvailableDialupSessionsComboBox;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class CiscoVPNProfilePanel extends AbstractConfDlgPanel
{

	private JLabel jLDialupSession = new JLabel();
	private JComponent jCoBDialupSession = new JComboBox();
	private JPanel jPDialupSession;
	private JComponent jCImportedProfile = new JCheckBox();
	/**
	 * Stays null when the dialup parameters are unavailable; the same holds for timeoutLPGC.
	 */
	private LabeledParamGuiComp useLPGC;
	private LabeledParamGuiComp timeoutLPGC;

	public CiscoVPNProfilePanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception
	{
		init(ps, pageDescriptor, instanceID);
	}

	// Initialization
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception
	{
		super.init(ps, descriptor);

		Parameter paramImportedProfile = ps.getParameter("sessions.ciscovpn%.imported_profile", instanceID);

		// The parameter's component is adopted only when it is a JCheckBox; otherwise the
		// placeholder from field initialization is kept, so the later JToggleButton cast succeeds.
		if (paramImportedProfile.getGuiInputComp() instanceof JCheckBox)
		{
			jCImportedProfile = paramImportedProfile.getGuiRepresentation().getInputComp();
		}

		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		LabeledParamGuiComp descriptionLPGC = ppb.addParam(ps.getParameter("sessions.ciscovpn%.profile.main.description", instanceID));
		LabeledParamGuiComp hostLPGC = ppb.addParam(ps.getParameter("sessions.ciscovpn%.profile.main.host", instanceID));
		LabeledParamGuiComp auth_typeLPGC = ppb.addParam(ps.getParameter("sessions.ciscovpn%.profile.main.auth_type", instanceID));
		LabeledParamGuiComp local_lanLPGC = ppb.addParam(ps.getParameter("sessions.ciscovpn%.profile.main.enable_local_lan", instanceID));
		LabeledParamGuiComp enable_natLPGC = ppb.addParam(ps.getParameter("sessions.ciscovpn%.profile.main.enable_nat", instanceID));
		ppb.addPanel();
		// The dialup row starts hidden, and when the dialup parameters are missing it is never
		// added to the page.
		jPDialupSession = new JPanel();
		jPDialupSession.setVisible(false);
		jLDialupSession.setVisible(false);
		jCoBDialupSession.setVisible(false);

		Parameter dialupSessionsParam = ps.getParameter("sessions.ciscovpn%.dialup.session", instanceID);
		Parameter dialupSessionGuidParam = ps.getParameter("sessions.ciscovpn%.dialup.session_id", instanceID);
		// The dialup controls, their listeners and the hidden imported profile box are added only
		// when the two dialup parameters are both available.
		if (!(dialupSessionsParam.isParamAvailable() && dialupSessionGuidParam.isParamAvailable()))
		{
			//do nothing
		}
		else
		{
			useLPGC = ppb.addParam(ps.getParameter("sessions.ciscovpn%.dialup.use", instanceID));
			jLDialupSession.setText(dialupSessionGuidParam.getDisplayName());
			// Replaces the placeholder combobox with one that lists the available dialup sessions,
			// built from the session id parameter and the session list parameter.
			jCoBDialupSession = new AvailableDialupSessionsComboBox(ps, dialupSessionGuidParam, dialupSessionsParam);
			jCoBDialupSession.setVisible(true);
			jPDialupSession.setLayout(new GridBagLayout());
			jPDialupSession.add(jLDialupSession, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 0), 0, 0));
			jLDialupSession.setVisible(true);
			jPDialupSession.add(jCoBDialupSession, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));
			jCoBDialupSession.setVisible(true);
			ppb.addComponentFilled(jPDialupSession);

			timeoutLPGC = ppb.addParam(ps.getParameter("sessions.ciscovpn%.dialup.timeout", instanceID));

			// First listener, with true as its first argument, ties the timeout field and the
			// dialup row to the dialup use toggle.
			ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, timeoutLPGC);
			il.addComponent(jPDialupSession);
			il.attachToTogBut(useLPGC.getInputCompAsTogBut());

			// Second listener, with false as its first argument, ties every profile field, the use
			// flag, the timeout and the dialup row to the imported-profile checkbox.
			il = new ConfDlgEnableOnSelectIL(false, useLPGC, timeoutLPGC, descriptionLPGC, hostLPGC, auth_typeLPGC, local_lanLPGC, enable_natLPGC);
			il.addComponent(jPDialupSession);
			il.attachToTogBut((JToggleButton) jCImportedProfile);

			ppb.addComponent(jCImportedProfile);
			// Added to the layout but hidden; it only supplies the state the second listener
			// follows.
			jCImportedProfile.setVisible(false);
		}
	}

	public CiscoVPNProfilePanel getCiscoVPNProfilePanel()
	{
		return this;
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
	{

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception
		{
			CiscoVPNProfilePanel panel = new CiscoVPNProfilePanel(params, getPageDescriptor(), getInstanceID());
			return panel;
		}

	}
}
