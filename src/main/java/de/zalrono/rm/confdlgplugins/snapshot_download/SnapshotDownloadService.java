package de.zalrono.rm.confdlgplugins.snapshot_download;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.plugins.AbstractConfDlgService;

import java.beans.PropertyChangeEvent;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;

/**
 * Service to execute snapshot download
 * The service adds a button with a label taken from the CDD.
 *
 */
public class SnapshotDownloadService extends AbstractConfDlgService
{
    private static final Logger log = Logger.getLogger(SnapshotDownloadService.class.getName());
    private SnapshotDownloadAction snapshotDownloadAction;
    private ParameterSet parameterSet;

    /**
     * Creates a service.
     *
     * @param serviceID ID of this service.
     */
    public SnapshotDownloadService(String serviceID)
    {
        super(serviceID);
    }
    
    @Override
    protected JComponent doGetComponent()
    {
        // parameterSet comes from doInitialize, so that must run before doGetComponent. Otherwise
        // the action gets null and getCdd below throws.
        snapshotDownloadAction = new SnapshotDownloadAction(parameterSet);
        JButton jBSnapshotDownload = new JButton(snapshotDownloadAction);
        
        // The button text set from the CDD label replaces the NAME given by the action, so the
        // label shown comes from the CDD.
        String DownloadLabel = parameterSet.getCdd().getLabel("getfirmware");
        jBSnapshotDownload.setText(DownloadLabel);
       
        return jBSnapshotDownload;
    }

    /**
     * @param data the parameter set
     */
    @Override
    protected void doInitialize(Object data)
    {
        parameterSet = (ParameterSet) data;
    }

    /**
     * Property changes are ignored; the button does not react to parameter updates.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt)
    {
    }
    
}
