package de.zalrono.setup;

import org.junit.jupiter.api.Test;

class UiPagesTest {

	@Test
	void pagesOfTheUserInterfaceAreaHoldTheirParameters() throws Exception {
		SetupTestSupport.assertPagesHoldTheirParameters(SetupTestSupport.pages("ui"));
	}
}
