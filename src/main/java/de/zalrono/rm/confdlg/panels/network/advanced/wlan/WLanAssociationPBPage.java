/*
 * Wraps WLanAssociationContentPanel as a network configuration page. The constructor builds and
 * initialises the content panel. The nested factory creates the page but hands back only that
 * content panel. dispose forwards to the content panel once and then clears the reference.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.wlan;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.network.AbstractConfDlgNetworkBasePage;

import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class WLanAssociationPBPage extends AbstractConfDlgNetworkBasePage {
    private WLanAssociationContentPanel mainPanel;

    public WLanAssociationPBPage(ParameterSet params, ConfDlgPageDescriptor pageDescriptor, Window parent) {
        super(params, parent);
        // Content panel is fully built during construction, so getMainPanel is ready right after
        // new.
        init(params, pageDescriptor);
    }

    private void init(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) {
        mainPanel = new WLanAssociationContentPanel(ps, pageDescriptor);
        mainPanel.init();
    }

    public JPanel getMainPanel() {
        return mainPanel;
    }

    /*
     Disposes all resources held by this panel. Is called when the panel is no more needed.
    */
    @Override
    public void dispose() {
        super.dispose();
        if (mainPanel != null) {
            mainPanel.dispose();
            // Cleared so that a repeated dispose does not dispose the content panel twice.
            mainPanel = null;
        }
    }

    /**
     * Factory for this panel
     */
    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

        @Override
        public JComponent doCreatePage(ParameterSet params, Object[] args) {
            WLanAssociationPBPage p = new WLanAssociationPBPage(params, getPageDescriptor(), getParentWindow());
            // The factory returns the content panel rather than the page object itself.
            return p.getMainPanel();
        }
    }
}
