/*
 * Builds a Swing tree from a parameter set: each dot-separated part of a parameter name becomes a
 * node, and the last part holds the Parameter as its user object. A part with '%' expands into one
 * sibling node per instance. After construction, paramSetInstanceChanged keeps the tree current:
 * ADD events go to addNewInstParam, which inserts missing nodes and fires nodesWereInserted, and
 * REMOVE events go to instHasBeenRemoved, which removes the node the instance name reaches.
 * dispose clears the root.
 */
package de.zalrono.rm.confdlg.panels.system;

import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlg.events.ParamSetInstanceEvent;
import de.zalrono.rm.confdlg.events.ParamSetInstanceListener;
import de.zalrono.rm.confdlg.guiparam.param.IParameterTreeModel;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.tree.DefaultTreeModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ParameterTreeModel extends DefaultTreeModel implements
		Disposable, IParameterTreeModel, ParamSetInstanceListener {
	private static final Log log = LogFactory.getLog(ParameterTreeModel.class);

	private ParameterSet ps;

	/**
	 * Includes every available parameter, not only the enabled ones.
	 */
	public ParameterTreeModel(ParameterSet ps) {
		this(ps, false);
	}

	/**
	 * Walks the name from the root. For example, "system.x%.name" with instId 2 reuses or appends
	 * "system", then inserts "x2" right after a sibling named "x%", then appends "name", which
	 * receives param. Each newly created node fires its own insertion event with its parent and
	 * index.
	 */
	@Override
	public void addNewInstParam(Parameter param, String parameterName,
			int instId) {
		if (parameterName.indexOf('%') == -1) {
			throw new IllegalArgumentException(
					"The parameter name does not refer to an instance parameter");
		}
		if (instId < 0) {
			throw new IllegalArgumentException(
					"A negative instance id is not permitted");
		}

		ParameterTreeNode curNode = (ParameterTreeNode) getRoot();

		StringTokenizer tokens = new StringTokenizer(parameterName, ".");
		while (tokens.hasMoreTokens()) {
			String namePart = tokens.nextToken();
			int percentIndex = namePart.indexOf('%');
			int insertIndex;

			if (percentIndex != -1) {
				// New instance nodes go right after the template-named sibling; if that sibling is
				// missing, the insert index becomes 0.
				ParameterTreeNode templateNode = curNode.getChild(namePart);
				insertIndex = templateNode == null ? 0 : curNode.getIndex(templateNode) + 1;
				namePart = namePart.replace("%", String.valueOf(instId));
			} else {
				insertIndex = curNode.getChildCount();
			}

			// An existing child is reused and its insert index is ignored.
			ParameterTreeNode child = curNode.getChild(namePart);

			boolean newNode = false;
			if (child == null) {
				child = curNode.insertChild(namePart, insertIndex);
				newNode = true;
			}

			if (!tokens.hasMoreTokens()) {
				// The leaf always receives param, replacing any earlier user object on a reused
				// node.
				child.setUserObject(param);
			}

			// The event fires after the user object is set, so listeners see the final leaf.
			if (newNode) {
				nodesWereInserted(curNode, new int[] { insertIndex });
			}

			curNode = child;
		}
	}

	/**
	 * With onlyEnabled set, names with no enabled instance are skipped, and within '%' parts,
	 * instances whose control model is not selected are skipped.
	 */
	public ParameterTreeModel(ParameterSet ps, boolean onlyEnabled) {
		super(new ParameterTreeNode(SpringContextWrapper.getMessage("Parameter")));

		this.ps = ps;

		Iterator<String> i = ps.getParamNames();
		while (i.hasNext()) {
			String pname = i.next();

			if (onlyEnabled && !ps.hasEnabledInstance(pname)) {
				// Skip this parameter
				continue;
			}

			Parameter parameter = null;
			try {
				// Instance -1 is the template; a name whose template is unavailable adds no nodes
				// at all.
				parameter = ps.getParameter(pname, -1);
				if (!parameter.isParamAvailable()) {
					continue;
				}
			} catch (Throwable e) {
				// If the lookup throws, the error is logged and the name is still added, with a
				// null parameter.
				log.error(e.getLocalizedMessage(), e);
			}

			ParameterTreeNode curNode = (ParameterTreeNode) getRoot();

			StringTokenizer tokens = new StringTokenizer(pname, ".");
			while (tokens.hasMoreTokens()) {
				String namePart = tokens.nextToken();
				int percentIndex = namePart.indexOf('%');

				// Parts before the first '%' become plain children, and only the last part holds
				// the parameter.
				if (percentIndex == -1) {
					// std. node
					ParameterTreeNode child = curNode.createChild(namePart);
					if (!tokens.hasMoreTokens()) {
						child.setUserObject(parameter);
					} else {
						curNode = child;
					}
				} else {
					// multi node
					Vector<ParameterTreeNode> instNodes = new Vector<ParameterTreeNode>();
					Vector<Integer> instIds = new Vector<Integer>();
					Iterator<Integer> j = ps.getAllInstanceIds(pname);
					while (j.hasNext()) {
						Integer instId = j.next();

						// Instances that belong to a deleted instance get no node.
						if (ps.belongs2DeletedInst(pname, instId)) {
							continue;
						}

						if (onlyEnabled
								&& !ps.getParameter(pname, instId).getCtrlModel().isSelected()) {
							continue;
						}

						String namePartR;
						// Only the '%' at percentIndex is replaced by the id; id -1 keeps the
						// template name.
						if (instId.intValue() != -1) {
							StringBuffer h = new StringBuffer(namePart);
							namePartR = h
									.replace(percentIndex, percentIndex + 1,
											instId.toString()).toString();
						} else {
							// It is a global parameter
							namePartR = namePart;
						}
						ParameterTreeNode child = curNode
								.createChild(namePartR);

						if (!tokens.hasMoreTokens()) {
							child.setUserObject(ps.getParameter(pname, instId));
						}

						// instNodes and instIds stay index-aligned, so node c is always paired
						// with instance id c.
						instNodes.add(child);
						instIds.add(instId);
					}
					while (tokens.hasMoreTokens()) {
						namePart = tokens.nextToken();
						Vector<ParameterTreeNode> children = new Vector<ParameterTreeNode>();
						for (int c = 0; c < instNodes.size(); c++) {
							ParameterTreeNode node = (ParameterTreeNode) instNodes
									.elementAt(c);

							ParameterTreeNode child = node
									.createChild(namePart);
							children.add(child);

							if (!tokens.hasMoreTokens()) {
								child.setUserObject(ps.getParameter(pname, instIds
										.elementAt(c)));
							}
						}
						// Moves one level down in every instance branch at once.
						instNodes = children;
					}
				}
			}
		}
	}

	@Override
	public void instHasBeenRemoved(String templateName, int instId) {
		// The concrete name is walked part by part; if any part is absent, it throws rather than
		// removing a wrong node.
		String nodeName = templateName.replace("%", String.valueOf(instId));
		ParameterTreeNode curNode = (ParameterTreeNode) getRoot();

		StringTokenizer tokens = new StringTokenizer(nodeName, ".");
		while (tokens.hasMoreTokens()) {
			curNode = curNode.getChild(tokens.nextToken());
			if (curNode == null) {
				throw new IllegalArgumentException(
						"Instance which has been deleted not found in registry");
			}
		}

		// Removes the node with all its descendants and fires the model's removal event.
		removeNodeFromParent(curNode);
	}

	@Override
	public void dispose() {
		setRoot(null);
	}

	@Override
	public void paramSetInstanceChanged(ParamSetInstanceEvent event) {
		log.error("paramSetInstanceChanged called on ParameterTreeModel object "
				+ event.toString());
		// An ADD event with null names changes nothing, and event types other than ADD and REMOVE
		// are ignored.
		if (ParamSetInstanceEvent.EventType.ADD.equals(event.getType())) {
			if (event.getParamNames() != null) {
				for (String pname : event.getParamNames()) {
					// Each name of the event is looked up as a concrete instance parameter and
					// then inserted under that instance id.
					Parameter param = ps.getInstanceParam(pname, event.getInstanceID());
					addNewInstParam(param, pname, event.getInstanceID());
				}
			}
		} else {
			if (ParamSetInstanceEvent.EventType.REMOVE.equals(event.getType())) {
				instHasBeenRemoved(event.getTemplateName(), event
						.getInstanceID());
			}
		}
	}
}
