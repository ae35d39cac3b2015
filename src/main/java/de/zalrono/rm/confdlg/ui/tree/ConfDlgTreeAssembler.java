/*
 * Builds and grows ConfDlgTreeNode hierarchies from page descriptors. assembleTreeModel creates a
 * root node, attaches one level of visible child pages, records the tree paths and wraps the root
 * in a ConfDlgTreeModel. Deeper levels are added on demand by addNextLevel, which skips pages
 * already in the tree or already children of the node. insertCompletePathIntoTree walks up a
 * descriptor's parents to the first ancestor already in the tree, then expands each level
 * downward. Each child descriptor receives a parameter set and its parent link before its
 * visibility decides whether it gets a node.
 */
package de.zalrono.rm.confdlg.ui.tree;

import de.zalrono.rm.confdlg.core.ConfDlgPageDescriptorException;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.tree.TreePath;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConfDlgTreeAssembler
{
	private static final Log log = LogFactory.getLog(ConfDlgTreeAssembler.class.getName());

	public static void assembleTreeNode(ConfDlgPageDescriptor rootDescriptor, ConfDlgTreeNode root)
			throws ConfDlgPageDescriptorException
	{
		StringBuilder sb = new StringBuilder();
		List<ConfDlgPageDescriptor> descriptorList = rootDescriptor.getCompletePageList();
		// The LinkedHashSet drops duplicate descriptors while keeping page-list order, so a page
		// listed twice gets only one node.
		Set<ConfDlgPageDescriptor> descriptors = new LinkedHashSet<ConfDlgPageDescriptor>(descriptorList);
		ParameterSet params = rootDescriptor.getParams();

		for (ConfDlgPageDescriptor descriptor : descriptors)
		{
			descriptor.setParams(params);
			descriptor.initParameter();
			descriptor.setParentDescriptor(rootDescriptor);

			// Invisible pages still get parameters and a parent link, but no node and no tree
			// path.
			if (descriptor.isPageVisible())
			{
				ConfDlgTreeNode node = new ConfDlgTreeNode(descriptor);
				root.add(node);
				descriptor.setTreePath(new TreePath(node.getPath()));
				if (log.isDebugEnabled())
				{
					// Debug lines are collected and written as one log entry after the loop.
					sb.append("add node ").append(node.getPageDescriptor().getId()).append(" to node ")
							.append(root.getPageDescriptor().getId()).append("\n");
				}
			}
		}

		if ((sb.length() > 0) && log.isDebugEnabled())
		{
			log.debug(sb.toString());
		}
	}

	public static ConfDlgTreeNode assembleTreeNode(ConfDlgPageDescriptor rootDescriptor)
			throws ConfDlgPageDescriptorException
	{
		ConfDlgTreeNode root = new ConfDlgTreeNode(rootDescriptor);
		assembleTreeNode(rootDescriptor, root);
		// The root's own path is recorded only after its children have been added beneath it.
		rootDescriptor.setTreePath(new TreePath(root.getPath()));
		return root;
	}

	public static ConfDlgTreeModel assembleTreeModel(ConfDlgPageDescriptor rootDescriptor)
			throws ConfDlgPageDescriptorException
	{
		ConfDlgTreeNode root = assembleTreeNode(rootDescriptor);
		// The root node is stored on the descriptor so that later lookups and addNextLevel calls
		// can reach it.
		rootDescriptor.setTreeNode(root);
		return new ConfDlgTreeModel(root);
	}

	public static List<ConfDlgTreeNode> addNextLevel(ConfDlgTreeNode parentNode, ParameterSet params) throws Exception
	{
		if (parentNode == null) {

			log.warn("unable to add next level, node is null");
			// A null parent yields an empty, immutable list.
			return Collections.emptyList();
		}
		else {

			List<ConfDlgTreeNode> retVal;
			// Locking on the parent node keeps two concurrent calls for the same node from both
			// passing the existence check and adding the same child twice.
			synchronized (parentNode)
			{
				retVal = new ArrayList<ConfDlgTreeNode>();
				ConfDlgPageDescriptor pd = parentNode.getPageDescriptor();

				List<ConfDlgPageDescriptor> pageList = pd.getCompletePageList();
				Set<ConfDlgPageDescriptor> descriptors = new LinkedHashSet<>(pageList);

				StringBuilder sb = new StringBuilder();
				for (ConfDlgPageDescriptor descriptor : descriptors)
				{
					// Descriptors already in the tree are left untouched and are only reported
					// when trace logging is on.
					if (!descriptor.isAlreadyInTree())
					{
						descriptor.setParentWindow(pd.getParentWindow());
						descriptor.setParams(params);
						descriptor.initParameter();
						descriptor.setParentDescriptor(pd);

						// doesPageExist also catches a descriptor that is not flagged as in the
						// tree but already has a node under this parent.
						if (!doesPageExist(parentNode, descriptor) && descriptor.isPageVisible())
						{
							ConfDlgTreeNode newNode = new ConfDlgTreeNode(descriptor);
							parentNode.add(newNode);
							descriptor.setTreePath(new TreePath(newNode.getPath()));
							retVal.add(newNode);
							sb.append("add ").append(newNode.getPageDescriptor().getId()).append(" to treenode ")
									.append(parentNode.getPageDescriptor().getId()).append("\n");
						}
					}
					else if (log.isTraceEnabled())
					{
						sb.append("page <").append(descriptor.getId()).append("> already exists in node ")
								.append(parentNode.getPageDescriptor().getId()).append("\n");
					}
				}

				if (sb.length() > 0)
				{
					// Lines for added nodes are collected at any log level, but they are only
					// written at trace level.
					log.trace(sb.toString());
				}

				if (!retVal.isEmpty())
				{
					ConfDlgPageDescriptor page = parentNode.getPageDescriptor();
					SpringContextWrapper.getConfDlgUIController().setTaskPaneChangeStatus(page, page.getPageStatus());
				}
			}

			return retVal;
		}
	}

	private static boolean doesPageExist(ConfDlgTreeNode node, ConfDlgPageDescriptor descriptor)
	{
		boolean retVal = false;

		// A node without a descriptor counts as having no matching child. Otherwise every child
		// must carry a descriptor, because equals is called on it.
		if (node.getPageDescriptor() != null) {

			for (int i = 0; i < node.getChildCount(); i++)
			{
				ConfDlgTreeNode childNode = (ConfDlgTreeNode) node.getChildAt(i);
				if (childNode.getPageDescriptor().equals(descriptor))
				{
					retVal = true;
					break;
				}
			}
		}

		return retVal;
	}

	public static void insertCompletePathIntoTree(ConfDlgPageDescriptor descriptor, ParameterSet params) throws Exception
	{
		// For a descriptor that is already in the tree, nothing is done.
		if (!descriptor.isAlreadyInTree())
		{
			List<ConfDlgPageDescriptor> parentList = new ArrayList<>(5);
			ConfDlgPageDescriptor parent = descriptor.getParentDescriptor();

			// Example: for page D with parents C, then B, then A, where only A is in the tree, the
			// loop collects [C, B] and stops at A. Appending A and reversing gives [A, B, C],
			// which is expanded top-down.
			while ((parent != null) && !parent.isAlreadyInTree() && !parent.isRootDescriptor())
			{
				if (!parentList.contains(parent))
				{
					parentList.add(parent);
				}
				parent = parent.getParentDescriptor();
			}

			// If the walk ends at null or at a root descriptor that is not in the tree, no
			// ancestor levels are added.
			if ((parent != null) && parent.isAlreadyInTree())
			{
				parentList.add(parent);
				Collections.reverse(parentList);
				ConfDlgTreeAssembler.addAllPreviousLevel(parentList, params);
			}
			

			// Finally, the descriptor's own node is expanded; addNextLevel logs a warning and
			// returns an empty list if that node is null.
			ConfDlgTreeAssembler.addNextLevel(descriptor.getTreeNode(), params);
		}
	}

	private static void addAllPreviousLevel(List<ConfDlgPageDescriptor> parentList, ParameterSet params)
			throws ConfDlgPageDescriptorException
	{
		for (ConfDlgPageDescriptor descriptor : parentList)
		{
			ConfDlgTreeNode parentRootNode = descriptor.getTreeNode();

			// The assert only fires when assertions are enabled; otherwise the else branch just
			// logs a warning.
			assert parentRootNode != null : "addAllPreviousLevel: parent node is null!";

			if (parentRootNode != null)
			{
				try
				{
					addNextLevel(parentRootNode, params);
				}
				catch (Exception e)
				{
					log.error(e.getLocalizedMessage(), e);
					// Any failure is wrapped and rethrown, which stops the remaining lower levels
					// from being expanded.
					throw new ConfDlgPageDescriptorException(e);
				}
			}
			else
			{
				log.warn("addAllPreviousLevel: parent node is null!");
			}
		}
	}

}
