package de.zalrono.gui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * The file a user approved in a FileChooseDlg, with the file filter selected at that moment.
 */
public class FileChooseResult {

	/**
	 * Both values are fixed at construction, when the user approves the dialog.
	 */
	private final File file;
	private final FileFilter fileFilter;

	public FileChooseResult(File file, FileFilter fileFilter) {
		this.file = file;
		this.fileFilter = fileFilter;
	}

	public File getFile() {
		return file;
	}

	/**
	 * @return the filter selected on approval, e.g. to append its extension or use its save action
	 */
	public FileFilter getFileFilter() {
		return fileFilter;
	}
}
