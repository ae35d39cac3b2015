package de.zalrono.rm.guibase.listener;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonModel;

/**
 * Item Listener, the synchronizes two ToggleButtons bound to the same Action
 * Modell.
 * 
 * 
 */
public class SynchronizeIL
    implements ItemListener
{
    /**
     * The peer model that is kept in the same selected state as the button this listener is
     * registered on.
     */
    ButtonModel toSynchronize;

    public SynchronizeIL(ButtonModel toSynchronize)
    {
        this.toSynchronize = toSynchronize;
    }

    public void itemStateChanged(ItemEvent e)
    {
        // Copies SELECTED or DESELECTED to the peer. If the peer also has a listener pointing
        // back, setSelected on an unchanged state fires no further event, so the pair does not
        // loop.
        toSynchronize.setSelected(e.getStateChange() == ItemEvent.SELECTED);
    }

}
