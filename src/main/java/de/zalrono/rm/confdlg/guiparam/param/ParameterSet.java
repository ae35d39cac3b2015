/*
 * Holds the editable Parameter objects of one PropertyObject, keyed by parameter name and instance
 * number, with instance -1 as the global entry. Entries are built on demand: a parameter
 * description from ConfDlgData is combined with the owner's stored values, and addNewParam picks
 * the concrete Parameter subclass. A parameter whose DSA services are all unavailable, or that is
 * not a runtime parameter on the owner's firmware, gets an NAParameter. The constructor first
 * loads a fixed set of always-present parameters and the DSA service "enabled" flags, and only
 * then sets up the user page permission handler. Edits are tracked through new, changed and
 * deleted flags plus lists of added and deleted instances. somethingChanged reads that state,
 * resetParamStatus clears it after a save, and registered listeners get instance events.
 */
package de.zalrono.rm.confdlg.guiparam.param;

import de.zalrono.rm.confdlg.dsa.ConfDlgDSAService;
import de.zalrono.rm.confdlg.dsa.ConfDlgDSAServiceDefinition;
import de.zalrono.rm.confdlg.dsa.ConfDlgDSAServiceStatusChecker;
import de.zalrono.rm.confdlg.events.ParamSetInstanceEvent;
import de.zalrono.rm.confdlg.events.ParamSetInstanceListener;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.param.core.ConfigInstanceDescription;
import de.zalrono.rm.confdlg.param.core.ConfigValues;
import de.zalrono.rm.confdlg.param.core.IInstanceType;
import de.zalrono.rm.confdlg.param.core.IParamSetDefinition;
import de.zalrono.rm.confdlg.param.core.ParamSetDefinitionFactory;
import de.zalrono.rm.confdlg.param.core.PropertyObject;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.crypt.ConfDlgIcaCrypt;
import de.zalrono.util.StringIntMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ParameterSet {

	private static final Log log = LogFactory.getLog(ParameterSet.class);
	/**
	 * Both labels are matched as name suffixes; "crypt_password" also ends with "password", so the
	 * crypt check in addNewParam must come first.
	 */
	private static final String passwordLabel = "password";
	private static final String cryptPasswordLabel = "crypt_password";
	/**
	 * Shared by every ParameterSet and filled once in the static block. Entries keep the '%'
	 * placeholder because they are compared with template names such as "print.lpd.printcap%.wd".
	 */
	private static Set<String> editableRangeParams = new TreeSet<>();

	/**
	 * Names in this set become MultilineStringParameter even when their description type is not
	 * "multiline".
	 */
	private static Set<String> multiLineParams = new TreeSet<>();

	static {
		editableRangeParams.add("devices.autofs.automount%.device");
		editableRangeParams.add("ica.wfclient.drive%.path");
		editableRangeParams.add("ica.wfclient.defaultprinterdriver");
		editableRangeParams.add("print.lpd.printcap%.wd");
		editableRangeParams.add("rdp.winconnect.drive%.path");

		multiLineParams.add("sessions.powerterm%.emu.keymap");
		multiLineParams.add("sessions.powerterm%.emu.script");
		multiLineParams.add("sessions.powerterm%.emu.funcini");
		multiLineParams.add("userinterface.userinfo.notes");
		multiLineParams.add("userinterface.userinfo.useraddress");
	};

	/**
	 * Maps (name, instance) to a Parameter; names keep their '%' placeholder, and instance -1
	 * holds the global value that getParameter falls back to.
	 */
	private StringIntMap params;

	/**
	 * Supplies the stored ConfigValues and the firmware id used for labels, ranges and runtime
	 * checks.
	 */
	private PropertyObject owner;

	private ConfDlgData cdd;

	/**
	 * Filled by setDeletedInstanceKey. A non-empty list makes somethingChanged report true, and
	 * resetParamStatus empties it.
	 */
	private List<InstanceKey> deletedInstanceKeys = new Vector<InstanceKey>();

	/**
	 * Consumed and cleared by resetParamStatus when it meets the first parameter flagged as new.
	 */
	private List<Instances> addedInstances = new ArrayList<Instances>();

	/**
	 * Consumed and cleared by resetParamStatus when it meets the first parameter flagged as
	 * deletable.
	 */
	private List<Instances> deletedInstances = new ArrayList<Instances>();

	/**
	 * Set at the start of addAllParams, so the full load is attempted at most once, even if it
	 * throws partway.
	 */
	private boolean containsAllParams;

	/**
	 * Parameter set definitions already loaded by addParams; a repeated call only returns their
	 * descriptions.
	 */
	private Set<IParamSetDefinition> containsParamSet = new HashSet<IParamSetDefinition>();

	/**
	 * Cache of DSA service ids found enabled and licensed. It only grows, so a service found
	 * disabled is checked again next time.
	 */
	private List<String> availableDSAServices = new LinkedList<>();

	private ConfDlgDSAServiceStatusChecker dsaServiceStatusChecker;

	/** The instance listeners. */
	private Set<ParamSetInstanceListener> instanceListeners = new HashSet<ParamSetInstanceListener>();

	/**
	 * The checker is created before any parameter is loaded, because isParameterAvailable and
	 * StringrangeParameter both use it during the load calls below.
	 */
	public ParameterSet(PropertyObject owner, ConfDlgData confData) {
		params = new StringIntMap();
		this.owner = owner;
		cdd = confData;

		containsAllParams = false;

		dsaServiceStatusChecker = new ConfDlgDSAServiceStatusChecker(this);

		// The order matters: the permission handler reads the "pagePermissionUser" parameters
		// loaded by initAlwaysLoadedParameters.
		initAlwaysLoadedParameters();
		prepareDSAServices();
		prepareUserPagePermission();

	}

	private void prepareUserPagePermission() {
		SpringContextWrapper.getUserPagePermissionHandler().init(this);

	}

	private void initAlwaysLoadedParameters() {
		// Failures are only logged, so construction still completes with whatever parameters were
		// added before the exception.
		try {
			addParams(ParamSetDefinitionFactory.getInstance().getParamSetDefinition("ALWAYS_PRESENT_PARAMETERS"));
			// the user page permission handler reads these in prepareUserPagePermission
			addParams(ParamSetDefinitionFactory.getInstance().getParamSetDefinition("pagePermissionUser"));
		} catch (Exception e) {
			log.error(e.getLocalizedMessage(), e);
		}
	}

	/**
	 * Prepare and load DSA services into firmware data.
	 */
	private void prepareDSAServices() {
		try {
			// first load the service information parameters
			addParams(ParamSetDefinitionFactory.getInstance().getServiceInformationEnabled());

			// collect the "enabled" parameter names of all services
			List<String> idlist = new ArrayList<>();
			// For a service whose id is "Foo", the name collected is "services.foo.enabled".
			for (ConfDlgDSAServiceDefinition serviceDefinition : cdd.getServiceDefinitions()) {
				idlist.add("services." + serviceDefinition.getServiceID().toLowerCase() + ".enabled");
			}

			String classnames[] = idlist.toArray(new String[0]);
			// addParameters turns each collected name that has no description or no stored value
			// into a global NAParameter.
			ParamDescSet ps = cdd.getParamDesc(classnames);

			addParameters(ps, classnames);

		} catch (Exception e) {
			log.error(e.getLocalizedMessage(), e);
		}

	}

	public Parameter getParameter(String key) {
		// The assert only runs with assertions enabled; without it a template name is simply
		// looked up as its global entry.
		assert !key.contains("%") : key + " needs an instancenumber";
		return getParameter(key, -1);
	}

	/**
	 * Dedicated handling for fixumsparameter parameters.
	 * These params do not exist in cdd.
	 */
	public Parameter getParameter(final String name, final int instance, final String contentFixParameter) {

		// An exact (name, instance) entry is returned as it is, except in the fixumsparameter
		// branch below.
		Parameter ret = (Parameter) params.get(name, instance);
		// A placeholder "string" description is built whose label for the owner's firmware is the
		// given content. addNewParam keeps an existing entry, and the second lookup passes null
		// content, so it uses the normal path and its fallback.
		if (name.startsWith("fixumsparameter") && contentFixParameter != null) {
			// dummy parameter description needed to fill the parameter container,
			// afterwards the parameter is looked up again
			ParameterDescription paramDescript = new ParameterDescription(name, "string");
			paramDescript.addLabel(getPropObj().getFWID(), contentFixParameter);

			addNewParam(paramDescript, name, instance);
			ret = getParameter(name, instance);
		} else if (ret == null) {
			// look up the global parameter (-1)
			ret = (Parameter) params.get(name, -1);
		}
		return ret;
	}

	public Parameter getParameter(final String name, final int instance) {
		return getParameter(name, instance, null);
	}

	public boolean existsParamInstance(final String name, final int instance) {
		// Unlike getParameter there is no fallback to the global entry, so only an exact (name,
		// instance) match counts.
		Parameter ret = (Parameter) params.get(name, instance);
		return ret != null;
	}

	public Parameter getInstanceParam(final String name, final int instance) {
		return getParameter(name, instance);
	}

	/**
	 * Replaces any entry already stored for the pair and stamps the name onto the parameter.
	 */
	private void addParam(final String name, final int instance, final Parameter param) {
		params.put(name, instance, param);
		param.setParameterName(name);
	}

	/**
	 * Adds entries for the real instances of a template that have no stored value of their own,
	 * seeding them from the global value and default. Instances that have stored values are
	 * handled by the callers' own loops, and existing entries are left untouched.
	 */
	private void addInstanceParams(final ParameterDescription pd, final String paramName) {

		// if param is no instance param, do nothing
		int percentIndex = paramName.indexOf('%');
		if (percentIndex == -1) {
			return;
		}

		// The template prefix runs up to and including '%', e.g. "print.lpd.printcap%.wd" gives
		// "print.lpd.printcap%".
		String instanceName = paramName.substring(0, percentIndex + 1);
		ConfigValues vals = owner.getValues();
		@SuppressWarnings("unchecked")
		Iterator<Integer> instanceIds = vals.getRealInstanceIds(instanceName);
		if (instanceIds == null) {
			return;
		}

		while (instanceIds.hasNext()) {
			int instance = instanceIds.next();

			// Dont add existing params
			if (params.contains(paramName, instance)) {
				continue;
			}

			ConfigInstanceDescription instDesc = vals.getInstanceDesc(instanceName, instance);
			String origin = instDesc.getOrigin();
			// param may exist without being active
			ValueNOrigin vo = vals.getVO(paramName, instance);
			// Only instances lacking a value of their own reach this branch. The new value takes
			// the instance's origin and profile name from its instance description.
			if (vo == null) {
				String val = "";
				String defVal = "";
				try {
					val = vals.getVO(paramName, -1).getVal();
					defVal = vals.getVO(paramName, -1).getDefaultValue();
				} catch (Exception ex) {
					log.error("Value not found: " + paramName);
				}

				vo = owner.getValues().createNewValue(val, defVal, "default", origin, false,
				        vals.getRealInstanceProfName(instanceName, instance));

				addNewParam(vo, pd, paramName, instance);
			}

		}

	}

	/**
	 * For each name, every stored instance becomes a real parameter when it is a runtime parameter
	 * on this firmware, and an NAParameter otherwise. Real instances without values are then
	 * filled in, and a global entry is guaranteed. Names with no description or no stored values
	 * only get a global NAParameter, which replaces any existing global entry.
	 */
	private void addParameters(ParamDescSet pds, String[] paramNames) {

		ConfigValues values = owner.getValues();
		for (String paramName : paramNames) {
			int fwId = owner.getFWID();
			ParameterDescription pd = pds.getParamDesc(paramName);

			Iterator<Integer> instanceIdItr = values.getIndices(paramName);
			if (pd != null && instanceIdItr != null) {
				while (instanceIdItr.hasNext()) {
					int instId = instanceIdItr.next();

					// addNewParam skips pairs already present, but the NAParameter branch below
					// overwrites them.
					if (pd.isRuntime(fwId, instId)) {
						addNewParam(pd, paramName, instId);
					} else {
						// add not available runtime parameter
						addParam(paramName, instId, new NAParameter(pd.getLabel(-1), owner));
					}
				}

				if (pd.isRuntime(fwId, -1)) {
					// add instance parameter if neccessary
					addInstanceParams(pd, paramName);
				}

				// add not available parameter if no global param is available
				if (getParameter(paramName, -1) == null) {
					addParam(paramName, -1, new NAParameter(pd.getLabel(-1), owner));
				}

			} else {
				String label = (pd != null) ? pd.getLabel(-1) : null;
				// add not available runtime parameter for global value
				addParam(paramName, -1, new NAParameter(label, owner));
			}
		}

	}

	/**
	 * Unlike addParameters, this walks every known description and skips non-runtime instances
	 * instead of storing NAParameters. It adds no global placeholder, and names with no stored
	 * values are ignored.
	 */
	public void addAllParams() throws Exception {
		if (containsAllParams) {
			return;
		}
		log.trace("reading all parameters");
		containsAllParams = true;

		ParamDescSet allPDs = cdd.getAllParamDesc();
		ConfigValues vals = owner.getValues();

		int fwid = owner.getFWID();

		Iterator<ParameterDescription> parameterItr = allPDs.getParams();
		while (parameterItr.hasNext()) {
			ParameterDescription pd = parameterItr.next();
			String pname = pd.getName();

			// only handle parameters which exist in config
			if (vals.getIndices(pname) == null) {
				continue;
			}

			@SuppressWarnings("unchecked")
			Iterator<Integer> instIdItr = vals.getIndices(pname);
			while (instIdItr.hasNext()) {
				int instId = instIdItr.next();
				if (!pd.isRuntime(fwid, instId)) {
					continue;
				}
				addNewParam(pd, pname, instId);
			}

			if (pd.isRuntime(fwid, -1)) {
				// handle instanceVal
				addInstanceParams(pd, pname);
			}

		}
		log.trace("completed: all parameters");
	}

	private void addNewParam(final ParameterDescription pd, final String pname, final int instance) {
		// Returning early keeps an existing Parameter, with its edit state, instead of rebuilding
		// it.
		if (params.contains(pname, instance)) {
			return;
		}

		ValueNOrigin vo = owner.getValues().getVO(pname, instance);
		if (vo == null) {
			// When no value is stored, an empty value with an empty default is used.
			vo = owner.getValues().createNewValue("", "", "no", false);
		}

		addNewParam(vo, pd, pname, instance);
	}

	/**
	 * Chooses the Parameter class in this order: DSA availability, the fixumsparameter prefix,
	 * boolean type, int range, then string forms without a range, and finally string ranges. This
	 * overload does not check for an existing entry, so callers that must keep one test first.
	 */
	private void addNewParam(final ValueNOrigin vo, final ParameterDescription pd, final String pname, final int instance) {
		boolean parameterAvailable = isParameterAvailable(pd);

		String type = pd.getType();
		String dName = pd.getLabel(owner.getFWID());
		if (instance > -1) {

			String instanceDisplayname = cdd.getParamLabel(pname.replace("%", Integer.toString(instance)),
			        owner.getFWID(), dName);
			if (instanceDisplayname != null && !instanceDisplayname.isEmpty()) {
				dName = instanceDisplayname;
			}
		}

		String tooltip = pd.getToolTip(owner.getFWID());

		ParameterLocalization paramLocalization = null;
		Parameter np;
		if (parameterAvailable) {
			if (pname.startsWith("fixumsparameter")) {
				np = new FixUmsParameter(dName, pname, owner, vo);

			} else if (type.startsWith("bool")) {
				// This single boolean name gets BooleanNullParameter; every other bool type gets
				// BooleanParameter.
				if (pname.equals("sessions.powerterm%.emu.enablessh")) {
					np = new BooleanNullParameter(vo, dName, tooltip, owner, pname);
				} else {
					np = new BooleanParameter(vo, dName, tooltip, owner);
				}
			} else {

				// An int range takes precedence, so a description with both an int range and
				// string ranges becomes an IntRangeParameter.
				IntRange ir = pd.getIntRange(owner.getFWID());
				if (ir != null) {
					np = new IntRangeParameter(ir, vo, dName, tooltip, owner);
				} else {
					List<StringrangeItem> strRange = pd.getStringRanges(owner.getFWID());
					if (strRange == null) {
						String paramNameSuffix = pd.getNameSuffix();
						if (paramNameSuffix.endsWith(cryptPasswordLabel)) {
							np = new PasswordParameter(vo, dName, tooltip, owner);
							// Only crypt_password parameters get the default ICA encrypter; the
							// other password parameters below get no encrypter.
							np.setEncrypter(ConfDlgIcaCrypt.getDefaultInstance());
						} else if (paramNameSuffix.endsWith(passwordLabel)
						        || "sessions.nxclient%.login.auth".equals(pd.getName())
						        || "system.auto_logon.userpw".equals(pd.getName())) {
							np = new PasswordParameter(vo, dName, tooltip, owner);
						} else if (!type.equals("multiline") && !multiLineParams.contains(pname)) {
							String value = vo.getVal();
							// A value equal to this marker is shown as the label of
							// "<pname>_localized". For "a%.b" at instance 4, "a4.b_localized" is
							// used if such a label exists, otherwise "a%.b_localized". Unmarked
							// values leave the localization null.
							if ("###LOC_DEFAULT###".equals(value)) {
								String locParamName = pname + "_localized";
								if (instance > -1) {
									String tmp = locParamName.replace("%", Integer.toString(instance));
									if (cdd.existsParamLabel(tmp)) {
										locParamName = tmp;
									}
								}
								value = cdd.getParamLabel(locParamName);
								paramLocalization = new ParameterLocalization(locParamName, value);
							}
							np = new StringParameter(vo, value, dName, tooltip, owner, vo.getOrgProfName(),
							        vo.getVariableExpression());
							np.setParameterLocalization(paramLocalization);
						} else {
							np = new MultilineStringParameter(vo, vo.getVal(), dName, tooltip, owner,
							        vo.getOrgProfName());
						}
					} else {

						// sort the parameter so that the entries are displayed
						// sorted in the dropdown combobox
						if (pname.equals("userinterface.keyboard.layout")) {
							// Sorts the returned list in place, case-sensitively via
							// String.compareTo, so "Zulu" sorts before "alpha".
							Collections.sort(strRange, new Comparator<StringrangeItem>() {
								public int compare(StringrangeItem left, StringrangeItem right) {
									return left.getDisplayName().compareTo(right.getDisplayName());
								}
							});
						}

						// The type "editable", or a predefined name, allows free text besides the
						// range entries.
						if ("editable".equals(type) || isPreDefEditable(pname)) {
							np = new EditableStringrangeParameter(strRange, vo, dName, tooltip, owner);
						} else {
							np = new StringrangeParameter(strRange, vo, dName, tooltip, owner, cdd,
							        dsaServiceStatusChecker, pname);
						}
					}
				}
			}
		} else {
			np = new NAParameter(dName, owner);
		}
		addParam(pname, instance, np);
	}

	/**
	 * Checks whether the Firmware parameter is available on DSA. For non-DSA
	 * Firmware the parameter is always returned as present.
	 * 
	 * @param pd
	 *            The parameter description.
	 * @return {@code true} if the firmware parameter is found or this is a
	 *         non-DSA Firmware, {@code false} otherwise.
	 */
	private boolean isParameterAvailable(ParameterDescription pd) {
		// true stays the result for non-DSA firmware and for parameters without DSA services. As
		// soon as a service list is present, it becomes false unless one listed service is cached
		// or found enabled and licensed.
		boolean retVal = true;
		if (isDSAFirmware()) {
			List<ConfDlgDSAService> parameterServices = pd.getDsaServices();
			if (parameterServices != null && !parameterServices.isEmpty()) {
				retVal = false;
				for (ConfDlgDSAService parameterService : parameterServices) {
					final String paramServiceID = parameterService.getServiceID();
					if (availableDSAServices.contains(paramServiceID)) {
						return true;
					}
					ConfDlgDSAServiceDefinition fwService = cdd.getServiceDefinition(paramServiceID);
					if (fwService != null) {
						// The status is read before isDSAServiceEnabled runs, so a definition
						// whose status was UNKNOWN beforehand is logged after the check.
						final ConfDlgDSAServiceDefinition.ServiceEnabledStatus oldServiceEnabledStatus = fwService
						        .getServiceEnabledStatus();
						boolean serviceEnabled = isDSAServiceEnabled(fwService);
						boolean serviceLicensed = fwService.isLicensed();
						if (serviceEnabled && serviceLicensed) {
							availableDSAServices.add(paramServiceID);
							retVal = true;
						}
						if (ConfDlgDSAServiceDefinition.ServiceEnabledStatus.UNKNOWN.equals(oldServiceEnabledStatus)) {
							if (log.isDebugEnabled()) {
								log.debug(fwService.toString());
							}
						}
						if (retVal) {
							return retVal;
						}
					} else {
						// Services not defined in this firmware are skipped; if none of the listed
						// services qualifies, the result stays false.
						String msg = paramServiceID + " is not available in this firmware";
						log.debug(msg);
					}
				}
			}
		}
		return retVal;
	}

	/**
	 * Checks whether the current firmware does support DSA services.
	 * 
	 * @return {@code true} if the current firmware supports DSA services,
	 *         {@code false} otherwise.
	 */
	private boolean isDSAFirmware() {
		Collection<ConfDlgDSAServiceDefinition> serviceDefs = cdd.getServiceDefinitions();
		// Any firmware with at least one service definition counts as DSA firmware.
		return serviceDefs != null && !serviceDefs.isEmpty();
	}

	/**
	 * Checks whether the given DSA service is enabled or not.
	 * 
	 * @param serviceDefinition
	 *            The service definition
	 * @return {@code true} if the service is enabled, {@code false} otherwise.
	 */
	public boolean isDSAServiceEnabled(ConfDlgDSAServiceDefinition serviceDefinition) {
		return dsaServiceStatusChecker.isDSAServiceActive(serviceDefinition);
	}

	/**
	 * Return the Service Definition with the given instance id or {@code null}
	 * if no such service instance id exists.
	 * 
	 * @param instanceID
	 *            The instance id.
	 * @return the Service Definition with the given instance id or {@code null}
	 *         if no such service instance id exists.
	 */
	public ConfDlgDSAServiceDefinition getServiceDefinitionByInstanceID(int instanceID) {
		// Returns the first definition with a matching instance id; non-DSA firmware always yields
		// null.
		ConfDlgDSAServiceDefinition retVal = null;
		if (isDSAFirmware()) {
			for (ConfDlgDSAServiceDefinition definition : cdd.getServiceDefinitions()) {
				if (definition.getInstanceID() == instanceID) {
					retVal = definition;
					break;
				}
			}
		}
		return retVal;
	}

	private boolean isPreDefEditable(String paramName) {

		// string range parameters which are editable regardless of their type
		return editableRangeParams.contains(paramName) || paramName.matches("sessions\\..*\\.hotkeymodifier");
	}

	/**
	 * Seeds a new instance from the global entry's value and default. When the description is
	 * missing or the global entry is not available, only the global entry is replaced by an
	 * NAParameter and no instance entry is created.
	 */
	public void addNewInstance(final ParamDescSet pds, final String pname, final int instance) {
		// get global instancenumber -1
		ParameterDescription pd = pds.getParamDesc(pname);
		Parameter param = this.getParameter(pname, -1);
		// if a parameter is not available, it will be handled differently.
		if (pd == null || param.paramNotAvailable()) {
			addParam(pname, -1, new NAParameter(pd == null ? null : pd.getLabel(-1), owner));
		} else {
			String value = param.getValue();
			if (param.isLocalizedDefaultValue()) {
				// Storing the marker again makes addNewParam relocalize the value for the new
				// instance number.
				value = "###LOC_DEFAULT###";
			}
			ValueNOrigin vo = owner.getValues().createNewValue(value, param.getDefaultValue(),
			        owner.originString(), false);

			// This addNewParam overload replaces any entry already stored for the instance. The
			// new flag lets somethingChanged report the addition.
			addNewParam(vo, pd, pname, instance);
			getParameter(pname, instance).setNew(true);
		}
	}

	public void removeNewInstance(final String pname, final int instance) {
		// Only drops the map entry; deletion keys and the added or deleted instance lists are not
		// touched.
		params.remove(pname, instance);
	}

	public Iterator<String> getParamNames() {
		return params.keys();
	}

	public boolean hasEnabledInstance(String pname) {
		for (Iterator<Integer> i = getAllInstanceIds(pname); i.hasNext();) {
			int inst = i.next();
			Parameter p = getParameter(pname, inst);
			// An instance counts as enabled when its control model reports selected; null entries
			// are skipped.
			if (p != null && p.getCtrlModel().isSelected()) {
				return true;
			}
		}
		return false;
	}

	public Iterator<Integer> getAllInstanceIds(final String paramName) {
		return params.getIndices(paramName);
	}

	public int getInstNumber(final String paramName) {
		return params.getIndicesNumber(paramName);
	}

	public void rollbackParams(final String[] pnames, final int instid) {
		// Each name is rolled back on its own. Any exception, including one from a name with no
		// parameter, is swallowed so the remaining names are still handled.
		for (String pname : pnames) {
			try {
				getParameter(pname, instid).rollback();
			} catch (Exception ex) {
			}
		}
	}

	public void commitParams(final String[] pnames, final int instid) {
		// Same per-name handling as rollbackParams; a failing name does not stop the others.
		for (String pname : pnames) {
			try {
				getParameter(pname, instid).commit();
			} catch (Exception ex) {
			}
		}
	}

	public ConfDlgData getCdd() {
		return cdd;
	}

	public PropertyObject getPropObj() {
		return owner;
	}

	public List<InstanceKey> getDeletedInstances() {
		// Returns the live list, so callers that clear it or add to it change this set's change
		// state.
		return deletedInstanceKeys;
	}

	public void setDeletedInstanceKey(final String templateName, final int instId, boolean isNew) {
		deletedInstanceKeys.add(new InstanceKey(templateName, instId, isNew));
	}

	public void setAdded(Instances instances) {
		addedInstances.add(instances);
	}

	public void setDeleted(Instances instances) {
		deletedInstances.add(instances);
	}

	public boolean belongs2DeletedInst(final String paramName, final int instId) {
		for (InstanceKey delInst : deletedInstanceKeys) {
			// The template name is matched as a prefix with an exact instance id, so template
			// "print.lpd.printcap%" with id 2 covers ("print.lpd.printcap%.wd", 2).
			if (instId == delInst.instId && paramName.startsWith(delInst.templateName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Adds the Parameter Set or reuse existing if the parameter set was already
	 * added
	 * 
	 * @param setDef
	 *            the Parameter Set Definition
	 * @return the ParamDescSet which contains the definition of each single
	 *         parameter
	 * @throws Exception
	 *             the exception
	 */
	public ParamDescSet addParams(IParamSetDefinition setDef) throws Exception {
		// A set loaded earlier is not added again; only its descriptions are fetched.
		if (containsParamSet.contains(setDef)) {
			return cdd.getParamDesc(setDef);
		}

		ParamDescSet pds = cdd.getParamDesc(setDef);

		addParameters(pds, setDef.getParamClassnames());

		// handle special rshd case
		IParamSetDefinition rshDef = ParamSetDefinitionFactory.getInstance().getPsdRsh();
		// The rshd set adds extra entries under "network.rshd.allow%.name", built from the
		// "user_allow" description: "localshell" at instance 1, "setup" at instance 0 and an empty
		// global value.
		if (setDef.equals(rshDef)) {
			// add rshd user name instances for the "localshell" and "setup" users
			String paramName = "network.rshd.allow%.name";

			ParameterDescription pd = pds.getParamDesc("network.rshd.user_allow%.name");
			if (pd != null) {
				ValueNOrigin von = owner.getValues().createNewValue("localshell", "localshell", "no", false);
				addNewParam(von, pd, paramName, 1);

				von = owner.getValues().createNewValue("setup", "setup", "no", false);
				addNewParam(von, pd, paramName, 0);

				von = owner.getValues().createNewValue("", "", "no", false);
				addNewParam(von, pd, paramName, -1);

			} else {
				// add not available runtime parameter for global value
				addParam(paramName, -1, new NAParameter(null, owner));
			}
		}

		// The set is recorded only after every step succeeded, so an exception leaves it eligible
		// for a later retry.
		containsParamSet.add(setDef);
		return pds;
	}

	/**
	 * Adds the Parameter Sets of the given instance types.
	 * 
	 * @param paramInstances
	 *            the instances for which the Parameter Sets has to be added
	 * @return the ParamDescSet which contains the definition of each single
	 *         parameter
	 * @throws Exception
	 *             the exception
	 */
	public ParamDescSet addParams(IInstanceType... paramInstances) throws Exception {
		// Descriptions of all sets of all given types are merged; sets loaded earlier still
		// contribute their descriptions.
		ParamDescSet returnPDS = new ParamDescSet();
		for (IInstanceType paramInstance : paramInstances) {
			Collection<IParamSetDefinition> paramSetDefinitions = ParamSetDefinitionFactory.getInstance()
			        .getInstanceSetDefinitions(paramInstance);
			for (IParamSetDefinition setDef : paramSetDefinitions) {
				returnPDS.addAll(this.addParams(setDef));
			}
		}
		return returnPDS;

	}

	/**
	 * checks if a parameter exist in the profile.
	 * 
	 * @param pClass
	 * @param instanceID
	 * @return return true if pClass is defined in profile, otherwise false.
	 */
	public boolean isParameterActiveInProfile(String pClass, int instanceID) {
		boolean retVal = false;
		ConfigValues values = getPropObj().getValues();
		// Only a value stored for exactly this instance is checked; its origin must be "profile"
		// for true.
		ValueNOrigin value = values.getVO(pClass, instanceID);
		if (value != null) {
			retVal = "profile".equals(value.getOrigin().getVOrg());
		}

		return retVal;
	}

	/**
	 * Collects the real instances of the given template whose origin is a
	 * profile.
	 * 
	 * @param templateName
	 *            the instance name e.g. xen_instance%
	 * 
	 * @return the ids of the instances of templateName defined in a profile.
	 */
	public List<Integer> isRealInstanceFromProfileAvailable(String templateName) {
		List<Integer> retVal = new ArrayList<Integer>();
		ConfigValues values = getPropObj().getValues();

		@SuppressWarnings("unchecked")
		Iterator<Integer> itr = values.getRealInstanceIds(templateName);
		if (itr != null) {
			while (itr.hasNext()) {
				final Integer index = itr.next();
				ConfigInstanceDescription description = values.getInstanceDesc(templateName, index);
				if (description != null && "profile".equals(description.getOrigin())) {
					retVal.add(index);
				}
			}
		}
		return retVal;
	}

	/**
	 * Checks if session overriding profile is defined.
	 *
	 * @return true if session overriding profile is defined, otherwise false.
	 */
	public boolean isSessionOverridingProfileDefined() {
		return getSessionOverridingProfile() != null;
	}

	/********
	 * InstanceKey *
	 *******/
	public static class InstanceKey {
		/**
		 * The template name is compared as a prefix in belongs2DeletedInst, so it keeps its '%'
		 * placeholder.
		 */
		private String templateName;
		private int instId;
		private boolean isNew;

		public InstanceKey(final String templateName, final int instId, final boolean isNew) {
			this.templateName = templateName;
			this.instId = instId;
			this.isNew = isNew;
		}

		public int getId() {
			return instId;
		}

		public String getTemplateName() {
			return templateName;
		}

		public boolean isNew() {
			return isNew;
		}

	}

	/**
	 * Each parameter is committed before its flags are read, so this check also pushes pending
	 * edits. It stops at the first changed or new parameter, leaving later ones uncommitted, and
	 * pending deletions return true before anything is committed.
	 */
	public synchronized boolean somethingChanged() {
		if (!getDeletedInstances().isEmpty()) {
			return true;
		}
		for (Iterator<String> pn = getParamNames(); pn.hasNext();) {
			String paramName = pn.next();

			for (Iterator<Integer> inst = getAllInstanceIds(paramName); inst.hasNext();) {
				int instId = inst.next();
				Parameter param = getParameter(paramName, instId);
				param.commit();
				if (param.isChanged() || param.isNew()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Runs after a save: it clears the deletion keys, commits every parameter and resets change
	 * flags. The first new parameter triggers commitSave on every added instance with that
	 * parameter's instance id and then empties addedInstances; the first deletable one does the
	 * same for deletedInstances.
	 */
	public void resetParamStatus() {

		if (!getDeletedInstances().isEmpty()) {
			getDeletedInstances().clear();
		}

		for (Iterator<String> pn = getParamNames(); pn.hasNext();) {
			String paramName = pn.next();

			for (Iterator<Integer> inst = getAllInstanceIds(paramName); inst.hasNext();) {
				int instId = inst.next();
				Parameter param = getParameter(paramName, instId);
				param.commit();

				if (param.isChanged()) {
					param.setChanged(false);
					param.resetInitialControlState();
					param.resetParameterStatus();
				}

				if (param.isNew()) {
					for (Instances addedInstance : addedInstances) {
						final String[] parNames = addedInstance.getParNames();
						for (String parName : parNames) {
							Parameter parameter = getParameter(parName, instId);
							parameter.setNew(false);
							param.resetInitialControlState();
						}
						addedInstance.commitSave(parNames, instId);
					}
					addedInstances.clear();
				}

				// Deletable parameters are also made inactive, so they stop being treated as
				// active after the save.
				if (param.isDeleteable()) {
					for (Instances deletedInstance : deletedInstances) {
						final String[] parNames = deletedInstance.getParNames();
						for (String parName : parNames) {
							Parameter parameter = getParameter(parName, instId);
							parameter.setDeletable(false);
							parameter.setActive(false);
							param.resetInitialControlState();
						}
						deletedInstance.commitSave(parNames, instId);
					}
					deletedInstances.clear();
				}

			}
		}
	}

	/**
	 * Returns true as soon as any stored parameter reports an active variable.
	 */
	public synchronized boolean isVariableActive() {
		for (Iterator<String> pn = getParamNames(); pn.hasNext();) {
			String paramName = pn.next();
			for (Iterator<Integer> inst = getAllInstanceIds(paramName); inst.hasNext();) {
				int instId = inst.next();
				Parameter param = getParameter(paramName, instId);
				if (param.isVariableActive()) {
					return true;
				}
			}

		}
		return false;
	}

	public String getSessionOverridingProfile() {
		// A null name means no session-overriding profile is set, which is what
		// canCreateSessionInstances checks.
		return getPropObj().getValues().getSessionOverridingProfileName();
	}

	public boolean canCreateSessionInstances() {
		return getSessionOverridingProfile() == null;
	}

	/**
	 * Adds the instance listener.
	 * 
	 * @param instanceListener
	 *            the instance listener
	 */
	public void addInstanceListener(ParamSetInstanceListener instanceListener) {
		// Backed by a HashSet, so adding an equal listener twice keeps one registration.
		this.instanceListeners.add(instanceListener);
	}

	/**
	 * Removes the instance listener.
	 * 
	 * @param instanceListener
	 *            the instance listener
	 */
	public void removeInstanceListener(ParamSetInstanceListener instanceListener) {
		this.instanceListeners.remove(instanceListener);
	}

	/**
	 * Fire instance changed.
	 *
	 * @param event
	 *            the event
	 */
	public void fireInstanceChanged(ParamSetInstanceEvent event) {
		for (Iterator<ParamSetInstanceListener> it = instanceListeners.iterator(); it.hasNext();) {
			ParamSetInstanceListener instanceListener = it.next();
			// The listener equal to the event source is skipped so the originator is not notified
			// of its own change. Each listener's exception is logged and the remaining listeners
			// are still called, in HashSet order.
			if (null != instanceListener && !instanceListener.equals(event.getSource())) {
				try {
					instanceListener.paramSetInstanceChanged(event);
				} catch (Exception e) {
					log.error(e.getLocalizedMessage(), e);
				}
			}
		}
	}

}
