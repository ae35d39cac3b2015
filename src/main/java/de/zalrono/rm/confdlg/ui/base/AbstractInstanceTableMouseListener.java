/*
 * Mouse listener base for instance tables that shows a context popup or runs a selection action on
 * double-click, leaving subclasses to decide whether an instance is selected, which menu items to
 * show and which action to run. Both press and release go through one method, which returns early
 * when nothing is selected. Any ConfDlgPageDescriptorException from the subclass hooks is logged
 * and shown to the user with the source's window as parent.
 */
package de.zalrono.rm.confdlg.ui.base;

import de.zalrono.rm.confdlg.core.ConfDlgPageDescriptorException;
import de.zalrono.rm.confdlg.core.Refreshable;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

public abstract class AbstractInstanceTableMouseListener extends MouseAdapter {
	
	private static final Logger log = Logger.getLogger(AbstractInstanceTableMouseListener.class.getName());
	
	/**
	 * Stored for subclasses; this class itself never calls it.
	 */
	protected Refreshable refreshable;
		
	public AbstractInstanceTableMouseListener(Refreshable pRefreshable) {		
		refreshable = pRefreshable;				
	}
	
	/**
	 * Press and release both check for a popup because the popup trigger comes on press on some
	 * platforms and on release on others.
	 */
	@Override
	public void mousePressed(MouseEvent e) {
		maybeShowPopup(e);
	}
	
	@Override
	public void mouseReleased(MouseEvent e) {
		maybeShowPopup(e);
	}
	
	/**
	 * Order matters: the selection check runs first, so neither a popup nor a double-click action
	 * happens without a selected instance.
	 */
	private void maybeShowPopup(MouseEvent e) {
		try {
			if(!isInstanceSelected(e)) {				
				return;
			}
			
			if(e.isPopupTrigger()) {			
				List<JMenuItem> menuItems = getMenuItems(e);
				// A null or empty item list shows no popup at all, not an empty menu.
				if(menuItems!=null && !menuItems.isEmpty()) {
					JPopupMenu popup = new JPopupMenu();				
					Iterator<JMenuItem> it = menuItems.iterator();
					while(it.hasNext()) {
						JMenuItem menuItem = it.next();
						popup.add(menuItem);
					}
					
					popup.show(e.getComponent(), e.getX(), e.getY());
				}
			}
			else  if(e.getClickCount()==2 && e.getID()==MouseEvent.MOUSE_RELEASED) {
				// A disabled source component suppresses the double-click action.
				Boolean sourceEnabled = ((JComponent)e.getSource()).isEnabled();
				Action selAction = getSelectionAction(e);			
				if(sourceEnabled && selAction!=null) {
					// The action receives null instead of the mouse event, so selection actions
					// must not rely on their event argument.
					selAction.actionPerformed(null);
				}			
			}
		}
		catch(ConfDlgPageDescriptorException cde) {
			log.log(Level.SEVERE, cde.getLocalizedMessage(), cde );
			
			// The error dialog's parent is the window holding the source component, or null when
			// the source is not a Component.
			Object source = e.getSource();
			Window parent = null;
			if(source instanceof Component) {				
				Component component = (Component)source;				
				parent = SwingUtilities.getWindowAncestor(component);
			}
			
			ConfDlgErrorHandler.showError(cde, parent);				
		}
	}
	
	/**
	 * Checked before any popup or double-click handling; returning false makes the listener ignore
	 * the event.
	 */
	protected abstract boolean isInstanceSelected(MouseEvent e) throws ConfDlgPageDescriptorException;
	protected abstract Action getSelectionAction(MouseEvent e) throws ConfDlgPageDescriptorException;
	protected abstract List<JMenuItem> getMenuItems(MouseEvent e) throws ConfDlgPageDescriptorException;
	
}
