package de.zalrono.setup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zalrono.rm.confdlg.actions.ConfDlgCreateInstanceAction;
import de.zalrono.rm.confdlg.core.Refreshable;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.setup.util.SaveMode;

import java.awt.event.ActionEvent;
import java.nio.charset.Charset;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The session overview creates a session of a chosen type (its "add" menu runs
 * ConfDlgCreateInstanceAction on the type's list page); Save writes it to the device.
 */
@Timeout(120) // a failure shows a modal error dialog, which would block the event thread
class SessionOverviewTest {

	@Test
	void sessionCreatedFromTheOverviewReachesSetupIni() throws Exception {
		final SetupMain main = SetupTestSupport.start();
		final ConfDlgPageDescriptor overview = SpringContextWrapper.getPageDescriptor("sessions.summary");
		final ConfDlgPageDescriptor sshList = SpringContextWrapper.getPageDescriptor("sessions.ssh");
		// The new session takes this count as its index. For example, with 2 SSH sessions the new
		// one is <ssh2>.
		final int before = sshList.getInstancePageList().size();

		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					Refreshable overviewPanel = (Refreshable) overview.getContentComponent();
					new ConfDlgCreateInstanceAction("SSH", sshList, overviewPanel).actionPerformed(
							new ActionEvent(overviewPanel, ActionEvent.ACTION_PERFORMED, null));
				} catch (Exception e) {
					// The exception is wrapped so that invokeAndWait reports it and the test
					// fails.
					throw new IllegalStateException(e);
				}
				// Save runs in the same event-thread task, right after the create.
				main.saveOrCloseChanges(main.getMainFrame().getWindow(), overview.getParams(), SaveMode.save, false);
			}
		});

		assertEquals(before + 1, sshList.getInstancePageList().size());
		String ini = new String(Files.readAllBytes(SetupTestSupport.deviceFolder().resolve("setup.ini")),
				Charset.defaultCharset());
		assertTrue(ini.contains("<ssh" + before + ">"), ini);
	}
}
