package de.zalrono.rm.confdlg.ui.tree;

import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.IConfDlgUIController;
import de.zalrono.rm.confdlg.ui.IContentContainer;
import de.zalrono.rm.confdlg.ui.IInfiniteProgressViewer;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.Window;
import java.text.MessageFormat;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Listener to be setup on a predefined tree whereas every selection on a certain node of this tree, will invoked the according page descriptor creating a default gui for this
 * model descriptor.
 * 
 */
public class ConfDlgTreeSelectionListener extends AbstractTreeListener implements TreeSelectionListener, Disposable {

	/** decorated logger */
	private static final Log log = LogFactory.getLog(ConfDlgTreeSelectionListener.class);

	/**
	 * creates an instance with given progress viewer, frame, content container and controller.
	 * 
	 * @param progressViewer
	 *            viewer to be used for infinite progress bar.s
	 * @param parentWindow
	 *            the parentWindow to be used for dialogs.
	 * @param contentContainer
	 *            the container to be used for setting its content.
	 * @param controller
	 *            the controller providing data of objects (Device, Experiment) and access to third party informations
	 */
	public ConfDlgTreeSelectionListener(IInfiniteProgressViewer progressViewer, Window parentWindow, IContentContainer contentContainer, IConfDlgUIController controller) {
		super(progressViewer, parentWindow, contentContainer, controller);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void valueChanged(TreeSelectionEvent event) {
		// A null lead path means the selection was cleared; there is nothing to show.
		TreePath path = event.getNewLeadSelectionPath();

		if (path == null) {
			return;
		}

		JTree tree = (JTree) event.getSource();

		// retrieve page descriptor related to selected node
		ConfDlgTreeNode confDlgNode = (ConfDlgTreeNode) path.getLastPathComponent();
		ConfDlgPageDescriptor selDescriptor = confDlgNode.getPageDescriptor();

		// select node if there's a difference both
		if (!controller.getSelectedDescriptor().equals(selDescriptor)) {
			ConfDlgPageDescriptor descriptor = confDlgNode.getPageDescriptor();

			try {
				// check if clicking on an treeNode is meant to expand/collapse
				boolean isExpandFolder = true;
				ConfDlgTreeKeyEventHandler keyHandler = null;

				// take the expand flag from the tree's key handler
				if (tree instanceof ConfDlgTree) {
					keyHandler = ((ConfDlgTree) tree).getKeyHandler();
					// Reads the shared static flag, which may have been set by either the key or
					// the mouse handler.
					isExpandFolder = keyHandler.isExpandFolder();
				}

				// call node handling
				handleTreeSelection(path, isExpandFolder);

				// reset expand flag
				if (keyHandler != null) {
					// Reset only after successful handling; if handleTreeSelection throws, the
					// flag keeps its previous value.
					keyHandler.setExpandFolder(true);
				}

				log.debug("node " + descriptor.getId() + " has been selected");

			} catch (Exception e1) {
				log.error(e1.getMessage(), e1);

				String pattern = SpringContextWrapper.getMessage("confdlg.treeselection.error.0");
				// The page's display name fills the message pattern's {0} placeholder.
				String msg = MessageFormat.format(pattern, descriptor.getDisplayName());
				ConfDlgErrorHandler.showError(e1, msg, descriptor.getParentWindow());
			}
		} else {
			log.debug("unable to select path " + path);
		}
	}

}
