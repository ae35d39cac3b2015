/*
 * Builds the editing page for one PPTP session instance, reading every parameter with the given
 * instance id. The server and PPP login fields are added first. After ppb.addPanel() come the
 * dial-up use toggle, the VPN option, a dial-up session picker row and the timeout. A
 * ConfDlgEnableOnSelectIL is given the VPN, picker and timeout components and attached to the use
 * toggle, so their state is tied to that toggle.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.adsl;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.network.advanced.base.AvailableDialupSessionsComboBox;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * display PPTP session settings
 *
 */
public class PPTPSessionPanel extends AbstractConfDlgPanel {

    /**
     * Label for the dial-up session picker; init sets its text from the session parameter's
     * display name.
     */
    private JLabel jLDialupSession = new JLabel();


    public PPTPSessionPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception{
        init(ps, pageDescriptor, instanceID);

    }


    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {

        super.init(ps, descriptor);

        // Both dial-up parameters feed the combo box below; the id parameter also decides whether
        // the picker row gets any content.
        Parameter dialupSessionsParam
            = ps.getParameter("sessions.pptp%.dialup.session", instanceID);

        Parameter dialupSessionIdParam
            = ps.getParameter("sessions.pptp%.dialup.session_id", instanceID);

        jLDialupSession.setText(dialupSessionsParam.getDisplayName());


        JComponent jCoBDialupSession
            =  new AvailableDialupSessionsComboBox(ps,
                    dialupSessionIdParam,
                    dialupSessionsParam);



        JPanel jPDialupSession = new JPanel();

        // When the id parameter is not available, this panel stays empty but is still added to the
        // page and still registered with the listener below.
        if (dialupSessionIdParam.isParamAvailable()) {

            jPDialupSession.setLayout(new GridBagLayout());
            // The label in column 0 has weightx 1.0 and horizontal fill, so it takes all extra
            // width. That pushes the combo box in column 1 (weightx 0, no fill, anchored east) to
            // the right edge at its preferred size. Both get 5 pixels of space above and below.
            jPDialupSession.add(jLDialupSession,
                    new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5,0,5,0), 0, 0));
            jPDialupSession.add(jCoBDialupSession,
                    new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                            , GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5,0,5,0), 0, 0));

        }



        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        // Server, login, password, domain, auth type and EAP switch for this instance, added in
        // this order.
        ppb.addParams(ps.getParameter ( "sessions.pptp%.pptpsettings.pptpserver" , instanceID),
                      ps.getParameter ( "sessions.pptp%.pppparams.login" , instanceID),
                      ps.getParameter ( "sessions.pptp%.pppparams.crypt_password" , instanceID),
                      ps.getParameter ( "sessions.pptp%.pppparams.domain" , instanceID),
                      ps.getParameter ( "sessions.pptp%.pppparams.auth_type" , instanceID),
                      ps.getParameter ( "sessions.pptp%.pppparams.enable_eap", instanceID));


        ppb.addPanel ();

        LabeledParamGuiComp useLPGC
            = ppb.addParam(ps.getParameter ( "sessions.pptp%.dialup.use" , instanceID ));


        LabeledParamGuiComp vpnLPGC
            = ppb.addParam(ps.getParameter ( "sessions.pptp%.dialup.vpn" , instanceID));


        ppb.addComponentFilled(jPDialupSession);


        LabeledParamGuiComp timeoutLPGC
            = ppb.addParam(ps.getParameter ( "sessions.pptp%.dialup.timeout" , instanceID ));




        // The listener covers the VPN option and timeout, and the next line adds the dial-up
        // session panel.
        ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, vpnLPGC, timeoutLPGC);
        il.addComponent(jPDialupSession);



        // Attached only after all three components are registered, so the use toggle governs the
        // whole set.
        il.attachToTogBut(useLPGC.getInputCompAsTogBut());

    }


    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {

            // Each page is bound to the instance id that the factory supplies.
            return new PPTPSessionPanel(params, getPageDescriptor(), getInstanceID());
        }
    }
}
