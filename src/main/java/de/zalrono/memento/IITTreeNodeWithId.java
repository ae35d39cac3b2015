package de.zalrono.memento;

/**
 * IITTreeNodeWithId
 *
 * This interface identifies a tree node with a unique id
 */
public interface IITTreeNodeWithId {
  /**
   * Get a unique id for this tree node
   *
   * @return  the id
   */
  public int getTreeNodeId();
}
