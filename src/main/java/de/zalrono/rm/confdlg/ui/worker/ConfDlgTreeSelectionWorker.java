/*
 * Loads the page behind a selected tree node and shows it. The constructor takes the node from the
 * last element of the tree path, along with the node's page descriptor. doInBackground starts
 * progress, initialises the descriptor's parameters, adds the node's next tree level from them and
 * marks the descriptor as selected. If that succeeded, done() notifies a structure change for
 * instance lists, runs the descriptor's making-visible hooks around showContent, and finally stops
 * progress and disposes the worker.
 */
package de.zalrono.rm.confdlg.ui.worker;

import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.IConfDlgUIController;
import de.zalrono.rm.confdlg.ui.IContentContainer;
import de.zalrono.rm.confdlg.ui.IInfiniteProgressViewer;
import de.zalrono.rm.confdlg.ui.status.ConfDlgProgressInfo;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgTreeAssembler;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgTreeNode;

import java.util.List;

import javax.swing.SwingWorker;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConfDlgTreeSelectionWorker extends SwingWorker<List<ConfDlgTreeNode>, ConfDlgProgressInfo>
        implements Disposable {
    private static final Log log = LogFactory.getLog(ConfDlgTreeSelectionWorker.class);
    private ConfDlgTreeNode confDlgNode;
    private ConfDlgPageDescriptor descriptor;
    private IContentContainer contentContainer;
    private IInfiniteProgressViewer progressViewer;
    private IConfDlgUIController controller;
    private boolean isExpandFolder;

    public ConfDlgTreeSelectionWorker(TreePath path, IContentContainer contentContainer,
            IInfiniteProgressViewer progressViewer, IConfDlgUIController controller, boolean isExpandFolder) {
        super();
        this.controller = controller;
        // The last path component must be a ConfDlgTreeNode; any other node type fails the cast
        // here, when the worker is constructed.
        TreeNode node = (TreeNode) path.getLastPathComponent();
        this.confDlgNode = (ConfDlgTreeNode) node;
        this.descriptor = confDlgNode.getPageDescriptor();
        this.contentContainer = contentContainer;
        this.progressViewer = progressViewer;
        this.isExpandFolder = isExpandFolder;
    }

    @Override
    public List<ConfDlgTreeNode> doInBackground() throws Exception {
        progressViewer.startProgress();
        descriptor.initParameter();
        List<ConfDlgTreeNode> retVal = ConfDlgTreeAssembler.addNextLevel(confDlgNode, descriptor.getParams());
        // The descriptor is marked as selected only after its parameters and next level were built
        // without an exception.
        controller.setSelectedDescriptor(this.descriptor);
        return retVal;
    }

    @Override
    public void done() {
        try {
            // get() rethrows a failure of doInBackground, so a page whose parameters or next
            // level could not be loaded is not shown.
            get();
            if (descriptor.isInstanceList()) {
                controller.nodeStructureChange(descriptor);
            }
            // makingVisible and postMakingVisible bracket showContent in that order, so the
            // descriptor is notified before and after its content is displayed.
            descriptor.makingVisible();
            contentContainer.showContent(descriptor, isExpandFolder);
            descriptor.postMakingVisible();
        } catch (Exception e) {
            log.warn(e.getLocalizedMessage(), e);
        } finally {
            progressViewer.stopProgress();
            // dispose runs last, after progressViewer has been used to stop progress, because it
            // sets that field to null.
            dispose();
        }
    }

    /**
     * Clears the node, descriptor, container and progress viewer, so this instance cannot be run
     * again; controller and isExpandFolder are kept.
     */
    @Override
    public void dispose() {
        this.confDlgNode = null;
        this.descriptor = null;
        this.contentContainer = null;
        this.progressViewer = null;
    }

}
