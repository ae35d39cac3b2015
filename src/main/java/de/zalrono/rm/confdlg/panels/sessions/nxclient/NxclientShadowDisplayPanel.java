/*
 * Builds the display page for a custom shadow session. It holds a resolution row with a choice and
 * integer width and height fields, a default-image-encoding toggle, and a custom-settings block.
 * That block contains the compression radio buttons without PNG and five further parameters.
 * Listeners link these parts: width and height follow whether the resolution choice is "custom",
 * and the whole custom block follows the default-encoding toggle. makingVisible applies the width
 * and height rule again from the current resolution value each time the page is shown.
 */
package de.zalrono.rm.confdlg.panels.sessions.nxclient;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * This class represents the settings panel for the custom shadowsession settings
 *
 */
public class NxclientShadowDisplayPanel extends AbstractConfDlgPanel {
    
    /**
     * Kept as fields because makingVisible enables or disables their input components.
     */
    private LabeledParamGuiComp widthLPGC;
    private LabeledParamGuiComp heightLPGC;
    /**
     * Needed after init both by the custom-item listener, which casts it to StringrangeParameter,
     * and by makingVisible.
     */
    private Parameter paramResolution;
    
    public NxclientShadowDisplayPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int inst) throws Exception {
        super();
        
        init(ps, pageDescriptor, inst);
    }

    /**
     * Inits the gui of the shadow display page
     *
     * @param ps the change set
     * @param descriptor the page descriptor
     * @param inst the instance id
     * @throws Exception
     */
    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int inst) throws Exception {
        super.init(ps, descriptor);
        int prefSize = 140;
        ParamPanelBuilder ppbShadowDisplay = new ParamPanelBuilder(this, new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT});
        
        // Resolution Panel
        JPanel jPResolution = ppbShadowDisplay.addPanel(false);
        // The resolution row gets its own builder with left-aligned inputs.
        ParamPanelBuilder ppbResolution = new ParamPanelBuilder(jPResolution, ParamPanelBuilder.InputCompAlignment.LEFT, true);
        // Three element columns match the three fields added to this row: resolution, width and
        // height.
        ppbResolution.setElementColumnCount(3);
        ppbResolution.setPrefWidth(60);
        paramResolution = ps.getParameter("sessions.nxclient%.shadowsession.resolution", inst);
        // Kept locally because the custom-resolution listener attaches to its combo box.
        LabeledParamGuiComp resolutionLPGC = ppbResolution.addParam(paramResolution, false);
        
        Parameter paramResolutionwidth = ps.getParameter("sessions.nxclient%.general.resolutionwidth", inst);
        Parameter paramResolutionheight = ps.getParameter("sessions.nxclient%.general.resolutionheight", inst);
        // Width and height use integer text fields, so only whole numbers are entered.
        widthLPGC = ppbResolution.addParamAsIntegerTextField(paramResolutionwidth);
        heightLPGC = ppbResolution.addParamAsIntegerTextField(paramResolutionheight);
        
        // Use Default Encoding panel
        JPanel jPUseDefault = ppbShadowDisplay.addPanel(false);
        ParamPanelBuilder ppbUseDefault = new ParamPanelBuilder(jPUseDefault, new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT});
        LabeledParamGuiComp useDefaultImageEncodingLPGC = ppbUseDefault.addParam(ps.getParameter("sessions.nxclient%.general.usedefaultimageencoding", inst));
        
        // Custom Settings panel
        JPanel jPCustomSettings = ppbShadowDisplay.addPanel();
        ParamPanelBuilder ppbCustomSettings = new ParamPanelBuilder(jPCustomSettings, new ParamPanelBuilder.BuilderConfig[]{ParamPanelBuilder.BuilderConfig.TOP_ALIGNMENT});

        // Passing false keeps the PNG button out of this page even when its parameter is
        // available.
        NxClientRadioButtonsPanel radioButtonsPanel = new NxClientRadioButtonsPanel(ps, inst, false);
        ppbCustomSettings.addComponentFilled(radioButtonsPanel);
        
        ppbCustomSettings.addPanel();
        
        // The returned list of labeled components is what the default-encoding listener switches
        // as a group.
        List<LabeledParamGuiComp> customSettingsListLPGC = ppbCustomSettings.addParams(ps.getParameter("sessions.nxclient%.general.userender", inst), 
                ps.getParameter("sessions.nxclient%.images.disable_backingstore", inst), 
                ps.getParameter("sessions.nxclient%.images.disable_composite_extention", inst), 
                ps.getParameter("sessions.nxclient%.general.disable_shared_memory_extension", inst),
                ps.getParameter("sessions.nxclient%.general.disable_emu_shared_pixmaps", inst)
                );
        
        // enable / disable resolution width and height
        new ConfDlgDisableOnItemSel("custom", (StringrangeParameter)paramResolution, false, new IConfDlgGUIComponentContainer[]{widthLPGC, heightLPGC}).attachToComboBox(resolutionLPGC);
        
        
        // custom settings and radio buttons follow the use default encoding checkbox
       ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, customSettingsListLPGC);
       // The radio-button panel is registered besides the parameter list, so the compression
       // choice follows the same toggle.
       il.addComponent(radioButtonsPanel);
       // Attaching to the default-encoding toggle completes the link between that toggle and the
       // custom-settings block.
       il.attachToTogBut(useDefaultImageEncodingLPGC);     
    } 
    
    @Override 
    public void makingVisible() {
        // enable resolution width and height only if custom resolution is selected
        boolean isCustomResolution = ((StringrangeItem)paramResolution.getCurContent()).getValue().equals("custom");
        // equals is case-sensitive, so only the exact value "custom" enables the fields. Only the
        // input components are switched, not their labels.
        widthLPGC.getComp().setEnabled(isCustomResolution);
        heightLPGC.getComp().setEnabled(isCustomResolution);
    }
    
            
    
    /**
     * Creates this page for the factory's page descriptor and instance ID.
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            return new NxclientShadowDisplayPanel(params, getPageDescriptor(), getInstanceID());
        }
    }   
}
