/*
 * Plain JTree subclass in which each constructor passes its arguments unchanged to the matching
 * JTree constructor and adds no behavior.
 */
package de.zalrono.gui.swingext;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

public class ITTree extends JTree {

	public ITTree() {
		super();
	}

	public ITTree(Object[] value) {
		super(value);
	}

	public ITTree(Vector<?> value) {
		super(value);
	}

	public ITTree(Hashtable<?, ?> value) {
		super(value);
	}

	public ITTree(TreeNode root) {
		super(root);
	}

	/**
	 * When asksAllowsChildren is true, a node counts as a leaf by its getAllowsChildren value
	 * rather than by its child count.
	 */
	public ITTree(TreeNode root, boolean asksAllowsChildren) {
		super(root, asksAllowsChildren);
	}

	public ITTree(TreeModel newModel) {
		super(newModel);
	}
}
