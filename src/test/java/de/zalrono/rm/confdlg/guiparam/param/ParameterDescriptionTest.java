/*
 * Checks how addStringRange turns bracketed value and label lists into choices. A string range
 * becomes StringrangeItem objects. An INTEGER parameter with a single min-max or min-max-step item
 * becomes an int range with no string items.
 */
package de.zalrono.rm.confdlg.guiparam.param;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The device data gives a parameter's choices as bracket lists of values and labels; an integer
 * parameter with one "min-max[-step]" item is a number range.
 */
class ParameterDescriptionTest {

	/**
	 * The same key is passed to every add and get call, so each lookup sees what was added.
	 */
	private static final int FW = 1;

	@Test
	void choicesPairValuesWithLabelsAndDecodeBrackets() {
		ParameterDescription pd = new ParameterDescription("x.mode", "range");
		// Three values but two labels: the third item, off, shows its value as display name, and
		// &lb and &rb in a value become the brackets [ and ].
		pd.addStringRange("[auto][&lbfix&rb][off]", "[Automatic][Fixed]", FW);

		List<StringrangeItem> items = pd.getStringRanges(FW);
		assertEquals(3, items.size());
		assertEquals("auto", items.get(0).getValue());
		assertEquals("Automatic", items.get(0).getDisplayName());
		assertEquals("[fix]", items.get(1).getValue());
		assertEquals("off", items.get(2).getDisplayName());
		assertNull(pd.getIntRange(FW));
	}

	@Test
	void integerParameterWithOneMinMaxItemIsANumberRange() {
		ParameterDescription stepped = new ParameterDescription("x.volume", Parameter.INTEGER);
		stepped.addStringRange("[0-100-5]", "[0-100-5]", FW);
		assertEquals(0, stepped.getIntRange(FW).min());
		assertEquals(100, stepped.getIntRange(FW).max());
		assertEquals(5, stepped.getIntRange(FW).step());
		assertNull(stepped.getStringRanges(FW));

		ParameterDescription negative = new ParameterDescription("x.offset", Parameter.INTEGER);
		// A leading minus belongs to min, so -10-10 gives min -10 and max 10, and the missing step
		// becomes 1.
		negative.addStringRange("[-10-10]", "[-10-10]", FW);
		assertEquals(-10, negative.getIntRange(FW).min());
		assertEquals(1, negative.getIntRange(FW).step());

		ParameterDescription text = new ParameterDescription("x.size", "string");
		text.addStringRange("[1-10]", "[1-10]", FW);
		assertNull(text.getIntRange(FW));
		assertEquals("1-10", text.getStringRanges(FW).get(0).getValue());
	}
}
