/*
 * Tracks the changeable state of one configuration page: its enable flag, cached display name,
 * cached visibility result, lazily built Swing form and content, tree position, permissions, and a
 * map of per-parameter check statuses. Statuses come in through applyParamStatus or
 * addParamStatus, keyed by parameter name and instance number, and getPageStatus folds them into
 * one page status. isPageVisible runs a chain of descriptor conditions once and caches the answer.
 * getPageComponent builds the form on first call, and on the way it initializes the parameter set
 * through hasAvailableParameters and initParameter. dispose clears components, listeners and
 * statuses.
 */
package de.zalrono.rm.confdlg.model;

import de.zalrono.rm.confdlg.components.IConfDlgComponentFactory;
import de.zalrono.rm.confdlg.components.IConfDlgMultipleComponentFactory;
import de.zalrono.rm.confdlg.core.ConfDlgPageDescriptorException;
import de.zalrono.rm.confdlg.core.upp.UserPagePermission;
import de.zalrono.rm.confdlg.core.upp.UserPagePermissionHandler;
import de.zalrono.rm.confdlg.events.ConfDlgEventPublisher;
import de.zalrono.rm.confdlg.events.PDChangeEvent;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.paramstatus.ConfDlgParamCheckStatus;
import de.zalrono.rm.confdlg.model.specialDescriptors.HideForLimitedAccess;
import de.zalrono.rm.confdlg.model.specialDescriptors.HideInEmergencyBoot;
import de.zalrono.rm.confdlg.param.core.ConfDlgParameter;
import de.zalrono.rm.confdlg.param.core.IParamSetDefinition;
import de.zalrono.rm.confdlg.param.core.LimitedAccessObject;
import de.zalrono.rm.confdlg.ui.ConfDlgNodeWithContentForm;
import de.zalrono.rm.confdlg.ui.base.LinkPanel;
import de.zalrono.rm.confdlg.ui.base.MutableDisplayNameHolder;
import de.zalrono.rm.confdlg.ui.tree.ConfDlgTreeNode;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;
import de.zalrono.rm.confdlg.util.GuiParamUtil;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.tree.TreePath;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.NoSuchMessageException;

/**
 * Relies on the inherited getPageDescriptor and getParams for the page descriptor and the
 * parameter set; nearly every method reads through them rather than through stored copies.
 */
public class MutablePDData extends AbstractPDData {
    private static final Log log = LogFactory.getLog(MutablePDData.class);
    /**
     * Width threshold in pixels, compared with the maximum window bounds width in
     * determineShowLinkPanel; in automatic mode a screen narrower than 1000 pixels hides the link
     * panel.
     */
    public static final int MIN_RESOLUTION_SHOW_LINKPANEL = 1000;
    /**
     * Only stored and returned here; dispose sets it back to null.
     */
    private ConfDlgPageDescriptor parentDescriptor;
    /**
     * Cached result of getPageComponent, normally the form's main panel; null means it has not
     * been built yet, and setPageComponent can replace it.
     */
    private JComponent pageComponent;
    /**
     * Created on demand by getPageForm and disposed and cleared in dispose.
     */
    private ConfDlgNodeWithContentForm pageForm;

    /**
     * Created on first getRootPanel call; dispose clears it so the next call builds a new panel.
     */
    private JPanel rootPanel = null;
    private boolean pageEnabled = true;
    /**
     * Cached name; null means getDisplayName resolves it again on its next call, and
     * setDisplayName overrides it directly.
     */
    private String displayName;
    /**
     * Guard for initParameter, set before the parameter set is filled so the work runs at most
     * once.
     */
    private boolean paramSetInitialized;
    private ConfDlgTreeNode treeNode;
    private boolean parameterListenerIntialized;
    private boolean alreadySelectedInTree;
    /**
     * Three-state cache for isPageVisible: -1 not computed yet, 0 hidden, 1 visible. No method
     * here sets it back to -1, so the checks run once per object.
     */
    private int pageIsVisible = -1;
    private boolean iconMappingInitalized;
    private String mappedIconID;
    /**
     * Uses the descriptor, not this object, as event source; set to null by dispose.
     */
    private PropertyChangeSupport propertyChangeSupport;
    private TreePath treePath;
    /**
     * Holds only statuses that differ from "not changed", keyed by name and instance; keys whose
     * name starts with "INITIAL_CHECK-" carry initial check results. A concurrent map lets status
     * updates and getPageStatus scans overlap.
     */
    private Map<StatusKey, ConfDlgParamCheckStatus> paramStatusMap =
            new ConcurrentHashMap<>(50);
    private ConfDlgPageStatus initialPageStatus = null;

    /**
     * Created on first getPagePermission call and kept afterwards, also across dispose.
     */
    private UserPagePermission pagePermissions;


    public MutablePDData(ConfDlgPageDescriptor descriptor) {
        super(descriptor);
        // Listeners registered here receive events whose source is the descriptor passed in.
        this.propertyChangeSupport = new PropertyChangeSupport(descriptor);
    }

