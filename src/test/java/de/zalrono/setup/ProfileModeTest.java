package de.zalrono.setup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.TriStateChB;
import de.zalrono.setup.util.SaveMode;

import java.nio.file.Path;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * In profile mode (-Das_profile=true) a parameter of Network > Basic settings set to a variable and
 * a deactivated name server keep their state over Save and a restart.
 */
class ProfileModeTest {

	@Test
	void variableAndDeactivationSurviveSaveAndRestart() throws Exception {
		// Both runs use one folder, so the restart reads what the save run wrote.
		Path folder = SetupTestSupport.copyOfDevice();
		// The program starts only once per JVM, so the restart needs a JVM of its own.
		SetupTestSupport.runApart(folder, "-Das_profile=true", ProfileModeTest.class.getName(), "save");
		SetupTestSupport.runApart(folder, "-Das_profile=true", ProfileModeTest.class.getName(), "restart");
	}

	/** One start of the program, run apart by the test. */
	public static void main(String[] args) {
		try {
			final SetupMain main = SetupTestSupport.start();
			SetupTestSupport.assertPagesHoldTheirParameters(SetupTestSupport.pages("network.basic"));
			ParameterSet params = main.getMainFrame().getParams();
			final Parameter active = params.getParameter("network.interfaces.ethernet.device%.active", 0);
			final Parameter nameserver = params.getParameter("network.dns.nameserver%", 0);
			// args[0] is required. Any value other than "save" runs the checks of the restart.
			if (args[0].equals("save")) {
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						// as the profile check boxes and the variable dialog do
						active.setCurTriState(TriStateChB.State.VARIABLE_ACTIVE);
						active.setCurVariableValue("IFACE_ON");
						nameserver.setCurTriState(TriStateChB.State.NOT_SELECTED);
						main.saveOrCloseChanges(main.getMainFrame().getWindow(), main.getMainFrame().getParams(),
								SaveMode.save, false);
					}
				});
			} else {
				assertTrue(active.isVariableActive(), "the interface is set to its variable");
				assertEquals("IFACE_ON", active.getCurVariableValue());
				assertFalse(nameserver.isActive(), "the name server is deactivated");
			}
		} catch (Throwable t) {
			t.printStackTrace();
			System.exit(1);
		}
		// The exit is explicit because the program's open windows would keep the JVM alive.
		System.exit(0);
	}
}
