/*
 * A text field whose detach step gives it a new empty PlainDocument, so it no longer shares the
 * old document and then shows no text.
 */
package de.zalrono.rm.confdlg.guiparam.ui;

import de.zalrono.rm.confdlg.guiparam.base.DetachFromModel;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgTextField;

import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class PTextField extends ConfDlgTextField implements DetachFromModel {

    public PTextField(){
        super();
    }

    public PTextField(Document doc, String text, int columns) {
        super(doc, text, columns);
    }

    public void detachFromModel() {
        setDocument( new PlainDocument() );
    }

}
