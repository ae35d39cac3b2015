/*
 * Identifies a page inside a session instance. The instance selector and numeric instance ID pick
 * the instance, and an optional session page ID picks a page within it. When no session page ID is
 * set, InitialPageUtil.findInitialSessionPage returns the session's own page descriptor instead.
 * The constructor overloads either set an enabler page and icon bean ID, or a session page ID. The
 * (String, int, String) and (String, String, int) forms differ only in argument order, so swapped
 * strings silently change meaning. Equality and hashing consider only the selector and instance
 * ID.
 */
package de.zalrono.rm.confdlg.initialpage;

public class SessionInitialPageDefinition extends AbstractInitialPageDefinition {
    private String instanceSelector;
    /**
     * -1 marks an instance ID that was not given.
     */
    private int instanceID = -1;
    private String sessionPageID = null;
    private String enablerPageID = null;
    private String iconBeanID;

    public SessionInitialPageDefinition(String instanceSelector, int instanceID, String iconBeanID) {
        this.instanceSelector = instanceSelector;
        this.instanceID = instanceID;
        this.iconBeanID = iconBeanID;
    }

    public SessionInitialPageDefinition(String instanceSelector, int instanceID, String enablerPageID, String iconBeanID) {
        this.instanceSelector = instanceSelector;
        this.instanceID = instanceID;
        this.enablerPageID = enablerPageID;
        this.iconBeanID = iconBeanID;
    }

    public SessionInitialPageDefinition(String instanceSelector, int instanceID, String enablerPageID, String iconBeanID, String labelKey) {
        super(labelKey);
        this.instanceSelector = instanceSelector;
        this.instanceID = instanceID;
        this.enablerPageID = enablerPageID;
        this.iconBeanID = iconBeanID;
    }

    public SessionInitialPageDefinition(String sessionPageID, String instanceSelector, int instanceID) {
        this.instanceSelector = instanceSelector;
        this.instanceID = instanceID;
        this.sessionPageID = sessionPageID;
    }

    public SessionInitialPageDefinition(String sessionPageID, String instanceSelector, int instanceID, String labelKey) {
        super(labelKey);
        this.instanceSelector = instanceSelector;
        this.instanceID = instanceID;
        this.sessionPageID = sessionPageID;
    }

    public String getInstanceSelector() {
        return instanceSelector;
    }

    public int getInstanceID() {
        return instanceID;
    }

    public String getSessionPageID() {
        return sessionPageID;
    }

    /**
     * Decides whether findInitialSessionPage searches the instance's pages by ID or takes the
     * session's root page.
     */
    public boolean isSessionPageIDSet() {
        return sessionPageID != null;
    }

    public String getIconBeanID() {
        return iconBeanID;
    }

    /**
     * A session page ID takes precedence, so sessionPageID "p2" with enablerPageID "e1" yields
     * "p2"; the enabler is returned only when no session page is set.
     */
    @Override
    public String getEnablerPageID() {
        if (null != sessionPageID) {
            return sessionPageID;
        }
        return enablerPageID;
    }

    public void setIconBeanID(String iconBeanID) {
        this.iconBeanID = iconBeanID;
    }

    /**
     * Ignores the session page, enabler and icon bean IDs, so two definitions for different pages
     * of the same instance compare equal, and a set keeps only one of them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SessionInitialPageDefinition that = (SessionInitialPageDefinition) o;

        if (instanceID != that.instanceID) return false;
        if (instanceSelector != null ? !instanceSelector.equals(that.instanceSelector) : that.instanceSelector != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields equals compares, keeping hashing consistent with equality.
        int result = instanceSelector != null ? instanceSelector.hashCode() : 0;
        result = 31 * result + instanceID;
        return result;
    }

    @Override
    public String toString() {
        return "SessionInitialPageDefinition {" +
                "instance selector='" + instanceSelector + '\'' +
                ", instance ID=" + instanceID +
                '}';
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getPageDescription() {
        // For selector "s", instance 3 and no session page this yields "s (instance 3; page [root]
        // )".
        return instanceSelector + " (instance " + instanceID + "; page " + (sessionPageID != null ? sessionPageID : "[root]") + " )";
    }
}
