/*
 * Builds the logon page for one ICA session instance. It shows the local user/password and
 * pass-through toggles, then a sub-panel with the user name, password and domain. Item listeners
 * created with the flag false tie the sub-panel to both toggles, and the pass-through row to the
 * first toggle. The password parameter gets the ICA encrypter before it is placed on the page. The
 * ctrl-alt-del row is added only when isCE() is false.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.session;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlglibs.crypt.ConfDlgIcaCrypt;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

public class IcaLogonPanel extends AbstractIcaSessionPanel {
    
    /**
     * Set in initComponents and read in makingVisible each time the page is shown.
     */
    private Parameter useVersion13;
    private JLabel ica13Warning;
    
    public IcaLogonPanel() {}
    
    public IcaLogonPanel(ConfDlgPageDescriptor pageDescriptor) {
        super(pageDescriptor);
    }
    
    private void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
        super.init(params, pageDescriptor);
        initComponents(params, instanceID);
    }
    
    @Override
    public void makingVisible() {
        super.makingVisible();
        if (null != ica13Warning) {
            // The check runs on every showing, so it picks up changes made on other pages. The
            // warning is visible only when the parameter is available and its current value parses
            // as true; Boolean.parseBoolean ignores case and returns false for null.
            ica13Warning.setVisible(useVersion13.isParamAvailable() && Boolean.parseBoolean(useVersion13.getCurValue()));
        }
    }

    private void initComponents(ParameterSet params, int inst) {
                        
        ParamPanelBuilder pBuilderMain = new ParamPanelBuilder(
                this,
                ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
        
        Parameter passwordParameter = params.getParameter("sessions.ica%.appsrv.password", inst);
        // The encrypter is set before the parameter goes into the user panel below.
        passwordParameter.setEncrypter(ConfDlgIcaCrypt.getDefaultInstance());
        useVersion13 = params.getParameter("ica.useversion13");
        
        Parameter useLocalUserAndPwParam = 
                params.getParameter(
                "sessions.ica%.appsrv.uselocaluserandpassword",
                inst);

        pBuilderMain.setInsets(-1, -1, 15, -1);
        pBuilderMain.setInsets(-1, -1, -1, -1);

        LabeledParamGuiComp lpgcLocalUsrPW = pBuilderMain.addParam(
                useLocalUserAndPwParam);

        LabeledParamGuiComp lpgcPassThrough = pBuilderMain.addParam(params.getParameter("sessions.ica%.passthrough", inst));
        
        // The pass-through row is tied to the local user/password toggle.
        new ConfDlgEnableOnSelectIL(false, lpgcPassThrough)
                .attachToTogBut(lpgcLocalUsrPW.getInputCompAsTogBut());        

        JPanel jpUser = pBuilderMain.addPanel(true);
        ParamPanelBuilder pBuilderUser = new ParamPanelBuilder(jpUser, true);
        Parameter[] builderParams = {
            params.getParameter("sessions.ica%.appsrv.username", inst),
            passwordParameter,
            params.getParameter("sessions.ica%.appsrv.domain", inst)};
        pBuilderUser.addParams(builderParams);

        //Disable JPanel(jpUser) on select UserAndPassword-JChkBox
        new ConfDlgEnableOnSelectIL(false, jpUser)
                .attachToTogBut(lpgcLocalUsrPW.getInputCompAsTogBut());

        //Disable JPanel(jpUser) on select PassThrough-JChkBox
        new ConfDlgEnableOnSelectIL(false, jpUser)
                .attachToTogBut(lpgcPassThrough.getInputCompAsTogBut());

        // The separator and the ctrl-alt-del row are added only when isCE() returns false.
        if (!params.getPropObj().isCE()) {

            pBuilderMain.addComponentFilled(new JSeparator(SwingConstants.HORIZONTAL));

            pBuilderMain.addParam(params.getParameter("sessions.ica%.appsrv.disablectrlaltdel", inst));
            
        }
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            IcaLogonPanel p = new IcaLogonPanel();
            // The instance ID from the factory selects which ICA session's keys the page edits.
            p.init(params, getPageDescriptor(), getInstanceID());
            return p;
        }
    }
}
