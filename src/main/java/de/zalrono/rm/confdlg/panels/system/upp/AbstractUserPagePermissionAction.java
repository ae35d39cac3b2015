/*
 * Common base for the permission-tree actions. It holds the selection and traversal enums their
 * constructors take.
 */
package de.zalrono.rm.confdlg.panels.system.upp;

import javax.swing.AbstractAction;

public abstract class AbstractUserPagePermissionAction extends AbstractAction
{
    public static enum SelectionMode
    {
        SELECT, DESELECT
    }

    public static enum TraversalMode
    {
        RECURSIVE, NONRECURSIVE
    }
    
}
