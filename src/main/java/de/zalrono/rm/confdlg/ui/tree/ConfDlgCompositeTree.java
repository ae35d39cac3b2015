/*
 * Keeps a list of ConfDlgTree instances and routes node operations to whichever registered tree's
 * model contains the node. To find the model, it takes the descriptor's tree path and checks which
 * DefaultTreeModel root has that path's last node as a descendant. If none does, it retries with
 * the parent descriptors until it reaches a root descriptor. Operations on a node that no
 * registered tree holds are skipped quietly. Selection changes are posted to the Swing event
 * thread, while model updates run on the calling thread.
 */
package de.zalrono.rm.confdlg.ui.tree;

import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class ConfDlgCompositeTree implements Disposable, ITreeRegistry
{

	private static final Logger log = Logger.getLogger(ConfDlgCompositeTree.class.getName());

	/**
	 * Registration order decides which tree wins when several roots contain a node. Adding does
	 * not check for duplicates, and remove drops only the first matching entry. getRegisteredTrees
	 * hands out this live list itself.
	 */
	private List<ConfDlgTree> treeList = new ArrayList<ConfDlgTree>();

	@Override
	public void addTree(ConfDlgTree tree)
	{
		treeList.add(tree);
	}

	@Override
	public void removeTree(ConfDlgTree tree)
	{
		treeList.remove(tree);
	}

	@Override
	public List<ConfDlgTree> getRegisteredTrees()
	{
		return treeList;
	}

	@Override
	public void setSelectedDescriptorInTree(ConfDlgPageDescriptor descriptor)
	{
		// The node and its tree are resolved on the caller's thread; the posted runnable only uses
		// these captured values.
		final ConfDlgTreeNode node = descriptor.getTreeNode();
		final ConfDlgTree tree = getTree4Descriptor(descriptor);
		if (tree != null) {
			
			// Every other registered tree is cleared first, so only the target tree shows a
			// selection afterwards.
			Runnable runnable = new Runnable() {
				
				@Override
				public void run() {

					for (ConfDlgTree confDlgTree : treeList) {

						if (!tree.equals(confDlgTree)) {

							confDlgTree.clearSelection();
						}
					}
					tree.setSelectedTreeNode(node);		
				}
			};
			SwingUtilities.invokeLater(runnable);
			
		}
		else {
			// A descriptor whose node lies in no registered tree is only logged at fine level;
			// selections stay as they were.
			log.fine("unable to find a tree for node " + descriptor);
		}
	}

	private ConfDlgTree getTree4Descriptor(ConfDlgPageDescriptor descriptor)
	{
		return getTree4Model(getModel4Descriptor(descriptor));
	   
	}

	@Override
	public void removeNodeFromTree(ConfDlgTreeNode node)
	{
		DefaultTreeModel model = getModel4Descriptor(node.getPageDescriptor());
		if (model != null) {
		    
			model.removeNodeFromParent(node);
		}
	}

	@Override
	public DefaultTreeModel getModel4Descriptor(ConfDlgPageDescriptor descriptor)
	{
		// Example: a descriptor with a null path, or with a node in no registered tree, is retried
		// with its parent, then with the grandparent. The search returns null once the next parent
		// is null or is a root descriptor.
		TreePath path = descriptor.getTreePath();
		DefaultTreeModel retVal = getModel4Path(path);
		if (retVal == null)	{
			
			log.fine("no tree found for descriptor " + descriptor);
			descriptor = descriptor.getParentDescriptor();
			if ((descriptor != null) && !descriptor.isRootDescriptor()) {
				
				return getModel4Descriptor(descriptor);
			}
		}
		return retVal;
	}

	private DefaultTreeModel getModel4Path(TreePath path)
	{
		DefaultTreeModel retVal = null;
		if (path != null) {

			// The last path component is cast to ConfDlgTreeNode, so paths must be built from such
			// nodes.
			ConfDlgTreeNode node = (ConfDlgTreeNode) path.getLastPathComponent();
			retVal = getModel4Node(node);
		}
		return retVal;
	}

	private DefaultTreeModel getModel4Node(ConfDlgTreeNode node)
	{
		DefaultTreeModel retVal = null;
		// Models that are not DefaultTreeModel are skipped. For the others, the root must be a
		// ConfDlgTreeNode, and the first matching tree in list order wins.
		for (ConfDlgTree confDlgTree : treeList)  {
			
			TreeModel model = confDlgTree.getModel();
			if (!(model instanceof DefaultTreeModel)) {
				
				continue;
			}
			DefaultTreeModel treeModel = (DefaultTreeModel) model;
			ConfDlgTreeNode root = (ConfDlgTreeNode) treeModel.getRoot();
			if (root.isNodeDescendant(node)) {
				
				retVal = treeModel;
				break;
			}
		}
		return retVal;
	}

	@Override
	public void insertNodeIntoTree(ConfDlgTreeNode parentNode, ConfDlgTreeNode childNode, int position)
	{
		DefaultTreeModel model = getModel4Descriptor(parentNode.getPageDescriptor());
		if (model != null) {
		  
			model.insertNodeInto(childNode, parentNode, position);
		}
	}

	@Override
	public void changeNodeInTree(ConfDlgTreeNode node)
	{
		DefaultTreeModel model = getModel4Descriptor(node.getPageDescriptor());
		if (model != null) {
		  
			ConfDlgTree tree = getTree4Model(model);
			if (tree != null) {
			  
				// The expansion state is read before reload, because reload fires a structure
				// change that can drop the node's expanded state. The path is expanded again
				// afterwards to restore it.
				TreePath path = new TreePath(model.getPathToRoot(node));
				boolean expanded = tree.isExpanded(path);
				model.reload(node);
				if (expanded) {
				  
					tree.expandPath(path);
				}
			}
		}
	}

	private ConfDlgTree getTree4Model(DefaultTreeModel model)
	{
		if (model != null)
		{
			for (ConfDlgTree tree : treeList)
			{
				// A tree matches when its model equals the one found by the descriptor lookup, so
				// the first such tree in list order is returned.
				if (tree.getModel().equals(model))
				{
					return tree;
				}
			}
		}
		return null;
	}

	@Override
	public void clearSelection()
	{
		for (ConfDlgTree confDlgTree : treeList) {
			
			confDlgTree.clearSelection();
		}
	}

	@Override
	public void nodeStructureChange(ConfDlgTreeNode node)
	{
		
		DefaultTreeModel model = getModel4Descriptor(node.getPageDescriptor());
		if (model != null) {

			model.nodeStructureChanged(node);
		}
	}

	@Override
	public void modelChanged(ConfDlgTreeNode node)
	{
		DefaultTreeModel model = getModel4Descriptor(node.getPageDescriptor());
		if (model != null) {
			
			// Unlike nodeStructureChange, this signals a structure change for the whole model from
			// its root, not only below the given node.
			model.nodeStructureChanged((TreeNode) model.getRoot());
		}
	}

	@Override
	public void nodesInserted(ConfDlgTreeNode parent, List<ConfDlgTreeNode> nodes)
	{
		if (parent != null) {

			DefaultTreeModel model = getModel4Descriptor(parent.getPageDescriptor());
			if ((model != null) && (nodes != null)) {

				// Indices are read from the parent's current children, so the nodes must already
				// be attached before this call. Nodes that are not children of the parent are
				// skipped.
				int childIndices[] = new int[nodes.size()];
				int arrayIndex = 0;
				for (ConfDlgTreeNode confDlgTreeNode : nodes)
				{
					int index = parent.getIndex(confDlgTreeNode);
					if (index != -1) {
						
						childIndices[arrayIndex++] = index;
					}
				}
				model.nodesWereInserted(parent, childIndices);
			}
		}
	}

	@Override
	public void expandTreeNode(ConfDlgTreeNode node)
	{
		ConfDlgTree tree = getTree4Descriptor(node.getPageDescriptor());
		if (tree != null) {

			if (tree.getModel() instanceof DefaultTreeModel) {

				// The path is built from the model's path to the root, and expansion happens only
				// for DefaultTreeModel models.
				TreePath path = new TreePath(((DefaultTreeModel) tree.getModel()).getPathToRoot(node));
				tree.expandPath(path);
			}
		}
	}

	@Override
	public void block()
	{
		for (ConfDlgTree confDlgTree : treeList) {
			
			// Blocking is forwarded to each registered tree, which passes it on to that tree's
			// mouse and key handlers.
			confDlgTree.block();
		}
	}

	@Override
	public void unBlock()
	{
		for (ConfDlgTree confDlgTree : treeList) {
			
			confDlgTree.unBlock();
		}
	}

	@Override
	public void dispose()
	{
		// Dispose only empties the registry; the trees themselves are not disposed here.
		treeList.clear();
	}



}
