package de.zalrono.rm.confdlg.panels.system;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * This class represents a tree node and knows some functions to analyse the
 * structure of the parameter name it represents.
 * 
 */
public class ParameterTreeNode extends DefaultMutableTreeNode
{

	/**
	 * Returns the child whose label equals the name, adding a new one at the end only if none
	 * exists, so repeated calls with one name never make duplicates.
	 */
	public ParameterTreeNode createChild(String name)
	{
		Enumeration e = children();
		while (e.hasMoreElements())
		{
			ParameterTreeNode child = (ParameterTreeNode) e.nextElement();
			if (child.label.equals(name))
				return child;
		}

		ParameterTreeNode child = new ParameterTreeNode(name);
		add(child);
		return child;
	}

	/**
	 * Returns the first child with exactly this label, or null when there is none; unlike
	 * createChild it never changes the tree.
	 */
	public ParameterTreeNode getChild(String name)
	{
		Enumeration e = children();
		while (e.hasMoreElements())
		{
			ParameterTreeNode child = (ParameterTreeNode) e.nextElement();
			if (child.label.equals(name))
				return child;
		}

		return null;
	}

	/**
	 * Inserts without checking for an existing child of the same name, so duplicates are possible
	 * here.
	 */
	public ParameterTreeNode insertChild(String name, int index)
	{
		ParameterTreeNode child = new ParameterTreeNode(name);
		insert(child, index);
		return child;
	}

	private String label;

	private ParameterTreeNode templateNode = null;

	private boolean templateNodeHasBeenSearched = false;

	private Vector allParamNodes = null;

	public ParameterTreeNode(String nodeLabel)
	{

		this.label = nodeLabel;

	}

	public String toString()
	{

		return label;

	}

	public Object findMaxInstId()
	{
		return null;
	}

	/**
	 * Works out the highest instance id among the siblings of this template, for example "app%"
	 * with siblings "app1" and "app7" gives 7, and 0 when there are none.
	 */
	public int findMaxInstId(List deletedInstances)
	{
		if (!isTemplateNode())
			throw new IllegalArgumentException(
					"This is not a template node");

		int maxInstId = 0;
		// A template label ends in one "%", so dropping that character leaves the common prefix of
		// its instances.
		int tmplNameLen = label.length() - 1;
		String tmplName = label.substring(0, tmplNameLen);

		for (int i = 0; i < parent.getChildCount(); i++)
		{
			String nodeLabel = ((ParameterTreeNode) parent.getChildAt(i)).label;
			if (nodeLabel.startsWith(tmplName))
			{
				try
				{
					// Siblings that share the prefix but have no pure number after it, such as the
					// template itself, are skipped through the caught exception.
					int instId = Integer.parseInt(nodeLabel
							.substring(tmplNameLen));
					if (instId > maxInstId)
						maxInstId = instId;
				}
				catch (NumberFormatException ex)
				{};
			}
		}

		// Deleted instances still count so that a new id does not reuse one of theirs; only those
		// whose template name equals this node's full path are compared.
		String tmplPath = getPathName();
		Iterator delInsts = deletedInstances.iterator();
		while (delInsts.hasNext())
		{
			ParameterSet.InstanceKey inst = (ParameterSet.InstanceKey) delInsts.next();
			if (inst.getId() > maxInstId
					&& tmplPath.equals(inst.getTemplateName()))
				maxInstId = inst.getId();
		}
		return maxInstId;
	}

	/**
	 * Returns all nodes below and including this one that hold a parameter.
	 * The result is cached after the first call.
	 */
	public List findAllParamNodes()
	{
		// The cache is never cleared, so nodes added below this one after the first call are not
		// seen.
		if (allParamNodes == null)
		{
			allParamNodes = new Vector();
			addParameterNodes2List(this, allParamNodes);
		}

		return allParamNodes;
	}

	/**
	 * Returns true if this node does represent an instance root node for a new
	 * instance, false otherwise.
	 * 
	 * @return true if this node does represent an instance root node for a new
	 *             instance, false otherwise.
	 */
	public boolean isNewInstanceRootNode()
	{
		// Only the first parameter node in depth-first order decides, so it stands for the whole
		// instance.
		if (findTemplateNode() != null)
		{
			List params = findAllParamNodes();
			if (!params.isEmpty())
			{
				if (((Parameter) ((ParameterTreeNode) params.get(0))
						.getUserObject()).isNew()) return true;
			}
		}
		return false;
	}

