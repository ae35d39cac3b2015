/*
 * Builds the network settings page for one session instance. The page has a proxy block (use-proxy
 * toggle, proxy type combo box, host, port) above a proxy credentials block (credentials toggle,
 * user, password). The shared listener field is attached to the use-proxy toggle and covers every
 * proxy and credential component, while a second listener on the credentials toggle covers user
 * and password. ConfDlgSpecialListener then sets the password field's enabled state from both
 * toggles and the combo box index. The nested factory uses the no-argument constructor and then
 * init, which builds all components and listeners.
 */
package de.zalrono.rm.confdlg.panels.sessions.twox.session;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.sessions.twox.AbstractTwoxPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgEnableDependencyItemListenerAnnotation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class TwoxSessionNetworkPanel extends AbstractTwoxPanel {

    /**
     * Shared by addNetworkOptions and addLoginOptions. It collects proxy type, host, port, the
     * credentials toggle, user and password, and is attached only to the use-proxy toggle.
     */
    private ConfDlgEnableOnSelectIL listener = new ConfDlgEnableOnSelectIL(true);
    private LabeledParamGuiComp passwordComp;
    private LabeledParamGuiComp proxyTypeComp;
    private LabeledParamGuiComp useProxyGuiComp;
    private LabeledParamGuiComp useProxyCredentialsComp;
    /**
     * Created in initComponents before either options block is built, because both blocks register
     * it on their controls. It reads the toggles, combo box and password component only when an
     * event arrives.
     */
    private ConfDlgSpecialListener specialListener;

    /**
     * Used by the nested factory; the page descriptor reaches the superclass later through init,
     * not through this constructor.
     */
    public TwoxSessionNetworkPanel() throws Exception
    {
    }

    public TwoxSessionNetworkPanel(ConfDlgPageDescriptor pageDescriptor)
    {
        super(pageDescriptor);
    }

    /**
     * The superclass receives params and descriptor before initComponents, which calls getMessage
     * and adds components to this panel.
     */
    private void init (ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception
    {
        super.init(params, pageDescriptor);
        initComponents(params, instanceID);
    }

    private void initComponents(ParameterSet params, int inst) {
        ParamPanelBuilder builder = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.RIGHT, true);

        String lbProxySettings = getMessage("sessions.twox.sessions.proxy_settings"); //$NON-NLS-1$
        builder.addLabel(lbProxySettings);


        // Must exist before the two add calls below, since both register it. A null listener
        // passed to Swing's add methods is ignored, so the password rules would never run.
        specialListener = new ConfDlgSpecialListener();
        // Network options are added before login options, so the proxy block is laid out above the
        // credentials block.
        addNetworkOptions (builder, params, inst);
        addLoginOptions(builder, params, inst);
    }

    private void addLoginOptions (ParamPanelBuilder builder, ParameterSet params, int inst)
    {
        JPanel panel = builder.addPanel();
        ParamPanelBuilder ppb = new ParamPanelBuilder(panel, ParamPanelBuilder.InputCompAlignment.RIGHT, true);

        // Each key is looked up together with the instance ID, so the page edits the parameters of
        // one session instance.
        Parameter useProxyCredentials = params.getParameter("sessions.twox%.network.use_proxy_credentials", inst);
        Parameter user = params.getParameter("sessions.twox%.network.proxy_user", inst);
        Parameter password = params.getParameter("sessions.twox%.network.proxy_crypt_password", inst);

        useProxyCredentialsComp = ppb.addParam(useProxyCredentials);
        LabeledParamGuiComp userComp = ppb.addParam(user);
        passwordComp = ppb.addParam(password);

        // Covers only user and password and is driven by the credentials toggle. The shared
        // listener also registers both, so the use-proxy toggle acts on them as well.
        ConfDlgEnableOnSelectIL loginListener = new ConfDlgEnableOnSelectIL(true);
        loginListener.addComponent(userComp);
        loginListener.addComponent(passwordComp);


        tbUseProxyCredentials = useProxyCredentialsComp.getInputCompAsTogBut();
        loginListener.attachToTogBut(tbUseProxyCredentials);
        // On a click, a Swing toggle button fires its action event after its item event.
        // specialListener's password decision therefore comes after item listeners have run.
        tbUseProxyCredentials.addActionListener(specialListener);

        listener.addComponent(useProxyCredentialsComp);
        listener.addComponent(userComp);
        listener.addComponent(passwordComp);
    }

    /**
     * Assigned in the add methods and read by ConfDlgSpecialListener. They are null until
     * initComponents has run.
     */
    private JToggleButton tbUseProxyCredentials;
    private JToggleButton tbUseProxy;
    private JComboBox cbProxyType;

    private void addNetworkOptions (ParamPanelBuilder builder, ParameterSet params, int inst)
    {
        JPanel panel= builder.addPanel(false);
        ParamPanelBuilder ppb = new ParamPanelBuilder(panel, ParamPanelBuilder.InputCompAlignment.RIGHT, true);

        Parameter useProxy = params.getParameter("sessions.twox%.network.use_proxy", inst);
        Parameter proxyType = params.getParameter("sessions.twox%.network.proxy_type", inst);

        Parameter[] proxyParams = new Parameter[] {
            params.getParameter("sessions.twox%.network.proxy_host", inst),
            params.getParameter("sessions.twox%.network.proxy_port", inst)
        };

        useProxyGuiComp = ppb.addParam(useProxy);
        proxyTypeComp = ppb.addParam(proxyType, false);
        List<LabeledParamGuiComp> comps = ppb.addParams(proxyParams);

        // Proxy type, host and port are covered by the shared listener, which is attached to the
        // use-proxy toggle a few lines below.
        listener.addComponent(proxyTypeComp);
        for (LabeledParamGuiComp component : comps) {
            listener.addComponent(component);
        }

        tbUseProxy = useProxyGuiComp.getInputCompAsTogBut();
        listener.attachToTogBut(this.tbUseProxy);
        tbUseProxy.addActionListener(specialListener);

        cbProxyType = proxyTypeComp.getInputCompAsComboBox();
        // Each combo box change goes to specialListener.itemStateChanged, which recomputes the
        // password state.
        cbProxyType.addItemListener(specialListener);

    }

    // @formatter:off
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        /**
         * Creates the page through the no-argument constructor, then init builds all components
         * for the factory's instance ID.
         */
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            TwoxSessionNetworkPanel p = new TwoxSessionNetworkPanel();
            p.init(params, getPageDescriptor(), getInstanceID());
            return p;
        }
    }
    // @formatter:on

    @ConfDlgEnableDependencyItemListenerAnnotation
    public class ConfDlgSpecialListener implements ItemListener, ActionListener{
    @Override
        public void actionPerformed(ActionEvent e) {
            // Use-proxy click: the password is enabled only when proxy and credentials are both
            // selected and the proxy type index is neither 0 nor 1. Example: proxy on, credentials
            // on, index 2 enables it; the same with index 1 disables it.
            if (e.getSource().equals(tbUseProxy)) {
                if(!tbUseProxy.isSelected()){

                    passwordComp.setEnabled(false);


                }else if(tbUseProxyCredentials.isSelected() && (cbProxyType.getSelectedIndex() ==0 || cbProxyType.getSelectedIndex() ==1)){
                    passwordComp.setEnabled(false);
                }else if(!tbUseProxyCredentials.isSelected()){
                    passwordComp.setEnabled(false);
                }else{

                    passwordComp.setEnabled(true);
                }
            }
            // Credentials click: the password is disabled when credentials are off, or when proxy
            // is on and the index is 0 or 1. Otherwise it is enabled, including when credentials
            // are on but the use-proxy toggle is off.
            if (e.getSource().equals(tbUseProxyCredentials)) {
                if(!tbUseProxyCredentials.isSelected()){

                    passwordComp.setEnabled(false);


                }else if(tbUseProxy.isSelected() && tbUseProxyCredentials.isSelected() && (cbProxyType.getSelectedIndex() ==0 || cbProxyType.getSelectedIndex() ==1)){
                    passwordComp.setEnabled(false);
                }else{

                    passwordComp.setEnabled(true);
                }
            }

        }

        /**
         * Runs for each item event of the combo box. A selection change gives one event for the
         * deselected item and one for the selected item, and both calls give the same result.
         */
        @Override
        public void itemStateChanged(ItemEvent e) {

            // For index 0 or 1 the password ends disabled whatever the toggles show. Any other
            // index enables it, even with the use-proxy toggle off.
            if(cbProxyType.getSelectedIndex() ==0 || cbProxyType.getSelectedIndex() ==1){
                if(tbUseProxy.isSelected() && tbUseProxyCredentials.isSelected()){
                    passwordComp.setEnabled(false);
                }else if(tbUseProxy.isSelected() && tbUseProxyCredentials.isSelected()){
                    passwordComp.setEnabled(true);
                }else{
                    passwordComp.setEnabled(false);
                }

            }else{

                passwordComp.setEnabled(true);
            }

        }
    }

}
