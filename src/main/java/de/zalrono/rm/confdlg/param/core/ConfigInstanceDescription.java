/*
 * Read view of one configuration instance: its origin, its GUID, and whether it is new.
 */
package de.zalrono.rm.confdlg.param.core;

public interface ConfigInstanceDescription {

  public String getOrigin();

  public String getGuid();


  public boolean isNew();

}