    /**
     * Sets the flag, keeps the selection action's enabled state in step, passes the same flag to
     * every page in the descriptor's complete page list, then publishes one change event.
     */
    public void setPageEnabled(boolean enabled) {

        this.pageEnabled = enabled;
        // A descriptor without a selection action is allowed; only the flag and child pages change
        // then.
        if (getSelectionAction() != null)
            getSelectionAction().setEnabled(enabled);

        List<ConfDlgPageDescriptor> pageList = getPageDescriptor().
                getCompletePageList();
        if (pageList != null) {
            for (ConfDlgPageDescriptor descriptor : pageList) {
                descriptor.setPageEnabled(enabled);
            }
        }

        // Published after the child pages have been updated, so listeners see the whole subtree in
        // its new state.
        getEventPublisher().publishEvent(new PDChangeEvent(this.getPageDescriptor()));

    }

    private Action getSelectionAction() {
        return getPageDescriptor().getSelectionAction();
    }

    public boolean isPageEnabled() {
        return pageEnabled;
    }

    ConfDlgEventPublisher getEventPublisher() {
        return getPageDescriptor().getEventPublisher();
    }

    /**
     * registers the paramStatus for the specified param in the pagedescriptor map.
     * Additionally an already registered INITIAL check status of the param is updated
     *
     * @param parameterName the parameter name to register
     * @param status        the status to register
     */
    public void applyParamStatus(String parameterName,
            ConfDlgParamCheckStatus status, int instanceID) {
        // Runs first; it may ignore the status for a foreign instance, but the initial-check
        // update below still runs in that case.
        addParamStatus(parameterName, status, instanceID);

        // Only overwrites an initial-check entry that already exists; it never creates one.
        changeInitialCheckStatus(parameterName, status, instanceID);
    }

    /**
     * will change the initial checkstatus of the specific param (if changed in the meantime)
     *
     * @param parameterName the parametername to change
     * @param status        the new status
     */
    private void changeInitialCheckStatus(String parameterName, ConfDlgParamCheckStatus status, int instanceID) {
        // The initial-check entry for a parameter is the same name with a prefix, for example
        // ("INITIAL_CHECK-speed", 3) for parameter speed in instance 3.
        StatusKey key = new StatusKey("INITIAL_CHECK-" + parameterName, instanceID);

        // New keys enter the map only through addParamStatus, so an initial-check entry must first
        // be added there with the prefixed name before this can update it.
        if (this.paramStatusMap.containsKey(key)) {
            this.paramStatusMap.put(key, status);
        }
    }

    /**
     * status must be non-null because its status value is read at once. Each key keeps at most one
     * status; a new status replaces the old one.
     */
    public void addParamStatus(String parameterName,
            ConfDlgParamCheckStatus status, int instanceID) {

        StatusKey key = new StatusKey(parameterName, instanceID);
        ConfDlgPageDescriptor pageDescriptor = getPageDescriptor();
        // On an instance page a status for another non-negative instance is dropped. Example: page
        // instance 2 ignores a status for instance 5, but stores one for instance -1 under key
        // (name, -1).
        if (pageDescriptor.isInstance() && pageDescriptor.getInstanceID() !=
                instanceID && instanceID >= 0) {
            //register only for the specific instance
            return;
        }
        ConfDlgParamCheckStatus.ConfDlgParamStatus paramStatus = status.getStatus();
        // Removal acts as a toggle: if any status was stored for the key it is dropped and the
        // removal cancels it; only when nothing was stored is the removal itself recorded.
        if (ConfDlgParamCheckStatus.ConfDlgParamStatus.PARAM_REMOVED.equals
                (paramStatus)) {
            if (this.paramStatusMap.remove(key) == null) {
                this.paramStatusMap.put(key, status);
            }
        } else if (ConfDlgParamCheckStatus.ConfDlgParamStatus.PARAM_NOT_CHANGED.equals(status.getStatus())) {
            this.paramStatusMap.remove(key);
        } else
            this.paramStatusMap.put(key, status);
    }

