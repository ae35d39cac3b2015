/*
 * Table renderer whose displayed value can be set directly through setValue.
 */
package de.zalrono.gui.table.multicomp;

import javax.swing.table.TableCellRenderer;

public interface IITUpdateableTableCellRenderer<C> extends TableCellRenderer {
  void setValue(C data);
}
