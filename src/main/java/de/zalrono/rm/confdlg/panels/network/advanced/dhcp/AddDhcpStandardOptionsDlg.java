/*
 * Builds and shows the edit dialog for one requested standard DHCP option instance. It has only an
 * enabled toggle and a name field, both bound to the ParameterSet at that instance index. The
 * constructor builds, packs, centers and shows the dialog; unlike the custom-option dialog it adds
 * no onOk check of its own. The nested DialogFactory opens one dialog per instance id when an
 * instance list asks for it.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.dhcp;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class AddDhcpStandardOptionsDlg extends AbstractConfDlgBaseDlg {

    /**
     * Assigned in init before pack, so it is non-null once the constructor returns.
     */
    public JPanel jPMain;
		
    public AddDhcpStandardOptionsDlg(Window pdlg, String title, ParameterSet paramSet, int instance) {
			super(pdlg, title);
			init(paramSet, instance);
			
      pack();
			centerDlg();
			setVisible(true);
		}
		
		private void init(ParameterSet ps, int inst) {
			jPMain = new JPanel();
			ParamPanelBuilder ppb = new ParamPanelBuilder(jPMain, true);
			LabeledParamGuiComp enabledLPGC = 
				ppb.addParam(ps.getParameter("network.dhcp.standard_options%.enabled", inst));
			LabeledParamGuiComp nameLPGC = ppb.addParam(
					ps.getParameter("network.dhcp.standard_options%.name", inst));

			jPMain.setBorder(BorderFactory.createEmptyBorder(5, 2, 2, 2));
			
			add(jPMain);

			// Only the name field is tied to the enabled toggle here.
			ConfDlgEnableOnSelectIL comp = new ConfDlgEnableOnSelectIL(true, nameLPGC);

			// attach the listener to the checkbox with the state
			comp.attachToTogBut(enabledLPGC);
		}
		
		public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {

			public DialogFactory(ParameterSet parameterSet, Window parentDlg,
					String titleParameterName) {
				super(parameterSet, parentDlg, titleParameterName);
			}

			@Override
			public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
				// Opens a new dialog for instId and takes its title from the base factory's
				// getTitle.
				return new AddDhcpStandardOptionsDlg(parent, getTitle(instId, addDlg), paramSet, instId);
			}
		}
}
