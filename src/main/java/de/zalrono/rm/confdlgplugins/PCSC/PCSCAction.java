/*
 * Refreshes a text area with the reader list printed by the pcsclistreaders command and puts a
 * localized notice in its place when the output is empty. The last listing stays in message for
 * get_message. A static SetupMain reference is kept here so that PCSCService can query it.
 */
package de.zalrono.rm.confdlgplugins.PCSC;

import de.zalrono.rm.confdlgplugins.PluginTools;
import de.zalrono.rm.confdlgplugins.jni.AbstractJNIAction;
import de.zalrono.setup.SetupMain;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JTextArea;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PCSCAction extends AbstractJNIAction {

	private static final Log log = LogFactory.getLog(PCSCAction.class);
	private static SetupMain setupMain = null;
	private String displayName;
	ResourceBundle res = ResourceBundle.getBundle("de.zalrono.setup.Res");
	private String message = "";
	private JTextArea jTAdevice_list;

	public PCSCAction(JTextArea jTAdevice_list) {
		this.jTAdevice_list = jTAdevice_list;
		putValue(Action.NAME, "PCSC");
	}

	@Override
	protected Object execute(ActionEvent e) {

		try {
			// Non-empty output is shown exactly as returned. If the command throws, message and
			// the text area keep their previous content.
			message = PluginTools
					.executeSystemCommandAndGetAnswer("pcsclistreaders");
			if ("".equals(message))
				message = res.getString("no_pcsc_devcices_available_message");
			jTAdevice_list.setText(message);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return null;
	}

	protected String getDisplayName() {
		return displayName;
	}

	/**
	 * Must be called before PCSCService builds its panel, because that code calls a method on
	 * getSetupMain() without checking it.
	 */
	public static void setSetupMain(SetupMain setupMain) {
		PCSCAction.setupMain = setupMain;
	}

	public static SetupMain getSetupMain() {
		return setupMain;
	}

	public String get_message() {
		return message;

	}

}
