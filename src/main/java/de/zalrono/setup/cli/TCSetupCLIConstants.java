/*
 * Holds the option names under which TCSetupCLIUtils registers the setup's command-line arguments.
 * The class is abstract and has only static string constants.
 */
package de.zalrono.setup.cli;

/**
 * Command line argument names of the setup.
 */
public abstract class TCSetupCLIConstants {
    public static final String CLI_ARG_SESSION    = "session";
    /**
     * Registered as a value-taking option, so it is given on the command line as -id followed by a
     * value.
     */
    public static final String CLI_ARG_INSTANCE_ID    = "id";

    public static final String CLI_ARG_PAGE       = "page";

    public static final String CLI_ARG_WAITTIME       = "waittime";

    /**
     * <em>help</em>
     */
    public static final String CLI_ARG_HELP       = "help";
    public static final String CLI_ARG_POI  = "poi";


    /**
     * <em>poilist</em>
     */
    public static final String CLI_ARG_POILIST     = "poilist";

    public static final String CLI_ARG_FILESYNCPATH_INI  = "fsp";
    public static final String CLI_ARG_FILESYNCPATH_DEF  = "fsdef";
    public static final String CLI_ARG_FILESYNCOS       = "fsos";

    /**
     * Registered like the other options even though its name has no CLI_ARG_ prefix.
     */
    public static final String SHOW_LINKS       = "showlinks";

    public static final String CLI_ARG_JCTWOP       = "jctwop";
}
