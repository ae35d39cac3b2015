/*
 * Action that sets keyboard auto-repeat through the xset command; its ActionEvent path does
 * nothing, so settings change only via execute(int, int), which KeyboardCharacterRepeatService
 * calls on each delay or rate change.
 */
package de.zalrono.rm.confdlgplugins.KeyboardCharacterRepeat;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlgplugins.jni.AbstractJNIAction;

import java.awt.event.ActionEvent;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class KeyboardCharacterRepeatAction extends AbstractJNIAction {
    private final static Log log = LogFactory.getLog(KeyboardCharacterRepeatAction.class);
    private ParameterSet params;

    public KeyboardCharacterRepeatAction(ParameterSet params) {
	super();
	this.params = params;
	this.putValue(Action.NAME, "Keyboard");

    }

    protected Object execute(ActionEvent e) {
	

	return null;

    }

    public void execute(int repeatdelay, int repeatrate) {
	

	try {
	    // Example: delay 500 and rate 30 build xset r rate 500 30; the process is not awaited and
	    // failures are only logged.
	    String command2 = "xset r rate " + repeatdelay + " " + repeatrate;
	    Runtime.getRuntime().exec(command2);

	} catch (Exception ex) {

	    log.error(ex.getLocalizedMessage(), ex);

	}

    }

}
