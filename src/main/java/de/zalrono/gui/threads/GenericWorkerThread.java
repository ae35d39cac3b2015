/*
 * Wraps a Callable as a WorkerThread with a WaitDlg, so executeTask runs it on this thread and
 * hands back the value it produced.
 */
package de.zalrono.gui.threads;

import de.zalrono.gui.WaitDlg;

import java.awt.Window;
import java.util.concurrent.Callable;

public class GenericWorkerThread<T> extends WorkerThread {
	private Callable<T> toBeExecuted;
	private T result;

	public GenericWorkerThread(Callable<T> toBeExecuted, Window wdlgParent, String dlgMsg) {
		super(new WaitDlg(wdlgParent, dlgMsg));
		this.toBeExecuted = toBeExecuted;
	}

	@Override
	public void work() throws Exception {
		result = toBeExecuted.call();
	}

	/**
	 * Any exception thrown by call is stored by run and rethrown from execute.
	 */
	public T executeTask() throws Throwable {
		execute();
		return result;
	}

}
