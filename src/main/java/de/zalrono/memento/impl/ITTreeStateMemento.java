/*
 * Holds a tree's selection and expansion state as two lists of node-id data objects, which are set
 * and read through plain accessors with no checks.
 */
package de.zalrono.memento.impl;

import de.zalrono.memento.IITTreeStateMemento;

import java.util.List;

/**
 * ITTreeStateMemento.
 *
 * This will be the default implementation for a tree state memento
 */
public class ITTreeStateMemento implements IITTreeStateMemento {

  private List<ITTreeStateMementoData> selectionPaths;

  private List<ITTreeStateMementoData> expansionPaths;


  public ITTreeStateMemento() {
  }

  public List<ITTreeStateMementoData> getSelectionPaths() {
    return selectionPaths;
  }

  /**
   * Keeps the given list reference itself, so later changes to that list show through
   * getSelectionPaths.
   */
  public void setSelectionPaths(List<ITTreeStateMementoData> selectionPaths) {
    this.selectionPaths = selectionPaths;
  }

  public List<ITTreeStateMementoData> getExpansionPaths() {
    return expansionPaths;
  }

  public void setExpansionPaths(List<ITTreeStateMementoData> expansionPaths) {
    this.expansionPaths = expansionPaths;
  }
}
