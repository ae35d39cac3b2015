/*
 * Base for RDP session pages that own a SessionTabPanel, which is created with the field. It
 * forwards makingVisible to that panel.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp;

import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBasePage;
import de.zalrono.rm.confdlg.ui.base.ConfDlgVisibleComponent;
import de.zalrono.rm.confdlg.ui.base.SessionTabPanel;

import java.awt.Window;

public abstract class AbstractRDPSessionPanel extends AbstractConfDlgBasePage implements ConfDlgVisibleComponent {
    protected SessionTabPanel jPRdpSessions = new SessionTabPanel();

    public AbstractRDPSessionPanel(ParameterSet params, Window parent) {
        super(params, parent);
    }

    @Override
    public void makingVisible() {
        // The field is protected, so a subclass may set it to null. The check makes makingVisible
        // do nothing in that case.
        if (jPRdpSessions != null) {
            jPRdpSessions.makingVisible();
        }
    }

    protected SessionTabPanel getSessionTabPanel() {
        return jPRdpSessions;
    }
}
