/*
 * Drives setup pages whose buttons or saves call device tools, and checks the effect in one of
 * three ways: through the log file those tools append to, through window titles found with X
 * tools, or through the text a page shows. Each log test notes the log's size with logSize before
 * acting. awaitLog then rereads the file from that offset until the wanted number of lines for one
 * tool appear, or twenty seconds pass. Dialogs are found with SetupTestSupport.awaitWindow and
 * answered on the event thread, because a modal dialog would otherwise block the test.
 */
package de.zalrono.setup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import de.zalrono.rm.confdlg.guiparam.param.MouseSpeedSlider;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlgplugins.AttachedStorageDevice.AttachedStorageDeviceAction;
import de.zalrono.rm.confdlgplugins.HardwareInfo.HardwareInfoAction;
import de.zalrono.rm.confdlgplugins.MouseSpeed.MouseSpeedService;
import de.zalrono.rm.confdlgplugins.PCSC.PCSCAction;
import de.zalrono.rm.confdlgplugins.TimeAndDate.DateChooser;
import de.zalrono.rm.confdlgplugins.TimeAndDate.TimeAndDateDlg;
import de.zalrono.rm.confdlgplugins.UpdateFirmware.UpdateFirmwareAction;
import de.zalrono.setup.ui.SetupFrame;
import de.zalrono.setup.ui.TCWindowSize2PrefService;
import de.zalrono.setup.util.SaveMode;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.ResourceBundle;
import java.util.function.Predicate;
import java.util.prefs.Preferences;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The page buttons that run a device tool, with the stand-ins of stubs/device installed
 * (stubs/device/install.sh): what the stand-in received (its log) or what the page shows.
 */
@Timeout(120) // a failure shows a modal dialog, which would block the event thread
class DeviceToolsTest {

	/** where the stand-ins record what they were asked to run */
	private static final Path LOG = Paths.get("/tmp/device-tools.log");

	@Test
	void discardAfterSavingSetsTheMouseBackToTheSavedSpeed() throws Exception {
		final SetupMain main = SetupTestSupport.start();
		final JComponent page = open("input.mouse");
		final MouseSpeedSlider speed = find(page, MouseSpeedSlider.class,
				s -> "userinterface.mouse.speed".equals(s.getParam().getParameterName()));
		// The log is shared by all tests, so lines before this offset belong to earlier ones and
		// awaitLog skips them.
		long mark = logSize();

		// One event-thread task sets 42, saves with apply, then moves to 60, so the saved speed
		// differs from the one shown.
		SwingUtilities.invokeAndWait(() -> {
			speed.getSlider().setValue(42);
			main.saveOrCloseChanges(main.getMainFrame().getWindow(), main.getMainFrame().getParams(), SaveMode.apply, false);
			speed.getSlider().setValue(60);
		});
		// Waiting until both slider calls are logged makes the reset's call come after them, as
		// the expected order needs.
		awaitLog(mark, "mouse_speed", 2);
		MouseSpeedService.reset_MouseSpeed(); // what Discard runs before the program exits

		// The third entry shows that the reset restores 42, the applied speed, rather than leaving
		// 60.
		assertEquals(Arrays.asList("mouse_speed 42", "mouse_speed 60", "mouse_speed 42"), awaitLog(mark, "mouse_speed", 3));
	}

	@Test
	void setTimeAndDatePassesAllThreeCommandsToSetupCmd() throws Exception {
		SetupTestSupport.start();
		final AbstractButton button = find(open("system.dateNtime"), AbstractButton.class,
				b -> TimeAndDateDlg.res.getString("settimendate").equals(b.getText()));
		long mark = logSize();

		// invokeLater because the click opens a modal dialog that would keep invokeAndWait from
		// returning.
		SwingUtilities.invokeLater(button::doClick);
		final Window dialog = SetupTestSupport.awaitWindow(w -> w instanceof TimeAndDateDlg);
		// The default button is pressed without changing any field, so the asserts check only the
		// shape of each command, not its values.
		SwingUtilities.invokeAndWait(() -> ((TimeAndDateDlg) dialog).getRootPane().getDefaultButton().doClick());

		List<String> calls = awaitLog(mark, "setup_cmd", 3);
		// The patterns check shape only: timezone_config with two words, then date with twelve
		// digits, then hwclock writing the system time to the hardware clock.
		assertTrue(calls.get(0).matches("setup_cmd /config/bin/timezone_config \\S+ \\S+"), calls.toString());
		assertTrue(calls.get(1).matches("setup_cmd /bin/date \\d{12}"), calls.toString());
		assertEquals("setup_cmd /sbin/hwclock --systohc", calls.get(2));
	}

