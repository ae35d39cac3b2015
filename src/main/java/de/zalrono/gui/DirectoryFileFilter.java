package de.zalrono.gui;

import java.io.File;
import java.util.ResourceBundle;

import javax.swing.filechooser.FileFilter;

/**
 * A file filter that shows only directories.
 */
public class DirectoryFileFilter extends FileFilter {
	
	/** The standard resource bundle, containing the relevant constants. */
	private static final ResourceBundle res = ResourceBundle.getBundle("de.zalrono.gui.SRes");


	/** @see javax.swing.filechooser.FileFilter#accept(java.io.File) */
	public boolean accept(File file) {
		// Accepts only directories, so plain files are never listed while this filter is active.
		return file.isDirectory();
	}

	/**	@see javax.swing.filechooser.FileFilter#getDescription() */
	public String getDescription() {
		// The label is looked up on each call; a missing key throws MissingResourceException.
		return res.getString("directories.label");
	}
}
