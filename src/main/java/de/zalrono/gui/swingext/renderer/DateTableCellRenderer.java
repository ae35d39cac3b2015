/*
 * Renders Date cell values as medium-style date and time text, reusing the table's default Object
 * renderer for colours, selection and focus.
 */
package de.zalrono.gui.swingext.renderer;

import java.awt.Component;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class DateTableCellRenderer implements TableCellRenderer {
  public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected,
                                                 final boolean hasFocus, final int row, final int column) {
    final TableCellRenderer renderer = table.getDefaultRenderer(Object.class);
    // Null is passed so the label starts empty; non-Date values therefore render blank.
    final Component c = renderer.getTableCellRendererComponent(table, null, isSelected, hasFocus, row, column);

    if (value != null && value instanceof Date && c instanceof JLabel) {
      // MEDIUM style for both the date part and the time part, in the default locale
      ((JLabel) c).setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM).format((Date) value));
    }

    return c;
  }
}