	@Test
	void dateChooserReturnsOkForADayPickedAndConfirmed() throws Exception {
		final int[] option = { 0 };
		// GregorianCalendar counts months from zero, so 1 is February, and a day button 15 exists
		// in any month.
		SwingUtilities.invokeLater(() -> option[0] = new DateChooser(new GregorianCalendar(2024, 1, 1)).showDateChooser());
		final Window dialog = SetupTestSupport.awaitWindow(w -> find(w, DateChooser.class, c -> true) != null);
		final AbstractButton day = find(dialog, AbstractButton.class, b -> "15".equals(b.getText()));
		final JOptionPane pane = find(dialog, JOptionPane.class, p -> true);
		SwingUtilities.invokeAndWait(() -> {
			day.doClick();
			pane.setValue(JOptionPane.OK_OPTION);
		});
		// Lets the queued task return from showDateChooser and store its result before the assert.
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals(DateChooser.OK_OPTION, option[0]);
	}

	@Test
	void firmwareUpdateRunsTheUpdaterAndExitsWithThree() throws Exception {
		final SetupMain main = SetupTestSupport.start();
		final AbstractButton button = find(open("update.fwupdate"), AbstractButton.class,
				b -> b.getAction() instanceof UpdateFirmwareAction);
		// -1 shows that exitApplication was never called.
		final int[] exitCode = { -1 };
		// the running program, except that it records its exit instead of ending the test JVM
		UpdateFirmwareAction.setSetupMain(new SetupMain() {
			@Override
			public SetupFrame getMainFrame() {
				return main.getMainFrame();
			}

			@Override
			public void exitApplication(int code) {
				exitCode[0] = code;
			}
		});
		long mark = logSize();
		try {
			SwingUtilities.invokeLater(button::doClick);
			answerYes();
			// The line is the tool name and a space with nothing after it, so the updater got no
			// arguments.
			assertEquals(Arrays.asList("firmware-update "), awaitLog(mark, "firmware-update", 1));
			assertEquals(3, exitCode[0]);
		} finally {
			UpdateFirmwareAction.setSetupMain(main);
		}
	}

	@Test
	void saveAgainstTheDaemonAsksItToApplyTheSettings() throws Exception {
		final SetupMain main = SetupTestSupport.start();
		open("system.dateNtime");
		final ParameterSet params = main.getMainFrame().getParams();
		params.getParameter("system.time.ntp_timeserver").setCurrentContent("timeserver");
		long mark = logSize();

		// The flag is put back in finally, so it does not carry over into later tests.
		SetupMain.isMockUsed = false; // as without -fsp, where the program saves through the daemon
		try {
			SwingUtilities.invokeAndWait(() -> main.saveOrCloseChanges(main.getMainFrame().getWindow(), params, SaveMode.apply, false));
		} finally {
			SetupMain.isMockUsed = true;
		}

		// kill_postsetupd is only waited for; after it, write_rmsettings must be the first
		// setup_cmd after the mark.
		awaitLog(mark, "kill_postsetupd", 1);
		assertEquals(Arrays.asList("setup_cmd /sbin/write_rmsettings"), awaitLog(mark, "setup_cmd", 1));
	}

	@Test
	void smartcardPageListsTheReadersOrSaysThereAreNone() throws Exception {
		SetupTestSupport.start();
		final JComponent page = open("devices.smartcard");
		// The expected text is what pcsclistreaders prints on this machine, or the bundle's
		// message for no readers when it prints nothing.
		String expected = new String(new ProcessBuilder("pcsclistreaders").start().getInputStream().readAllBytes(),
				Charset.defaultCharset());
		if (expected.isEmpty()) {
			expected = ResourceBundle.getBundle("de.zalrono.setup.Res").getString("no_pcsc_devcices_available_message");
		}
		JTextArea list = find(page, JTextArea.class, a -> true);
		assertEquals(expected, list.getText());

		// Clicking the PCSCAction button must leave the same text in the list.
		SwingUtilities.invokeAndWait(find(page, AbstractButton.class, b -> b.getAction() instanceof PCSCAction)::doClick);
		assertEquals(expected, list.getText());
	}

	@Test
	void storageDevicesButtonOpensAWindowOfTheDisks() throws Exception {
		assertButtonOpensWindow("devices.storage", AttachedStorageDeviceAction.class, "Storage devices");
	}

