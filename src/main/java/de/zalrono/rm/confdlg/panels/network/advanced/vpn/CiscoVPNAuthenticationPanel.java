/*
 * Builds the per-instance authentication page of one Cisco VPN session: group name, username,
 * certificate name, no-certificate password, DH group, and two rows pairing a password parameter's
 * label with a change-password button. Passwords are never typed inline. Each button opens a
 * ChangePasswordDlg and writes the entered value into the matching parameter unless the dialog was
 * cancelled. A hidden imported-profile checkbox drives a ConfDlgEnableOnSelectIL covering the
 * labelled fields and both password rows. init stores cdd and the two password parameters for
 * later use by the button handlers.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.vpn;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.ChangePasswordDlg;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class CiscoVPNAuthenticationPanel extends AbstractConfDlgPanel
{

	private ConfDlgData cdd;
	private Parameter paramGroupPw;
	/**
	 * Set in init and written by changeUserPw; changeGroupPw does the same with paramGroupPw.
	 */
	private Parameter paramUserPw;
	private JLabel jLGroupPw = new JLabel();
	private JLabel jLUserPw = new JLabel();
	private JButton jBGroupPw = new JButton();
	private JButton jBUserPw = new JButton();
	private JPanel jPGroupPw = new JPanel();
	private JPanel jPUserPw = new JPanel();

	/**
	 * Placeholder checkbox that init replaces with the parameter's component when that component
	 * is a JCheckBox.
	 */
	private JComponent jCImportedProfile = new JCheckBox();

	public CiscoVPNAuthenticationPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception
	{
		init(ps, pageDescriptor, instanceID);
	}

	// Initialization
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception
	{
		// The base class is initialized first, and cdd is taken from the parameter set before any
		// label lookup below uses it.
		super.init(ps, descriptor);
		this.cdd = ps.getCdd();

		//get the instance's parameter
		paramGroupPw = ps.getParameter("sessions.ciscovpn%.profile.main.group_crypt_password", instanceID);
		jLGroupPw.setText(paramGroupPw.getDisplayName());
		//get the instance's parameter
		paramUserPw = ps.getParameter("sessions.ciscovpn%.profile.main.user_crypt_password", instanceID);
		jLUserPw.setText(paramUserPw.getDisplayName());
		//set the button's text
		String changePw = cdd.getLabel("security.changepasswd", "Change Password");
		// Both buttons share one localized caption, with "Change Password" as the fallback text.
		jBGroupPw.setText(changePw);
		jBUserPw.setText(changePw);

		//set the panel's layout
		jPGroupPw.setLayout(new GridBagLayout());
		jPUserPw.setLayout(new GridBagLayout());

		// The label gets weightx 1.0 and fills horizontally while the button keeps its preferred
		// size at the east edge; the -5 left inset moves the label 5 pixels left of its cell edge.
		jPGroupPw.add(jLGroupPw, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
		, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, -5, 5, 0), 0, 0));
		jPGroupPw.add(jBGroupPw, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
		, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));

		jPUserPw.add(jLUserPw, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
		, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, -5, 5, 0), 0, 0));
		jPUserPw.add(jBUserPw, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
		, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));

		// The real component is adopted only when the parameter's input is a JCheckBox; otherwise
		// the placeholder from field initialization stays, so the JToggleButton cast at the end of
		// init still succeeds.
		Parameter paramImportedProfile = ps.getParameter("sessions.ciscovpn%.imported_profile", instanceID);
		boolean import_profile = false;
		if (paramImportedProfile.getGuiInputComp() instanceof JCheckBox)
		{
			jCImportedProfile = paramImportedProfile.getGuiRepresentation().getInputComp();
			import_profile = ((JCheckBox) jCImportedProfile).isSelected();
		}

		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		LabeledParamGuiComp groupNameLPGC = ppb.addParam(ps.getParameter("sessions.ciscovpn%.profile.main.group_name", instanceID));
		// Each password row is added filled right under the field it belongs to, and addPanel then
		// starts a new group.
		ppb.addComponentFilled(jPGroupPw);
		ppb.addPanel();

		LabeledParamGuiComp usernameLPGC = ppb.addParam(ps.getParameter("sessions.ciscovpn%.profile.main.username", instanceID));
		ppb.addComponentFilled(jPUserPw);
		ppb.addPanel();

		LabeledParamGuiComp certNameLPGC = ppb.addParam(ps.getParameter("sessions.ciscovpn%.profile.main.cert_name", instanceID));

		LabeledParamGuiComp PasswordLPGC = ppb.addParam(ps.getParameter("sessions.ciscovpn%.profile.nocertpwd", instanceID));
		ppb.addPanel();

		LabeledParamGuiComp DhGroupLPGC = ppb.addParam(ps.getParameter("sessions.ciscovpn%.profile.main.dh_group", instanceID));

		ppb.addComponent(jCImportedProfile);
		// The checkbox is put into the panel but hidden, so the user never sees it; it only
		// carries the imported-profile state the listener below watches.
		jCImportedProfile.setVisible(false);

		// Button clicks are routed to the public change methods, which can also be called
		// directly.
		jBGroupPw.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				changeGroupPw();
			}
		});

		jBUserPw.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				changeUserPw();
			}
		});

		// Groups the five labelled fields and both password rows under one listener with false as
		// its first argument. Attaching it to the imported-profile checkbox ties their enabled
		// state to that flag.
		ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(false, groupNameLPGC, usernameLPGC, certNameLPGC, PasswordLPGC, DhGroupLPGC);
		il.addComponent(jPGroupPw).addComponent(jPUserPw);
		il.attachToTogBut((JToggleButton) jCImportedProfile);
	}

	/**
	 * wasCanceled is checked straight after the dialog is constructed, and only a confirmed entry
	 * overwrites the group password, so cancelling leaves the stored value unchanged.
	 */
	public void changeGroupPw()
	{
		ChangePasswordDlg cpDlg = new ChangePasswordDlg(getParentWindow(), getMessage("new_password"), cdd);
		if (cpDlg.wasCanceled() == false)
		{
			paramGroupPw.setCurrentContent(cpDlg.getPasswd());
		}
	}

	/**
	 * Same flow as changeGroupPw, but the confirmed entry goes into the user password parameter.
	 */
	public void changeUserPw()
	{
		ChangePasswordDlg cpDlg = new ChangePasswordDlg(getParentWindow(), getMessage("new_password"), cdd);
		if (cpDlg.wasCanceled() == false)
		{
			paramUserPw.setCurrentContent(cpDlg.getPasswd());
		}
	}
	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory
	{

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception
		{
			// Built for the instance id supplied by the factory, so every parameter lookup in init
			// addresses that session.
			CiscoVPNAuthenticationPanel panel = new CiscoVPNAuthenticationPanel(params, getPageDescriptor(), getInstanceID());
			return panel;
		}

	}
}
