package de.zalrono.gui;

import java.awt.Component;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.filechooser.FileFilter;

/**
 * Settings of a FileChooseDlg: open or save mode, parent, start directory and file filters. In
 * save mode, the resource bundle and the two keys give the text and title of the question whether
 * an existing file is to be overwritten; the text gets the file path as argument {0}.
 */
public class FileChooseParam {

	/**
	 * Whether the chooser opens a file or saves one.
	 */
	public enum FileChooseMode {
		OPEN, SAVE
	}

	/**
	 * Open mode unless set otherwise. The overwrite question and its keys are only used in save
	 * mode.
	 */
	private FileChooseMode mode = FileChooseMode.OPEN;
	private Component parent;
	/**
	 * A directory path as text, null until set.
	 */
	private String startDirectory;
	/**
	 * Null until set.
	 */
	private List<ExtensionFileFilter> extensionFileFilter;
	/**
	 * The filter selected when the chooser opens, null until set.
	 */
	private FileFilter initialFileFilter;
	private boolean acceptAllFileFilter = true;
	/**
	 * Null until set. In save mode both keys below are looked up in this bundle, so they must
	 * exist in it, and the message text takes the file path as {0}.
	 */
	private ResourceBundle resource;
	private String overwriteMsgKey;
	private String overwriteTitleKey;

	public FileChooseMode getMode() {
		return mode;
	}

	public void setMode(FileChooseMode mode) {
		this.mode = mode;
	}

	public Component getParent() {
		return parent;
	}

	public void setParent(Component parent) {
		this.parent = parent;
	}

	public String getStartDirectory() {
		return startDirectory;
	}

	public void setStartDirectory(String startDirectory) {
		this.startDirectory = startDirectory;
	}

	public List<ExtensionFileFilter> getExtensionFileFilter() {
		return extensionFileFilter;
	}

	public void setExtensionFileFilter(List<ExtensionFileFilter> extensionFileFilter) {
		this.extensionFileFilter = extensionFileFilter;
	}

	public FileFilter getInitialFileFilter() {
		return initialFileFilter;
	}

	public void setInitialFileFilter(FileFilter initialFileFilter) {
		this.initialFileFilter = initialFileFilter;
	}

	/**
	 * @return whether the chooser offers the "all files" filter; true unless set otherwise
	 */
	public boolean isAcceptAllFileFilter() {
		return acceptAllFileFilter;
	}

	public void setAcceptAllFileFilter(boolean acceptAllFileFilter) {
		this.acceptAllFileFilter = acceptAllFileFilter;
	}

	public ResourceBundle getResource() {
		return resource;
	}

	public void setResource(ResourceBundle resource) {
		this.resource = resource;
	}

	public String getOverwriteMsgKey() {
		return overwriteMsgKey;
	}

	public void setOverwriteMsgKey(String overwriteMsgKey) {
		this.overwriteMsgKey = overwriteMsgKey;
	}

	public String getOverwriteTitleKey() {
		return overwriteTitleKey;
	}

	public void setOverwriteTitleKey(String overwriteTitleKey) {
		this.overwriteTitleKey = overwriteTitleKey;
	}
}
