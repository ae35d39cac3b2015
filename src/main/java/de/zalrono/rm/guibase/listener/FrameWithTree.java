/*
 * Callback that GenericTreeSelectionListener forwards tree selection events to.
 */
package de.zalrono.rm.guibase.listener;

import javax.swing.event.TreeSelectionEvent;

public interface FrameWithTree
{
    void treeSelValueChanged(TreeSelectionEvent e);
}
