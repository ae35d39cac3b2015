package de.zalrono.rm.confdlg.panels.sessions.browser.base.fbtb;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

/**
 * Turns a press followed by a drag of at least 3 pixels into a move export through the source
 * component's TransferHandler.
 */
class DragMouseListener
        extends MouseAdapter
        implements MouseMotionListener {

    // press event that may start a drag
    private MouseEvent mousePressedEvent = null;

    @Override
    public void mousePressed(MouseEvent e) {
        mousePressedEvent = e;
        e.consume();
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        if (mousePressedEvent != null) {
            e.consume();
            // Squared distance avoids a square root; 3 * 3 means a 3 pixel threshold, so a 2 pixel
            // jiggle (4 < 9) stays a click.
            if (mousePressedEvent.getPoint().distanceSq(e.getPoint()) >= 3 * 3) {

                // this is needed since
                // we need to pass a
                // JComponent to
                // exportAsDrag
                JComponent c = (JComponent) e.getSource();

                TransferHandler handler = c.getTransferHandler();
                // The stored press event, not the current drag event, is passed so the drag starts
                // from where the button was pressed.
                handler.exportAsDrag(c, mousePressedEvent, TransferHandler.MOVE);

                // now that the drag has been started
                // reset mousePressedEvent
                mousePressedEvent = null;
            }
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        // A release without enough movement clears the press, so a later drag needs a fresh press.
        mousePressedEvent = null;
    }

    @Override
    public void mouseMoved(MouseEvent e) {
    }
}
