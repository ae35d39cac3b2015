/*
 * Runs work() on this thread while a wait dialog is shown, closes the dialog once work ends, and
 * rethrows any failure to the caller of execute.
 */
package de.zalrono.gui.threads;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

public abstract class WorkerThread extends Thread {
	protected JDialog waitDlg;
	private Throwable runException = null;
	private boolean done;
	private int delay;

	public WorkerThread(JDialog waitDlg) {
		this.waitDlg = waitDlg;
	}

	public WorkerThread(JDialog waitDlg, int delay) {
		this.waitDlg = waitDlg;
		this.delay = delay;
	}

	
	public void run() {
		try {
			work();
		} catch (Throwable ex) {
			storeException(ex);
			return;
		} finally {
			// The finally block still closes the dialog after a failure, despite the early return.
			closeDlg();
		}
	}

	abstract public void work() throws Exception;

	protected void closeDlg() {
		SwingUtilities.invokeLater(new CloseDlg());
	}

	private class CloseDlg implements Runnable {
		public void run() {
			waitDlg.setVisible(false);
			waitDlg.dispose();
		}
	}

	protected void storeException(Throwable ex) {
		runException = ex;
	}

	public void setDone(boolean done) {
		synchronized (this) {
			this.done = done;
			notify();
		}
	}

	/**
	 * Waits up to delay milliseconds for setDone to notify, then shows the dialog only if done is
	 * still false; with delay 0 it is shown at once.
	 */
	public void execute() throws Throwable {
		start();
		if (delay > 0) {
			synchronized (this) {
				this.wait(delay);
			}
		}
		if (!done) {
			waitDlg.setVisible(true);
		}
		checkException();
	}

	public void checkException() throws Throwable {
		if (runException != null) {
			throw runException;
		}
	}
}
