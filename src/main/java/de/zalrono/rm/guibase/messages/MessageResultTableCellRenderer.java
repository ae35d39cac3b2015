/*
 * Renders ITMessageResult cells as labels that use the result's message as text and tooltip, with
 * a color taken from ITColors. Other values keep the default rendering. A result that failed and
 * is not yet acknowledged also gets a warning icon and a bold font. Each row's height is adjusted
 * to fit the label.
 */
package de.zalrono.rm.guibase.messages;

import de.zalrono.messages.ITMessageResult;
import de.zalrono.rm.guibase.resources.ITColors;
import de.zalrono.rm.guibase.resources.icons.ITCompositeIconFactory;
import de.zalrono.rm.guibase.resources.icons.ITDefaultCompositeIconFactory;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class MessageResultTableCellRenderer
    extends DefaultTableCellRenderer
{
    private static ITCompositeIconFactory icons = ITDefaultCompositeIconFactory.getInstance();

    private static Icon WARNING_ICON = icons.getIconSmall("message_warning");

    private static Font notAckFont;
    
    //bold font for results that are not acknowledged yet
    static
    {
        // The bold font is derived once, when the class loads, from a plain JLabel's default font.
        JLabel label = new JLabel("text");
        notAckFont = label.getFont().deriveFont(Font.BOLD);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column)
    {
        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row,
                column);
        if (value instanceof ITMessageResult) 
        {
            ITMessageResult result = (ITMessageResult) value;
            String message = result.getMessage();
            if (c instanceof JLabel) 
            {
                JLabel l = (JLabel) c;
                // The renderer component is reused for every cell, so the icon is cleared here.
                // Without this, a warning icon from an earlier cell would stay.
                l.setIcon(null);
                l.setText(message);
                l.setToolTipText(message);
                Color statusColor = ITColors.getColor4WorkerThreadResult(result);
                l.setForeground(statusColor);
                if (!result.isSuccessFull() && !result.isAcknowledged()) 
                {
                    l.setIcon(WARNING_ICON);
                    l.setFont(notAckFont);
                }
                // Adds 5 pixels to the preferred height, so a 16-pixel label gives a 21-pixel row.
                // setRowHeight is called only when the row's height differs from that value.
                int height_wanted = (int) l.getPreferredSize().getHeight() + 5;
                if (height_wanted != table.getRowHeight(row)) 
                {
                    table.setRowHeight(row, height_wanted);
                }
            }
        }
        return c;
    }

}
