/*
 * Abstract base for button panels: a ConfDlgContentPanel that must also implement Disposable and
 * IConfDlgButtonPanel. Its constructors pass the layout and double-buffering choice to the
 * superclass.
 */
package de.zalrono.rm.confdlg.ui.buttons;

import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlglibs.panels.ConfDlgContentPanel;

import java.awt.LayoutManager;

/**
 * The AbstractConfDlgButtonPanel.
 * 
 */
public abstract class AbstractConfDlgButtonPanel extends ConfDlgContentPanel implements Disposable, IConfDlgButtonPanel {

    protected AbstractConfDlgButtonPanel(LayoutManager layout, boolean aDoubleBuffered) {
        super(layout, aDoubleBuffered);
    }

    protected AbstractConfDlgButtonPanel(LayoutManager layout) {
        super(layout);
    }

    protected AbstractConfDlgButtonPanel(boolean aDoubleBuffered) {
        super(aDoubleBuffered);
    }

    /**
     * Uses the superclass no-argument constructor.
     */
    protected AbstractConfDlgButtonPanel() {

    }
}
