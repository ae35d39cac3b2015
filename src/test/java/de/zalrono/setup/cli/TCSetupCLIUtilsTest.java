/*
 * Checks TCSetupCLIUtils.parseStartParameter: known options come back by their constant keys, and
 * an unknown option raises ParseException.
 */
package de.zalrono.setup.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.apache.commons.cli.ParseException;
import org.junit.jupiter.api.Test;

class TCSetupCLIUtilsTest {

    @Test
    void readsPageFileSyncPathAndShowLinks() throws ParseException {
        TCSetupCommandLine cl = TCSetupCLIUtils.parseStartParameter(
                Arrays.asList("-page", "network.lan", "-fsp", "/tmp/device", "-showlinks", "false"));
        assertEquals("network.lan", cl.getOptionValue(TCSetupCLIConstants.CLI_ARG_PAGE));
        assertEquals("/tmp/device", cl.getOptionValue(TCSetupCLIConstants.CLI_ARG_FILESYNCPATH_INI));
        // The showlinks option takes a value, so it counts as present even though its value is the
        // text "false".
        assertTrue(cl.hasOption(TCSetupCLIConstants.SHOW_LINKS));
        assertEquals("false", cl.getOptionValue(TCSetupCLIConstants.SHOW_LINKS));
        assertFalse(cl.hasOption(TCSetupCLIConstants.CLI_ARG_HELP));
        // The filesync OS option is defined in the options object even though the arguments did
        // not give it.
        assertNotNull(cl.getOptionsObject().getOption(TCSetupCLIConstants.CLI_ARG_FILESYNCOS));
    }

    @Test
    void unknownOptionIsAParseError() {
        assertThrows(ParseException.class,
                () -> TCSetupCLIUtils.parseStartParameter(Arrays.asList("-nosuchoption", "x")));
    }

}
