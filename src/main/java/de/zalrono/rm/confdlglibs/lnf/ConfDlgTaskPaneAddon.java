package de.zalrono.rm.confdlglibs.lnf;

import de.zalrono.rm.guibase.swingx.ITTaskPaneUI;

import javax.swing.UIManager;

import org.jdesktop.swingx.plaf.DefaultsList;
import org.jdesktop.swingx.plaf.LookAndFeelAddons;
import org.jdesktop.swingx.plaf.TaskPaneAddon;
import org.jdesktop.swingx.plaf.basic.BasicTaskPaneUI;

/**
 * Adds to the task pane defaults the delegate of the "swingx/ITTaskPaneUI" id used by the
 * configuration dialog's task panes: the Igel task pane under the Igel look and feel, the basic
 * task pane under any other.
 */
public class ConfDlgTaskPaneAddon extends TaskPaneAddon {

	@Override
	protected void addBasicDefaults(LookAndFeelAddons addon, DefaultsList defaults) {
		// The library's task pane defaults come first, and this id is added on top.
		super.addBasicDefaults(addon, defaults);
		// The choice follows the look and feel that is active when the defaults are added.
		if ("Igel".equals(UIManager.getLookAndFeel().getID())) {
			defaults.add("swingx/ITTaskPaneUI", ITTaskPaneUI.class.getName());
		} else {
			defaults.add("swingx/ITTaskPaneUI", BasicTaskPaneUI.class.getName());
		}
	}
}
