/*
 * Loads two parameter definition groups into the ParameterSet from SetupTestSupport.params. It
 * checks that each parameter comes back with the right class and value: a boolean, a string range
 * whose combo model holds two items, and an instance parameter read by name pattern and instance
 * index.
 */
package de.zalrono.rm.confdlg.guiparam.param;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.setup.SetupTestSupport;

import javax.swing.ComboBoxModel;

import org.junit.jupiter.api.Test;

/**
 * Reads the sample device's definitions (device/lx) back through the program's ParameterSet, which
 * builds on the ParameterList of the device data.
 */
class ParameterSetTest {

	@Test
	void readsTypedValueRangeAndInstanceParameter() throws Exception {
		ParameterSet ps = SetupTestSupport.params();
		ps.addParams(ParamSetDefinition.userinterfaceRegionNLanguage);
		ps.addParams(ParamSetDefinition.sessionsXtermTitle);

		Parameter useSetup = ps.getParameter("userinterface.keyboard.use_igel_setup");
		assertInstanceOf(BooleanParameter.class, useSetup);
		assertEquals("true", useSetup.getValue());

		Parameter language = ps.getParameter("userinterface.language");
		assertInstanceOf(StringrangeParameter.class, language);
		// getElementAt(1) is the second of the two items; the current value en_US differs from it,
		// so the value and the model are checked apart.
		ComboBoxModel<?> range = ((StringrangeParameter) language).getModel();
		assertEquals(2, range.getSize());
		assertEquals("de_DE", ((StringrangeItem) range.getElementAt(1)).getValue());
		assertEquals("German", ((StringrangeItem) range.getElementAt(1)).getDisplayName());
		assertEquals("en_US", language.getValue());

		assertEquals("My XTerm", ps.getParameter("sessions.xterm%.name", 0).getValue());
	}
}
