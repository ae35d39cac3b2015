package de.zalrono.tcs.param;

import de.zalrono.iml.AttributeValue;
import de.zalrono.iml.DocumentException;
import de.zalrono.iml.Element;
import de.zalrono.iml.IMLDocument;
import de.zalrono.iml.TreePath;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Contains all parameters : simple parameter and templates (incl. their instances)
 */
public class ParameterList {
	 /**
	   * "vlist"
	   */
	  public static final String VLIST="vlist";

	  /**
	   * Templates are collected in document order across the whole tree, so iteration over all
	   * parameters visits template parameters in that order after every simple parameter.
	   */
	  private List<Template> templates=new LinkedList<Template>();

	/**
	 * Holds the parameters created while walking the tree plus those added later through
	 * addSimpleParameter, in insertion order.
	 */
	private List<TypedParameter<? extends ParameterAttributes>> simpleParams=new LinkedList<TypedParameter<? extends ParameterAttributes>>();
	  
	private ParameterFactory paramFac;
	  
	  /**
	   * @param params document whose root must be the vlist element
	   * @throws DocumentException.MissingElement if the root element is not vlist
	   */
	  public ParameterList(IMLDocument params, ParameterFactory paramFactory) throws DocumentException.MissingElement {
		  paramFac = paramFactory;
		  
		  Element root=params.getRoot();
		    if (!root.getName().equals(VLIST)) {
		      throw new DocumentException.MissingElement(new TreePath(VLIST));
		      
		    }
		    handleElement(root, false);
	  }
	  
	  /**
	   * @param params document whose root must be the vlist element
	   * @throws DocumentException.MissingElement if the root element is not vlist
	   */
	  public ParameterList(IMLDocument params, ParameterFactory paramFactory, boolean parseEffectiveSettings) throws DocumentException.MissingElement {
		  paramFac = paramFactory;
		  
		  Element root=params.getRoot();
		    if (!root.getName().equals(VLIST)) {
		      throw new DocumentException.MissingElement(new TreePath(VLIST));
		      
		    }
		    // This variant ignores parseEffectiveSettings' value and walks the tree with the
		    // effective-settings rules (createTypedParam and addInstanceEffective); the other
		    // constructor uses the system_setting-aware rules.
		    handleElement(root);
	  }
	  
	  /**
	   * Effective-settings walk: the system-setting flag comes only from the parameter created for
	   * this element and is not inherited from the parent.
	   */
	  private void handleElement(Element elem) {
			TypedParameter<? extends ParameterAttributes> param = paramFac.createTypedParam(elem);
			boolean systemSetting = false;
			if (param != null) {
				simpleParams.add(param);
				systemSetting = param.isSystemSetting();
			}
		    // Templates must be found before the children are walked, because instance children
		    // are matched against them; template nodes themselves are skipped in the loop below.
		    List<Template> subTemplates=findTemplateNodes(elem, systemSetting);
		    Iterator<Element> childIter=elem.getChildren();
		    while (childIter.hasNext()) {
		      Element child=childIter.next();
		      String cname=child.getName();
		      if (!Template.isTemplateNode(cname) && !handleAsInstanceEffective(subTemplates, child)) {
		        // it's a simple parameter node:
		          handleElement(child);
		      }
		    }
	  }
	  
	  /**
	   * A child inherits systemSettingParent unless its own parameter or a system_setting
	   * attribute overrides it, so the flag flows down through container elements.
	   */
	  private void handleElement(Element elem, boolean systemSettingParent) {
		TypedParameter<? extends ParameterAttributes> param = paramFac.createTypedParm(elem, systemSettingParent);
		boolean systemSetting = false;
		if (param != null) {
			simpleParams.add(param);
			systemSetting = param.isSystemSetting();
		} 
		else {
			// When the factory returns no parameter, the element's own system_setting attribute
			// still decides the flag for its children.
			AttributeValue systemSettingAttrVal = elem.getAttrValueOrNull("system_setting");
			if (systemSettingAttrVal != null) {
				systemSetting = Boolean.parseBoolean(systemSettingAttrVal.getValue());
			}
			else {
				systemSetting = systemSettingParent;
			}
		}
		
	    List<Template> subTemplates=findTemplateNodes(elem, systemSetting);
	    Iterator<Element> childIter=elem.getChildren();
	    while (childIter.hasNext()) {
	      Element child=childIter.next();
	      String cname=child.getName();
	      if (!Template.isTemplateNode(cname) && !handleAsInstance(subTemplates, child)) {
	        // it's a simple parameter node:
	          handleElement(child, systemSetting);
	      }
	    }
	  }
	  
