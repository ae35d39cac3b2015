package de.zalrono.setup;

import org.junit.jupiter.api.Test;

class VdiSessionPagesTest {

	@Test
	void pagesOfTheIcaSessionsHoldTheirParameters() throws Exception {
		SetupTestSupport.assertPagesHoldTheirParameters(SetupTestSupport.pages("sessions.ica"));
	}

	@Test
	void pagesOfTheRdpSessionsHoldTheirParameters() throws Exception {
		SetupTestSupport.assertPagesHoldTheirParameters(SetupTestSupport.pages("sessions.rdp"));
	}

	@Test
	void pagesOfTheHorizonSessionsHoldTheirParameters() throws Exception {
		SetupTestSupport.assertPagesHoldTheirParameters(SetupTestSupport.pages("sessions.vdm_client"));
	}

	@Test
	void pagesOfTheVWorkspaceSessionsHoldTheirParameters() throws Exception {
		SetupTestSupport.assertPagesHoldTheirParameters(SetupTestSupport.pages("sessions.qrdesktop"));
	}
}
