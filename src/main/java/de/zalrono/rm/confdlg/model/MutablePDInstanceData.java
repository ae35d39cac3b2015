/*
 * Holds the per-instance state of a configuration dialog page: its instance id, a display name, a
 * lazily built map of child page descriptors keyed by instance id, and a lazily built list of
 * Swing actions. getInstancePageList fills the map from the instance ids that the parameter set
 * reports for the instance selector parameter. addInstance, removeInstance and clearInstanceList
 * edit that map afterwards, and addInstance and getInstanceDescriptor only see entries once it has
 * been built. Child descriptors come from a Spring-backed factory and share this object's
 * parameter set and parent window. The profile, new and modified queries read the selector
 * parameter at this instance id, and dispose resets the state and disposes the children.
 */
package de.zalrono.rm.confdlg.model;

import de.zalrono.rm.confdlg.actions.ConfDlgRemoveInstanceAction;
import de.zalrono.rm.confdlg.core.ConfDlgPageDescriptorException;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.icons.IConfDlgIcons;
import de.zalrono.rm.confdlg.util.ConfDlgPDUtil;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("serial")
public class MutablePDInstanceData extends AbstractPDData {
	
	private static final Log log = LogFactory.getLog(MutablePDInstanceData.class);

	/**
	 * -1 means no instance, and setInstanceID derives instanceFlag from this value.
	 */
	private int instanceID = -1;

	private String instanceDisplayName;
	
	private boolean initMethhodsCalled = false;	
	

	private Map<Integer, ConfDlgPageDescriptor> instanceDescriptors;

	private List<Action> instanceActions;

	/**
	 * profileInstance and newInstance are tri-state caches: -1 not yet known, 1 true, 0 false.
	 */
	private int profileInstance = -1;
	private int newInstance = -1;
	private boolean instanceFlag;
	
	public MutablePDInstanceData(ConfDlgPageDescriptor descriptor) {
		super(descriptor);
	}
	
	public int getInstanceID() {
		return instanceID;
	}
	
	public void setInstanceID(int instanceID) {
		this.instanceID = instanceID;
		// Any id other than -1 marks this as an instance, so setInstanceID(3) makes isInstance
		// true and setInstanceID(-1) makes it false.
		this.instanceFlag = (instanceID == -1) ? false : true;
	}
	
	public void initParameter() throws ConfDlgPageDescriptorException {
		try {
			// Only records that initialization has run; the flag is set on the first call and left
			// unchanged afterwards.
			if (!this.initMethhodsCalled) {
				this.initMethhodsCalled = true;
			}
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			throw new ConfDlgPageDescriptorException(e);
		}
	}

	/**
	 * Returns PageDescriptors for all available instances.<br>
	 * Instance PageDescriptors are identified via params and instance IDs.
	 * 
	 * @see Parameter
	 */

	@SuppressWarnings("unchecked")
	public Collection<ConfDlgPageDescriptor> getInstancePageList() throws ConfDlgPageDescriptorException {
		// The map is built once and reused until clearInstanceList or dispose sets it to null;
		// without an instance descriptor it returns null and leaves the map null, so addInstance
		// then returns null as well.
		if (instanceDescriptors == null) {
			if (getPageDescriptor().getInstanceDescriptor() == null) {
				log.error("No instance descriptor defined in page descriptor");
				return null;
			}

			instanceDescriptors = new HashMap<Integer, ConfDlgPageDescriptor>();
			String instanceParam = getInstanceParameterSelector();

			Iterator<Integer> instanceIds = getParams().getAllInstanceIds(instanceParam);
			if (instanceIds != null) {
				while (instanceIds.hasNext()) {
					Integer instanceId = instanceIds.next();
					// negative instance IDs are skipped
					if (instanceId >= 0) {
						ConfDlgPageDescriptor instanceDescriptor = instanceDescriptors.get(instanceId);
						// Ids that the iterator reports more than once reuse the descriptor
						// already created, so each id maps to one descriptor; for ids 2, -1, 2, 0
						// the map holds entries for 2 and 0.
						if (instanceDescriptor == null) {
							instanceDescriptor = createInstanceDescriptor(instanceId);
							instanceDescriptors.put(instanceId, instanceDescriptor);
						}						
					}
				}
			}
		}

		// HashMap.values() is a live view in no defined order, so later addInstance or
		// removeInstance calls show up in a collection already returned.
		return this.instanceDescriptors.values();
	}

