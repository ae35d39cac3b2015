/*
 * A JTree for page-descriptor nodes that hides its root and installs its own mouse and key
 * handlers. Its renderer's status styling follows the global option. setSelectedTreeNode selects a
 * node under the model root and remembers its descriptor, while the public setSelectionPath
 * throttles rapid calls. block and unBlock forward to both handlers. dispose detaches the
 * handlers, disposes the root node and clears the model through the UI updater.
 */
package de.zalrono.rm.confdlg.ui.tree;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.util.ConfDlgTreePathUtil;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.util.ConfDlgUIUpdater;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class ConfDlgTree extends JTree
{
	/**
	 * Set only by setSelectedTreeNode and cleared by clearSelection. Its stored tree path is
	 * compared with the new path so the same node is not selected again.
	 */
	private ConfDlgPageDescriptor selectedDescriptor;
	private long lastSelectionTime;
	private ConfDlgTreeMouseHandler mouseHandler;
	private ConfDlgTreeKeyEventHandler keyEventHandler;

	public ConfDlgTree(TreeModel newModel)
	{
		super(newModel);

		addMouseHandler();
		addKeyboardHandler();
		ConfDlgTreeCellRenderer renderer = new ConfDlgTreeCellRenderer();
		renderer.setCheckParamStatus(SpringContextWrapper.getConfDlgOptions().isCheckParamStatus());
		setCellRenderer(renderer);
		setRootVisible(false);
		setShowsRootHandles(true);
	}

	private void addKeyboardHandler()
	{
		keyEventHandler = new ConfDlgTreeKeyEventHandler();
		addKeyListener(keyEventHandler);
	}

	protected void addMouseHandler()
	{
		mouseHandler = new ConfDlgTreeMouseHandler();
		addMouseListener(mouseHandler);
	}

	public boolean setSelectedTreeNode(ConfDlgTreeNode node)
	{
		boolean retVal = false;
		// Only IConfDlgTreeModel models are handled; with any other model, the method returns
		// false and changes nothing.
		if (getModel() instanceof IConfDlgTreeModel)
		{
			IConfDlgTreeModel model = (IConfDlgTreeModel) getModel();
			ConfDlgTreeNode virtualRoot = (ConfDlgTreeNode) model.getRoot();
			if ((node != null) && node.isNodeAncestor(virtualRoot))
			{
				// Returns true once the node is found under this tree's root, even when nothing
				// changes because the node is already selected.
				retVal = true;
				TreePath oldSelectionPath = null;
				if (selectedDescriptor != null)
				{
					oldSelectionPath = selectedDescriptor.getTreePath();
				}

				TreePath newSelectionPath = ConfDlgTreePathUtil.getPath2Node(node, virtualRoot);

				if ((newSelectionPath != null) && (newSelectionPath.getPathCount() > 0) && !newSelectionPath.equals(oldSelectionPath))
				{

					TreePath currentSelectionPath = getSelectionPath();
					if (currentSelectionPath != null)
					{
						Object currentPathComponent = currentSelectionPath.getLastPathComponent();
						Object newPathComponent = newSelectionPath.getLastPathComponent();
						// The path is set through super, which bypasses the 10 ms throttle, so
						// programmatic selections are never dropped. It is set only when the last
						// component differs from the current one, although the descriptor is
						// updated in either case.
						if (!currentPathComponent.equals(newPathComponent))
						{
							super.setSelectionPath(newSelectionPath);
						}
					}
					else
					{
						super.setSelectionPath(newSelectionPath);
					}

					selectedDescriptor = node.getPageDescriptor();
				}
			}
		}
		return retVal;
	}

	@Override
	public void clearSelection()
	{
		super.clearSelection();
		selectedDescriptor = null;
	}

	public ConfDlgPageDescriptor getSelectedDescriptor()
	{
		if (getSelectionPath() != null)
		{
			TreePath path = getSelectionPath();
			ConfDlgTreeNode node = (ConfDlgTreeNode) path.getLastPathComponent();
			return node.getPageDescriptor();
		}

		return null;
	}

	/**
	 * Calls made within 10 ms of the last accepted one are dropped silently; setSelectedTreeNode
	 * does not go through this method.
	 */
	@Override
	public void setSelectionPath(TreePath path)
	{
		long now = System.currentTimeMillis();
		// at most once every 10 ms
		if (now - lastSelectionTime > 10)
		{
			lastSelectionTime = now;
			super.setSelectionPath(path);
		}
	}

	@Override
	public boolean isPathEditable(TreePath path)
	{
		// Editing is allowed only when both the node is enabled and the tree is editable.
		ConfDlgTreeNode node = (ConfDlgTreeNode) path.getLastPathComponent();
		return node.isEnabled() && isEditable();
	}

	public void dispose()
	{
		if (getModel() != null)
		{
			removeMouseListener(mouseHandler);
			mouseHandler = null;

			removeKeyListener(keyEventHandler);
			keyEventHandler = null;

			selectedDescriptor = null;

			ConfDlgTreeNode root = (ConfDlgTreeNode) getModel().getRoot();
			if (root != null)
			{
				root.dispose();
			}

			// setModel(null) runs through ConfDlgUIUpdater after the handlers are removed and the
			// root is disposed. Once it has run, a later dispose finds no model and does nothing.
			ConfDlgUIUpdater.updateUI(new Runnable()
			{
				@Override
				public void run()
				{
					setModel(null);
				}
			});
		}
	}

	public boolean isTreeInitialized()
	{
		TreeModel model = getModel();
		// A model that does not implement IVirtualTreeModel always counts as not initialized.
		if (model instanceof IVirtualTreeModel)
		{
			IVirtualTreeModel virtualTreeModel = (IVirtualTreeModel) model;
			return !virtualTreeModel.isNotInitialized();
		}

		return false;
	}

	public void block()
	{
		// After dispose both handlers are null, so blocking and unblocking then do nothing.
		if ((mouseHandler != null) && (keyEventHandler != null))
		{
			mouseHandler.block();
			keyEventHandler.block();
		}
	}

	public void unBlock()
	{
		if ((mouseHandler != null) && (keyEventHandler != null))
		{
			mouseHandler.unblock();
			keyEventHandler.unblock();
		}
	}

	public ConfDlgTreeKeyEventHandler getKeyHandler()
	{
		return keyEventHandler;
	}

}
