package de.zalrono.setup;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import java.util.ArrayList;
import java.util.List;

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

	private static List<ConfDlgPageDescriptor> pages(String... groups) throws Exception {
		List<ConfDlgPageDescriptor> pages = new ArrayList<ConfDlgPageDescriptor>();
		for (String group : groups) {
			pages.addAll(SetupTestSupport.pages(group));
		}
		return pages;
	}
}
