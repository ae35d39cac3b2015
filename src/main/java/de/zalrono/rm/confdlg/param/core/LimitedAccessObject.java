/*
 * Reports emergency-boot and limited-access state and an int quick-link panel setting.
 */
package de.zalrono.rm.confdlg.param.core;

public interface LimitedAccessObject {

  public boolean isEmergencyBoot();
  
  public boolean isLimitedAccess();
  
  public int showQuickLinkPanel();

}
