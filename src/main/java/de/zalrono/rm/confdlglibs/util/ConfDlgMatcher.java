package de.zalrono.rm.confdlglibs.util;

/**
 * This class is used to compare a string with a 'pattern'. The three member
 * variables are used to influence the result. The comparison results are
 * returned by the 'matches' method.
 *
 */
public abstract class ConfDlgMatcher {

    /**
     * Defaults: case-insensitive exact comparison.
     */
    boolean ignoreCase = true;
    boolean useRegEx = false;
    boolean useContains = false;

    public abstract boolean matches(Object node, String name);

    /**
     * This method checks if the string matches the specified 'pattern'. The
     * result can be influenced by three member variables. Please see their
     * documentation for further information.
     *
     * @param text the string to check
     * @param input the pattern to use.
     * @return '
     * <code>true</code>' if the string matches with the pattern specified by
     * the input string.
     */
    public boolean stringMatches(String text, String input) {
        // A null text or pattern never matches.
        if ((text == null) || (input == null)) {
            return false;
        }

        // Regex takes precedence over useContains and ignores ignoreCase; the whole text must
        // match. An invalid pattern throws PatternSyntaxException.
        if (useRegEx) {
            // the input is an regular expression
            return text.matches(input);
        }

        if (useContains) {
            // check if the input is contained in the text
            if (ignoreCase) {
                // Tries the original, lower-case and upper-case forms, so "ABC" contains "b".
                return (text.indexOf(input) != -1) || (text.toLowerCase().indexOf(input.toLowerCase()) != -1) || (text.toUpperCase().indexOf(input.toUpperCase()) != -1);
            } else {
                return (text.indexOf(input) != -1);
            }
        }

        // use default compare ( like String.equals() )
        if (ignoreCase) {
            return text.equalsIgnoreCase(input);
        } else {
            return text.equals(input);
        }
    }

    /**
     * If this property is set to '
     * <code>true</code>' the comparison is done case insensitive. The default
     * value is '<code>true</code>'.
     *
     * @param ignoreCase boolean
     */
    public void setIgnoreCase(boolean ignoreCase) {
        this.ignoreCase = ignoreCase;
    }

    /**
     * If this property is set to '<code>true</code>' the input string is
     * treated as a regular expression. The default value is
     * '<code>false</code>'.
     *
     * @param useRegEx boolean
     */
    public void setUseRegEx(boolean useRegEx) {
        this.useRegEx = useRegEx;
    }

    /**
     * If this property is set to '
     * <code>true</code>' the input string is searched in the text. If it is
     * not found the result is '
     * <code>false</code>'. The default value is '
     * <code>false</code>'.
     *
     * @param useContains boolean
     */
    public void setUseContains(boolean useContains) {
        this.useContains = useContains;
    }

    /**
     * Returns the current state of the 'ignore case' flag.
     *
     * @return boolean
     */
    public boolean isIgnoreCase() {
        return ignoreCase;
    }

    /**
     * Returns the current state of the 'use regex' flag.
     *
     * @return boolean
     */
    public boolean isUseRegEx() {
        return useRegEx;
    }
}
