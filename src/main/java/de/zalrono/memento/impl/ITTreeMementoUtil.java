package de.zalrono.memento.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Static helpers that turn memento data into node ids and nodes into Swing tree paths.
 */
public abstract class ITTreeMementoUtil {
  /**
   * Extract the IDs from a list of memento data objects
   *
   * @param  memList                A list of memento data objects
   * @return                        a list of the Ids
   */
  public static List<Integer> convertDataToNodeIds(final List<ITTreeStateMementoData> memList) {
    // Keeps the input order and keeps duplicate ids; an empty input gives an empty list.
    final List<Integer> aRet = new LinkedList<Integer>();
    for (ITTreeStateMementoData aMem : memList) {
      aRet.add(aMem.getTreeNodeId());
    }
    return aRet;
  }

  /**
   * Convert a list of TreeNodes into a list of tree path's
   */
  public static List<TreePath> convertNodeToTreePath(final List<TreeNode> nodeList) {
    List<TreePath> selectedPaths = new LinkedList<TreePath>();
    // One path per node, in input order.
    for (TreeNode bgNode : nodeList) {
      selectedPaths.add(getPath(bgNode));
    }
    return selectedPaths;
  }

  /**
   * Extract the complete treepath of a node
   *
   * @param  nd                     The node to get the tree path from
   * @return                        The tree path to the given node
   */
  public static TreePath getPath(final TreeNode nd) {
    List<Object> list = new ArrayList<Object>();
    TreeNode aCurrent = nd;
    // Walks up to the root, so the list is built leaf first and has to be reversed.
    while (aCurrent != null) {
      list.add(aCurrent);
      aCurrent = aCurrent.getParent();
    }
    Collections.reverse(list);
    // The path holds every ancestor from the root, e.g. root, folder, leaf gives a path of length
    // three.
    return new TreePath(list.toArray());
  }

}
