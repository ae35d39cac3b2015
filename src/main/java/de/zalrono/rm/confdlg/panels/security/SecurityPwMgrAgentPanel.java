/*
 * Builds the password manager agent page from three stacked sub-panels: hot desktop login data,
 * store settings, and the account self-service address. Construction writes the finished panel to
 * a static field, and the nested factory reads it back through getMainPanel straight after
 * constructing, so it returns the panel of the construction it just ran. When the store input is a
 * combo box, its selection drives the enabled state of the path field.
 */
package de.zalrono.rm.confdlg.panels.security;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlglibs.crypt.ConfDlgIcaCrypt;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class SecurityPwMgrAgentPanel {

    /**
     * Static, so it is shared by all instances and holds only the panel of the most recent
     * construction; it is null until the first instance is built.
     */
    private static JPanel mainPanel;
    private JPanel hotDesktop;
    private JPanel dataPanel;
    private JPanel passwordPanel;
    
    
    public SecurityPwMgrAgentPanel(ParameterSet params) {
        init(params);
    }
    
    private void init(ParameterSet ps) {
        mainPanel = new JPanel();
        hotDesktop = new JPanel();
        dataPanel = new JPanel();
        passwordPanel = new JPanel();
        
        Parameter paramPassword = ps.getParameter("pmagent.hotdesktop.crypt_password");
        // The password parameter gets the default encrypter before it is handed to the builder
        // together with the other hot desktop parameters.
        paramPassword.setEncrypter(ConfDlgIcaCrypt.getDefaultInstance());
        
        ParamPanelBuilder ppb = new ParamPanelBuilder(mainPanel, true);
        hotDesktop = ppb.addPanel(false);
        ParamPanelBuilder ppbHotDesktop = new ParamPanelBuilder(hotDesktop, true);
        ppbHotDesktop.addParams(ps.getParameter("pmagent.hotdesktop.use"), ps.getParameter("pmagent.hotdesktop.user"), paramPassword, ps.getParameter("pmagent.hotdesktop.domain"));
        
        dataPanel = ppb.addPanel();
        ParamPanelBuilder ppbData = new ParamPanelBuilder(dataPanel, true);
        // The store and path rows are kept so the selection link below can reach their input
        // components.
        LabeledParamGuiComp storeLPGC = ppbData.addParam(ps.getParameter("pmagent.store"));
        LabeledParamGuiComp pathLPGC = ppbData.addParam(ps.getParameter("pmagent.path"));
        ppbData.addParam(ps.getParameter("pmagent.usedataintegritycheck"));
        
        passwordPanel = ppb.addPanel();
        ParamPanelBuilder ppbPassword = new ParamPanelBuilder(passwordPanel, true);
        ppbPassword.addParam(ps.getParameter("pmagent.accountselfservice.address"));
        
        // The path link applies only when the store input is a combo box; any other input type
        // leaves the path row unlinked.
        if(storeLPGC.getComp().getInputComp() instanceof JComboBox) {
            JComboBox cb = (JComboBox)(JComboBox)storeLPGC.getComp().getInputComp();
            // The listener is built for the path component with index 0 and the flag true; as an
            // action listener it reacts only to later selection changes.
            ConfDlgDisableOnItemSel lsl = new ConfDlgDisableOnItemSel(pathLPGC.getComp(),0, true);
            cb.addActionListener(lsl);
            // Applying the current selected index once sets the path field's starting state,
            // because registering the listener does not fire it.
            lsl.enableComps(cb.getSelectedIndex());
        }
    }
    
    public static JPanel getMainPanel() {
        return mainPanel;
    }
    
    
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory{

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // The new instance itself is discarded; the page is read from the static field that
            // this construction has just filled.
            new SecurityPwMgrAgentPanel(params);
            return SecurityPwMgrAgentPanel.getMainPanel();
        }
        
    }
}
