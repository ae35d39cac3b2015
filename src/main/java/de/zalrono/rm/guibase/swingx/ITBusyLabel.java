/*
 * Busy-indicator label that only forwards both constructors to JXBusyLabel and adds no behavior.
 */
package de.zalrono.rm.guibase.swingx;

import java.awt.Dimension;

import org.jdesktop.swingx.JXBusyLabel;

public class ITBusyLabel extends JXBusyLabel {
    public ITBusyLabel() {
        super();
    }

    public ITBusyLabel(Dimension preferredSize) {
        super(preferredSize);
    }
}
