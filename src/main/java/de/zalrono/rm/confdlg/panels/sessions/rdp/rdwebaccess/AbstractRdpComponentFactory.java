package de.zalrono.rm.confdlg.panels.sessions.rdp.rdwebaccess;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;

import java.util.Iterator;

/**
 * Base class for RD Web Access ConfDlgComponentFactories. The instance ID is
 * taken from the RD Web Access logout parameters.
 */
public abstract class AbstractRdpComponentFactory extends AbstractConfDlgComponentFactory {
    @Override
    public int getInstanceID() {
        // Stays -1 when there are no parameters or no logout instance has an ID of zero or more,
        // so callers must expect -1.
        int inst = -1;
        if (getParams() != null) {
            // Only the first non-negative ID is used; any further logout instances are ignored.
            final Iterator<Integer> i = getParams().getAllInstanceIds("sessions.rd_web_access_logout%.name");
            while (i.hasNext()) {
                final int thisInstId = i.next();
                // ich geh von der ersten InstanceID aus
                if (thisInstId > -1) {
                    inst = thisInstId;
                    break;
                }
            }
        }
        return inst;
    }
}
