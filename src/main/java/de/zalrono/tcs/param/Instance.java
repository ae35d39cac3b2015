/*
 * Builds one numbered instance of a template from an element tree and keeps two views of its
 * parameters: those actually present in the tree (set) and the template parameters it lacks (not
 * set). The constructor asks the ParameterFactory for an InstanceParamFactory, then walks the
 * instance element: the element itself, its first uuid child, and every other child and descendant
 * depth-first. addInstanceParam later moves a template parameter into the set list, and
 * getAllParams iterates the set parameters first, then the lazily built not-set list.
 */
package de.zalrono.tcs.param;

import de.zalrono.iml.DocumentException;
import de.zalrono.iml.Element;
import de.zalrono.iml.TreePath;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Instance {
    
    private static final Log log = LogFactory.getLog(Instance.class);
    
    public static final String UUID="uuid";
    private Template template;
    private String uuid;
    private int instNr;
    /**
     * Becomes true when the uuid child has no readable value attribute, meaning its id came from
     * groupvalue or fell back to "Unknown".
     */
    private boolean profileInstance = false;
    /**
     * Parameters present in the element tree, in the order they were read, followed by those added
     * through addInstanceParam.
     */
    private ArrayList<InstanceParameter<? extends ParameterAttributes>> setParams=new ArrayList<InstanceParameter<? extends ParameterAttributes>>();
    /**
     * Null until getNotSetParams first runs; while null, addInstanceParam and addNonInstanceParam
     * do not touch it.
     */
    private ArrayList<TypedParameter<? extends ParameterAttributes>> notSetParams;
    
    /**
     * True once a uuid was read; it stays null when the element has no uuid child.
     */
    public boolean isDeleteable() {
    	return uuid != null;
    }
        
    /**
     * The template must be assigned before createInstanceParamFactory runs, because the
     * InstanceParamFactory constructor reads inst.getTemplate(). effective selects the createParam
     * path instead of createParm.
     */
    public Instance(int instNr,Template template,Element instanceElem,ParameterFactory paramFactory, boolean effective) {
        this.instNr=instNr;
        this.template=template;
        InstanceParamFactory paramFac=paramFactory.createInstanceParamFactory(this);
        
        if (!effective) {
        	readSetParams(instanceElem,paramFac);
        } else {
        	readSetParamsEffective(instanceElem,paramFac);
        }
    }
    
    /**
     * Fills setParams in document order: the instance element itself, then each non-uuid child
     * subtree depth-first. The children are scanned twice, once to find the uuid and once for
     * parameters, so the uuid child and everything under it never become parameters.
     */
    private void readSetParams(Element instanceElem,InstanceParamFactory paramFac) {
        //handle root
        InstanceParameter<? extends ParameterAttributes> root=paramFac.createParm(instanceElem);
        if (root!=null) {
            setParams.add(root);
        }
        //handle uuid
        Iterator<Element> ci=instanceElem.getChildren();
        while(ci.hasNext()) {
            Element elem=ci.next();
            if (elem.getName().equals("uuid")) {
                // Falls back in order: the value attribute, then groupvalue (which marks a profile
                // instance), then the literal "Unknown".
                try {
                    uuid=(elem.getValueAttrValue().getDecodedValue());         
                } catch (DocumentException ex) {
                    profileInstance=true;
                    try {
                        uuid=((elem.getAttrValue("groupvalue").getDecodedValue()));
                    } catch (DocumentException ex1) {  
                        uuid="Unknown";
                    }
                }
                // Only the first uuid child counts; later ones are ignored here and are also
                // skipped as parameters below.
                break;
            }
        }        
        //handle rest of params
        Iterator<Element> ci1=instanceElem.getChildren();
        while(ci1.hasNext()) {
            Element elem=ci1.next();
            if (elem.getName().equals("uuid")!=true)
                handleParamNode(elem, paramFac);
        }   
    } 
    
    /**
     * Same traversal as readSetParams, but each node goes through createParam, which returns null
     * unless the factory subclass overrides it; on null nothing is added for that node.
     */
    private void readSetParamsEffective(Element instanceElem,InstanceParamFactory paramFac) {
        //handle root
        InstanceParameter<? extends ParameterAttributes> root=paramFac.createParam(instanceElem);
        if (root!=null) {
            setParams.add(root);
        }
        //handle uuid
        Iterator<Element> ci=instanceElem.getChildren();
        while(ci.hasNext()) {
            Element elem=ci.next();
            if (elem.getName().equals("uuid")) {
                try {
                    uuid=(elem.getValueAttrValue().getDecodedValue());         
                } catch (DocumentException ex) {
                    profileInstance=true;
                    try {
                        uuid=((elem.getAttrValue("groupvalue").getDecodedValue()));
                    } catch (DocumentException ex1) {  
                        uuid="Unknown";
                    }
                }
                break;
            }
        }        
        //handle rest of params
        Iterator<Element> ci1=instanceElem.getChildren();
        while(ci1.hasNext()) {
            Element elem=ci1.next();
            if (elem.getName().equals("uuid")!=true)
                handleParamNodeEffective(elem, paramFac);
        }   
    }
    
    
    /**
     * Returns the existing set parameter whose path equals the template parameter's with no
     * leading components skipped. Otherwise it creates one named after the template parameter,
     * with a null value and the template default, adds it to setParams and returns it. Repeated
     * calls for the same template parameter therefore return the same object.
     */
    public InstanceParameter<? extends ParameterAttributes> addInstanceParam(TypedParameter templateParam) {
    	
    	InstanceParameter<? extends ParameterAttributes> parameter=findSetParameter(templateParam);
    	if (parameter != null)
    		return parameter;
    	
    	ParameterAttributes parameterAttributes= templateParam.getAttributeList();
    	if (null != parameterAttributes)
			try {
				// The template's attributes are cloned so the instance can change them without
				// touching the template; if cloning fails, the parameter gets no attributes.
				parameterAttributes = (ParameterAttributes) parameterAttributes.clone();
			} catch (CloneNotSupportedException e) {
				log.error(e.getLocalizedMessage(),e);
				parameterAttributes = null;
			}
    	
    	// The template's flags are passed as "true"/"false" strings, so the new parameter stores
    	// them itself and does not fall back to the template lookup.
    	parameter=new InstanceParameter(new TreePath(templateParam.getName()), null,  templateParam.getDefaultvalue(), parameterAttributes, Boolean.toString(templateParam.isRuntime()),
    			                        Boolean.toString(templateParam.isMachinespecific()), Boolean.toString(templateParam.isSystemSetting()), this);
    	// The clone carries the template's user, group and user-group values; they are cleared so
    	// the new instance parameter starts without them.
    	if (parameterAttributes instanceof AllValueParameterAttributes) {
    		((AllValueParameterAttributes)parameterAttributes).setUserValue(null);
    		((AllValueParameterAttributes)parameterAttributes).setGroupvalue(null);
    		((AllValueParameterAttributes)parameterAttributes).setUserGroupValue(null);
    	}

    	// A not-set list that was built earlier no longer holds this template parameter.
    	if (notSetParams != null)
    		notSetParams.remove(templateParam);
    	setParams.add(parameter);
        return parameter; 
    }
    
    /**
     * Has no effect until the not-set list is built; once it is built, getNotSetParams never
     * recomputes it, so this call is the only way to append to it.
     */
    public void addNonInstanceParam(TypedParameter<? extends ParameterAttributes> templateParam) {
       if (notSetParams != null)
    	   notSetParams.add(templateParam);
    }
      
    /**
     * Linear scan over setParams using a path comparison that skips zero leading components.
     */
    private InstanceParameter<? extends ParameterAttributes> findSetParameter(Parameter p) {
    	Iterator<InstanceParameter<? extends ParameterAttributes>> iter=getSetParams();
    	while(iter.hasNext()) {
    		InstanceParameter instanceParameter = iter.next();
    		if (instanceParameter.equals(p, 0))
    			return instanceParameter;  
    	}
    	return null; 
    }
   
    /**
     * Adds the parameter for elem if the factory makes one, then recurses into every child; a null
     * from the factory skips only this node, not its subtree.
     */
    private void handleParamNode(Element elem,InstanceParamFactory paramFac) {
        
    	InstanceParameter<? extends ParameterAttributes> param=paramFac.createParm(elem);
        if (param!=null) {
            setParams.add(param);
        } 
        
        Iterator<Element> ci=elem.getChildren();
        while(ci.hasNext()) {
        	handleParamNode(ci.next(), paramFac);
        }
    }
    
    private void handleParamNodeEffective(Element elem,InstanceParamFactory paramFac) {
        
    	InstanceParameter<? extends ParameterAttributes> param=paramFac.createParam(elem);
        if (param!=null) {
            setParams.add(param);
        } 
        Iterator<Element> ci=elem.getChildren();
        while(ci.hasNext()) {
        	handleParamNodeEffective(ci.next(), paramFac);
        }
    }

    public Iterator<InstanceParameter<? extends ParameterAttributes>> getSetParams() {
        return setParams.iterator();
    }

    public int getInstNr() {
        return instNr;
    }

    public Template getTemplate() {
        return template;
    }  

    public String getUUID() {
        return uuid;
    }
  
    /**
     * Each call starts a new iterator; creating it builds the not-set list if that has not
     * happened yet.
     */
    public Iterator<Parameter<? extends ParameterAttributes>> getAllParams() {
    	return new AllParamsIterator();
    }
       
    /**
     * Built lazily and cached; addInstanceParam removes the template parameter it sets from this
     * list.
     */
    private ArrayList<TypedParameter<? extends ParameterAttributes>> getNotSetParams() {
    	// Membership uses isSet, which resolves each set parameter's template parameter and can
    	// log a warning for any set parameter without a template match.
    	if (notSetParams == null) {
    		notSetParams = new ArrayList<TypedParameter<? extends ParameterAttributes>>();
    		Iterator<TypedParameter<? extends ParameterAttributes>> tmplParamIter = template.getTemplateParams();
    		while(tmplParamIter.hasNext()) {
    			TypedParameter<? extends ParameterAttributes> tmplParam = tmplParamIter.next();
    			if (!isSet(tmplParam))
    				notSetParams.add(tmplParam);
    		}

    	}
    	return notSetParams;
    }
    
     
    public boolean isProfileInstance() {
        return profileInstance;
    }
    /**
     * Each call resolves the template parameter of every set parameter; the first resolution for
     * each one scans the template's parameter list.
     */
    private boolean isSet(TypedParameter tmplParam){
    	for(InstanceParameter setParam: setParams) {
    		if (setParam.getTemplateParameter().equals(tmplParam))
    			return true;
    		else
    			continue; 	
    	}
    	return false; 
    }
    /**
     * Yields all set parameters first, then the not-set template parameters, over the live lists;
     * adding parameters to the instance during iteration makes the ArrayList iterators throw
     * ConcurrentModificationException.
     */
    class AllParamsIterator implements Iterator<Parameter<? extends ParameterAttributes>> {

    	private Iterator<InstanceParameter<? extends ParameterAttributes>> setParamIt=getSetParams();
    	private Iterator<TypedParameter<? extends ParameterAttributes>> notSetParamIt=getNotSetParams().iterator();
    	
		@Override
		public boolean hasNext() {
			return setParamIt.hasNext() || notSetParamIt.hasNext();
		}

		@Override
		public Parameter<? extends ParameterAttributes> next() {
			// When both lists are exhausted, the not-set iterator throws NoSuchElementException.
			return setParamIt.hasNext()? setParamIt.next() : notSetParamIt.next();
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException("Remove method not implemented");
		}
    	
    }

}