	  /**
	   * Add the given element to the right instance (if the element name matches an instance name of one of the templates
	   * @param subTemplates list of templates
	   * @param child element to check for instance
	   * @return true if instance found, false otherwise
	   */
	  private boolean handleAsInstance(List<Template> subTemplates, Element child) {
		  String nodename = child.getName();
		  
		  // Only names ending in a digit can be instances; an empty name is rejected before charAt
		  // so it cannot throw.
		  if (nodename.length() == 0 || !Character.isDigit(nodename.charAt(nodename.length() - 1)) ) { 
			  return false;
		  }
		  // The first template that accepts the element claims it; later templates are not tried.
		  for (Template temp : subTemplates) {
			  if (temp.addInstance(child, paramFac)) {
				  return true;
			  }
		  }
		  return false;
	  }
	  
	  private boolean handleAsInstanceEffective(List<Template> subTemplates, Element child) {
		  String nodename = child.getName();
		  
		  if (nodename.length() == 0 || !Character.isDigit(nodename.charAt(nodename.length() - 1)) ) { 
			  return false;
		  }
		  for (Template temp : subTemplates) {
			  if (temp.addInstanceEffective(child, paramFac)) {
				  return true;
			  }
		  }
		  return false;
	  }
	  
	
	  // find all child elements of elem that form a template and register them
	  private List<Template> findTemplateNodes(Element elem, boolean systemSettingParent) {
	    List<Template> subTemplates=new LinkedList<Template>();
	    Iterator<Element> childIter=elem.getChildren();
	    while (childIter.hasNext()) {
	      Element child=childIter.next();
	      Template t=Template.createTemplate(child, paramFac, systemSettingParent);
	      if (t != null) {
	        subTemplates.add(t);
	        templates.add(t);
	      }
	    }
	    return subTemplates;
	  }
	  
	  /**
	   * Yields simple parameters first, then each template's parameters in template order.
	   */
	  public Iterator<TypedParameter> getNIParams() {
	    return new AllParamsIterator();
	  }
	  
	  public Iterator<TypedParameter<? extends ParameterAttributes>> getSimpleParams() {
		  return simpleParams.iterator();
	  }

	  public Iterator<Template> getTemplates() {
	    return templates.iterator();
	  }
	  
	  
	  /**
	   * needs GUI info
	   */
	  public Iterator<TypedParameter<ParamAttributesWithGuiInfo>> getAllParamsWithGuiInfo() {
		  // Throws instead of returning an iterator because the elements are only cast to the
		  // gui-info type, not checked.
		  if (!paramFac.isCreateWithGuiInfo()) {
			  throw new UnsupportedOperationException("gui info not present");
		  }
		  return new AllParamsWithGuiInfoIterator();
	  }
	  
	  
	  /**
	   * needs GUI info
	   */
	  public Iterator<InstanceParameter<ParamAttributesWithGuiInfo>> getFixInstanceParamsWithGuiInfo() {
		  if (!paramFac.isCreateWithGuiInfo()) {
			  throw new UnsupportedOperationException("gui info not present");
		  }
		  return new FixInstanceParamIterator();
	  }

	  /**
	   * Delegates to AllParamsIterator; the element type is narrowed without a check, which is
	   * only valid when the factory creates gui info.
	   */
	  private class AllParamsWithGuiInfoIterator implements Iterator<TypedParameter<ParamAttributesWithGuiInfo>> {
		  private AllParamsIterator iter = new AllParamsIterator();
		  
		  public boolean hasNext() {
			  return iter.hasNext();
		  }
		  
		  public TypedParameter<ParamAttributesWithGuiInfo> next() {
			  return iter.next();
		  }
		  
		  public void remove() {
		    throw new UnsupportedOperationException("Remove method not implemented");		    
		  }
		  
	  }
	  
