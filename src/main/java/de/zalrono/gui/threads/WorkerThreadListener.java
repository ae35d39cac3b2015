/*
 * Listener type for worker threads; adds nothing to ITMessageTaskListener.
 */
package de.zalrono.gui.threads;

import de.zalrono.messages.ITMessageTaskListener;

public interface WorkerThreadListener extends ITMessageTaskListener {
}
