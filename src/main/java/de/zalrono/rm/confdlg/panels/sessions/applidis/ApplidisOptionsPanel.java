/*
 * Builds the options page for one Applidis session instance in the configuration dialog. The
 * nested factory creates an empty panel and calls init with the instance ID it holds. init then
 * fills the panel through a ParamPanelBuilder with the eighteen option parameters of that
 * instance.
 */
package de.zalrono.rm.confdlg.panels.sessions.applidis;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class ApplidisOptionsPanel extends AbstractConfDlgPanel {

    /**
     * Each key is fetched from params together with instanceID, so the panel edits the values of
     * that one instance and no other. The method is private, so the panel is filled only through
     * the nested factory.
     */
    private void init(ParameterSet params,int instanceID) {
        ParamPanelBuilder ppb = new ParamPanelBuilder(this,true);
        ppb.addParam(params.getParameter("sessions.applidis%.lang",instanceID));
        ppb.addParam(params.getParameter("sessions.applidis%.pathdem",instanceID));
        ppb.addParam(params.getParameter("sessions.applidis%.ltype",instanceID));
        ppb.addParam(params.getParameter("sessions.applidis%.mode",instanceID));
        ppb.addParam(params.getParameter("sessions.applidis%.hideclose",instanceID));
        ppb.addParam(params.getParameter("sessions.applidis%.close",instanceID));
        ppb.addParam(params.getParameter("sessions.applidis%.insecure",instanceID));
        ppb.addParam(params.getParameter("sessions.applidis%.verbose",instanceID));
        ppb.addParam(params.getParameter("sessions.applidis%.ssl",instanceID));
        ppb.addParam(params.getParameter("sessions.applidis%.user",instanceID));
        ppb.addParam(params.getParameter("sessions.applidis%.crypt_password",instanceID));
        ppb.addParam(params.getParameter("sessions.applidis%.purge",instanceID));
        ppb.addParam(params.getParameter("sessions.applidis%.cert",instanceID));
        ppb.addParam(params.getParameter("sessions.applidis%.timeout",instanceID));
        ppb.addParam(params.getParameter("sessions.applidis%.path",instanceID));
        ppb.addParam(params.getParameter("sessions.applidis%.hfilter",instanceID));
        ppb.addParam(params.getParameter("sessions.applidis%.stype",instanceID));
        ppb.addParam(params.getParameter("sessions.applidis%.hideserver",instanceID));
    }
    
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        /**
         * Builds a fresh panel on every call and fills it for the instance ID the factory
         * currently holds.
         */
        @Override
        protected JComponent doCreatePage(ParameterSet params,Object[] args) throws Exception {
            ApplidisOptionsPanel p = new ApplidisOptionsPanel();
            p.init(params,getInstanceID());
            return p;
        }

    }

}
