/*
 * A tree node that also serves as a ListModel of its own children, so one node can back both a
 * JTree and a JList. Insertions and removals by index go through the overridden methods, which
 * notify registered list listeners through the inner model, with the node itself as the event
 * source.
 */
package de.zalrono.gui;

import javax.swing.AbstractListModel;
import javax.swing.ListModel;
import javax.swing.event.ListDataListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

public class ChildListTreeNode extends DefaultMutableTreeNode implements ListModel {
	
	private ChildListModel 	listModel = new ChildListModel();
	
	public ChildListTreeNode(Object userObject) {
		super(userObject);
	}
	
	@Override
	public void add(MutableTreeNode newChild) 
	{
		if ( newChild != null && newChild.getParent() == this ) {
			// Re-adding an existing child: super.insert first detaches it from this node, which
			// lowers the child count by one, so count - 1 becomes the new last position. With
			// three children, re-adding the first inserts it at 2 after removal, that is, at the
			// end. The detach runs through remove(int), so listeners see a removal followed by an
			// addition.
			insert(newChild, getChildCount() - 1);
		}
		else {
			insert(newChild, getChildCount());
		}
	}
	 	
	@Override
	public void insert(MutableTreeNode newChild, int childIndex) {
		// A null child makes super.insert throw IllegalArgumentException before any event fires.
		super.insert(newChild, childIndex);
		
		listModel.addItemNotify(this, childIndex );
	}
		
	@Override
	public void remove(int childIndex) {
		super.remove(childIndex);

		listModel.removeItemNotify(this, childIndex );
	}

	public int getSize() {
		return getChildCount();
	}

	public Object getElementAt(int index) {
		return (getChildAt(index));
	}

	
	public void addListDataListener(ListDataListener l) {
		listModel.addListDataListener(l);
	}
	

	public void removeListDataListener(ListDataListener l) {
		listModel.removeListDataListener(l);
	}
	

	private class ChildListModel extends AbstractListModel
	{
		
		public int getSize() {
			return ChildListTreeNode.this.getChildCount();
		}

	
		public Object getElementAt(int index) {
			return ChildListTreeNode.this.getChildAt(index);
		}
		
		public void addItemNotify(Object src, int index) {
			fireIntervalAdded(src, index, index);
		}
		

		public void removeItemNotify(Object src, int index) {
			fireIntervalRemoved(src, index, index);
		}
		
	}

}
