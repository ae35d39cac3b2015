/*
 * Base for declared parameter lists. A subclass fills setParams with add, addLabel and addResLabel
 * calls. The first public getter runs lazyInit, which calls setParams once and copies the
 * collected names into arrays. Parameter order follows the add calls, while label and resource
 * strings come from hash sets in no fixed order.
 */
package de.zalrono.rm.confdlg.param.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ParamList {

	private static final ResourceBundle res = ResourceBundle
			.getBundle("de.zalrono.rm.confdlg.Res_confdlg");

	private static final Logger log = Logger.getLogger(ParamList.class
			.getName());

	private static final String[] EMPTY_STRING_ARRAY = new String[0];

	/**
	 * Insertion-ordered map from parameter name to its description. A repeated name replaces the
	 * earlier entry, keeps its original position and logs a warning.
	 */
	private Map<String, ConfDlgParameter> paramList = new LinkedHashMap<String, ConfDlgParameter>();
	private String[] paramArray;

	private Collection<String> labelParamList = new HashSet<String>();
	private String[] labelParams;

	private Collection<String> resourceStringList = new HashSet<String>();
	private String[] resourceString;

	private IInstanceType instanceType;

	private List<String> instanceParamList = null;

	private boolean initialized = false;

	public ParamList(IInstanceType instanceType) {
		this.instanceType = instanceType;
		if (instanceType != null)
			instanceParamList = ParamSetDefinitionFactory.getInstance()
					.getInstanceParameterList(instanceType);
	}

	/**
	 * The arrays are snapshots taken once. Later add calls still change getParams and
	 * containsParamName, but not getAllParams.
	 */
	public void lazyInit() {
		if (!initialized) {
			if (log.isLoggable(Level.FINE))
				log.fine("Initialize parameter list " + getClass().getName());
			setParams();
			paramArray = paramList.keySet().toArray(EMPTY_STRING_ARRAY);
			labelParams = labelParamList.toArray(EMPTY_STRING_ARRAY);
			resourceString = resourceStringList.toArray(EMPTY_STRING_ARRAY);
			// Set last, so if setParams throws, the list stays uninitialized and the next getter
			// runs setParams again.
			initialized = true;
		}
	}

	protected ParamList() {
		this(null);
	}

	public IInstanceType getInstanceType() {
		return instanceType;
	}

	protected abstract void setParams();

	/**
	 * NOT_VISIBLE hides both label and value; LABEL_NOT_VISIBLE or VALUE_NOT_VISIBLE hides only
	 * one. Example: add("a%", NOT_VISIBLE, NO_INSTANCE_PARAM) stores label and value as hidden and
	 * keeps "a%" out of the instance list.
	 */
	protected final void add(String paramName, ParamQualifier... qualifiers) {
		List<ParamQualifier> qlist = Arrays.asList(qualifiers);
		boolean visible = !qlist.contains(ParamQualifier.NOT_VISIBLE);
		boolean labelVisible = !qlist.contains(ParamQualifier.LABEL_NOT_VISIBLE);
		boolean valueVisible = !qlist.contains(ParamQualifier.VALUE_NOT_VISIBLE);
		boolean ignoreOnVisibilityCheck = qlist.contains(ParamQualifier.IGNORE_ON_VISIBILITYCHECK);
		boolean showLabel = visible && labelVisible;
		boolean showValue = visible && valueVisible;
		ConfDlgParameter cdlgParam = new ConfDlgParameter(paramName,
				showLabel, showValue, ignoreOnVisibilityCheck);
		if (paramList.put(paramName, cdlgParam) != null)
			log.warning("Duplicate parameter name in parameter list: "
					+ paramName);
		if (!qlist.contains(ParamQualifier.NO_INSTANCE_PARAM))
			addParamToInstanceList(paramName);
	}

	/**
	 * Same as add with no qualifiers: everything is visible and the entry is not ignored.
	 */
	protected final void add(String paramName) {
		ConfDlgParameter cdlgParam = new ConfDlgParameter(paramName);
		if (paramList.put(paramName, cdlgParam) != null)
			log.warning("Duplicate parameter name in parameter list: "
					+ paramName);
		addParamToInstanceList(paramName);
	}

	/**
	 * Only names containing % count as instance parameters, and only when an instance type
	 * supplied a list.
	 */
	private void addParamToInstanceList(String paramName) {
		if (instanceParamList != null && paramName.contains("%")) {
			instanceParamList.add(paramName);
		}
	}

	protected final void addLabel(String paramName) {
		if (!labelParamList.add(paramName))
			log.warning("Duplicate label in parameter list: " + paramName);
	}

	/**
	 * Stores the resolved text, not the key, so two keys with equal text count as duplicates. A
	 * missing key or any other failure is logged as severe, and the label is skipped.
	 */
	protected void addResLabel(String resourceKey) {
		try {
			String resTxt = res.getString(resourceKey);
			if (!resourceStringList.add(resTxt))
				log.warning("Duplicate resource label in parameter list: "
						+ resourceKey);
		} catch (Throwable e) {
			log.log(Level.SEVERE, e.getLocalizedMessage(), e);
		}
	}

	public final String[] getAllParams() {
		lazyInit();
		return paramArray;
	}

	public final Collection<ConfDlgParameter> getParams() {
		lazyInit();
		return paramList.values();
	}

	public final String[] getLabelParams() {
		lazyInit();
		return labelParams;
	}

	public final String[] getResourceStrings() {
		lazyInit();
		return resourceString;
	}

	public boolean containsParamName(String paramName) {
		lazyInit();
		return paramList.containsKey(paramName);
	}

	public ConfDlgParameter getParameter(String paramName) {
		lazyInit();
		return paramList.get(paramName);
	}

}
