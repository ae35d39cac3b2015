package de.zalrono.gui;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.filechooser.FileFilter;

/**
 * A file filter that shows directories and the used files
 * extensions.
 */
public class ExtensionFileFilter extends FileFilter {
	
	/**
	 * A save action that is able to save the given
	 * object to a file.
	 */
	public interface SaveAction {
		/**
		 * Saves the given object to the file, maybe
		 * transforming it to an appropriate format.
		 * @param file the file to store the object
		 * @param obj the object to store to a file
		 * @throws IOException, if an error occurs saving the file
		 */
		void saveToFile(File file, Object obj) throws IOException;
	}
	
	/**
	 * The default save action simply writes
	 * the object as string to the file.
	 */
	private static class DefaultSaveAction implements SaveAction {
		
		public void saveToFile(File file, Object obj) throws IOException {
			// Writes with the platform default encoding; the writer is closed even if writing
			// fails.
			try (FileWriter fw = new FileWriter(file)) {
				// obj must not be null.
				fw.write(obj.toString());
			}
		}
	}

	/** A description of this file filter. */
	private String description;
	
	/** The save action. */
	private SaveAction saver;

	/** The file extensions accepted by this filter. */	
	private List extensions;
	
	/**
	 * Creates a new extension file filter
	 * @param description the description of the files being filtered
	 * @param extension a valid file extension
	 * @param saver helper class to save the object correctly to file
	 */
	public ExtensionFileFilter(String description, String extension, SaveAction saver) {
		this(description, Collections.singletonList(extension), saver);
	}
	
	/**
	 * Creates a new extension file filter
	 * @param description the description of the files being filtered
	 * @param extensions a list with valid file extensions
	 * @param saver helper class to save the object correctly to file
	 */
	private ExtensionFileFilter(String description, List extensions, SaveAction saver) {
		this.description = description;
		// Kept as given; an array-backed list cannot grow and reflects changes to the array.
		this.extensions = extensions;
		this.saver = saver;
	}
	
	/**
	 * Creates a new extension file filter
	 * @param description the description of the files being filtered
	 * @param extensions a list with valid file extensions
	 * @param saver helper class to save the object correctly to file
	 */
	public ExtensionFileFilter(String description, String[] extensions, SaveAction saver) {
		this(description, Arrays.asList(extensions), saver);
	}
	
	/**
	 * Creates a new extension file filter.
	 * A default save action, that simply converts the object to string and 
	 * then saves this string to file, is used.
	 * @param description the description of the files being filtered
	 * @param extension a valid file extension
	 */
	public ExtensionFileFilter(String description, String extension) {
		this(description, Collections.singletonList(extension), new DefaultSaveAction());
	}

	/**
	 * Creates a new extension file filter.
	 * A default save action, that simply converts the object to string and 
	 * then saves this string to file, is used.
	 * @param description the description of the files being filtered
	 * @param extensions a list with valid file extensions
	 */
	public ExtensionFileFilter(String description, String[] extensions) {
		this(description, Arrays.asList(extensions), new DefaultSaveAction());
	}

	/** @see javax.swing.filechooser.FileFilter#accept(java.io.File) */
	public boolean accept(File f) {
		// Directories are accepted regardless of their name.
		String fileExtension = getFileExtension(f);

		if (f.isDirectory()) {
			return true;
		}
		// Extensions are compared lower-cased, so the configured ones must be lower case to match.
		return extensions.contains(fileExtension);
	}

	/**	@see javax.swing.filechooser.FileFilter#getDescription() */
	public String getDescription() {
		return description;
	}
	
	/** @return the save action */
	public SaveAction getSaver() {
		return saver;
	}

	/**
	 * Gets the file extension.
	 * @param f The specified file.
	 * @return The file extension or null, if there is none.
	 */
	public static String getFileExtension(File f) {
		if (f == null) {
			return null;
		}
		String filename = f.getName();
		// Example: "report.TXT" gives "txt"; ".profile" and "readme" give null, as a leading dot
		// does not count.
		int i = filename.lastIndexOf('.');

		if (i > 0) {
			return filename.substring(i + 1).toLowerCase();
		}
		return null;
	}
	
	/** 
	 * Appends the default extension to the file, if it has no extension. 
	 * @param f the file to correct if necessary
	 * @return the corrected file
	 */
	public File appendDefaultExtension(File f) {
		if ((extensions.size() > 0) && (getFileExtension(f) == null)) {
			// Appends the first extension, e.g. "out" becomes "out.csv" for extensions ["csv"];
			// "out." already ends in an extension and stays as it is.
			return new File(f.getAbsolutePath() + "." + extensions.get(0));
		}
		return f; 
	}

	
	/**
	 * Sets the save action to use.
	 * @param saver the save action
	 */
	public void setSaveAction(SaveAction saver) {
		this.saver = saver;
	}
}
