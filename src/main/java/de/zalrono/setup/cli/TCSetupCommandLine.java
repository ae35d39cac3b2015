package de.zalrono.setup.cli;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.Options;

/**
 * Abstraction of the parsed command line of the setup, keeping the options it was parsed with
 * so that the help text can be printed from them.
 */
public class TCSetupCommandLine {

    private final CommandLine commandLine;
    private final Options options;

    public TCSetupCommandLine(CommandLine commandLine, Options options) {
        this.commandLine = commandLine;
        this.options = options;
    }

    public boolean hasOption(String opt) {
        return commandLine.hasOption(opt);
    }

    public String getOptionValue(String opt) {
        // Commons CLI gives null when the option is absent or has no value.
        return commandLine.getOptionValue(opt);
    }

    /**
     * The same Options the line was parsed with, for printing the help text.
     */
    public Options getOptionsObject() {
        return options;
    }
}
