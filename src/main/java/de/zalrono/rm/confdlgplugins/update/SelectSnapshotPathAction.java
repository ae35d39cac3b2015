/*
 * Opens a file chooser for snapshot files and reports the chosen file to the owning service as a
 * property change. The event's property name is the snapshot path parameter key, so listeners can
 * match it to that parameter.
 */
package de.zalrono.rm.confdlgplugins.update;

import de.zalrono.gui.ExtensionFileFilter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.plugins.AbstractConfDlgService;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.UIManager;

/**
 * Lets the user choose a snapshot file and reports it to the service
 * as a property change.
 */
public class SelectSnapshotPathAction extends AbstractAction {

    private Window parentWindow;
    private final String SNAPSHOT_FILE_PATH_PARAM = "firmware_snapshot.file.download_filename";
    private ParameterSet params;
    private AbstractConfDlgService service;

    public SelectSnapshotPathAction(Window parent, ParameterSet params, AbstractConfDlgService service) {
        super();
        parentWindow = parent;
        this.params = params;
        this.service = service;
        // A null name leaves only the directory icon on the button.
        putValue(NAME, null);
        Icon icon = UIManager.getIcon("FileView.directoryIcon");
        putValue(SMALL_ICON, icon);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        JFileChooser jFCselectFirmwareUpdatePath = new JFileChooser();
        ExtensionFileFilter fileFilter = new ExtensionFileFilter("*.snp", "snp");
        jFCselectFirmwareUpdatePath.setFileFilter(fileFilter);
        // Re-adding the accept-all filter also makes it the selected one, so the .snp filter is
        // set again below to keep it preselected.
        jFCselectFirmwareUpdatePath.setAcceptAllFileFilterUsed(true);
        jFCselectFirmwareUpdatePath.setFileFilter(fileFilter);
        int opt = jFCselectFirmwareUpdatePath.showOpenDialog(parentWindow);
        if (opt == JFileChooser.APPROVE_OPTION) {
            File selFile = jFCselectFirmwareUpdatePath.getSelectedFile();
            String property = SNAPSHOT_FILE_PATH_PARAM;
            // The old value is null and the new value is the File itself, not a path string. On
            // cancel or error, no event is fired.
            PropertyChangeEvent ev = new PropertyChangeEvent(this, property, null, selFile);
            service.firePropertyChange(ev);
        }
    }
}
