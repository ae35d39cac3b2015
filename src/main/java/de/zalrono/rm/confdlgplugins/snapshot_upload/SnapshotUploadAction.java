/*
 * Saves the dialog's pending parameter changes, then launches the external snapshot program with
 * no arguments. The static SetupMain is shared by all instances and has to be set through
 * setSetupMain before execute runs.
 */
package de.zalrono.rm.confdlgplugins.snapshot_upload;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlgplugins.jni.AbstractJNIAction;
import de.zalrono.setup.SetupMain;
import de.zalrono.setup.util.SaveMode;

import java.awt.event.ActionEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An action to call snapshot.exe to upload a snapshot file
 *
 */
public class SnapshotUploadAction extends AbstractJNIAction
{
    private static final Logger log = Logger.getLogger(de.zalrono.rm.confdlgplugins.snapshot_upload.SnapshotUploadAction.class.getName());
    private ParameterSet params;
    private static SetupMain setupMain = null;

    public SnapshotUploadAction(ParameterSet params)
    {
        super();
        this.params = params;
        putValue(NAME, "Snapshot Update");
    }

    /**
     * Saves the pending changes and starts snapshot.exe.
     */
    @Override
    protected Object execute(ActionEvent e)
    {
        try
        {
            // Runs before the launch so the program sees the stored settings. If it throws, the
            // program is not started and the exception is only logged.
            setupMain.saveOrCloseChanges(setupMain.getMainFrame().getWindow(), params, SaveMode.save, false);
            // Returns once the process starts, without waiting for it.
            Runtime.getRuntime().exec("C:\\IGEL\\bin\\snapshot.exe");
        }
        catch (Exception ex)
        {
            log.log(Level.SEVERE, "Executing the command caused an exception", ex);
        }
        return null;
    }

    public static void setSetupMain(SetupMain setupMain)
    {
        SnapshotUploadAction.setupMain = setupMain;
    }
}
