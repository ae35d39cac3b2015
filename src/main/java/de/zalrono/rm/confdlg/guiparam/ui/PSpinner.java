/*
 * A JSpinner whose detach step swaps in a fresh default SpinnerNumberModel, unbinding it from the
 * old model without setting it to null.
 */
package de.zalrono.rm.confdlg.guiparam.ui;

import de.zalrono.rm.confdlg.guiparam.base.DetachFromModel;

import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;

public class PSpinner extends JSpinner implements DetachFromModel {

    public PSpinner(){
        super();
    }

    public PSpinner( SpinnerModel aModel) {
        super(aModel);
    }

    @Override
    public void detachFromModel() {
        setModel( new SpinnerNumberModel());
    }
}
