package de.zalrono.rm.confdlg.guiparam.ui;

import de.zalrono.rm.confdlg.guiparam.base.DetachFromModel;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgPasswordField;

import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class PPasswordField extends ConfDlgPasswordField implements DetachFromModel {

    public PPasswordField(){
        super();
    }

    public PPasswordField(Document doc, String text, int columns) {
        super(doc, text, columns);
    }

    /**
     * Detach the component from the model to remove the item listener
     * from the model.
     * Not set the model to null because of the nullpointer exception.
     */
    public void detachFromModel() {
        // Swapping in an empty document detaches the field from the shared document.
        setDocument( new PlainDocument() );
    }

}
