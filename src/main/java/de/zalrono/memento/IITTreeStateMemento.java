package de.zalrono.memento;

import de.zalrono.memento.impl.ITTreeStateMementoData;

import java.util.List;

/**
 * IITTreeStateMemento.
 *
 * This interface will allow to stored and restored the current selection expansion situation of a tree
 */
public interface IITTreeStateMemento extends IITMemento {

  /**
   * Each entry identifies one selected node by its tree node id, so restoring relies on ids
   * staying stable.
   */
  public List<ITTreeStateMementoData> getSelectionPaths();

  public void setSelectionPaths(List<ITTreeStateMementoData> selectionPaths);

  /**
   * Expanded nodes, held in the same id-only form as the selection.
   */
  public List<ITTreeStateMementoData> getExpansionPaths();

  public void setExpansionPaths(List<ITTreeStateMementoData> expansionPaths);

}
