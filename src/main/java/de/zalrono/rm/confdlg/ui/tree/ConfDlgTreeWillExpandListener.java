package de.zalrono.rm.confdlg.ui.tree;

import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.IConfDlgUIController;
import de.zalrono.rm.confdlg.ui.IContentContainer;
import de.zalrono.rm.confdlg.ui.IInfiniteProgressViewer;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;

import java.awt.Window;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Listener to be setup on a predefined tree which adds the next level of nodes below a node that is about to be expanded.
 * 
 */
public class ConfDlgTreeWillExpandListener extends AbstractTreeListener implements TreeWillExpandListener, Disposable {

	/** decorated logger */
	private static final Log log = LogFactory.getLog(ConfDlgTreeWillExpandListener.class);

	/**
	 * constructs an instance with given progress viewer, frame, content container and controller.
	 * 
	 * @param progressViewer
	 *            viewer to be used for infinite progress bar.
	 * @param parentWindow
	 *            the parentWindow to be used for dialogs.
	 * @param contentContainer
	 *            the container to be used for setting its content.
	 * @param controller
	 *            the controller providing data of objects (Device, Experiment) and access to third party informations
	 */
	public ConfDlgTreeWillExpandListener(IInfiniteProgressViewer progressViewer, Window parentWindow, IContentContainer contentContainer, IConfDlgUIController controller) {
		super(progressViewer, parentWindow, contentContainer, controller);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException {
		// Get node

		TreePath path = event.getPath();

		// A null path is only logged and expansion goes ahead.
		if (path != null) {
			TreeNode node = (TreeNode) path.getLastPathComponent();

			ConfDlgTreeNode confDlgNode = (ConfDlgTreeNode) node;

			ConfDlgPageDescriptor descriptor = confDlgNode.getPageDescriptor();

			try {
				// The next level is added lazily, just before the node opens.
				ConfDlgTreeAssembler.addNextLevel(confDlgNode, descriptor.getParams());
			} catch (Exception e) {
				log.error(e.getMessage(), e);

				ConfDlgErrorHandler.showError(e, parentWindow);
			}
		} else {
			log.debug("path is null");
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException {
		// do nothing
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dispose() {
	}
}
