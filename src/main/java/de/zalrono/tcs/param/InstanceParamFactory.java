/*
 * Base for factories that turn elements of one instance's tree into InstanceParameters, bound to
 * that instance and its template at construction. Subclasses implement createParm and may override
 * createParam, using createParamName to map an element path onto the template's naming and
 * existsTemplateParameter to check a name against the template.
 */
package de.zalrono.tcs.param;

import de.zalrono.iml.AttributeValue;
import de.zalrono.iml.Element;
import de.zalrono.iml.TreePath;

import java.util.Iterator;

public abstract class InstanceParamFactory {

    private String templateNodeName;
    private int templateNodeLevelIndex;
    protected Instance inst;
    private boolean createWithGuiInfo;
    private boolean ignoreContainer;
        
    /**
     * Reads the template from inst, so the instance must already have its template assigned.
     */
    public InstanceParamFactory(Instance inst, boolean ignoreContainer) {
        this.inst=inst;
        Template tmpl=inst.getTemplate();
        this.createWithGuiInfo = tmpl.getCreateWithGUIInfo();
        this.ignoreContainer = ignoreContainer;
        templateNodeName=tmpl.getTemplateNodeLastPathComp();
        // Index of the last component of the template node path; for example, a three-component
        // template path gives 2.
        templateNodeLevelIndex=tmpl.getTemplateNodePathComps()-1;
    }
  
    public boolean isCreateWithGuiInfo() {
        return createWithGuiInfo;
    }

    public boolean isIgnoreContainer() {
        return ignoreContainer;
    }
       
    public abstract InstanceParameter<? extends ParameterAttributes> createParm(Element elem);
    
    public InstanceParameter<? extends ParameterAttributes> createParam(Element elem) {
    	return null;
    }
    
    protected String getAttrValue(AttributeValue val){
    	return val!=null?val.getValue():null;
    }
    /**
     * Sets the custom template prefix bevor template subpath
     * @param elem
     * @return 
     */
    protected TreePath createParamName(Element elem) {
                     
        TreePath ret=elem.getPathToRootToLower().subPath();
        // Replaces the component at that index with the template node's last component, so with a
        // three-component template node path, component 2 of the element's path takes the
        // template's name.
        ret.replacePathComponent(templateNodeLevelIndex, templateNodeName);
        
        return ret;
    } 
    /***check if param exists in Template****/
    protected boolean existsTemplateParameter(String paramName) {
    	Iterator<TypedParameter<? extends ParameterAttributes>> templateParamIter=inst.getTemplate().getTemplateParams();
        while(templateParamIter.hasNext()) {
                TypedParameter typedParameter=templateParamIter.next();
                if (typedParameter.getName().equals(paramName)  )
                	return !typedParameter.isContainer();
        }
        return false;
    }
       
   
}
