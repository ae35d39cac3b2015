package de.zalrono.rm.confdlg.panels.sessions.browser.base.fbtb;

import java.awt.Component;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

/**
 * Drop target listener for the toolbar components: it hands the drop point to the component
 * before its TransferHandler imports the dropped button, so the button lands where it was
 * dropped.
 */
class LocDropTargetListener extends DropTargetAdapter {

  public void drop(DropTargetDropEvent dtde) {
    Component comp = dtde.getDropTargetContext().getComponent();
    Transferable t = dtde.getTransferable();
    if (comp instanceof DropHandlingComp && comp instanceof JComponent) {
      JComponent target = (JComponent) comp;
      TransferHandler handler = target.getTransferHandler();
      if (handler != null && handler.canImport(target, t.getTransferDataFlavors())) {
        // The drop has to be accepted before importData reads the transfer data.
        dtde.acceptDrop(dtde.getDropAction());
        // The location is relative to the target component.
        ((DropHandlingComp) comp).setDropLoc(dtde.getLocation());
        // dropComplete reports whether the import succeeded.
        dtde.dropComplete(handler.importData(target, t));
        return;
      }
    }
    // Rejected when the target is not a DropHandlingComp JComponent, has no TransferHandler, or
    // cannot import any offered flavor.
    dtde.rejectDrop();
  }
}
