package de.zalrono.setup;

import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;

import org.junit.jupiter.api.Test;

class NetworkPagesTest {

	@Test
	void pagesOfTheInterfacesHoldTheirParameters() throws Exception {
		SetupTestSupport.assertPagesHoldTheirParameters(pages("network.basic", "network.interfaces"));
	}

	@Test
	void pagesOfTheDialupAndVpnConnectionsHoldTheirParameters() throws Exception {
		SetupTestSupport.assertPagesHoldTheirParameters(pages("network.dialup", "network.vpn"));
	}

	@Test
	void pagesOfTheNetworkServicesHoldTheirParameters() throws Exception {
		SetupTestSupport.assertPagesHoldTheirParameters(pages("network.routing", "network.hosts", "network.proxy",
				"network.mounts", "network.dhcp", "network.dhcpserver", "network.dnsserver", "network.scepclient",
				"network.dsa"));
	}

	@Test
	void theRegulatoryPageListsTheCountriesOfTheStoredContinent() throws Exception {
		SetupTestSupport.start();
		ConfDlgPageDescriptor page = SpringContextWrapper.getPageDescriptor("network.interfaces.wlan.regulatory");
		// The page is opened so that its component is built from the stored continent.
		JComponent component = SetupTestSupport.open(page);
		ParameterSet ps = page.getParams();
		// the sample device stores the continent europe
		Parameter europe = ps.getParameter("network.interfaces.wirelesslan.regdb.europe");
		Parameter fallback = ps.getParameter("network.interfaces.wirelesslan.regdb.default");
		// Both lists are passed so the check can tell which one the page shows.
		List<Parameter> shown = SetupTestSupport.heldBy(component, Arrays.asList(europe, fallback));
		// The fallback list must be absent, so a page showing both lists fails.
		assertTrue(shown.contains(europe) && !shown.contains(fallback), "the country list is not the one of the stored continent");
	}

	/**
	 * Collects the pages of each group in the order given. Pages of overlapping groups are kept
	 * twice.
	 */
	private static List<ConfDlgPageDescriptor> pages(String... groups) throws Exception {
		List<ConfDlgPageDescriptor> pages = new ArrayList<ConfDlgPageDescriptor>();
		for (String group : groups) {
			pages.addAll(SetupTestSupport.pages(group));
		}
		return pages;
	}
}
