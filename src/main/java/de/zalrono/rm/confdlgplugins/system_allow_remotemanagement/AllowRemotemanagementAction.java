/*
 * Supplies a named Swing action for the remote management setting; executing it has no effect.
 */
package de.zalrono.rm.confdlgplugins.system_allow_remotemanagement;

import de.zalrono.rm.confdlgplugins.jni.AbstractJNIAction;

import java.awt.event.ActionEvent;
import java.util.logging.Logger;

/**
 * Action for the remote management setting; executing it does nothing.
 *
 */
public class AllowRemotemanagementAction extends AbstractJNIAction
{

    private static final Logger log = Logger.getLogger(AllowRemotemanagementAction.class.getName());

    public AllowRemotemanagementAction()
    {
        super();
        putValue(NAME, "Allow Remotemanagement");

    }

    /**
     * Does nothing and returns null, so triggering the action changes no state.
     */
    @Override
    protected Object execute(ActionEvent e)
    {
        return null;
    }
}
