/*
 * Contract for a navigation panel: set navigation to a page descriptor, expose its main panel,
 * react after becoming visible.
 */
package de.zalrono.rm.confdlg.ui.buttons;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import javax.swing.JPanel;

/**
 * The ConfDlgNavigationPanelI - interface.
 * 
 */
public interface IConfDlgNavigationPanel {

    void setNavigation(ConfDlgPageDescriptor pd);

    JPanel getMainPanel();

    void postMakingVisible(ConfDlgPageDescriptor descriptor);

}
