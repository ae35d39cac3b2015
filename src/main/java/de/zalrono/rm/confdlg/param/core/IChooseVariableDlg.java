/*
 * Result of a variable chooser dialog: the chosen text, or whether it was cancelled.
 */
package de.zalrono.rm.confdlg.param.core;

public interface IChooseVariableDlg {

	String getResultField();
	
	boolean wasCanceled();
}
