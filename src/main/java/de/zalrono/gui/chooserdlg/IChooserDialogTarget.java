package de.zalrono.gui.chooserdlg;

/**
 * Receives the result of a chooser dialog and controls the button that opens it.
 */
public interface IChooserDialogTarget {

	/**
	 * Called when the dialog closes; the dialog tells whether a value was chosen.
	 */
	void processInput(IChooserDialog dialog);

	/**
	 * Called with true when the dialog closes, so the opening button can be used again.
	 */
	void enableChooserButton(boolean enable);
}
