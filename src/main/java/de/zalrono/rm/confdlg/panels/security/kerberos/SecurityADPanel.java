/*
 * Builds the directory and domain settings page from three stacked sub-panels: a leading setup
 * parameter, local caching, and domain participation settings. The sub-panels are created on the
 * main builder first, which fixes their top-to-bottom order, and only afterwards are their rows
 * filled through their own builders. When the setup parameter is a BooleanParameter, its toggle is
 * tied to the caching and domain panels as whole units. The nested factory returns the panel
 * itself, which getMainPanel also returns.
 */
package de.zalrono.rm.confdlg.panels.security.kerberos;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.BooleanParameter;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.crypt.ConfDlgIcaCrypt;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class SecurityADPanel extends AbstractConfDlgPanel {
    

    private JPanel jPCaching;
    private JPanel jPDomainSettings;
    private JPanel jPUseIgelSetup;
    
    public SecurityADPanel(ParameterSet params) {
        init(params);
    }
    
    
    private void init(ParameterSet ps) {
        ParamPanelBuilder mainBuilder = new ParamPanelBuilder(this, true);
        jPUseIgelSetup = mainBuilder.addPanel(false);
        // This builder is configured with HIDE_EMPTY_PANEL and TOP_ALIGNMENT instead of the
        // boolean flag that the other two builders get.
        ParamPanelBuilder useIgelSetupBuilder = new ParamPanelBuilder(jPUseIgelSetup, ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL, ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT);
        
        jPCaching = mainBuilder.addPanel(false);
        ParamPanelBuilder cachingBuilder = new ParamPanelBuilder(jPCaching, true);
        
        // Only the domain panel is added with true; the two panels above it are added with false.
        jPDomainSettings = mainBuilder.addPanel(true);
        ParamPanelBuilder domainBuilder = new ParamPanelBuilder(jPDomainSettings, true);
        
        Parameter useIgelSetupParam = ps.getParameter("system.domainparticipation.use_igel_setup");
        LabeledParamGuiComp useIgelSetupLPGC =  useIgelSetupBuilder.addParam(useIgelSetupParam);
        // An extra panel follows the setup row only when its parameter is available.
        if(useIgelSetupParam.isParamAvailable()) {
            useIgelSetupBuilder.addPanel(true);
        }
        
        cachingBuilder.addParam(ps.getParameter("system.activedirectory.localcaching"));
        
        domainBuilder.addParam(ps.getParameter("system.domainparticipation.usedomainparticipation"));
        domainBuilder.addParam(ps.getParameter("system.domainparticipation.domainname"));
        domainBuilder.addParam(ps.getParameter("system.domainparticipation.domainuser"));
        
        Parameter cryptPWParam = ps.getParameter("system.domainparticipation.crypt_password");
        // The domain password parameter gets the default encrypter before its row is added.
        cryptPWParam.setEncrypter(ConfDlgIcaCrypt.getDefaultInstance());
        domainBuilder.addParam(cryptPWParam);
        domainBuilder.addParam(ps.getParameter("system.domainparticipation.organisationalunit"));
        domainBuilder.addParam(ps.getParameter("system.domainparticipation.timeout"));
        
        // The listener hooks onto a toggle button, so it is attached only for a BooleanParameter;
        // it is given the caching and domain panels as wholes, not their single rows.
        if(useIgelSetupParam instanceof BooleanParameter) {
            new ConfDlgEnableOnSelectIL(true, jPCaching, jPDomainSettings).attachToTogBut(useIgelSetupLPGC);
        }
    }
    
    
    /**
     * Returns this panel itself, since no separate main panel is built.
     */
    public JPanel getMainPanel() {
        return this;
    }
    
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory{
        
        @Override
        public JComponent doCreatePage(ParameterSet params, Object[] args) {
            return new SecurityADPanel(params);
        }
    }
}
