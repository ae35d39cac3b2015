/*
 * Access to stored configuration values and the instances that hold them. Values are fetched as
 * ValueNOrigin by parameter name and instance id. Real instances are registered by name and id
 * with a profile name, a GUID and optionally an origin; they can then be listed by name and id and
 * queried for those details. Further methods give parameter indices and their count, per-platform
 * driver defaults, and factories for new values.
 */
package de.zalrono.rm.confdlg.param.core;

import de.zalrono.rm.confdlg.guiparam.param.ValueNOrigin;

import java.util.Iterator;

public interface ConfigValues {

  ValueNOrigin getVO(String param, int id);
  
  public void addRealInstance(String name, int id, String profName, String guid);
  public void addNewRealInstance(String name, int id, String profName, String guid);
  public void addRealInstance(String name, int id, String profName, String guid, String origin);
  
  public Iterator<String> getRealInstanceNames();
  
  public Iterator<Integer> getRealInstanceIds(String name);
  
  public String getRealInstanceOrigin(String name, int id);
  
  public String getRealInstanceProfName(String name, int id);
  
  public String getRealInstanceGuid(String name, int id);
  
  public ConfigInstanceDescription getInstanceDesc(String name, int instId);

  public String getSessionOverridingProfileName();

  public Iterator<Integer> getIndices(String param);
  
  public int getIndicesNumber(String param);
  
  public String getTSDriverDefault(String platform, String driver);
  
  public ValueNOrigin createNewValue(String classname, String profName, String value, boolean isOfficial);

  public ValueNOrigin createNewValue(String classname, String profName, String instanceName, String value, boolean isOfficial);

  public ValueNOrigin createNewValue(String classname, String profName, String instanceName, String value, boolean isOfficial, String origin) ;

}
