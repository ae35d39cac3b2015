/*
 * Sets the keyboard layout of the ui.language page, saves through the main window, and checks that
 * the device copy's setup.ini holds the new value. The parameter sets are filled from the page's
 * definitions first, as parametersOf does, so the parameter can be found although the page was
 * never opened.
 */
package de.zalrono.setup;

import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.core.IParamSetDefinition;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.setup.util.SaveMode;

import java.nio.charset.Charset;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

@Timeout(120) // a failure shows a modal error dialog, which would block the event thread
class SetupMainTest {

	@Test
	void changedValueOfAPageIsSavedIntoTheDevicesSetupIni() throws Exception {
		final SetupMain main = SetupTestSupport.start();
		ConfDlgPageDescriptor page = SpringContextWrapper.getPageDescriptor("ui.language");
		final ParameterSet params = page.getParams();
		for (IParamSetDefinition definition : page.getParamSetDefinitions()) {
			params.addParams(definition);
		}
		params.getParameter("userinterface.keyboard.layout").setCurrentContent("fr_FR");

		// Saving runs on the event thread, with the main window as the parent of any message it
		// shows.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				main.saveOrCloseChanges(main.getMainFrame().getWindow(), params, SaveMode.save, false);
			}
		});

		String ini = new String(Files.readAllBytes(SetupTestSupport.deviceFolder().resolve("setup.ini")),
				Charset.defaultCharset());
		// A saved entry has the form key=<value>, so fr_FR appears as layout=<fr_FR>.
		assertTrue(ini.contains("layout=<fr_FR>"), ini);
	}
}
