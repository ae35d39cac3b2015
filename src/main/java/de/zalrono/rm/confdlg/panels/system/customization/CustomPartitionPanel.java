/*
 * Builds the custom partition page: an enable checkbox plus size and mountpoint fields. Ticking or
 * clearing the checkbox turns the two fields on or off. It also turns the dependent pages handed
 * in by the factory on or off. The factory picks those pages as the ones that depend on
 * `custom_partition.enabled`.
 */
package de.zalrono.rm.confdlg.panels.system.customization;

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

public class CustomPartitionPanel extends AbstractConfDlgPanel
{
    public CustomPartitionPanel(ParameterSet ps,
            ConfDlgPageDescriptor pageDescriptor,
            List<ConfDlgPageDescriptor> dependencies) throws Exception
    {
        init(ps, pageDescriptor, dependencies);
    }

    protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor,
            List<ConfDlgPageDescriptor> dependencies) throws Exception
    {
        // The base class is initialised first, before any parameter components are added to this
        // panel.
        super.init(ps, descriptor);

        Parameter paramEnabled = ps.getParameter("custom_partition.enabled");

        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

        // add params
        LabeledParamGuiComp enabledLPGC = ppb.addParam(paramEnabled);
        // Size and mountpoint are added as one group, so the enable-on-select listener below can
        // switch both together.
        List<LabeledParamGuiComp> paramsLPGC = ppb.addParams(ps
                .getParameter("custom_partition.size"), ps
                .getParameter("custom_partition.mountpoint"));

        // add enableOnSelect listener
        new ConfDlgEnableOnSelectIL(true, paramsLPGC)
                .attachToTogBut(enabledLPGC);

        // add dep based 'enable other tabs' listener
        JComponent jChBEnabled = paramEnabled.getGuiRepresentation();
        // Expects the checkbox parameter's GUI representation to be a `ParamGuiComp`, so its
        // toggle button can take an item listener.
        JToggleButton cb = ((ParamGuiComp) jChBEnabled)
                .getInputCompAsTogBut();

        // With null dependencies no page listener is attached, and only the size and mountpoint
        // fields follow the checkbox.
        if (null != dependencies)
        {
            EnableDependencyOnSelectIL listener = new EnableDependencyOnSelectIL(
                    true, dependencies);
            cb.addItemListener(listener);
            // apply dependencies based on the checkboxes' current state
            listener.enableDependencies(cb.isSelected());
        }
    }

    public static class ConfDlgComponentFactory extends
            AbstractConfDlgComponentFactory
    {
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args)
                throws Exception
        {
            // Collects the page descriptors that depend on this page through
            // `custom_partition.enabled`. Only these pages are switched by the checkbox.
            List<ConfDlgPageDescriptor> dep = ConfDlgDependencyUtil
                    .getDependantPDs(getPageDescriptor(), getDependencies(),
                            "custom_partition.enabled");
            return new CustomPartitionPanel(params, getPageDescriptor(), dep);
        }
    }
}
