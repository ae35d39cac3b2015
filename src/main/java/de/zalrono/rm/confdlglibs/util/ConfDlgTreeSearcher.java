package de.zalrono.rm.confdlglibs.util;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * This is the search engine which can be used to search in a tree after a
 * pattern specified by a ConfDlgMatcher.
 *
 */
public class ConfDlgTreeSearcher {

    private Component parent;
    private ConfDlgListCursor nodeList;
    private JTree tree;
    private ConfDlgMatcher matcher;

    /**
     * Constructs a new search engine for a tree. Whith the specified nodeList
     * it is possible to start/continue at this object. If the parameter is null
     * the search starts at the beginning of the tree.
     *
     * @param parent the parent dialog
     * @param tree the tree which should be searched in
     * @param nodeList the list which contains all nodes. If null all nodes are
     * gathered from the tree.
     * @param matcher the matcher which compares the nodes to found.
     */
    public ConfDlgTreeSearcher(Window parent, JTree tree, ConfDlgListCursor nodeList, ConfDlgMatcher matcher) {
        // With no node list, every path in the tree is gathered once here; nodes added later are
        // not searched.
        this.matcher = matcher;
        this.parent = parent;
        this.tree = tree;
        // The tree model root must be a TreeNode.
        TreeNode root = (TreeNode) tree.getModel().getRoot();
        this.nodeList = nodeList;
        if (nodeList == null) {
            List nodes = new ArrayList();
            getPaths(new TreePath(root), false, nodes);
            this.nodeList = new ConfDlgListCursor(nodes);
            this.nodeList.setDirection(true);
        }
    }

    /**
     * Set the direction of the search. If set to true the search goes forward
     * through the tree from the current position, otherwise backward.
     *
     * @param forward
     */
    public void setSearchDirection(boolean forward) {
        nodeList.setDirection(forward);
    }

    /**
     * Set the matcher for the ConfDlgSearcher instance.
     *
     * @param matcher the new matcher.
     */
    public void setMatcher(ConfDlgMatcher matcher) {
        this.matcher = matcher;
    }

    /**
     * Start the search for a pattern in one direction. If an end of the tree is
     * reached the user is asked to wrap around or to stop the search.
     *
     * @param forward the direction of the search.
     * @param name the pattern to search
     * @param wrapMessage the message for wrapping around.
     * @param wrapTitle the title for the confirmation dialog
     */
    public void find(boolean forward, String name, String wrapMessage, String wrapTitle) {
        boolean found = false;
        boolean searchAgain = true;
        TreePath selPath;
        TreeNode node;
        // The position is restored if nothing is found, so a failed search leaves the cursor where
        // it was.
        int oldPos = nodeList.getCurrentIndex();
        setSearchDirection(forward);
        while (searchAgain) {
            // The node at the current position is skipped, so "find next" does not find the
            // current selection again.
            while (!found && nodeList.move()) {
                selPath = (TreePath) nodeList.currentObject();
                node = (TreeNode) selPath.getLastPathComponent();
                if (this.matcher.matches(node, name)) {
                    found = true;
                    tree.setSelectionPath(selPath);
                    tree.scrollPathToVisible(selPath);
                }
            }

            if (!found) {
                // Reaching the end asks the user whether to wrap; yes restarts from the other end,
                // anything else stops.
                int ret = JOptionPane.showConfirmDialog(parent, wrapMessage,
                                wrapTitle,
                                JOptionPane.YES_NO_OPTION);

                if (ret != JOptionPane.YES_OPTION) {
                    searchAgain = false;
                } else {
                    searchAgain = true;
                }
            } else {
                searchAgain = false;
            }

            if (searchAgain) {
                // Wrapping with no match anywhere asks the user again after each full pass.
                nodeList.reset();
            }
        }

        if (!found) {
            nodeList.moveTo(oldPos);
        }
    }

    /**
     * Returns the list of all paths from the tree.
     *
     * @param expanded if set to true only the expanded nodes are returned.
     * @return the list of paths
     */
    public TreePath[] getPaths(boolean expanded) {
        TreeNode root = (TreeNode) tree.getModel().getRoot();

        List list = new ArrayList();
        getPaths(new TreePath(root), expanded, list);
        return (TreePath[]) (TreePath[]) list.toArray(new TreePath[list.size()]);
    }

    /**
     * Collects the given path and all paths below it.
     *
     * @param expanded if set to 'true' the paths of visible nodes are collected
     * only.
     * @param list the result of this traversal.
     */
    public void getPaths(TreePath parent, boolean expanded, List list) {
        // In expanded mode a hidden node stops the descent, so its subtree is left out.
        if (expanded && !tree.isVisible(parent)) {
            return;
        }
        // Pre-order: a node is added before its children.
        list.add(parent);
        TreePath path;
        TreeNode n;
        TreeNode node = (TreeNode) parent.getLastPathComponent();
        if (node.getChildCount() >= 0) {
            for (Enumeration e = node.children(); e.hasMoreElements();) {
                n = (TreeNode) e.nextElement();
                path = parent.pathByAddingChild(n);
                getPaths(path, expanded, list);
            }
        }
    }

    /**
     * Expands or collapses all nodes, starting at the root of the given tree.
     */
    public void expandAll(JTree tree, boolean expand) {
        TreeNode root = (TreeNode) tree.getModel().getRoot();

        // Traverse tree from root
        expandAll(new TreePath(root), expand);
    }

    private void expandAll(TreePath parent, boolean expand) {
        // Traverse children
        TreePath path;
        TreeNode n;
        TreeNode node = (TreeNode) parent.getLastPathComponent();
        if (node.getChildCount() >= 0) {
            for (Enumeration e = node.children(); e.hasMoreElements();) {
                n = (TreeNode) e.nextElement();
                path = parent.pathByAddingChild(n);
                expandAll(path, expand);
            }
        }

        // Expansion or collapse must be done bottom-up
        if (expand) {
            tree.expandPath(parent);
        } else {
            tree.collapsePath(parent);
        }
    }

    /**
     * Set the current TreeNode as the start point.
     *
     * @param startPoint
     */
    public void setStartPoint(MutableTreeNode startPoint) {
        // A null start point is ignored; a node not in the list resets the cursor to the start for
        // the current direction.
        if (startPoint != null) {
            if (!nodeList.moveTo(pathTo(startPoint))) {
                nodeList.reset();
            }
        }
    }

    private static TreePath pathTo(TreeNode node) {
        List nodes = new ArrayList();
        for (TreeNode n = node; n != null; n = n.getParent()) {
            nodes.add(0, n);
        }
        return new TreePath(nodes.toArray());
    }
}
