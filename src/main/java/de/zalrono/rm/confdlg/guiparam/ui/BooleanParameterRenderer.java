/*
 * Table cell renderer that shows a parameter's current content as a centred, opaque checkbox, and
 * returns the same instance for every cell.
 */
package de.zalrono.rm.confdlg.guiparam.ui;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlglibs.util.ConfDlgPaintUtils;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class BooleanParameterRenderer extends JCheckBox implements TableCellRenderer {

    public BooleanParameterRenderer() {
        setOpaque( true );
        setHorizontalAlignment( SwingConstants.CENTER );
    }

    @Override
    public Component getTableCellRendererComponent( JTable table, Object param, boolean isSelected, boolean hasFocus, int row, int column ) {

        ConfDlgPaintUtils.updateTableCellRendererColors( table, this, isSelected, row );
        // Because one component is reused for all cells, an empty cell must reset the checked
        // state explicitly.
        if ( param == null ) {
            setSelected( false );
        } else {
            // just set selected if the type compares
            try {
                // Any value that is not a Parameter holding a Boolean, including null content,
                // throws here and is shown unchecked.
                setSelected( ( (Boolean) ( (Parameter) param ).getCurContent() ) );
            } catch ( Exception ex ) {
                setSelected( false );
            }
        }
        return this;
    }
}
