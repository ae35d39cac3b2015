/*
 * Checks the session pages. Six tests each pass one group of the page tree, with its sub pages, to
 * SetupTestSupport.assertPagesHoldTheirParameters. One test builds a BrowserProxyPanel outside the
 * page to see that its SOCKS version field follows the proxy mode.
 */
package de.zalrono.setup;

import static org.junit.jupiter.api.Assertions.assertFalse;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringParameter;
import de.zalrono.rm.confdlg.panels.sessions.browser.base.BrowserGlobalPanel;
import de.zalrono.rm.confdlg.panels.sessions.browser.base.BrowserProxyPanel;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

class SessionPagesTest {

	@Test
	void sessionOverviewHoldsItsParameters() throws Exception {
		SetupTestSupport.assertPagesHoldTheirParameters(SetupTestSupport.pages("sessions.summary"));
	}

	@Test
	void browserPagesHoldTheirParameters() throws Exception {
		SetupTestSupport.assertPagesHoldTheirParameters(SetupTestSupport.pages("sessions.browsers"));
	}

	@Test
	void mediaPlayerPagesHoldTheirParameters() throws Exception {
		SetupTestSupport.assertPagesHoldTheirParameters(SetupTestSupport.pages("sessions.multimedia"));
	}

	@Test
	void terminalEmulationPagesHoldTheirParameters() throws Exception {
		SetupTestSupport.assertPagesHoldTheirParameters(SetupTestSupport.pages("sessions.terminals"));
	}

	@Test
	void remoteDesktopPagesHoldTheirParameters() throws Exception {
		SetupTestSupport.assertPagesHoldTheirParameters(SetupTestSupport.pages("sessions.remotedesktops"));
	}

	@Test
	void otherSessionPagesHoldTheirParameters() throws Exception {
		SetupTestSupport.assertPagesHoldTheirParameters(SetupTestSupport.pages("sessions.others"));
	}

	/**
	 * Choosing a direct connection in a browser session's proxy settings disables the SOCKS
	 * version field along with the other fields of the manual proxy configuration.
	 */
	@Test
	void directConnectionDisablesTheSocksVersion() throws Exception {
		// params() starts the program if needed and returns the main frame's parameter set, which
		// the panel built below shares.
		final ParameterSet ps = SetupTestSupport.params();
		// the Firefox 1 page loads the parameters of the browser sessions
		SetupTestSupport.open(SpringContextWrapper.getPageDescriptor("sessions.browser_ff1"));
		// Instance -1 is the same one passed to the panel below, so this model is the document of
		// that panel's SOCKS version field.
		final Object model = ((StringParameter) ps.getParameter(BrowserGlobalPanel.browserProxyPrefix + "proxy_socks_version", -1)).getModel();
		final List<JTextComponent> socksVersion = new ArrayList<JTextComponent>();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				BrowserProxyPanel panel = new BrowserProxyPanel(ps, -1, BrowserGlobalPanel.browserProxyPrefix);
				// The panel's first radio button is taken as the choice of a direct connection.
				SetupTestSupport.componentsOf(panel, JRadioButton.class).get(0).setSelected(true);
				for (JTextComponent field : SetupTestSupport.componentsOf(panel, JTextComponent.class)) {
					// Matching on the document finds the SOCKS version field without depending on
					// layout order.
					if (field.getDocument() == model) {
						socksVersion.add(field);
					}
				}
			}
		});
		assertFalse(socksVersion.get(0).isEnabled());
	}
}