    /**
     * Scans every stored status and derives one page status. Changed, removed or
     * activated-not-saved entries decide at once; variable, new and activated-saved entries set a
     * result but the scan goes on, so later entries can still replace it.
     */
    public ConfDlgPageStatus getPageStatus() {
        try {
            // An empty map leaves this default in place.
            ConfDlgPageStatus status = ConfDlgPageStatus.PAGE_NOT_CHANGED;

            for (StatusKey key : this.paramStatusMap.keySet()) {
                ConfDlgParamCheckStatus paramStatus = this.paramStatusMap.get
                        (key);
                ConfDlgParamCheckStatus.ConfDlgParamStatus myParamStatus = paramStatus
                        .getStatus();
                int instanceIDFromMap = key.getInstancenr();

                ConfDlgPageDescriptor pageDescriptor = getPageDescriptor();
                boolean isInstance = pageDescriptor.isInstance();
                // Template parameters of other instances are skipped on instance pages;
                // non-template keys count whatever instance they carry.
                if (isInstance && GuiParamUtil.isTemplate(key.getParamname
                        ()) && pageDescriptor.getInstanceID()
                        != instanceIDFromMap) {
                    //skip this (other Instances)!
                    continue;
                }
                // Only non-instance pages treat a new parameter as a pending change. On an
                // instance page PARAM_NEW matches none of the checks below and has no effect.
                if (!isInstance && ConfDlgParamCheckStatus.ConfDlgParamStatus.PARAM_NEW.equals(myParamStatus)) {
                    status = ConfDlgPageStatus.PAGE_CHANGED_NOT_SAVED;
                    continue;
                }
                if (ConfDlgParamCheckStatus.ConfDlgParamStatus.PARAM_CHANGED
                        .equals(myParamStatus)
                        || ConfDlgParamCheckStatus.ConfDlgParamStatus.PARAM_REMOVED
                        .equals(myParamStatus) ||
                        ConfDlgParamCheckStatus.ConfDlgParamStatus.PARAM_ACTIVATED_NOT_SAVED
                                .equals(myParamStatus)) {
                    status = ConfDlgPageStatus.PAGE_CHANGED_NOT_SAVED;
                    // No later entry can change this result, so the scan stops here.
                    break;
                } else if (ConfDlgParamCheckStatus.ConfDlgParamStatus.PARAM_IS_VARIABLE
                        .equals(myParamStatus)) {
                    status = ConfDlgPageStatus.PAGE_CONTAINS_VARIABLES;
                    continue;
                }

                // Variables take precedence over activated-saved in either order. Example: {A:
                // PARAM_IS_VARIABLE, B: PARAM_ACTIVATED_SAVED} gives PAGE_CONTAINS_VARIABLES
                // whether A or B is scanned first.
                if (ConfDlgParamCheckStatus.ConfDlgParamStatus.PARAM_ACTIVATED_SAVED
                        .equals(myParamStatus)
                        && status !=
                        ConfDlgPageStatus.PAGE_CONTAINS_VARIABLES) {
                    status = ConfDlgPageStatus.PAGE_CHANGED_SAVED;
                }
            }
            return status;
        } catch (Exception ex) {
            // Any exception is logged and the page counts as unchanged. One case is a key removed
            // by another thread between the key scan and get, which leaves a null status.
            log.warn(MessageFormat.format("Cannot calculate page status for page {0}: {1}", this.displayName, ex.getLocalizedMessage()), ex);
        }
        return ConfDlgPageStatus.PAGE_NOT_CHANGED;
    }

    @Override
    public void dispose() {
        // The superclass cleanup runs before this object's own references are cleared.
        super.dispose();

        // Only a page component that holds display names has listeners to remove.
        if (this.pageComponent instanceof MutableDisplayNameHolder) {
            ((MutableDisplayNameHolder) this.pageComponent).removeDisplayNameListeners
                    ();
        }
        if (this.pageForm != null) {
            this.pageForm.dispose();
            this.pageForm = null;
        }
        if (this.propertyChangeSupport != null) {
            PropertyChangeListener[] listeners = this.propertyChangeSupport
                    .getPropertyChangeListeners();
            // Each registered listener is removed before the support object is dropped.
            for (int i = 0; i < listeners.length; i++) {
                PropertyChangeListener listener = (listeners[i]);
                this.propertyChangeSupport.removePropertyChangeListener
                        (listener);

            }
            this.propertyChangeSupport = null;
        }
        // The status map is emptied rather than replaced, so the final field stays usable. Cached
        // visibility, display name, permissions and the parameter-initialized flag are not reset
        // here.
        this.paramStatusMap.clear();
        this.pageComponent = null;
        this.rootPanel = null;
        this.parentDescriptor = null;
        this.treeNode = null;
        this.treePath = null;
        this.alreadySelectedInTree = false;
        this.initialPageStatus = null;
    }

