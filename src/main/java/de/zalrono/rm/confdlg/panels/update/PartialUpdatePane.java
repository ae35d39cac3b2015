/*
 * Builds the partial-update settings page from a ParameterSet in three stacked sub-panels: a
 * service enable switch, the update source settings, and two buttons supplied by plugin services.
 * An item listener on the enable switch turns the whole settings panel on or off. A listener on
 * the protocol combo box disables the host and port widgets when FILE is chosen. makingVisible
 * re-applies that protocol rule from the parameter's current value whenever the page is shown. The
 * private constructor leaves the nested factory as the only way to create the page.
 */
package de.zalrono.rm.confdlg.panels.update;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.plugins.ConfDlgPluginContext;
import de.zalrono.rm.confdlg.plugins.IConfDlgService;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.ConfDlgPluginUtil;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class PartialUpdatePane extends AbstractConfDlgPanel {

    /**
     * Kept as a field so makingVisible can read the current protocol after init.
     */
    private Parameter paramProtocol;

    /**
     * Host and port widgets are fields because both the combo-box listener and makingVisible
     * switch them.
     */
    private LabeledParamGuiComp hostLPGC;
    private LabeledParamGuiComp portLPGC;

    /**
     * Protocol value that disables host and port; makingVisible matches it case-insensitively.
     */
    private final String FILE= "FILE";

    private PartialUpdatePane (ParameterSet params){
        init(params);
    }

    private void createUIComponents() {
    }

    private void init(
            ParameterSet params
    ){
        //Context for the 'Check for Updates' Button
        ConfDlgPluginContext contextCheck      = new ConfDlgPluginContext();

        //Context for the 'View Info' Button
        ConfDlgPluginContext contextInfo      = new ConfDlgPluginContext();

        // 'Check for Updates' Button
        IConfDlgService checkService = ConfDlgPluginUtil.getService("partial_update_check");
        // Each service gets its own fresh context and must be initialized before getComponent,
        // whose result becomes a button in the third panel.
        checkService.initialize(contextCheck, params);
        JComponent jBPartialUpdateCheck = checkService.getComponent();

        // 'View Info' Button
        IConfDlgService infoService = ConfDlgPluginUtil.getService("partial_update_info");
        infoService.initialize(contextInfo, params);
        JComponent  jBPartialUpdateInfo = infoService.getComponent();


        //get the parameter---------------------------------------------------
        paramProtocol = params.getParameter("partial_update.source.protocol");

        //create the components------------------------------------------------
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        // Each group gets its own builder configured with HIDE_EMPTY_PANEL; the outer builder only
        // fixes the order of the three groups.
        JPanel jPEnableServices = ppb.addPanel(false);
        ParamPanelBuilder ppbEnableServices = new ParamPanelBuilder(
                jPEnableServices,
                new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL}
        );
        // Kept so the enable listener can be attached to this widget below.
        LabeledParamGuiComp enableServicesLPGC = ppbEnableServices.addParam(
                params.getParameter("partial_update.enable_service")
        );


        JPanel jPUpdateSettings = ppb.addPanel(false);
        ParamPanelBuilder ppbUpdateSettings = new ParamPanelBuilder(
                jPUpdateSettings,
                new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL}
        );
        ppbUpdateSettings.addParam(
                params.getParameter("partial_update.enable_autoupdate_on_boot")
        );
        // The combo-box widget is kept so the FILE rule can be attached to it.
        LabeledParamGuiComp protocolLPGC = ppbUpdateSettings.addParam(
                paramProtocol
        );
        hostLPGC = ppbUpdateSettings.addParam(
                params.getParameter("partial_update.source.hostname")
        );
        portLPGC = ppbUpdateSettings.addParam(
                params.getParameter("partial_update.source.port")
        );
        ppbUpdateSettings.addParams(
                params.getParameter("partial_update.source.path"),
                params.getParameter("partial_update.source.username"),
                params.getParameter("partial_update.source.crypt_password")
        );


        JPanel jPPluginButtons = ppb.addPanel(false);
        ParamPanelBuilder ppbPluginButtons = new ParamPanelBuilder(
                jPPluginButtons,
                new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL}
        );
        // With two columns, the check and info buttons are placed side by side in that order.
        ppbPluginButtons.setElementColumnCount(2);
        ppbPluginButtons.addComponent(jBPartialUpdateCheck);
        ppbPluginButtons.addComponent(jBPartialUpdateInfo);


        //connect the components----------------------------------------------
        new ConfDlgEnableOnSelectIL(true, jPUpdateSettings)
                .attachToTogBut(enableServicesLPGC);

        // The cast requires the protocol parameter to be a StringrangeParameter. The listener
        // watches the protocol combo box and disables hostLPGC and portLPGC while FILE is
        // selected.
        new ConfDlgDisableOnItemSel(
                FILE,
                (StringrangeParameter)paramProtocol, true,
                new IConfDlgGUIComponentContainer[]{hostLPGC, portLPGC}
        ).attachToComboBox(protocolLPGC);
    }


    @Override
    public void makingVisible() {
        // Requires the current content to be a StringrangeItem with a non-null value. For example,
        // "file" or "FILE" disables host and port, and any other value enables both.
        if(((StringrangeItem)paramProtocol.getCurContent()).getValue().equalsIgnoreCase(
                FILE
        )){
            hostLPGC.setEnabled(false);
            portLPGC.setEnabled(false);
        } else {
            hostLPGC.setEnabled(true);
            portLPGC.setEnabled(true);
        }
    }

    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        public JComponent doCreatePage(ParameterSet params, Object[] args) {

            // args is ignored; each call builds a new page.
            return new PartialUpdatePane(params);
        }
    }
}
