/*
 * Runs a task as the work of a WorkerThread tied to a wait dialog that shows the given message.
 */
package de.zalrono.rm.guibase.action;

import de.zalrono.gui.WaitDlg;
import de.zalrono.gui.threads.WorkerThread;

import java.awt.Window;

public class TaskProcessor {

	public static void processWithWaitDlg(Window parent, String waitDblMsg, final Processable task) throws Throwable {
		final WaitDlg waitDlg = new WaitDlg(parent);
		waitDlg.setMessage(waitDblMsg);
		WorkerThread th = new WorkerThread(waitDlg) {
			@Override
			public void work() throws Exception {
				task.process();
			}
		};
		th.execute();
	}

}
