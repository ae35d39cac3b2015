/*
 * A JDialog base that centres itself over its parent and can restore and save its size through a
 * WindowSizePersistenceService shared by all instances. The size is read when the dialog is
 * centred and written whenever it is hidden through setVisible(false). Both steps act only when a
 * service has been set and the dialog's class carries @RememberWindowSize. showDlgCentered runs
 * the steps in order: pack to the preferred size, apply any stored size, centre, then show.
 */
package de.zalrono.gui;

import de.zalrono.gui.persistence.WindowSizePersistenceService;
import de.zalrono.gui.persistence.annotation.RememberWindowSize;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.plaf.TabbedPaneUI;

public class CenterDlg extends JDialog {

	/**
	 * Static and shared by every dialog; while it is null, restoring and saving sizes do nothing.
	 */
	private static WindowSizePersistenceService wndSizePersistenceService = null;

	protected CenterDlg(Frame frame, String title, boolean modal) {
		super(frame, title, modal);
	}

	protected CenterDlg(Dialog frame, String title, boolean modal) {
		super(frame, title, modal);
	}

	/**
	 * @param owner
	 * @param modalityType
	 * @see javax.swing.JDialog#JDialog(java.awt.Window, ModalityType)
	 */
	public CenterDlg(Window owner, ModalityType modalityType) {
		super(owner, modalityType);
	}

	/**
	 * @param owner
	 * @param title
	 * @param modalityType
	 * @see javax.swing.JDialog#JDialog(java.awt.Window, java.lang.String,
	 *      ModalityType)
	 */
	public CenterDlg(Window owner, String title, ModalityType modalityType) {
		super(owner, title, modalityType);
	}

	/**
	 * @param owner
	 * @param title
	 * @see javax.swing.JDialog#JDialog(java.awt.Window, java.lang.String)
	 */
	public CenterDlg(Window owner, String title) {
		super(owner, title);
	}

	/**
	 * @param owner
	 * @see javax.swing.JDialog#JDialog(java.awt.Window)
	 */
	public CenterDlg(Window owner) {
		super(owner);
	}

	public CenterDlg() {
		// The cast selects the JDialog(Frame) constructor; a bare null would be ambiguous among
		// the Frame, Dialog and Window overloads.
		super((Frame) null);
	}

	public void centerDlg() {
		// Sizing has to come before centring, since centring uses the current size; a stored size
		// applied afterwards would shift the dialog off centre.
		resizeToPref();
		GUIUtils.centerWithinParent(this);
	}

	public void setBackgroundLnFLight() {
		// The colour is looked up in the UIManager defaults under a custom key; if the look and
		// feel does not define it, nothing changes. Only direct children of the content pane are
		// recoloured, not nested components.
		Color lightBack = UIManager.getDefaults().getColor(
				"ITControl.backgroundLight");
		if (lightBack != null) {
			for (Component component : getContentPane().getComponents()) {
				component.setBackground(lightBack);
			}
		}
	}

	public static WindowSizePersistenceService getWndSizePersistenceService() {
		return wndSizePersistenceService;
	}

	public static void setWndSizePersistenceService(
			WindowSizePersistenceService wndSizePersService) {
		CenterDlg.wndSizePersistenceService = wndSizePersService;
	}

	public boolean isRememberWndSize()
	{
		// default: remember the window size
		return true;
	}

	public static void resizeToPref(Window wnd) {
		// The annotation is looked up on the runtime class, so a subclass has it only if it
		// declares it itself or the annotation is marked @Inherited.
		if ((wndSizePersistenceService != null) && (wnd.getClass().getAnnotation(RememberWindowSize.class)!=null)) {
			wndSizePersistenceService.readNApplyWndSize(wnd);
		}
	}

	public void resizeToPref() {
		resizeToPref(this);
	}

	public static void saveWindowSize(Window wnd) {

		if ((wndSizePersistenceService != null) && (wnd.getClass().getAnnotation(RememberWindowSize.class)!=null)) {
			wndSizePersistenceService.saveWndSize(wnd);
		}
	}

	public void saveWindowSize() {
		saveWindowSize(this);
	}

	protected void adjustWidth2OneTabRun(JTabbedPane mainTP) {
		// Both values are separate copies of the dialog's size, so the tabbed pane is widened
		// starting from the dialog's width, not its own. Example: a 400-wide dialog whose tabs fit
		// in one run after two steps ends with the pane at 500 and the dialog at 510.
		Dimension dlgSize = this.getSize();
		Dimension jTPMainSize = this.getSize();
		TabbedPaneUI mainUI = mainTP.getUI();
		// Each pass adds 50 pixels; the loop ends once the UI reports a single tab run after a
		// resize.
		while (mainUI.getTabRunCount(mainTP) > 1){
			dlgSize.width +=50;
			jTPMainSize.width += 50;
			mainTP.setSize(jTPMainSize);
		}
		dlgSize.width +=10;
		this.setSize(dlgSize);
	}

	/* (non-Javadoc)
	 * @see java.awt.Dialog#setVisible(boolean)
	 */
	@Override
	public void setVisible(boolean b) {
		// Saving happens before hiding, while the dialog still has its final size.
		if (!b) {
			saveWindowSize();
		}
		super.setVisible(b);
	}

	/**
	 * pack() - centerDlg() - setVisible(true)
	 */
	public void showDlgCentered(){
		pack();
		centerDlg();
		setVisible(true);
	}
}
