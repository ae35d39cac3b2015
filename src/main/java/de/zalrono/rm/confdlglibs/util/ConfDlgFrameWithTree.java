package de.zalrono.rm.confdlglibs.util;

import javax.swing.event.TreeSelectionEvent;

/**
 * This interface has to be implemented to get informed if a selection has
 * changed in the tree.
 */
public interface ConfDlgFrameWithTree {

    /**
     * Called when the selection in the tree changes; the event carries the old and new paths.
     */
    public void treeSelValueChanged(TreeSelectionEvent e);
}
