/*
 * Declares a registry of ConfDlgTree instances through which node inserts, removals, changes and
 * structure changes, selection, expansion and model lookup by descriptor are applied to the
 * registered trees.
 */
package de.zalrono.rm.confdlg.ui.tree;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import java.util.List;

import javax.swing.tree.DefaultTreeModel;

public interface ITreeRegistry {

    public void addTree(ConfDlgTree dlgTree);

    public void removeTree(ConfDlgTree dlgTree);

    public List<ConfDlgTree> getRegisteredTrees();

    public void setSelectedDescriptorInTree(final ConfDlgPageDescriptor descriptor);

    public void removeNodeFromTree(ConfDlgTreeNode oldConfDlgNode);

    public void insertNodeIntoTree(ConfDlgTreeNode parentConfDlgNode, ConfDlgTreeNode newConfDlgNode, int i);

    public void changeNodeInTree(ConfDlgTreeNode newConfDlgNode);

    public void clearSelection();

    public void nodeStructureChange(ConfDlgTreeNode oldConfDlgNode);

    public void modelChanged(ConfDlgTreeNode oldConfDlgNode);

    public DefaultTreeModel getModel4Descriptor(ConfDlgPageDescriptor descriptor);

    public void nodesInserted(ConfDlgTreeNode parent, List<ConfDlgTreeNode> nodes);

    public void expandTreeNode(ConfDlgTreeNode node);

    /**
     * block and unBlock take no tree argument, so they act on the registry as a whole.
     */
    public void block();

    public void unBlock();

}
