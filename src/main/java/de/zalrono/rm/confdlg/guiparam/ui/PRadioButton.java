package de.zalrono.rm.confdlg.guiparam.ui;

import de.zalrono.rm.confdlg.guiparam.base.DetachFromModel;

import javax.swing.ButtonModel;
import javax.swing.DefaultButtonModel;
import javax.swing.JRadioButton;

public class PRadioButton extends JRadioButton implements DetachFromModel {

    public PRadioButton() {
        super();
    }

    public PRadioButton(String label) {
        super(label);
    }

    /**
     * Removes the item listener from the old model before the new model is set.
     * A set new model is necessary to prevent dead components in old models
     * which have registered item listeners and other stuff
     * @param newModel the new button model
     */
    public void setModel(ButtonModel newModel) {

        // The old model is null during JRadioButton construction, which calls setModel before any
        // model exists.
        ButtonModel oldModel = getModel();

        if (oldModel != null) {
            oldModel.removeItemListener(itemListener);
            // Cleared after removal so the super call will not try to remove the listener from the
            // old model a second time.
            itemListener = null;
        }

        super.setModel(newModel);

    }

    /**
     * Detach the component from the model to remove the item listener
     * from the model.
     * Not set the model to null because of the nullpointer exception.
     */
    public void detachFromModel() {
        setModel( new DefaultButtonModel() );
    }
}
