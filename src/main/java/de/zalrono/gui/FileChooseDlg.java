/*
 * Builds a JFileChooser from a FileChooseParam and runs an open or save selection with it. The
 * constructor applies the param settings once. selectFile then shows the chooser repeatedly until
 * the user cancels or confirms a file, and wraps the chosen file and the active filter in a
 * FileChooseResult.
 */
package de.zalrono.gui;

import java.awt.Component;
import java.io.File;
import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

/**
 * This class allows to configurate and show a JFileChooser.
 */
public class FileChooseDlg {

	private JFileChooser fileChooser;

	private FileChooseParam param;

	public FileChooseDlg(FileChooseParam param) {
		this.param = param;
		fileChooser = new JFileChooser();
		fileChooser.setAcceptAllFileFilterUsed(param.isAcceptAllFileFilter());
		if (param.getStartDirectory() != null) {
			File curDir = new File(param.getStartDirectory());
			// A start directory that does not exist or is a plain file is ignored, leaving the
			// chooser's default directory.
			if (curDir.exists() && curDir.isDirectory()) {
				fileChooser.setCurrentDirectory(curDir);
			}
		}
		List<ExtensionFileFilter> fileFilterList = param.getExtensionFileFilter();
		if ((fileFilterList != null) && (fileFilterList.size() > 0)) {
			for (ExtensionFileFilter filter : fileFilterList) {
				fileChooser.addChoosableFileFilter(filter);
			}
		}
		// Set after the choosable filters are added so it is the one selected at first.
		if (param.getInitialFileFilter() != null) {
			fileChooser.setFileFilter(param.getInitialFileFilter());
		}
	}

	/** @return the configured file chooser */
	public JFileChooser getFileChooser() {
		return fileChooser;
	}

	public FileChooseResult selectFile() {
		File destFile = null;
		boolean approved;
		Component parent = param.getParent();
		ResourceBundle res = param.getResource();
		while (true) {
			boolean isSaveMode = FileChooseParam.FileChooseMode.SAVE.equals(param.getMode());
			int ret;
			if (isSaveMode) {
				ret = fileChooser.showSaveDialog(parent);
			} else {
				ret = fileChooser.showOpenDialog(parent);
			}
			if (ret != JFileChooser.APPROVE_OPTION) {
				approved = false;
				break;
			}

			destFile = fileChooser.getSelectedFile();
			// Declining the overwrite prompt reopens the chooser instead of returning; open mode
			// never prompts.
			if ((destFile.exists()) && (isSaveMode)) {
				String msg = MessageFormat.format(res.getString(param.getOverwriteMsgKey()), destFile.getAbsoluteFile());
				String title = res.getString(param.getOverwriteTitleKey());
				int checkOverwite = JOptionPane.showConfirmDialog(parent, msg, title, JOptionPane.YES_NO_OPTION);
				if (checkOverwite != JOptionPane.YES_OPTION) {
					continue;
				}
			}
			approved = true;
			break;
		}

		// Stays null when the chooser returns anything other than APPROVE_OPTION.
		FileChooseResult result = null;
		if (approved) {
			FileFilter filter = fileChooser.getFileFilter();
			result = new FileChooseResult(destFile, filter);
		}

		return result;
	}

}
