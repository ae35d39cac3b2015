/*
 * IOException subtype for a locked file, with or without a message.
 */
package de.zalrono.exceptions;

import java.io.IOException;

public class FileLockedException extends IOException {

	public FileLockedException() {
		super();
	}
	
	public FileLockedException(String msg) {
		super(msg);
	}

}
