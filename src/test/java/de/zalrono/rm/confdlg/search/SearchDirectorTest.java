package de.zalrono.rm.confdlg.search;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.setup.SetupTestSupport;

import java.util.ArrayList;
import java.util.List;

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

		director.setOptionSearchInValues(false);
		director.setOptionSearchInLabels(true);
		director.setSearchText("Autostart delay order");
		director.performSearch();
		assertTrue(pageIds(director).contains("sessions.xterm.session.0"), pageIds(director).toString());

		director.setSearchText("no page holds this text");
		director.performSearch();
		assertFalse(pageIds(director).contains("sessions.xterm.session.0"));
		assertTrue(director.getSearchResult().isEmpty(), pageIds(director).toString());
	}

	private static List<String> pageIds(SearchDirector director) {
		List<String> ids = new ArrayList<String>();
		for (SearchResult result : director.getSearchResult()) {
			ids.add(result.getPageDescriptor().getId());
		}
		return ids;
	}
}
