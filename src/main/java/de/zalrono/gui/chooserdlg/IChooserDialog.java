package de.zalrono.gui.chooserdlg;

/**
 * A dialog in which the user chooses a value for an IChooserDialogTarget.
 */
public interface IChooserDialog {

	/**
	 * @return true, if the user chose a value, false if the dialog was dismissed
	 */
	boolean isInputValid();
}
