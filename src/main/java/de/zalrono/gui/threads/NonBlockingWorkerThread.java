/*
 * Runs work() on its own thread while an optional hideable wait dialog and the registered
 * listeners follow its progress, completion and cancellation. The worker thread catches any
 * Throwable from work() into exception, then fireFinished posts the outcome to the Swing event
 * thread, where postUpdateGui runs only on success before each listener gets finished(success).
 * Subclasses report progress through fireStageChanged and should poll isCanceled, since
 * setCanceled only raises a flag and notifies listeners. Callers register listeners and then call
 * execute once.
 */
package de.zalrono.gui.threads;

import de.zalrono.gui.HideableWaitDlg;
import de.zalrono.messages.ITMessageTask;
import de.zalrono.messages.ITMessageTaskListener;

import java.awt.Dimension;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

public abstract class NonBlockingWorkerThread implements ITMessageTask {
	private Thread worker;
	private String msg;
	private float prgrss;
	protected Throwable exception = null;
	private boolean finished = false;
	/**
	 * When true, execute starts the thread without showing a dialog; the dialog-less constructor
	 * sets it.
	 */
	private boolean sent2Background = false;
	private boolean canceled = false;
	private List<ITMessageTaskListener> listeners = new ArrayList<ITMessageTaskListener>();
	private HideableWaitDlg wDlg;

	public NonBlockingWorkerThread() {
		wDlg = null;
		init();
		sent2Background = true;
	}

	public NonBlockingWorkerThread(Window wdlgParent) {
		wDlg = new HideableWaitDlg(wdlgParent, this);
		init();
	}

	public NonBlockingWorkerThread(Window wdlgParent, int processBarWidth, int processBarHeight) {
		wDlg = new HideableWaitDlg(wdlgParent, this, new Dimension(processBarWidth, processBarHeight));
		init();
	}

	private void init() {
		if (wDlg != null) {
			listeners.add(wDlg);
		}
		// The thread is created here but only started by execute; a Thread can be started once, so
		// execute must not be called twice.
		worker = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					work();
				} catch (Throwable e) {
					NonBlockingWorkerThread.this.exception = e;
				}
				fireFinished();
			}
		});
	}
	
	public void setCanceled() {
		canceled = true;
		fireCanceled();
	}
	
	public void setSent2Background() {
		sent2Background = true;
	}

	protected boolean isCanceled() {
		return canceled;
	}

	private void fireCanceled() {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				for (ITMessageTaskListener listener : listeners) {
					listener.canceled();
				}
			}
		});
	}

	public void execute() {
		worker.start();
		if (!sent2Background) {
			wDlg.showDlgCentered();
		}
	}

	private synchronized void fireFinished() {
		// Once canceled, finished is never set and listeners get canceled() again instead of
		// finished().
		if (!canceled) {
			finished = true;
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					if (exception == null) {
						NonBlockingWorkerThread.this.postUpdateGui();
					}
					for (ITMessageTaskListener listener : listeners) {
						listener.finished(exception == null);
					}
				}
			});
		} else {
			fireCanceled();
		}
	}

	protected synchronized void fireStageChanged(String message, float progress) {
		msg = message;
		prgrss = progress;
		if (!canceled) {
			// Listeners read msg and prgrss when this runnable runs, so after quick successive
			// updates they may see the latest values rather than the ones passed in this call.
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					for (ITMessageTaskListener listener : listeners) {
						listener.progressChanged(NonBlockingWorkerThread.this.msg, NonBlockingWorkerThread.this.prgrss);
					}
				}
			});
		}
	}

	/**
	 * Replays the current state to a late listener on the event thread: canceled if cancelled,
	 * else finished with the success flag, else the last progress.
	 */
	public synchronized void addListener(final WorkerThreadListener listener) {
		listeners.add(listener);
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				if (canceled) {
					listener.canceled();
				} else if (finished) {
					if (exception == null) {
						listener.finished(true);
					} else {
						listener.finished(false);
					}
				} else {
					listener.progressChanged(msg, prgrss);
				}
			}
		});
	}

	@Override
	public void addMessageTaskListener(ITMessageTaskListener listener) {
		listeners.add(listener);
	}

	@Override
	public void removeMessageTaskListener(ITMessageTaskListener listener) {
		listeners.remove(listener);
	}

	public boolean isSent2Background() {
		return sent2Background;
	}

	public abstract void work() throws Exception;

	public abstract WorkerThreadResult getResult();

	@Override
	public abstract void showResult();

	@Override
	public abstract String getDescription();

	public abstract void postUpdateGui();
	
	public Throwable getException() {
		return exception;
	}
	
	
	public boolean isFinished() {
		return finished;
	}

	public String getMessage() {
		return msg;
	}

	public void setMessage(String message) {
		this.msg = message;
	}
	
	@Override
	public void setDeleted(boolean deleted) {
	}
	
}
