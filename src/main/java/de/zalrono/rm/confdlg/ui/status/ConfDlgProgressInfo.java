package de.zalrono.rm.confdlg.ui.status;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * A class which contains the information to support a progress viewer
 */
public class ConfDlgProgressInfo {

    /**
     * Defines the property describing a change in the maximum of the progress viewer
     */
    public static final String PROPERTY_MAXIMUM = "maximum";

    /**
     * Defines the property describing a change in the progress of the progress viewer
     */
    public static final String PROPERTY_PROGRESS = "progress";

    /**
     * Defines the property describing a change in the description of the progress viewer
     */
    public static final String PROPERY_DESCRIPTION = "description";

    /**
     * Defines the property describing a change in the 'is started'-status of the progress viewer
     */
    public static final String PROPERTY_STARTED = "started";

    /**
     * Starts at 0 until setProgress is called.
     */
    private int progress;

    private String description;

    /**
     * Is set to true as soon as the progress viewer has been started
     */
    private boolean started = false;

    /**
     * Events fire with this object as source; PropertyChangeSupport skips an event when old and
     * new values are equal and non-null.
     */
    private PropertyChangeSupport properyChangeSupport;

    /**
     * Initializes a new instance with the given description.
     */
    public ConfDlgProgressInfo(String description) {
        this.description = description;

        properyChangeSupport = new PropertyChangeSupport(this);
    }

    /**
     * Returns the current progress.
     */
    public int getProgress() {
        return progress;
    }

    /**
     * Sets the current progress
     */
    public void setProgress(int progress) {
        // The event is fired before the field is updated, so a listener that calls getProgress()
        // during notification still sees the old value.
        properyChangeSupport.firePropertyChange(PROPERTY_PROGRESS,
                this.progress, progress);

        this.progress = progress;
    }

    /**
     * Returns the current description.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the current description.
     */
    public void setDescription(String description) {
        // Like setProgress, listeners see the old description through the getter while being
        // notified.
        properyChangeSupport.firePropertyChange(PROPERY_DESCRIPTION,
                this.description, description);

        this.description = description;
    }

    /**
     * Returns true as soon as the progress viewer has been started.
     */
    public synchronized boolean isStarted() {
        return started;
    }

    /**
     * Should be set to true when the progress viewer has been started
     */
    public synchronized void setStarted(boolean started) {
        // Synchronized together with isStarted, but the listeners run inside the lock, so a
        // listener blocking on this object from another thread can deadlock.
        properyChangeSupport.firePropertyChange(PROPERTY_STARTED, this.started,
                started);

        this.started = started;
    }

    @Override
    public int hashCode() {
        // Depends only on the description; equals is not overridden, so equality stays
        // identity-based.
        return description != null ? description.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ConfDlgProgressInfo{" + ", description='" + description + '\''
                + ", started=" + started + '}';
    }

    // region [ PROPERTY CHANGE SUPPORT ]
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        properyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        properyChangeSupport.removePropertyChangeListener(listener);
    }

    public PropertyChangeListener[] getPropertyChangeListeners() {
        return properyChangeSupport.getPropertyChangeListeners();
    }

    public void addPropertyChangeListener(String propertyName,
            PropertyChangeListener listener) {
        properyChangeSupport.addPropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(String propertyName,
            PropertyChangeListener listener) {
        properyChangeSupport.removePropertyChangeListener(propertyName,
                listener);
    }

    public PropertyChangeListener[] getPropertyChangeListeners(
            String propertyName) {
        return properyChangeSupport.getPropertyChangeListeners(propertyName);
    }

    public boolean hasListeners(String propertyName) {
        return properyChangeSupport.hasListeners(propertyName);
    }
    // endregion
}
