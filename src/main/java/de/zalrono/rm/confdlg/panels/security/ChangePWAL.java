/*
 * Action listener that asks SecurityPanel.changePW to change a password. It passes the password
 * parameter, an optional ICA password parameter, a legacy password parameter and whether an empty
 * password is accepted. The first constructor leaves the ICA parameter null, while the second
 * forbids empty passwords.
 */
package de.zalrono.rm.confdlg.panels.security;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

/**
 * Action-Listener zum Aendern der Passwoerter
 */
class ChangePWAL implements ActionListener 
{

	private SecurityPanel adaptee;
	private Parameter pwParam;
	private Parameter pwIcaParam = null;
	private Parameter lxLegacyPassword = null;
	private boolean emptyPasswordIsAllowed = false;


	/**
	 * Konstruktor 1
	 * @param adaptee Panel, das die Passwortaenderung durchfuehrt
	 * @param passwordParam Parameter
	 * @param lxLegacyPassword Parameter
	 * @param emptyPasswordIsAllowed boolean
	 */
	ChangePWAL(SecurityPanel adaptee, Parameter passwordParam, 
			Parameter lxLegacyPassword, final boolean emptyPasswordIsAllowed) {
		this.adaptee = adaptee;
		this.pwParam = passwordParam;
		pwIcaParam = null;
		this.lxLegacyPassword = lxLegacyPassword;
		this.emptyPasswordIsAllowed= emptyPasswordIsAllowed;
	}


	/**
	 * Konstruktor 2 
	 */
	public ChangePWAL(SecurityPanel adaptee, final Parameter passwordParam,
			final Parameter icaPasswordParam, final Parameter lxLegacyPassword) {
		this.adaptee = adaptee;
		this.pwParam = passwordParam;
		this.pwIcaParam = icaPasswordParam;
		this.lxLegacyPassword = lxLegacyPassword;
		emptyPasswordIsAllowed = false;

	}




	//-------------------------------------
	/**
	 * actionPerformed
	 * 
	 * @param e ActionEvent
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// For the "enabledPassword" command the source is cast to JToggleButton, and changePW runs
		// only when the button has just been selected. A false result unselects the button again,
		// so it stays on only if changePW succeeds; deselecting does nothing here.
		if (e.getActionCommand().equals("enabledPassword") == true) {

			if (((JToggleButton) e.getSource()).getModel().isSelected()) {
				if (adaptee.changePW(pwParam,pwIcaParam, lxLegacyPassword,
						emptyPasswordIsAllowed) == false) {
					((JToggleButton)e.getSource()).getModel().setSelected(false);
				} 
			}

		} else {
			// Any other command calls changePW directly and ignores its result.
			adaptee.changePW(pwParam,pwIcaParam, lxLegacyPassword, emptyPasswordIsAllowed);
		}
	}

}
