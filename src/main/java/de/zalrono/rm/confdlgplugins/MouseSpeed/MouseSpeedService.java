/*
 * Keeps the pointer speed in step with "MouseSpeed" property events: each event runs the new speed
 * through MouseSpeedAction and keeps a restore point. Speeds and the changed flag are static, so
 * all instances share them, and reset_MouseSpeed and setNewInitMouseSpeed work without an
 * instance. Saving moves the restore point to the current speed, and resetting runs the command
 * with that restore point.
 */
package de.zalrono.rm.confdlgplugins.MouseSpeed;

import de.zalrono.rm.confdlg.plugins.AbstractConfDlgService;
import de.zalrono.rm.confdlgplugins.PluginTools;

import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MouseSpeedService extends AbstractConfDlgService {
	
	private static int initialMouseSpeed;
	private static boolean mouseSpeedChanged = false;
	private static final Log log = LogFactory.getLog(MouseSpeedService.class);
	private MouseSpeedAction mouseAction;
	private static int mousespeed;

	public MouseSpeedService(String serviceID) {
		super(serviceID);
	}

	@Override
	protected JComponent doGetComponent() {
		return new JPanel();
	}

	@Override
	protected void doInitialize(Object data) {
		mouseAction = new MouseSpeedAction();
		// Starts from the shared restore point, which stays 0 until a change event or
		// setNewInitMouseSpeed sets it.
		mousespeed = initialMouseSpeed;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		if (evt.getPropertyName().equals("MouseSpeed")) {
			// Only the first event sets the restore point (the speed before any change); later ones
			// keep it, or the one setNewInitMouseSpeed made on saving.
			if (!mouseSpeedChanged) {
				initialMouseSpeed = (Integer)evt.getOldValue();
			}
			mouseSpeedChanged  = true;
			mousespeed = (Integer)evt.getNewValue();
			mouseAction.execute(mousespeed);
		}
	}
	
	public static void reset_MouseSpeed(){
	    // Until the first change event arrives, nothing runs, so the default restore point of 0 is
	    // never sent.
	    if(mouseSpeedChanged){
	        try {
	            String command =
	                "/usr/bin/mouse_speed " + initialMouseSpeed;
	            PluginTools.executeSystemCommand(command);
	            
	        } catch (Exception ex) {
	            log.error(ex.getLocalizedMessage(), ex);
	        }
	    }
	}
	
	public static void setNewInitMouseSpeed(){
		initialMouseSpeed = mousespeed;
	}

}
