package de.zalrono.rm.confdlg.ui.worker;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs the workers of the dialog (tree loading, selection) one after another on a single
 * background thread, in the order they were handed in.
 */
public final class ConfDlgSequentialExecutor implements Executor {

	/**
	 * Created eagerly; every caller shares the one background thread.
	 */
	private static final ConfDlgSequentialExecutor instance = new ConfDlgSequentialExecutor();

	/**
	 * A single thread keeps the hand-in order, and a long task delays all later ones. If a task
	 * throws, the executor starts a new thread and the queue goes on. It is never shut down.
	 */
	private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "ConfDlgSequentialExecutor");
			// must not keep the program alive
			thread.setDaemon(true);
			return thread;
		}
	});

	private ConfDlgSequentialExecutor() {
	}

	public static ConfDlgSequentialExecutor getInstance() {
		return instance;
	}

	public void execute(Runnable command) {
		executor.execute(command);
	}
}
