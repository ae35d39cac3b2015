/*
 * Builds the page that manages the list of TwoX sessions and hands all tab handling to
 * SessionTabPanel. The nested factory creates an empty panel, registers the TwoX instance
 * parameters in the parameter set, and gets a dialog factory from NonVisibleDialogFactory. It then
 * resolves the heading and calls init once before returning the panel. The shared ResourceBundle
 * supplies the heading text that is passed along with the label key.
 */
package de.zalrono.rm.confdlg.panels.sessions.twox;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.base.SessionTabPanel;
import de.zalrono.rm.confdlg.ui.instances.NonVisibleDialogFactory;

import java.util.ResourceBundle;

import javax.swing.JComponent;

/**
 * Die grafische Oberflaeche fuer die Verwaltung der TwoX Sessions.
 * Die Verwaltung erfolgt ueber das SessionTabPanel.
 *
 */
public class TwoxSessionPanel extends SessionTabPanel {

    /** ResourceBundle. */
    public static ResourceBundle res = ResourceBundle
            .getBundle("de.zalrono.rm.confdlg.Res_confdlg");

    /**
     * Forwards to the SessionTabPanel initialisation, passing the same page descriptor as both of
     * its last two arguments; the factory calls it right after construction, because the panel
     * starts out empty.
     */
    public void init(ParameterSet ps,
            DialogFactory dlgFac,
            String[] sessionParams,
            ParamDescSet pds,
            String heading,
            ConfDlgPageDescriptor pageDescriptor) {
        super.init(ps, dlgFac, sessionParams, pds, heading, pageDescriptor, pageDescriptor);
    }
        
    /**
     * The component factory for this page, used by the plugin.
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
    	
    	/*
    	 * (non-Javadoc)
    	 * @see de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory#doCreatePage(de.zalrono.rm.confdlg.guiparam.param.ParameterSet, java.lang.Object[])
    	 */
    	@Override
    	protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
    		TwoxSessionPanel jPTwoxSessions = new TwoxSessionPanel();    		
            // Registers the TwoX parameter descriptions in the set and keeps the returned
            // description set, which init receives together with the TwoX instance parameter list.
            ParamDescSet pdsSessions = params.addParams(InstanceType.TWOX);
            DialogFactory dlgFac = NonVisibleDialogFactory.getInstance(params);
            ConfDlgData cdd = params.getCdd();
            // The bundle text is handed to getLabel together with the key twoxsession.label, so
            // the heading can come from the dialog data or from the bundle.
            String title = cdd.getLabel("twoxsession.label", res.getString("sessions.twox.sessions.title"));
            jPTwoxSessions.init(params,
                    dlgFac,
                    ParamSetDefinition.getInstanceParameters(InstanceType.TWOX),
                    pdsSessions,
                    title, getPageDescriptor());

            return jPTwoxSessions;
    	}
    }
}
