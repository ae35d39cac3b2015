package de.zalrono.setup;

import org.junit.jupiter.api.Test;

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
}
