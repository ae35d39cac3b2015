/*
 * Checks the session setup pages. Four tests hand a page group id to SetupTestSupport, which
 * checks that those pages hold their parameters. The dialog test opens the modal address dialog on
 * the event thread and drives it from the test thread. The SSL test writes an older client version
 * into a copied device folder, and runApart is given that folder and this class, whose main uses
 * chooseSsl on two pages and asserts the stored values. All Swing changes go through
 * SwingUtilities.
 */
package de.zalrono.setup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.sessions.ica.AddIcaHttpServerAddr;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.Window;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class VdiSessionPagesTest {

	@Test
	void pagesOfTheIcaSessionsHoldTheirParameters() throws Exception {
		SetupTestSupport.assertPagesHoldTheirParameters(SetupTestSupport.pages("sessions.ica"));
	}

	@Test
	void pagesOfTheRdpSessionsHoldTheirParameters() throws Exception {
		SetupTestSupport.assertPagesHoldTheirParameters(SetupTestSupport.pages("sessions.rdp"));
	}

	@Test
	void pagesOfTheHorizonSessionsHoldTheirParameters() throws Exception {
		SetupTestSupport.assertPagesHoldTheirParameters(SetupTestSupport.pages("sessions.vdm_client"));
	}

	@Test
	void pagesOfTheVWorkspaceSessionsHoldTheirParameters() throws Exception {
		SetupTestSupport.assertPagesHoldTheirParameters(SetupTestSupport.pages("sessions.qrdesktop"));
	}

	/**
	 * The user adds an HTTP master browser address and clears the port field to use the default
	 * port: the address is stored without a port, not with a bare colon.
	 */
	@Test
	@Timeout(120) // the dialog is modal
	void httpAddressWithAnEmptyPortIsStoredWithoutColon() throws Exception {
		// This call comes first, here and in main, before any page descriptor is fetched.
		SetupTestSupport.start();
		ConfDlgPageDescriptor page = SpringContextWrapper.getPageDescriptor("sessions.ica.global.serverlocation");
		JComponent component = SetupTestSupport.open(page);
		Instances addresses = null;
		// Every table on the page is checked, and the last one whose model is an Instances listing
		// the address parameter is kept.
		for (JTable table : SetupTestSupport.componentsOf(component, JTable.class)) {
			if (table.getModel() instanceof Instances
					&& Arrays.asList(((Instances) table.getModel()).getParNames()).contains("ica.wfclient.httpbrowseraddress%")) {
				addresses = (Instances) table.getModel();
			}
		}
		assertNotNull(addresses, "the page shows no HTTP address list");
		final ParameterSet ps = page.getParams();
		final Instances list = addresses;
		// This is a one-element array so that the anonymous Runnable can hand the new id back;
		// invokeAndWait makes sure it is set before the dialog is built with it.
		final int[] id = new int[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				id[0] = list.prepareAdd();
			}
		});
		// This uses invokeLater because the dialog is modal: invokeAndWait would hold the test
		// thread until the dialog closes, so it could never fill the fields.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new AddIcaHttpServerAddr(null, "HTTP address", ps, id[0], false, true, "ica.wfclient.httpbrowseraddress%");
			}
		});
		AddIcaHttpServerAddr dialog = null;
		// Polls every 100 ms for a visible dialog window; the loop itself has no bound, so only
		// the @Timeout ends a run where the dialog never shows.
		while (dialog == null) {
			Thread.sleep(100);
			for (Window window : Window.getWindows()) {
				if (window instanceof AddIcaHttpServerAddr && window.isVisible()) {
					dialog = (AddIcaHttpServerAddr) window;
				}
			}
		}
		// The fields are taken in the order componentsOf returns them, with index 0 as the host
		// and index 1 as the port.
		final List<JTextField> fields = SetupTestSupport.componentsOf(dialog, JTextField.class);
		final AddIcaHttpServerAddr shown = dialog;
		final String[] stored = new String[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				fields.get(0).setText("citrix.example.com");
				fields.get(1).setText("");
				// The value is read while the dialog is still open, so the assertion checks what
				// the field edits alone have written.
				stored[0] = ps.getParameter("ica.wfclient.httpbrowseraddress%", id[0]).getCurValue();
				shown.dispose();
				// Closes the add begun by prepareAdd above.
				list.commitAdd(false);
			}
		});
		// With the port cleared, the stored value must be the bare host, with no trailing colon.
		assertEquals("citrix.example.com", stored[0]);
	}

	/**
	 * With an ICA client older than 11.2 the protocol lists offer TCP/IP too; choosing SSL/TLS+HTTPS
	 * on the global server location page and on a session's server page stores SSL on over HTTP.
	 */
	@Test
	void sslChosenWithAnOlderIcaClientIsStoredAsSsl() throws Exception {
		Path folder = SetupTestSupport.copyOfDevice();
		// The appended section sets clientversion to 11.0 in the ini's angle-bracket value syntax.
		Files.write(folder.resolve("setup.ini"), "<ica>\n\tclientversion=<11.0>\n</ica>\n".getBytes(Charset.defaultCharset()),
				StandardOpenOption.APPEND);
		SetupTestSupport.runApart(folder, VdiSessionPagesTest.class.getName());
	}

	/** The start run apart by sslChosenWithAnOlderIcaClientIsStoredAsSsl. */
	public static void main(String[] args) {
		// Throwable also catches AssertionError, so a failed check prints its trace and exits with
		// status 1, and a full pass exits with 0.
		try {
			SetupTestSupport.start();
			ConfDlgPageDescriptor global = SpringContextWrapper.getPageDescriptor("sessions.ica.global.serverlocation");
			chooseSsl(global);
			ParameterSet ps = global.getParams();
			assertEquals("On", ps.getParameter("ica.wfclient.sslenable").getCurValue());
			assertEquals("HTTPonTCP", ps.getParameter("ica.wfclient.browserprotocol").getCurValue());

			// Takes the first session instance and treats the first page of its complete page list
			// as the server page.
			ConfDlgPageDescriptor session = SpringContextWrapper.getPageDescriptor("sessions.ica.sessions")
					.getInstancePageList().iterator().next();
			ConfDlgPageDescriptor server = session.getCompletePageList().get(0);
			chooseSsl(server);
			// Session values come from the same ParameterSet as the global page, looked up by the
			// session's instance id.
			assertEquals("On", ps.getParameter("sessions.ica%.appsrv.sslenable", session.getInstanceID()).getCurValue());
			assertEquals("HTTPonTCP", ps.getParameter("sessions.ica%.appsrv.browserprotocol", session.getInstanceID()).getCurValue());
		} catch (Throwable t) {
			t.printStackTrace();
			System.exit(1);
		}
		System.exit(0);
	}

	/** Picks the SSL/TLS+HTTPS entry of the page's protocol list, as the user does. */
	private static void chooseSsl(ConfDlgPageDescriptor page) throws Exception {
		JComponent component = SetupTestSupport.open(page);
		JComboBox<?> protocols = null;
		Object ssl = null;
		// Searches every combo box for an item whose text is the SSL label; if several match, the
		// last match wins.
		for (JComboBox<?> combo : SetupTestSupport.componentsOf(component, JComboBox.class)) {
			for (int i = 0; i < combo.getItemCount(); i++) {
				if ("SSL/TLS+HTTPS".equals(String.valueOf(combo.getItemAt(i)))) {
					protocols = combo;
					ssl = combo.getItemAt(i);
				}
			}
		}
		assertNotNull(protocols, "page " + page.getId() + " shows no protocol list");
		final JComboBox<?> list = protocols;
		final Object item = ssl;
		// The selection is made on the event thread and awaited, so the page has reacted before
		// the caller's assertions.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				list.setSelectedItem(item);
			}
		});
	}
}
