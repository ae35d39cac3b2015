/*
 * Keeps an ordered list of row objects and, as an Observable, notifies observers after each cell
 * update.
 */
package de.zalrono.gui.table.multicomp.impl;

import de.zalrono.gui.table.multicomp.IITMultiCompDataModel;
import de.zalrono.gui.table.multicomp.IITMultiCompRowData;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class ITMultiCompDataModel<R extends IITMultiCompRowData, C> extends Observable
    implements IITMultiCompDataModel<R,C> {

  private List<R> rowDataList = new ArrayList<R>();


  public void fireModelDataChanged(int row, int column, C data) {
    setChanged();
    // Observers get the event from createChangeEvent; the base version returns null, and
    // subclasses may override it to supply row, column and data.
    notifyObservers(createChangeEvent(row, column, data));
    clearChanged();
  }


  protected ITMultiCompDataModelChangeEvent<C> createChangeEvent(int row, int column, C data) {
    return null;
  }


  public ITMultiCompDataModel() {
  }

  public void addRowData(R data) {
    rowDataList.add(data);
  }

  public List<R> getRowDataList() {
    return rowDataList;
  }

  /**
   * Throws IndexOutOfBoundsException for a row outside 0..size-1.
   */
  public R getRowData(int row) {
    return getRowDataList().get(row);
  }

  public void updateData(int row, int column, C data) {
    final R rowData= getRowData(row);
    // Row data is updated before observers are told.
    rowData.setSelectedValue(column, data);
    fireModelDataChanged(row, column, data);
  }

}
