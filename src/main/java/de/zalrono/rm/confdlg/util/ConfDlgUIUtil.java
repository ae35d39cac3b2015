/*
 * Swing helpers for the dialog: a one-pixel top border, batched revalidate and repaint, wait
 * dialogs, lookup of the main window, and recursive detaching of components from their models.
 */
package de.zalrono.rm.confdlg.util;

import de.zalrono.rm.confdlg.guiparam.base.DetachFromModel;
import de.zalrono.rm.confdlg.guiparam.base.DetachableComponent;
import de.zalrono.rm.confdlg.ui.IConfDlgUIController;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgWaitDlg;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgLineBorder;
import de.zalrono.rm.confdlglibs.util.ConfDlgUIUpdater;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;

public class ConfDlgUIUtil {

	public static Border createLineBorder() {
		// Uses the look-and-feel button border colour, falling back to dark gray, and draws only
		// the north side, 1 pixel wide.
		Color col = UIManager.getDefaults().getColor("Button.borderColor");
		if (col == null) {
		    col = Color.darkGray;
		}
		return new ConfDlgLineBorder(col, 1, ConfDlgLineBorder.Side.NORTH);
    }

	public static void repaintNow(final JComponent... components) {

        // All components are refreshed in one runnable handed to ConfDlgUIUpdater.
        Runnable runner = new Runnable() {

    		@Override
    		public void run() {
        		for (JComponent component : components) {
        		    component.revalidate();
        		    component.repaint();
        		}
    		}
        };

        ConfDlgUIUpdater.updateUI(runner);
	}

	public static ConfDlgWaitDlg createWaitDlg(String title, Window window) {
		return new ConfDlgWaitDlg(window, title);
	}

	public static Window findConfWindow() {
		// Returns null when the main form's panel is not inside a window.
		IConfDlgUIController form = (IConfDlgUIController) SpringContextWrapper.getBean("confdlgMainForm");
		return SwingUtilities.getWindowAncestor(form.getMainPanel());
	}

	/**
	 * Buttons leave their button group first. DetachFromModel components detach themselves and
	 * their children are not visited. Other JComponents are detached if they are
	 * DetachableComponent, then descended into. Plain AWT containers are not descended into.
	 */
	public static void detachRecursive(Container pBasePanel) {
		Component[] comps = pBasePanel.getComponents();

		for (Component x : comps) {
		    if (x instanceof AbstractButton) {
		        AbstractButton button = (AbstractButton) x;
		        button.getModel().setGroup(null);
		    }
		    if (x instanceof DetachFromModel) {
		        ((DetachFromModel) x).detachFromModel();
		    } else if (x instanceof JComponent) {
		        if (x instanceof DetachableComponent) {
			    	DetachableComponent dc = (DetachableComponent)x;
		        	dc.detachComp();
		        }
		        detachRecursive((JComponent)x);
		    }
		}
	}

}
