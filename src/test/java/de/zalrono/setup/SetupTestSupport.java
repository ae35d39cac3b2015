package de.zalrono.setup;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zalrono.rm.confdlg.guiparam.param.BooleanParameter;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringParameter;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.core.IParamSetDefinition;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Starts the setup program once per test JVM, as SetupMain does, on a copy of the sample device
 * folder (device/lx) with the related configurations shown (-showlinks true), and opens pages of
 * its page tree.
 */
public final class SetupTestSupport {

	private static Path deviceFolder;
	private static final List<LogRecord> errors = Collections.synchronizedList(new ArrayList<LogRecord>());

	private SetupTestSupport() {
	}

	/**
	 * @return the running program, once its main window is shown
	 */
	public static synchronized SetupMain start() throws Exception {
		if (deviceFolder == null) {
			// a start in a JVM of its own (runApart) is given its folder
			deviceFolder = System.getProperty("setup.folder") != null ? Paths.get(System.getProperty("setup.folder"))
					: copyOfDevice();
			Logger.getLogger("").addHandler(new Handler() {
				@Override
				public void publish(LogRecord record) {
					if (record.getLevel().intValue() >= Level.SEVERE.intValue()) {
						errors.add(record);
					}
				}

				@Override
				public void flush() {
				}

				@Override
				public void close() {
				}
			});
			List<String> args = new ArrayList<String>(Arrays.asList("-fsp", deviceFolder.toString(), "-fsos", "lx", "-showlinks", "true"));
			if (System.getProperty("setup.args") != null) {
				args.add(System.getProperty("setup.args"));
			}
			SetupMain.main(args.toArray(new String[0]));
		}
		SetupMain main = (SetupMain) SetupMain.getSaveSettingsInstance();
		long end = System.currentTimeMillis() + 120000;
		while (main.getMainFrame() == null || !main.getMainFrame().getWindow().isVisible()) {
			assertTrue(System.currentTimeMillis() < end, "the main window did not open");
			Thread.sleep(100);
		}
		return main;
	}

	public static Path deviceFolder() {
		return deviceFolder;
	}

	/**
	 * @return a new folder holding a copy of the sample device
	 */
	public static Path copyOfDevice() throws Exception {
		Path folder = Files.createTempDirectory("device");
		for (String file : new String[] { "setup.def", "setup.ini" }) {
			Files.copy(Paths.get("device", "lx", file), folder.resolve(file));
		}
		return folder;
	}

	/**
	 * Runs a main method in a JVM of its own whose start() starts the program on the given device
	 * folder, e.g. with other start arguments (-Dsetup.args=-usersetup) or options (-Das_profile=true),
	 * and fails unless it ends with 0.
	 *
	 * @param command JVM options, the class and its arguments
	 */
	public static void runApart(Path folder, String... command) throws Exception {
		runApart(folder, 0, command);
	}

	/**
	 * As {@link #runApart(Path, String...)}, failing unless it ends with the given exit code.
	 */
	public static void runApart(Path folder, int exitCode, String... command) throws Exception {
		List<String> line = new ArrayList<String>(Arrays.asList(Paths.get(System.getProperty("java.home"), "bin", "java")
				.toString(), "--add-opens", "java.desktop/sun.awt.X11=ALL-UNNAMED", "-cp",
				System.getProperty("java.class.path"), "-Dsetup.folder=" + folder));
		line.addAll(Arrays.asList(command));
		File out = folder.resolve("run.log").toFile();
		Process process = new ProcessBuilder(line).redirectErrorStream(true).redirectOutput(out).start();
		boolean ended = process.waitFor(240, TimeUnit.SECONDS);
		process.destroyForcibly();
		String log = new String(Files.readAllBytes(out.toPath()));
		assertTrue(ended && process.exitValue() == exitCode, String.join(" ", command) + " ended with "
				+ (ended ? process.exitValue() : "no exit") + ":\n" + log);
	}

	public static ParameterSet params() throws Exception {
		return start().getMainFrame().getParams();
	}

	/**
	 * @return the page with the given id and every page below it, instance pages included, as the
	 *         page tree holds them
	 */
	public static List<ConfDlgPageDescriptor> pages(String pageId) throws Exception {
		start();
		List<ConfDlgPageDescriptor> pages = new ArrayList<ConfDlgPageDescriptor>();
		collect(SpringContextWrapper.getPageDescriptor(pageId), pages);
		return pages;
	}

	private static void collect(ConfDlgPageDescriptor page, List<ConfDlgPageDescriptor> pages) {
		pages.add(page);
		List<ConfDlgPageDescriptor> children = page.getCompletePageList();
		assertNotNull(children, "sub pages of " + page.getId());
		for (ConfDlgPageDescriptor child : children) {
			collect(child, pages);
		}
	}

