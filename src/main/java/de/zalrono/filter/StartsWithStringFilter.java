/*
 * Accepts an object whose string form begins with the expression, ignoring letter case.
 */
package de.zalrono.filter;

public class StartsWithStringFilter implements Filter{
    public boolean accept(String filterExpression, Object checkObj) {
        String checkString = checkObj.toString();
        return checkString.toLowerCase().startsWith(filterExpression.toLowerCase());
    }
}
