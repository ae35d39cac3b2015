/*
 * Pairs a configuration value string with the origin it came from.
 */
package de.zalrono.rm.confdlg.param.core;

import de.zalrono.rm.confdlg.guiparam.param.ValueNOrigin;

public interface ConfigValueNOrigin {

  public String getVal();
  
  public ValueNOrigin.Origin getOrigin();
  
}
