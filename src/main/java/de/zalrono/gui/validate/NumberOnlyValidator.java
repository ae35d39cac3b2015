/*
 * Accepts a text field only when its text parses as an int through Integer.parseInt.
 */
package de.zalrono.gui.validate;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextField;

public class NumberOnlyValidator extends AbstractValidator {

	public NumberOnlyValidator(JDialog parent, JComponent c, String message) {
		super(parent, c, message);
	}

	public NumberOnlyValidator(JFrame parent, JComponent c, String message) {
		super(parent, c, message);
	}

	@Override
	protected boolean validationCriteria(JComponent c) {
		// The component must be a JTextField. For example "-42" passes, while "", " 7", "1.5" and
		// "3000000000" fail.
		String text = ((JTextField) c).getText();
		try {
			Integer.parseInt(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
