/*
 * Scrollable strip whose buttons live in an inner flow-layout panel: add and setTransferHandler
 * are redirected to that panel, and getButtonList reads the button ids back in visual order.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.base.fbtb;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.dnd.DropTarget;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.TransferHandler;

public class ConfigurableToolbar extends JScrollPane{
  private Panel jPBar = new Panel();

  public ConfigurableToolbar() {
    getViewport().add(jPBar);
  }

  private static class Panel extends JPanel implements DropHandlingComp {

    private Point dropLoc;

    public Panel(){
      super(new FlowLayout(FlowLayout.CENTER, 5, 1));

    }

    public void setDropLoc(Point p){
      dropLoc = p;
    }

    public void handleDrop(DragButton dropped){
      JComponent parent = (JComponent) dropped.getParent();
      // Copyable buttons dragged from their home slot are cloned so the palette keeps its
      // original; anything else is moved out of its current parent.
      if(dropped.allowsCopies() && dropped.atHome()){
        add( (DragButton) dropped.clone(), dropLoc);
      }else{
        parent.remove(dropped);
        parent.repaint();
        parent.revalidate();

        add(dropped, dropLoc);
      }
      repaint();
      revalidate();
    }

    public void add(Component newComp, Point insertPoint){
      int cc = getComponentCount();
      boolean inserted = false;
      for(int i = 0;i < cc && !inserted;i++){
        Component compi = getComponent(i);
        // Inserts before the first component whose horizontal midpoint lies right of the drop x;
        // e.g. with midpoints 20 and 65, a drop at x=30 gives index 1.
        if(compi.getX()+ compi.getWidth()/2 > insertPoint.x){
          add(newComp, i);
          inserted = true;
        }
      }
      if(!inserted){
        add(newComp);
      }
    }
  }

  @Override
  public void setTransferHandler(TransferHandler newHandler){
    // The drop target and handler go on the inner panel, which implements handleDrop as importData
    // requires.
    jPBar.setDropTarget(new DropTarget(this, new LocDropTargetListener()));
    jPBar.setTransferHandler(newHandler);
  }

  @Override
  public Component add(Component comp){
    return jPBar.add(comp);
  }

  public String getButtonList(){
    int compCount = jPBar.getComponentCount();
    StringBuffer listBuff = new StringBuffer(compCount*20);
    for(int i = 0; i < compCount; i++){
      Component comp = jPBar.getComponent(i);
      if(comp instanceof DragButton){
        listBuff.append( ( (DragButton) comp).getId()).append(',');
      }
    }

    if(listBuff.length() > 0){
      // Cuts the trailing comma, so spring and home-button give "spring,home-button".
      return listBuff.substring(0, listBuff.length()-1);
    }

    return "";
  }
}
