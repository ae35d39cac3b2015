package de.zalrono.rm.confdlg.model;

import de.zalrono.rm.confdlg.actions.ConfDlgVirtualRootNodeSelectionAction;
import de.zalrono.rm.confdlg.core.ConfDlgPageDescriptorException;
import de.zalrono.rm.confdlg.core.upp.UserPagePermission;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.paramstatus.ConfDlgParamCheckStatus;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.util.Collection;
import java.util.List;

import javax.swing.Icon;

/**
 * This descriptor works as a delegator to the real descriptor.
 * 
 * The descriptor works as a single root node descriptor in ConfDlg. This means, that the
 * descriptor represents a "virtual root node".
 * 
 * Example:
 * 
 * Standard dialog with following structure: A + B + C A + B + C + D*
 * 
 * Selecting the root node "A" within a standard dialog will display the page for A. However,
 * selecting node A with this node descriptor refers to the "virtual root node" which is not
 * visible on the screen. Selecting that node will refer to the first real node of your node
 * hierarchy (depending on selection strategy), which might be A, B, C or even D.
 * 
 * Selecting the "virtual root node" might also mean that the tree selection within a tree
 * component will be reset to the root node "A" (which might not be present in the tree).
 */
public class ConfDlgRootNodeDescriptor extends ConfDlgPageDescriptor implements
    IConfDlgRootNodeDescriptor {

    private ConfDlgTreeDefinition treeDefinition;

    // delegated descriptor of the real root node.
    private ConfDlgPageDescriptor wrappedDesriptor;

    /**
     * The tree definition must be set before getId, getRealId or isEnabled are called, otherwise
     * they throw NullPointerException.
     */
    @Override
    public ConfDlgTreeDefinition getTreeDefinition() {
        return treeDefinition;
    }

    public void setTreeDefinition(ConfDlgTreeDefinition treeDefinition) {
        this.treeDefinition = treeDefinition;
    }

    @Override
    public boolean isPageVisible() {
        return true;
    }

    @Override
    public boolean hasVisiblePage() {
        return true;
    }

    /**
     * The wrapped descriptor is looked up without creation, so parameters are forwarded only if it
     * already exists; otherwise getWrappedPageDescriptor hands them over later.
     */
    @Override
    public void setParams(ParameterSet params) {
        super.setParams(params);

        // also pass the parameters to an already existing wrapped descriptor.
        ConfDlgPageDescriptor pd = SpringContextWrapper.getDescriptor(treeDefinition, false);
        if (pd != null) {
            pd.setParams(params);
        }
    }

    @Override
    public List<ConfDlgPageDescriptor> getPageList() {
        return getWrappedPageDescriptor().getPageList();
    }

    @Override
    public List<ConfDlgPageDescriptor> getCompletePageList() {
        return getWrappedPageDescriptor().getCompletePageList();
    }

    @Override
    public Collection<ConfDlgPageDescriptor> getInstancePageList() throws ConfDlgPageDescriptorException {
        return getWrappedPageDescriptor().getInstancePageList();
    }

    @Override
    public void addParamStatus(ConfDlgParamCheckStatus status, int instanceID) {
        getWrappedPageDescriptor().addParamStatus(status, instanceID);
    }

    @Override
    public ConfDlgPageStatus getPageStatus() {
        return getWrappedPageDescriptor().getPageStatus();
    }

    @Override
    public ConfDlgInstanceDescriptor getInstanceDescriptor() {
        return getWrappedPageDescriptor().getInstanceDescriptor();
    }

    /**
     * Deliberately not delegated, so the virtual root keeps its own icon.
     */
    @Override
    public Icon getLargeIcon() {
        // Here, we use the icon of this descriptor, not the one of the wrapped descriptor.
        return super.getLargeIcon();
    }

    @Override
    public boolean isInstanceList() {
        return false;
    }

    @Override
    public boolean isRootNodeDescriptor() {
        return true;
    }

    /**
     * The wrapped descriptor is disposed as well because this node owns it after creating it
     * lazily.
     */
    @Override
    public void dispose() {
        super.dispose();
        if (wrappedDesriptor != null) {
            wrappedDesriptor.dispose();
        }
    }

    /**
     * Created on first use through the Spring context, then resynchronised on every call with tree
     * node, path, parent and params so the wrapped descriptor mirrors this virtual node.
     */
    @Override
    public ConfDlgPageDescriptor getWrappedPageDescriptor() {
        if (wrappedDesriptor == null) {
            wrappedDesriptor = SpringContextWrapper.getDescriptor(treeDefinition, true);
        }

        // Tree node and path are only copied when present, so a null node never overwrites one the
        // wrapped descriptor already has.
        if (getTreeNode() != null) {
            wrappedDesriptor.setTreeNode(getTreeNode());
            wrappedDesriptor.setTreePath(getTreePath());
        }

        if (getParentDescriptor() != null) {
            wrappedDesriptor.setParentDescriptor(getParentDescriptor());
        }

        wrappedDesriptor.setParams(getParams());
        return wrappedDesriptor;
    }

    @Override
    public String getId() {
        return treeDefinition.getId();
    }

    @Override
    public String getRealId() {
        return treeDefinition.getId();
    }

    @Override
    public String getIdWithoutInstance() {
        return treeDefinition.getId();
    }

    @Override
    public boolean isEnabled() {
        return treeDefinition.isEnabled();
    }

    /**
     * Replaces the inherited selection action so selecting the virtual root goes to the real start
     * node; the instanceof check keeps a repeated call from creating a second action.
     */
    @Override
    protected void initActions() {
        super.initActions();
        Object action = actions.get("action.selection");
        if (!(action instanceof ConfDlgVirtualRootNodeSelectionAction)) {
            actions.remove("action.selection");
            ConfDlgVirtualRootNodeSelectionAction selAction =
                new ConfDlgVirtualRootNodeSelectionAction(this);
            actions.put("action.selection", selAction);
        }
    }

    /**
     * Forwarded before the wrapped descriptor exists is not needed, because
     * getWrappedPageDescriptor copies the parent on creation.
     */
    @Override
    public void setParentDescriptor(ConfDlgPageDescriptor parentDescriptor) {
        if (wrappedDesriptor != null) {
            wrappedDesriptor.setParentDescriptor(parentDescriptor);
        }
        super.setParentDescriptor(parentDescriptor);
    }

    /**
     * Calling this creates the wrapped descriptor if it does not exist yet.
     */
    @Override
    public void setVisibleAllowed(boolean visible) {
        this.getWrappedPageDescriptor().setVisibleAllowed(visible);
    }

    /**
     * Edit permission is ignored; isPageEditAllowed always reports false for the virtual root.
     */
    @Override
    public void setEditAllowed(boolean editable) {
        // not supported
    }

    @Override
    public boolean isPageEditAllowed() {
        return false;
    }

    @Override
    public boolean isPageVisibleAllowed() {
        return getWrappedPageDescriptor().isPageVisibleAllowed();
    }

    @Override
    public UserPagePermission getPagePermission() {
        return getWrappedPageDescriptor().getPagePermission();
    }
}
