/*
 * Renders the task-state column as a progress indicator instead of plain text. For each cell it
 * looks up the row's data and result through the MessageTable, sets the busy flag, stage text and
 * colours from them, and returns the indicator as the cell component. Any other value falls back
 * to the default label rendering.
 */
package de.zalrono.rm.guibase.messages;

import de.zalrono.messages.ITMessageResult;
import de.zalrono.rm.guibase.resources.ITColors;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import org.jdesktop.swingx.painter.BusyPainter;

public class MessageStateTableCellRenderer extends DefaultTableCellRenderer {

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// The cast is unconditional, so this renderer only works on a MessageTable; any other
		// JTable throws ClassCastException here.
		MessageTable messageTable = (MessageTable) table;
		// Result may be null, for example while the task is still running, and ITColors receives
		// that null as is.
		ITMessageResult result = messageTable.getMessageResult(row);
		ITMessageData data = messageTable.getMessageData(row);
		if (value instanceof ITMessageTaskState) {
			ITMessageTaskState messageState = (ITMessageTaskState) value;
			// When the data holds no indicator, a fresh 18x18 one is built for this paint only and
			// is not stored back into the data.
			MessageProgressIndicator messageProgressIndicator = data
					.getMessageProgressIndicator();
			if (messageProgressIndicator == null) {
				messageProgressIndicator = new MessageProgressIndicator(
						new Dimension(18, 18));
			}
			messageProgressIndicator.setBusy(messageState.isBusy());

			messageProgressIndicator.setText(data.getMessageText());

			if (isSelected) {
				messageProgressIndicator.setBackground(table
						.getSelectionBackground());
			} else {
				// A null background makes Swing fall back to the parent's background, so
				// unselected rows show the table colour.
				messageProgressIndicator.setBackground(null);
			}

			Color statusColor = ITColors
					.getColor4WorkerThreadResult(result);
			messageProgressIndicator.setForeground(statusColor);

			// Busy-painter colours are only overridden once a result exists; until then the
			// painter keeps its own colours.
			if (result != null) {
				BusyPainter busyPainter = messageProgressIndicator.getBusyPainter();
				busyPainter.setHighlightColor(statusColor);
				busyPainter.setBaseColor(statusColor);
			}

			return messageProgressIndicator;
		}
		// Cells whose value is not a task state are drawn by the normal label renderer.
		return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	}

}
