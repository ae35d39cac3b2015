/*
 * Builds and shows an edit dialog for one custom DHCP option instance, with an enabled toggle, a
 * name, an integer code and a type, all read from the shared ParameterSet at the given instance
 * index. The constructor builds the form, then packs, centers and shows it, so constructing the
 * dialog is enough to display it. The code parameter is kept in a field because onOk reads its
 * current value again to check the 80 to 254 range. Instance lists open this dialog through the
 * nested DialogFactory, one dialog per instance id.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.dhcp;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.Window;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class AddDhcpCustomOptionsDlg extends AbstractConfDlgBaseDlg {
    /**
     * Kept after init so that onOk can read whatever value was typed into the code field.
     */
    private Parameter paramCode;
		/**
		 * Owner window for the range warning message box shown by onOk.
		 */
		private Window parent;
		
    protected static ResourceBundle res = ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");
		
    public AddDhcpCustomOptionsDlg(Window pdlg, String title, ParameterSet paramSet, int instance) {
			super(pdlg, title);
			parent = pdlg;
			init(paramSet, instance);
			
      pack();
			centerDlg();
			setVisible(true);
		}
		
		private void init(ParameterSet ps, int inst) {
			paramCode = ps.getParameter("network.dhcp.custom_options%.code", inst);
			
			JPanel jPMain = new JPanel();
			ParamPanelBuilder ppb = new ParamPanelBuilder(jPMain, true);
			LabeledParamGuiComp enabledLPGC = 
				ppb.addParam(ps.getParameter("network.dhcp.custom_options%.enabled", inst));
			LabeledParamGuiComp nameLPGC = ppb.addParamTextFieldWithoutSpecialCharacters(
					ps.getParameter("network.dhcp.custom_options%.name", inst));
			LabeledParamGuiComp codeLPGC = 
				ppb.addParamAsIntegerTextField(paramCode);
			
			LabeledParamGuiComp typeLPGC = 
				ppb.addParam(ps.getParameter("network.dhcp.custom_options%.type", inst));

			jPMain.setBorder(BorderFactory.createEmptyBorder(5, 2, 2, 2));
			
			add(jPMain);
			
			// Ties the code, type and name fields to the enabled toggle, so their enabled state
			// follows its selection.
			ConfDlgEnableOnSelectIL comp = new ConfDlgEnableOnSelectIL(true, codeLPGC, typeLPGC, nameLPGC);
			comp.attachToTogBut(enabledLPGC);
		}
		
		@Override
		public boolean onOk() {
			// check, if the value of code is allowed
			int valueCode = paramCode.getCurValueAsInt();
			
			// Accepts only 80 to 254 inclusive. A code of 79 or 255 shows the warning and returns
			// false, while 80 and 254 both return true.
			if ((valueCode<80) || (valueCode>254)) {
				JOptionPane.showMessageDialog(parent, 
						res.getString("network.dhcpclient.between80and254.tooltip"), 
						res.getString("warning.label"),
						JOptionPane.WARNING_MESSAGE);
				return false;
			} else {
				return true;
			}
		}
		
		public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {

			public DialogFactory(ParameterSet parameterSet, Window parentDlg,
					String titleParameterName) {
				super(parameterSet, parentDlg, titleParameterName);
			}

			@Override
			public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
				// Each call opens a new dialog bound to instance instId. getTitle receives both
				// instId and addDlg to build the title.
				return new AddDhcpCustomOptionsDlg(parent, getTitle(instId, addDlg), paramSet, instId);
			}
		}
}
