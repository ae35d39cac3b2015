/*
 * Provides the per-instance configuration dialog for password sessions, built around one
 * TitlePanel bound to the prefix "sessions.passwd%." and a session index. DialogFactory opens it
 * as a packed, centred, visible dialog with the panel in a tab. ConfDlgComponentFactory builds it
 * hidden with a page descriptor, so the panel can be fetched as product 0 and embedded elsewhere.
 */
package de.zalrono.rm.confdlg.panels.sessions.passwd;

import de.zalrono.rm.confdlg.components.AbstractConfDlgMultipleComponentFactory;
import de.zalrono.rm.confdlg.components.IProductFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlg.ui.base.TitlePanel;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;

public class PasswordSessionDlg extends AbstractConfDlgBaseDlg implements IProductFactory {

	/**
	 * Erzeugt die Komponenten dieses Dialogs für eine Konfigurationsseite
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgMultipleComponentFactory {
		
		@Override
		public IProductFactory createProductFactory() {
			String title = "";
			ConfDlgPageDescriptor pd = getPageDescriptor();
			ParameterSet paramSet = pd.getParams();
			// visible=false makes init skip the tab pane and the constructor skip showing the
			// window, so the empty title is never displayed.
			return new PasswordSessionDlg(getParentWindow(), title, 
					paramSet, getInstanceID(), pd, false);
		}
	}
	
	/**
	 * Erzeugt Dialogboxen
	 */
	public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {

		public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
			super(parameterSet, parentDlg, titleParameterName);
		}
		
		@Override
		public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
			return new PasswordSessionDlg(parent,  getTitle(instId, addDlg), paramSet, instId);
		}
	}

	private TitlePanel titlePanel = new TitlePanel();
	private JTabbedPane jPMain = new javax.swing.JTabbedPane();

	
	/**
	 * Ein Multi-Instance Konfigurationsdialog für Passwort-Sessions
	 * @param parentDialog Parent-Component (Dialog-Box)
	 * @param title Titel 
	 * @param paramSet Parameter-Set
	 * @param instance Index der repräsentierten Session 
	 */
	public PasswordSessionDlg(Window parentDialog, String title, ParameterSet paramSet, int instance) {
		this(parentDialog, title, paramSet, instance, null, true);
	}
	


	public PasswordSessionDlg(Window parentDialog, String title, 
			ParameterSet paramSet, int instance, ConfDlgPageDescriptor pd, boolean visible) {
		super(parentDialog, title);
		// Failures while building or showing the dialog are only printed to stderr, so the caller
		// still receives a dialog, possibly without its configured panel.
		try {
			init(paramSet, instance, pd, visible);
			if (visible) {
				this.pack();
				centerDlg();
				this.setVisible(true);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void init(ParameterSet paramSet, int instance, ConfDlgPageDescriptor pd, boolean visible) throws Exception
	{
		// Replaces the placeholder panel from the field initialiser; if this constructor throws,
		// the placeholder remains, so dispose and getProduct still have an object.
		this.titlePanel = new TitlePanel(pd, paramSet, "sessions.passwd%.", instance, true, false);
		if (visible) {
			add2MainPanel(jPMain);
			jPMain.add(titlePanel, paramSet.getCdd().getLabel("session.titlelabel"));
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		// The panel is disposed after the window whether or not it was ever placed in this dialog.
		this.titlePanel.dispose();
	}

	@Override
	public JComponent getProduct(int productNumber) {
		// Only product 0 exists; any other number is rejected.
		switch (productNumber) {
			case 0: {
				return titlePanel;
			}
		}
		throw new IllegalArgumentException("invalid product " + productNumber);
	}

}
