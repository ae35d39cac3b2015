/*
 * A JLabel that can go through the detach pass like other inputs; since it has no model, detaching
 * changes nothing.
 */
package de.zalrono.rm.confdlg.guiparam.ui;

import de.zalrono.rm.confdlg.guiparam.base.DetachFromModel;

import javax.swing.JLabel;

public class PLabel extends JLabel implements DetachFromModel {

    public PLabel() {
        super();
    }

    public PLabel(String text) {
        super(text);
    }

    @Override
    public void detachFromModel() {
        // do nothing - no model involved
    }
}
