/*
 * Builds the server page for one Applidis session instance. The nested factory creates the panel,
 * and init adds that instance's url, port, ctype and afilter parameters to it through a
 * ParamPanelBuilder.
 */
package de.zalrono.rm.confdlg.panels.sessions.applidis;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import javax.swing.JComponent;

public class ApplidisServerPanel extends AbstractConfDlgPanel {

    /**
     * Looks up each key for the given instanceID, so the fields edit only that instance's values.
     */
    private void init(ParameterSet params,int instanceID) {
        ParamPanelBuilder ppb = new ParamPanelBuilder(this,true);
        ppb.addParam(params.getParameter("sessions.applidis%.url",instanceID));
        ppb.addParam(params.getParameter("sessions.applidis%.port",instanceID));
        ppb.addParam(params.getParameter("sessions.applidis%.ctype",instanceID));
        ppb.addParam(params.getParameter("sessions.applidis%.afilter",instanceID));
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        /**
         * Builds a new panel on each call, filled for the factory's current instance ID.
         */
        @Override
        protected JComponent doCreatePage(ParameterSet params,Object[] args) throws Exception {
            ApplidisServerPanel p = new ApplidisServerPanel();
            p.init(params,getInstanceID());
            return p;
        }

    }

}
