package de.zalrono.rm.confdlg.ui.instances;

import javax.swing.Action;

/**
 * A factory to build actions for the instances handling like e.g. add, remove or copy instances.
 */
public interface InstanceActionFactory
{

    /**
     * This method allows to get the action dealing with adding instances.
     * 
     * @return The action dealing with adding instances.
     */
    public abstract Action getAddInstanceAction();

    /**
     * This method allows to get the action dealing with removing instances.
     * 
     * @return The action dealing with removing instances.
     */
    public abstract Action getRemoveInstanceAction();

    /**
     * This method allows to get the action dealing with copying instances.
     * 
     * @return The action dealing with copying instances.
     */
    public abstract Action getCopyInstanceAction();
}
