package de.zalrono.rm.guibase.messages;

import java.util.logging.Level;

import javax.swing.event.EventListenerList;

/**
 * Keeps the message and progress listeners of a message or progress source and sends them its
 * events, with the given object as event source. Listeners are called in the order they were
 * added, on the calling thread.
 */
public class ITMessageSourceSupport {

	/**
	 * One list holds both listener types, each entry tagged with its class.
	 */
	private final EventListenerList listeners = new EventListenerList();
	private final Object source;

	/**
	 * @param source the object that appears as source of the events
	 */
	public ITMessageSourceSupport(Object source) {
		this.source = source;
	}

	public void addMessageListener(ITMessageListener l) {
		listeners.add(ITMessageListener.class, l);
	}

	public void removeMessageListener(ITMessageListener l) {
		listeners.remove(ITMessageListener.class, l);
	}

	public ITMessageListener[] getMessageListeners() {
		// getListeners returns a fresh array, so a listener added or removed during a fire counts
		// from the next event on.
		return listeners.getListeners(ITMessageListener.class);
	}

	public void addProgressListener(ITProgressListener l) {
		listeners.add(ITProgressListener.class, l);
	}

	public void removeProgressListener(ITProgressListener l) {
		listeners.remove(ITProgressListener.class, l);
	}

	public ITProgressListener[] getProgressListeners() {
		return listeners.getListeners(ITProgressListener.class);
	}

	/**
	 * Sends the message at level INFO.
	 */
	public void fireMessage(String message) {
		fireMessage(message, Level.INFO);
	}

	/**
	 * Sends the value stamped with the current time.
	 */
	public void fireMessage(Object value, Level level) {
		// The time stamp is taken when the message is fired, not when it is received.
		fireMessage(value, level, System.currentTimeMillis());
	}

	public void fireMessage(Object value, Level level, long when) {
		fireMessage(new ITMessageEvent(source, value, level, when));
	}

	/**
	 * Sends the throwable as message at level SEVERE.
	 */
	public void fireException(Throwable t) {
		// The throwable itself becomes the event value, not only its message text.
		fireMessage(t, Level.SEVERE);
	}

	public void fireMessage(ITMessageEvent evt) {
		for (ITMessageListener l : getMessageListeners()) {
			// An exception thrown by a listener stops delivery to the rest and reaches the caller.
			l.message(evt);
		}
	}

	public void fireProgressStarted(int minimum, int maximum) {
		// A start event carries only the range; its progress stays 0.
		fireProgressStarted(new ITProgressEvent(source, minimum, maximum));
	}

	public void fireProgressIncremented(int progress) {
		// An increment event carries only the progress; its minimum and maximum stay 0.
		fireProgressIncremented(new ITProgressEvent(source, progress));
	}

	public void fireProgressEnded() {
		// An end event carries no values; all three are 0.
		fireProgressEnded(new ITProgressEvent(source));
	}

	public void fireProgressStarted(ITProgressEvent evt) {
		for (ITProgressListener l : getProgressListeners()) {
			l.progressStarted(evt);
		}
	}

	public void fireProgressIncremented(ITProgressEvent evt) {
		for (ITProgressListener l : getProgressListeners()) {
			l.progressIncremented(evt);
		}
	}

	public void fireProgressEnded(ITProgressEvent evt) {
		for (ITProgressListener l : getProgressListeners()) {
			l.progressEnded(evt);
		}
	}
}
