/*
 * Checks the related-configuration links that pages show. One test clicks the first link of the
 * start page and waits until the controller selects the language page. The other compares a page's
 * link list with the number of link entries its component shows. linksOf builds the page component
 * on the event thread and collects its LinkPanelListEntry components, rethrowing any exception on
 * the test thread.
 */
package de.zalrono.setup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.IConfDlgUIController;
import de.zalrono.rm.confdlg.ui.base.LinkPanelListEntry;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

@Timeout(120) // a failure shows a modal error dialog, which would block the event thread
class QuickLinksTest {

	@Test
	void startPageLinkOpensItsPage() throws Exception {
		SetupTestSupport.start();
		// The start page's component is built without selecting the page.
		List<LinkPanelListEntry> links = linksOf(SpringContextWrapper.getPageDescriptor("root.page"));
		// every link of HomePanel, the Screen area's top page (behind its root node) among them
		assertEquals(7, links.size(), "links of the start page");
		// Entries come in the order shown, so this is the first link; its first child is taken to
		// be the clickable button.
		final AbstractButton first = (AbstractButton) links.get(0).getComponent(0);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// a click in the middle of the link, as a user makes it
				first.dispatchEvent(new MouseEvent(first, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
						first.getWidth() / 2, first.getHeight() / 2, 1, false));
			}
		});
		// The page change can happen after the click event has been handled, so the selected
		// descriptor is polled every 100 ms for up to 60 seconds.
		IConfDlgUIController controller = SpringContextWrapper.getConfDlgUIController();
		long end = System.currentTimeMillis() + 60000;
		while (!"ui.language".equals(controller.getSelectedDescriptor().getId())) {
			assertTrue(System.currentTimeMillis() < end, "the first start page link did not open the language page");
			Thread.sleep(100);
		}
	}

	@Test
	void pageWithALinkListShowsItsRelatedConfigurations() throws Exception {
		SetupTestSupport.start(); // with -showlinks true
		ConfDlgPageDescriptor page = SpringContextWrapper.getPageDescriptor("ui.language");
		assertFalse(page.getLinkList().isEmpty(), "ui.language has no link list");
		// One shown entry is expected for each entry of the page's link list.
		assertEquals(page.getLinkList().size(), linksOf(page).size());
	}

	private static List<LinkPanelListEntry> linksOf(final ConfDlgPageDescriptor page) throws Exception {
		final List<LinkPanelListEntry> links = new ArrayList<LinkPanelListEntry>();
		// The Runnable cannot throw a checked exception, so it keeps the failure, and the failure
		// is rethrown once invokeAndWait has returned.
		final Exception[] failure = new Exception[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					links.addAll(SetupTestSupport.componentsOf(page.getPageComponent(), LinkPanelListEntry.class));
				} catch (Exception e) {
					failure[0] = e;
				}
			}
		});
		if (failure[0] != null) {
			throw failure[0];
		}
		return links;
	}

}
