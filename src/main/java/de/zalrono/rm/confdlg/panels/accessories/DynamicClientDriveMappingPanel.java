/*
 * Builds the page for one session instance under the "sessions.storage_dcdm%." prefix. A title
 * sub-panel built by TitlePanel comes first, then a sub-panel with the disk-utility menu option.
 * Both are resolved with the page's instance ID.
 */
package de.zalrono.rm.confdlg.panels.accessories;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.TitlePanel;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class DynamicClientDriveMappingPanel extends AbstractConfDlgPanel {

    public DynamicClientDriveMappingPanel(ParameterSet params, ConfDlgPageDescriptor pageDescriptor) throws Exception {
        // The constructor calls super.init directly, because this class does not override init.
        // Base setup runs before the builder lays anything out.
        super.init(params, pageDescriptor);
        ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
        addTitlePanel(ppb, params, pageDescriptor);
        addOthersPanel(ppb, params, pageDescriptor);
    }

    private void addTitlePanel(ParamPanelBuilder ppb, ParameterSet params, ConfDlgPageDescriptor pageDescriptor) {
        JPanel panel = ppb.addPanel(false);
        ParamPanelBuilder builder = new ParamPanelBuilder(panel, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
        // TitlePanel receives the same prefix and instance ID as addOthersPanel, so both
        // sub-panels address the same session instance.
        JPanel titlePanel = new TitlePanel(pageDescriptor, params, "sessions.storage_dcdm%.", pageDescriptor.getInstanceID(), false);
        builder.addComponentFilled(titlePanel);
    }

    private void addOthersPanel(ParamPanelBuilder ppb, ParameterSet params, ConfDlgPageDescriptor pageDescriptor) {
        JPanel panel = ppb.addPanel(true);
        ParamPanelBuilder builder = new ParamPanelBuilder(panel, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
        // The only parameter on this sub-panel. Its key shares the title panel's prefix and
        // instance ID.
        builder.addParam(params.getParameter("sessions.storage_dcdm%.options.menu_enable_disk_utility", pageDescriptor.getInstanceID()));
    }


    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            return new DynamicClientDriveMappingPanel(params, getPageDescriptor());
        }
    }
}
