/*
 * Wraps one numbered instance of a parameter: its name, instance number, value and an optional
 * variable expression. The template key is derived from the name in the constructor. Sorting
 * groups instances that share a template by instance number and otherwise orders them by name, and
 * equality reuses that ordering.
 */
package de.zalrono.rm.confdlg.guiparam.param;

/**
 *
 * ParamInstance wraps a ParamEntity to be used as data instances (in comparison 
 * to simplay data templates).
 *
 *
 * @see ParamPath
 * @see ParamValue
 */
public class ParamInstance implements Comparable {
    
    private String name;
    private String value;
    private String variableExpression;
    private int id;
    private String template;
    
    /** Creates a new instance of ParamInstance */
    public ParamInstance(String paramName, String instId, String paramValue) {
        // instId must be decimal integer text, or parseInt throws NumberFormatException.
        this.id = Integer.parseInt(instId);
        name = paramName;
        value = paramValue;
        template = getTemplateName(paramName);
        variableExpression = "";
    }
    
    public ParamInstance(String paramName, String instId, String paramValue, String variableExpression) {
    	this(paramName, instId, paramValue);
    	this.variableExpression = variableExpression;
    }
    
    public static String getTemplateName(String paramName) {
        // The template keeps everything up to and including the first '%'. For example, "dev%.x"
        // gives "dev%", and a name without '%' is its own template.
        int percentIndex = paramName.indexOf('%');
        if (percentIndex == -1) {
            return paramName;
        } else {
            return paramName.substring(0, percentIndex+1);
        }
    }
    
    public int compareTo(Object o) {
        ParamInstance comp = (ParamInstance)o;
        if (this.template.equals(comp.template)) {
            // Within one template, the id difference orders instances numerically, and names break
            // ties. Across templates, only the name decides.
            int ret = this.id - comp.id;
            if (ret == 0) {
                return this.name.compareTo(comp.name);
            }
            return ret;
        }
        return this.name.compareTo(comp.name);
    }
    
    
    // equality is defined via compareTo
    public boolean equals(Object anObject) {
    	if (anObject != null) {
    		return compareTo(anObject) == 0;
    	}
    	return false;
    }
    
    public String getTemplate() {
        return template;
    }
    public String getValue() {
        return value;
    }
    
    public String getName() {
        return name;
    }
    
    public int getInstNr() {
        return id;
    }
    
    public String getVariableExpression() {
    	return variableExpression;
    }
    
    public boolean belongstToSameInstance(ParamInstance otherInstParam) {
    	if (otherInstParam == null) {
    		return false;
    	}
    	// Unlike equals, this ignores the full name and matches only the template and the instance
    	// number.
    	return id == otherInstParam.id && template.equals(otherInstParam.template);
    }
    
    
}