	public String getInstanceParameterSelector() {
		try {
			// Returns null instead of throwing when either descriptor is missing; runtime failures
			// from the getters are logged and rethrown.
			if (getPageDescriptor() == null || getPageDescriptor().getInstanceDescriptor() == null) {
				return null;
			} else {
				return getPageDescriptor().getInstanceDescriptor().getInstanceParameterSelector();
			}
		} catch (RuntimeException e) {
			log.error(e.getMessage(), e);
			throw e;
		}
	}

	public ConfDlgPageDescriptor getInstanceDescriptor(int instanceId) throws ConfDlgPageDescriptorException {
		ConfDlgPageDescriptor descriptor = null;
		// Does not build the map, so this returns null until getInstancePageList has run, and also
		// for ids not in the map.
		if (instanceDescriptors != null) {
			descriptor = instanceDescriptors.get(instanceId);
		} else {
			log.warn("no instance descriptor defined; instance nr " + getInstanceID());
		}
		return descriptor;
	}

	public ConfDlgPageDescriptor addInstance(int instanceId) throws ConfDlgPageDescriptorException {
		// Needs the map built by getInstancePageList; an existing descriptor for the id is
		// returned instead of being created again.
		if (instanceDescriptors == null) {
			return null;
		}
		ConfDlgPageDescriptor instanceDescriptor = instanceDescriptors.get(instanceId);
		if (instanceDescriptor == null) {
			instanceDescriptor = createInstanceDescriptor(instanceId);
			instanceDescriptors.put(instanceId, instanceDescriptor);
		}
		return instanceDescriptor;
	}

	public void removeInstance(final int instID) {
		if (instanceDescriptors != null) {
			// The removed descriptor is only dropped from the map, not disposed.
			instanceDescriptors.remove(instID);
		}
	}

	@SuppressWarnings("unchecked")
	private ConfDlgPageDescriptor createInstanceDescriptor(int instanceId) throws ConfDlgPageDescriptorException {
		int parentInstanceID = getPageDescriptor().getInstanceID();
		// When this page is itself an instance, only its own id may be created: a parent id of 4
		// accepts 4 and rejects 5, while a parent id of -1 accepts any id.
		if (parentInstanceID != -1 && parentInstanceID != instanceId) {
			throw new IllegalStateException("invalid instance id " + instanceId);
		}
		if (getInstanceFactory() == null)
			throw new IllegalStateException("instance factory name is not defined: " + getPageDescriptor().getId());
		ConfDlgPageDescriptor instanceDescriptor = SpringContextWrapper.getPageDescriptor(getInstanceFactory());		
		// Params and the parent are set before initParameter runs on the new descriptor; the
		// parent window and instance id are set after it.
		instanceDescriptor.setParams(getParams());
		instanceDescriptor.setParentDescriptor(getPageDescriptor());
		instanceDescriptor.initParameter();
		instanceDescriptor.setParentWindow(getParentWindow());
		instanceDescriptor.setInstanceID(instanceId);
		return instanceDescriptor;
	}

	public void clearInstanceList() {
		if (instanceDescriptors != null) {
			instanceDescriptors.clear();
			// Setting the map to null makes the next getInstancePageList rebuild it from the
			// parameters.
			instanceDescriptors = null;
		}
	}

	private String getInstanceFactory() {
		if (getPageDescriptor() != null) {
			return getPageDescriptor().getInstanceFactoryName();
		}
		return null;
	}

	public void setInstanceDisplayName(String instanceDisplayName) {
		this.instanceDisplayName = instanceDisplayName;
	}

	/**
	 * Returns a string used to display a subitem - the instance number or name
	 *
	 * @param instance
	 * @return string
	 */
	@SuppressWarnings("unchecked")
	public String getInstanceDisplayName(int instance) {
		// The name is computed once and cached, and a value from setInstanceDisplayName wins; the
		// instance argument only matters on the first successful lookup, and if no parameter is
		// found the lookup is retried on the next call.
		if (instanceDisplayName == null) {
			String paramName = getPageDescriptor().getParamDisplayNameKey();
			if (paramName != null) {
				ParameterSet params = getPageDescriptor().getParams();
				if (params != null) {
					Parameter param = params.getParameter(paramName, instance);
					if (param != null) {
						instanceDisplayName = param.getCurValue();
					}
				}
			}
		}
		return instanceDisplayName;
	}

	public List<Action> getInstanceActions() {
		// Built once; a removable instance gets remove, copy and selection actions, in that order,
		// and any other instance gets only the selection action.
		if (instanceActions == null) {
			instanceActions = new LinkedList<Action>();
			IConfDlgIcons icons = SpringContextWrapper.getConfDlgIcons();
			if (isRemovableInstance()) {
				String actionLabel = SpringContextWrapper.getMessage("confdlg.action.remove_instance.label");
				Action removeInstanceAction = new ConfDlgRemoveInstanceAction(actionLabel, icons.getIconSmall("action_delete"), getPageDescriptor());
				instanceActions.add(removeInstanceAction);
				instanceActions.add(getPageDescriptor().getCopyAction());
			}
			instanceActions.add(getPageDescriptor().getSelectionAction());
		}
		return instanceActions;
	}

