/*
 * Declares a generic contract to store a data object and return it.
 */
package de.zalrono.util;

public interface IITDataWrapper<T>
{
  public void wrap(T dataObject);
  public T    unwrap();
}