	/**
	 * Adds the given node to the given list if the node contains a parameter,
	 * goes recursively down the tree contents.
	 * 
	 * @param node
	 *            The node to inspect.
	 * @param params
	 *            The list to add to.
	 */
	private void addParameterNodes2List(ParameterTreeNode node, Vector params)
	{
		Object usrObj = node.getUserObject();
		if (usrObj instanceof Parameter)
		{
			params.add(node);
		}

		for (int i = 0; i < node.getChildCount(); i++)
			addParameterNodes2List(
					(ParameterTreeNode) node.getChildAt(i), params);
	}

	/**
	 * Returns true if this node is a template node (which means that the node
	 * is a branch of the node tree), false otherwise.
	 * 
	 * @return true if this node is a template node (which means that the node
	 *             is a branch of the node tree), false otherwise.
	 */
	public boolean isTemplateNode()
	{
		return label.endsWith("%");
	}

	/**
	 * Returns the path of the parameter node, from the node name to the top of
	 * the page.
	 * 
	 * @return The path down from the top to the node.
	 */
	public String getPathName()
	{
		// The root's label is never part of a path, and the root itself gives an empty string; for
		// example root > system > power gives "system.power".
		if (getParent() == null) return "";

		StringBuffer buff = new StringBuffer(label);
		ParameterTreeNode cur = (ParameterTreeNode) getParent();
		while (cur.getParent() != null)
		{
			buff.insert(0, '.').insert(0, cur.label);
			cur = (ParameterTreeNode) cur.getParent();
		}

		return buff.toString();
	}

	/**
	 * Returns true if this node does represent an instance root node which does
	 * have at least one parameter which has set the "deletable" flag to true,
	 * false otherwise.
	 * 
	 * @return true if this node does represent an instance root node which does
	 *             have at least one parameter which has set the "deletable"
	 *             flag to true, false otherwise.
	 */
	public boolean isDeleteableInstanceRootNode()
	{
		// As with isNewInstanceRootNode, the first parameter found below decides for the whole
		// instance.
		if (findTemplateNode() != null)
		{
			List params = findAllParamNodes();
			if (!params.isEmpty())
			{
				if (((Parameter) ((ParameterTreeNode) params.get(0))
						.getUserObject()).isDeleteable()) return true;
			}
		}
		return false;
	}

	/**
	 * This method will return the corresponding template node for the specific
	 * node given, or null if this is no child of a corresponding template node.
	 * 
	 * @return the corresponding template node for the specific node given, or
	 *             null if this is no child of a corresponding template node.
	 */
	public ParameterTreeNode findTemplateNode()
	{
		// The result, null included, is cached after the first search and is not recomputed if the
		// siblings change.
		if (templateNodeHasBeenSearched) return templateNode;

		templateNodeHasBeenSearched = true;

		if (label.length() == 0
				|| !Character.isDigit(label.charAt(label.length() - 1)))
			return null;

		// Trailing digits become "%", so "app12" looks for a sibling named "app%".
		String templateLabel = label.replaceAll("\\d+$", "%");

		// A label ending in a digit must have a parent here, otherwise the loop fails on null.
		TreeNode parentNode = getParent();
		for (int i = 0; i < parentNode.getChildCount(); i++)
			// TBD: Is this finding correct always in all cases?
		{
			ParameterTreeNode node = (ParameterTreeNode) parentNode.getChildAt(i);
			if (node.label.equals(templateLabel))
			{
				templateNode = node;
				return node;
			}
		}

		return null;
	}

	/**
	 * This method returns the id of an instance if this node does represent
	 * an instance.
	 * 
	 * @return The id of an instance if this node does represent an instance,
	 *         -1 otherwise.
	 */
	public int getInstanceId()
	{
		ParameterTreeNode templ = findTemplateNode();
		if (templ == null) return -1;
		try
		{
			// The template label minus its "%" has the same length as the instance prefix, so the
			// rest is the id, for example "app12" gives 12.
			return Integer.parseInt(label.substring(templ.label
					.length() - 1));
		}
		catch (NumberFormatException ex)
		{
			return -1;
		}
	}
}
