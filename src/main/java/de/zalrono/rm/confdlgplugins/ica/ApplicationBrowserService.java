/*
 * A plugin service that supplies a browse button for one ICA session instance and relays its
 * result. doInitialize must run before doGetComponent, because the action is built from the
 * window, parameter set and instance id it unpacks. doInitialize also adds the ICA parameter
 * definitions that the action later reads. propertyChange sets the action's browse type and
 * re-fires the action's selection as "JNI_RESULT".
 */
package de.zalrono.rm.confdlgplugins.ica;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.plugins.AbstractConfDlgService;

import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;

public class ApplicationBrowserService extends AbstractConfDlgService
{
	private static final Logger log = Logger.getLogger(ApplicationBrowserService.class.getName());

	private Window               parentWindow;
	private ParameterSet         parameterSet;
	private int                  instanceID;
	private ApplciationBrowseAction browseAction;

	public ApplicationBrowserService(String serviceID)
	{
		super(serviceID);
	}

	@Override
	protected JComponent doGetComponent()
	{
		browseAction = new ApplciationBrowseAction(parentWindow, parameterSet, instanceID);
		// The service listens to its own action so it can forward the selection.
		browseAction.addPropertyChangeListener(this);

		return new JButton(browseAction);
	}

	@Override
	protected void doInitialize(Object data)
	{
		// data must be an Object array of Window, ParameterSet and Integer instance id, in that
		// order; any other shape throws ClassCastException or an index error.
		Object[] params = (Object[]) data;
		parentWindow = (Window) params[0];
		parameterSet = (ParameterSet) params[1];
		instanceID = (Integer) params[2];

		try
		{
			parameterSet.addParams(ParamSetDefinition.icaGlobalServerLocation);
			parameterSet.addParams(ParamSetDefinition.icaGlobalFirewall);
			parameterSet.addParams(ParamSetDefinition.icaSessionServer);
			parameterSet.addParams(ParamSetDefinition.icaSessionFirewall);
		}
		catch(Exception e)
        {
            // The failure is only logged, so missing parameters surface later as the action's
            // error dialog.
            log.log(Level.SEVERE, e.getLocalizedMessage(),e);
        }
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt)
    {
		parameterSet.getCdd().getLabel("displaynames.usbstorage.usblistbutton");
		if ("BROWSE_APPLICATION".equals(evt.getPropertyName()))
        {
            int state = (Integer) evt.getNewValue();
            // Any state other than 1 maps to 0; for example, 2 gives 0.
            int browseApplication = (state == 1 ? 1 : 0);

			browseAction.setBrowseType(browseApplication);
        }
        else if ("JNI_RESULT_ACTION".equals(evt.getPropertyName()))
        {
            firePropertyChange("JNI_RESULT", null, evt.getNewValue());
		}

	}
}
