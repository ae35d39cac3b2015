/*
 * Base parameter: a name path plus a value, a default and three optional flags read from strings.
 * The flags are tri-state Boolean fields where null means unset. The getters here map null to
 * false or "", while the getReal methods expose the raw nulls, which subclasses use to fall back
 * to other sources.
 */
package de.zalrono.tcs.param;

import de.zalrono.iml.TreePath;

public class Parameter<T extends ParameterAttributes> {

	public static final String DEFAULT_LANG = "en_us";
	public static final String VALUE = "value";
	public static final String GROUPVALUE = "groupvalue";
	public static final String USERVALUE = "uservalue";
	public static final String USERGROUPVALUE = "usergroupvalue";
	public static final String DEFAULTVALUE = "defaultvalue";
	public static final String TYPE = "type";
	public static final String RUNTIME = "runtime";
	public static final String DISPLAYNAME = "displayname";
	public static final String TOOLTIP = "tooltip";
	public static final String RANGE = "range";
	public static final String MACHINESPECIFIC = "machinespecific";
	public static final String NODETYPE = "nodetype";
	public static final String SYSTEM_SETTING = "system_setting";
	public static final String DELETABLE = "deletable";
    
    private TreePath namePath;
    /**
     * String form of namePath, computed once in the constructor.
     */
    private String nameString;
    protected String value;
    protected String defaultvalue;
    protected Boolean runtime;
    protected Boolean machinespecific;
    protected Boolean system_setting;
    protected boolean isContainer;
    private T attributeList;

    /**
     * Flag strings go through string2boolean: null stays null, and any other text becomes true
     * only if it is "true" ignoring case, so "yes" becomes false.
     */
    Parameter(TreePath namePath, String value,String defaultvalue,T attributeList, String runtime, String machinespecific,String system_setting,boolean isContainer) {
    	
        this.namePath=namePath;
        this.nameString=namePath.toString();
        this.value=value;
        this.defaultvalue=defaultvalue;
        this.runtime=string2boolean(runtime);
        this.machinespecific=string2boolean(machinespecific);
        this.attributeList = attributeList;
        this.system_setting =  string2boolean(system_setting);
        this.isContainer = isContainer;
    }
    /**
     * Shortcut for a non-container runtime parameter with no default and no attributes.
     */
    Parameter(String path, String value) {
        this(new TreePath(path), value, null, null , "true", "false", "false",false);
    }

    private Boolean string2boolean(String bStr) {
    	if (bStr != null)
    		return Boolean.valueOf(bStr);
    	return null;
    }
    
    public String getName() {
        return nameString;
    }
      
    public String getDefaultvalue() {
    	if ( defaultvalue == null )
    		return "";
        return defaultvalue;
    }

    public boolean isMachinespecific() {
        return machinespecific == null?false:machinespecific;
    }

    public boolean isRuntime() {
        return runtime == null?false:runtime;
    }

    public String getValue() {
    	if ( value == null )
    		return "";
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setDefaultvalue(String defaultvalue) {
        this.defaultvalue = defaultvalue;
    }

    /**
     * Always false here; InstanceParameter overrides it.
     */
    public boolean isIllegal() {
		return false;
	}
    
    /**
     * 
     * @param otherPath path to compare with
     * @param skipLeading Elements to skip in this parameters path
     * @return If path is equal to this parameter
     */
    public boolean equals(TreePath otherPath,int skipLeading) {
        // Parameter does not override equals(Object); these overloads compare name paths only,
        // passing skipLeading through to TreePath.equals.
        return namePath.equals(otherPath, skipLeading);
    }
    
    public boolean equals(Parameter otherParam,int skipLeading) {
        return namePath.equals(otherParam.namePath, skipLeading);
    }
      
    /**
     * Raw value, possibly null, unlike getValue, which returns "" for null.
     */
    public String getRealValue() {
        return value;
    }

    public String getRealDefaultvalue() {
        return defaultvalue;
    }
      
	/**
	 * @return the attributeList
	 */
	public T getAttributeList() {
		return attributeList;
	}

	/**
	 * @return the system setting
	 */
	public boolean isSystemSetting() {
		return system_setting == null?false:system_setting;
	}
	
	public void setSystemSetting(Boolean system_setting) {
		this.system_setting = system_setting;
	}

	/**
	 * @return the isContainer
	 */
	public boolean isContainer() {
		return isContainer;
	}
	
	public boolean hasGuiInfo(){
		// False when there are no attributes, since instanceof is false for null.
		return attributeList instanceof  ParamAttributesWithGuiInfo;		
	}
	
}
