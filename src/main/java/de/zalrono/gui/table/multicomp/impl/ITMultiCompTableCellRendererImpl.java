/*
 * Delegates cell rendering per row: each row may have its own renderer registered with
 * setRendererAt, and rows without one fall back to a shared DefaultTableCellRenderer.
 * getTableCellRenderer exposes a row's renderer only when it also accepts new values, letting
 * callers push data into it.
 */
package de.zalrono.gui.table.multicomp.impl;

import de.zalrono.gui.table.multicomp.IITMultiCompTableCellRenderer;
import de.zalrono.gui.table.multicomp.IITUpdateableTableCellRenderer;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Diese Klasse ist der Standard-Renderer
 *
 */
public abstract class ITMultiCompTableCellRendererImpl<C> implements IITMultiCompTableCellRenderer<C> {

  /**
   * Keyed by row index only, so one renderer serves every column of its row; registering twice
   * replaces the earlier one.
   */
  private Map<Integer, TableCellRenderer> renderers =new HashMap<Integer, TableCellRenderer>();
  private TableCellRenderer defaultRenderer = new DefaultTableCellRenderer();


  public Component getTableCellRendererComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 boolean hasFocus,
                                                 int row,
                                                 int column) {

    TableCellRenderer aRenderer = renderers.get(row);
    final Component retVal;

    if (aRenderer != null) {
      retVal= aRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    } else {
      retVal= defaultRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }

    return retVal;
  }


  public void setRendererAt(int row, TableCellRenderer aRenderer) {
    // Storing null here makes the row use the default again, since the lookup treats null as
    // absent.
    renderers.put(row, aRenderer);
  }


  public IITUpdateableTableCellRenderer<C> getTableCellRenderer(int row) {
    TableCellRenderer aRenderer = renderers.get(row);

    if (aRenderer instanceof IITUpdateableTableCellRenderer) {
      return (IITUpdateableTableCellRenderer) aRenderer;
    }

    // Null when the row has no renderer or its renderer is not updateable.
    return null;
  }

}
