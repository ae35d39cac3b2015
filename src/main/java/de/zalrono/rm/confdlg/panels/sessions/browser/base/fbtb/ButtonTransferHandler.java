/*
 * Swing transfer handler for dragging DragButton components between panels: createTransferable
 * wraps the dragged button, canImport accepts only the button flavor, and importData hands the
 * dropped button to the target component, which must implement DropHandlingComp.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.base.fbtb;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

public class ButtonTransferHandler extends TransferHandler {
  public int getSourceActions(JComponent c){
    return TransferHandler.MOVE | COPY;
  }

  @Override
  public boolean importData(JComponent c, Transferable t){
    // Any failure, such as a target that is not a DropHandlingComp, is printed and reported as
    // false.
    if(canImport(c, t.getTransferDataFlavors())){
      try{
        ((DropHandlingComp)c).handleDrop((DragButton)t.getTransferData(ButtonTransferable.buttonFl));
        return true;
      }
      catch(Exception ex){
        ex.printStackTrace();
      }
    }

    return false;
  }

  @Override
  protected Transferable createTransferable(JComponent c){
    return new ButtonTransferable( ( DragButton) c);
  }

  public boolean canImport(JComponent c, DataFlavor flavors[]){
    for (int i = 0; i < flavors.length; i++){
      if (ButtonTransferable.buttonFl.equals(flavors[i])){
        return true;
      }
    }
    return false;
  }

}
