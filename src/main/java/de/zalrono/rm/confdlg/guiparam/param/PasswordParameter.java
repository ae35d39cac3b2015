package de.zalrono.rm.confdlg.guiparam.param;

import de.zalrono.confdlgapi.IConfDlgEncrypter;
import de.zalrono.rm.confdlg.guiparam.ui.PPasswordField;
import de.zalrono.rm.confdlg.param.core.PropertyObject;

import java.awt.Dimension;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.text.BadLocationException;

/**
 * String parameter shown in a password field. With an encrypter set, the stored value (getValue,
 * getCurValue) is the encrypted text while the field shows and edits the plain text.
 */
public class PasswordParameter extends StringParameter {

	private static final Logger log = Logger.getLogger(PasswordParameter.class.getName());

	private IConfDlgEncrypter encrypter;

	public PasswordParameter(ValueNOrigin vno, String displayname, String tooltip, PropertyObject owner) {
		// Both the stored value and the initial text come from vno.getVal().
		super(vno, vno.getVal(), displayname, tooltip, owner, vno.getOrgProfName(), vno.getVariableExpression());
	}

	/**
	 * Sets the encrypter of the stored value; the field then shows the decrypted value.
	 */
	@Override
	public void setEncrypter(IConfDlgEncrypter enc) {
		encrypter = enc;
		// The document listener is removed while the text is replaced, so the swap is not taken as
		// a user edit. It is added again right after.
		model.removeDocumentListener(this);
		// The stored value stays encrypted; only the shown text changes to the decrypted form.
		replaceText(decrypt(value));
		addModelListener();
	}

	/**
	 * Sets the content from an already encrypted value, e.g. the current value of another password
	 * parameter.
	 */
	public void setCurrentContentAlreadyEncrypted(String val) {
		// The value is decrypted first, because the field always holds plain text.
		setCurrentContent(decrypt(val));
	}

	/**
	 * @return the current content in stored (encrypted) form
	 */
	@Override
	public String getCurValue() {
		String text = getText();
		if (encrypter == null) {
			return text;
		}
		// unchanged text keeps the stored value, so committing does not mark it changed
		if (text.equals(decrypt(value))) {
			return value;
		}
		// Changed text is encrypted again on every call.
		return encrypter.encrypt(text);
	}

	@Override
	public void commit() {
		commitVarExpression();
		String newVal = getCurValue();
		// Objects.equals also handles a null stored value.
		if (!Objects.equals(newVal, value)) {
			value = newVal;
			changed = true;
		}
		checkCtrlState();
		checkTriState();
	}

	@Override
	public void rollback() {
		rollbackVarExpression();
		// Shows the stored value again in plain form.
		replaceText(decrypt(value));
		ctrlModel.setSelected(ctrlState);
		triStateDecorator.setState(triState);
	}

	@Override
	public JComponent getGuiInputComp() {
		final PPasswordField comp = new PPasswordField(model, null, 0);
		// Keeps the field at least 40 by 21 pixels when space is short.
		comp.setMinimumSize(new Dimension(40, 21));
		return comp;
	}

	private String decrypt(String val) {
		if (val == null) {
			// Null becomes an empty string, so the field is never handed null.
			return "";
		}
		if (encrypter == null) {
			return val;
		}
		try {
			return encrypter.decrypt(val);
		} catch (IllegalArgumentException ex) {
			log.log(Level.WARNING, "Could not decrypt value of " + getParameterName(), ex);
			// A value that cannot be decrypted is shown as stored, and a warning is logged.
			return val;
		}
	}

	private String getText() {
		try {
			return model.getText(0, model.getLength());
		} catch (BadLocationException ex) {
			log.log(Level.SEVERE, ex.getLocalizedMessage(), ex);
			// Returns empty text if reading the document fails.
			return "";
		}
	}

	private void replaceText(String text) {
		try {
			// Remove then insert, so listeners attached at this point see two document events.
			model.remove(0, model.getLength());
			model.insertString(0, text, null);
		} catch (BadLocationException ex) {
			log.log(Level.SEVERE, ex.getLocalizedMessage(), ex);
		}
	}
}
