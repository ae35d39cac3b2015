package de.zalrono.setup.config;

import de.zalrono.config.ConfigParam;

/**
 * Each constant's name serves as its key; renaming a constant orphans values that are already
 * stored.
 */
public enum SetupClientParams implements ConfigParam {

    //used to persist the instance id of the selected instance
    mementoInstanceID(-1),

    //used to persist the selected page ids
    mementoPageIDs("");

    private Object defaultVal;

    SetupClientParams(Object defaultVal) {
        this.defaultVal = defaultVal;
    }

    /**
     * Returns the default value of this parameter.
     *
     * @return The default value
     */
    @Override
    public Object getDefaultValue() {
        return defaultVal;
    }
}
