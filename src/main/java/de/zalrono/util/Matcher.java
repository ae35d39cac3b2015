package de.zalrono.util;

/**
 * Supports matching objects against search input.
 * By default strings are compared for equality, ignoring case.
 * There is the option to use contains instead of equals, AND there is the option to use 
 * real regular expressions. If regular expressions are enabled they take precedence
 * over contains.
 */

public abstract class Matcher {
    
    boolean ignoreCase=true;
    boolean useRegEx=false;
    boolean useContains=false;
    
    
    /**
     * Subclasses pick the string(s) from obj and usually delegate to stringMatches.
     */
    abstract public boolean matches(Object obj, String matchThis);
    
    
    public boolean stringMatches(String source, String input) {
        if (source==null || input==null)
          return false;
    
        // String.matches needs the pattern to cover the whole source, and ignoreCase has no effect
        // on this branch.
        if (useRegEx)
            return source.matches(input);
        else
        if (useContains){
            // The text counts as found if it appears unchanged, with both sides lower-cased, or
            // with both sides upper-cased.
            if (ignoreCase)
              return (source.indexOf(input)!=-1 || 
                      source.toLowerCase().indexOf(input.toLowerCase())!=-1 ||
                      source.toUpperCase().indexOf(input.toUpperCase())!=-1);
            else return source.indexOf(input)!=-1;
        }
        else {
          /*
           * non-regex-search, plain equality
           */
          if (ignoreCase){
              return (source.equalsIgnoreCase(input));
          } else
            return source.equals(input);
        }
    }
    
    public void setIgnoreCase (boolean ignore){ ignoreCase=ignore;}
    public void setUseRegEx(boolean regEx){useRegEx=regEx;}
    public void setUseContains(boolean useMultiMode){this.useContains=useMultiMode;}
    
    public boolean isIgnoreCase(){return ignoreCase;}
    public boolean isUseRegEx(){return useRegEx;}
    
}
