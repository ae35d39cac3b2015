package de.zalrono.memento.impl;

import de.zalrono.memento.IITTreeNodeWithId;

/**
 * ITTreeStateMementoData, base class for a memento node data
 *
 * Keeps track of a node by its tree node id
 */
public abstract class ITTreeStateMementoData {

  public ITTreeStateMementoData() {
  }

  /**
   * Stores only the id, so two data objects taken from nodes with the same id are equal.
   */
  public void fillData(IITTreeNodeWithId data) {
    treeNodeId = data.getTreeNodeId();
  }



  public int getTreeNodeId() {
    return treeNodeId;
  }

  /**
   * Equality uses only the tree node id, even across different subclasses.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ITTreeStateMementoData)) return false;

    final ITTreeStateMementoData that = (ITTreeStateMementoData) o;

    if (treeNodeId != that.treeNodeId) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Agrees with equals because both use only the id.
    return treeNodeId;
  }

  @Override
  public String toString() {
    return "ITTreeStateMementoData{" +
            "treeNodeId=" + treeNodeId +
            '}';
  }

  private int treeNodeId;
}
