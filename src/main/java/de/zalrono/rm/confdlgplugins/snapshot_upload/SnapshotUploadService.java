package de.zalrono.rm.confdlgplugins.snapshot_upload;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.plugins.AbstractConfDlgService;

import java.beans.PropertyChangeEvent;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;

/**
 * Service to execute snapshot upload
 * The service adds a button with a label taken from the CDD.
 *
 */
public class SnapshotUploadService extends AbstractConfDlgService
{
    private static final Logger log = Logger.getLogger(SnapshotUploadService.class.getName());
    private SnapshotUploadAction snapshotUploadAction;
    private ParameterSet parameterSet;

    /**
     * Creates a service.
     *
     * @param serviceID ID of this service.
     */
    public SnapshotUploadService(String serviceID)
    {
        super(serviceID);
    }
    
    @Override
    protected JComponent doGetComponent()
    {
        // Relies on doInitialize having stored the parameter set first. A null set makes getCdd
        // below throw.
        snapshotUploadAction = new SnapshotUploadAction(parameterSet);
        JButton jBSnapshotUpload = new JButton(snapshotUploadAction);
        
        // The CDD label replaces the action's NAME as the visible button text.
        String UploadLabel = parameterSet.getCdd().getLabel("makesnapshot");
        jBSnapshotUpload.setText(UploadLabel);
       
        return jBSnapshotUpload;
    }

    /**
     * @param data the parameter set
     */
    @Override
    protected void doInitialize(Object data)
    {
        parameterSet = (ParameterSet) data;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt)
    {
    }
    
}
