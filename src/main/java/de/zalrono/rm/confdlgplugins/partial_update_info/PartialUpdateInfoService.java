/*
 * Supplies the dialog button that runs PartialUpdateInfoAction. doInitialize stores the
 * ParameterSet handed over as data, and doGetComponent needs it for both the new action and the
 * label, so initialization must come first. Property changes are ignored.
 */
package de.zalrono.rm.confdlgplugins.partial_update_info;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.plugins.AbstractConfDlgService;

import java.beans.PropertyChangeEvent;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;

/**
* Plugin for configdlg. This button shows the installed partial update packets.
*
*/


public class PartialUpdateInfoService extends AbstractConfDlgService {
	private static final Logger log = Logger.getLogger(PartialUpdateInfoService.class.getName());
	
	private PartialUpdateInfoAction partialUpdateInfoAction;
	
	private ParameterSet parameterSet;
	
	public PartialUpdateInfoService(String serviceID) {
		super(serviceID);
	}
	
	protected JComponent doGetComponent() {
		this.partialUpdateInfoAction = new PartialUpdateInfoAction(parameterSet);
		
		JButton jBPartialUpdateInfo = new JButton(partialUpdateInfoAction);
		// The label under partial_update.show_installed_packages overrides the text the button
		// took from the action's NAME.
		String InfoLabel = parameterSet.getCdd().getLabel("partial_update.show_installed_packages");
		jBPartialUpdateInfo.setText(InfoLabel);
		
		return jBPartialUpdateInfo;
	}
	
	public void propertyChange(PropertyChangeEvent evt) {
	}
	
	@Override
	protected void doInitialize(Object data) {
		parameterSet = (ParameterSet) data;
	}
	
}
