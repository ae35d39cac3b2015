/*
 * Builds the refresh settings page for one session instance. The page holds only an app-folder
 * title panel keyed by the 'sessions.pnrefresh%.' prefix and the instance number. The nested
 * factory creates the panel with the no-argument constructor, then calls init with its page
 * descriptor and instance ID.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.pn;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.TitlePanel;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class PNRefreshPanel extends AbstractPNPanel {
    public PNRefreshPanel() {
    }

    public PNRefreshPanel(ConfDlgPageDescriptor pageDescriptor) {
        super(pageDescriptor);
    }

    /**
     * Superclass setup with the parameters and descriptor runs first, then the title panel is
     * built for the given instance.
     */
    protected void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
        super.init(params, pageDescriptor);
        initComponents(params, instanceID);
    }

    private void initComponents(ParameterSet params, int instanceID) {
        ParamPanelBuilder builder = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
        addTitlePanel(builder, params, instanceID);
    }

    /**
     * The title panel gets its own sub-panel and a fill-space builder, so it fills that
     * sub-panel's width.
     */
    private void addTitlePanel(ParamPanelBuilder builder, ParameterSet ps, int inst) {
        JPanel panel = builder.addPanel(false);
        
        ParamPanelBuilder ppb = new ParamPanelBuilder(panel,
                ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
        
        JPanel titlePanel = TitlePanel.createAppfolderTitle(ps, "sessions.pnrefresh%.", inst);
        ppb.addComponentFilled(titlePanel);

    }

    public static class ConfDlgComponentFactory extends AbstractPNComponentFactory {
        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // Same creation order as the other pages here: an empty panel first, then init with
            // the factory's descriptor and instance.
            PNRefreshPanel p = new PNRefreshPanel();
            p.init(params, getPageDescriptor(), getInstanceID());
            return p;
        }
    }
}