    /**
     * Resolves the name in this order: cached value, CDD label plus arguments, the descriptor's
     * instance display name, then a message lookup of the default key with the arguments. The
     * first non-null result is cached.
     */
    public String getDisplayName() {
        try {
            // These three values are read from the descriptor on every call, even when a name is
            // already cached.
            String cddDisplayNameKey = getCddDisplayNameKey();
            List<String> displayNameArgs = getDisplayNameArgs();
            String defaultDisplayNameKey = getDefaultDisplayNameKey();

            if (null == this.displayName) {
                if (getParams() != null && cddDisplayNameKey != null) {
                    String cddlabel = getParams().getCdd().getLabel(cddDisplayNameKey);
                    // An empty label counts as missing, so resolution falls through to the next
                    // source.
                    if (cddlabel != null && !"".equals(cddlabel)) {
                        if (displayNameArgs != null) {
                            // Each argument is joined with one space. Example: label "Port" with
                            // arguments ["1", "A"] gives "Port 1 A".
                            for (String displayNameArg : displayNameArgs) {
                                cddlabel += " " + displayNameArg;
                            }
                        }
                        this.displayName = cddlabel;
                    }
                }

                if (this.displayName == null) {
                    this.displayName = getPageDescriptor().getInstanceDisplayName();
                }

                if (this.displayName == null) {
                    // The arguments stay null when the descriptor has none.
                    String[] args = null;
                    if (null != displayNameArgs)
                        args = displayNameArgs.toArray(new String[displayNameArgs.size()]);

                    if (defaultDisplayNameKey != null) {
                        this.displayName =
                                SpringContextWrapper.getMessage(defaultDisplayNameKey, args, null);
                    }
                }
            }
            if (null == this.displayName) {
                // This fallback is not cached, so later calls retry resolution. Example: "page7:
                // some.key: invalid displayname".
                return getId() + ": " + defaultDisplayNameKey + ": invalid displayname";
            }
            if (this.displayName.length() == 0) {
                // An empty cached name, for example after setDisplayName(""), comes back as a
                // single space.
                return " ";
            }
            return this.displayName;
        } catch (NoSuchMessageException e) {
            log.debug(e.getMessage(), e);
            // The exception text stands in for the name; nothing is cached, so the lookup is tried
            // again on the next call.
            return e.getMessage();
        }
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    private String getId() {
        return getPageDescriptor().getId();
    }

    /**
     * Returns the list of (optional) arguments used to calculate the display name
     *
     * @return the list may return null
     */
    private List<String> getDisplayNameArgs() {
        return getPageDescriptor().getDisplayNameArgs();
    }

    private String getDefaultDisplayNameKey() {
        return getPageDescriptor().getDefaultDisplayNameKey();
    }


    private String getCddDisplayNameKey() {
        if (getPageDescriptor() != null) {
            return getPageDescriptor().getCddDisplayNameKey();
        }
        // When the descriptor is missing, this returns the literal "NULL" as a key after logging
        // instead of returning null.
        log.error("page descriptor is null");
        return "NULL";
    }


    public boolean isPageVisible() {
        // With no parameter set the page counts as visible, and nothing is cached, so the checks
        // run again once parameters exist.
        if (getParams() == null) {
            log.debug("params is null: " + getId());
            return true;
        }
        // Builds a trace of the checks; it is only logged when debug logging is on.
        StringBuilder sb = new StringBuilder();
        if (pageIsVisible == -1) {

            if (isLoggable())
                sb.append("check parameters for page " + getId() + "...\n");

            //Check if page is allowed
            boolean permissionCheckEnabled = isPermissionCheckEnabled();
            // Permissions are checked only under limited access. A denial sets the cache to 0 and
            // skips all further checks.
            if (permissionCheckEnabled) {
                if (!getPagePermission().isVisiblePermission()) {
                    sb.append("page " + getId() + " is not allowed\n");
                    pageIsVisible = 0;
                }
            }

            // Starts false so a denied page ends up cached as hidden below.
            boolean pageVisible = false;
            if (pageIsVisible == -1) {
                pageVisible = true;
                boolean hideInEmergencyBoot = getPageDescriptor().
                        getHideInEmergencyBoot();
                boolean hideForLimitedAccess = getPageDescriptor().
                        getHideForLimitedAccess();
                List<NecessaryParameter> necessaryParameters =
                        getPageDescriptor().getNecessaryParameters();
                List<NecessaryAbsentOperatingSystem.OperatingSystem>
                        necessaryOperatingSystems =
                        getPageDescriptor().getNecessaryAbsentOperatingSystems();

                // Every listed absent operating system must be satisfied; the first failure hides
                // the page and ends this loop, but the hide checks below still run.
                if (necessaryOperatingSystems != null) {
                    if (isLoggable())
                        sb.append("check necessary absent operating systems...\n");

                    for (NecessaryAbsentOperatingSystem.OperatingSystem necOS : necessaryOperatingSystems) {
                        sb.append(necOS.toString() + " is necessary absent " +
                                "operating system  ");
                        if (isLoggable()) sb.append(" is ");

                        NecessaryAbsentOperatingSystem naos = new
                                NecessaryAbsentOperatingSystem(necOS);
                        if (!naos.conditionFulfilled(getParams(), necOS)) {
                            if (isLoggable()) sb.append("not fulfilled\n");

                            pageVisible = false;
                            break;
                        } else {
                            if (isLoggable()) sb.append("fulfilled\n");
                        }
                    }
                }
                if (isLoggable())
                    sb.append("check hide in emergency boot...\n");

                sb.append(" hide in emergency boot: " + hideInEmergencyBoot);
                if (isLoggable()) sb.append(" is ");

                HideInEmergencyBoot hieb = new HideInEmergencyBoot(hideInEmergencyBoot);
                // A false result from conditionFulfilled hides the page. The check object is built
                // from the descriptor flag and receives the same flag again.
                if (!hieb.conditionFulfilled(getParams(), hideInEmergencyBoot)) {
                    if (isLoggable()) sb.append("fulfilled\n");
                    pageVisible = false;
                }
                if (isLoggable()) sb.append("not fulfilled\n");

                if (isLoggable())
                    sb.append("check hide for limited access...\n");

                sb.append(" hide for limited access: " + hideForLimitedAccess);
                if (isLoggable()) sb.append(" is ");
                HideForLimitedAccess hfla = new
                        HideForLimitedAccess(hideForLimitedAccess);
                // Same rule as the emergency boot check, with the limited-access flag.
                if (!hfla.conditionFulfilled(getParams(),
                        hideForLimitedAccess)) {
                    if (isLoggable()) sb.append("fulfilled\n");
                    pageVisible = false;
                }
                if (isLoggable()) sb.append("not fulfilled\n");

                // Parameter conditions run only while the page is still visible. Each is evaluated
                // against the descriptor's fixed instance ID, and the first failure ends the loop.
                if (pageVisible && necessaryParameters != null) {

                    if (isLoggable())
                        sb.append("check necessary parameters...\n");

                    for (NecessaryParameter necParam : necessaryParameters) {
                        sb.append(necParam.toString());
                        if (isLoggable()) sb.append(" is ");

                        if (!necParam.conditionFulfilled(getParams(),
                                getPageDescriptor().getFixInstanceID())) {
                            if (isLoggable())
                                sb.append("not fulfilled\n");
                            pageVisible = false;
                            break;
                        } else {
                            if (isLoggable())
                                sb.append("ok\n");
                        }
                    }
                }
                // Unless the descriptor shows nodes without visible parameters, the page needs at
                // least one available parameter, else a defined plugin service, else a visible
                // page reported by the descriptor, tried in that order.
                if (pageVisible && !getPageDescriptor().isShowNodeWithoutVisibleParams()) {
                    boolean hasAvailableParams = false;
                    if (getPageDescriptor().getParamSetDefinitions() != null) {
                        // As a side effect this also initializes the parameter set.
                        hasAvailableParams = hasAvailableParameters(sb);
                    }
                    if (!hasAvailableParams) {
                        hasAvailableParams = hasAvailablePlugins(sb);
                    }
                    if (!hasAvailableParams) {
                        hasAvailableParams = getPageDescriptor().hasVisiblePage();
                    }
                    pageVisible = hasAvailableParams;
                }
            }
            if (isLoggable()) {
                String visibleTxt = (pageVisible ? "visible" : "not visible");
                sb.append("--------> page " + getId() + " is " + visibleTxt);
                log.debug(sb.toString());
            }
            // Caches the result. Example: no permission check, no OS or parameter conditions, both
            // hide checks passing, no parameter set definitions, no plugin IDs and no visible page
            // gives 0.
            pageIsVisible = pageVisible ? 1 : 0;
        }
        return pageIsVisible == 1;
    }

    /**
     * True only when the parameter set's property object is a LimitedAccessObject reporting
     * limited access and the permission handler has its permission parameter. The parameter set
     * must be non-null.
     */
    private boolean isPermissionCheckEnabled() {
        boolean limitedAccess = false;
        if (getParams().getPropObj() instanceof LimitedAccessObject) {
            LimitedAccessObject limitedAccessObject = (LimitedAccessObject) getParams().getPropObj();
            limitedAccess = limitedAccessObject.isLimitedAccess();
        }

        UserPagePermissionHandler permissionHandler = SpringContextWrapper.getUserPagePermissionHandler();
        return permissionHandler.isPermissionParameterAvailable() && limitedAccess;
    }

    private boolean isLoggable() {
        return log.isDebugEnabled();
    }

    /**
     * Returns true for the first plugin ID with a defined service. A null ID list, no match, or an
     * exception gives false.
     */
    private boolean hasAvailablePlugins(StringBuilder sb) {
        try {
            String[] pluginIDs = getPageDescriptor().getDefinedPluginIDs();
            if (pluginIDs != null) {
                sb.append("check defined plugins...\n");
                for (String pluginID : pluginIDs) {
                    sb.append("   ").append(pluginID).append("...");
                    if (ConfDlgPluginUtil.isServiceDefined(pluginID)) {
                        sb.append("ok\n");
                        return true;
                    }
                    sb.append("not available\n");
                }
                return false;
            }
        } catch (Exception e) {
            log.error(e.getLocalizedMessage(), e);
        }
        return false;
    }

    /**
     * Synchronized on this object, the same monitor as initParameter and the tree node accessors.
     */
    private synchronized boolean hasAvailableParameters(StringBuilder sb) {
        boolean availableParameterFound = false;
        try {
            initParameter();
        } catch (ConfDlgPageDescriptorException e) {
            log.error(e.getLocalizedMessage(), e);
            // A failed initialization counts as having parameters, so the page is not hidden
            // because of it.
            return true;
        }
        List<IParamSetDefinition> psds = getPageDescriptor().getParamSetDefinitions();

        if (psds != null) {
            for (IParamSetDefinition psd : psds) {
                sb.append("check param set definition ").append(psd.toString()).append("...\n");
                // Once a parameter is found, later definitions are only added to the trace.
                if (!availableParameterFound) {
                    Collection<ConfDlgParameter> paramNames = psd.getParams();
                    if (paramNames != null) {
                        for (ConfDlgParameter cParamName : paramNames) {
                            String paramName = cParamName.getPClassname();
                            sb.append("   ").append(paramName).append("...");
                            // Parameters marked to be ignored never make the page visible.
                            if (cParamName.isIgnoreOnVisibilityCheck()) {
                                sb.append("ignored\n");
                                continue;
                            }
                            Parameter param = getParams().getParameter(paramName, -1);

                            if (param != null && !param.paramNotAvailable()) {
                                //with a fix instance id the parameter instance must exist, too
                                if (getPageDescriptor().getFixInstanceID() == Integer.MIN_VALUE) {
                                    sb.append("ok\n");
                                    availableParameterFound = true;
                                    break;
                                }
                                // With a fixed instance ID, that instance of the parameter must
                                // also exist.
                                if (getParams().existsParamInstance(paramName,
                                        getPageDescriptor().getFixInstanceID())) {
                                    sb.append("ok\n");
                                    availableParameterFound = true;
                                    break;
                                }
                            }
                            // Reached for a missing or unavailable parameter, and for one whose
                            // fixed instance does not exist.
                            sb.append("not available\n");
                        }
                    }
                }
            }
        }
        return availableParameterFound;
    }


    public synchronized void initParameter() throws ConfDlgPageDescriptorException {

        try {
            // Runs at most once per object.
            if (isParamSetInitialized()) return;
            // Set before any work, so a failure or a null parameter set is not retried on later
            // calls.
            setParamSetInitialized(true);

            List<IParamSetDefinition> setDefs = this.getPageDescriptor().getParamSetDefinitions();

            ParameterSet params = getParams();
            if (params != null) {
                if (setDefs != null) {
                    for (IParamSetDefinition setDef : setDefs) {
                        // Each parameter set definition is added to the shared parameter set in
                        // list order.
                        params.addParams(setDef);
                        log.debug("init param set definition " + setDef);
                    }
                }
            } else {
                log.error("invalid parameter set (nul) - " + getId());
                return;
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            // Any failure is logged and rethrown wrapped in ConfDlgPageDescriptorException; the
            // flag stays set.
            throw new ConfDlgPageDescriptorException(e);
        }
    }


    /**
     * Builds and caches the page on first call. Content is added only when the descriptor allows
     * it or a parameter is available; otherwise the page is the form's main panel without content.
     */
    public JComponent getPageComponent() throws ConfDlgPageDescriptorException {
        if (this.pageComponent == null) {
            ConfDlgPageDescriptor pageDescriptor = getPageDescriptor();

            pageForm = getPageForm();

            boolean showComponentWithoutVisibleParams = pageDescriptor.isShowComponentWithoutVisibleParams();

            // The availability check also initializes the parameter set when it runs.
            if (showComponentWithoutVisibleParams || hasAvailableParameters(new StringBuilder())) {
                JComponent content = createContentComponent();
                if (content != null) {
                    pageForm.addContent(content);

                    // The descriptor is registered so it can follow display name changes of the
                    // content.
                    if (content instanceof MutableDisplayNameHolder) {
                        ((MutableDisplayNameHolder) content).addDisplayNameListener(pageDescriptor);
                    }
                    LinkPanel linkP = null;
                    try {
                        linkP = new LinkPanel(getParams(), pageDescriptor);
                    } catch (Exception e) {
                        // A link panel that fails to build is logged, and the page is built
                        // without it.
                        log.error(e.getLocalizedMessage(), e);
                    }
                    // The link panel is added only if it holds at least one entry and the context
                    // allows quick links.
                    if (linkP != null && linkP.isAddedEntry() && determineShowLinkPanel()) {
                        pageForm.addLinkPanel(linkP, pageDescriptor);
                    }
                }
            }
            this.pageComponent = pageForm.getMainPanel();
        }
        if (pageComponent == null) {
            // Reached only if the form returns no main panel; the message names the page ID.
            throw new NullPointerException("invalid page component for " + this.getPageDescriptor().getId());
        }
        return pageComponent;
    }

    public JComponent getContentComponent() throws ConfDlgPageDescriptorException {
        // Called for its side effect: it makes sure the form and its content exist before the
        // content is read.
        this.getPageComponent();
        return this.pageForm.getContent();
    }

    /**
     * Returns factory content, a plain empty panel when permissions deny editing, or null when
     * there is no factory and no product ID.
     */
    private JComponent createContentComponent() throws ConfDlgPageDescriptorException {
        boolean createContentComponent = true;
        JComponent content = null;

        // Without edit permission an empty panel replaces the factory content.
        if (isPermissionCheckEnabled()) {
            createContentComponent = getPagePermission().isEditablePermission();
        }

        if (createContentComponent) {
            ConfDlgPageDescriptor pageDescriptor = getPageDescriptor();
            IConfDlgComponentFactory cf =
                    pageDescriptor.getComponentFactory();
            int productID = pageDescriptor.getComponentFactoryProduct();
            // A product ID other than Integer.MIN_VALUE needs a multiple-component factory. A null
            // factory with a product ID also fails here, because null is not an instance of any
            // type.
            if (!(cf instanceof IConfDlgMultipleComponentFactory) &&
                    productID != Integer.MIN_VALUE) {
                String msg = SpringContextWrapper.getMessage("confdlg.invalid_factory_type.error", getId());
                throw new ConfDlgPageDescriptorException(msg);
            } else if (cf != null) {
                // Parent window and descriptor are set on the factory before createPage, which
                // receives the parameter set.
                cf.setParentWindow(getParentWindow());
                cf.setPageDescriptor(pageDescriptor);
                content = cf.createPage(getParams(), null);
            }
        } else {
            content = new JPanel();
        }
        return content;

    }

    public void setPageComponent(JComponent pageComponent) {
        this.pageComponent = pageComponent;
    }

    public ConfDlgNodeWithContentForm getPageForm() {
        if (pageForm == null) {
            pageForm = new ConfDlgNodeWithContentForm(getPageDescriptor());
        }
        return pageForm;
    }

    /**
     * The border option is read only when the panel is first created.
     */
    public JPanel getRootPanel() {
        if (null == rootPanel) {
            rootPanel = new JPanel(new BorderLayout());
            ConfDlgOptions options = SpringContextWrapper.getConfDlgOptions();
            if (options.isShowPageDescriptorID()) {
                TitledBorder border = BorderFactory.createTitledBorder(
                        "root panel of " + this.getId());
                rootPanel.setBorder(border);
            }
        }
        return rootPanel;
    }


    public boolean isParamSetInitialized() {
        return paramSetInitialized;
    }

    void setParamSetInitialized(boolean b) {
        this.paramSetInitialized = b;
    }


    /**
     * Just pass on pageDescriptor.toString().
     *
     * @return String
     */
    public String toString() {
        if (getPageDescriptor() != null) {
            return getPageDescriptor().toString();
        }
        return super.toString();
    }

    /**
     * Determines if a LinkPanel will be displayed on this page. The default is that
     * LinkPanels will be displayed unless the context is an emergency boot or a low
     * resolution session.
     * <br>However, this can be changed by overriding LimitedAccessObject
     *
     * @return <code>true</code> if a LinkPanel should be displayed for this
     * page, <code>false</code> otherwise.
     */
    private boolean determineShowLinkPanel() {
        // No parameter set means no link panel. A property object that is not a
        // LimitedAccessObject always shows it.
        boolean retVal = false;
        if (getParams() != null) {
            if (!(getParams().getPropObj() instanceof LimitedAccessObject)) {
                return true;
            } else {
                LimitedAccessObject limitedAccessObject = (LimitedAccessObject) getParams().getPropObj();
                // 0 = automatic, 1 = always show
                if (limitedAccessObject.showQuickLinkPanel() != 0) {
                    // Non-zero settings are explicit: 1 shows the panel and any other non-zero
                    // value, for example 2, hides it.
                    retVal = (limitedAccessObject.showQuickLinkPanel() == 1);
                } else {
                    boolean isEmergencyBoot = limitedAccessObject.isEmergencyBoot();

                    Rectangle maximumWindowBounds = GraphicsEnvironment.getLocalGraphicsEnvironment().
                            getMaximumWindowBounds();
                    boolean isLowResolution =
                            (maximumWindowBounds.getWidth() < MIN_RESOLUTION_SHOW_LINKPANEL);

                    // Automatic mode hides the panel during emergency boot or on narrow screens.
                    // Example: a width of 1024 outside emergency boot shows it, while 800 hides
                    // it.
                    retVal = (!isEmergencyBoot && !isLowResolution);
                }
            }
        }
        if (log.isDebugEnabled()) {
            log.debug(MessageFormat.format("Displaying quick links is {0}", retVal));
        }
        return retVal;
    }

    public boolean isAlreadyInTree() {
        // Goes through the synchronized getter, so it sees a node set from another thread.
        return getTreeNode() != null;
    }

    public synchronized ConfDlgTreeNode getTreeNode() {
        return treeNode;
    }

    public synchronized void setTreeNode(ConfDlgTreeNode node) {
        this.treeNode = node;
    }

    public TreePath getTreePath() {
        return treePath;
    }

    public void setTreePath(TreePath treePath) {
        this.treePath = treePath;
    }

    public boolean isAlreadySelectedInTree() {
        return this.alreadySelectedInTree;
    }

    public void setAlreadySelectedInTree(boolean alreadySelectedInTree) {
        this.alreadySelectedInTree = alreadySelectedInTree;
    }

    public ConfDlgPageDescriptor getParentDescriptor() {
        return parentDescriptor;
    }

    public void setParentDescriptor(ConfDlgPageDescriptor parentDescriptor) {
        this.parentDescriptor = parentDescriptor;
    }

    /**
     * @return the UserPagePermission for this page description
     */
    public UserPagePermission getPagePermission() {
        // Created once from the handler with the descriptor's permission IDs, then reused; dispose
        // does not reset it.
        if (this.pagePermissions == null) {
            UserPagePermissionHandler handler = SpringContextWrapper
                    .getUserPagePermissionHandler();
            this.pagePermissions = handler.createPermission(getPageDescriptor(),
                    getPageDescriptor().getPermissionIds());
        }
        return this.pagePermissions;
    }

    /** Do the internal publishing job */
    public void makingVisible() {

        // getPageForm creates the form when absent, so this check always passes and the call also
        // builds the form.
        if (getPageForm() != null)
            getPageForm().makingVisible();
    }

    /**
     * Do the extrenmal publishing job.
     * 1. call the internal post visibility operations
     * 2. notify all the interested listeners that the visibility has changed
     */
    public void postMakingVisible() {

        if (getPageForm() != null) {
            getPageForm().postMakingVisible();
            // Fires only after the form's own post-visibility work. Old and new values differ, so
            // listeners registered for this name are always notified.
            firePropertyChange("PROP_KEY_VISIBLE", false, true);
        }
    }

    public void initParameterListener() {
        // Registers both listener kinds once per object. The flag is set only after both calls
        // return, so a failure leads to a retry on the next call.
        if (!isParameterListenerIntialized()) {
            getPageDescriptor().addParameterListener();
            getPageDescriptor().addInstanceParameterListener();
            setParameterListenerIntialized(true);
        }
    }

    public boolean isIconMappingInitialized() {
        return this.iconMappingInitalized;
    }

    public void setIconMappingInitalized(boolean iconMappingInitalized) {
        this.iconMappingInitalized = iconMappingInitalized;
    }

    public ConfDlgPageStatus getInitialPageStatus() {
        return initialPageStatus;
    }

    public void setInitialPageStatus(ConfDlgPageStatus initialPageStatus) {
        this.initialPageStatus = initialPageStatus;
    }

    public String getMappedIconID() {
        return mappedIconID;
    }

    public void setMappedIconID(String mappedIconID) {
        this.mappedIconID = mappedIconID;
    }

    public boolean isParameterListenerIntialized() {
        return parameterListenerIntialized;
    }

    public void setParameterListenerIntialized(boolean parameterListenerIntialized) {
        this.parameterListenerIntialized = parameterListenerIntialized;
    }

    /** Internal use only */
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        // Must be called before dispose, because dispose sets the support object to null.
        this.propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
    }

    /** Internal use only */
    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        this.propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
    }