	@Test
	void hardwareInformationButtonOpensAWindowOfTheDevices() throws Exception {
		assertButtonOpensWindow("devices.ports", HardwareInfoAction.class, "Hardware information");
	}

	@Test
	void rememberedWindowSizeIsCappedToTheWorkArea() throws Exception {
		SetupTestSupport.start(); // holds the display, so the root window keeps its properties
		// The work area is set to 1000 by 700, so a frame saved at 3000 by 2000 must come back at
		// 1000 by 700, not at 100 by 100 and not at its saved size.
		run("xprop", "-root", "-f", "_NET_WORKAREA", "32c", "-set", "_NET_WORKAREA", "0, 0, 1000, 700");
		TCWindowSize2PrefService service = new TCWindowSize2PrefService("tcsetup-test");
		try {
			JFrame frame = new JFrame();
			frame.setSize(3000, 2000);
			service.saveWndSize(frame);
			frame.setSize(100, 100);
			service.readNApplyWndSize(frame);
			assertEquals(new Dimension(1000, 700), frame.getSize());
		} finally {
			run("xprop", "-root", "-remove", "_NET_WORKAREA");
			// Drops the preference node that the service wrote under the test name.
			Preferences.userRoot().node("tcsetup-test").removeNode();
		}
	}

	/**
	 * Clicks the page button bound to the action class, polls xwininfo for the window title every
	 * 200 ms for up to 20 seconds, then closes the window it finds with xkill.
	 */
	private static void assertButtonOpensWindow(String pageId, final Class<?> action, String title) throws Exception {
		SetupTestSupport.start();
		AbstractButton button = find(open(pageId), AbstractButton.class, b -> action.isInstance(b.getAction()));
		SwingUtilities.invokeAndWait(button::doClick);
		long end = System.currentTimeMillis() + 20000;
		String window;
		while (!(window = run("xwininfo", "-name", title)).contains("Window id:")) {
			assertTrue(System.currentTimeMillis() < end, "no window \"" + title + "\" opened");
			Thread.sleep(200);
		}
		// The pattern keeps only the hex id after "Window id:", for example 0x1a00007.
		run("xkill", "-id", window.replaceAll("(?s).*Window id: (0x[0-9a-f]+).*", "$1"));
	}

	private static JComponent open(String pageId) throws Exception {
		return SetupTestSupport.open(SpringContextWrapper.getPageDescriptor(pageId));
	}

	/**
	 * Returns the first match in display order, or null when nothing matches.
	 */
	private static <T> T find(Component c, Class<T> type, Predicate<T> test) {
		return SetupTestSupport.componentsOf(c, type).stream().filter(test).findFirst().orElse(null);
	}

	/** Answers Yes in the confirmation dialog that is shown. */
	private static void answerYes() throws Exception {
		Window dialog = SetupTestSupport.awaitWindow(w -> find(w, JOptionPane.class, p -> true) != null);
		final JOptionPane pane = find(dialog, JOptionPane.class, p -> true);
		SwingUtilities.invokeAndWait(() -> pane.setValue(JOptionPane.YES_OPTION));
	}

	private static long logSize() throws Exception {
		// A missing log counts as size 0, so every line it later gets is read.
		return Files.exists(LOG) ? Files.size(LOG) : 0;
	}

	/** @return the first count lines of the tool recorded in the log after mark, once there */
	private static List<String> awaitLog(long mark, String tool, int count) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			List<String> lines = new ArrayList<String>();
			if (Files.exists(LOG)) {
				byte[] log = Files.readAllBytes(LOG);
				// Only the bytes after mark are decoded. A tool's line is its name, a space and
				// its arguments, and lines beyond count are ignored.
				for (String line : new String(log, (int) mark, log.length - (int) mark, Charset.defaultCharset()).split("\n")) {
					if (line.startsWith(tool + " ") && lines.size() < count) {
						lines.add(line);
					}
				}
			}
			// Returns only once exactly count lines are found; with fewer, the loop keeps polling
			// every 100 ms.
			if (lines.size() == count) {
				return lines;
			}
			if (System.currentTimeMillis() > end) {
				fail(tool + " was not run " + count + " time(s); recorded: " + lines);
			}
			Thread.sleep(100);
		}
	}

	private static String run(String... command) throws Exception {
		// Error output is merged into the returned text, and the call blocks until the command
		// ends.
		Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes(), Charset.defaultCharset());
		p.waitFor();
		return out;
	}
}