	  /**
	   * Add a new simple (not in template) TypedParameter
	   * 
	   * @param subPath full path to parameter
	   * @param value value
	   * @param defaultvalue defaultvalue
	   * @param groupvalue grouped value
	   * @param userValue user value
	   * @param userGroupValue grouped user value
	   * @param runtime "true" or "false"
	   * @param machinespecific "true" or "false"
	   * @return TypedParameter
	   */
	  public TypedParameter<? extends ParameterAttributes> addSimpleParameter(TreePath subPath, String value, String defaultvalue, String groupvalue, String userValue, String userGroupValue, String runtime, String machinespecific, String system_setting, String decodedType,
			  AttributeValue displayName, AttributeValue tooltip, AttributeValue range) {
			TypedParameter<? extends ParameterAttributes> param = paramFac.createTypedParameter(subPath, value, defaultvalue, groupvalue, userValue, userGroupValue, runtime, machinespecific, system_setting, decodedType,
					displayName, tooltip, range);
			simpleParams.add(param);
			return param;
	  }
	  
	  
	  /**
	   * Add a new TypedParameter for the given template
	   * 
	   * @param template template where to add the parameter. If null nothing happens
	   * @param subPath full path to parameter
	   * @param value value
	   * @param defaultvalue defaultvalue
	   * @param groupvalue grouped value
	   * @param userValue user value
	   * @param userGroupValue grouped user value
	   * @param runtime "true" or "false"
	   * @param machinespecific "true" or "false"
	   * @return TypedParameter
	   */
	  public TypedParameter<? extends ParameterAttributes> addTemplateParameter(Template template, TreePath subPath, String value, String defaultvalue, String groupvalue, String userValue, String userGroupValue, String runtime, String machinespecific, String system_setting, String decodedType,
			  AttributeValue displayName, AttributeValue tooltip, AttributeValue range) {
			// Stays null and nothing is created when template is null.
			TypedParameter<? extends ParameterAttributes> param = null;
			if (null != template) {
				param = paramFac.createTypedParameter(subPath, value, defaultvalue, groupvalue, userValue, userGroupValue, runtime, machinespecific, system_setting, decodedType,
						displayName, tooltip, range);
				template.addParam(param);
			}
			return param;
	  }
	  
	  
	  private class AllParamsIterator implements Iterator<TypedParameter> {
		  private Iterator<TypedParameter<? extends ParameterAttributes>> currentIterator=simpleParams.iterator();
		  private Iterator<Template> templateIterator=null;
	
		  public boolean hasNext() {
			  // Advances only when the current source is exhausted; templates with no parameters
			  // are skipped so hasNext never returns true for an empty iterator.
			  if (!currentIterator.hasNext()) {
				  if (templateIterator==null) {
					  // if first time:
					  templateIterator=templates.iterator();
				  }
				  while (templateIterator.hasNext()) {
					  Template templ=templateIterator.next();
					  currentIterator=templ.getTemplateParams();
					  if (currentIterator.hasNext()) return true;
				  }
				  // no next element
				  return false;
			  }
			  return true;
		  }
	
		  /**
		   * Relies on hasNext having positioned currentIterator; calling next without hasNext
		   * after the simple parameters run out throws.
		   */
		  public TypedParameter next() {
			  return currentIterator.next();
		  }
	
		  public void remove() {
			  throw new UnsupportedOperationException("Remove method not implemented");
		  }
	  }
	
	  /**
	   * Walks the set parameters of every non-deleteable instance of every template.
	   */
	  private class FixInstanceParamIterator implements Iterator<InstanceParameter<ParamAttributesWithGuiInfo>> {
		  private Iterator<InstanceParameter<? extends ParameterAttributes>> currentIterator=null;
		  private Iterator<Template> templateIterator=templates.iterator();
		  private Iterator<Instance> instanceIterator=null;
	
		  public boolean hasNext() {
			  if (currentIterator!=null && currentIterator.hasNext()) {
				  return true;
			  }
			  while (templateIterator.hasNext() || (null!=instanceIterator && instanceIterator.hasNext())) {
				  // Takes the next template only when the current one's instances are used up, so
				  // a template is not skipped while instances remain.
				  if (null==instanceIterator || !instanceIterator.hasNext()) {
					  // set next template
					  Template template=templateIterator.next();
					  instanceIterator=template.getInstances();
				  }
				  while (instanceIterator.hasNext()) {
					  Instance instance=instanceIterator.next();
					  // Deleteable instances contribute no parameters.
					  if (instance.isDeleteable()) {
						  continue;
					  }
					  // iterate through current instance
					  currentIterator=instance.getSetParams();
					  if (currentIterator.hasNext()) return true;
				  }
			  }          
			  // no next element
			  return false;
		  }
	
		  public InstanceParameter<ParamAttributesWithGuiInfo> next() {
			  // Unchecked cast; valid only because this iterator is handed out only when gui info
			  // is created.
			  return (InstanceParameter<ParamAttributesWithGuiInfo>)currentIterator.next();
		  }
		
		  public void remove() {
			  throw new UnsupportedOperationException("Remove method not implemented");
		  }
	  }
	  
}
