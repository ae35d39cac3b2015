package de.zalrono.setup;

import de.zalrono.gui.ErrorDialog;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class FailedStartTest {

	/**
	 * Runs in a child JVM: starts the program with the given arguments and closes its error dialog
	 * as a user would.
	 */
	public static void main(String[] args) throws Exception {
		SetupMain.main(args);
		// This loop never ends by itself. The child JVM ends only when the program exits after its
		// error dialog is gone.
		while (true) {
			for (Window window : Window.getWindows()) {
				if (window instanceof ErrorDialog && window.isVisible()) {
					// Without this the program would wait on the dialog, and runApart would fail
					// after its 240 s wait.
					window.dispose();
				}
			}
			Thread.sleep(200);
		}
	}

	@Test
	void failedStartEndsAfterItsErrorDialog() throws Exception {
		// -fsp without -fsos: the program cannot read the device; it ends with -1
		Path folder = Files.createTempDirectory("device");
		// The exit status -1 reaches the parent process as 255, its low eight bits.
		SetupTestSupport.runApart(folder, 255, FailedStartTest.class.getName(), "-fsp", folder.toString());
	}
}
