/*
 * Builds the reconnect settings page for one session instance out of three stacked sub-panels. The
 * auto-reconnect group lets reconnect_on_login drive logon_type, and the menu group lets
 * reconnect_in_menu drive menu_type and the app-folder title panel below it. Parameter keys keep a
 * '%' placeholder and are looked up together with the instance number. addDesktopReconnectPanel
 * stores the menu toggle in a field and returns its listener, so it must run before initComponents
 * attaches the title panel and syncs the enabled state. The nested factory creates the panel empty
 * and then calls init.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.pn;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.TitlePanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class PNReconnectPanel extends AbstractPNPanel {

    /**
     * Toggle for reconnect_in_menu. addDesktopReconnectPanel sets it, and initComponents reads it
     * right afterwards, so it stays null until that method has run.
     */
    private JToggleButton menuReconnectTogBut;

    public PNReconnectPanel() {
    }

    public PNReconnectPanel(ConfDlgPageDescriptor pageDescriptor) {
        super(pageDescriptor);
    }

    /**
     * Superclass setup with the parameters and descriptor runs first, then the widgets for this
     * instance are built. The factory below calls this three-argument form.
     */
    protected void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, int instanceID)
            throws Exception {
        super.init(params, pageDescriptor);
        initComponents(params, instanceID);
    }

    private void initComponents(ParameterSet params, int instanceID) {
        ParamPanelBuilder builder = new ParamPanelBuilder(this,
                                                          ParamPanelBuilder.InputCompAlignment.FILL_SPACE,
                                                          true);
        addAutoReconnectPanel(builder, params, instanceID);
        // The returned listener already drives menu_type from the menu toggle; it is kept so the
        // title panel can join it.
        ConfDlgEnableOnSelectIL il = addDesktopReconnectPanel(builder, params, instanceID);
        JPanel titlePanel = addTitlePanel(builder, params, instanceID);
        il.addComponent(titlePanel);
        // The title panel joined the listener after attachToTogBut had run, so its enabled state
        // is set here once from the toggle's current selection.
        il.enableComps(menuReconnectTogBut.isSelected());
    }

    private JPanel addTitlePanel(ParamPanelBuilder builder, ParameterSet ps, int inst) {

        JPanel panel = builder.addPanel(false);

        ParamPanelBuilder ppb = new ParamPanelBuilder(panel,
                                                      ParamPanelBuilder.InputCompAlignment.FILL_SPACE,
                                                      true);

        // The prefix keeps its '%' and the instance number is passed alongside, as in the
        // getParameter calls on this page.
        JPanel titlePanel = TitlePanel.createAppfolderTitle(ps, "sessions.pnreconnect%.", inst);
        ppb.addComponentFilled(titlePanel);
        return panel;
    }

    private ConfDlgEnableOnSelectIL addDesktopReconnectPanel(ParamPanelBuilder builder,
                                                             ParameterSet ps, int inst) {
        JPanel panel = builder.addPanel();
        ParamPanelBuilder ppb = new ParamPanelBuilder(panel,
                                                      ParamPanelBuilder.InputCompAlignment.RIGHT,
                                                      true);
        List<LabeledParamGuiComp> comps =
            ppb.addParams(ps.getParameter("sessions.pnreconnect%.settings.reconnect_in_menu",
                                          inst),
                          ps.getParameter("sessions.pnreconnect%.settings.menu_type", inst));
        // The code treats index 0 (reconnect_in_menu) as the toggle and index 1 (menu_type) as the
        // field it drives.
        ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, comps.get(1));
        menuReconnectTogBut = comps.get(0).getInputCompAsTogBut();
        il.attachToTogBut(menuReconnectTogBut);
        return il;
    }

    private void addAutoReconnectPanel(ParamPanelBuilder builder, ParameterSet ps, int inst) {
        JPanel panel = builder.addPanel(false);
        ParamPanelBuilder ppb =
            new ParamPanelBuilder(panel, ParamPanelBuilder.InputCompAlignment.RIGHT, true);
        Parameter[] params =
        {
            ps.getParameter("sessions.pnreconnect%.settings.reconnect_on_login", inst),
            ps.getParameter("sessions.pnreconnect%.settings.logon_type", inst)
        };
        List<LabeledParamGuiComp> comps = ppb.addParams(params);
        // Same pairing as the menu group: reconnect_on_login at index 0 drives logon_type at index
        // 1. This listener is not kept, because nothing else joins it.
        ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, comps.get(1));
        il.attachToTogBut(comps.get(0).getInputCompAsTogBut());
    }

    public static class ConfDlgComponentFactory extends AbstractPNComponentFactory {

        @Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            // Created with the no-argument constructor; init then supplies the factory's page
            // descriptor and instance ID.
            PNReconnectPanel p = new PNReconnectPanel();
            p.init(params, getPageDescriptor(), getInstanceID());
            return p;
        }

    }

}
