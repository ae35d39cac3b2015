package de.zalrono.tcs.param;

import de.zalrono.iml.AttributeValue;
import de.zalrono.iml.Element;
import de.zalrono.iml.TreePath;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An instance template: an element whose name ends with '%' (e.g. sessions.xterm%). It holds the
 * parameters defined below the template node and the instances found beside it, i.e. the sibling
 * elements named like the template node with digits in place of the '%' (xterm0, xterm1, ...).
 */
public class Template {

	private static final String TEMPLATE_MARK = "%";

	/** Full path of the template node below the root, e.g. "sessions.xterm%". */
	private String name;

	/** Last component of the template node path, e.g. "xterm%". */
	private String templateNodeName;

	/** Template node name without the mark, lower case, e.g. "xterm". */
	private String instancePrefix;

	private int templateNodePathComps;

	private boolean createWithGUIInfo;

	private List<TypedParameter<? extends ParameterAttributes>> templateParams = new ArrayList<TypedParameter<? extends ParameterAttributes>>();

	private List<Instance> instances = new ArrayList<Instance>();

	private Template(Element templateElem, ParameterFactory paramFac, boolean systemSettingParent) {
		createWithGUIInfo = paramFac.isCreateWithGuiInfo();
		// Name, path length and node name all come from this one path, so they always use the same
		// form.
		TreePath path = createWithGUIInfo ? templateElem.getPathToRootToLower().subPath()
				: templateElem.getPathToRoot().subPath();
		name = path.toString();
		templateNodePathComps = path.length();
		templateNodeName = path.lastComponent();
		// Strips the mark, e.g. "xterm%" gives "xterm"; createTemplate only admits names ending
		// with '%'. The prefix is lower case to match getInstanceNumber, which lowers the names it
		// checks.
		instancePrefix = templateNodeName.substring(0, templateNodeName.length() - TEMPLATE_MARK.length()).toLowerCase();
		readTemplateParams(templateElem, paramFac, systemSettingParent);
	}

	/**
	 * @return true if the node name marks a template, i.e. ends with '%'
	 */
	public static boolean isTemplateNode(String nodeName) {
		return nodeName.endsWith(TEMPLATE_MARK);
	}

	/**
	 * @return the template for the element, or null if the element is no template node
	 */
	public static Template createTemplate(Element elem, ParameterFactory paramFac, boolean systemSettingParent) {
		// An element that is not a template gives null.
		if (!isTemplateNode(elem.getName())) {
			return null;
		}
		return new Template(elem, paramFac, systemSettingParent);
	}

	/**
	 * Depth-first walk over the template node and its descendants; the system-setting flag is
	 * inherited as in ParameterList.
	 */
	private void readTemplateParams(Element elem, ParameterFactory paramFac, boolean systemSettingParent) {
		// The template node itself is read too, not only its descendants.
		TypedParameter<? extends ParameterAttributes> param = paramFac.createTypedParm(elem, systemSettingParent);
		boolean systemSetting;
		if (param != null) {
			templateParams.add(param);
			systemSetting = param.isSystemSetting();
		} else {
			AttributeValue systemSettingAttrVal = elem.getAttrValueOrNull("system_setting");
			// A non-parameter element's own system_setting attribute takes precedence over the
			// parent's flag, and the result is passed down to its children. Any value other than
			// "true" (in any case) reads as false.
			systemSetting = systemSettingAttrVal != null ? Boolean.parseBoolean(systemSettingAttrVal.getValue())
					: systemSettingParent;
		}
		Iterator<Element> childIter = elem.getChildren();
		while (childIter.hasNext()) {
			readTemplateParams(childIter.next(), paramFac, systemSetting);
		}
	}

	/**
	 * Adds the element as instance if its name is the template node name with digits in place of
	 * the '%'.
	 * 
	 * @return true if the element is an instance of this template
	 */
	public boolean addInstance(Element elem, ParameterFactory paramFac) {
		return addInstance(elem, paramFac, false);
	}

	/**
	 * Like addInstance, but the instance reads its parameters with the effective-settings rules.
	 */
	public boolean addInstanceEffective(Element elem, ParameterFactory paramFac) {
		return addInstance(elem, paramFac, true);
	}

	private boolean addInstance(Element elem, ParameterFactory paramFac, boolean effective) {
		int instNr = getInstanceNumber(elem.getName());
		// Elements that do not match are left for the caller.
		if (instNr < 0) {
			return false;
		}
		instances.add(new Instance(instNr, this, elem, paramFac, effective));
		return true;
	}

	/**
	 * @return the instance number encoded in the node name, or -1 if it is no instance name of this
	 *         template
	 */
	private int getInstanceNumber(String nodeName) {
		String lowerName = nodeName.toLowerCase();
		// The bare prefix is no instance: "xterm" gives -1, "xterm3" gives 3.
		if (!lowerName.startsWith(instancePrefix) || lowerName.length() == instancePrefix.length()) {
			return -1;
		}
		String number = lowerName.substring(instancePrefix.length());
		// The digit check rejects signs, which parseInt would accept, e.g. "xterm+1" or "xterm-1".
		for (int i = 0; i < number.length(); i++) {
			if (!Character.isDigit(number.charAt(i))) {
				return -1;
			}
		}
		try {
			return Integer.parseInt(number);
		} catch (NumberFormatException e) {
			// Too many digits for an int, e.g. "xterm99999999999", also give -1.
			return -1;
		}
	}

	/**
	 * Adds a template parameter; instances that have already listed their unset parameters get it
	 * too.
	 */
	public void addParam(TypedParameter<? extends ParameterAttributes> param) {
		templateParams.add(param);
		// Added to the template first, then to every instance already known.
		for (Instance instance : instances) {
			instance.addNonInstanceParam(param);
		}
	}

	public String getName() {
		return name;
	}

	public Iterator<TypedParameter<? extends ParameterAttributes>> getTemplateParams() {
		// These iterators run over the live lists; adding a parameter or instance while iterating
		// throws ConcurrentModificationException.
		return templateParams.iterator();
	}

	public Iterator<Instance> getInstances() {
		return instances.iterator();
	}

	public boolean getCreateWithGUIInfo() {
		return createWithGUIInfo;
	}

	/**
	 * @return the last component of the template node path, e.g. "xterm%"
	 */
	public String getTemplateNodeLastPathComp() {
		return templateNodeName;
	}

	/**
	 * @return the number of components of the template node path below the root
	 */
	public int getTemplateNodePathComps() {
		return templateNodePathComps;
	}
}
