package de.zalrono.rm.confdlg.panels.network.advanced.nfs;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;

import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** Dialog to configure a NFS Directory -> automount configuration 
 *  The Form consists of 4 contols:
 *  <ul>
 *  <li>active -> on/off</li>
 *  <li>MountPoint -> name of the new Directory</li>
 *  <li>Server -> IP or Hostname of the NFS Server</li>
 *  <li>NFS Dir -> The exported volume on the server</li>
 *  </ul>
 *  
 */
public class AddNFSDirDlg extends AbstractConfDlgBaseDlg {
	private static final Log log = LogFactory.getLog(AddNFSDirDlg.class);

	private JPanel jPMain = new JPanel();
	
	/** constructs the dialog
	 * \param parentDlg Parent Window of the dialog
	 * \param title Titelbar of the dialog
	 */
	public AddNFSDirDlg(Window parentDlg, String title) {
		super(parentDlg, title);
	}

	private void init(ParameterSet paramSet, int instance) throws Exception {
		// The instance number fills the "%" in each parameter name, so every dialog edits only the
		// mount entry it was opened for.
		ParamPanelBuilder ppB = new ParamPanelBuilder(jPMain, true);
		add2MainPanel(jPMain);
		ppB.addParams(
			paramSet.getParameter("network.nfsmount%.enabled", instance),
			paramSet.getParameter("network.nfsmount%.mountpoint", instance),
			paramSet.getParameter("network.nfsmount%.server", instance),
			paramSet.getParameter("network.nfsmount%.nfspath", instance)
		);
		// Packing and centering must follow the adding of the parameters, because the size is
		// taken from the components present at this moment.
		pack();
		centerDlg();
		// Showing the dialog is the last step of init, so the caller receives it only after it has
		// been shown.
		setVisible(true);
	}

	/** Factory to create dialogs to configure NFS contol */
	public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {
		/** Constructs dialog factory 
		 *  \note This constructor is called by framework. Due to the managing of a list of paramters, it is required to pass all the parameter, even if we dont need them for the current dialog.
		 *  \param paramSet Instance of the paramSet, which to which the factory belongs
		 *  \param parentDlg Parent Window where the dialog will be modal to.
		 *  \param titleParameterName name of the title parameter name
		 */
		public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
			super(parameterSet, parentDlg, titleParameterName);
		}

		// Creates the dialog
		public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
			// The dialog is returned even when init fails; the error is only logged, and the
			// caller then gets a dialog with no parameter controls.
			AddNFSDirDlg addNFSDirDlg = new AddNFSDirDlg(parent, getTitle(instId, addDlg));
			try {
				addNFSDirDlg.init(paramSet, instId);
			} catch (Exception ex) {
				log.error(ex, ex);
			}
			return addNFSDirDlg;
		}

	}
}
