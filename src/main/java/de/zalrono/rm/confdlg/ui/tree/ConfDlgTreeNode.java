package de.zalrono.rm.confdlg.ui.tree;

import de.zalrono.rm.confdlg.core.ConfDlgPageDescriptorException;
import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlg.icons.IConfDlgIcons;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.IConfDlgUIController;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.JPopupMenu;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Node whose user object is a page descriptor; it also acts as its own mouse listener to show the
 * descriptor's context menu.
 */
public class ConfDlgTreeNode extends DefaultMutableTreeNode implements Disposable, MouseListener {

	/** decorated logger. */
	private static final Logger log = Logger.getLogger(ConfDlgTreeNode.class.getName());

	/** popupmenu context holder */
	private ConfDlgPageDescriptorTreeContext context;

	/** flag to identify if a node is leaf or not */
	private int leafState = -1;

	/** the node's display name */
	private String displayName;

	/**
	 * Constructor
	 *
	 * @param pageDescriptor
	 *            the Descriptor used to initialize the node
	 */
	public ConfDlgTreeNode(ConfDlgPageDescriptor pageDescriptor) {
		super(pageDescriptor);
		// Back-link from descriptor to node, so the descriptor registry can resolve nodes by id.
		pageDescriptor.setTreeNode(this);
	}

	/**
	 * @return the node's PageDescriptor
	 */
	public ConfDlgPageDescriptor getPageDescriptor() {
		return (ConfDlgPageDescriptor) getUserObject();
	}

	/**
	 * @return all child nodes in a list, empty if the node has no children
	 */
	public List<ConfDlgTreeNode> getChildNodes() {
		List<ConfDlgTreeNode> childNodes = new ArrayList<ConfDlgTreeNode>();

		// Returns a new list, so callers may modify it without touching the tree's children.
		for (int i = 0; i < getChildCount(); i++) {
			childNodes.add((ConfDlgTreeNode) getChildAt(i));
		}

		return childNodes;

	}

	/**
	 * @return the node's name
	 */
	public String getDisplayName() {
		// Cached on first read; later descriptor name changes are not picked up until
		// setDisplayName or dispose resets it.
		if (displayName == null) {
			displayName = getPageDescriptor().getDisplayName();
		}
		return displayName;
	}

	/**
	 * sets an node's display name. This will cause a model change on the tree this node is being part of.
	 * 
	 * @param displayName
	 *            the new display name
	 */
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
		IConfDlgUIController uiController = SpringContextWrapper.getConfDlgUIController();
		// Notifies the controller so the trees redraw with the new name.
		uiController.nodeStructureChange(getPageDescriptor());
	}

	/**
	 * @return the icon to be used as small icon for the node
	 */
	public Icon getSmallIcon() {
		boolean leaf = isLeaf();
		// Always the collapsed icon variant; the expanded state is not taken into account here.
		boolean expanded = false;
		boolean enabled = isEnabled();

		IConfDlgIcons icons = SpringContextWrapper.getConfDlgIcons();
		return icons.getTreeIcon(leaf, enabled, expanded);
	}

	/**
	 * @return true if this node is representing an enabled descriptor
	 */
	public boolean isEnabled() {
		return getPageDescriptor().isPageEnabled();
	}

	/**
	 * @return true if this node is representing a visible descriptor
	 */
	public boolean isVisible() {
		return getPageDescriptor().isPageVisible();
	}

	/**
	 * @return true if this node's descriptor has no visible page below it
	 */
	@Override
	public boolean isLeaf() {
		// Returns the cached answer without asking the descriptor again; setLeaf(-1) forces a
		// recomputation.
		if (leafState != -1) {
			return leafState == 1;
		}

		boolean retVal = false;

		// Without a descriptor or its params the node reports non-leaf and nothing is cached, so
		// the check is retried on the next call.
		if ((getPageDescriptor() != null) && (getPageDescriptor().getParams() != null)) {
			retVal = !getPageDescriptor().hasVisiblePage();
			leafState = retVal ? 1 : 0;
		}

		return retVal;
	}

	/**
	 * sets the state parameter leaf.
	 * 
	 * @param leaf
	 *            -1 state undefined, 0 no leaf, 1 is leaf.
	 */
	public void setLeaf(int leaf) {
		this.leafState = leaf;
	}

	/**
	 * modifies an already existing instance descriptor. This will cause a page refresh of this instance node.
	 * 
	 * @param instanceID
	 *            the instanceID representing a collection entry of current node.
	 * @throws ConfDlgPageDescriptorException
	 *             in case moderation of Page descriptor failed.
	 */
	public void modifyInstance(int instanceID) throws ConfDlgPageDescriptorException {
		getPageDescriptor().updateInstanceDisplayName(instanceID);
	}

	/**
	 * @param instanceID
	 *            the ID of descriptor instance the instance descriptor is to be found for.
	 * @return the node representing the instance descriptor if it exists else null
	 * @throws ConfDlgPageDescriptorException
	 *             in case moderation of PageDescriptor failed.
	 */
	public ConfDlgTreeNode getInstanceNode(int instanceID) throws ConfDlgPageDescriptorException {
		ConfDlgPageDescriptor instance = getPageDescriptor().getDescriptor4Instance(instanceID);
		ConfDlgTreeNode instanceNode = null;

		if (instance != null) {

			List<ConfDlgTreeNode> childNodes = getChildNodes();
			if (childNodes != null) {
				for (ConfDlgTreeNode childNode : childNodes) {
					// Matches by descriptor equality; the first equal child wins, and null is
					// returned if none matches.
					if (childNode.getPageDescriptor().equals(instance)) {
						instanceNode = childNode;
						break;
					}
				}
			}
		}
		return instanceNode;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dispose() {
		ConfDlgPageDescriptor pageDescriptor = getPageDescriptor();

		// Children are disposed first, while the tree links are still intact.
		for (int i = 0; i < getChildCount(); i++) {
			ConfDlgTreeNode node = (ConfDlgTreeNode) getChildAt(i);
			node.dispose();
		}

		// The descriptor was captured beforehand because clearing the user object makes
		// getPageDescriptor return null.
		setUserObject(null);
		if (context != null) {
			context.dispose();
			context = null;
		}
		leafState = -1;
		displayName = null;

		// A node without a descriptor is logged as "root".
		String id = (pageDescriptor != null) ? pageDescriptor.getId() : "root";
		log.fine("disposing node " + id);

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void mousePressed(MouseEvent e) {
		// Popup trigger is checked on both press and release because platforms differ in which one
		// carries it.
		if (e.isPopupTrigger()) {
			processPopupTrigger(e);
		}
	}

	private void processPopupTrigger(MouseEvent e) {
		// The context is created lazily on first popup and kept until dispose.
		if (context == null) {
			context = new ConfDlgPageDescriptorTreeContext(getPageDescriptor());
		}

		if (context.hasContextMenu()) {
			JPopupMenu popup = context.getContextMenu();
			popup.show(e.getComponent(), e.getX(), e.getY());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void mouseReleased(MouseEvent e) {

		if (e.isPopupTrigger()) {
			processPopupTrigger(e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void mouseEntered(MouseEvent e) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void mouseExited(MouseEvent e) {
	}
}
