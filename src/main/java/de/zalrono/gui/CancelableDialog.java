/*
 * Lets callers ask a dialog whether it was cancelled.
 */
package de.zalrono.gui;

public interface CancelableDialog {
	public boolean wasCanceled ();
}
