/*
 * Base for tree visitors that collect tree paths while walking the permission tree. Callers read
 * the gathered paths after the walk.
 */
package de.zalrono.rm.confdlg.panels.system.upp;

import java.util.LinkedList;
import java.util.List;

import javax.swing.tree.TreePath;

public abstract class AbstractUserPagePermissionTreeNodeVisitor implements
        UserPagePermissionTreeNodeVisitor
{

    /**
     * Paths are kept in visit order. The list is never cleared, so a visitor reused for a second
     * walk keeps the paths from the first.
     */
    protected List<TreePath> selection = new LinkedList<TreePath>();

    /**
     * @return the selection
     */
    public List<TreePath> getSelection()
    {
        // Returns the live list itself, not a copy.
        return selection;
    }

    protected void addToSelection(TreePath path)
    {
        selection.add(path);
    }

}
