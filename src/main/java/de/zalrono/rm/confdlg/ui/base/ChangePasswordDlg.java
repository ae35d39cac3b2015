/*
 * Collects a new password through two masked fields in a two-by-two grid, with labels taken from
 * the ConfDlgData label lookup. Each constructor stores its arguments, builds the grid, then
 * packs, centers and shows the dialog. onOk accepts the input only when both entries match and,
 * unless empty passwords are allowed, the first entry is non-empty. getPasswd then returns the
 * text of the first field.
 */
package de.zalrono.rm.confdlg.ui.base;

import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;

import java.awt.GridLayout;
import java.awt.Window;
import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

public class ChangePasswordDlg extends ConfDlgOkCancelDlg {

	private JPanel jPMain = new JPanel();

	private GridLayout gridLayout1 = new GridLayout();

	private JLabel jLPassword1 = new JLabel();

	private JLabel jLPassword2 = new JLabel();

	private JPasswordField jPFPassword2 = new JPasswordField();

	private JPasswordField jPFPassword1 = new JPasswordField();

	private ConfDlgData cdd;

	/**
	 * Defaults to false, so a dialog built with the three-argument constructor rejects an empty
	 * entry in onOk.
	 */
	private boolean emptyPasswordIsAllowed = false;

	public ChangePasswordDlg(Window pdlg, String title, ConfDlgData cdd) {
		super(pdlg, title);
		try {
			// Must be set before jbInit, which reads every label text from it.
			this.cdd = cdd;
			jbInit();
			pack();
			centerDlg();
			setVisible(true);
		} catch (Exception ex) {
			// A failure while building or showing is only printed; the constructor still returns
			// normally.
			ex.printStackTrace();
		}
	}

	public ChangePasswordDlg(Window pdlg, String title, ConfDlgData cdd,
			boolean emptyPasswordIsAllowed) {
		super(pdlg, title);
		try {
			this.cdd = cdd;
			// Set before setVisible so that onOk already sees the caller's choice.
			this.emptyPasswordIsAllowed = emptyPasswordIsAllowed;
			jbInit();
			pack();
			centerDlg();
			setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		jLPassword1.setText(cdd.getLabel("global.password", "Password"));
		gridLayout1.setColumns(2);
		gridLayout1.setHgap(5);
		gridLayout1.setRows(2);
		gridLayout1.setVgap(5);
		jPMain.setLayout(gridLayout1);
		add2MainPanel(jPMain);
		jLPassword2.setText(cdd.getLabel("security.reppasswd",
				"Repeat password"));
		// GridLayout fills row by row, so with two columns each label sits directly left of its
		// field.
		jPMain.add(jLPassword1, null);
		jPMain.add(jPFPassword1, null);
		jPMain.add(jLPassword2, null);
		jPMain.add(jPFPassword2, null);
	}

	public String getPasswd() {
		// Reads only the first field; it holds the confirmed value only when onOk has accepted the
		// input.
		return new String(jPFPassword1.getPassword());
	}

	/**
	 * Checks the entered passwords. If the password is empty (and an empty
	 * password is not allowed) or the two entries differ, a warning is shown
	 * and false is returned.
	 * 
	 * @return true if the input is valid.
	 */
	@Override
	protected boolean onOk() {
		// The empty check runs first, so an empty first field with a filled second one reports the
		// empty warning, not the mismatch.
		if ((jPFPassword1.getPassword().length == 0)
				&& !emptyPasswordIsAllowed) {
			JOptionPane.showMessageDialog(this, cdd
					.getLabel("diagpasswdempty.message"), cdd
					.getLabel("diagpasswdempty.message"),
					JOptionPane.WARNING_MESSAGE);
			return false;
		}
		// Compares the char arrays element by element; with empty passwords allowed, two empty
		// fields compare equal and pass.
		if (!Arrays.equals(jPFPassword1.getPassword(), jPFPassword2
				.getPassword())) {
			JOptionPane.showMessageDialog(this, cdd
					.getLabel("diagpasswddiffer.message"), cdd
					.getLabel("diagpasswddiffer.message"),
					JOptionPane.WARNING_MESSAGE);
			return false;
		}
		return true;
	}
}
