package de.zalrono.rm.confdlg.ui.instances;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlglibs.util.ConfDlgPaintUtils;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Class for rendering {@link Parameter}s in a table by using the GUI representation of the parameter.
 */
public class ComboBoxRenderer extends JPanel implements TableCellRenderer
{

    /**
     * See {@link TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, Object, boolean, boolean, int, int)}
     * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
     */
    public Component getTableCellRendererComponent( JTable table, Object param, boolean isSelected, boolean hasFocus, int row,
                                                    int column )
    {
        // Assumes a non-null Parameter in every cell; a null or different value throws here.
        ParamGuiComp guiRepresentation = ((Parameter) param).getGuiRepresentation(false);
        // The parameter's own component is returned, so colours are applied to that component
        // rather than to this panel.
        ConfDlgPaintUtils.updateTableCellRendererColors(table, guiRepresentation, isSelected, row);

        return guiRepresentation;

    }

}
