/*
 * Finds tree nodes that a Matcher accepts and selects them in a JTree, walking a list of TreePath
 * objects through a ListCursor. When no cursor is supplied, the constructor builds one over every
 * path of the tree in depth-first pre-order, so nodes added to the model later are not in that
 * list. find advances the cursor, selects and scrolls to the first match, and at the end of the
 * list asks the user whether to wrap around and search again. setStartPoint places the cursor on a
 * given node before a search, and the getPaths and expandAll helpers walk the model recursively
 * from its root.
 */
package de.zalrono.gui.filtersort.tree;

import de.zalrono.gui.ListCursor;
import de.zalrono.util.Matcher;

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

public class TreeSearcher
{

	
	/**
	 * Owner of the wrap-around confirmation dialog shown by find.
	 */
	private Component parent;
	/**
	 * Every current object is cast to TreePath in find, so a cursor passed in must hold TreePath
	 * objects only.
	 */
	private ListCursor nodeList;
	private JTree tree;
	private Matcher matcher;


	/**
	 * If nodeList is null, then search is applied to whole tree. Direction is down.
	 * 
	 * @param tree
	 * @param nodeList
	 */
	public TreeSearcher(Window parent, JTree tree, ListCursor nodeList, Matcher matcher)
	{
		this.matcher = matcher;
		this.parent = parent;
		this.tree = tree;
		TreeNode root = (TreeNode) tree.getModel().getRoot();

		this.nodeList = nodeList;
		if (nodeList == null)
		{
			List nodes = new ArrayList();
			// With expanded false every path is collected, collapsed ones included, in the order
			// root, then each child's whole subtree in turn.
			getPaths(new TreePath(root), false, nodes);
			this.nodeList = new ListCursor(nodes);
			// true is the same value setSearchDirection uses for forward, so the built list is
			// searched downwards until find sets a direction.
			this.nodeList.setDirection(true);
		}

	}

	public void setSearchDirection(boolean forward)
	{
		nodeList.setDirection(forward);
	}
	
	public void setMatcher(Matcher matcher)
	{
		this.matcher = matcher;
	}
	
	public void find(boolean forward, String name, String wrapMessage, String wrapTitle)
	{
		boolean found = false;
		boolean searchAgain = true;
		// Remembered so that a search the user gives up on leaves the cursor where it started.
		int oldPos = this.nodeList.getCurrentIndex();
		setSearchDirection(forward);

		while (searchAgain)
		{

			// The loop stops on the first match and leaves the cursor on the matched path, so the
			// next call to find continues after it rather than finding it again.
			while (!found && nodeList.move())
			{
				TreePath selPath = (TreePath) nodeList.currentObject();
				TreeNode node = (TreeNode) selPath.getLastPathComponent();
				if (matcher.matches(node, name))
				{
					found = true;
					tree.setSelectionPath(selPath);
					tree.scrollPathToVisible(selPath);
				}
			}

			if (!found)
			{
				int ret = JOptionPane.showConfirmDialog(parent, wrapMessage, wrapTitle, JOptionPane.YES_NO_OPTION);
				// Only YES starts another round; NO or closing the dialog ends the search with
				// found still false.
				searchAgain = (ret == JOptionPane.YES_OPTION);
			}
			else
			{
				searchAgain = false;
			}

			if (searchAgain)
			{
				// The cursor's reset lets the next round walk the list again, which is what makes
				// the search wrap.
				nodeList.reset();
			}
		}
		
		if ( ! found )
		{
			nodeList.moveTo(oldPos);
		}

	}
	
	/**
	 * Returns all current paths of the tree.
	 * @return
	 */
	public TreePath[] getPaths(boolean expanded)
	{
		TreeNode root = (TreeNode) tree.getModel().getRoot();
		List list = new ArrayList();
		getPaths(new TreePath(root), expanded, list);
		return (TreePath[]) (TreePath[]) list.toArray(new TreePath[list.size()]);
	}
	
	public void getPaths(TreePath parent, boolean expanded, List list)
	{
		// A path that is not visible is skipped together with its whole subtree, so expanded true
		// yields only the rows the user can currently reach.
		if( expanded && ! tree.isVisible(parent))
		{
			return;
		}
		
		// Add this path
		list.add(parent);
 
		TreeNode node=(TreeNode)parent.getLastPathComponent();

		if (node.getChildCount() >=0) 
		{
			// Recursively add children
			for (Enumeration e=node.children(); e.hasMoreElements();) 
			{
				TreeNode n = (TreeNode)e.nextElement();
				// Each child path extends the parent path, so every entry in the list starts at
				// the root.
				TreePath path = parent.pathByAddingChild(n);
				getPaths(path, expanded, list);
			}
		}
		
	}

	public void expandAll( JTree tree, boolean expand) 
	{
	    TreeNode root = (TreeNode)tree.getModel().getRoot();
	    expandAll( new TreePath(root), expand);
	}
	
	/**
	 * Children are expanded or collapsed before the node itself, so the whole subtree is handled
	 * bottom-up.
	 */
	private void expandAll(TreePath parent, boolean expand) 
	{
	    TreeNode node = (TreeNode)parent.getLastPathComponent();
	    if (node.getChildCount() >=0) 
	    {
	        for (Enumeration e=node.children(); e.hasMoreElements();) 
	        {
	            TreeNode n = (TreeNode)e.nextElement();
	            TreePath path = parent.pathByAddingChild(n);
	            expandAll(path, expand);
	        }
	    }

	    if (expand) 
	    {
	        tree.expandPath(parent);
	    } else 
	    {
	        tree.collapsePath(parent);
	    }
		
	}

	public void setStartPoint(MutableTreeNode startPoint)
	{
		if (startPoint != null)
		{
			// pathTo rebuilds the node's path from the root; if the cursor cannot move to it, it
			// is reset. A null start point leaves the cursor unchanged.
			if ( ! nodeList.moveTo(pathTo(startPoint)) )
			{
				nodeList.reset();
			}
		}		
	}

	private static TreePath pathTo(TreeNode node)
	{
		List nodes = new ArrayList();
		// Climbs through getParent and inserts each node at the front, so a node C under B under
		// root A gives the path [A, B, C].
		for (TreeNode n = node; n != null; n = n.getParent())
		{
			nodes.add(0, n);
		}
		return new TreePath(nodes.toArray());
	}

	

}
