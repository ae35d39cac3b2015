package de.zalrono.dmncom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Window;
import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * The developers' mock (-Dusemockdaemon=lx) on a machine without its properties file: it asks for
 * its work folder in a file chooser, stores the choice under user.home and loads that folder.
 */
@Timeout(120)
class MockDaemonFirstStartTest {

	@TempDir
	Path home;

	@Test
	void firstStartStoresTheChosenWorkFolderAndLoadsIt() throws Exception {
		final File workFolder = new File("device/lx").getAbsoluteFile();
		String userHome = System.getProperty("user.home");
		System.setProperty("user.home", home.toString());
		try {
			CompletableFuture<DaemonCommunicator> started = CompletableFuture.supplyAsync(DaemonCommunicatorMockLX::getInstance);
			// answers the mock's choosers as a user would: the work folder, then no additional file
			while (!started.isDone()) {
				for (Window w : Window.getWindows()) {
					if (w.isVisible() && w instanceof JDialog && ((JDialog) w).getContentPane().getComponent(0) instanceof JFileChooser) {
						final JFileChooser fc = (JFileChooser) ((JDialog) w).getContentPane().getComponent(0);
						SwingUtilities.invokeAndWait(() -> {
							if (fc.getFileSelectionMode() == JFileChooser.DIRECTORIES_ONLY) {
								fc.setSelectedFile(workFolder);
								fc.approveSelection();
							} else {
								fc.cancelSelection();
							}
						});
					}
				}
				Thread.sleep(100);
			}

			assertNotNull(started.get().getVList(), "the mock loaded no device folder");
			// device/lx/setup.ini holds MYTC, setup.def another default
			assertEquals("MYTC", started.get().getParameterValue("network.hostname"));
			Properties stored = new Properties();
			// the properties file in the folder that the mock made under user.home
			Path file;
			try (Stream<Path> files = Files.walk(home)) {
				file = files.filter(f -> f.endsWith("tcsetup.properties")).findFirst().orElseThrow();
			}
			try (FileReader in = new FileReader(file.toFile())) {
				stored.load(in);
			}
			assertEquals(workFolder.getPath(), stored.getProperty("daemonmock.workdir.lx"));
		} finally {
			System.setProperty("user.home", userHome);
		}
	}
}