	/**
	 * Opens each page as the main form does, waiting until it is shown, and checks that it is
	 * built without an error in the log, that every parameter of its parameter sets is defined by
	 * the device, and that a page with parameters shows at least one of them in its component.
	 */
	public static void assertPagesHoldTheirParameters(List<ConfDlgPageDescriptor> pages) throws Exception {
		for (final ConfDlgPageDescriptor page : pages) {
			errors.clear();
			final Object[] result = new Object[1];
			final CountDownLatch opened = new CountDownLatch(1);
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					try {
						SpringContextWrapper.getConfDlgUIController().setSelectedDescriptor(page);
						result[0] = page.getPageComponent();
					} catch (Exception e) {
						result[0] = e;
					} finally {
						opened.countDown();
					}
				}
			});
			if (!opened.await(60, TimeUnit.SECONDS)) {
				// a modal dialog (e.g. an error message) blocks the page: close it to go on
				for (Window window : Window.getWindows()) {
					if (window instanceof Dialog && window.isVisible()) {
						window.dispose();
					}
				}
				opened.await(60, TimeUnit.SECONDS);
				throw new AssertionError("page " + page.getId() + " was blocked by a dialog; logged: " + describe(errors));
			}
			if (result[0] instanceof Exception) {
				throw new AssertionError("page " + page.getId() + " failed", (Exception) result[0]);
			}
			awaitShown(page);
			assertTrue(errors.isEmpty(), "page " + page.getId() + " logged: " + describe(errors));
			List<Parameter> params = parametersOf(page);
			for (Parameter param : params) {
				assertTrue(param.isParamAvailable(), "page " + page.getId() + ": " + param.getParameterName()
						+ " is not defined by the device");
			}
			if (!params.isEmpty() && page.getComponentFactory() != null) {
				assertFalse(heldBy((JComponent) result[0], params).isEmpty(),
						"page " + page.getId() + " shows none of its parameters");
			}
		}
	}

	private static String describe(List<LogRecord> records) {
		StringBuilder sb = new StringBuilder();
		for (LogRecord record : records) {
			sb.append(record.getMessage()).append(record.getThrown() != null ? " " + record.getThrown() : "").append("; ");
		}
		return sb.toString();
	}

	/**
	 * @return the parameters of the page's parameter sets, for its instance where it is one
	 */
	public static List<Parameter> parametersOf(ConfDlgPageDescriptor page) throws Exception {
		ParameterSet ps = page.getParams();
		List<Parameter> result = new ArrayList<Parameter>();
		if (page.getParamSetDefinitions() == null) {
			return result;
		}
		for (IParamSetDefinition definition : page.getParamSetDefinitions()) {
			ps.addParams(definition);
			for (String name : definition.getParamClassnames()) {
				if (!name.contains("%")) {
					result.add(ps.getParameter(name));
				} else if (page.getInstanceID() >= 0) {
					result.add(ps.getParameter(name, page.getInstanceID()));
				}
			}
		}
		return result;
	}

	/**
	 * @return the parameters whose model is the model of an input component in the component tree
	 */
	public static List<Parameter> heldBy(JComponent component, List<Parameter> params) {
		Map<Object, Boolean> models = new IdentityHashMap<Object, Boolean>();
		addModels(component, models);
		List<Parameter> held = new ArrayList<Parameter>();
		for (Parameter param : params) {
			Object model = null;
			if (param instanceof StringParameter) {
				model = ((StringParameter) param).getModel();
			} else if (param instanceof BooleanParameter) {
				model = ((BooleanParameter) param).getModel();
			} else if (param instanceof StringrangeParameter) {
				model = ((StringrangeParameter) param).getModel();
			}
			if (model != null && models.containsKey(model) || models.containsKey(param.getCtrlModel())) {
				// its input component, or the control check box shown beside any of its components
				held.add(param);
			}
		}
		return held;
	}

	/**
	 * Opens the page as the main form does, on the event thread, and waits until it is shown.
	 *
	 * @return the page's component
	 */
	public static JComponent open(final ConfDlgPageDescriptor page) throws Exception {
		final JComponent[] component = new JComponent[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					SpringContextWrapper.getConfDlgUIController().setSelectedDescriptor(page);
					component[0] = page.getPageComponent();
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
		});
		awaitShown(page);
		return component[0];
	}

	/**
	 * Waits, as a user does before choosing the next page, until the main form shows the page
	 * (within 60 seconds); a page that the device hides has no place in the tree and is not waited
	 * for. Choosing the next page before this one is shown would have this page's tree selection
	 * choose it again, and the two pages would be shown in turn for a while.
	 */
	private static void awaitShown(final ConfDlgPageDescriptor page) throws Exception {
		final boolean[] waiting = new boolean[1];
		long end = System.currentTimeMillis() + 60000;
		while (true) {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					ConfDlgPageDescriptor shown = SpringContextWrapper.getConfDlgUIController().getSelectedDescriptor();
					waiting[0] = page.isPageVisible() && (shown == null || !shown.getId().equals(page.getId()));
				}
			});
			if (!waiting[0]) {
				return;
			}
			assertTrue(System.currentTimeMillis() < end, "page " + page.getId() + " was not shown");
			Thread.sleep(20);
		}
	}

	/** @return the first shown window that passes the test, once there (within 20 seconds) */
	public static Window awaitWindow(Predicate<Window> test) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			for (Window window : Window.getWindows()) {
				if (window.isVisible() && test.test(window)) {
					return window;
				}
			}
			assertTrue(System.currentTimeMillis() < end, "the dialog did not open");
			Thread.sleep(100);
		}
	}

	/**
	 * @return the component and those below it that are of the given type, in the order shown
	 */
	public static <T> List<T> componentsOf(Component c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(c)) {
			found.add(type.cast(c));
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				found.addAll(componentsOf(child, type));
			}
		}
		return found;
	}

	private static void addModels(Component c, Map<Object, Boolean> models) {
		if (c instanceof JTextComponent) {
			models.put(((JTextComponent) c).getDocument(), true);
		} else if (c instanceof AbstractButton) {
			models.put(((AbstractButton) c).getModel(), true);
		} else if (c instanceof JComboBox) {
			models.put(((JComboBox<?>) c).getModel(), true);
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				addModels(child, models);
			}
		}
	}

}
