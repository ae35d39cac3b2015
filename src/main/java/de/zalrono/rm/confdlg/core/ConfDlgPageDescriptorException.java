package de.zalrono.rm.confdlg.core;

/**
 * Diese Exception soll eine fehlerhafte Initialisierung des
 * {@link ConfDlgPageDescriptor} indizieren
 */
public class ConfDlgPageDescriptorException extends Exception {

	/**
	 * Konstruktor ohne Parameter
	 */
	public ConfDlgPageDescriptorException() {
		// No message and no cause; use the other constructors when the failing descriptor is
		// known.
		super();
	}

	
	/**
	 * Konstruktor mit Exception-Text
	 * 
	 * @param message Exception-Text
	 */
	public ConfDlgPageDescriptorException(String message) {
		// The message should name the descriptor or setting that could not be initialised.
		super(message);
	}

	
	/**
	 * Konstruktor mit Exception-Text und {@link Throwable}
	 * 
	 * @param message Exception-Text
	 * @param cause {@link Throwable}
	 */
	public ConfDlgPageDescriptorException(String message, Throwable cause) {
		super(message, cause);
	}

	
	/**
	 * Konstruktor mit {@link Throwable}
	 * 
	 * @param cause {@link Throwable}
	 */
	public ConfDlgPageDescriptorException(Throwable cause) {
		super(cause);
	}

}
