/*
 * Describes one entry of a parameter set: its class name, whether its label and its value are
 * shown, and whether visibility checks skip it. ParamList.add builds these from qualifiers. The
 * one-argument constructor means both label and value are visible and the entry is not ignored.
 */
package de.zalrono.rm.confdlg.param.core;

public class ConfDlgParameter {

  private String paramClassname;
  private boolean labelVisible;
  private boolean valueVisible;
  private boolean ignoreOnVisibilityCheck;
  
  public ConfDlgParameter(String paramClassname) {
    this(paramClassname, true, true,false);
  }
  
  public ConfDlgParameter(String paramClassname, boolean labelVisible, boolean valueVisible,
      boolean ignoreOnVisibilityCheck) {
    this.paramClassname = paramClassname;
    this.labelVisible = labelVisible;
    this.valueVisible = valueVisible; 
    this.ignoreOnVisibilityCheck = ignoreOnVisibilityCheck;   
  }

  public String getPClassname() {
    return paramClassname;
  }

  public boolean isLabelVisible() {
    return labelVisible;
  }

  public boolean isValueVisible() {
    return valueVisible;
  }

  public boolean isIgnoreOnVisibilityCheck() {
    return ignoreOnVisibilityCheck;
  }

 
}
