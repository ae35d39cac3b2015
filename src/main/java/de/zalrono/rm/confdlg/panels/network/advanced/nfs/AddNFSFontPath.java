package de.zalrono.rm.confdlg.panels.network.advanced.nfs;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** Dialog to configure a NFS font path
 *  The Form consists of 5 contols:
 *  <ul>
 *  <li>enabled -> on/off</li>
 *  <li>Local Path -> local path of the font directory</li>
 *  <li>Server -> the NFS Server</li>
 *  <li>Remote Path -> The path on the server</li>
 *  <li>Prefer local fonts -> on/off</li>
 *  </ul>
 *  
 */
public class AddNFSFontPath extends ConfDlgOkCancelDlg {
	private JPanel jPMain = new JPanel();
	private BorderLayout borderLayout1 = new BorderLayout();
	private GridBagLayout gridBagLayout1 = new GridBagLayout();
	private JLabel jLLocalPath = new JLabel();
	private JLabel jLNFSServer = new JLabel();
	private JLabel jLRemotePath = new JLabel();
	private JComponent jTFLocalPath = new JTextField();
	private JComponent jTFNFSServer = new JTextField();
	private JComponent jTFRemotePath = new JTextField();
	private JComponent jChBPrefLocalFonts = new JCheckBox();
	private JComponent jChBEnabled = new JCheckBox();

	/** constructs the dialog
	 * \param paramSet Instance of the ParameterSet which parameters will be changed
	 * \param instance Number of instance 
	 * \param title Titelbar of the dialog
	 */
	public AddNFSFontPath(Window parentDlg, String title, ParameterSet paramSet, int instance) {
		// An exception while building the form is only printed, and the dialog may then be shown
		// partly built or not at all.
		super(parentDlg, title);
		try {
			init(paramSet, instance);
			pack();
			centerDlg();
			setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Builds the form from the font directory parameters of the given instance. Each field is
	 * replaced by the GUI component of its parameter, so the components created with the fields
	 * are never added.
	 */
	private void init(ParameterSet paramSet, int instance) throws Exception {
		// Preferred width handed to the text field representations of the three path and server
		// parameters.
		int prefSize = 120;
		jPMain.setLayout(gridBagLayout1);
		jChBEnabled = paramSet.getParameter("x.nfs_fontdir%.enable", instance).getGuiRepresentation();
		Parameter param = paramSet.getParameter("x.nfs_fontdir%.localpath", instance);
		jLLocalPath.setText(param.getDisplayName());
		// The label text comes from the parameter's display name, so the label and the field
		// always describe the same parameter.
		jTFLocalPath = param.getGuiRepresentation(prefSize);
		param = paramSet.getParameter("x.nfs_fontdir%.server", instance);
		jLNFSServer.setText(param.getDisplayName());
		jTFNFSServer = param.getGuiRepresentation(prefSize);
		param = paramSet.getParameter("x.nfs_fontdir%.path", instance);
		jLRemotePath.setText(param.getDisplayName());
		jTFRemotePath = param.getGuiRepresentation(prefSize);
		jChBPrefLocalFonts = paramSet.getParameter("x.nfs_fontdir%.prefer_localfonts", instance).getGuiRepresentation();
		// The grid has two columns: labels on the left and fields on the right in rows 1 to 3,
		// while both check boxes span both columns in rows 0 and 4. Rows follow the y values, not
		// the order of the add calls.
		jPMain.add(jChBEnabled, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPMain.add(jLNFSServer, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPMain.add(jLRemotePath, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPMain.add(jLLocalPath, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPMain.add(jTFLocalPath, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPMain.add(jTFNFSServer, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
			,GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPMain.add(jTFRemotePath, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
			,GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPMain.add(jChBPrefLocalFonts, new GridBagConstraints(0, 4, 2, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		add2MainPanel(jPMain);
	}

	/**
	 * Lays out the same grid as init, with fixed placeholder labels and the fields created with
	 * the dialog; nothing in this class calls it.
	 */
	private void jbInit() throws Exception {
		jPMain.setLayout(gridBagLayout1);
		jLLocalPath.setText(".Local Path");
		jLNFSServer.setText(".NFS Server");
		jLRemotePath.setText(".Remote Path");
		jPMain.add(jChBEnabled, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPMain.add(jLNFSServer, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPMain.add(jLRemotePath, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPMain.add(jLLocalPath, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPMain.add(jTFLocalPath, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPMain.add(jTFNFSServer, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
			,GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPMain.add(jTFRemotePath, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
			,GridBagConstraints.EAST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		jPMain.add(jChBPrefLocalFonts, new GridBagConstraints(0, 4, 2, 1, 0.0, 0.0
			,GridBagConstraints.WEST, GridBagConstraints.NONE, ConfDlgGUIConstants.stdIns, 0, 0));
		add2MainPanel(jPMain);
	}

	/**
	 * Each field comes from getGuiRepresentation in init and is cast to ParamGuiComp here; if init
	 * failed before replacing a field, that cast throws.
	 */
	@Override
	public void dispose() {
		// The fields are detached from their parameters after the window is disposed, so a closed
		// dialog no longer stays bound to the parameter set.
		super.dispose();
		((ParamGuiComp)jChBEnabled).detachComp();
		((ParamGuiComp)jTFLocalPath).detachComp();
		((ParamGuiComp)jTFNFSServer).detachComp();
		((ParamGuiComp)jTFRemotePath).detachComp();
		((ParamGuiComp)jChBPrefLocalFonts).detachComp();
	}

	/** Factory to create dialogs to configure NFS font paths */
	public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {

		/** Constructs dialog factory 
		 *  \note This constructor is called by framework. Due to the managing of a list of paramters, it is required to pass all the parameter, even if we dont need them for the current dialog.
		 *  \param paramSet Instance of the paramSet, which to which the factory belongs
		 *  \param parentDlg Parent Window where the dialog will be modal to.
		 *  \param titleParameterName name of the title parameter
		 */
		public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
			super(parameterSet, parentDlg, titleParameterName);
		}

		// Creates the dialog
		public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
			// The constructor builds and shows the dialog, so the returned dialog has already been
			// shown.
			return new AddNFSFontPath(parent, getTitle(instId, addDlg), paramSet, instId);
		}

	}

}
