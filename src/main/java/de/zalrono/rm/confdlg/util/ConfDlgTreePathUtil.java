/*
 * Maps page descriptors to Swing tree paths and back. A descriptor is first found as a node by a
 * depth-first search from the root. The path is then built by walking parent links up to the root
 * and reversing the collected nodes.
 */
package de.zalrono.rm.confdlg.util;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgTreeNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class ConfDlgTreePathUtil {

    public static TreePath getPath4Descriptor(ConfDlgPageDescriptor descriptor, ConfDlgTreeNode root) {
	ConfDlgTreeNode node = getNode4Descriptor(root, descriptor);

	return getPath2Node(node, root);
    }

    /**
     * Collects node and its ancestors up to and including root; if root is never met, the path
     * starts at the topmost ancestor. A null node yields null.
     */
    public static TreePath getPath2Node(TreeNode node, TreeNode root) {
		List<TreeNode> list = new ArrayList<TreeNode>();

		while(node != null) {
		    list.add(node);
		    if (root.equals(node)) {
		        break;
		    }
		    node = node.getParent();
		}

		Collections.reverse(list);

		if (!list.isEmpty()) {
		    return new TreePath(list.toArray());
		} else {
		    return null;
		}
    }

    /**
     * Descriptors are compared with equals; the first node in pre-order wins, else null.
     */
    public static ConfDlgTreeNode getNode4Descriptor(ConfDlgTreeNode root, ConfDlgPageDescriptor descriptor) {
    	ConfDlgPageDescriptor rootDescriptor = root.getPageDescriptor();

    	if (rootDescriptor!=null && rootDescriptor.equals(descriptor)) {
    	    return root;
    	}

    	return getNode4DescriptorRecursive(root, descriptor);
    }

	private static ConfDlgTreeNode getNode4DescriptorRecursive(ConfDlgTreeNode node, ConfDlgPageDescriptor descriptor) {
		ConfDlgPageDescriptor pageDescriptor = node.getPageDescriptor();

		if (pageDescriptor != null && pageDescriptor.equals(descriptor)) {
		    return node;
		}

		int childCount = node.getChildCount();

		for (int index = 0; index < childCount; index++) {
		    ConfDlgTreeNode subNode = (ConfDlgTreeNode) node.getChildAt(index);
		    // Recursion goes through the public entry point, so each child's descriptor is
		    // compared twice.
		    ConfDlgTreeNode foundNode = getNode4Descriptor(subNode, descriptor);
		    if (foundNode != null) {
		        return foundNode;
		    }
		}

		return null;
    }

    /**
     * Keeps only ConfDlgTreeNode elements, root first; a null path gives an empty list.
     */
    public static List<ConfDlgPageDescriptor> getDescriptors4Path(TreePath path) {
    	List<ConfDlgPageDescriptor> retVal = new ArrayList<ConfDlgPageDescriptor>();
    	if (path != null) {
    	    Object[] pathObj = path.getPath();
    	    for (Object obj : pathObj) {
    		if (obj instanceof ConfDlgTreeNode) {
    		    ConfDlgTreeNode node = (ConfDlgTreeNode) obj;
    		    retVal.add(node.getPageDescriptor());
    		}
    	    }
    	}
    	return retVal;
    }
}
