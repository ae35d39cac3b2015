package de.zalrono.rm.confdlg.panels.network.advanced.hosts;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Hosts list entry.
 * <p>
 * Swing layout for user interface for modifying a list (entry) of the hosts file. The class
 * is accompanied by the class DialogFactory.
 * 
 */
public class AddHostEntryDlg extends AbstractConfDlgBaseDlg {

	//	user interface components
	private JPanel jPMain = new JPanel();
	private JLabel jLShortName = new JLabel();
	private JLabel jLFullName = new JLabel();
	private JLabel jLIPAddr = new JLabel();
	/**
	 * These start as plain text fields but init replaces each with the parameter's own GUI
	 * component, which dispose later casts to ParamGuiComp.
	 */
	private JComponent jTFIPAddr = new JTextField();
	private JComponent jTFFullName = new JTextField();
	private JComponent jTFShortName = new JTextField();
	private GridLayout gridLayout1 = new GridLayout();

	/**
	 * Class constructor.
	 * 
	 * @param pdlg
	 *     the parent dialog, or <tt>null</tt>
	 * @param title
	 *     the title of the dialog
	 * @param params
	 *     the <tt>ParamSet</tt> object
	 * @param inst
	 *     the instance index (list)
	 */
	public AddHostEntryDlg(Window pdlg, String title, ParameterSet params, int inst) {
		// The dialog is built, packed, centred and shown inside the constructor, so the
		// constructor returns only after setVisible(true) returns.
		super(pdlg, title);

		// Any failure while building is only printed; the dialog still exists and may be partly
		// filled.
		try {
			init (params, inst);
			pack ();
			centerDlg ();
			setVisible (true);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Initialiser
	 * @param  ps	  The <tt>ParamSet</tt> object
	 * @param  inst     The instance index (list)
	 * @throws Exception thrown on exception
	 */
	private void init (ParameterSet ps, int inst)
		throws Exception {

		Parameter param;

		// Preferred width handed to every field's GUI representation, so the three inputs line up
		// at the same size.
		int prefSize = 120;
		
		// The "%" in each name is filled from inst, so all three fields edit the same hosts list
		// entry.
		param = ps.getParameter ("network.hosts%.short-hostname", inst);
		jLShortName.setText (param.getDisplayName ());
		jTFShortName = param.getGuiRepresentation (prefSize);
		
		param = ps.getParameter ("network.hosts%.ip-address", inst);
		jLIPAddr.setText (param.getDisplayName ());
		jTFIPAddr = param.getGuiRepresentation (prefSize);

		param = ps.getParameter ("network.hosts%.full-qualified-hostname", inst);
		jLFullName.setText (param.getDisplayName ());
		jTFFullName = param.getGuiRepresentation (prefSize);

		gridLayout1.setColumns (2);
		gridLayout1.setHgap (5);
		gridLayout1.setRows (3);
		gridLayout1.setVgap (5);

		// A 3x2 grid filled row by row: each label is followed by its input, in the order IP
		// address, full name, short name.
		add2MainPanel (jPMain);

		jPMain.add (jLIPAddr, null);
		jPMain.add (jTFIPAddr, null);
		jPMain.add (jLFullName, null);
		jPMain.add (jTFFullName, null);
		jPMain.add (jLShortName, null);
		jPMain.add (jTFShortName, null);
		jPMain.setLayout (gridLayout1);
	}

	/**
	 * @see java.awt.Window#dispose()
	 */
	@Override
	public void dispose() {
		// Each field is detached after the window is disposed; the casts hold only because init
		// replaced the fields with parameter components.
		super.dispose();
		
		((ParamGuiComp) jTFIPAddr).detachComp();
		((ParamGuiComp) jTFFullName).detachComp();
		((ParamGuiComp) jTFShortName).detachComp();
	}
	
	/**
	 * The class DialogFactory for creating this dialogue window.
	 * 
	 */
	public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {

		/**
		 * Class constructor.
		 * 
		 * @param params
		 *     the <tt>ParamSet</tt> object
		 * @param pdlg
		 *     parent dialog, or <tt>null</tt>
		 * @param str
		 *     title parameter name
		 */
		public DialogFactory (ParameterSet params, Window pdlg, String str)  {
			super (params, pdlg, str);
		}
	
		/**
		 * Generate this dialog window
		 * @param  inst the instance index
		 * @param  init whether the dialog adds a new entry
		 * @return an <tt>IConfDlgCancelableDialog</tt> object
		 */
		@Override
		public IConfDlgCancelableDialog createDlg (int inst, boolean init) {
			// Builds and shows the dialog in one call; init only changes the title, the same
			// instance index is edited either way.
			return new AddHostEntryDlg (parent, getTitle (inst, init), paramSet, inst);
		}	
	}
}
