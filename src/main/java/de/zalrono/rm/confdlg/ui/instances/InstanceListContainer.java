/*
 * Plain JPanel that passes makingVisible on to every ConfDlgVisibleComponent in its component
 * tree, visiting depth first.
 */
package de.zalrono.rm.confdlg.ui.instances;

import de.zalrono.rm.confdlg.ui.base.ConfDlgVisibleComponent;

import java.awt.Component;
import java.awt.Container;
import java.awt.LayoutManager;

import javax.swing.JPanel;

public class InstanceListContainer extends JPanel implements ConfDlgVisibleComponent
{

	public InstanceListContainer(LayoutManager layout, boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);
    }

    public InstanceListContainer(LayoutManager layout) {
        super(layout);
    }

    public InstanceListContainer(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
    }

    public InstanceListContainer() {
        super();
    }


    @Override
    public void makingVisible() {
        makingVisibleRecursive(this);

    }

    /**
     * Each child is notified before its own children are walked; because Swing components are
     * Containers, the walk reaches every nested component, not only direct children.
     */
    public void makingVisibleRecursive(Container pBasePanel) {
        Component[] components = pBasePanel.getComponents();

        if (components != null) {
            for (Component component : components) {
                if (component instanceof ConfDlgVisibleComponent) {
                    ((ConfDlgVisibleComponent)component).makingVisible();
                }
                if (component instanceof Container) {
                    Container container = (Container)component;
                    makingVisibleRecursive(container);
                }
            }
        }
    }



}
