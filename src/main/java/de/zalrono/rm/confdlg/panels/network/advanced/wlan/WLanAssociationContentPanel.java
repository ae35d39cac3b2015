/*
 * Lays out a WLAN association panel: a channel-range parameter grid on top and, below it, a
 * regulatory panel that takes the remaining height. The regulatory panel exists only when the
 * regulatory continent parameter is present and available. initComponents creates the fields that
 * initLayout places, so initLayout depends on them already existing. makingVisible and dispose
 * forward to the regulatory panel only while it exists.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.wlan;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.network.advanced.wlan.regulatory.WLanRegulatoryPanel;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.util.ConfDlgBorderFactory;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

public class WLanAssociationContentPanel extends AbstractConfDlgPanel {
    private JPanel mainPanel;

    private JPanel wlanAssociationPanel;
    private WLanRegulatoryPanel wlanRegualtoryPanel;

    public WLanAssociationContentPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) {
        super(pageDescriptor);
        // Stored immediately because initComponents reads the set through getParams().
        setParams(ps);
    }

    @Override
    protected void initLayout() {
        super.initLayout();

        setLayout(new GridBagLayout());
        add(mainPanel,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(0,
                        0, 0, 0), 0, 0));

        // One growing column, with row 1 at preferred height and row 2 filling and growing.
        FormLayout layout = new FormLayout("fill:pref:grow",
                "pref, fill:pref:grow");

        mainPanel.setLayout(layout);
        CellConstraints cc = new CellConstraints();

        mainPanel.add(wlanAssociationPanel, cc.xy(1, 1));
        // Without a regulatory panel, row 2 is simply left empty.
        if (wlanRegualtoryPanel != null) {
            mainPanel.add(wlanRegualtoryPanel, cc.xy(1, 2));
        }

        mainPanel.setBorder(ConfDlgBorderFactory.createDefaultEmptyPanelBorder());
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        ParameterSet ps = getParams();

        mainPanel = new JPanel();

        wlanAssociationPanel = new JPanel(new GridBagLayout());
        ParamPanelBuilder ppb = new ParamPanelBuilder(wlanAssociationPanel, true);
        ppb.addParams(ps.getParameter("network.interfaces.wirelesslan.channel_range"));

        // The regulatory panel is built and initialised only when its continent parameter exists
        // and is available.
        if (isWlanRegulatoryAvailable()) {
            wlanRegualtoryPanel = new WLanRegulatoryPanel(getPageDescriptor(), ps);
            wlanRegualtoryPanel.init();
        }


    }

    /**
     * Gets called just before the panel shown
     */
    @Override
    public void makingVisible() {
        super.makingVisible();
        if (wlanRegualtoryPanel != null) {
            wlanRegualtoryPanel.makingVisible();
        }

    }

    @Override
    public void dispose() {
        super.dispose();
        if (wlanRegualtoryPanel != null) {
            wlanRegualtoryPanel.dispose();
            // Cleared so a later dispose or makingVisible call skips the already disposed panel.
            wlanRegualtoryPanel = null;
        }
    }

    private boolean isWlanRegulatoryAvailable() {
        Parameter paramContinent = getParams().getParameter("network.interfaces.wirelesslan.regdb.continent");
        // The null check covers parameter sets that do not define the continent key at all.
        return (paramContinent != null && paramContinent.isParamAvailable());
    }
}
