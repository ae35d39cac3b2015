/*
 * Builds a keyboard-repeat test panel and applies repeat delay and rate changes as they arrive.
 * doInitialize takes the starting values from a Point and records them as the restore point;
 * propertyChange applies each RepeatDelay or RepeatRate event through
 * KeyboardCharacterRepeatAction, and reset_repeat_delayAndRate puts the restore point back, which
 * setNewInitRepeatDelay moves to the current values. The values and flags are static, so all
 * instances share them. doGetComponent must run before any property event, since propertyChange
 * uses the action and text area it creates.
 */
package de.zalrono.rm.confdlgplugins.KeyboardCharacterRepeat;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.plugins.AbstractConfDlgService;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class KeyboardCharacterRepeatService extends AbstractConfDlgService
	implements ActionListener {
    private final static Log log = LogFactory.getLog(KeyboardCharacterRepeatService.class);

    private KeyboardCharacterRepeatAction keyboardAction;
    private static ParameterSet parameterSet;
    private static int repeatdelay;
    private static int repeatrate;
    private JPanel jPTesten;
	private JTextArea jTATest;
	private JLabel jLTest;
	private JButton jBclearTest;
	private static int initialKeyboardRepeatRate;
	private static int initialKeyboardRepeatDelay;
	/**
	 * Set once a delay or rate event is handled; no method here sets them back to false.
	 */
	private static boolean repeatDelayChanged=false;
	private static boolean repeatRateChanged=false;
    
    public KeyboardCharacterRepeatService(String serviceID) {
	super(serviceID);

    }

    @Override
    protected JComponent doGetComponent() {

	// get ResourceBundle to translate
	ResourceBundle res = java.util.ResourceBundle
		.getBundle("de.zalrono.setup.Res");

	keyboardAction = new KeyboardCharacterRepeatAction(parameterSet);

		jPTesten = new JPanel();
		jPTesten.setLayout(new BorderLayout());
		jLTest = new JLabel();
		jLTest.setText(res.getString("character_repeat_test") + "    ");
		jTATest = new JTextArea(1, 30);

		jBclearTest = new JButton();
		jBclearTest.setText(res.getString("character_repeat_clear_test"));
		jBclearTest.setActionCommand("Clear");
		jBclearTest.addActionListener(this);

		// Lets RepeatDelay and RepeatRate events fired on the panel reach propertyChange.
		jPTesten.addPropertyChangeListener(this);
	

		final JScrollPane jSPTest = new JScrollPane(jTATest,
				JScrollPane.VERTICAL_SCROLLBAR_NEVER,
				JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

		// Replaces the BorderLayout set above, so only the grid layout applies to the added
		// components.
		jPTesten.setLayout(new GridBagLayout());
		
		

		// Label, text area and clear button sit in columns 0, 1 and 2 of row 0, anchored west with
		// 5-pixel insets.
		final GridBagConstraints gbcLabel = new GridBagConstraints(0, 0, 1, 1,
				1d, 1d, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(5, 5, 5, 5),
				0, 0);
		final GridBagConstraints gbcTextArea = new GridBagConstraints(1, 0, 1, 1,
				1d, 1d, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(5, 5, 5, 5),
				0, 0);
		final GridBagConstraints gbcButton = new GridBagConstraints(2, 0, 1, 1,
				1d, 1d, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(5, 5, 5, 5),
				0, 0);

		jPTesten.add(jLTest,gbcLabel);
		jPTesten.add(jSPTest,gbcTextArea);
		jPTesten.add(jBclearTest,gbcButton);
		
		


	return jPTesten;
    }

    @Override
    protected void doInitialize(Object data) {

	// data carries the repeat delay as x and the repeat rate as y
	repeatdelay =((Point) data).x;
	repeatrate=((Point) data).y;
	
	initialKeyboardRepeatDelay=repeatdelay;
	initialKeyboardRepeatRate=repeatrate;

    }

    public void propertyChange(PropertyChangeEvent evt) {
	// Each event updates one value and reapplies both; with delay 500, a RepeatRate of 40 runs
	// xset r rate 500 40, and focusing the test area lets the user try it at once.
	if (evt.getPropertyName().equals("RepeatDelay")) {
		repeatDelayChanged=true;
		repeatdelay = (Integer) evt.getNewValue();
		jTATest.requestFocus();
		keyboardAction.execute(repeatdelay, repeatrate);
	    }
	if (evt.getPropertyName().equals("RepeatRate")) {
		repeatRateChanged=true;
	    repeatrate = (Integer) evt.getNewValue();
	    jTATest.requestFocus();
	    keyboardAction.execute(repeatdelay, repeatrate);
	}
    }
    public static void reset_repeat_delayAndRate(){
    	// Runs xset only after at least one delay or rate event; otherwise the settings were never
    	// changed here.
    	if(repeatDelayChanged||repeatRateChanged){
    		try {
    		    String command2 = "xset r rate " + initialKeyboardRepeatDelay + " " + initialKeyboardRepeatRate;
    		    Runtime.getRuntime().exec(command2);
    		} catch (Exception ex) {
    		    log.error(ex.getLocalizedMessage(), ex);

    		}
    	}

    }

	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("Clear")) {
			jTATest.setText("");
		}
	}
	
	/**
	 * Makes the current delay and rate the values that reset_repeat_delayAndRate restores.
	 */
	public static void setNewInitRepeatDelay(){
		initialKeyboardRepeatDelay=repeatdelay;
		initialKeyboardRepeatRate=repeatrate;

	}

    

}
