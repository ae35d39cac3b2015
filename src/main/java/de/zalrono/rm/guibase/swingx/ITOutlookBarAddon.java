/*
 * Supplies UI defaults for the outlook bar ids. Under the look and feel with id "Igel", it maps
 * ITOutlookBarUI to its own UI class and sets a tab button border. Otherwise it keeps the
 * inherited basic defaults and maps ITOutlookBarUI and ITOutlookButtonUI to library classes.
 */
package de.zalrono.rm.guibase.swingx;

import com.l2fprod.common.swing.plaf.JOutlookBarAddon;
import com.l2fprod.common.swing.plaf.LookAndFeelAddons;
import com.l2fprod.common.swing.plaf.basic.BasicOutlookButtonUI;
import com.l2fprod.common.swing.plaf.windows.WindowsOutlookBarUI;

import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.border.Border;

public class ITOutlookBarAddon extends JOutlookBarAddon {

	protected void addBasicDefaults(LookAndFeelAddons addon, List defaults) {
		if ("Igel".equals(UIManager.getLookAndFeel().getID())) {
			loadIgelDefaults(addon, defaults);
		} else {
			super.addBasicDefaults(addon, defaults);
			// Defaults are flat key and value pairs, so entries must stay in pairs.
			defaults.addAll(Arrays.asList(new String[]{
					"ITOutlookBarUI",
                    WindowsOutlookBarUI.class.getName(),
                    "ITOutlookButtonUI",
                    BasicOutlookButtonUI.class.getName()
            }));
		}
	}
	
	 private void loadIgelDefaults(LookAndFeelAddons addon, List defaults) {
		 	Border barButtonBorder = BorderFactory.createEmptyBorder(5, 15, 5, 15);
	        defaults.addAll(Arrays.asList(new Object[]{
	        		"ITOutlookBarUI",
                    ITOutlookBarUI.class.getName(),
                    "ITOutlookBar.tabButtonBorder",
                    barButtonBorder,
	            }));
	 }

}
