/*
 * Supplies the PN pages with the first non-negative instance id found for sessions.pnlogin%.name.
 * The search stops at that first match. Without a parameter set, or without any id of 0 or above,
 * it returns -1.
 */
package de.zalrono.rm.confdlg.panels.sessions.ica.pn;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;

import java.util.Iterator;

public abstract class AbstractPNComponentFactory extends AbstractConfDlgComponentFactory {

    @Override
    public int getInstanceID() {
        int thisInstId;
        int inst = -1;
        if (getParams() != null) {
            Iterator<Integer> i = getParams().getAllInstanceIds("sessions.pnlogin%.name");
            while (i.hasNext()) {
                thisInstId = i.next().intValue();
                if (thisInstId > -1) {
                    inst = thisInstId;
                    break;
                }
            }
        }
        return inst;
    }

}
