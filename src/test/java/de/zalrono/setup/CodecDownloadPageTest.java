package de.zalrono.setup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.setup.util.SaveMode;

import java.awt.Component;
import java.util.Collections;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The codec download page reads the download state through the daemon connection; what it saves
 * is read back through that connection from setup.ini.
 */
@Timeout(120) // a failure shows a modal error dialog, which would block the event thread
class CodecDownloadPageTest {

	@Test
	void codecPageShowsItsStateAndItsChoiceIsReadBack() throws Exception {
		final SetupMain main = SetupTestSupport.start();
		final ConfDlgPageDescriptor page = SpringContextWrapper.getPageDescriptor("sessions.mplayer.global.download");
		SetupTestSupport.assertPagesHoldTheirParameters(Collections.singletonList(page));
		final List<Component> shown = SetupTestSupport.componentsOf(page.getPageComponent(), Component.class);
		assertTrue(shown.stream().anyMatch(c -> c instanceof JLabel && "Codecs are not installed".equals(((JLabel) c).getText())),
				"the page shows no download state");

		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				shown.stream().filter(c -> c instanceof JCheckBox).forEach(c -> ((JCheckBox) c).doClick());
				main.saveOrCloseChanges(main.getMainFrame().getWindow(), page.getParams(), SaveMode.save, false);
			}
		});
		assertEquals("true", SetupMain.retrieveDaemonCom().getParamValue("mplayer.codecs.download.download_codec"));
	}

}
