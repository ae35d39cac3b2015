package de.zalrono.gui.table.multicomp.impl;

import java.util.EventObject;

/**
 * <b>AdaptionHook</b> This class may be just one way to provide info about DataModel changes to listeners
 */
public class ITMultiCompDataModelChangeEvent<C> extends EventObject {

  private int row;
  private int column;
  private C data;


  /**
   * Records one changed cell; the source is passed on to EventObject.
   */
  public ITMultiCompDataModelChangeEvent(Object source, int row, int column, C data) {
    super(source);
    this.row= row;
    this.column= column;
    this.data= data;
  }


  public int getRow() {
    return row;
  }

  public int getColumn() {
    return column;
  }

  public C getData() {
    return data;
  }


  @Override
  public String toString() {
    return "ITMultiCompDataModelChangeEvent{" +
        "row=" + row +
        ", column=" + column +
        ", data=" + data +
        '}';
  }
}
