/*
 * Text area built on a document handed in by its creator, which it can later swap for an empty
 * one.
 */
package de.zalrono.rm.confdlg.guiparam.ui;

import de.zalrono.gui.swingext.ITTextArea;
import de.zalrono.rm.confdlg.guiparam.base.DetachFromModel;

import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Text area on the document of a parameter.
 */
public class PTextArea extends ITTextArea implements DetachFromModel {

    public PTextArea(Document doc, String text, int rows, int columns) {
        super(doc, text, rows, columns);
    }

    public void detachFromModel() {
        // Typing no longer reaches the original document once this new empty document replaces it.
        setDocument( new PlainDocument() );
    }

}
