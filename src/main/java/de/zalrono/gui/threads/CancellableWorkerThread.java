/*
 * Marks a worker that reports whether it can be cancelled.
 */
package de.zalrono.gui.threads;

public interface CancellableWorkerThread {
	public boolean isCancellable();
}
