package de.zalrono.rm.guibase.messages;

/**
 * Interface to register an inquiry the Progress Listener.
 * 
 * 
 */
public interface ITProgressSource
{
	/**
	 * Adds the specified {@code ITProgressListener} to receive events from
	 * this component.
	 * 
	 * @param l
	 * the {@code ITProgressListener} to be added
	 */
	void addProgressListener(ITProgressListener l);

	/**
	 * Removes the specified {@code ITProgressListener}, so that
	 * it no longer receives events from this component.
	 * 
	 * @param l
	 * the {@code ITProgressListener} to be removed
	 */
	void removeProgressListener(ITProgressListener l);

	/**
	 * Returns an array of all the {@code ITProgressListener}s added
	 * to this component.
	 * 
	 * @return all of the component's {@code ITProgressListener}s or an empty
	 * array if no progress listeners are currently registered
	 */
	ITProgressListener[] getProgressListeners();
}
