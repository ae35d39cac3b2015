/*
 * Defines a single-method way for any component to supply a popup menu on demand.
 */
package de.zalrono.rm.confdlg.panels.display;

import javax.swing.JPopupMenu;

public interface ContextMenuCreator {

	JPopupMenu createContextMenu();

}
