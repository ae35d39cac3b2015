/*
 * A text document that accepts an edit only if the resulting text parses as an int between min and
 * max inclusive, and beeps otherwise. A static helper flashes the keyboard lock lights.
 */
package de.zalrono.gui;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class ByteDocument extends PlainDocument {

    private int min;
    private int max;
    private static Toolkit toolkit = Toolkit.getDefaultToolkit();

    public ByteDocument() {
	super();
	min = 0;
	max = 256;
    }

    public ByteDocument(int min, int max) {
	super();
	this.min = min;
	this.max = max;
    }

    @Override
    public void insertString(int offset, String str, AttributeSet attributes)
	    throws BadLocationException {
	StringBuffer before = null;
	if (getLength() > 0) {
	    before = new StringBuffer(getText(0, getLength()));
	} else {
	    before = new StringBuffer();
	}

	// The whole text after the edit is checked, not just the inserted part. With text "25" and the
	// default bounds, appending "6" gives 256 and is accepted, while appending "7" gives 257 and
	// beeps.
	String after = before.insert(offset, str).toString();

	try {
	    int val = Integer.parseInt(after);
	    if (val >= min && val <= max) {
		super.insertString(offset, str, attributes);
	    } else {
		toolkit.beep();
	    }
	} catch (NumberFormatException e) {
	    // Results that do not parse, such as "2a", a lone "-" or an empty string, end here, and
	    // nothing is inserted.
	    toolkit.beep();
	}
    }

    /**
     * Switches Num, Caps and Scroll Lock on and off three times with 300 ms pauses, blocking the
     * calling thread for about 1.8 seconds. Toolkit throws UnsupportedOperationException on
     * systems that do not allow setting these keys, and that exception propagates to the caller.
     * An interrupt during a sleep ends the loop early.
     */
    public static void notifyuser() {
	try {
	    for (int i = 0; i < 3; i++) {
		toolkit.setLockingKeyState(KeyEvent.VK_NUM_LOCK, true);
		toolkit.setLockingKeyState(KeyEvent.VK_CAPS_LOCK, true);
		toolkit.setLockingKeyState(KeyEvent.VK_SCROLL_LOCK, true);
		Thread.sleep(300);
		toolkit.setLockingKeyState(KeyEvent.VK_NUM_LOCK, false);
		toolkit.setLockingKeyState(KeyEvent.VK_CAPS_LOCK, false);
		toolkit.setLockingKeyState(KeyEvent.VK_SCROLL_LOCK, false);
		Thread.sleep(300);
	    }
	} catch (InterruptedException ex) {
	}
    }
}
