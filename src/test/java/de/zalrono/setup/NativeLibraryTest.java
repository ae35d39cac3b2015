/*
 * Drives two page buttons whose actions open a JOptionPane, and checks what the pane shows and
 * what choosing in it does. clickAndAwaitDialog finds the button on an opened page by the class of
 * its action. It starts the click with invokeLater, then polls the open windows from the test
 * thread until a visible JDialog holds an option pane. clickOk then presses the pane's OK button
 * on the event thread, which closes the modal dialog. Parameter values are set and read inside
 * invokeAndWait, on the event thread.
 */
package de.zalrono.setup;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlgplugins.ica.ApplciationBrowseAction;
import de.zalrono.rm.confdlgplugins.jni.test.TCSetupSayHelloAction;

import java.awt.Component;
import java.awt.Window;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The buttons that call the native library tcsetup (its stand-in, stubs/jni, which the build puts
 * on java.library.path): System > Plug-in test "Say hello" and the ICA server page's browse button.
 */
@Timeout(120) // a modal dialog left open would block the event thread
class NativeLibraryTest {

	/**
	 * The message is read before OK is pressed and checked only afterwards, so a failing assertion
	 * never leaves the modal dialog open.
	 */
	@Test
	void sayHelloShowsTheGreeting() throws Exception {
		SetupTestSupport.start();
		JOptionPane pane = clickAndAwaitDialog(SetupTestSupport.open(SpringContextWrapper.getPageDescriptor("system.plugintest")),
				TCSetupSayHelloAction.class);
		String message = String.valueOf(pane.getMessage());
		clickOk(pane);
		assertTrue(message.contains("Hi linux team"), message);
	}

	@Test
	void icaBrowseListsTheServerLocationsAndFillsTheServerField() throws Exception {
		ConfDlgPageDescriptor server = null;
		// pages also starts the program, so this test needs no start of its own; if the id
		// occurred twice, the last match would win.
		for (ConfDlgPageDescriptor page : SetupTestSupport.pages("sessions.ica.sessions")) {
			if ("sessions.ica.sessions.session.server.0".equals(page.getId())) {
				server = page;
			}
		}
		assertNotNull(server, "server page of the sample ICA session");
		Component page = SetupTestSupport.open(server);
		final ParameterSet params = server.getParams();
		// The edits run on the event thread, as a user's edits on the page would.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// as the user does on the page: own server location, two addresses (HTTP, the shown card)
				params.getParameter("sessions.ica%.appsrv.donotusedefaultcsl", 0).setCurrentContent("true");
				params.getParameter("sessions.ica%.appsrv.lochttpbrowseraddress", 0).setCurrentContent("farm1.example.com");
				params.getParameter("sessions.ica%.appsrv.lochttpbrowseraddress2", 0).setCurrentContent("farm2.example.com");
			}
		});

		final JOptionPane pane = clickAndAwaitDialog(page, ApplciationBrowseAction.class);
		// The pane lists the addresses in the order of the two address parameters set above.
		assertArrayEquals(new Object[] { "farm1.example.com", "farm2.example.com" }, pane.getSelectionValues());
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The second entry is chosen so that the server field can only be right if the
				// chosen item, not the first one, is taken over.
				find(pane, JComboBox.class).setSelectedItem("farm2.example.com");
			}
		});
		clickOk(pane);

		// A one-element array carries the value out of the anonymous Runnable, whose captured
		// locals must be final.
		final String[] shown = new String[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				shown[0] = params.getParameter("sessions.ica%.appsrv.address", 0).getCurValue();
			}
		});
		assertEquals("farm2.example.com", shown[0]);
	}

	/**
	 * Clicks the page's button of the given action and waits for the option pane it shows.
	 */
	private static JOptionPane clickAndAwaitDialog(Component page, final Class<?> action) throws Exception {
		// An array, so the anonymous Runnable below can read the button; if several buttons match,
		// the last one found is clicked.
		final AbstractButton[] button = new AbstractButton[1];
		for (AbstractButton b : buttons(page)) {
			if (action.isInstance(b.getAction())) {
				button[0] = b;
			}
		}
		assertNotNull(button[0], "button of " + action.getSimpleName());
		// invokeLater rather than invokeAndWait, because doClick blocks on the event thread until
		// the modal dialog closes, and waiting for it here would never return.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				button[0].doClick();
			}
		});
		// Polls every 100 ms for at most 30 seconds; the first visible dialog found that contains
		// an option pane is returned, whichever click opened it.
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isVisible()) {
					JOptionPane pane = find((JDialog) window, JOptionPane.class);
					if (pane != null) {
						return pane;
					}
				}
			}
			assertTrue(System.currentTimeMillis() < end, "no dialog after clicking " + action.getSimpleName());
			Thread.sleep(100);
		}
	}

	/**
	 * Clicks every button whose text equals the look and feel's OK label for the pane's locale; if
	 * no button matches, nothing is clicked and the dialog stays open.
	 */
	private static void clickOk(final JOptionPane pane) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				for (AbstractButton b : buttons(pane)) {
					if (b.getText().equals(UIManager.getString("OptionPane.okButtonText", pane.getLocale()))) {
						b.doClick();
					}
				}
			}
		});
	}

	private static List<AbstractButton> buttons(Component c) {
		return SetupTestSupport.componentsOf(c, AbstractButton.class);
	}

	/**
	 * Returns the first match in the depth-first order of componentsOf, or null if there is none.
	 */
	private static <T> T find(Component c, Class<T> type) {
		return SetupTestSupport.componentsOf(c, type).stream().findFirst().orElse(null);
	}
}
