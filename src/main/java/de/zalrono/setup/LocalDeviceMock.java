/*
 * Device variant whose OS checks follow a chosen mock OS instead of the JVM. It also stores values
 * with a variable expression and a button state. createVnO splits marked values into these parts,
 * and getParamValue joins them back in the same format.
 */
package de.zalrono.setup;

import de.zalrono.dmncom.DaemonCommunicatorMock;
import de.zalrono.iml.DocumentException;
import de.zalrono.iml.IMLDocument;
import de.zalrono.rm.confdlg.guiparam.param.ValueNOrigin;
import de.zalrono.tcs.param.ParameterList;

public class LocalDeviceMock extends LocalDevice {

  private DaemonCommunicatorMock.OS mockOS;

  LocalDeviceMock(IMLDocument vlist, ParameterList paramList, boolean isEmergencyBoot, 
      int showLinkPanel, DaemonCommunicatorMock.OS mockOS) throws DocumentException {
    super(vlist, paramList, isEmergencyBoot, showLinkPanel);
    this.mockOS = mockOS;
  }

  @Override
  public boolean isLinux() {
    // Also changes isLinuxUD and the version checks, since they call isLinux.
    return mockOS.equals(DaemonCommunicatorMock.OS.lx);
  }

  @Override
  public boolean isWinXP() {
    return mockOS.equals(DaemonCommunicatorMock.OS.es);
  }

  @Override
  protected ValueNOrigin createVnO(String value, String defaultValue, String valOrigin, 
      String instOrigin) {
    String variableExpression = null;
    boolean varButState = false;
    // set variable expression when variable is found
    if (value.startsWith("!!!")) {
      boolean variableFound = false;
      StringBuilder variableSb = new StringBuilder("");
      StringBuilder valueSb = new StringBuilder(value.substring(6));
      int pos = 6;
      if ((value.charAt(3) == '*') && (value.charAt(5) == '*') && (value.charAt(4) == '1')) {
        varButState = true;
      }
      // Scans from index 6 until "|||", moving each character from the value buffer to the
      // variable buffer.
      while (!variableFound) {
        if (value.substring(pos, pos+3).equals("|||")) {
          // variable found
          variableFound = true;
        } else {
          variableSb.append(value.charAt(pos));
          valueSb.deleteCharAt(0);
          pos++;
        }
      }
      // Removes the "|||" separator, leaving only the value.
      valueSb.delete(0, 3);
      value = valueSb.toString();
      variableExpression = variableSb.toString();
    }
    return new ValueNOrigin(value, defaultValue, valOrigin, instOrigin, false, variableExpression, 
        varButState);
  }

  @Override
  protected String getParamValue(String value, String variableValue, boolean varButState) {
    String retVal = value;
    // An empty variable returns the plain value. Otherwise it builds the marked form read by
    // createVnO, e.g. "host", "abc" and state false give "!!!*0*host|||abc".
    if (!variableValue.isEmpty()) {
      if (varButState) {
        retVal = "!!!*1*" + variableValue + "|||" + value;
      } else {
        retVal = "!!!*0*" + variableValue + "|||" + value;
      }
    }
    return retVal;
  }
}
