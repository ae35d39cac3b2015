package de.zalrono.rm.confdlglibs.lnf;

import com.l2fprod.common.swing.plaf.JOutlookBarAddon;
import com.l2fprod.common.swing.plaf.LookAndFeelAddons;
import com.l2fprod.common.swing.plaf.windows.WindowsOutlookBarUI;

import de.zalrono.rm.guibase.swingx.ITOutlookBarUI;

import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.UIManager;

/**
 * Registers the delegate of the "ITOutlookBarUI" id used by ConfDlgOutlookBar: the Igel outlook
 * bar under the Igel look and feel, the library's Windows outlook bar under any other.
 */
public class ConfDlgOutlookBarAddon extends JOutlookBarAddon {

	@Override
	protected void addBasicDefaults(LookAndFeelAddons addon, List defaults) {
		super.addBasicDefaults(addon, defaults);
		// The choice follows the look and feel that is active when the defaults are added.
		if ("Igel".equals(UIManager.getLookAndFeel().getID())) {
			// Entries alternate key and value. Only the Igel variant gets the tab button border: 5
			// pixels top and bottom, 15 left and right.
			defaults.addAll(Arrays.asList(new Object[] {
					"ITOutlookBarUI", ITOutlookBarUI.class.getName(),
					"ITOutlookBar.tabButtonBorder", BorderFactory.createEmptyBorder(5, 15, 5, 15) }));
		} else {
			defaults.addAll(Arrays.asList(new Object[] {
					"ITOutlookBarUI", WindowsOutlookBarUI.class.getName() }));
		}
	}
}
