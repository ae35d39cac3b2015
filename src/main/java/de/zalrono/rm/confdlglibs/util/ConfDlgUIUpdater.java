package de.zalrono.rm.confdlglibs.util;

import javax.swing.SwingUtilities;

/**
 * Runs changes of Swing components on the event dispatch thread: at once when called there,
 * otherwise queued.
 */
public final class ConfDlgUIUpdater {

	private ConfDlgUIUpdater() {
	}

	public static void updateUI(Runnable runnable) {
		if (SwingUtilities.isEventDispatchThread()) {
			// On the event dispatch thread the change runs before updateUI returns. From any other
			// thread it runs later, so the caller cannot rely on it having run.
			runnable.run();
		} else {
			SwingUtilities.invokeLater(runnable);
		}
	}
}
