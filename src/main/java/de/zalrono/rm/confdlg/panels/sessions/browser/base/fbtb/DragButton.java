/*
 * Toolbar button that knows its id, its home panel in the palette and whether it may be copied;
 * every constructor and clone first adds the new button to that home panel. A drop onto a button
 * is turned into a drop onto its parent at the matching point. clone builds a fresh button sharing
 * the home panel, id, label, icon and handler.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.base.fbtb;

import java.awt.Point;
import java.awt.dnd.DropTarget;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.TransferHandler;

public class DragButton extends JButton implements DropHandlingComp,Cloneable {

  private static ButtonTransferHandler tfh = new ButtonTransferHandler();

  private HomePanel homePanel;

  private String id;

  private boolean allowsCopies = false;

  private Point dropLoc;

  public void setDropLoc(Point p){
    dropLoc = p;
  }

  public boolean allowsCopies(){
    return allowsCopies;
  }

  public DragButton(String label, String id, String iconFile) {
    this(label, id, iconFile, false);
  }

  public DragButton(String label, String id, String iconFile,
                    boolean allowsCopies) {
    this(new HomePanel(), label, id, allowsCopies);
    try {
      // A null icon file or a missing resource throws here, leaving a text-only button.
      setIcon(new ImageIcon(DragButton.class.getResource(iconFile)));
    }
    catch (Exception ex) {
      // No error
    }
  }

  public DragButton(HomePanel homePanel, String label, String id,
                    boolean allowsCopies) {
    this.homePanel = homePanel;
    this.id = id;
    this.allowsCopies = allowsCopies;

    setBorder(null);
    setText(label);
    setHorizontalTextPosition(SwingConstants.CENTER);
    setVerticalTextPosition(SwingConstants.BOTTOM);

    setTransferHandler(tfh);
    // Swing's add moves a component from its old parent, so a later add to a strip takes the
    // button out of this panel.
    homePanel.add(this);
    DragMouseListener ls = new DragMouseListener();
    addMouseListener(ls);
    addMouseMotionListener(ls);
  }

  public String getId(){
    return id;
  }

  @Override
  public void setTransferHandler(TransferHandler newHandler){
    setDropTarget(new DropTarget(this, new LocDropTargetListener()));
    super.setTransferHandler(newHandler);
  }

  public void handleDrop(DragButton dropped){
    try{
      DropHandlingComp parent = (DropHandlingComp) getParent();
      Point thisLoc = getLocation();
      // dropLoc is relative to this button, so its location is added: a button at (120,1) that is
      // 40 wide, hit at (10,5), gives (130,6), which lies left of its midpoint at 140, so the
      // dropped button goes before it.
      thisLoc.translate(dropLoc.x,dropLoc.y);
      parent.setDropLoc(thisLoc);
      parent.handleDrop(dropped);
    }catch(ClassCastException ex){
      // is in home panel -> nothing to do
    }
  }

  public boolean atHome(){
    return getParent() == homePanel;
  }

  public JPanel getHomePanel(){
    return homePanel;
  }

  public Object clone(){
    DragButton clone = new DragButton(homePanel, getText(), id, allowsCopies);
    clone.setIcon(getIcon());
    clone.setTransferHandler(getTransferHandler());
    return clone;
  }

}
