/*
 * Chooses which device object to build from the static mock OS setting. With no mock OS it builds
 * a real LocalDevice. Otherwise the "as_profile" system property picks the profile mock or the
 * plain mock. The same setting overrides the os.name test in isWindowsDevice.
 */
package de.zalrono.setup;

import de.zalrono.dmncom.DaemonCommunicatorMock;
import de.zalrono.iml.DocumentException;
import de.zalrono.iml.IMLDocument;
import de.zalrono.tcs.param.ParameterList;

public class LocalDeviceFactory {
  
  /**
   * Static and shared by all callers; set it before calling createLocalDevice for it to take
   * effect.
   */
  public static DaemonCommunicatorMock.OS mockOS = null;

  public static void setMockOS(DaemonCommunicatorMock.OS osName) {
    mockOS = osName;
  }
  
  public static DaemonCommunicatorMock.OS getMockOS() {
    return mockOS;
  }
  
  public static LocalDevice createLocalDevice(IMLDocument vlist, ParameterList paramList, 
      boolean isEmergencyBoot, int showLinkPanel) throws DocumentException {
    if (mockOS == null) {
      return new LocalDevice(vlist, paramList, isEmergencyBoot, showLinkPanel);
    } else {
      String prop = System.getProperty("as_profile", "false");
      // Only the exact string "true" selects the profile mock; a missing property counts as
      // "false".
      if ("true".equals(prop)) {
        return new LocalDeviceProfileMock(vlist, paramList, isEmergencyBoot, 
            showLinkPanel, mockOS);
      }
      return new LocalDeviceMock(vlist, paramList, isEmergencyBoot, showLinkPanel, mockOS);
    }
  }
  
  public static boolean isWindowsDevice() {
    if (mockOS != null) {
      return mockOS.equals(DaemonCommunicatorMock.OS.es);
    } else {
      return System.getProperty("os.name").startsWith("Windows");
    }
  }

}
