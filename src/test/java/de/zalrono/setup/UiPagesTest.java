/*
 * Runs the page check over the user interface, screen, input and accessories trees. Two further
 * tests exercise single controls: the volume field must reject text that is not a number, and a
 * double click in the command list with no row selected must leave it unselected.
 */
package de.zalrono.setup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.VolumeSlider;
import de.zalrono.rm.confdlg.panels.ui.CommandsUDPanel;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class UiPagesTest {

	@Test
	void pagesOfTheUserInterfaceAreaHoldTheirParameters() throws Exception {
		SetupTestSupport.assertPagesHoldTheirParameters(SetupTestSupport.pages("ui"));
	}

	@Test
	void pagesOfTheScreenAreaHoldTheirParameters() throws Exception {
		SetupTestSupport.assertPagesHoldTheirParameters(SetupTestSupport.pages("ui.display"));
	}

	@Test
	void pagesOfTheInputAreaHoldTheirParameters() throws Exception {
		SetupTestSupport.assertPagesHoldTheirParameters(SetupTestSupport.pages("input"));
	}

	@Test
	void pagesOfTheAccessoriesAreaHoldTheirParameters() throws Exception {
		SetupTestSupport.assertPagesHoldTheirParameters(SetupTestSupport.pages("accessories"));
	}

	@Test
	void volumeKeepsItsValueWhenTheTypedTextIsNoNumber() throws Exception {
		SetupTestSupport.start();
		JComponent page = SetupTestSupport.open(SpringContextWrapper.getPageDescriptor("accessories.soundmixer"));
		final List<VolumeSlider> sliders = SetupTestSupport.componentsOf(page, VolumeSlider.class);
		assertFalse(sliders.isEmpty(), "the sound page shows its volume slider");
		final Parameter volume = SetupTestSupport.params().getParameter("userinterface.sound.volume");
		// Kept to compare with after the edit; this assumes the stored volume is an integer
		// string, or the parseInt below throws.
		final String before = volume.getCurValue();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// the user types a word into the volume field and presses Enter
				sliders.get(0).getTextField().setText("loud");
				// The field's "check" action is what pressing Enter runs; it is called directly
				// with a null event.
				sliders.get(0).getTextField().getActionMap().get("check").actionPerformed(null);
			}
		});
		assertEquals(before, volume.getCurValue());
		// The slider must go back to the stored number as well, not only the parameter.
		assertEquals(Integer.parseInt(before), (int) sliders.get(0).getValue());
	}

	@Test
	@Timeout(120) // a failure may show a modal dialog, which would block the event thread
	void doubleClickInTheCommandListWithNoRowSelectedOpensNothing() throws Exception {
		SetupTestSupport.start();
		JComponent page = SetupTestSupport.open(SpringContextWrapper.getPageDescriptor("accessories.commands"));
		List<CommandsUDPanel> panels = SetupTestSupport.componentsOf(page, CommandsUDPanel.class);
		assertEquals(1, panels.size(), "command panels on accessories.commands");
		// The first JTable inside the one command panel is taken as the command list.
		final JTable commands = SetupTestSupport.componentsOf(panels.get(0), JTable.class).get(0);
		// a left double click in the list while no command is selected, e.g. below its last row
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				commands.clearSelection();
				// The click lands at x 5, two pixels above the table's bottom edge, clamped to 0:
				// for a height of 100 the click is at y 98, and for 0 it is at y 0.
				commands.dispatchEvent(new MouseEvent(commands, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
						5, Math.max(0, commands.getHeight() - 2), 2, false, MouseEvent.BUTTON1));
			}
		});
		// No row selected means the click opened nothing; a dialog opened instead would block the
		// event thread until the timeout ends the test.
		assertEquals(-1, commands.getSelectedRow());
	}
}
