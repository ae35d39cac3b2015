/*
 * Controller contract for multi-component tables; cleanUp releases what it holds.
 */
package de.zalrono.gui.table.multicomp;

public interface IITMultiCompController<R extends IITMultiCompRowData, C> {
  void cleanUp();
}