	private boolean isRemovableInstance() {
		// Starts as true when a display name exists; if the display-name parameter is found, its
		// deleteable flag replaces that result, and any exception is logged and the earlier value
		// kept.
		boolean retVal = getInstanceDisplayName(getInstanceID()) == null ? false : true;
		// check if instance is removable
		try {
			Parameter param = null;
			String paramName = getPageDescriptor().getParamDisplayNameKey();
			if (paramName != null) {
				param = getParams().getParameter(paramName, getInstanceID());
			}
			if (param != null) {
				// override the first check
				retVal = param.isDeleteable();
			}
		} catch (Exception e) {
			log.warn(e.getLocalizedMessage(), e);
		}
		return retVal;
	}

	public String getInstanceType() {
		// Uses the display name of the instance list found by ConfDlgPDUtil, else a fallback such
		// as "unknown type " followed by the page id.
		ConfDlgPageDescriptor instanceListDescriptor = ConfDlgPDUtil.findInstanceList(getPageDescriptor());
		String retVal;
		if (instanceListDescriptor != null) {
			retVal = instanceListDescriptor.getDisplayName();
		} else {
			retVal = "unknown type " + getPageDescriptor().getId();
		}
		return retVal;
	}

	@SuppressWarnings("unchecked")
	private Parameter getInstanceParameterSelectorParameter() {
		Parameter param = null;
		try {
			String paramName = null;
			// The selector name comes from this page if it is an instance list, otherwise from the
			// instance list found for it; any exception is logged and null returned.
			if (getPageDescriptor().isInstanceList()) {
				paramName = getPageDescriptor().getInstanceParameterSelector();
			} else {
				ConfDlgPageDescriptor instListPD = ConfDlgPDUtil.findInstanceList(getPageDescriptor());
				if (instListPD != null) {
					paramName = instListPD.getInstanceParameterSelector();
				}
			}
			if (paramName != null) {
				param = getParams().getParameter(paramName, getInstanceID());
			}
		} catch (Exception e) {
			log.warn(e.getLocalizedMessage(), e);
		}
		return param;
	}

	public boolean isProfileInstance() {
		// Cached once a parameter with an origin is found, otherwise retried on every call; true
		// only when the origin's instOrg is "profile".
		if (profileInstance == -1) {
			Parameter param = getInstanceParameterSelectorParameter();
			if (param != null && param.getOrigin() != null) {
				boolean isProfile = "profile".equals(param.getOrigin().getInstOrg());
				profileInstance = (isProfile) ? 1 : 0;
			}
		}
		return (profileInstance == 1);
	}

	public boolean isNewInstance() {
		// Read again on each call; when the parameter is missing, the last cached value is used,
		// which starts at -1 and so gives false.
		Parameter param = getInstanceParameterSelectorParameter();
		if (param != null) {
			newInstance = (param.isNew()) ? 1 : 0; 
		}
		return (newInstance == 1);
	}

	public boolean isModifiedInstance() {
		Parameter param = getInstanceParameterSelectorParameter();
		if (param != null) {
			String curValue = param.getCurValue();
			String value = param.getValue();
			// Modified means the current value differs from the stored one, e.g. "b" against "a";
			// a null current value counts as unmodified.
			if (curValue != null) {
				return !curValue.equals(value);
			}
		}
		return false;
	}

	@Override
	public void dispose() {
		try {
			// Child descriptors are disposed before the map is cleared, and getInstancePageList
			// here only returns the existing map values; an exception is logged and skips the
			// remaining steps.
			super.dispose();

			instanceID = -1;
			instanceFlag = false;
			profileInstance = -1;
	
			instanceDisplayName = null;
			if (instanceActions != null) {
				instanceActions.clear();
				instanceActions = null;
			}
	
			if (instanceDescriptors != null) {
				Collection<ConfDlgPageDescriptor> instancePages = getInstancePageList();
				if (instancePages != null) {
					for (ConfDlgPageDescriptor descriptor : instancePages) {
						descriptor.dispose();
					}
				}
				instanceDescriptors.clear();
				instanceDescriptors = null;
			}
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}
	}

	/**
	 * Reflects the last setInstanceID call and is false after dispose.
	 */
	public boolean isInstance() {
		return instanceFlag;
	}
}
