/*
 * Draws text cells of a MessageTable in the colour of the row's result. Failed results that have
 * not been acknowledged are drawn in bold.
 */
package de.zalrono.rm.guibase.messages;

import de.zalrono.messages.ITMessageResult;
import de.zalrono.rm.guibase.resources.ITColors;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class MessageTableCellRenderer extends DefaultTableCellRenderer {

	/**
	 * Bold variant of the default label font, built once when the class loads and shared by every
	 * instance.
	 */
	private static Font notAckFont;

	static {
		JLabel label = new JLabel("text");
		notAckFont = label.getFont().deriveFont(Font.BOLD);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// The superclass sets the font back to the table font on each call, so the bold font never
		// carries over to the next cell rendered.
		Component c = super.getTableCellRendererComponent(table, value,
				isSelected, hasFocus, row, column);
		// Only string values inside a MessageTable are recoloured; anything else keeps the default
		// look.
		if (value instanceof String && table instanceof MessageTable) {
			MessageTable messageTable = (MessageTable) table;
			ITMessageResult result = messageTable.getMessageResult(row);
			Color statusColor = ITColors
					.getColor4WorkerThreadResult(result);
			c.setForeground(statusColor);
			if (c instanceof JLabel && result != null) {
				JLabel l = (JLabel) c;
				// A result that is successful, or already acknowledged, keeps the normal font.
				if (!result.isSuccessFull() && !result.isAcknowledged()) {
					l.setFont(notAckFont);
				}
			}
		}
		return c;
	}

}
