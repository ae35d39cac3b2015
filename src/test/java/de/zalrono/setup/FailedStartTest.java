package de.zalrono.setup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zalrono.gui.ErrorDialog;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class FailedStartTest {

	/**
	 * Runs in a child JVM: starts the program with the given arguments and closes its error dialog
	 * as a user would.
	 */
	public static void main(String[] args) throws Exception {
		SetupMain.main(args);
		while (true) {
			for (Window window : Window.getWindows()) {
				if (window instanceof ErrorDialog && window.isVisible()) {
					window.dispose();
				}
			}
			Thread.sleep(200);
		}
	}

	@Test
	void failedStartEndsAfterItsErrorDialog() throws Exception {
		// -fsp without -fsos: the program cannot read the device
		String folder = Files.createTempDirectory("device").toString();
		Process program = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator
				+ "java", "-cp", System.getProperty("java.class.path"), FailedStartTest.class.getName(), "-fsp", folder)
				.inheritIO().start();
		try {
			assertTrue(program.waitFor(90, TimeUnit.SECONDS), "the program did not end after its error dialog");
			assertEquals(255, program.exitValue());
		} finally {
			program.destroyForcibly();
		}
	}
}