    /**
     * Reports a bound property update to any registered listeners. No event is fired if old and new are equal and non-null.
     * This is merely a convenience wrapper around the more general firePropertyChange method that takes Object values.
     * No event is fired if old and new are equal and non-null.
     */
    public void firePropertyChange(String propertyName, int oldValue, int newValue) {
        // Same as the boolean variant, for int values.
        this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * Reports a bound property update to any registered listeners. No event is fired if old and new are equal and non-null.
     * This is merely a convenience wrapper around the more general firePropertyChange method that takes Object values.
     * No event is fired if old and new are equal and non-null.
     */
    void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {
        this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }

    /** Fires an existing PropertyChangeEvent to any registered listeners. */
    public void firePropertyChange(PropertyChangeEvent evt) {
        this.propertyChangeSupport.firePropertyChange(evt);
    }

    /**
     * Map key made from a parameter name and an instance number. Equal names with different
     * instances are different keys, and a null name is allowed.
     */
    private static class StatusKey {
        private String paramname;
        private int instancenr;

        public StatusKey(String paramname, int instancenr) {
            this.paramname = paramname;
            this.instancenr = instancenr;
        }

        public int getInstancenr() {
            return instancenr;
        }

        public String getParamname() {
            return paramname;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            StatusKey statusKey = (StatusKey) o;

            if (instancenr != statusKey.instancenr) return false;
            if (paramname != null ? !paramname.equals(statusKey.paramname) : statusKey.paramname != null) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = paramname != null ? paramname.hashCode() : 0;
            // Example: name "a" (hash 97) with instance 2 gives 31 * 97 + 2 = 3009. A null name
            // counts as hash 0.
            result = 31 * result + instancenr;
            return result;
        }
    }
}
