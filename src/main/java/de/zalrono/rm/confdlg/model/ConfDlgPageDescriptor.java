/*
 * Describes one page of the configuration dialog tree and keeps its runtime state. Static settings
 * come from Spring bean setup and stay in fields: id, sub-pages, parameter set definitions,
 * dependencies, instance descriptor and visibility flags. Runtime state lives in two transient
 * helpers, MutablePDData and MutablePDInstanceData, which are created lazily on first use and
 * dropped by dispose. The descriptor listens for property changes on its parameters and turns them
 * into parameter statuses. Each status is recorded on the page, passed up through every parent
 * descriptor and pushed to the UI controller. Instance lists create, remove and relabel
 * per-instance child descriptors, whose ids carry the instance number as a suffix.
 */
package de.zalrono.rm.confdlg.model;

import de.zalrono.rm.confdlg.actions.ConfDlgCopyInstanceAction;
import de.zalrono.rm.confdlg.actions.ConfDlgGoUpAction;
import de.zalrono.rm.confdlg.actions.ConfDlgNodeSelectionAction;
import de.zalrono.rm.confdlg.components.IConfDlgComponentFactory;
import de.zalrono.rm.confdlg.components.IConfDlgMultipleComponentFactory;
import de.zalrono.rm.confdlg.core.ConfDlgPageDescriptorException;
import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlg.core.upp.UserPagePermission;
import de.zalrono.rm.confdlg.dependency.IConfDlgDependency;
import de.zalrono.rm.confdlg.events.ConfDlgEventPublisher;
import de.zalrono.rm.confdlg.events.InstanceEvent;
import de.zalrono.rm.confdlg.events.InstanceListener;
import de.zalrono.rm.confdlg.events.ParamEvent;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.paramstatus.ConfDlgParamCheckStatus;
import de.zalrono.rm.confdlg.guiparam.paramstatus.ConfDlgParamStatusChecker;
import de.zalrono.rm.confdlg.icons.ConfDlgIconMappings;
import de.zalrono.rm.confdlg.icons.IConfDlgIcons;
import de.zalrono.rm.confdlg.initialpage.AbstractInitialPageDefinition;
import de.zalrono.rm.confdlg.pageenabler.IPageEnabler;
import de.zalrono.rm.confdlg.param.core.ConfDlgParameter;
import de.zalrono.rm.confdlg.param.core.IParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.MutableDisplayNameHolder;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgTreeNode;
import de.zalrono.rm.confdlg.ui.tree.INodeConfigurable;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlg.util.ConfDlgInstanceRegistry;
import de.zalrono.rm.confdlg.util.ConfDlgPDStateUtil;
import de.zalrono.rm.confdlg.util.ConfDlgPDUtil;
import de.zalrono.rm.confdlg.util.ConfDlgTreePathUtil;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.rm.confdlglibs.navigation.IConfDlgNavigablePage;

import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.springframework.beans.factory.BeanNameAware;

/**
 * PageDescriptor class. This class is a container for the data of a page
 * component found in the configuration dialog.
 */
