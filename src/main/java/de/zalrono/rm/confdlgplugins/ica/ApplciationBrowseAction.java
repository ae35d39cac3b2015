/*
 * A Swing action that gathers ICA client and session settings from a parameter set into a flat
 * string map, passes the map to a native browse call, and lets the user pick one of the returned
 * entries in a selection dialog. execute clears the map and the modified flag. Then putJniValue
 * and putJniValueSpecial each commit a parameter, OR its changed state into paramModified, and
 * store its current value under a rewritten key. The browse type and the modified flag are added
 * last. The chosen entry is announced as the "JNI_RESULT_ACTION" property change, failures show an
 * error dialog, and execute returns null.
 */
package de.zalrono.rm.confdlgplugins.ica;

import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlgplugins.jni.AbstractJNIAction;
import de.zalrono.rm.confdlgplugins.jni.JniResult;
import de.zalrono.rm.confdlgplugins.jni.TCSetupJniService;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

public class ApplciationBrowseAction extends AbstractJNIAction
{
	private static final Logger log = Logger.getLogger(ApplciationBrowseAction.class.getName());

	private Window      parent;
	private ParameterSet params;
	private int         instanceID;
	/**
	 * Rebuilt on every execute: keys are parameter names with '%' rewritten, to '$' for
	 * per-session names or to a running index for global lists, and values are current parameter
	 * values.
	 */
	private Map<String, String> jniParams = new HashMap<String, String>();

	/**
	 * Sent as "BROWSE_APPLICATIONS"; it stays 0 until setBrowseType is called.
	 */
	private int     browseApplication;
	/**
	 * True once any gathered parameter reports isChanged after its commit.
	 */
	private boolean paramModified;

	public ApplciationBrowseAction(Window parent, ParameterSet params, int instanceID)
	{
		this.instanceID = instanceID;
		this.parent = parent;
		this.params = params;
		ConfDlgData cdd = params.getCdd();
		// The button label comes from the dialog data's label lookup for "icasession.browse", with
		// "..." passed as the second argument.
		putValue(NAME, cdd.getLabel("icasession.browse", "..."));
	}

	@Override
	protected Object execute(ActionEvent e)
	{
		try {
			// The reset must come first because the helpers only OR into the flag and add to the
			// map, so values from an earlier run would otherwise carry over.
			paramModified = false;
			jniParams.clear();
			putJniValue("ica.wfclient.browserprotocol",instanceID);
			putJniValue("ica.wfclient.browsertimeout",instanceID);
			putJniValue("ica.wfclient.sslenable",instanceID);
			putJniValue("ica.wfclient.sslproxyhost",instanceID);
			putJniValue("ica.wfclient.sslproxyhost_port",instanceID);

			putJniValue("sessions.ica%.appsrv.browserprotocol",instanceID);
            putJniValue("sessions.ica%.appsrv.sslenable",instanceID);
            putJniValue("sessions.ica%.appsrv.sslproxyhost",instanceID);
            putJniValue("sessions.ica%.appsrv.sslproxyhost_port",instanceID);
            putJniValue("sessions.ica%.appsrv.donotusedefaultcsl",instanceID);
            putJniValue("sessions.ica%.appsrv.loctcpbrowseraddress",instanceID);
            putJniValue("sessions.ica%.appsrv.lochttpbrowseraddress",instanceID);
            // Appends 2 to 15 inclusive to the base names; i=2 yields
            // "sessions.ica%.appsrv.loctcpbrowseraddress2", which is stored as
            // "sessions.ica$.appsrv.loctcpbrowseraddress2".
            for (int i = 2; i < 16; i++)
            {
                putJniValue("sessions.ica%.appsrv.loctcpbrowseraddress" + i, instanceID);
                putJniValue("sessions.ica%.appsrv.lochttpbrowseraddress" + i, instanceID);
            }
            // Global address lists can have any number of instances; only the live ones are sent,
            // numbered from 0.
            putJniValueSpecial("ica.wfclient.tcpbrowseraddress%");
            putJniValueSpecial("ica.wfclient.httpbrowseraddress%");

			// Added after every putJniValue call so that MODIFIED reflects all parameters gathered
			// above.
			jniParams.put("BROWSE_APPLICATIONS", Integer.toString(this.browseApplication));
			jniParams.put("MODIFIED", Boolean.toString(paramModified));

            JniResult result;
            TCSetupJniService service = new TCSetupJniService();
            result = service.icaBrowseApplication(jniParams);
            if (result.isSuccess())
            {
                // The native result is cast to a List and its elements are offered as choices; if
                // the user cancels, sel is null and is still fired.
                Object sel = JOptionPane.showInputDialog(parent, "Select an element", "Browse", JOptionPane.QUESTION_MESSAGE, null,
                        ((List) result.getResult()).toArray(), null);
                firePropertyChange("JNI_RESULT_ACTION", null, sel);
			}
			else
			{
				JOptionPane.showMessageDialog(parent, result.getMessage(), "Browse", JOptionPane.ERROR_MESSAGE);
			}
		}
		catch (Exception ex) {
			log.log(Level.SEVERE, ex.getLocalizedMessage(),ex);
			JOptionPane.showMessageDialog(parent, "Error executing native Method\n" + ex.getLocalizedMessage(),
					"Browse", JOptionPane.ERROR_MESSAGE);
		}

		return null;
	}

    /**
     * Skips negative instance ids and instances that belong to deleted entries, and numbers the
     * rest consecutively by counter. For example, ids 3, -1, 5 produce the keys "...address0" and
     * "...address1". It throws NullPointerException if there is no iterator or if a listed
     * instance has no parameter.
     */
    private void putJniValueSpecial(String name)
    {
        Iterator<Integer> instItr = params.getAllInstanceIds(name);
        if (instItr == null)
        {
            throw new NullPointerException("no instances found for " + name);
        }

        int counter = 0;
        while (instItr.hasNext())
        {
            int instID = instItr.next();
            if (instID < 0)
            {
                continue;
            }
            else if (params.belongs2DeletedInst(name, instID))
            {
                continue;
            }
            else
            {
                Parameter parameter = params.getParameter(name, instID);

                if (parameter != null)
                {
                    parameter.commit();
                    paramModified |= parameter.isChanged();
                    String value = parameter.getCurValue();
                    // counter advances only when an entry is stored, so skipped ids leave no gaps
                    // in the numbering.
                    String paramName = name.replace("%", Integer.toString(counter++));
                    jniParams.put(paramName, value);
                }
                else
                {
                    throw new NullPointerException("parameter " + name + " is not available");
                }
            }
        }
    }

    /**
     * Commits the parameter before reading getCurValue. "sessions.ica%.appsrv.sslenable" is sent
     * as "sessions.ica$.appsrv.sslenable", and names without '%' pass through unchanged. A missing
     * parameter throws NullPointerException.
     */
    private void putJniValue(String name, int instID)
    {
        Parameter parameter = params.getParameter(name, instID);
        if (parameter != null)
        {
            parameter.commit();
            paramModified |= parameter.isChanged();
            String value = parameter.getCurValue();
            String paramName = name.replace('%', '$');
            jniParams.put(paramName, value);
        }
        else
        {
            throw new NullPointerException("parameter " + name + " is not available");
        }
    }

	/**
	 * Only affects the next execute, where the value is read into the map.
	 */
	public void setBrowseType(int browseApplication)
	{
		this.browseApplication = browseApplication;
	}
}
