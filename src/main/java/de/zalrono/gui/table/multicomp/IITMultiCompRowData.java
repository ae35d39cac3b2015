package de.zalrono.gui.table.multicomp;

// das Objekt, das jeweils in einer Zeile steht
public interface IITMultiCompRowData<C> {
  /**
   * Stores the value chosen in one column of this row.
   */
  void setSelectedValue(int column, C data);
}
