package de.zalrono.rm.guibase.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zalrono.gui.FileChooseParam;
import de.zalrono.setup.SetupTestSupport;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The file chooser action: what a listener of its "selectedFile" property sees.
 */
@Timeout(60) // an open chooser would block the event thread
class ITFileChooserActionTest {

	@Test
	void aListenerOfTheSelectedFileReadsTheFileJustChosen() throws Exception {
		final ITFileChooserAction action = new ITFileChooserAction(new FileChooseParam());
		final File chosen = File.createTempFile("chosen", ".txt");
		chosen.deleteOnExit();
		final File[] seen = new File[1];
		action.addPropertyChangeListener(e -> {
			if ("selectedFile".equals(e.getPropertyName())) {
				seen[0] = action.getSelectedFile();
			}
		});

		SwingUtilities.invokeLater(() -> action.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null)));
		final JFileChooser chooser = awaitChooser();
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(chosen);
			chooser.approveSelection();
		});
		SwingUtilities.invokeAndWait(() -> { });

		assertEquals(chosen, seen[0]);
	}

	private static JFileChooser awaitChooser() throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			for (Window window : Window.getWindows()) {
				List<JFileChooser> found = SetupTestSupport.componentsOf(window, JFileChooser.class);
				if (window.isVisible() && !found.isEmpty()) {
					return found.get(0);
				}
			}
			assertTrue(System.currentTimeMillis() < end, "the file chooser did not open");
			Thread.sleep(100);
		}
	}
}
