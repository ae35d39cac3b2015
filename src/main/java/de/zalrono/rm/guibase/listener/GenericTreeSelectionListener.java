/*
 * Adapts a FrameWithTree to TreeSelectionListener. Each selection event is passed unchanged to the
 * adaptee's treeSelValueChanged, so the adaptee must be set when events arrive.
 */
package de.zalrono.rm.guibase.listener;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

public class GenericTreeSelectionListener
    implements TreeSelectionListener
{
    private FrameWithTree adaptee;

    public GenericTreeSelectionListener(FrameWithTree adaptee)
    {
        this.adaptee = adaptee;
    }

    public void valueChanged(TreeSelectionEvent e)
    {
        adaptee.treeSelValueChanged(e);
    }
}
