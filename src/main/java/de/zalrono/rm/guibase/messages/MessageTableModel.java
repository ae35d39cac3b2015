/*
 * Holds one Row per message advisor, with the newest always at index 0, and maps each row to four
 * columns. Each Row listens to its task. It keeps the row's message data up to date, repaints the
 * row on a 40 ms Swing timer while the task runs, and fires progress start and end events through
 * the shared support object. Range operations collect their rows before acting, because deleting a
 * row shifts the indexes of all later rows.
 */
package de.zalrono.rm.guibase.messages;

import de.zalrono.messages.ITMessageResult;
import de.zalrono.messages.ITMessageTask;
import de.zalrono.messages.ITMessageTaskListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Timer;
import javax.swing.table.AbstractTableModel;

public class MessageTableModel extends AbstractTableModel implements
		ITMessageSource, ITProgressSource {

	private static final Logger log = Logger
			.getLogger(MessageTableModel.class.getName());

	public MessageTableModel() {
		super();
		messageSupport = new ITMessageSourceSupport(this);
	}

	/**
	 * The declaration order is the column order: ordinal 0 is TimeStamp and ordinal 3 is State.
	 * Column names and renderer lookup both depend on it.
	 */
	public enum Columns {
		TimeStamp, Description, Results, State
	};

	private static final ResourceBundle guibaseRes = ResourceBundle
			.getBundle("de.zalrono.rm.guibase.Res_guibase");

	private List<Row> rows = new ArrayList<Row>();

	private ITMessageSourceSupport messageSupport;

	/**
	 * New rows always go to index 0, so every existing row moves down by one and the method always
	 * returns 0.
	 */
	public int addTask(ITMessageAdvisor messageAdvisor) {
		rows.add(0, new Row(messageAdvisor));
		fireTableRowsInserted(0, 0);
		return 0;
	}

	public int getColumnCount() {
		return Columns.values().length;
	}

	public int getRowCount() {
		return rows.size();
	}

	@Override
	public String getColumnName(int col) {
		// The label key is the enum name plus ".label", e.g. column 1 looks up
		// "Description.label".
		return guibaseRes.getString(Columns.values()[col].name() + ".label");
	}

	public Object getValueAt(int row, int col) {
		final Columns colE = Columns.values()[col];
		// Uses rows.get directly, so an out-of-range row throws IndexOutOfBoundsException instead
		// of returning null.
		final Row rowObj = rows.get(row);
		switch (colE) {
		case Description:
			return rowObj.getMessageDescription();
		case State:
			return rowObj.getMessageTaskState();
		case Results:
			return rowObj.getMessageResult();
		case TimeStamp:
			return rowObj.getMessageTimeStamp();
		default:
			return null;
		}

	}

	/**
	 * For an out-of-range index: not cancellable, deletable, and not finished.
	 */
	public boolean isRowCancellable(int index) {
		boolean retVal = false;
		Row row = getRow(index);
		if (row != null) {
			retVal = row.isCancellable();
		}
		return retVal;
	}

	public boolean isRowDeleteable(int index) {
		boolean retVal = true;
		Row row = getRow(index);
		if (row != null) {
			retVal = row.isDeletable();
		}
		return retVal;
	}

	public boolean isRowFinished(int index) {
		boolean retVal = false;
		Row row = getRow(index);
		if (row != null) {
			retVal = row.isFinished();
		}
		return retVal;
	}

	private Row getRow(int index) {
		Row retVal = null;
		if (index >= 0 && index < rows.size()) {
			retVal = rows.get(index);
		}
		return retVal;
	}

	public void setCanceled(int startIndex, int endIndex) {
		// Only the upper bound is checked. A negative start is accepted, and getRow returns null
		// for those indexes, so they are skipped. With 3 rows, (1,2) is accepted and (1,3) throws.
		if (startIndex > this.rows.size() - 1
				|| endIndex > this.rows.size() - 1) {
			final StringBuilder msg = new StringBuilder();
			msg.append("invalid start or end index");
			msg.append("\nstart = ").append(startIndex);
			msg.append("\nend = ").append(endIndex);
			msg.append("\nactual size = ").append(rows.size());
			throw new IllegalArgumentException(msg.toString());
		}
		// This local list shadows the rows field. It collects the targets first; only cancellable
		// tasks are then cancelled.
		List<Row> rows = new ArrayList<Row>();
		for (int index = startIndex; index <= endIndex; index++) {
			Row row = getRow(index);
			if (row != null) {
				rows.add(row);
			}
		}
		for (Row row : rows) {
			if (row.isCancellable()) {
				row.getMessageTask().setCanceled();
			}
		}
	}

	public void setCanceled(int index) {
		Row row = getRow(index);
		if (row != null && row.isCancellable()) {
			row.getMessageTask().setCanceled();
		}
	}

	public void deleteRows(int startIndex, int endIndex) {
		if (startIndex > this.rows.size() - 1
				|| endIndex > this.rows.size() - 1) {
			final StringBuilder msg = new StringBuilder();
			msg.append("invalid start or end index");
			msg.append("\nstart = ").append(startIndex);
			msg.append("\nend = ").append(endIndex);
			msg.append("\nactual size = ").append(rows.size());
			throw new IllegalArgumentException(msg.toString());
		}
		// Rows are collected before deleting, since each delete removes from the field list and
		// shifts indexes. Deleting 0..1 directly would delete row 0 and then the former row 2.
		// Unfinished rows are left in place by Row.delete.
		List<Row> rows = new ArrayList<Row>();
		for (int index = startIndex; index <= endIndex; index++) {
			Row row = getRow(index);
			if (row != null) {
				rows.add(row);
			}
		}
		for (Row row : rows) {
			row.delete();
		}
	}

	public void deleteRow(int index) {
		Row row = getRow(index);
		if (row != null) {
			row.delete();
		}
	}

	/**
	 * Returns true as soon as one row has no acknowledged result, counting rows without a result.
	 * An empty model gives false.
	 */
	public boolean isAcknowledged() {
		boolean retVal = false;
		for (Row row : rows) {
			if (!row.isAcknowledged()) {
				retVal = true;
				break;
			}
		}
		return retVal;
	}

	public void showRowResult(int index) {
		Row row = getRow(index);
		if (row != null) {
			row.showResult();
		}
	}

	public ITMessageResult getMessageResult(int index) {
		ITMessageResult result = null;
		Row row = getRow(index);
		if (row != null) {
			result = row.getMessageResult();
		}
		return result;
	}

	public ITMessageData getMessageData(int index) {
		ITMessageData data = null;
		Row row = getRow(index);
		if (row != null) {
			data = row.getMessageData();
		}
		return data;
	}

	public ITMessageTask getMessageTask(int index) {
		ITMessageTask task = null;
		Row row = getRow(index);
		if (row != null) {
			task = row.getMessageTask();
		}
		return task;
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

	public void fireProgressStarted(int minimum, int maximum) {
		messageSupport.fireProgressStarted(minimum, maximum);

	}

	public void fireProgressIncremented(int progress) {
		messageSupport.fireProgressIncremented(progress);

	}

	public void fireProgressEnded() {
		messageSupport.fireProgressEnded();

	}

	public void fireException(Throwable t) {
		messageSupport.fireException(t);

	}

	public void fireMessage(String message) {
		messageSupport.fireMessage(message);

	}

	public void fireMessage(Object value, Level level) {
		messageSupport.fireMessage(value, level);

	}

	public void fireMessage(Object value, Level level, long when) {
		messageSupport.fireMessage(value, level, when);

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
	 * Listener for one task. It keeps a row's message data up to date and owns the timer that
	 * repaints the row while the task is busy.
	 */
	private class Row implements ITMessageTaskListener {
		private ITMessageAdvisor messageAdvisor;
		private Timer cellUpdateTimer = null;

		private Row(ITMessageAdvisor messageAdvisor) {
			this.messageAdvisor = messageAdvisor;
			messageAdvisor.getMessageTask().addMessageTaskListener(this);
			ITMessageData data = messageAdvisor.getMessageData();
			// The time stamp is taken once, when the row is added to the model.
			data.setTimeStamp(formatTime(System.currentTimeMillis()));
			// Every 40 ms, about 25 times a second, the row is repainted so the busy indicator
			// animates. The index is looked up on each tick because inserts at index 0 keep moving
			// the row down.
			cellUpdateTimer = new Timer(40, new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						int index = rows.indexOf(Row.this);
						if (index >= 0) {
							fireTableRowsUpdated(index, index);
						}
					} catch (Exception ex) {
						log.log(Level.SEVERE, ex.getLocalizedMessage(), ex);
					}
				}
			});
		}

		/**
		 * Events for a row already removed from the list are ignored. Otherwise the timer is
		 * stopped and the row is marked finished and repainted before progressEnded carries the
		 * result.
		 */
		public void finished(boolean successful) {
			int index = rows.indexOf(this);
			if (index >= 0) {
				resetTimer();
				setMessageText(guibaseRes.getString("Finished.label"));
				getMessageData().setFinished(true);
				ITMessageResult result = getMessageResult();
				fireTableRowsUpdated(index, index);
				MessagesProgressEvent evt = new MessagesProgressEvent(this);
				evt.setResult(result);
				fireProgressEnded(evt);
			}
		}

		private void setMessageText(String messageText) {
			ITMessageData data = getMessageData();
			data.setMessageText(messageText);

		}

		/**
		 * Calling this twice is harmless because the timer field is cleared, but the timer is not
		 * recreated, so the row cannot animate again afterwards.
		 */
		private void resetTimer() {
			if (cellUpdateTimer != null) {
				getMessageData().setBusy(false);
				cellUpdateTimer.stop();
				cellUpdateTimer = null;
			}
		}

		/**
		 * The first change while the state is not busy marks it busy, starts the timer and fires
		 * progressStarted. Every call updates the stage text. If the data is already finished, the
		 * timer stops and progressEnded is fired with the result.
		 */
		public void progressChanged(String newStage, float progress) {
			int index = rows.indexOf(Row.this);
			if (index >= 0 && index < rows.size()) {
				// Locks on the row's message data while busy state and text are updated together.
				synchronized (messageAdvisor.getMessageData()) {
					if (!getMessageTaskState().isBusy()) {
						getMessageTaskState().setBusy(true);
						if (cellUpdateTimer != null) {
							cellUpdateTimer.start();
						}
						ITProgressEvent evt = new ITProgressEvent(this);
						fireProgressStarted(evt);
					}
					setMessageText(newStage);
					if (this.isFinished()) {
						resetTimer();
						MessagesProgressEvent evt = new MessagesProgressEvent(
								this);
						evt.setResult(getMessageResult());
						fireProgressEnded(evt);
					}
				}
			}
		}

		/**
		 * Stops the timer, flags the data as cancelled, shows the cancel text, fires progressEnded
		 * without a result, then repaints the row.
		 */
		public void canceled() {
			int index = MessageTableModel.this.rows.indexOf(this);
			if (index >= 0) {
				resetTimer();
				setCancelled(true);
				setMessageText(guibaseRes.getString("task.cancel.message"));
				ITProgressEvent evt = new ITProgressEvent(this);
				fireProgressEnded(evt);
				fireTableRowsUpdated(index, index);
			}
		}

		public boolean isFinished() {
			return getMessageData().isFinished();
		}

		public boolean isCanceled() {
			return getMessageData().isCanceled();
		}

		public void setCancelled(boolean cancelled) {
			getMessageData().setCancelled(cancelled);
		}

		public void setAcknowledge(boolean ack) {
			if (getMessageResult() != null) {
				getMessageResult().setAcknowledged(ack);
			}
		}

		public boolean isCancellable() {
			return getMessageTask().isCancellable();
		}

		// Description
		public String getMessageDescription() {
			return getMessageTask().getDescription();
		}

		/**
		 * Short date and time style in the default time zone, formatted with a calendar built in
		 * that zone.
		 */
		private String formatTime(long time) {
			DateFormat dateFormat = DateFormat.getDateTimeInstance(
					DateFormat.SHORT, DateFormat.SHORT);
			Calendar local = Calendar.getInstance(TimeZone.getDefault());
			local.setTimeInMillis(time);
			dateFormat.setCalendar(local);
			return dateFormat.format(local.getTime());
		}

		// TimeStamp
		public String getMessageTimeStamp() {
			return getMessageData().getTimeStamp();
		}

		/**
		 * If the row has already been removed, the whole table is refreshed, since there is no
		 * index left to update.
		 */
		public void showResult() {
			getMessageTask().showResult();
			int row = MessageTableModel.this.rows.indexOf(this);
			if (row > -1) {
				MessageTableModel.this.fireTableRowsUpdated(row, row);
			} else {
				MessageTableModel.this.fireTableDataChanged();
			}

		}

		/**
		 * Only finished rows that are still listed are removed. The task is flagged deleted before
		 * the row leaves the list and the deletion event fires.
		 */
		public void delete() {
			int index = MessageTableModel.this.rows.indexOf(this);
			if (index >= 0 && this.isFinished()) {
				getMessageTask().setDeleted(true);
				MessageTableModel.this.rows.remove(this);
				MessageTableModel.this.fireTableRowsDeleted(index, index);
			}
		}

		public boolean isDeletable() {
			return this.isFinished();
		}

		// Results
		public ITMessageResult getMessageResult() {
			return messageAdvisor.getMessageResult();
		}

		public ITMessageData getMessageData() {
			return messageAdvisor.getMessageData();
		}

		public ITMessageTask getMessageTask() {
			return messageAdvisor.getMessageTask();
		}

		public ITMessageTaskState getMessageTaskState() {
			return getMessageData().getMessageState();
		}

		/**
		 * A row without a result counts as not acknowledged.
		 */
		public boolean isAcknowledged() {
			return getMessageResult() != null
					&& getMessageResult().isAcknowledged();
		}

		/**
		 * Sets only the cancelled flag in the data; the model's setCanceled methods call the
		 * task's setCanceled instead.
		 */
		public void setCanceled() {
			getMessageData().setCancelled(true);
		}
	}

}
