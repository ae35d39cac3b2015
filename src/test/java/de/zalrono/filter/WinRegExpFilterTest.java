/*
 * Checks that WinRegExpFilter.accept(pattern, name) takes the dot and parentheses of a pattern
 * literally, while * and ? still act as wildcards.
 */
package de.zalrono.filter;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class WinRegExpFilterTest {

	@Test
	void fileNameCharactersAreMatchedLiterally() {
		WinRegExpFilter filter = new WinRegExpFilter();
		assertFalse(filter.accept("a.txt", "abtxt"));
		assertTrue(filter.accept("report (1)*.t?t", "report (1) [copy].txt"));
	}
}
