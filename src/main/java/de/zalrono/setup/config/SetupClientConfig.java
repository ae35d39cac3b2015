/*
 * A single client configuration stored in the user Preferences node "setupclientconfig" under this
 * package's node. Its parameters are every SetupClientParams constant.
 */
package de.zalrono.setup.config;

import de.zalrono.config.AbstractConfigBase;

import java.util.Collection;
import java.util.EnumSet;
import java.util.prefs.Preferences;

public class SetupClientConfig extends AbstractConfigBase<SetupClientParams> {

    private static SetupClientConfig instance;

    private SetupClientConfig() {
        super(Preferences.userNodeForPackage(SetupClientConfig.class).node("setupclientconfig"));
    }

    public static SetupClientConfig getInstance() {
        if (instance == null) {
            // The instance is created on the first call, and every later call returns the same
            // object.
            instance = new SetupClientConfig();
        }

        return instance;
    }

    @Override
    public Collection<SetupClientParams> getParams() {
        // Every enum constant counts as a parameter, so adding a constant to SetupClientParams
        // adds it to this configuration.
        return EnumSet.allOf(SetupClientParams.class);
    }
}
