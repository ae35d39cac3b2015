package de.zalrono.rm.confdlg.panels.sessions.browser.base.fbtb;

import java.awt.GridLayout;
import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class HomePanel extends JPanel implements DropHandlingComp {

    private Point dropLoc;
    /**
     * One handler instance is shared by every HomePanel.
     */
    private static ButtonTransferHandler tfh = new ButtonTransferHandler();

    public HomePanel() {
        setLayout(new GridLayout(1, 1, 0, 0));
        setTransferHandler(tfh);
    }

    @Override
    public void setDropLoc(Point loc) {
        dropLoc = loc;
    }

    @Override
    public void handleDrop(DragButton b) {
        // A button already at home is left untouched.
        if (!b.atHome()) {
            // we are not home,
            // so remove and go home
            JComponent parent = (JComponent) b.getParent();
            // Parent is taken before removal; after remove the button has none.
            parent.remove(b);
            parent.repaint();
            parent.revalidate();

            // ok, we've removed it, now put back on
            // home panel (but only if the button
            // does not allow copies)
            if (!b.allowsCopies()) {
                b.getHomePanel().add(b);
                b.getHomePanel().repaint();
                b.getHomePanel().revalidate();
            }
        }
    }
}
