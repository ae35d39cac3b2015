package de.zalrono.setup;

import org.junit.jupiter.api.Test;

/**
 * Each test walks one session area's subtree. The first page that does not hold its parameters
 * fails it.
 */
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
}
