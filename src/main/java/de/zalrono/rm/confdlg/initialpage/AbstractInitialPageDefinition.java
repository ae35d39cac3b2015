/*
 * Holds the settings shared by initial page definitions and resolves the page descriptor a
 * definition points to. The settings are three display-name keys plus lists of absent operating
 * systems and required parameters. setTargetPageDescriptor chooses an InitialPageUtil lookup by
 * concrete subtype and stores the result. getTargetPageDescriptor then returns that result, and
 * null before the first call. The two list setters append to the stored lists rather than replace
 * them.
 */
package de.zalrono.rm.confdlg.initialpage;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.model.NecessaryAbsentOperatingSystem;
import de.zalrono.rm.confdlg.model.NecessaryParameter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class AbstractInitialPageDefinition implements InitialPageDefinition {
    private final static Log log = LogFactory.getLog(AbstractInitialPageDefinition.class);

    private ConfDlgPageDescriptor targetPageDescriptor;

    private String paramDisplayNameKey;
    private String cddDisplayNameKey;
    private String defaultDisplayNameKey;

    /**
     * Stays null until setNecessaryAbsentOS is first called, and the getter returns that null.
     */
    private List<NecessaryAbsentOperatingSystem.OperatingSystem> necessaryAbsentOS = null;
    /**
     * Stays null until setNecessaryParameters is first called, and the getter returns that null.
     */
    private List<NecessaryParameter> necessaryParameters = null;

    protected AbstractInitialPageDefinition() {
    }

    /**
     * The label key only fills the default display name key; the param and cdd keys stay null.
     */
    protected AbstractInitialPageDefinition(String labelKey) {
        this.defaultDisplayNameKey = labelKey;
    }

    /**
     * @return the ID of the page that switches this InstanceDefinition visible.
     */
    public abstract String getEnablerPageID();

    public String getParamDisplayNameKey() {
        return paramDisplayNameKey;
    }

    public void setParamDisplayNameKey(String paramDisplayNameKey) {
        this.paramDisplayNameKey = paramDisplayNameKey;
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

    public void setDefaultDisplayNameKey(String defaultDisplayNameKey) {
        this.defaultDisplayNameKey = defaultDisplayNameKey;
    }

    public List<NecessaryAbsentOperatingSystem.OperatingSystem> getNecessaryAbsentOS() {
        return necessaryAbsentOS;
    }

    /**
     * Appends to any earlier entries, so two calls with [A] and [B] leave [A, B]; the argument
     * must not be null because it is iterated.
     */
    public void setNecessaryAbsentOS(List<NecessaryAbsentOperatingSystem.OperatingSystem> necessaryAbsentOS) {
        if (this.necessaryAbsentOS == null) {
            this.necessaryAbsentOS = new ArrayList<NecessaryAbsentOperatingSystem.OperatingSystem>();
        }
        for (NecessaryAbsentOperatingSystem.OperatingSystem operatingSystem : necessaryAbsentOS) {
            this.necessaryAbsentOS.add(operatingSystem);
        }
    }

    public List<NecessaryParameter> getNecessaryParameters() {
        return necessaryParameters;
    }

    /**
     * Wraps each name as a parameter that must be present; repeated calls accumulate, and a null
     * list cannot be iterated.
     */
    public void setNecessaryParameters(List<String> necessaryParameters) {
        if (this.necessaryParameters == null) {
            this.necessaryParameters = new ArrayList<NecessaryParameter>();
        }
        for (String parameter : necessaryParameters) {
            this.necessaryParameters.add(new NecessaryParameter(parameter, NecessaryParameter.Type.IS_PRESENT));
        }
    }

    public ConfDlgPageDescriptor getTargetPageDescriptor() {
        return targetPageDescriptor;
    }

    /**
     * Looks up the page descriptor this InitialPageDefinition points to, stores and returns it.
     *
     * @return the found ConfDlgPageDescriptor, or null if not found or on error
     */
    public ConfDlgPageDescriptor setTargetPageDescriptor() {
        // Clearing first means a failed lookup or an unsupported subtype leaves null instead of an
        // earlier result.
        this.targetPageDescriptor = null;
        try {
            // Only the standard and session subtypes are resolved; any other subclass, such as
            // MementoPageDefinition, reaches the error branch and yields null.
            if (this instanceof StandardInitialPageDefinition) {
                this.targetPageDescriptor = InitialPageUtil.findInitialPage((StandardInitialPageDefinition) this);
            } else if (this instanceof SessionInitialPageDefinition) {
                this.targetPageDescriptor = InitialPageUtil.findInitialSessionPage((SessionInitialPageDefinition) this);
            } else {
                log.error("Unsupported InitialPageDefinition type");
            }
        } catch (Throwable e) {
            log.error(e.getLocalizedMessage(), e);
        }
        return targetPageDescriptor;
    }
}
