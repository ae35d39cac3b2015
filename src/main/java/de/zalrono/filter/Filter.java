/*
 * Contract for deciding whether an object passes a filter expression.
 */
package de.zalrono.filter;

public interface Filter  {

    public boolean accept(String filterExpression, Object checkObj);
}
