/*
 * Components that record a drop point and receive a dropped DragButton.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.base.fbtb;

import java.awt.Point;

public interface DropHandlingComp {

    void setDropLoc(Point p);

    void handleDrop(DragButton b);
}
