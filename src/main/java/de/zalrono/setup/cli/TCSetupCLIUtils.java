/*
 * Builds the setup's command-line options and parses an argument list with the Apache Commons CLI
 * PosixParser. The parsed line and the option set are returned together in a TCSetupCommandLine.
 * Every option except help expects a value.
 */
package de.zalrono.setup.cli;

import java.util.List;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.commons.cli.PosixParser;

/**
 * Utils to handle the command line parameters.
 */
public class TCSetupCLIUtils {

    /**
     * Parse the command line and return the parsed command line as abstraction.
     *
     * @param args the command line args pass through via main
     * @return the TCSetupCommandLine instance with the parsed command line arguments
     * @throws ParseException Parsing failed.  Reason was an unexpected option or
     *                        missing argument for an option.
     */
    public static TCSetupCommandLine parseStartParameter(List<String> args) throws ParseException {

        // A new option set is built on every call, so nothing is shared between parses.
        Options options = new Options();

        // Each option is registered only under its short name, with the flag saying whether it
        // takes a value and the text used as its description.
        options.addOption(TCSetupCLIConstants.CLI_ARG_SESSION, true,
                "template parameter which defines the session, e.g. sessions.ica%.name");

        options.addOption(TCSetupCLIConstants.CLI_ARG_INSTANCE_ID, true,
                "sesion instance id");

        options.addOption(TCSetupCLIConstants.CLI_ARG_PAGE, true,
                "page id (no session allowed)");
        // The millisecond unit and the link to -jitcreate appear only in the description; this
        // method does not check either one.
        options.addOption(TCSetupCLIConstants.CLI_ARG_WAITTIME,true,"wait time for tree walker before moving on to the next page [milliseconds] (valid with -jitcreate only)");
        // Help is the only flag without a value, so -help is recognized simply by being present.
        options.addOption(TCSetupCLIConstants.CLI_ARG_HELP, false, "print this info and exit");

        options.addOption(TCSetupCLIConstants.CLI_ARG_POI, true,
                "parameter of interest - will output a list of pages that coontain this parameter");

        options.addOption(TCSetupCLIConstants.CLI_ARG_POILIST, true,
                "by giving a List of \u00b4parameter of interest\u00b4 the setup will output a list of pages that coontain this parameter for each given parameter");

        options.addOption(TCSetupCLIConstants.CLI_ARG_FILESYNCPATH_INI, true,
                "the path to the local file in which the setup.ini should be synced with");
        options.addOption(TCSetupCLIConstants.CLI_ARG_FILESYNCPATH_DEF, true,
                "optional path to the setup.def-directory the ini should be synced with if directories are different");
        options.addOption(TCSetupCLIConstants.CLI_ARG_FILESYNCOS, true,
                "os for the filesync - only active if no environment-variable is given");
        options.addOption(TCSetupCLIConstants.SHOW_LINKS, true,
                "parameter which defines, if quick links are displayed or not");

        options.addOption(TCSetupCLIConstants.CLI_ARG_JCTWOP, true,
                "Absolute and Complete Path to file to Print JC-Filewalker Params to. OVERWRITES FILE IF EXITS. (Needs -jitcreate)");


        CommandLineParser parser = new PosixParser();
        CommandLine
                cl =  parser.parse(options,  args.toArray(new String[args.size()]), false);

        // The Options object is passed along with the parsed line so that both are available from
        // the returned TCSetupCommandLine.
        return new TCSetupCommandLine(cl, options);
    }
}
