/*
 * Shows one row per message task from a MessageTableModel and relays that model's message and
 * progress events to its own listeners. The constructor registers the table on the model, installs
 * one renderer per column and sizes the columns. Row lookups from renderers and actions pass view
 * indexes, which are converted to model indexes before the model is asked.
 */
package de.zalrono.rm.guibase.messages;

import de.zalrono.gui.ColumnResizer;
import de.zalrono.gui.swingext.ITTable;
import de.zalrono.messages.ITMessageResult;

import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.logging.Level;

import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class MessageTable extends ITTable implements ITMessageSource,
		ITProgressSource, ITMessageListener, ITProgressListener {

	private static final ResourceBundle res = ResourceBundle
			.getBundle("de.zalrono.rm.guibase.Res_guibase");

	private ITMessageSourceSupport messageSupport;

	public MessageTable(MessageTableModel taskTableModel) {
		super();
		// The support object must exist before the model listeners are added, because forwarded
		// events go straight to it.
		messageSupport = new ITMessageSourceSupport(this);
		// Model events come back through message and the progress callbacks below, which re-fire
		// the same event object to this table's listeners.
		taskTableModel.addMessageListener(this);
		taskTableModel.addProgressListener(this);
		setModel(taskTableModel);
		TableColumnModel cm = getColumnModel();
		// Spacing of 5 in both directions eats into the cell, so the row height grows by the same
		// amount, e.g. 16 becomes 21.
		int margin = 5;
		setIntercellSpacing(new Dimension(margin, margin));
		setRowHeight(getRowHeight() + margin);
		// Columns are fetched by enum ordinal, which matches the column model only while columns
		// are in model order, as they are right after setModel.
		initTableCellRenderer(cm);
		resizeCols();
		setVisibleRowCount(3);
	}

	private void initTableCellRenderer(TableColumnModel cm) {
		TableColumn result = cm
				.getColumn(MessageTableModel.Columns.Results.ordinal());
		result.setCellRenderer(new MessageResultTableCellRenderer());

		TableColumn description = cm
				.getColumn(MessageTableModel.Columns.Description.ordinal());
		description.setCellRenderer(new MessageTableCellRenderer());

		TableColumn timestamp = cm
				.getColumn(MessageTableModel.Columns.TimeStamp.ordinal());
		timestamp.setCellRenderer(new MessageTableCellRenderer());

		TableColumn state = cm
				.getColumn(MessageTableModel.Columns.State.ordinal());
		state.setCellRenderer(new MessageStateTableCellRenderer());
	}

	private void resizeCols() {
		ColumnResizer.adjustColumnPreferredWidths(this, true);
	}

	@SuppressWarnings("unused")
	private void cancelTask(int row) {
		getMessageTableModel().getMessageTask(row).setCanceled();
	}

	/**
	 * The model inserts the new row at the top. An INFO message is then fired with the task
	 * description filled into the resource pattern "message.add.label".
	 */
	public void addMessage(ITMessageAdvisor messageAdvisor) {
		getMessageTableModel().addTask(messageAdvisor);
		// report on message
		String description = messageAdvisor.getMessageTask().getDescription();
		String message = MessageFormat.format(res
				.getString("message.add.label"), description);
		ITMessageEvent evt = new ITMessageEvent(this, message, Level.INFO);
		fireMessage(evt);
	}

	private MessageTableModel getMessageTableModel() {
		return (MessageTableModel) getModel();
	}

	/**
	 * The view index is converted so that sorting or filtering does not pick another row's result.
	 * The return value is null for an out-of-range row or a row without a result.
	 */
	public ITMessageResult getMessageResult(int viewIndex) {
		MessageTableModel messageTableModel = getMessageTableModel();
		int modelIndex = convertRowIndexToModel(viewIndex);
		return messageTableModel.getMessageResult(modelIndex);
	}

	/**
	 * Unlike getMessageResult, a missing row or missing data throws IllegalArgumentException
	 * reporting the view index, not the model index. The renderers call this for every painted
	 * cell.
	 */
	public ITMessageData getMessageData(int viewIndex) {
		MessageTableModel messageTableModel = getMessageTableModel();
		int modelIndex = convertRowIndexToModel(viewIndex);
		ITMessageData data = messageTableModel.getMessageData(modelIndex);
		if (data != null) {
			return data;
		}
		throw new IllegalArgumentException("invalid index " + viewIndex);
	}

	public void addMessageListener(ITMessageListener l) {
		messageSupport.addMessageListener(l);
	}

	public void removeMessageListener(ITMessageListener l) {
		messageSupport.removeMessageListener(l);
	}

	public ITMessageListener[] getMessageListeners() {
		return messageSupport.getMessageListeners();
	}

	public void addProgressListener(ITProgressListener l) {
		messageSupport.addProgressListener(l);
	}

	public void removeProgressListener(ITProgressListener l) {
		messageSupport.removeProgressListener(l);

	}

	public ITProgressListener[] getProgressListeners() {
		return messageSupport.getProgressListeners();

	}

	public void fireMessage(ITMessageEvent evt) {
		messageSupport.fireMessage(evt);

	}

	public void fireProgressIncremented(ITProgressEvent evt) {
		messageSupport.fireProgressIncremented(evt);

	}

	public void fireProgressStarted(ITProgressEvent evt) {
		messageSupport.fireProgressStarted(evt);
	}

	public void fireProgressEnded(ITProgressEvent evt) {
		messageSupport.fireProgressEnded(evt);
	}

	/**
	 * Listener callbacks from the model; each one only re-fires the received event unchanged.
	 */
	public void message(ITMessageEvent evt) {
		fireMessage(evt);

	}

	public void progressStarted(ITProgressEvent evt) {
		fireProgressStarted(evt);

	}

	public void progressEnded(ITProgressEvent evt) {
		fireProgressEnded(evt);
	}

	public void progressIncremented(ITProgressEvent evt) {
		fireProgressIncremented(evt);
	}
}
