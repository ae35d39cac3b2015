/*
 * Abstract factory that builds template parameters from elements or explicit values and supplies
 * the InstanceParamFactory that each Instance uses while reading its tree; the two flags are fixed
 * at construction.
 */
package de.zalrono.tcs.param;

import de.zalrono.iml.AttributeValue;
import de.zalrono.iml.Element;
import de.zalrono.iml.TreePath;

public abstract class ParameterFactory {

    private boolean createWithGuiInfo;
    private boolean ignoreContainer;

    protected ParameterFactory(boolean createWithGuiInfo, boolean ignoreContainer) {
        this.createWithGuiInfo = createWithGuiInfo;
        this.ignoreContainer = ignoreContainer;
    }
    
    protected boolean isCreateWithGuiInfo() {
        return createWithGuiInfo;
    }
    
    
    public boolean isIgnoreContainer() {
        return ignoreContainer;
    }
    
	public abstract TypedParameter<? extends ParameterAttributes> createTypedParm(Element elem, boolean createWithGuiInfo);
	
	/**
	 * Returns null unless a subclass overrides it.
	 */
	public TypedParameter<? extends ParameterAttributes> createTypedParam(Element elem) {
		return null;
	}
	
	public abstract TypedParameter<? extends ParameterAttributes> createTypedParameter(TreePath name, String value, String defaultvalue,String groupvalue, String userValue, String userGroupValue,String runtime, String machinespecific,String systemSetting,String decodedType, AttributeValue displayname,AttributeValue tooltip, AttributeValue range);
		
	protected String getAttrValue(AttributeValue val){
    	return val!=null?val.getValue():null;
    }
	
	public static String getAttrValueAsString(Element elem, String attrname) {
		// Returns the attribute's value, or null when elem has no such attribute.
		AttributeValue av=elem.getAttrValueOrNull(attrname);
        if (av!=null) {
        	return av.getValue();
        }
        return null;
	}
	
	/**
	 * Called from the Instance constructor while the instance is still being built, after its
	 * number and template are set.
	 */
	public abstract InstanceParamFactory createInstanceParamFactory(Instance inst);
	
}
