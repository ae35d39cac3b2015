package de.zalrono.rm.confdlg.guiparam.ui;

import de.zalrono.rm.confdlg.guiparam.base.DetachFromModel;

import javax.swing.DefaultButtonModel;
import javax.swing.JCheckBox;

public class PCheckBox extends JCheckBox implements DetachFromModel {

    public PCheckBox() {
        super();
    }

    public PCheckBox(String label) {
        super(label);
    }

    /**
     * Detach the component from the model to remove the item listener
     * from the model.
     * Not set the model to null because of the nullpointer exception.
     */
    public void detachFromModel() {
        // Replacing the model with a fresh empty one drops this box's listeners from the shared
        // model without leaving a null model behind.
        setModel( new DefaultButtonModel() );
    }
}
