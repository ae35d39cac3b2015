/*
 * Exercises two list pages of the started program. On network.hosts, a host is added through the
 * Instances table model, saved and found in setup.ini, then removed and saved again, and the
 * existing fileserver entry must stay. On sessions.ica.cagvpn, the page's add action must add one
 * row after both it and sessions.ica.sessions have passed assertPagesHoldTheirParameters.
 */
package de.zalrono.setup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.instances.InstanceActionFactory;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.setup.util.SaveMode;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * A list page adds and removes instances through the table model its panel shows; Save writes
 * them to the device.
 */
@Timeout(120) // a failure shows a modal error dialog, which would block the event thread
class InstanceListTest {

	@Test
	void hostAddedAndRemovedOnTheHostsPageReachesSetupIni() throws Exception {
		final SetupMain main = SetupTestSupport.start();
		final ConfDlgPageDescriptor page = SpringContextWrapper.getPageDescriptor("network.hosts");
		SetupTestSupport.assertPagesHoldTheirParameters(Collections.singletonList(page));
		final Instances hosts = findInstances(page.getPageComponent());
		assertNotNull(hosts, "the hosts page shows no instance list");
		final ParameterSet params = page.getParams();
		// The row count before any change; the asserts compare against it rather than against a
		// fixed number.
		final int rows = hosts.getRowCount();

		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// prepareAdd returns the id of the new instance; the parameters under that id are
				// filled before commitAdd.
				int id = hosts.prepareAdd();
				params.getParameter("network.hosts%.short-hostname", id).setCurrentContent("printserver");
				params.getParameter("network.hosts%.ip-address", id).setCurrentContent("192.168.0.20");
				hosts.commitAdd(true);
				main.saveOrCloseChanges(main.getMainFrame().getWindow(), params, SaveMode.save, false);
			}
		});
		assertEquals(rows + 1, hosts.getRowCount());
		// The file content is the failure message, so a failed check shows what was written;
		// values are stored in angle brackets.
		assertTrue(setupIni().contains("short-hostname=<printserver>"), setupIni());

		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The last row is taken as the host just added; printserver must vanish from
				// setup.ini while fileserver stays.
				hosts.removeInstance(hosts.getRowCount() - 1);
				main.saveOrCloseChanges(main.getMainFrame().getWindow(), params, SaveMode.save, false);
			}
		});
		assertEquals(rows, hosts.getRowCount());
		assertFalse(setupIni().contains("printserver"), setupIni());
		assertTrue(setupIni().contains("short-hostname=<fileserver>"), setupIni());
	}

	@Test
	void accessGatewayVpnSessionIsAddedAfterTheCitrixSessionsListWasOpened() throws Exception {
		SetupTestSupport.start();
		final ConfDlgPageDescriptor page = SpringContextWrapper.getPageDescriptor("sessions.ica.cagvpn");
		// The sessions.ica.sessions page is passed ahead of the VPN page, so it is handled first.
		SetupTestSupport.assertPagesHoldTheirParameters(
				Arrays.asList(SpringContextWrapper.getPageDescriptor("sessions.ica.sessions"), page));
		final Instances sessions = findInstances(page.getPageComponent());
		final int rows = sessions.getRowCount();

		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The content component also serves as InstanceActionFactory; its add action gets
				// an event whose source is that component.
				try {
					((InstanceActionFactory) page.getContentComponent()).getAddInstanceAction()
							.actionPerformed(new ActionEvent(page.getContentComponent(), ActionEvent.ACTION_PERFORMED, null));
				} catch (Exception e) {
					// Runnable.run cannot throw checked exceptions; invokeAndWait hands this one
					// back wrapped in InvocationTargetException, which fails the test.
					throw new IllegalStateException(e);
				}
			}
		});
		assertEquals(rows + 1, sessions.getRowCount());
	}

	/**
	 * Reads setup.ini fresh from the device folder with the platform charset on every call, so
	 * each check sees the latest save.
	 */
	private static String setupIni() throws Exception {
		return new String(Files.readAllBytes(SetupTestSupport.deviceFolder().resolve("setup.ini")),
				Charset.defaultCharset());
	}

	/**
	 * Returns the model of the first JTable under c whose model is Instances, or null if there is
	 * none.
	 */
	private static Instances findInstances(Component c) {
		for (JTable table : SetupTestSupport.componentsOf(c, JTable.class)) {
			if (table.getModel() instanceof Instances) {
				return (Instances) table.getModel();
			}
		}
		return null;
	}
}
