/*
 * On trigger, asks the main dialog form, looked up in the Spring context, to handle a change in
 * the tree structure for this action's page descriptor.
 */
package de.zalrono.rm.confdlg.actions;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.IConfDlgUIController;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

@SuppressWarnings("serial")
public class ConfDlgNodeStructureChangeAction extends AbstractConfDlgAction {

	public ConfDlgNodeStructureChangeAction(final String name, final Icon icon, final ConfDlgPageDescriptor pd) {
		super(name, icon, pd);
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
	    // The bean is fetched on every call; a bean of another type makes this cast fail with
	    // ClassCastException.
	    IConfDlgUIController uiController = (IConfDlgUIController) SpringContextWrapper.getBean("confdlgMainForm");
		uiController.nodeStructureChange(getPageDescriptor());
	}
}
