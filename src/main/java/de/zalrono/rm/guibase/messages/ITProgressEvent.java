package de.zalrono.rm.guibase.messages;

import java.util.EventObject;

/**
 * Progress of an asynchronous task: the range when it starts, the reached value while it runs.
 * Values that were not given are 0.
 */
public class ITProgressEvent extends EventObject {

	/**
	 * Fields not set by the constructor keep 0, so a listener cannot tell a given 0 from a missing
	 * value.
	 */
	private int minimum;
	private int maximum;
	private int progress;

	/**
	 * Carries no values; all three getters return 0.
	 */
	public ITProgressEvent(Object source) {
		super(source);
	}

	/**
	 * @param progress the progress reached
	 */
	public ITProgressEvent(Object source, int progress) {
		super(source);
		this.progress = progress;
	}

	/**
	 * @param minimum start of the progress range
	 * @param maximum end of the progress range
	 */
	public ITProgressEvent(Object source, int minimum, int maximum) {
		super(source);
		this.minimum = minimum;
		this.maximum = maximum;
	}

	public int getMinimum() {
		return minimum;
	}

	public int getMaximum() {
		return maximum;
	}

	public int getProgress() {
		return progress;
	}
}
