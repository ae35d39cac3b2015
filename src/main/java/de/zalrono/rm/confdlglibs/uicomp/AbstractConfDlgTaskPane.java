/*
 * Task pane that registers its look-and-feel addon once, when the class is first loaded, and
 * reports its own UI class ID so Swing picks the delegate that addon supplies.
 */
package de.zalrono.rm.confdlglibs.uicomp;

import de.zalrono.rm.confdlglibs.lnf.ConfDlgTaskPaneAddon;

import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.plaf.LookAndFeelAddons;

public class AbstractConfDlgTaskPane extends JXTaskPane
{
	static {
		LookAndFeelAddons.contribute(new ConfDlgTaskPaneAddon());
	}
	
	public static final String uiClassID = "swingx/ITTaskPaneUI";	
	
	@Override
	public String getUIClassID() {
		return uiClassID;
	}

}
