package de.zalrono.rm.confdlg.ui.instances;

import de.zalrono.rm.confdlg.ui.listener.CopyInstanceAL;
import de.zalrono.rm.confdlglibs.actions.ConfdlgCopyAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action with functionality and resource file interaction code for copying existing instances.
 * <p>
 * Instances from this class steer instances updates for one IConfDlgTable (e.g. one JTable) and allowes setting shortcuts, text and Icon for calling them.
 * </p>
 */
public class CopyInstanceAction extends ConfdlgCopyAction
{
    /**
     * Handler for all Actions.
     */
    private ActionListener handler;

    /**
     * Instances of this class steer instances updates.
     * 
     * @param handler Handler for all Actions.
     */
    public CopyInstanceAction(ActionListener handler)
    {
        this.handler = handler;
        // SMALL_ICON and ACTION_COPY_ICON are inherited from the superclass.
        putValue(SMALL_ICON, ACTION_COPY_ICON);
    }

    /**
     * Calls the copy instance button specific handler.
     */
    public void actionPerformed(ActionEvent e)
    {
        handler.actionPerformed(e);
    }

    /**
     * Sets the instance id of the instance which should be copied.
     * 
     * @param instanceID The instance to copy.
     */
    public void setInstanceID(int instanceID)
    {
        // in case of copying from an instances list
        if (handler instanceof CopyInstanceAL)
        {
            ((CopyInstanceAL) handler).setInstanceId(instanceID);
        }
    }

    /**
     * Sets if the session used for copying is from the Configurator SessionList or the session of the instance List.
     * 
     */
    public void setCopySessionFromInstanceListPanel(boolean copySessionFromInstanceListPanel)
    {
        // in case of copying from an instances list
        if (handler instanceof CopyInstanceAL)
        {
            ((CopyInstanceAL) handler).setCopySessionFromInstanceListPanel(copySessionFromInstanceListPanel);
        }
    }
}
