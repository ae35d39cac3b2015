/*
 * Transferable that carries one DragButton under a single flavor; getTransferData returns the
 * button object itself for that flavor and throws UnsupportedFlavorException for any other.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.base.fbtb;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

class ButtonTransferable implements Transferable {
  public static DataFlavor buttonFl;

  static{
    try{
      // A JVM-local object reference flavor passes the live button instance within the running
      // program rather than a serialized copy; if the class cannot be resolved, the image flavor
      // is used instead.
      buttonFl = new DataFlavor("application/x-java-jvm-local-objectref;class=\""+DragButton.class.getName()+"\"");
    }catch(ClassNotFoundException ex){
      ex.printStackTrace();
      buttonFl = DataFlavor.imageFlavor;
    }
  }

  private DragButton but;

  ButtonTransferable(DragButton but){
    this.but = but;
  }

  public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
    if (!isDataFlavorSupported(flavor)) {
      throw new UnsupportedFlavorException(flavor);
    }
    return but;
  }

  public DataFlavor[] getTransferDataFlavors(){
    return new DataFlavor[] {
        buttonFl};
  }

  public boolean isDataFlavorSupported(DataFlavor flavor){
    return buttonFl.equals(flavor);
  }

}
