/*
 * Opens every page of the System and Update areas, sub and instance pages included, and checks
 * that each one builds cleanly and holds its parameters.
 */
package de.zalrono.setup;

import org.junit.jupiter.api.Test;

class SystemUpdatePagesTest {

	@Test
	void pagesOfTheSystemAreaHoldTheirParameters() throws Exception {
		SetupTestSupport.assertPagesHoldTheirParameters(SetupTestSupport.pages("system"));
	}

	@Test
	void pagesOfTheUpdateAreaHoldTheirParameters() throws Exception {
		SetupTestSupport.assertPagesHoldTheirParameters(SetupTestSupport.pages("update"));
	}
}
