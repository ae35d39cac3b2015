package de.zalrono.gui.validate;

import java.awt.Color;
import java.awt.Point;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.UIManager;

/**
 * Input verifier that keeps the focus in a component while its input fails validationCriteria and
 * then shows the message in a small popup below the component. If the parent window implements
 * WantsValidationStatus, it is told about each result.
 */
public abstract class AbstractValidator extends InputVerifier {

	private final Window parent;
	private final JWindow popup;

	public AbstractValidator(JDialog parent, JComponent c, String message) {
		this((Window) parent, c, message);
	}

	public AbstractValidator(JFrame parent, JComponent c, String message) {
		this((Window) parent, c, message);
	}

	private AbstractValidator(Window parent, JComponent c, String message) {
		this.parent = parent;
		// Registers itself, so constructing a validator is enough to attach it.
		c.setInputVerifier(this);
		JLabel messageLabel = new JLabel(message);
		messageLabel.setOpaque(true);
		Color background = UIManager.getColor("ToolTip.background");
		// Falls back to a pale yellow when the look and feel has no tooltip color.
		messageLabel.setBackground(background != null ? background : new Color(255, 255, 225));
		messageLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.GRAY),
				BorderFactory.createEmptyBorder(2, 4, 2, 4)));
		// Owned by the parent window, so it stays with that window.
		popup = new JWindow(parent);
		popup.getContentPane().add(messageLabel);
		// Not focusable, so showing the message does not take the focus from the component being
		// held.
		popup.setFocusableWindowState(false);
	}

	/**
	 * @return whether the input of the component is valid
	 */
	protected abstract boolean validationCriteria(JComponent c);

	@Override
	public boolean verify(JComponent c) {
		if (!validationCriteria(c)) {
			if (parent instanceof WantsValidationStatus) {
				((WantsValidationStatus) parent).validateFailed();
			}
			showMessage(c);
			// Returning false already keeps the focus. This also requests it when verify is called
			// directly.
			c.requestFocusInWindow();
			return false;
		}
		// Hides any message left from an earlier failure.
		popup.setVisible(false);
		if (parent instanceof WantsValidationStatus) {
			((WantsValidationStatus) parent).validatePassed();
		}
		return true;
	}

	private void showMessage(JComponent c) {
		// getLocationOnScreen throws IllegalComponentStateException for a component that is not
		// showing.
		if (!c.isShowing()) {
			return;
		}
		popup.pack();
		Point location = c.getLocationOnScreen();
		// Placed directly under the component's lower left corner.
		popup.setLocation(location.x, location.y + c.getHeight());
		popup.setVisible(true);
	}
}
