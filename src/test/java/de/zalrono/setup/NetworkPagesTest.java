/*
 * Opens the network pages of the started setup program and checks them in two ways. Three tests
 * gather whole page groups with their sub pages, and
 * SetupTestSupport.assertPagesHoldTheirParameters opens each page and checks its log, its
 * parameters and its component. The other tests look at single pages: which of two country-list
 * parameters the regulatory page shows, and whether the address field of the second interface
 * stays enabled after the activate box is ticked again in manual mode.
 */
package de.zalrono.setup;

import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zalrono.rm.confdlg.guiparam.param.BooleanParameter;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringParameter;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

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
		JComponent component = SetupTestSupport.open(page);
		ParameterSet ps = page.getParams();
		// the sample device stores the continent europe
		Parameter europe = ps.getParameter("network.interfaces.wirelesslan.regdb.europe");
		Parameter fallback = ps.getParameter("network.interfaces.wirelesslan.regdb.default");
		// heldBy returns those of the two parameters whose models back an input component of the
		// page, so only europe may be in it.
		List<Parameter> shown = SetupTestSupport.heldBy(component, Arrays.asList(europe, fallback));
		assertTrue(shown.contains(europe) && !shown.contains(fallback), "the country list is not the one of the stored continent");
	}

	/**
	 * On the second interface, where bonding is offered, ticking the activate box again with the
	 * manual address mode chosen leaves the address fields open, as the manual button itself does.
	 */
	@Test
	void activatingTheSecondInterfaceInManualModeLeavesTheAddressEditable() throws Exception {
		SetupTestSupport.start();
		ConfDlgPageDescriptor page = SpringContextWrapper.getPageDescriptor("network.interfaces.lan.interface2");
		final JComponent component = SetupTestSupport.open(page);
		ParameterSet ps = page.getParams();
		// Instance number 1 fills the % of each name, matching the page of the second interface,
		// whose buttons and fields share these models.
		final Object active = ((BooleanParameter) ps.getParameter("network.interfaces.ethernet.device%.active", 1)).getModel();
		final Object manual = ((BooleanParameter) ps.getParameter("network.interfaces.ethernet.device%.manual", 1)).getModel();
		final Object ipaddr = ((StringParameter) ps.getParameter("network.interfaces.ethernet.device%.ipaddr", 1)).getModel();
		final List<JTextComponent> ipaddrField = new ArrayList<JTextComponent>();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				AbstractButton activate = null;
				AbstractButton manualButton = null;
				// Buttons are matched by model identity, not by label, because only the shared
				// model ties a button to its parameter.
				for (AbstractButton button : SetupTestSupport.componentsOf(component, AbstractButton.class)) {
					if (button.getModel() == active) {
						activate = button;
					} else if (button.getModel() == manual) {
						manualButton = button;
					}
				}
				// the sample device stores the interface inactive and bonding off
				activate.setSelected(true);
				manualButton.setSelected(true);
				activate.setSelected(false);
				activate.setSelected(true);
				for (JTextComponent field : SetupTestSupport.componentsOf(component, JTextComponent.class)) {
					// The IP address field is the text component whose document is the parameter's
					// model.
					if (field.getDocument() == ipaddr) {
						ipaddrField.add(field);
					}
				}
			}
		});
		assertTrue(ipaddrField.get(0).isEnabled(), "the IP address cannot be entered in manual mode");
	}

	/**
	 * Joins each group's page and its sub pages, in the order the groups are given.
	 */
	private static List<ConfDlgPageDescriptor> pages(String... groups) throws Exception {
		List<ConfDlgPageDescriptor> pages = new ArrayList<ConfDlgPageDescriptor>();
		for (String group : groups) {
			pages.addAll(SetupTestSupport.pages(group));
		}
		return pages;
	}
}
