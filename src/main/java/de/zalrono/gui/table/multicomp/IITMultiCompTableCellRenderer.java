/*
 * Table renderer that can hand out the updateable renderer used for a row.
 */
package de.zalrono.gui.table.multicomp;

import javax.swing.table.TableCellRenderer;

public interface IITMultiCompTableCellRenderer<C> extends TableCellRenderer {
  IITUpdateableTableCellRenderer<C> getTableCellRenderer(int row);
}
