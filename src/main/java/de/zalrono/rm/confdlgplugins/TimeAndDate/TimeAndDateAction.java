package de.zalrono.rm.confdlgplugins.TimeAndDate;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlgplugins.jni.AbstractJNIAction;

import java.awt.event.ActionEvent;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Action of the TimeAndDate plugin.
 */
public class TimeAndDateAction extends AbstractJNIAction {

	private static final Log log =
		LogFactory.getLog(TimeAndDateAction.class);
    /**
     * Declared but never used in this class.
     */
    private ParameterSet params;

//************************ PUBLIC *********************************************

	/**
	 * Constructor which sets name of plugin.
	 */
    public TimeAndDateAction() {
        // The action name identifies it as the TimeAndDate action.
        putValue(Action.NAME, "TimeAndDate");
    }

	/**
	 * Overwritten execute event handler. Does nothing.
	 * @param e The action event created by ActionListener handler of the view.
	 *          Not needed.
	 * @return always {@code null}.
	 */
    @Override
    protected Object execute(final ActionEvent e) {
        return null;
    }

	/**
	 * Does nothing.
	 * @param date not used.
	 */
	public void execute(final String[] date) {
	}



}
