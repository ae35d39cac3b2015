/*
 * Holds the collaborators that tree listeners share and turns a selected tree path into a
 * background selection job. Subclasses call handleTreeSelection with a path whose last component
 * is a ConfDlgTreeNode. The method gives that node's descriptor the parent window and marks the
 * descriptor as selected. It then starts a ConfDlgTreeSelectionWorker with the stored container,
 * progress viewer and controller. After dispose, the container, viewer and window fields are null,
 * while the controller stays set.
 */
package de.zalrono.rm.confdlg.ui.tree;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.IConfDlgUIController;
import de.zalrono.rm.confdlg.ui.IContentContainer;
import de.zalrono.rm.confdlg.ui.IInfiniteProgressViewer;
import de.zalrono.rm.confdlg.ui.worker.ConfDlgTreeSelectionWorker;

import java.awt.Window;

import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public abstract class AbstractTreeListener
{

	protected IInfiniteProgressViewer progressViewer;


	protected IContentContainer contentContainer;


	protected IConfDlgUIController controller;


	protected Window parentWindow;


	public AbstractTreeListener(IInfiniteProgressViewer progressViewer,
			Window windows, IContentContainer contentContainer, IConfDlgUIController controller)
	{
		this.progressViewer = progressViewer;
		this.parentWindow = windows;
		this.contentContainer = contentContainer;
		this.controller = controller;
	}

	protected void handleTreeSelection(TreePath selPath, boolean isExpandFolder) throws Exception
	{
		// The last path component must be a ConfDlgTreeNode; any other node type fails the cast
		// with a ClassCastException.
		TreeNode node = (TreeNode) selPath.getLastPathComponent();
		ConfDlgTreeNode confDlgNode = (ConfDlgTreeNode) node;
		ConfDlgPageDescriptor descriptor = confDlgNode.getPageDescriptor();
		descriptor.setParentWindow(parentWindow);

		ConfDlgTreeSelectionWorker worker = new ConfDlgTreeSelectionWorker(selPath, contentContainer, progressViewer, controller, isExpandFolder);
		// The descriptor is flagged as selected before execute is called, so the flag is already
		// set when the worker starts.
		descriptor.setAlreadySelectedInTree(true);
		worker.execute();
	}

	public void dispose()
	{
		contentContainer = null;
		progressViewer = null;
		parentWindow = null;
	}
}
