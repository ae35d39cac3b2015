/*
 * Holds the outcome of a worker task: whether it was cancelled, any error, a message and a
 * severity that alone decides success.
 */
package de.zalrono.gui.threads;

import de.zalrono.messages.ITMessageResult;
import de.zalrono.resources.ResourceBundleWrapper;

import java.util.ResourceBundle;

public class WorkerThreadResult implements ITMessageResult {

	public enum ResultSeverity { INFO, ERROR };
	
	private boolean cancelled;
	private Throwable error;
	private String message;
	private ResultSeverity severity;
	private boolean acknowledged;

	private static ResourceBundleWrapper res = new ResourceBundleWrapper(ResourceBundle.getBundle("de.zalrono.gui.SRes"));

	
	/**
	 * Defaults severity to INFO, so such a result counts as successful even when an error is
	 * passed.
	 */
	public WorkerThreadResult(boolean cancelled, Throwable error, String message) {
		this(cancelled, error, message, ResultSeverity.INFO);
	}
	
	public WorkerThreadResult(boolean cancelled, Throwable error, String message, ResultSeverity severity) {
		this.cancelled = cancelled;
		this.error = error;
		this.message = message;
		this.severity = severity;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public Throwable getError() {
		return error;
	}
	
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
	
	public void setError(Throwable error) {
		this.error = error;
	}
	
	/**
	 * Returns an empty string, not null, when no error is set.
	 */
	@Override
	public String getErrorMessage() {
		String retVal = "";
		if (getError()!=null) {
			retVal = getError().getMessage();
		}
		return retVal;
	}
	
	@Override
	public boolean isSuccessFull() {
		return ResultSeverity.INFO.equals(severity);
	}
	
	
	@Override
	public boolean isAcknowledged() {
		// INFO results always count as acknowledged; ERROR results only after
		// setAcknowledged(true).
		return isSuccessFull() || acknowledged;
	}
	
	@Override
	public void setAcknowledged(boolean acknowledged) {
		this.acknowledged = acknowledged;
	}
	
	public String getMessage() {
		// Cancellation wins over error: a cancelled result gives the "cancelled" text from the
		// SRes bundle, otherwise an error's message replaces the stored message.
		if (isCancelled()) {
			return res.getString("cancelled");
		} else if (getError()==null) {
			return message;
		} else {
			return getErrorMessage();
		}
	}
	
	public void setMessage(String message) {
		this.message = message;
	}
	
	public ResultSeverity getSeverity() {
		return severity;
	}
	
	public void setSeverity(ResultSeverity severity) {
		this.severity = severity;
	}
	
}
