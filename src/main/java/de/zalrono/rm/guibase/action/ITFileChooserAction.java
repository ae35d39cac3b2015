/*
 * Action that opens a file dialog set up from the given parameters and keeps the chosen file. Each
 * change is announced as a "selectedFile" property change, so listeners can react to a new
 * selection.
 */
package de.zalrono.rm.guibase.action;

import de.zalrono.gui.FileChooseDlg;
import de.zalrono.gui.FileChooseParam;
import de.zalrono.gui.FileChooseResult;
import de.zalrono.rm.guibase.resources.ITMessages;

import java.awt.event.ActionEvent;
import java.io.File;

public class ITFileChooserAction extends BasicAction {
	private static final ITMessages messages = new ITMessages("de/zalrono/rm/guibase/Res_guibase");
	/**
	 * The same parameters are reused for every dialog this action opens.
	 */
	private FileChooseParam fileChooseParam;
	private File selectedFile;
	
	public ITFileChooserAction(FileChooseParam fileChooseParam) {
		super(messages, "filechooser");
		this.fileChooseParam = fileChooseParam;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		FileChooseDlg dlg = new FileChooseDlg(fileChooseParam);
		FileChooseResult result = dlg.selectFile();
		// A null result keeps the previous selection and fires no event.
		if(result != null){
			setSelectedFile(result.getFile());
		}
	}

	public File getSelectedFile() {
		return selectedFile;
	}

	private void setSelectedFile(File selectedFile) {
		Object old = this.selectedFile;
		// The field is assigned before the event fires, so a listener calling getSelectedFile
		// sees the new file.
		this.selectedFile = selectedFile;
		firePropertyChange("selectedFile", old, selectedFile);
	}
}
