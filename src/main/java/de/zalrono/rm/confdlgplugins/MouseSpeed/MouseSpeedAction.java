/*
 * Applies a mouse speed by running the mouse_speed program with the speed as its only argument;
 * the standard action entry point does nothing, so callers pass the speed to execute(int).
 */
package de.zalrono.rm.confdlgplugins.MouseSpeed;

import de.zalrono.rm.confdlgplugins.PluginTools;
import de.zalrono.rm.confdlgplugins.jni.AbstractJNIAction;

import java.awt.event.ActionEvent;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MouseSpeedAction extends AbstractJNIAction {

	private static final Log log = LogFactory.getLog(MouseSpeedAction.class);

	public MouseSpeedAction() {
		putValue(Action.NAME, "MouseSpeed");
	}

	@Override
	protected Object execute(ActionEvent e) {
		return null;
	}
	
	public void execute(int mousespeed){
		try {
			// A speed of 5 gives the command line "/usr/bin/mouse_speed 5"; any failure is logged
			// rather than thrown to the caller.
			String command = "/usr/bin/mouse_speed " + mousespeed;
			PluginTools.executeSystemCommand(command);
			
		} catch (Exception ex) {
			log.error(ex.getLocalizedMessage(), ex);
		}
	}

}
