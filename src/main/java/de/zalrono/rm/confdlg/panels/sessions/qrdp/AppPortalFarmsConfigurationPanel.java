/*
 * Builds the per-farm page that chooses between two configuration sources with a pair of radio
 * buttons and offers a config-file field. Picking the second source enables the file field, and
 * the selection state of the first option also switches the other pages that depend on it on or
 * off. The factory collects those dependent page descriptors before constructing the panel, and
 * init wires both listeners once the components exist. instanceID picks which farm's parameters
 * are read.
 */
package de.zalrono.rm.confdlg.panels.sessions.qrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.dependency.EnableDependencyOnSelectIL;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.util.ConfDlgDependencyUtil;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JToggleButton;

public class AppPortalFarmsConfigurationPanel extends AbstractConfDlgPanel {

    public AppPortalFarmsConfigurationPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID, List<ConfDlgPageDescriptor> dependencies) throws Exception {
        init(ps, pageDescriptor, instanceID, dependencies);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID, List<ConfDlgPageDescriptor> dependencies) throws Exception {
        super.init(ps, descriptor);
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        // instanceID selects this farm's copy of each parameter, so several farm pages can share
        // this class.
        Parameter paramUseIgelConfig = ps.getParameter("sessions.qappportal_farm%.use_igel_config", instanceID);

        Parameter paramUseConfig = ps.getParameter("sessions.qappportal_farm%.use_configfile", instanceID);

        // The code relies on this list keeping argument order: get(1) below is the config-file
        // choice, so swapping these two arguments would change which button drives the file field.
        List<LabeledParamGuiComp> radioButtonsLPGC = ppb.addParamsAsRB(
                paramUseIgelConfig,
                paramUseConfig
        );

        LabeledParamGuiComp conffileLPGC = ppb.addParam(ps.getParameter("sessions.qappportal_farm%.conffile", instanceID));
        // Ties the file field's enabled state to the second radio button.
        new ConfDlgEnableOnSelectIL(true, conffileLPGC).attachToTogBut(radioButtonsLPGC.get(1));
        // The GUI representation exists only after addParamsAsRB has built it, so this lookup has
        // to stay after the radio buttons are added.
        JComponent jChBUseConfigFile = paramUseIgelConfig.getGuiRepresentation();
        JToggleButton cb = ((ParamGuiComp) jChBUseConfigFile).getInputCompAsTogBut();
        // When no dependencies are given, no listener is added and the other pages are left as
        // they are.
        if (null != dependencies) {
            EnableDependencyOnSelectIL listener = new EnableDependencyOnSelectIL(true, dependencies);
            cb.addItemListener(listener);
            // The item listener reacts only to later changes, so this call brings the dependent
            // pages into line with the value already loaded when the page opens.
            listener.enableDependencies(cb.isSelected());
        }
    }

    /*
     * ComponentFactory
     * ----------------
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // Only the dependent descriptors tied to the first radio button's parameter are passed
            // on, so only those pages follow its selection.
            List<ConfDlgPageDescriptor> dep = ConfDlgDependencyUtil.getDependantPDs(getPageDescriptor(), getDependencies(), "sessions.qappportal_farm%.use_igel_config");
            return new AppPortalFarmsConfigurationPanel(params, getPageDescriptor(), getInstanceID(), dep);
        }
    }
}
