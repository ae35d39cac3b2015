/*
 * Stores a configuration's values in the inherited name-and-instance map. A second map of the same
 * shape, realInstances, records each real instance's origin, an optional profile name, a unique id
 * and a new flag. Values go in through putVO and come out through getVO. Instance records go in
 * through the addRealInstance variants and addNewRealInstance and are read back through the
 * getRealInstance accessors. Per-driver default parameters, an enabled flag and an overriding
 * profile name are kept alongside them with plain accessors.
 */
package de.zalrono.rm.confdlg.param.core;

import de.zalrono.rm.confdlg.guiparam.param.ValueNOrigin;
import de.zalrono.util.StringIntMap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Values extends StringIntMap implements ConfigValues {
	
	/**
	 * Every read below casts entries from this map to InstanceDescription, so storing any other
	 * type here makes those getters throw ClassCastException.
	 */
	protected StringIntMap realInstances = new StringIntMap();
	private boolean tsEnabled = true;

	/**
	 * Maps a driver name to a map from parameter name to default value, and each inner map is
	 * created the first time its driver is used.
	 */
	private Map<String, Map<String, String>> tsDrivers = new HashMap<String, Map<String, String>> ();
	private String sessionOverridingProfileName = null;

	public Values () {
		super();
	}
	
	public void putTSDriverDefault (String driverName, String paramName, String paramValue) {
		Map<String, String> params = tsDrivers.get (driverName);
		// Without this step the first default for a new driver would have no map to go into. A
		// second call for the same driver reuses the map, and a repeated parameter name replaces
		// the older value.
		if (params == null) {
			params = new HashMap<String, String> ();
			tsDrivers.put (driverName, params);
		}
		params.put (paramName, paramValue);
	}

	public String getTSDriverDefault (String driverName, String paramName) {
		// The cast holds because putTSDriverDefault only stores HashMap instances. Null comes back
		// when either the driver or the parameter is unknown.
		HashMap params = (HashMap) tsDrivers.get (driverName);
		return (params == null) ? null : (String) params.get (paramName);
	}
	
	public ValueNOrigin createNewValue (String s, String bDefaultValue, String org, boolean def) {
		// The constructor takes the origin before the flag and the default value last, so the
		// arguments are reordered from this method's signature.
		return new ValueNOrigin (s, org, def, bDefaultValue);
	}
	
	public ValueNOrigin createNewValue (String rawName, String initValue, String origin, String igelOrigin, boolean computed) {		
		return new ValueNOrigin (rawName, initValue, origin, igelOrigin, computed, null, false);
	}	

	public ValueNOrigin createNewValue (String rawName, String initValue, String member, String origin, boolean computed, String desc) {
		// Inserts false before the computed flag and passes null and false at the end, and callers
		// of this overload cannot change those fixed values.
		return new ValueNOrigin (rawName, initValue, member, origin, false, computed, desc, null, false);
	}
	
	public void putVO (String param, int instance, ValueNOrigin vo) {
		super.put (param, instance, vo);
	}

	/* (non-Javadoc)
	 * @see de.zalrono.rm.confdlg.param.core.ConfigValues#getVO(java.lang.String, int)
	 */
	public ValueNOrigin getVO (String param, int instance) {
		return (ValueNOrigin) super.get (param, instance);
	}
	
	public void addRealInstance (String realInstanceParamName, int realInstanceID, String origin, String uniqueID) {
		// Passes a null profile name, so getRealInstanceProfName returns null for this entry.
		this.addRealInstance (realInstanceParamName, realInstanceID, origin, null, uniqueID);
	}
	
	public void addNewRealInstance (String realInstanceParamName, int realInstanceID, String origin, String uniqueID) {
		// Goes through the constructor that sets the new flag from its argument, here true, and
		// leaves the profile name null.
		realInstances.put (realInstanceParamName, realInstanceID, new InstanceDescription (origin, uniqueID, true));
	}
	
	public void addRealInstance (String realInstanceParamName, int realInstanceID, String origin, String profName, String uniqueID) {
		realInstances.put (realInstanceParamName, realInstanceID, new InstanceDescription (origin, profName, uniqueID));
	}
	
	/* (non-Javadoc)
	 * @see de.zalrono.rm.confdlg.param.core.ConfigValues#getRealInstanceNames()
	 */
	public Iterator<String> getRealInstanceNames () {
		return realInstances.keys ();
	}
	
	/* (non-Javadoc)
	 * @see de.zalrono.rm.confdlg.param.core.ConfigValues#getRealInstanceIds(java.lang.String)
	 */
	public Iterator<Integer> getRealInstanceIds (String realInstanceParamName) {
		return realInstances.getIndices (realInstanceParamName);
	}
	
	/* (non-Javadoc)
	 * @see de.zalrono.rm.confdlg.param.core.ConfigValues#getRealInstanceOrigin(java.lang.String, int)
	 */
	public String getRealInstanceOrigin (String realInstanceParamName, int realInstanceID) {
		// If the map yields null for the pair, this dereference throws NullPointerException, while
		// getRealInstanceGuid checks for that case instead.
		return ((InstanceDescription) realInstances.get (realInstanceParamName, realInstanceID)).org;
	}
	
	/* (non-Javadoc)
	 * @see de.zalrono.rm.confdlg.param.core.ConfigValues#getRealInstanceProfName(java.lang.String, int)
	 */
	public String getRealInstanceProfName (String realInstanceParamName, int realInstanceID) {
		return ((InstanceDescription) realInstances.get (realInstanceParamName, realInstanceID)).profName;
	}
	
	/* (non-Javadoc)
	 * @see de.zalrono.rm.confdlg.param.core.ConfigValues#getRealInstanceGuid(java.lang.String, int)
	 */
	public String getRealInstanceGuid (String realInstanceParamName, int realInstanceID) throws InvalidInstanceDescriptionException {
		InstanceDescription instDesc = (InstanceDescription) realInstances.get (realInstanceParamName, realInstanceID);
		// A missing record becomes an InvalidInstanceDescriptionException that carries the
		// parameter name and id.
		if (instDesc != null) 
			return instDesc.guid;
		else
			throw new InvalidInstanceDescriptionException (realInstanceParamName, realInstanceID);
	}
	
	/* (non-Javadoc)
	 * @see de.zalrono.rm.confdlg.param.core.ConfigValues#getInstanceDesc(java.lang.String, int)
	 */
	public ConfigInstanceDescription getInstanceDesc (String realInstanceParamName, int realInstanceID) {
		return getRealInstanceDesc (realInstanceParamName, realInstanceID);
	}

	public InstanceDescription getRealInstanceDesc (String realInstanceParamName, int realInstanceID) {
		return (InstanceDescription) realInstances.get (realInstanceParamName, realInstanceID);
	}
	
	public boolean isTsEnabled() {
		return tsEnabled;
	}
	public void setTsEnabled(boolean tsEnabled) {
		this.tsEnabled = tsEnabled;
	}
	public void setSessionOverriddingProfileName(String sessionOverriddingProfileName) {
		this.sessionOverridingProfileName = sessionOverriddingProfileName;
	}
	
	public String getSessionOverridingProfileName() {
		return sessionOverridingProfileName;
	}

	
	/**
	 * Fields are set only in the constructors and have no setters, so a record keeps its values
	 * after it is created.
	 */
	public static class InstanceDescription implements ConfigInstanceDescription {
		
			private String org;
			private String profName;
			private String guid;
			private boolean isNew = false;
			
			public InstanceDescription (String _org, String _guid, boolean _isNew) {
				// Chains to the three-string constructor with a null profile name, then replaces
				// the default false of isNew.
				this (_org, null, _guid);
				this.isNew = _isNew;
			}
			
			public InstanceDescription (String _org, String _profName, String _guid) {
				org = _org;
				profName = _profName;
				guid = _guid;
			}
			
			/* (non-Javadoc)
			 * @see de.zalrono.rm.confdlg.param.core.ConfigInstanceDescription#getOrigin()
			 */
			public String getOrigin () {
				return org;
			}

			public String getProfileName () {
				return profName;
			}
			
			/* (non-Javadoc)
			 * @see de.zalrono.rm.confdlg.param.core.ConfigInstanceDescription#getGuid()
			 */
			public String getGuid () {
				return guid;
			}
			
			/* (non-Javadoc)
			 * @see de.zalrono.rm.confdlg.param.core.ConfigInstanceDescription#isNew()
			 */
			public boolean isNew () {
				return isNew;
			}
			
		}
}
