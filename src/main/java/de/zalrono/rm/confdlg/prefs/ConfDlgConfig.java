/*
 * Lazily created singleton that keeps dialog settings in the user preferences node confdlgconfig
 * below this package's node, with every ConfDlgParams constant as its parameter set.
 */
package de.zalrono.rm.confdlg.prefs;

import de.zalrono.config.AbstractConfigBase;

import java.util.Collection;
import java.util.EnumSet;
import java.util.prefs.Preferences;

public class ConfDlgConfig extends AbstractConfigBase<ConfDlgParams> {
	private static ConfDlgConfig instance = null;
	
	private ConfDlgConfig() {
		super(Preferences.userNodeForPackage(ConfDlgConfig.class).node("confdlgconfig"));
	}
	
	public static ConfDlgConfig getInstance() {
		if(instance == null)
			instance = new ConfDlgConfig();
		return instance;
	}

	@Override
	public Collection<ConfDlgParams> getParams() {
		// EnumSet.allOf builds a new set on each call, iterating in declaration order.
		return EnumSet.allOf(ConfDlgParams.class);
	}

}
