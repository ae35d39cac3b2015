/*
 * Opens the chooser of ITFileChooserAction on the event thread and picks a temporary file in it.
 * Checks that a listener of the selectedFile property already reads that file from getSelectedFile
 * when the change is fired.
 */
package de.zalrono.rm.guibase.action;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.zalrono.gui.FileChooseParam;
import de.zalrono.setup.SetupTestSupport;

import java.awt.event.ActionEvent;
import java.io.File;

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

		// invokeLater rather than invokeAndWait, because the chooser's modal dialog keeps
		// actionPerformed from returning until the dialog closes.
		SwingUtilities.invokeLater(() -> action.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null)));
		final JFileChooser chooser = SetupTestSupport.componentsOf(
				SetupTestSupport.awaitWindow(w -> !SetupTestSupport.componentsOf(w, JFileChooser.class).isEmpty()), JFileChooser.class).get(0);
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(chosen);
			chooser.approveSelection();
		});
		// An empty task queued last runs after any work the approval queued, so the listener has
		// run before the assert.
		SwingUtilities.invokeAndWait(() -> { });

		assertEquals(chosen, seen[0]);
	}
}
