/*
 * Runs SetupTestSupport.assertPagesHoldTheirParameters over the pages that SetupTestSupport.pages
 * gives for the devices, printer, phone and security areas. There is one test per area, so a
 * failure names its area.
 */
package de.zalrono.setup;

import org.junit.jupiter.api.Test;

class DevicesPrinterPhoneSecurityPagesTest {

	@Test
	void pagesOfTheDevicesAreaHoldTheirParameters() throws Exception {
		SetupTestSupport.assertPagesHoldTheirParameters(SetupTestSupport.pages("devices"));
	}

	@Test
	void pagesOfThePrinterAreaHoldTheirParameters() throws Exception {
		SetupTestSupport.assertPagesHoldTheirParameters(SetupTestSupport.pages("printer"));
	}

	@Test
	void pagesOfThePhoneAreaHoldTheirParameters() throws Exception {
		SetupTestSupport.assertPagesHoldTheirParameters(SetupTestSupport.pages("phone"));
	}

	@Test
	void pagesOfTheSecurityAreaHoldTheirParameters() throws Exception {
		SetupTestSupport.assertPagesHoldTheirParameters(SetupTestSupport.pages("security"));
	}
}
