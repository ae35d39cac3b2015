package de.zalrono.rm.confdlg.ui.worker;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.IConfDlgUIController;
import de.zalrono.rm.confdlg.ui.taskpane.ConfDlgTaskPane;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgTreeNode;
import de.zalrono.rm.confdlg.ui.tree.IVirtualTreeModel;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.event.ActionEvent;

import javax.swing.SwingWorker;
import javax.swing.tree.DefaultTreeModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Builds the task pane's virtual tree off the event thread, then refreshes the tree and fixes up
 * the selection in done(); if building failed, done() logs the failure and only stops the progress.
 */
public class ConfDlgTaskPaneExpandWorker extends SwingWorker {

    private static final Log log = LogFactory.getLog(ConfDlgTaskPaneExpandWorker.class);
    private ConfDlgTaskPane taskPane;

    public ConfDlgTaskPaneExpandWorker(ConfDlgTaskPane taskPane) {
        super();
        this.taskPane = taskPane;
    }

    @Override
    protected Object doInBackground() throws Exception {
        log.debug("Initializing virtual tree; progresViewer=" + taskPane.getProgressViewer());
        taskPane.initTree();
        return null;
    }

    @Override
    protected void done() {
        log.debug("Initializing of virtual tree done. progresViewer="
                + taskPane.getProgressViewer());
        try {
            get();
        } catch (Exception e) {
            log.error(e.getLocalizedMessage(), e);
            taskPane.getProgressViewer().stopProgress();
            return;
        }
        DefaultTreeModel treeModel = (DefaultTreeModel) taskPane.getTree().getModel();
        // The model is assumed to also implement IVirtualTreeModel; a model that does not fails
        // with ClassCastException here.
        treeModel.nodeStructureChanged(((IVirtualTreeModel) treeModel).getVirtualRoot());
        final ConfDlgPageDescriptor rootDescriptor = taskPane.getRootDescriptor();
        final IConfDlgUIController controller = SpringContextWrapper.getConfDlgUIController();
        final ConfDlgPageDescriptor currentPage = controller.getSelectedDescriptor();
        // If the selected page lies outside this pane's tree, the pane's root page is selected by
        // firing its selection action.
        if (currentPage != null && rootDescriptor != null) {
            final ConfDlgTreeNode currentSelectedNode = currentPage.getTreeNode();
            final ConfDlgTreeNode rootNode = rootDescriptor.getTreeNode();
            if (currentSelectedNode != null && rootNode != null) {
                if (!rootNode.isNodeDescendant(currentSelectedNode)) {
                    final ActionEvent actionEvent =
                        new ActionEvent(taskPane, 432, "SELECTION");
                    rootDescriptor.getSelectionAction().actionPerformed(actionEvent);
                }
            }
        }
        // After a successful build, progress is stopped only when done() gets this far; an exception
        // in the refresh above would leave it running.
        taskPane.getProgressViewer().stopProgress();
        super.done();
    }

}