public class ConfDlgPageDescriptor extends AbstractConfDlgDescriptor
		implements INodeConfigurable, IConfDlgNavigablePage,
		PropertyChangeListener, InstanceListener, BeanNameAware {

	private static final long serialVersionUID = 1L;

	/**
	 * Shared by all descriptors: fine-level traces for instance add/remove and permission changes,
	 * warning and severe entries for caught ConfDlgPageDescriptorExceptions.
	 */
	private static final transient Logger log = Logger
			.getLogger(ConfDlgPageDescriptor.class.getName());

	/**
	 * List of sub-pages of the page
	 */
	private List<ConfDlgPageDescriptor> pageList = new LinkedList<ConfDlgPageDescriptor>();

	/**
	 * List of permission ids (string name of the permission) the page is related to
	 */
	private List<String> permissionIds;

	/**
	 * List of initial page definitions which will be placed on an overview page
	 */
	private List<AbstractInitialPageDefinition> linkList = new LinkedList<AbstractInitialPageDefinition>();

	private boolean linkListBottom = false;

	/**
	 * Id of the page
	 */
	private String id;

	/**
	 * args used for adding an param value as suffix to the resource string
	 */
	private List<String> displayNameArgs;

	/**
	 * List of parameter set definitions
	 */
	private List<IParamSetDefinition> paramSetDefinitions;

	/**
	 * true if we show nodes without visible parameters
	 */
	private boolean showNodeWithoutVisibleParams = false;

	/**
	 * true if a node should be shown, although none of its component is visible
	 */
	private boolean showComponentWithoutVisibleParams = false;

	/**
	 * sort instance children before they are shown
	 */
	private PageSortOrder sortInstances = PageSortOrder.NONE;

	/**
	 * dispose treats this in one of two ways: a IConfDlgMultipleComponentFactory releases only the
	 * product for this page's instance id, while a plain Disposable factory is disposed as a
	 * whole; getDefinedPluginIDs reads from it too.
	 */
	private IConfDlgComponentFactory componentFactory;

	/**
	 * Can be used if multiple ConfDlgPanels are used on a page.
	 */
	private int componentFactoryProduct = Integer.MIN_VALUE;

	/**
	 * Read from "displayname.cdd.key" by setDisplayNameKey; a non-null value here, in
	 * paramDisplayName or in defaultDisplayNameKey stops the placeholder display name from being
	 * set.
	 */
	private String cddDisplayNameKey;

	private String paramDisplayName;

	private String defaultDisplayNameKey;

	/**
	 * Collection of dependencies to other pages.
	 */
	private Map<String /* IDependency.dependencyKey */, List<IConfDlgDependency>> dependencies;

	/**
	 * Map of actions associated with page descriptor
	 */
	protected transient Map<String, Action> actions;

	/**
	 * List of NecessaryParameter which have to be present or absent for the
	 * page to be visible
	 */
	private List<NecessaryParameter> necessaryParameters;

	/**
	 * List of necessary absent operating systems
	 */
	private List<NecessaryAbsentOperatingSystem.OperatingSystem> necessaryAbsentOS;

	/**
	 * If true the description node has to be hidden during emergency system recovery
	 */
	private boolean hideInEmergencyBoot = false;

	/**
	 * if true descriptor node has to be hidden for limited access
	 */
	private boolean hideForLimitedAccess = false;

	/**
	 * holds mutable data
	 * <p>
	 * does not need to be serialized, see transient
	 */
	private transient MutablePDData mutableConfigData;

	/**
	 * holds mutable data of an instance list
	 * <p>
	 * does not need to be serialized, see transient
	 */
	private transient MutablePDInstanceData mutableInstanceData;

	/**
	 * definiton for instanced pages or lists of instances
	 */
	private ConfDlgInstanceDescriptor instanceDescriptor;

	/**
	 * fixate a number for an instance id instead of -1
	 */
	private int fixInstanceID = Integer.MIN_VALUE;

	/**
	 * Determines whether instances will be hold as a single page with real
	 * parameter values or not.
	 */
	private boolean instanceHolder = true;

	/**
	 * true if this descriptor is the root of the descriptor tree
	 */
	private boolean rootDescriptorFlag;

	/**
	 * reference to page enabler bean
	 */
	private IPageEnabler pageEnabler;

	/**
	 * standard constructor
	 */
	public ConfDlgPageDescriptor() {
		super();
	}

	/**
	 * constructs a ConfDlgPageDescriptor for defined arguments
	 *
	 * @param arguments
	 */
	public ConfDlgPageDescriptor(Map<String, String> arguments) {
		super();
		// "page.id" is applied only when present, so a missing entry leaves id null until
		// setBeanName or setId fills it; the map itself must not be null because it is read
		// without a check.
		if (null != arguments.get("page.id")) {
			setId(arguments.get("page.id"));
		}
		// Reads all three display name keys from the same argument map, overwriting any earlier
		// values.
		setDisplayNameKey(arguments);
	}

	/**
	 * Returns all associated child {@link ConfDlgPageDescriptor}s.
	 * 
	 * @return list of page descriptors
	 */
	public List<ConfDlgPageDescriptor> getCompletePageList() {
		// The root returns only enabled root node children and skips the parent and parameter
		// wiring done below.
		if (isRootDescriptor()) {
			return getCompleteRootPageList();
		}
		try {
			// Copies the sub-page list and appends instance pages, so the result is a snapshot;
			// changes to pageList after the call are not reflected in it.
			List<ConfDlgPageDescriptor> retVal = new ArrayList<ConfDlgPageDescriptor>(
					pageList);
			if (instanceDescriptor != null) {
				Collection<ConfDlgPageDescriptor> instancePageList = getInstancePageList();
				if (instancePageList != null) {
					retVal.addAll(instancePageList);
				}
			}
			// Every child, sub-page or instance, is re-linked to this page as parent and shares
			// this page's ParameterSet before it is handed out.
			for (ConfDlgPageDescriptor descriptor : retVal) {
				descriptor.setParentDescriptor(this);
				descriptor.setParams(getParams());
			}

			return Collections.unmodifiableList(retVal);
		} catch (ConfDlgPageDescriptorException e) {
			// On failure the error is logged and shown, and null is returned instead of a partial
			// list, so callers must handle null.
			handleError(e);
		}
		return null;
	}

	/**
	 * Keeps only children that implement IConfDlgRootNodeDescriptor and report enabled, in
	 * pageList order; other children of the root are left out and no parent or parameter set is
	 * assigned.
	 */
	private List<ConfDlgPageDescriptor> getCompleteRootPageList() {
		List<ConfDlgPageDescriptor> retVal = new ArrayList<ConfDlgPageDescriptor>(
				10);
		for (ConfDlgPageDescriptor page : pageList) {
			if (page instanceof IConfDlgRootNodeDescriptor) {
				IConfDlgRootNodeDescriptor rootNodeDescriptor = (IConfDlgRootNodeDescriptor) page;
				if (rootNodeDescriptor.isEnabled()) {
					retVal.add(page);
				}
			}
		}
		return retVal;
	}

	/**
	 * Without instance data an empty immutable list is returned. With a sort order other than NONE
	 * the instance pages are copied into a new list and sorted, so the collection held by
	 * MutablePDInstanceData keeps its order; with NONE that collection is returned as is.
	 */
	public Collection<ConfDlgPageDescriptor> getInstancePageList()
			throws ConfDlgPageDescriptorException {
		if (mutableInstanceData != null) {
			Collection<ConfDlgPageDescriptor> instPageList = mutableInstanceData
					.getInstancePageList();
			if (!sortInstances.equals(PageSortOrder.NONE)) {
				List<ConfDlgPageDescriptor> asList = new ArrayList<ConfDlgPageDescriptor>(
						instPageList);
				PageSortOrder.sort(asList, sortInstances);
				return asList;
			}
			return instPageList;
		}
		return Collections.emptyList();
	}

	/**
	 * When at least one instance page exists, HAS_CHILDREN is recorded in ConfDlgInstanceRegistry
	 * under the id without instance suffix, so hasInstanceVisiblePages can later answer from the
	 * registry. A null or empty list records nothing and yields false.
	 */
	boolean hasInstancePages() throws ConfDlgPageDescriptorException {
		if (mutableInstanceData != null) {
			String idWithoutInstance = getIdWithoutInstance();

			Collection<ConfDlgPageDescriptor> instPageList = mutableInstanceData
					.getInstancePageList();
			if (instPageList != null && !instPageList.isEmpty()) {
				ConfDlgInstanceRegistry.addInstanceStatus(idWithoutInstance,
						ConfDlgInstanceRegistry.InstanceRegistryStatus.HAS_CHILDREN);
				return true;
			}
		}
		return false;
	}

	/**
	 * Sets the list of sub-pages
	 *
	 * @param pageList
	 */
	public void setPageList(final List<ConfDlgPageDescriptor> pageList) {
		// Stores the caller's list itself without copying, so later changes to that list show
		// through getPageList.
		this.pageList = pageList;
	}

	/**
	 * Returns the list of sub-pages
	 * 
	 * @return an unmodifiable list of page decriptors
	 */
	public List<ConfDlgPageDescriptor> getPageList() {
		// Every direct child is re-linked to this page and given its ParameterSet on each call, so
		// parent links lost when a child's mutable data is recreated are restored here. Instance
		// pages are not included; see getCompletePageList.
		if (isRootDescriptor()) {
			return getRootPageList();
		}
		for (ConfDlgPageDescriptor confDlgPageDescriptor : pageList) {
			confDlgPageDescriptor.setParentDescriptor(this);
			confDlgPageDescriptor.setParams(getParams());
		}
		return Collections.unmodifiableList(pageList);
	}

	/**
	 * get list of permission ids the page is related to
	 *
	 * @return list of ids (key)
	 */
	public List<String> getPermissionIds() {
		return permissionIds;
	}

	/**
	 * set list of permission ids for this class page
	 *
	 * @param permissionIds
	 */
	public void setPermissionIds(List<String> permissionIds) {
		// Assigns only while no list is stored, so the first non-null list wins and later calls
		// are ignored; passing null leaves the field open for a later call.
		if (this.permissionIds == null) {
			this.permissionIds = permissionIds;
		}
	}

	/**
	 * Same filter as getCompleteRootPageList: enabled IConfDlgRootNodeDescriptor children only,
	 * returned in a new mutable list.
	 */
	private List<ConfDlgPageDescriptor> getRootPageList() {
		List<ConfDlgPageDescriptor> retVal = new ArrayList<ConfDlgPageDescriptor>(
				10);
		for (ConfDlgPageDescriptor page : pageList) {
			if (page instanceof IConfDlgRootNodeDescriptor) {
				IConfDlgRootNodeDescriptor rootNodeDescriptor = (IConfDlgRootNodeDescriptor) page;
				if (rootNodeDescriptor.isEnabled()) {
					retVal.add(page);
				}
			}
		}
		return retVal;
	}

	public List<AbstractInitialPageDefinition> getLinkList() {
		// Returns the stored list itself, so callers can change it in place.
		return linkList;
	}

	public void setLinkList(final List<AbstractInitialPageDefinition> linkList) {
		this.linkList = linkList;
	}

	/**
	 * Answers only when instance data exists; otherwise false. The registry caches the answer per
	 * id without instance suffix: any status other than NOT_REGISTRED is final, and HAS_CHILDREN
	 * means true.
	 */
	private boolean hasInstanceVisiblePages() {
		if (mutableInstanceData != null) {
			String idWithoutInstance = getIdWithoutInstance();

			ConfDlgInstanceRegistry.InstanceRegistryStatus status = ConfDlgInstanceRegistry
					.getStatus(idWithoutInstance);
			if (!status.equals(ConfDlgInstanceRegistry.InstanceRegistryStatus.NOT_REGISTRED)) {
				return status.equals(ConfDlgInstanceRegistry.InstanceRegistryStatus.HAS_CHILDREN);
			}

			// Each sub-page gets this page's parameters and is initialised; the first visible one
			// registers HAS_CHILDREN. An empty list registers HAS_NO_CHILDREN, but a non-empty
			// list with no visible page registers nothing, so the scan runs again on the next
			// call. Init errors are logged and the page is still tested.
			if (pageList != null && !pageList.isEmpty()) {
				for (ConfDlgPageDescriptor confDlgPageDescriptor : pageList) {
					confDlgPageDescriptor.setParams(getParams());
					try {
						confDlgPageDescriptor.initParameter();
					} catch (ConfDlgPageDescriptorException e) {
						log.log(Level.SEVERE, e.getLocalizedMessage(), e);
					}
					if (confDlgPageDescriptor.isPageVisible()) {
						ConfDlgInstanceRegistry.addInstanceStatus(
								idWithoutInstance,
								ConfDlgInstanceRegistry.InstanceRegistryStatus.HAS_CHILDREN);
						return true;
					}
				}
			} else {
				ConfDlgInstanceRegistry.addInstanceStatus(idWithoutInstance,
						ConfDlgInstanceRegistry.InstanceRegistryStatus.HAS_NO_CHILDREN);
			}
		}
		return false;
	}

	/**
	 * Instance pages delegate entirely to hasInstanceVisiblePages. Other pages initialise each
	 * sub-page with their own parameters and answer true at the first visible one; init failures
	 * are logged as warnings and the page is still checked.
	 */
	public boolean hasVisiblePage() {
		if (pageList != null) {
			if (isInstance()) {
				return hasInstanceVisiblePages();
			}
			for (ConfDlgPageDescriptor confDlgPageDescriptor : pageList) {
				confDlgPageDescriptor.setParams(getParams());
				try {
					confDlgPageDescriptor.initParameter();
				} catch (ConfDlgPageDescriptorException e) {
					log.log(Level.WARNING, e.getMessage(), e);
				}
				if (confDlgPageDescriptor.isPageVisible()) {
					return true;
				}
			}
		}
		// With no visible sub-page, an instance list answers from hasInstancePages, which counts
		// any existing instance page whether visible or not.
		if (instanceDescriptor != null) {
			try {
				if (hasInstancePages()) {
					return true;
				}
			} catch (ConfDlgPageDescriptorException e) {
				log.log(Level.WARNING, e.getLocalizedMessage(), e);
				return false;
			}
		}
		return false;
	}

	/**
	 * ID of the page, including the instance id if one is set
	 * <p>
	 * do not confuse with {@link #getRealId()}<br>
	 * 
	 * @return String
	 */
	public String getId() {
		// -1 means no instance. For example, id "page" with instance 3 gives "page.3". Reading the
		// instance id creates MutablePDInstanceData if it is absent.
		if (this.getInstanceID() != -1) {
			return id + "." + this.getInstanceID();
		}
		return id;
	}

	/**
	 * ID of the page without instance information
	 * <p>
	 * do not confuse with {@link #getId()}<br>
	 * 
	 * @return String
	 */
	public String getRealId() {
		return id;
	}

	/**
	 * gets a permission id of a page, puts out a permission id independent of
	 * the set instance id instead of getId
	 * <p>
	 * different kind of page permissions (i.e. editable, visible) hold the same
	 * key through all instances
	 *
	 * @return String
	 */
	public String getPagePermissionID() {
		return getIdWithoutInstance();
	}

	/**
	 * get a id without instance information<br>
	 *
	 * @return String
	 */
	public String getIdWithoutInstance() {

		return id;
	}

	/**
	 * Sets the ID of the page
	 *
	 * @param id
	 */
	void setId(final String id) {
		this.id = id;
	}

	/**
	 * @return ID of an icon to be used from {@link IConfDlgIcons}
	 */
	public String getIconId() {
		// The mapping lookup runs once per MutablePDData, guarded by its initialized flag, so a
		// null mapping is also remembered; in that case the page id itself serves as icon id.
		ConfDlgIconMappings iconMappings = SpringContextWrapper
				.getIconMappings();

		if (!this.getMutableConfigData().isIconMappingInitialized()) {
			this.getMutableConfigData().setMappedIconID(
					iconMappings.getMapping4ID(id));
			this.getMutableConfigData().setIconMappingInitalized(true);
		}

		String mapping = this.getMutableConfigData().getMappedIconID();
		String retVal = mapping != null ? mapping : id;
		// Profile instances get "|mod_profile_button" appended, for example "x" becomes
		// "x|mod_profile_button"; getLargeIcon passes the combined id to the icon set unchanged.
		if (isProfileInstance()) {
			retVal += "|" + "mod_profile_button";
		}
		return retVal;
	}

	/**
	 * @return Large pixel icon defined by {@link IConfDlgIcons}
	 */
	public Icon getLargeIcon() {
		IConfDlgIcons icons = SpringContextWrapper.getConfDlgIcons();
		return icons.getIconLarge(getIconId());
	}

	/**
	 * get the name of the factory that creates instances for this instance
	 * list.
	 * 
	 * @return factory bean name
	 */
	public String getInstanceFactoryName() {
		// Null for pages without an instance descriptor, that is, anything that is not an instance
		// list.
		if (this.getInstanceDescriptor() != null) {
			return this.getInstanceDescriptor().getInstancePrototypeName();
		}
		return null;
	}

	/**
	 * All three keys are overwritten, and absent ones become null. Only when all three are null is
	 * the literal placeholder stored as display name; otherwise the display name is left unchanged
	 * here.
	 */
	void setDisplayNameKey(Map<String, String> args) {
		defaultDisplayNameKey = args.get("displayname.default.key");
		cddDisplayNameKey = args.get("displayname.cdd.key");
		paramDisplayName = args.get("displayname.param.key");
		if (defaultDisplayNameKey != null || cddDisplayNameKey != null
				|| paramDisplayName != null) {
			return;
		}
		setDisplayName("undefined display name key");
	}

	/**
	 * Returns the display name of the page, generated from the resource file
	 *
	 * @return displayName
	 */
	public String getDisplayName() {
		// Read from the lazily created MutablePDData, so after dispose this returns whatever a
		// fresh data object holds rather than the earlier name.
		return this.getMutableConfigData().getDisplayName();
	}

	/**
	 * Returns the resource id args to be appended to the plain display name
	 *
	 * @return displayNameArgs
	 */
	public List<String> getDisplayNameArgs() {
		return displayNameArgs;
	}

	/**
	 * Sets the resource id args to be appended to the plain display name
	 *
	 * @param displayNameArgs
	 */
	public void setDisplayNameArgs(final List<String> displayNameArgs) {
		this.displayNameArgs = displayNameArgs;
	}

	/**
	 * Just a convenience implementation to provide readable names at toString()
	 *
	 * @return the name used for this descriptor
	 */
	public String toString() {
		try {
			// Any exception from getDisplayName falls back to the id, so toString stays usable in
			// logs and tree rendering even when the mutable data is not ready.
			return getDisplayName();
		} catch (Exception e) {
			return getId();
		}
	}

	public int getMnemonic() {
		// Pages offer no mnemonic; -1 is returned for every descriptor.
		return -1;
	}

	public JComponent getPageComponent() throws ConfDlgPageDescriptorException {
		// Parameter listeners are set up before the component is handed out; makingVisible and
		// both display name listener methods reach the component through this path.
		this.getMutableConfigData().initParameterListener();
		return this.getMutableConfigData().getPageComponent();
	}

	public void setPageComponent(final JComponent pageComponent) {
		this.getMutableConfigData().setPageComponent(pageComponent);
	}

	/**
	 * @return the component factory
	 */
	public IConfDlgComponentFactory getComponentFactory() {
		return componentFactory;
	}

	/**
	 * @param componentFactory
	 *            the component factory to set
	 */
	public void setComponentFactory(IConfDlgComponentFactory componentFactory) {
		this.componentFactory = componentFactory;
	}

	public int getComponentFactoryProduct() {
		// Stays Integer.MIN_VALUE until set; it is only stored and returned here.
		return componentFactoryProduct;
	}

	public void setComponentFactoryProduct(int componentFactoryProduct) {
		this.componentFactoryProduct = componentFactoryProduct;
	}

	public JComponent getContentComponent()
			throws ConfDlgPageDescriptorException {
		return this.getMutableConfigData().getContentComponent();
	}

	public ParameterSet getParams() {
		return this.getMutableConfigData().getParams();
	}

	public void setParams(ParameterSet params) {
		// Both mutable data objects receive the same ParameterSet, and either is created if
		// absent. A null set is ignored with a fine-level log, so an existing set is never cleared
		// through this method.
		if (params != null) {
			this.getMutableConfigData().setParams(params);
			this.getMutableInstanceData().setParams(params);
		} else {
			log.fine("invalid parameter set: null");
		}
	}

	/**
	 * evaluates pageEnabler bean, if any is set
	 */
	public void applyPageEnabler() {
		// Without an enabler the enabled flag is left as it is. Both branches of initParameter
		// call this, so the enabler is evaluated again on every initParameter call, even after
		// parameters are loaded.
		if (pageEnabler != null) {
			setPageEnabled(pageEnabler.isEnabled());
		}
	}

	JPanel getRootPanel() {
		return this.getMutableConfigData().getRootPanel();
	}

	ConfDlgPageStatus getInitialPageStatus() {
		return this.getMutableConfigData().getInitialPageStatus();
	}

	public void initParameter() throws ConfDlgPageDescriptorException {
		// Also initialises the page status; use initParameter(false) to load parameters without
		// touching status.
		initParameter(true);
	}

	public void initParameter(boolean doInitParamStatus)
			throws ConfDlgPageDescriptorException {
		// Once the parameter set is loaded, only the enabler and the optional status init run
		// again, and no PARAM_LOADING or PARAM_LOADED events are published.
		if (this.getMutableConfigData().isParamSetInitialized()) {
			applyPageEnabler();
			if (doInitParamStatus) {
				initParamStatus();
			}
			return;
		}

		try {

			ParamEvent event = new ParamEvent(this,
					ParamEvent.ParamEventDescription.PARAM_LOADING);
			// Listeners hear PARAM_LOADING before any parameter data is read.
			notifyParamListener(event);

			getMutableConfigData().initParameter();
			// Instance parameter data is loaded only for instance lists.
			if (instanceDescriptor != null) {
				getMutableInstanceData().initParameter();
			}

			applyPageEnabler();

			if (doInitParamStatus) {
				initParamStatus();
			}
		} finally {
			// Published in finally, so every PARAM_LOADING is matched by a PARAM_LOADED even when
			// loading throws.
			ParamEvent event = new ParamEvent(this,
					ParamEvent.ParamEventDescription.PARAM_LOADED);
			notifyParamListener(event);
		}
	}

	private void initParamStatus() {
		// Runs at most once per page, because the stored initial status is checked for null first.
		// The root, and every page while status checking is off in the options, is skipped.
		// ConfDlgPDStateUtil computes the state, then the current page status is saved as the
		// initial status and pushed to the task pane.
		if (!isRootDescriptor() && getInitialPageStatus() == null
				&& SpringContextWrapper.getConfDlgOptions().isCheckParamStatus()) {
			ConfDlgPDStateUtil.initPageDescriptorState(this);
			this.getMutableConfigData().setInitialPageStatus(getPageStatus());
			SpringContextWrapper.getConfDlgUIController().setTaskPaneChangeStatus(
					this, getInitialPageStatus());
		}
	}

	private void notifyParamListener(ParamEvent event) {
		this.getEventPublisher().publishEvent(event);
	}

	public void setParentWindow(final Window parent) {
		this.getMutableConfigData().setParentWindow(parent);
	}

	public Window getParentWindow() {
		return this.getMutableConfigData().getParentWindow();
	}

	/**
	 * The publisher is fetched from the Spring context on every call instead of being held in a
	 * field.
	 */
	public ConfDlgEventPublisher getEventPublisher() {
		return (ConfDlgEventPublisher) SpringContextWrapper
				.getBean("eventPublisher");
	}

	/**
	 * Compares getId, which includes the instance suffix, so two instances of the same page are
	 * not equal. A subclass object never equals a base descriptor because the classes must match
	 * exactly.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		ConfDlgPageDescriptor that = (ConfDlgPageDescriptor) o;

		return getId().equals(that.getId());

	}

	public int hashCode() {
		// Uses the plain id without instance suffix, so all instances of one page share a hash
		// value.
		return id.hashCode();
	}

	public void setDependencies(
			Map<String, List<IConfDlgDependency>> dependencies) {
		this.dependencies = dependencies;
	}

	/**
	 * Returns a map of dependencies where the key is the dependencyKey
	 * describing the binding of the dependency to a certain value of the source
	 * object and the reference is a collection of {@link IConfDlgDependency}s.
	 * 
	 * @return a map
	 */
	public Map<String, List<IConfDlgDependency>> getDependencies() {
		// Dependencies flagged for all pages that have no targets yet get this page's sub-page
		// list as their targets on the first read. The stored map itself is returned, or null if
		// none was set.
		if (dependencies != null) {
			Collection<List<IConfDlgDependency>> dependencyLists = dependencies
					.values();
			for (List<IConfDlgDependency> dependencyList : dependencyLists) {
				for (IConfDlgDependency iConfDlgDependency : dependencyList) {
					if (iConfDlgDependency.isAllPages()
							&& iConfDlgDependency.getDependencies() == null) {
						iConfDlgDependency.setDependencies(pageList);
					}
				}
			}
		}
		return dependencies;
	}

	public boolean isNavigable() {
		return true;
	}

	public String getNavigableName() {
		// The root is shown as "/" in navigation, every other page by its display name.
		return isRootDescriptor() ? "/" : getDisplayName();
	}

	/**
	 * returns the navigation path from the root to the current node
	 *
	 * @return list of pages
	 */
	public List<IConfDlgNavigablePage> getNavigationPath() {
		// Resolved through the tree path, so a page not yet placed in the tree yields an empty
		// list rather than null.
		List<IConfDlgNavigablePage> retVal = new ArrayList<IConfDlgNavigablePage>();

		if (getTreePath() != null) {
			List<ConfDlgPageDescriptor> pages = ConfDlgTreePathUtil
					.getDescriptors4Path(getTreePath());
			retVal.addAll(pages);
		}

		return retVal;
	}

	public Action getSelectionAction() {
		// initActions creates the action on first use, so the same object is returned on later
		// calls until dispose clears the map.
		initActions();
		return actions.get("action.selection");
	}

	public Action getCopyAction() {
		initActions();
		return actions.get("action.copy");
	}

	/**
	 * Returns all instance specific actions offered for an instance list.
	 * ({@link MutablePDInstanceData#getInstanceActions()}
	 *
	 * @return list of actions/contributions
	 */
	public List<Action> getInstanceActions() {
		// The instance root answers from its own instance data. Deeper pages inside an instance
		// ask the ancestor found by ConfDlgPDUtil.findInstanceAncestor. Non-instance pages get an
		// empty immutable list.
		if (isInstance()) {
			if (isInstanceRoot()) {
				return getMutableInstanceData().getInstanceActions();
			} else {
				return getInstanceHolder().getInstanceActions();
			}
		}
		return Collections.emptyList();
	}

	/**
	 * @return the action that moves up to the parent descriptor tree node.
	 */
	public Action getGoUpAction() {
		// All pages share one action from ConfDlgGoUpAction.getInstance.
		return ConfDlgGoUpAction.getInstance();
	}

	/**
	 * Creates only missing entries, so repeated calls keep the existing action objects. The copy
	 * action's label and small "edit-copy" icon are looked up in the Spring context when it is
	 * first created.
	 */
	protected void initActions() {
		if (actions == null) {
			actions = new WeakHashMap<String, Action>();
		}

		Action selAction = actions.get("action.selection");
		if (selAction == null) {
			selAction = new ConfDlgNodeSelectionAction(this);
			actions.put("action.selection", selAction);
		}

		Action copyAction = actions.get("action.copy");
		if (copyAction == null) {
			copyAction = new ConfDlgCopyInstanceAction(
					SpringContextWrapper.getMessage("confdlg.action.copy_instance.label"),
					SpringContextWrapper.getConfDlgIcons().getIconSmall(
							"edit-copy"), this);
			actions.put("action.copy", copyAction);
		}

	}

	/**
	 * Replaces the whole map; initActions later adds the two standard entries if they are missing
	 * from it.
	 */
	public void setActions(Map<String, Action> actions) {
		this.actions = actions;
	}

	public List<NecessaryParameter> getNecessaryParameters() {
		return necessaryParameters;
	}

	public List<NecessaryAbsentOperatingSystem.OperatingSystem> getNecessaryAbsentOperatingSystems() {
		return necessaryAbsentOS;
	}

	public boolean getHideInEmergencyBoot() {
		return hideInEmergencyBoot;
	}

	public boolean getHideForLimitedAccess() {
		return hideForLimitedAccess;
	}

	/**
	 * Appends IS_PRESENT entries to any existing list instead of replacing it. Together with
	 * setNecessaryAbsentParameters this builds one mixed list: two present names and one absent
	 * name give three entries, in call order.
	 */
	public void setNecessaryParameters(List<String> necessaryParameters) {
		if (this.necessaryParameters == null) {
			this.necessaryParameters = new ArrayList<NecessaryParameter>();
		}

		for (String parameter : necessaryParameters) {
			this.necessaryParameters.add(new NecessaryParameter(parameter,
					NecessaryParameter.Type.IS_PRESENT));
		}
	}

	/**
	 * Appends IS_ABSENT entries into the same list used for present parameters; the argument must
	 * not be null.
	 */
	public void setNecessaryAbsentParameters(List<String> necessaryParameters) {
		if (this.necessaryParameters == null) {
			this.necessaryParameters = new ArrayList<NecessaryParameter>();
		}

		for (String parameter : necessaryParameters) {
			this.necessaryParameters.add(new NecessaryParameter(parameter,
					NecessaryParameter.Type.IS_ABSENT));
		}
	}

	/**
	 * Appends to any earlier list, and duplicates are kept; the argument must not be null.
	 */
	public void setNecessaryAbsentOS(List<NecessaryAbsentOperatingSystem.OperatingSystem> necessaryAbsentOS) {
		if (this.necessaryAbsentOS == null) {
			this.necessaryAbsentOS = new ArrayList<NecessaryAbsentOperatingSystem.OperatingSystem>();
		}

		for (NecessaryAbsentOperatingSystem.OperatingSystem operatingSystem : necessaryAbsentOS) {
			this.necessaryAbsentOS.add(operatingSystem);
		}
	}

	public void setHideInEmergencyBoot(boolean hideInEmergencyBoot) {
		this.hideInEmergencyBoot = hideInEmergencyBoot;
	}

	public void setHideForLimitedAccess(boolean hideForLimitedAccess) {
		this.hideForLimitedAccess = hideForLimitedAccess;
	}

	/**
	 * Whether this descriptor should be available in UI or not.
	 */
	public boolean isPageVisible() {
		// Visibility is kept in the mutable data, so it is only meaningful after initParameter has
		// run for this page.
		return this.getMutableConfigData().isPageVisible();
	}

	/**
	 * The instance id is read first because, once mutableInstanceData is set to null further down,
	 * getInstanceID would recreate empty instance data and report its default.
	 */
	public void dispose() {
		int myInstanceID = getInstanceID();

		// dispose children first
		if (getPageList() != null) {
			// Children are disposed first. getPageList also re-links each child to this page and
			// hands it this page's parameters before the child is disposed.
			for (ConfDlgPageDescriptor descriptor : getPageList()) {
				descriptor.dispose();
			}
		}

		if (actions != null) {
			actions.clear();
			actions = null;
		}

		if (mutableConfigData != null) {
			// Listeners are detached while the mutable config data still holds the ParameterSet,
			// because detaching reads getParams; only after that is the data disposed and dropped.
			removeParameterListener();
			removeInstanceParameterListener();
			mutableConfigData.dispose();
			mutableConfigData = null;
		}

		if (mutableInstanceData != null) {
			mutableInstanceData.dispose();
			mutableInstanceData = null;
		}

		if (instanceDescriptor != null) {
			instanceDescriptor.dispose();
		}

		// A multiple factory serves several instances, so only the product for this instance id is
		// released; a plain Disposable factory is disposed as a whole.
		if (componentFactory instanceof IConfDlgMultipleComponentFactory) {
			IConfDlgMultipleComponentFactory multipleComponentFactory = (IConfDlgMultipleComponentFactory) componentFactory;
			multipleComponentFactory.disposeFactory(myInstanceID);
		} else if (componentFactory instanceof Disposable) {
			((Disposable) componentFactory).dispose();
		}
	}

	public void setPageEnabled(boolean enabled) {
		this.getMutableConfigData().setPageEnabled(enabled);
	}

	public boolean isPageEnabled() {
		return this.getMutableConfigData().isPageEnabled();
	}

	public int getFixInstanceID() {
		return fixInstanceID;
	}

	public void setFixInstanceID(int fixInstanceID) {
		this.fixInstanceID = fixInstanceID;
	}

	/**
	 * Created lazily because the field is transient and null after deserialization or dispose.
	 * Every state accessor goes through here, so calling one after dispose builds fresh, empty
	 * state.
	 */
	MutablePDData getMutableConfigData() {
		if (mutableConfigData == null) {
			mutableConfigData = new MutablePDData(this);
		}
		return mutableConfigData;
	}

	/**
	 * When a fixed instance id was configured, meaning anything other than Integer.MIN_VALUE, the
	 * new instance data starts with that id.
	 */
	public MutablePDInstanceData getMutableInstanceData() {
		if (mutableInstanceData == null) {
			mutableInstanceData = new MutablePDInstanceData(this);
			if (fixInstanceID != Integer.MIN_VALUE) {
				mutableInstanceData.setInstanceID(fixInstanceID);
			}
		}
		return mutableInstanceData;
	}

	public void setDisplayName(String displayName) {
		this.getMutableConfigData().setDisplayName(displayName);
	}

	public String getCddDisplayNameKey() {
		return cddDisplayNameKey;
	}

	public void setCddDisplayNameKey(String cddDisplayNameKey) {
		this.cddDisplayNameKey = cddDisplayNameKey;
	}

	public String getDefaultDisplayNameKey() {
		return defaultDisplayNameKey;
	}

	public void setDefaultDisplayNameKey(String nameKey) {
		defaultDisplayNameKey = nameKey;
	}

	public ConfDlgInstanceDescriptor getInstanceDescriptor() {
		return instanceDescriptor;
	}

	public void setInstanceDescriptor(
			ConfDlgInstanceDescriptor instanceDescriptor) {
		// The descriptor is linked back to this page, so the argument must not be null.
		this.instanceDescriptor = instanceDescriptor;
		instanceDescriptor.setPageDescriptor(this);
	}

	public boolean hasInstanceDescriptor() {
		return instanceDescriptor != null;
	}

	public String getInstanceDisplayName() {
		// The name is looked up for this page's own instance id.
		return getMutableInstanceData().getInstanceDisplayName(getInstanceID());
	}

	public int getInstanceID() {
		// -1 means the page is not an instance; getId and setInstanceID rely on that value.
		return getMutableInstanceData().getInstanceID();
	}

	public String getInstanceParameterSelector() {
		return getMutableInstanceData().getInstanceParameterSelector();
	}

	/**
	 * The id is set only while this page has none (-1), and is then passed down to every direct
	 * sub-page, which recurse in turn, so a whole subtree takes one instance id. A page that
	 * already has an id keeps it.
	 */
	public void setInstanceID(int instanceID) {
		if (getInstanceID() == -1) {
			getMutableInstanceData().setInstanceID(instanceID);

			List<ConfDlgPageDescriptor> pageList = getPageList();
			if (pageList != null) {
				for (ConfDlgPageDescriptor descriptor : pageList) {
					descriptor.setParentDescriptor(this);
					descriptor.setInstanceID(instanceID);
				}
			}
		}
		// Afterwards the page must agree with its parent. If the parent carries an id other than
		// -1 and it differs, IllegalStateException is thrown. For example, with a parent at 2 and
		// this page already at 5, setInstanceID(2) leaves 5 in place and throws.
		if (getParentDescriptor() != null
				&& getParentDescriptor().getInstanceID() != -1
				&& getParentDescriptor().getInstanceID() != getInstanceID()) {
			throw new IllegalStateException(MessageFormat.format(
					"invalid instance id {0} for page {1}", getInstanceID(),
					getId()));
		}
	}

	public String getParamDisplayNameKey() {
		return paramDisplayName;
	}

	public void setParamDisplayNameKey(String instanceNameParam) {
		this.paramDisplayName = instanceNameParam;
	}

	public ConfDlgPageDescriptor getDescriptor4Instance(int instanceID)
			throws ConfDlgPageDescriptorException {
		// Delegates to the instance data, which is created if absent.
		return getMutableInstanceData().getInstanceDescriptor(instanceID);
	}

	/**
	 * Clears the cached instance name so it is rebuilt by getInstanceDisplayName, copies that name
	 * into the page's display name, and relabels the tree node when the instance is in the tree.
	 * An unknown id does nothing; lookup errors are logged and shown.
	 */
	public void updateInstanceDisplayName(int instanceID) {
		try {
			ConfDlgPageDescriptor instance = getDescriptor4Instance(instanceID);
			if (instance != null) {
				instance.getMutableInstanceData().setInstanceDisplayName(null);
				instance.getMutableConfigData().setDisplayName(
						instance.getMutableInstanceData().getInstanceDisplayName(
								instanceID));
				ConfDlgTreeNode node = instance.getTreeNode();
				if (node != null) {
					node.setDisplayName(instance.getDisplayName());
				}
			}
		} catch (ConfDlgPageDescriptorException e) {
			handleError(e);
		}
	}

	/**
	 * The selection action's name and long description both take the display name. The page form
	 * is updated only when one exists.
	 */
	public void updateInstanceButton(ConfDlgPageDescriptor pageDescriptor) {
		Action action = pageDescriptor.getSelectionAction();
		String title = pageDescriptor.getDisplayName();
		action.putValue(Action.NAME, title);
		action.putValue(Action.LONG_DESCRIPTION, title);

		if (this.getMutableConfigData().getPageForm() != null) {
			this.getMutableConfigData().getPageForm()
					.updateInstanceButton(pageDescriptor);
		}
	}

	/**
	 * For each named parameter present at the given instance id, the checker's status is added to
	 * this page and its ancestors. Unknown names are skipped, and a null array does nothing.
	 */
	public void updateInstanceNoTree(String[] paramNames, int instanceID) {
		if (paramNames != null) {
			for (String name : paramNames) {
				Parameter p = getParams().getParameter(name, instanceID);
				if (p != null) {
					ConfDlgParamCheckStatus status = ConfDlgParamStatusChecker
							.getParamStatus(p);

					addParamStatus(status, instanceID);
				}
			}
		}
	}

	/**
	 * A null result from the instance data means nothing was added, and no status is recorded.
	 */
	public ConfDlgPageDescriptor addInstance(final int instanceID)
			throws ConfDlgPageDescriptorException {
		ConfDlgPageDescriptor newInstance = getMutableInstanceData()
				.addInstance(instanceID);
		if (newInstance != null) {
			log.fine("add instance " + instanceID + " to " + getId());

			// The new page is marked PARAM_NEW for the instance selector parameter; addParamStatus
			// passes this up the parent chain.
			String paramName = getInstanceParameterSelector();
			ConfDlgParamCheckStatus status = new ConfDlgParamCheckStatus(
					paramName,
					ConfDlgParamCheckStatus.ConfDlgParamStatus.PARAM_NEW);
			newInstance.addParamStatus(status, instanceID);

			// The cached registry answer is dropped so that visibility is recomputed on the next
			// check.
			ConfDlgInstanceRegistry.removeInstanceStatus(getIdWithoutInstance());
		}
		return newInstance;
	}

	/**
	 * The status path runs only when no descriptor was created. It then marks only the first
	 * parameter name as PARAM_NEW on this page, and a null or empty name array records nothing.
	 */
	public void addInstanceNoTree(final int instanceID, String[] paramNames)
			throws ConfDlgPageDescriptorException {
		ConfDlgPageDescriptor newInstance = getMutableInstanceData()
				.addInstance(instanceID);
		if (newInstance == null && paramNames != null) {
			if (paramNames.length > 0) {
				String name = paramNames[0];
				ConfDlgParamCheckStatus status = new ConfDlgParamCheckStatus(
						name,
						ConfDlgParamCheckStatus.ConfDlgParamStatus.PARAM_NEW);
				addParamStatus(status, instanceID);
			}
		}
	}

	public void addInstanceButton(ConfDlgPageDescriptor pageDescriptor) {
		// Unlike updateInstanceButton there is no null check here, so the page form must already
		// exist.
		this.getMutableConfigData().getPageForm()
				.addInstanceButton(pageDescriptor);
	}

	public boolean isInstanceList() {
		return getInstanceDescriptor() != null;
	}

	public boolean isInstanceRoot() {
		// True for an instance whose parent is the instance list; an instance page must have a
		// parent when this is called.
		return this.isInstance() && getParentDescriptor().isInstanceList();
	}

	ConfDlgPageDescriptor getInstanceHolder() {
		// Null for non-instance pages; otherwise the ancestor that holds the instance, as found by
		// ConfDlgPDUtil.
		if (isInstance()) {
			return ConfDlgPDUtil.findInstanceAncestor(this);
		}
		return null;
	}

	/**
	 * The descriptor is looked up before removal so it can still be marked and disposed
	 * afterwards. If the lookup throws, nothing is removed. The registry entry is cleared only
	 * when removal does not throw.
	 */
	public boolean removeInstance(final int instanceID) {
		ConfDlgPageDescriptor instance = null;
		try {
			instance = getDescriptor4Instance(instanceID);
			getMutableInstanceData().removeInstance(instanceID);
			ConfDlgInstanceRegistry.removeInstanceStatus(getIdWithoutInstance());

			log.fine("removed instance " + instanceID + " from " + getId());
		} catch (ConfDlgPageDescriptorException e) {
			handleError(e);
		}
		// A found instance gets PARAM_REMOVED for the selector parameter, loses its button and is
		// disposed. The return value reports only whether a descriptor was found.
		if (instance != null) {
			String paramName = getInstanceParameterSelector();
			ConfDlgParamCheckStatus status = new ConfDlgParamCheckStatus(
					paramName,
					ConfDlgParamCheckStatus.ConfDlgParamStatus.PARAM_REMOVED);
			instance.addParamStatus(status, instanceID);

			removeInstanceButton(instance);
			instance.dispose();
		}
		return (instance != null);
	}

	/**
	 * Nothing is removed from the instance data here. Only when no descriptor exists for the id is
	 * each named parameter still present at that id marked PARAM_REMOVED on this page.
	 */
	public void removeInstanceNoTree(final int instanceID, String[] paramNames) {
		ConfDlgPageDescriptor instance = null;
		try {
			instance = getDescriptor4Instance(instanceID);
			log.fine("removed instance " + instanceID + " from " + getId());
		} catch (ConfDlgPageDescriptorException e) {
			handleError(e);
		}
		if (instance == null && paramNames != null) {
			if (paramNames.length > 0) {
				for (String name : paramNames) {
					Parameter p = getParams().getParameter(name, instanceID);
					if (p != null) {
						ConfDlgParamCheckStatus status = new ConfDlgParamCheckStatus(
								name,
								ConfDlgParamCheckStatus.ConfDlgParamStatus.PARAM_REMOVED);

						addParamStatus(status, instanceID);
					}
				}
			}
		}
	}

	void removeInstanceButton(ConfDlgPageDescriptor pageDescriptor) {
		// The form is changed only when the removed page's parent equals the descriptor currently
		// selected in the UI controller. The removed page must have a parent, because its parent
		// is read before the comparison.
		ConfDlgPageDescriptor selectedDescriptor = SpringContextWrapper.getConfDlgUIController()
				.getSelectedDescriptor();
		if (pageDescriptor != null
				&& pageDescriptor.getParentDescriptor().equals(
						selectedDescriptor)) {
			this.getMutableConfigData().getPageForm()
					.removeInstanceButton(pageDescriptor);
		}
	}

	/**
	 * Logs at severe level, then shows the error with the window that contains the root panel as
	 * parent.
	 */
	protected void handleError(final Throwable t) {
		log.log(Level.SEVERE, t.getMessage(), t);

		Window parent = SwingUtilities.getWindowAncestor(getRootPanel());
		ConfDlgErrorHandler.showError(t, parent);
	}

	public void addDisplayNameListener(PropertyChangeListener listener)
			throws ConfDlgPageDescriptorException {
		// Builds the page component if needed. Components that are not a MutableDisplayNameHolder
		// ignore the listener without error.
		JComponent pageComponent = getPageComponent();
		if (pageComponent instanceof MutableDisplayNameHolder) {
			((MutableDisplayNameHolder) pageComponent)
					.addDisplayNameListener(listener);
		}
	}

	public void removeDisplayNameListener(PropertyChangeListener listener) {
		// Unlike adding, a failure while getting the component is only logged and not passed on.
		try {
			JComponent pageComponent = getPageComponent();
			if (pageComponent instanceof MutableDisplayNameHolder) {
				((MutableDisplayNameHolder) pageComponent)
						.removeDisplayNameListener(listener);
			}
		} catch (ConfDlgPageDescriptorException e) {
			log.log(Level.SEVERE, e.getMessage(), e);
		}
	}

	/**
	 * Three groups of property names are handled. A changed instance display name becomes a MODIFY
	 * InstanceEvent published for the nearest instance list, and is ignored if there is none.
	 * Value or activation changes add a status from the checker. A save applies a status from
	 * determineParamStatus. Other names are ignored.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		if ("RM_INSTANCE_DISPLAYNAME".equals(evt.getPropertyName())) {

			ConfDlgPageDescriptor instanceListDescriptor = ConfDlgPDUtil
					.findInstanceList(this);
			if (null != instanceListDescriptor) {
				InstanceEvent event = new InstanceEvent(this,
						getInstanceID(), InstanceEvent.InstanceEventType.MODIFY);
				event.setPageDescriptor(instanceListDescriptor);
				getEventPublisher().publishEvent(event);
			}
		}

		else if ("PARAMETER_CHANGE".equals(evt.getPropertyName())
				|| "PARAMETER_ACTIVATION_CHANGE".equals(evt
						.getPropertyName())) {
			// The event source is cast to Parameter, so these property names must only be fired by
			// Parameter objects.
			Parameter parameter = (Parameter) evt.getSource();
			addParameterStatus(parameter, getInstanceID());
		} else if ("PARAMETER_SAVED".equals(evt.getPropertyName())) {
			Parameter parameter = (Parameter) evt.getSource();
			applyParamStatus(new ConfDlgParamCheckStatus(
					parameter.getParameterName(),
					determineParamStatus(parameter)), getInstanceID());
		}
	}

	/**
	 * Only for a profile parameter set and an active parameter does the result differ from
	 * PARAM_NOT_CHANGED: PARAM_IS_VARIABLE if the parameter is also variable-active, otherwise
	 * PARAM_ACTIVATED_SAVED.
	 */
	private ConfDlgParamCheckStatus.ConfDlgParamStatus determineParamStatus(Parameter parameter) {
		ConfDlgParamCheckStatus.ConfDlgParamStatus status = ConfDlgParamCheckStatus.ConfDlgParamStatus.PARAM_NOT_CHANGED;
		ParameterSet params = getParams();
		if (params != null && params.getPropObj().isProfile()
				&& parameter.isActive()) {
			status = ConfDlgParamCheckStatus.ConfDlgParamStatus.PARAM_ACTIVATED_SAVED;
			if (parameter.isVariableActive()) {
				status = ConfDlgParamCheckStatus.ConfDlgParamStatus.PARAM_IS_VARIABLE;
			}
		}
		return status;
	}

	/**
	 * add and find the parameter state for corresponding parameter
	 *
	 * @param parameter
	 * @param instanceID
	 */
	private void addParameterStatus(final Parameter parameter,
			final int instanceID) {
		// A null parameter, for example a name that instanceChanged cannot find for that instance,
		// is skipped without any status change.
		if (parameter != null) {
			ConfDlgParamCheckStatus status = ConfDlgParamStatusChecker
					.getParamStatus(parameter);
			// first handle the status for the parameter itself
			addParamStatus(status, instanceID);

			// Update the status tree.
			if (SpringContextWrapper.getConfDlgOptions().isCheckParamStatus()) {
				SpringContextWrapper.getConfDlgUIController().setTaskPaneChangeStatus(
						this, this.getPageStatus());
			}

		}
	}

	/**
	 * Does nothing while status checking is off. Otherwise the status is recorded here, the call
	 * recurses to the parent before this page's task pane update, so the root is updated first and
	 * this page last, and a change deep in the tree reaches every ancestor.
	 */
	public void addParamStatus(ConfDlgParamCheckStatus status, int instanceID) {
		if (SpringContextWrapper.getConfDlgOptions().isCheckParamStatus()) {
			String parameterName = status.getParamName();

			this.getMutableConfigData().addParamStatus(parameterName, status,
					instanceID);

			// walk the tree upwards
			if (this.getParentDescriptor() != null) {
				this.getParentDescriptor().addParamStatus(status, instanceID);
			}

			// Update the status tree.
			SpringContextWrapper.getConfDlgUIController().setTaskPaneChangeStatus(this,
					this.getPageStatus());
		}
	}

	/**
	 * Same upward walk as addParamStatus, but MutablePDData.applyParamStatus is used, as for saved
	 * parameters.
	 */
	public void applyParamStatus(ConfDlgParamCheckStatus status, int instanceID) {
		if (SpringContextWrapper.getConfDlgOptions().isCheckParamStatus()) {
			String parameterName = status.getParamName();

			this.getMutableConfigData().applyParamStatus(parameterName, status,
					instanceID);

			// walk the tree upwards
			if (this.getParentDescriptor() != null) {
				this.getParentDescriptor().applyParamStatus(status, instanceID);
			}

			// Update the status tree.
			SpringContextWrapper.getConfDlgUIController().setTaskPaneChangeStatus(this,
					this.getPageStatus());
		}
	}

	public ConfDlgPageStatus getPageStatus() {
		// A new instance always reports PAGE_NEW, whatever statuses its parameters have recorded.
		if (isNewInstance()) {
			return ConfDlgPageStatus.PAGE_NEW;
		}
		return this.getMutableConfigData().getPageStatus();
	}

	void addInstanceParameterListener() {

		// Listens on the instance list's own parameter set definition, with the same per-instance
		// rules as the page's own definitions.
		if (this.hasInstanceDescriptor()) {
			IParamSetDefinition setDef = getInstanceDescriptor()
					.getParamSetDefinition();
			if (setDef != null) {
				addParameterListener(setDef);
			}
		}
	}

	private void removeInstanceParameterListener() {

		if (this.hasInstanceDescriptor()) {
			IParamSetDefinition setDef = getInstanceDescriptor()
					.getParamSetDefinition();
			if (setDef != null) {
				removeParameterListener(setDef);
			}
		}
	}

	/**
	 * Guarded on the field rather than the getter, so detaching never builds fresh mutable data
	 * just to detach listeners.
	 */
	private void removeParameterListener() {

		// detach the listener from all existing parameters

		if (this.mutableConfigData != null) {
			List<IParamSetDefinition> setDefs = this.getParamSetDefinitions();

			if (setDefs != null && getParams() != null) {
				for (IParamSetDefinition setDef : setDefs) {
					removeParameterListener(setDef);
				}
			}
		}
	}

	/**
	 * Uses the current ParameterSet and instance id, so it must run before either changes;
	 * otherwise it cannot find the same Parameter objects that were attached.
	 */
	private void removeParameterListener(IParamSetDefinition setDef) {
		ParameterSet paramSet = getParams();
		Collection<ConfDlgParameter> paramDefs = setDef.getParams();
		if (paramSet != null && paramDefs != null) {
			for (ConfDlgParameter paramDef : paramDefs) {
				if (paramDef != null && paramDef.isValueVisible()) {
					// Removal mirrors adding: an instance page detaches from its own instance's
					// parameter, other pages from every instance id.
					if (isInstance()) {
						Parameter parameter = paramSet.getParameter(paramDef
								.getPClassname(), getInstanceID());
						if (parameter != null) {
							parameter.removePropertyChangeListener(this);
						}
					} else {
						Iterator<Integer> itr = paramSet
								.getAllInstanceIds(paramDef
										.getPClassname());
						while (itr != null && itr.hasNext()) {
							Integer index = itr.next();
							Parameter parameter = paramSet.getParameter(
									paramDef.getPClassname(),
									index);
							if (parameter != null) {
								parameter.removePropertyChangeListener(this);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Does nothing when there are no definitions or no ParameterSet yet, so it only has an effect
	 * after setParams.
	 */
	void addParameterListener() {

		// attach a listener for all existing parameter to update the
		// page and tree status accordingly

		List<IParamSetDefinition> setDefs = this.getParamSetDefinitions();

		if (setDefs != null && getParams() != null) {
			for (IParamSetDefinition setDef : setDefs) {
				addParameterListener(setDef);
			}
		}
	}

	/**
	 * Only parameters with visible values are observed. An instance page listens to its own
	 * instance's parameter; any other page listens to the parameter under every instance id the
	 * set knows, for example ids 0, 1 and 2 give three registrations.
	 */
	private void addParameterListener(IParamSetDefinition setDef) {
		ParameterSet paramSet = getParams();
		Collection<ConfDlgParameter> params = setDef.getParams();
		if (params != null) {
			for (ConfDlgParameter param : params) {
				if (param != null && param.isValueVisible()) {
					if (isInstance()) {
						Parameter parameter = paramSet.getParameter(param
								.getPClassname(), getInstanceID());
						if (parameter != null) {
							parameter.addPropertyChangeListener(this);
						}
					} else {
						Iterator<Integer> itr = paramSet
								.getAllInstanceIds(param
										.getPClassname());
						while (itr != null && itr.hasNext()) {
							Integer index = itr.next();
							Parameter parameter = paramSet.getParameter(
									param.getPClassname(),
									index);
							if (parameter != null) {
								parameter.addPropertyChangeListener(this);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Non-instance pages turn the event's parameter names into statuses for the event's instance
	 * id, and instance pages skip this. In both cases the event is then re-targeted to this page
	 * and published again.
	 */
	public void instanceChanged(InstanceEvent event) {
		if (!isInstance()) {
			String[] paramNames = event.getParamNames();
			int instanceID = event.getInstanceID();
			if (paramNames != null) {
				for (String paramName : paramNames) {
					Parameter param = getParams().getParameter(paramName,
							instanceID);
					addParameterStatus(param, instanceID);
				}
			}
		}
		event.setPageDescriptor(this);
		this.getEventPublisher().publishEvent(event);
	}

	public ConfDlgPageDescriptor getParentDescriptor() {
		// The parent link lives in the transient mutable data, so it is lost after dispose;
		// getPageList and getCompletePageList set it again on their children.
		return this.getMutableConfigData().getParentDescriptor();
	}

	public void setParentDescriptor(ConfDlgPageDescriptor parentDescriptor) {
		this.getMutableConfigData().setParentDescriptor(parentDescriptor);
	}

	public List<IParamSetDefinition> getParamSetDefinitions() {
		return paramSetDefinitions;
	}

	public void setParamSetDefinitions(
			List<IParamSetDefinition> paramSetDefinitions) {
		this.paramSetDefinitions = paramSetDefinitions;
	}

	public void setSingleParamSetDefinition(
			IParamSetDefinition paramSetDefinition) {
		// Replaces any earlier definitions with a list holding only this one.
		paramSetDefinitions = new LinkedList<IParamSetDefinition>();
		paramSetDefinitions.add(paramSetDefinition);
	}

	/**
	 * Builds the page component first. A failure is logged and shown, but the mutable data's
	 * makingVisible still runs.
	 */
	public void makingVisible() {
		try {
			getPageComponent();
		} catch (ConfDlgPageDescriptorException e) {
			log.log(Level.SEVERE, e.getLocalizedMessage(), e);
			ConfDlgErrorHandler.showError(e, this.getParentWindow());
		}
		this.getMutableConfigData().makingVisible();
	}

	public void postMakingVisible() {
		this.getMutableConfigData().postMakingVisible();
	}

	/**
	 * Spring calls this after construction and property setting, so the bean name replaces any
	 * "page.id" given to the constructor.
	 */
	public void setBeanName(String name) {
		setId(name);
	}

	/**
	 * returns the tree node for this descriptor
	 */
	public ConfDlgTreeNode getTreeNode() {
		return this.getMutableConfigData().getTreeNode();
	}

	/**
	 * sets the tree node for this descriptor
	 */
	public synchronized void setTreeNode(ConfDlgTreeNode node) {
		this.getMutableConfigData().setTreeNode(node);
	}

	/**
	 * returns the path in the tree where this page is shown
	 *
	 * @return TreePath
	 */
	public TreePath getTreePath() {
		return this.getMutableConfigData().getTreePath();
	}

	public void setTreePath(TreePath path) {
		this.getMutableConfigData().setTreePath(path);
	}

	public boolean isAlreadyInTree() {
		return this.getMutableConfigData().isAlreadyInTree();
	}

	public boolean isAlreadySelectedInTree() {
		return this.getMutableConfigData().isAlreadySelectedInTree();
	}

	public void setAlreadySelectedInTree(boolean alreadySelectedInTree) {
		this.getMutableConfigData().setAlreadySelectedInTree(
				alreadySelectedInTree);
	}

	public boolean isShowNodeWithoutVisibleParams() {
		return showNodeWithoutVisibleParams;
	}

	public void setShowNodeWithoutVisibleParams(
			boolean showNodeWithoutVisibleParams) {
		this.showNodeWithoutVisibleParams = showNodeWithoutVisibleParams;
	}

	public boolean isShowComponentWithoutVisibleParams() {
		return showComponentWithoutVisibleParams;
	}

	public void setShowComponentWithoutVisibleParams(
			boolean showComponentWithoutVisibleParams) {
		this.showComponentWithoutVisibleParams = showComponentWithoutVisibleParams;
	}

	public PageSortOrder getSortInstances() {
		return sortInstances;
	}

	public void setSortInstances(PageSortOrder sortInstances) {
		this.sortInstances = sortInstances;
	}

	public boolean isInstance() {
		// Creates the instance data if it is absent; the answer comes from MutablePDInstanceData.
		return getMutableInstanceData().isInstance();
	}

	public boolean isRootDescriptor() {
		return rootDescriptorFlag;
	}

	/**
	 * set if this descriptor is the root of the descriptor tree
	 *
	 * @param rootDescriptorFlag
	 */
	public void setRootDescriptor(boolean rootDescriptorFlag) {
		this.rootDescriptorFlag = rootDescriptorFlag;
	}

	public void addPropertyChangeListener(String propertyName,
			final PropertyChangeListener listener) {
		this.getMutableConfigData()
				.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(String propertyName,
			final PropertyChangeListener listener) {
		this.getMutableConfigData().removePropertyChangeListener(propertyName,
				listener);
	}

	public boolean isRootNodeDescriptor() {
		// Always false here; only the root's filtering in getRootPageList looks at the
		// IConfDlgRootNodeDescriptor type.
		return false;
	}

	public String getInstanceType() {
		return getMutableInstanceData().getInstanceType();
	}

	public boolean isInstanceHolder() {
		return instanceHolder;
	}

	public void setInstanceHolder(boolean instanceHolder) {
		this.instanceHolder = instanceHolder;
	}

	public boolean isProfileInstance() {
		// False for every non-instance page, without asking the instance data.
		boolean retVal = false;
		if (isInstance()) {
			retVal = getMutableInstanceData().isProfileInstance();
		}
		return retVal;
	}

	boolean isNewInstance() {
		// False for every non-instance page; getPageStatus uses this to report PAGE_NEW.
		boolean retVal = false;
		if (isInstance()) {
			retVal = getMutableInstanceData().isNewInstance();
		}
		return retVal;
	}

	public UserPagePermission getPagePermission() {
		// The permission object lives in the mutable data, so permissions set before dispose are
		// not kept after it.
		return this.getMutableConfigData().getPagePermission();
	}

	public boolean isPageEditAllowed() {
		return getPagePermission().isEditablePermission();
	}

	public boolean isPageVisibleAllowed() {
		return getPagePermission().isVisiblePermission();
	}

	/**
	 * Unlike setVisibleAllowed, nothing is passed to parent pages.
	 */
	public void setEditAllowed(boolean editable) {
		log.fine("edit allowed = " + editable + " on " + getIdWithoutInstance());
		getPagePermission().setEditablePermission(editable);
		// leaf pages keep the visible permission in line with the editable one
		if (isLeafPage()) {
			getPagePermission().setVisiblePermission(editable);
		}

	}

	/**
	 * For leaf pages the editable permission follows the visible one.
	 */
	public void setVisibleAllowed(boolean visible) {
		log.fine("visible allowed = " + visible + " on " + getIdWithoutInstance());
		getPagePermission().setVisiblePermission(visible);
		if (isLeafPage()) {
			getPagePermission().setEditablePermission(visible);
		}

		// propagate visibility to the parents
		if (this.getParentDescriptor() != null && visible) {
			this.getParentDescriptor().setVisibleAllowed(visible);
		}

	}

	public String[] getDefinedPluginIDs() {
		// Null when no component factory is set.
		return this.getComponentFactory() != null ? this.getComponentFactory()
				.getDefinedPluginIDs() : null;
	}

	public boolean isLeafPage() {

		// A page is a leaf when it has no sub-pages and is not an instance list; for the root,
		// getPageList counts only enabled root node children.
		return getPageList().size() == 0 && !isInstanceList();
	}

	public boolean isLinkListBottom() {
		return linkListBottom;
	}

	public void setLinkListBottom(boolean linkListBottom) {
		this.linkListBottom = linkListBottom;
	}

	public void setPageEnabler(IPageEnabler pageEnabler) {
		// The enabler is linked back to this page, so the argument must not be null;
		// applyPageEnabler later reads its isEnabled result.
		this.pageEnabler = pageEnabler;
		pageEnabler.setPageDescriptor(this);
	}
}
