/*
 * Runs searches of the started setup program from the root page descriptor and checks where a
 * search that finds nothing is reported. The first test switches one SearchDirector between
 * searching values and searching labels, calls performSearch after each change of text, and reads
 * getSearchResult as page ids. The second polls the visible windows for an option pane, then looks
 * through all thread stacks to learn which thread is inside showMessageDialog.
 */
package de.zalrono.rm.confdlg.search;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zalrono.rm.confdlg.ui.SearchClassNameCriterion;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.setup.SetupTestSupport;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The search panel finds the pages whose parameter values or labels hold the searched text.
 */
class SearchDirectorTest {

	@Test
	void searchFindsTheSessionPageHoldingAValueAndALabel() throws Exception {
		SetupTestSupport.start();
		SearchDirector director = new SearchDirector(SpringContextWrapper.getRootDescriptor());
		director.setOptionSearchInValues(true);
		director.setSearchText("My XTerm");
		director.performSearch();
		assertTrue(pageIds(director).contains("sessions.xterm.session.0"), pageIds(director).toString());

		// Values are switched off first, so the label hit below cannot come from a value match.
		director.setOptionSearchInValues(false);
		director.setOptionSearchInLabels(true);
		director.setSearchText("Autostart delay order");
		director.performSearch();
		assertTrue(pageIds(director).contains("sessions.xterm.session.0"), pageIds(director).toString());

		director.setSearchText("no page holds this text");
		director.performSearch();
		assertFalse(pageIds(director).contains("sessions.xterm.session.0"));
		// A text that matches nothing must leave the result empty instead of keeping the previous
		// search's pages.
		assertTrue(director.getSearchResult().isEmpty(), pageIds(director).toString());
	}

	@Test
	void nothingFoundIsShownOnTheEventThread() throws Exception {
		SetupTestSupport.start();
		SwingUtilities.invokeLater(() -> SpringContextWrapper.getConfDlgUIController().searchForClassName(
				new SearchClassNameCriterion("no.such.parameter", "").description("no page holds this text")));
		List<JOptionPane> panes = new ArrayList<JOptionPane>();
		for (long end = System.currentTimeMillis() + 20000; panes.isEmpty(); Thread.sleep(100)) {
			assertTrue(System.currentTimeMillis() < end, "nothing found was not told");
			for (Window window : Window.getWindows()) {
				if (window.isVisible()) {
					panes.addAll(SetupTestSupport.componentsOf(window, JOptionPane.class));
				}
			}
		}
		String shownBy = null;
		// The stacks are read while the dialog is still open, so the modal call is still on the
		// stack of the thread that showed it.
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
			if (Arrays.toString(thread.getValue()).contains("showMessageDialog")) {
				shownBy = thread.getKey().getName();
			}
		}
		// Closing the pane lets the thread that showed it return, so the dialog does not block
		// later tests.
		SwingUtilities.invokeAndWait(() -> panes.get(0).setValue(JOptionPane.OK_OPTION));
		assertTrue(shownBy != null && shownBy.startsWith("AWT-EventQueue"), shownBy);
	}

	private static List<String> pageIds(SearchDirector director) {
		List<String> ids = new ArrayList<String>();
		for (SearchResult result : director.getSearchResult()) {
			ids.add(result.getPageDescriptor().getId());
		}
		return ids;
	}
}
