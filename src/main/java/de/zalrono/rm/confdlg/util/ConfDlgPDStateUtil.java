/*
 * Walks a page descriptor tree once to record, per page and instance, which parameters carry
 * profile values, unless the options disable the check. initPageDescriptorState times the
 * recursive walk and logs a FINE summary built in one shared StringBuilder; any exception ends the
 * walk and is logged as SEVERE. For each page, every visible parameter of its set definitions is
 * checked first. The walk then collects the children, instance pages before normal pages for
 * instance-bearing pages, and gives each child the parent's ParameterSet and parent link before
 * recursing. Statuses are added to the descriptor as PARAM_ACTIVATED_SAVED, or as
 * PARAM_IS_VARIABLE for active variable values.
 */
package de.zalrono.rm.confdlg.util;

import de.zalrono.rm.confdlg.core.ConfDlgPageDescriptorException;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterDescription;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.ValueNOrigin;
import de.zalrono.rm.confdlg.guiparam.paramstatus.ConfDlgParamCheckStatus;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.model.ConfDlgPageStatus;
import de.zalrono.rm.confdlg.model.ConfDlgRootNodeDescriptor;
import de.zalrono.rm.confdlg.param.core.ConfDlgParameter;
import de.zalrono.rm.confdlg.param.core.ConfigValues;
import de.zalrono.rm.confdlg.param.core.IParamSetDefinition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ConfDlgPDStateUtil {

	private static final Logger log = Logger.getLogger(ConfDlgPDStateUtil.class.getName());

	public static void initPageDescriptorState(ConfDlgPageDescriptor root) {
		if (!SpringContextWrapper.getConfDlgOptions().isCheckParamStatus()) {
			return;
		}
		try {
			StringBuilder sb = new StringBuilder();


			long start = System.currentTimeMillis();
			// initialCheck is true for the whole walk, so every status name created here gets the
			// INITIAL_CHECK- prefix.
			initPageDescriptorStateRecursive(root, sb, true);
			long end = System.currentTimeMillis();
			long duration = end - start;
			sb.append("\n").append(root.getId()).append(" - initialze page status in ").append(duration).append(" ms");
			log.fine(sb.toString());
		} catch (Exception e) {
			log.log(Level.SEVERE, e.getLocalizedMessage(), e);
		}
	}

	private static void initPageDescriptorStateRecursive(ConfDlgPageDescriptor pageDescriptor, StringBuilder sb, boolean initialCheck) throws ConfDlgPageDescriptorException {
		checkParameterStatus(pageDescriptor, sb, initialCheck);
		ConfDlgPageStatus pageStatus = pageDescriptor.getPageStatus();
		// Only pages whose status differs from PAGE_NOT_CHANGED appear in the log.
		if (!ConfDlgPageStatus.PAGE_NOT_CHANGED.equals(pageStatus)) {
			sb.append("\nchecking ").append(pageDescriptor.getId()).append(" => ").append(pageStatus);
		}

		Collection<ConfDlgPageDescriptor> allChildPages = new ArrayList<>();

		// A root node wrapping an instance-bearing page merges the wrapped page's first parameter
		// set definition into its own ParameterSet; a failure there is logged, and the children
		// are still walked.
		if (pageDescriptor instanceof ConfDlgRootNodeDescriptor && ((ConfDlgRootNodeDescriptor) pageDescriptor).getWrappedPageDescriptor().hasInstanceDescriptor()) {
			ParameterSet psUI = pageDescriptor.getParams();
			try {
				List<IParamSetDefinition> paramSetDef = ((ConfDlgRootNodeDescriptor) pageDescriptor).getWrappedPageDescriptor().getParamSetDefinitions();

				if (!paramSetDef.isEmpty()) {				
					psUI.addParams(paramSetDef.get(0));
				}
			} catch (Exception e) {
				log.log(Level.SEVERE, e.getLocalizedMessage(), e);
			}


			// Instance pages come before normal pages in the child order; either list may be null
			// and is then skipped.
			Collection<ConfDlgPageDescriptor> descInstanceList = pageDescriptor.getInstancePageList();
			Collection<ConfDlgPageDescriptor> descPageList = pageDescriptor.getPageList();
			List<ConfDlgPageDescriptor> descList = new ArrayList<>();

			if (descInstanceList != null) {
				descList.addAll(descInstanceList);
			}

			if (descPageList != null) {
				descList.addAll(descPageList);
			}

			allChildPages.addAll(descList);
		} else if (pageDescriptor.hasInstanceDescriptor()) {
			// Other instance-bearing pages initialize their own parameters before their children
			// are collected.
			pageDescriptor.initParameter(false);	

			Collection<ConfDlgPageDescriptor> descInstanceList = pageDescriptor.getInstancePageList();
			Collection<ConfDlgPageDescriptor> descPageList = pageDescriptor.getPageList();
			List<ConfDlgPageDescriptor> descList = new ArrayList<>();

			if (descInstanceList != null) {
				descList.addAll(descInstanceList);
			}

			if (descPageList != null) {
				descList.addAll(descPageList);
			}

			allChildPages.addAll(descList);
		} else {
			// Pages without an instance descriptor contribute only their normal child pages.
			allChildPages.addAll(pageDescriptor.getPageList());
		}

		for (ConfDlgPageDescriptor childDescriptor : allChildPages) {
			// Children share the parent's ParameterSet object, so a whole subtree is checked
			// against the same values; the parent link is set before the child's own check runs.
			childDescriptor.setParams(pageDescriptor.getParams());
			childDescriptor.setParentDescriptor(pageDescriptor);
			initPageDescriptorStateRecursive(childDescriptor, sb, initialCheck);
		}
	}

	private static void checkParameterStatus(ConfDlgPageDescriptor descriptor, StringBuilder sb, boolean initialCheck) {
		List<IParamSetDefinition> psdList = descriptor.getParamSetDefinitions();
		ParameterSet params = descriptor.getParams();
		// The values are read once per page and passed to every per-parameter check.
		ConfigValues values = params.getPropObj().getValues();

		if (psdList != null) {
			for (IParamSetDefinition paramSetDefinition : psdList) {
				checkParameterSetDefinition(descriptor, sb, initialCheck, params, values,
						paramSetDefinition);

			}
			// The instance descriptor's own definition is checked after the page's definitions,
			// and only when the page has a definition list at all.
			if (descriptor.hasInstanceDescriptor()) {
				IParamSetDefinition setDef = descriptor.getInstanceDescriptor().getParamSetDefinition();
				if (setDef != null) {
					checkParameterSetDefinition(descriptor, sb, initialCheck, params, values,
							setDef);
				}
			}

		}
	}

	private static void checkParameterSetDefinition(ConfDlgPageDescriptor descriptor, StringBuilder sb, boolean initialCheck,
			ParameterSet params, ConfigValues values, IParamSetDefinition paramSetDefinition) {
		int descriptorInstanceID = descriptor.getInstanceID();
		String[] names = paramSetDefinition.getParamClassnames();
		for (String name : names) {
			// A parameter that the definition does not resolve, or whose label and value are both
			// hidden, gets no status.
			if (isVisibleParameter(paramSetDefinition.getParameter(name))) {
				checkParameterStatus(descriptor, sb, initialCheck, params, values,
						descriptorInstanceID, name);
			}
		}
	}

	private static void checkParameterStatus(ConfDlgPageDescriptor descriptor, StringBuilder sb, boolean initialCheck,
			ParameterSet params, ConfigValues values, int descriptorInstanceID, String name) {
		boolean profileParameterFound = false;
		List<Integer> instanceList = null;
		// For a template, an instance page asks whether the template is active in the profile for
		// its own instance id. Other pages collect every instance id that has a real profile
		// instance, and any id counts as found.
		if (GuiParamUtil.isTemplate(name)) {
			String templateName = GuiParamUtil.getTemplateName(name);
			if (descriptor.isInstance()) {
			    profileParameterFound = params.isParameterActiveInProfile(templateName, descriptorInstanceID);
			} else {
				instanceList = params.isRealInstanceFromProfileAvailable(templateName);
				profileParameterFound = !instanceList.isEmpty();
			}
			if (profileParameterFound) {
			    String initialName = initialCheck ? "INITIAL_CHECK-"+name : name;
				ConfDlgParamCheckStatus status = new ConfDlgParamCheckStatus(initialName,
						ConfDlgParamCheckStatus.ConfDlgParamStatus.PARAM_ACTIVATED_SAVED);
				sb.append("profile instance <"+templateName+"> found for descriptor "+descriptor.getId());
				sb.append("\n   ").append(templateName).append(" -> ").append(status);
				// A status is only added here for non-instance pages; each of their instances
				// gets its own status object.
				if (instanceList != null) {
					// Example: if instances 2 and 5 are found and only 5 has an active variable
					// value, instance 2 gets PARAM_ACTIVATED_SAVED and instance 5 gets
					// PARAM_IS_VARIABLE.
					for (Integer instanceID : instanceList) {
						ConfDlgParamCheckStatus instanceStatus = new ConfDlgParamCheckStatus(initialName,
								ConfDlgParamCheckStatus.ConfDlgParamStatus.PARAM_ACTIVATED_SAVED);
						if (values.getVO(name, instanceID) != null
								&& values.getVO(name, instanceID).isActiveVariableValue()) {
							// An active variable value marks only this instance's status as
							// PARAM_IS_VARIABLE.
							instanceStatus.setStatus(ConfDlgParamCheckStatus.ConfDlgParamStatus.PARAM_IS_VARIABLE);
						}
						descriptor.addParamStatus(instanceStatus, instanceID);
					}
				}
			}
		}

		// Non-template parameters, and templates without a profile hit, fall back to reading the
		// stored values and their origin.
		if (!profileParameterFound) {			
			// With more than one index, every stored instance is checked. On an instance page only
			// its own instance id gets a status; other pages get one for each instance whose value
			// originates from "profile".
			if (values.getIndicesNumber(name) > 1) {
				Iterator<Integer> instanceItr = values.getIndices(name);
				if (instanceItr != null) {
					while (instanceItr.hasNext()) {
						int instanceID = instanceItr.next();
						ValueNOrigin value = values.getVO(name, instanceID);
						if (value != null) {
							// The flag is overwritten for each instance, so after the loop it
							// reflects only the last instance that had a value.
							profileParameterFound = "profile".equals(value.getOrigin().getVOrg());
							if (profileParameterFound
									&& (!descriptor.isInstance() || instanceID == descriptorInstanceID)) {															
								boolean addParamStatus = true;
								// When the property object is not a profile, a status is added
								// only if the configuration data holds a description for the
								// parameter.
								if (!params.getPropObj().isProfile()) {
									addParamStatus = isVListParamAvailable(params, name);
								}
								if (addParamStatus) {
									// insert param status and only activate current instance
									addParamStatus(descriptor, sb, initialCheck, instanceID, name, value);
								}
							}
						}
					}
				}
			} else {
				// With one index or none, only the value at the page's own instance id is checked.
				ValueNOrigin vno = values.getVO(name, descriptorInstanceID);
				if (vno != null) {
					profileParameterFound = "profile".equals(vno.getOrigin().getVOrg());
					if (profileParameterFound) {
						boolean addParamStatus = true;
						if (!params.getPropObj().isProfile()) {
							addParamStatus = isVListParamAvailable(params, name);
						}
						if (addParamStatus) {
							addParamStatus(descriptor, sb, initialCheck, descriptorInstanceID, name,
									vno);
						}
					}
				}
			}
		}
	}

	/**
	 * Returns false both when no description exists and when the lookup throws; the exception is
	 * logged as SEVERE.
	 */
	private static boolean isVListParamAvailable(ParameterSet ps, String name) {
		boolean ret = false;
		ConfDlgData cdd = ps.getCdd();
		try {
			ParamDescSet pds = cdd.getAllParamDesc();
			ParameterDescription pd = pds.getParamDesc(name);
			if (pd != null) {
				ret = true;
			}			
		} catch (Exception e) {
			log.log(Level.SEVERE, e.getLocalizedMessage(), e);
		}
		return ret;
	}

	private static void addParamStatus(ConfDlgPageDescriptor descriptor, StringBuilder sb, boolean initialCheck,
			int descriptorInstanceID, String name, ValueNOrigin vno) {
		// The prefix marks statuses from the initial walk; for example, "foo" becomes
		// "INITIAL_CHECK-foo".
		String initialName = initialCheck ? "INITIAL_CHECK-"+name : name;
		ConfDlgParamCheckStatus status = new ConfDlgParamCheckStatus(initialName,
				ConfDlgParamCheckStatus.ConfDlgParamStatus.PARAM_ACTIVATED_SAVED);
		if (vno.isActiveVariableValue()) {
			status.setStatus(ConfDlgParamCheckStatus.ConfDlgParamStatus.PARAM_IS_VARIABLE);
		}

		sb.append("\n   ").append(descriptor.getId()).append("-").append(descriptorInstanceID).append(" : ").append(name).append(" -> ").append(status);

		descriptor.addParamStatus(status, descriptorInstanceID);
	}

	/**
	 * Returns true if the label or the value of the parameter is visible.
	 */
	private static boolean isVisibleParameter(ConfDlgParameter parameter) {
		// A parameter that could not be resolved counts as not visible.
		boolean retVal = false;
		if (parameter != null) {
			retVal = parameter.isLabelVisible() || parameter.isValueVisible();
		}
		return retVal;
	}

}
