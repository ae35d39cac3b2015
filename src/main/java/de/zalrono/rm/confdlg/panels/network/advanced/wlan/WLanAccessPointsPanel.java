/*
 * Panel that lists the alternative WLAN SSID instances in a table with a name column and a
 * user-defined column, and opens AddWLanDlg to add or edit entries. The constructor only sets the
 * grid layout. init takes the column headers from the parameters' display names, builds the
 * Instances model for the alternatives security page, and wraps it in a WLanListPanel placed in
 * this panel. makingVisible and dispose forward to that list panel, so init must have run before
 * makingVisible is called.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.wlan;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.ui.instances.WLanListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;

public class WLanAccessPointsPanel extends AbstractConfDlgPanel {

    private Window parent;
    /**
     * Parameter names for the table columns; entry 0, the SSID name, also serves as the title
     * parameter of the add or edit dialog.
     */
    private static final String[] colParams = {
            "network.interfaces.wirelesslan.device0.alt_ssid%.network_name", //$NON-NLS-1$
            "network.interfaces.wirelesslan.device0.alt_ssid%.user_defined" //$NON-NLS-1$
    };
    private InstanceListPanel wLanListPanel;

    public WLanAccessPointsPanel(Window parent) {
        super();
        this.parent = parent;
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) {
        ConfDlgData cdd = ps.getCdd();
        // If loading the parameter descriptions fails, the error is shown to the user and pds
        // stays null, which is still passed on to Instances.
        ParamDescSet pds = null;
        try {
            pds = cdd.getParamDesc(ParamSetDefinition.networkWLanAlternativesSecurityPage);
        } catch (Exception ex) {
            ConfDlgErrorHandler.showError(ex, parent);
        }

        List<String> colNames = new Vector<String>();
        // Column headers are the parameters' display names, in the same order as colParams.
        colNames.add(ps.getParameter(colParams[0], -1).getDisplayName());
        colNames.add(ps.getParameter(colParams[1], -1).getDisplayName());

        Instances ssidInsts = new Instances(ParamSetDefinition.networkWLanAlternativesSecurityPage.getParamClassnames(),
                colParams, colNames, ps, pds, descriptor);

        // Links the list to AddWLanDlg, so adding or editing a row opens that dialog for the row's
        // instance id.
        DialogFactory wlanDF = new AddWLanDlg.DialogFactory(ps, parent, colParams[0]);
        wLanListPanel = new WLanListPanel(wlanDF, cdd.getLabel("network.interfaces.wirelesslan.device0.alt_ssid%.network_name"),
                ssidInsts, false);
        this.add(wLanListPanel, new GridBagConstraints(0, 0, 1, 3, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    }

    void jbInit() throws Exception {
        this.setLayout(new GridBagLayout());
    }

    public void makingVisible() {
        super.makingVisible();
        wLanListPanel.makingVisible();
    }

    /**
     * Drops the list panel reference after the base dispose; makingVisible after this point would
     * dereference null.
     */
    public void dispose() {
        super.dispose();
        wLanListPanel = null;
    }

    /**
     * Component factory to create the parent components
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
            WLanAccessPointsPanel wlapp = new WLanAccessPointsPanel(getParentWindow());
            wlapp.init(params, getPageDescriptor());
            return wlapp;
        }
    }
}
