/*
 * Factory whose page is a TitlePanel, set up with a session key prefix, a flag to suppress
 * autostart and an optional app-folder prefix. Each page gets the factory's page descriptor,
 * parameter set and instance ID.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.pn;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.ui.base.TitlePanel;

import javax.swing.JComponent;

public class PNTitlePanelComponentFactory extends AbstractPNComponentFactory {

    private String sessionPrefix;
    private boolean noAutostart;
    /**
     * Stays null unless the three-argument constructor is used.
     */
    private String appFolderPrefix = null;

    public PNTitlePanelComponentFactory(String sessionPrefix) {
        this.sessionPrefix = sessionPrefix;
        // The one-argument form leaves autostart enabled.
        noAutostart = false;
    }

    public PNTitlePanelComponentFactory(String sessionPrefix, boolean noAutostart) {
        this.sessionPrefix = sessionPrefix;
        this.noAutostart = noAutostart;
    }

    public PNTitlePanelComponentFactory(String sessionPrefix, boolean noAutostart,
                                        String appFolderPrefix) {
        this.sessionPrefix = sessionPrefix;
        this.noAutostart = noAutostart;
        this.appFolderPrefix = appFolderPrefix;
    }

    @Override
    protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
        // The factory's own getParams() is passed to TitlePanel rather than the params argument.
        return new TitlePanel(getPageDescriptor(), getParams(), sessionPrefix, getInstanceID(),
                              true, noAutostart, appFolderPrefix);
    }

}
