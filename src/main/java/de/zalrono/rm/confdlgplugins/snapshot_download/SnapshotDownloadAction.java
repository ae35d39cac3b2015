/*
 * Saves the dialog's pending parameter changes, then launches an external snapshot program with a
 * download switch. The SetupMain used for saving is a static field shared by all instances, so
 * setSetupMain must be called before any execute.
 */
package de.zalrono.rm.confdlgplugins.snapshot_download;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlgplugins.jni.AbstractJNIAction;
import de.zalrono.setup.SetupMain;
import de.zalrono.setup.util.SaveMode;

import java.awt.event.ActionEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An action to call snapshot.exe to download a snapshot file
 *
 */
public class SnapshotDownloadAction extends AbstractJNIAction
{
    private static final Logger log = Logger.getLogger(de.zalrono.rm.confdlgplugins.snapshot_download.SnapshotDownloadAction.class.getName());
    private ParameterSet params;
    private static SetupMain setupMain = null;

    public SnapshotDownloadAction(ParameterSet params)
    {
        super();
        this.params = params;
        putValue(NAME, "Snapshot Download");
    }

    /**
     * Saves the pending changes and starts the snapshot download.
     */
    @Override
    protected Object execute(ActionEvent e)
    {
        try
        {
            // If saving throws, the launch is skipped. Any exception, including one from an unset
            // setupMain, is logged, and execute still returns null.
            setupMain.saveOrCloseChanges(setupMain.getMainFrame().getWindow(), params, SaveMode.save, false);
            // exec starts the process and does not wait for it to finish.
            Runtime.getRuntime().exec("C:\\IGEL\\bin\\snapshot.exe -download");
        }
        catch (Exception ex)
        {
            log.log(Level.SEVERE, "Executing the command caused an exception", ex);
        }
        return null;
    }

    public static void setSetupMain(SetupMain setupMain)
    {
        SnapshotDownloadAction.setupMain = setupMain;
    }
}
