package de.zalrono.rm.confdlg.ui.instances;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlglibs.util.ConfDlgPaintUtils;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Class for rendering {@link Boolean} {@link Parameter}s in a {@link JTableEnsureSelectionVisible}.
 * Used as background because it is not possible to add actionlisteners to renderer.
 * Displays the registered Icon on the left and the check state on the right side.
 */
public class BooleanParameterRendererCBIcon extends JPanel implements TableCellRenderer
{

    /**
     * The same renderer component is reused for every cell, so every painted state must be set
     * again on each call.
     */
    private JCheckBox cb = new JCheckBox();
    private JLabel iconL = new JLabel();

    /** 
     * Sets label for icon to visible and checkbox right to icon.
     */
    public BooleanParameterRendererCBIcon()
    {
        super();

        setLayout(new GridBagLayout());
        add(iconL, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0,
                0, 0), 0, 0));
        add(cb, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(1, 1, 0,
                0), 0, 0));

        // The checkbox only displays the value; clicks are handled elsewhere, since a renderer
        // cannot receive events.
        cb.setEnabled(false);
    }

    /* (non-Javadoc)
     * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
     */
    public Component getTableCellRendererComponent( JTable table, Object param, boolean isSelected, boolean hasFocus, int row,
            int column )
    {
        // Colours are set before the value so that selection highlighting applies to the panel
        // behind the checkbox.
        ConfDlgPaintUtils.updateTableCellRendererColors(table, this, isSelected, row);
        setToolTipText(param == null ? null : ((Parameter) param).getInstanceOriginTooltip());
        if (param == null)
        {
            cb.setEnabled(false);
            cb.setSelected(false);
            iconL.setIcon(null);
        }
        else
        {
            cb.setEnabled(false);
            // Assumes the parameter content is a Boolean; other content types throw
            // ClassCastException.
            cb.setSelected(((Boolean) ((Parameter) param).getCurContent()).booleanValue());
            // The icon follows the control model's selection state, which may differ from the
            // current content shown in the checkbox.
            Icon icon = ((Parameter) param).getCtrlIcon(((Parameter) param).getCtrlModel().isSelected());
            iconL.setIcon(icon);
        }
        return this;
    }
}
