/*
 * Supplies a dialog button that runs PartialUpdateCheckAction when pressed. doInitialize stores
 * the ParameterSet passed as data, and doGetComponent builds a new action and button from it, so
 * doInitialize must run first. Property changes are ignored.
 */
package de.zalrono.rm.confdlgplugins.partial_update_check;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.plugins.AbstractConfDlgService;

import java.beans.PropertyChangeEvent;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;

/**
* PLugin to check for partial updates in configdlg. This button enables checking for partial updates. Press button --> possible to check for updates.
*
*/

public class PartialUpdateCheckService extends AbstractConfDlgService {
	
	private static final Logger log = Logger.getLogger(PartialUpdateCheckService.class.getName());

	private PartialUpdateCheckAction partialUpdateCheckAction;
	
	private ParameterSet parameterSet;
	
	public PartialUpdateCheckService(String serviceID) {
		super(serviceID);
	}
	
	protected JComponent doGetComponent() {
		this.partialUpdateCheckAction = new PartialUpdateCheckAction(parameterSet);
		
		JButton jBPartialUpdateCheck = new JButton(partialUpdateCheckAction);
		// The label under partial_update.checkupdates replaces the action's NAME as the button
		// text, because setText runs after the button has copied that name.
		String checkLabel = parameterSet.getCdd().getLabel("partial_update.checkupdates");
		jBPartialUpdateCheck.setText(checkLabel);
		
		return jBPartialUpdateCheck;
	}
	
	public void propertyChange(PropertyChangeEvent evt) {
	}
	
	@Override
	protected void doInitialize(Object data) {
		parameterSet = (ParameterSet) data;
	}
	
}
