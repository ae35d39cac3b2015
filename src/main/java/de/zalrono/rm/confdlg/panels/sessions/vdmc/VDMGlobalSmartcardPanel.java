/*
 * Builds a smartcard settings page of ten PKCS#11 option parameters laid out by a
 * ParamPanelBuilder. The NetID row's toggle button gets a listener that, whenever the button
 * becomes selected, opens a SecMakerDlg showing the display name of a EULA parameter, and clears
 * the selection again if that dialog reports it was cancelled. The nested factory creates the page
 * with the factory's page descriptor, and the constructor runs init straight away.
 */
package de.zalrono.rm.confdlg.panels.sessions.vdmc;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.ui.SecMakerDlg;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JToggleButton;

public class VDMGlobalSmartcardPanel extends AbstractConfDlgPanel {

	public VDMGlobalSmartcardPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
		init(ps,pageDescriptor);
	}
	
	@Override
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
		super.init(ps, descriptor);
		final ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		
		ppb.addParam(ps.getParameter("vmware.view.pkcs11.use_etoken"));
		ppb.addParam(ps.getParameter("vmware.view.pkcs11.use_cryptovision"));
		ppb.addParam(ps.getParameter("vmware.view.pkcs11.use_gemalto"));
		ppb.addParam(ps.getParameter("vmware.view.pkcs11.use_idprotect"));
		ppb.addParam(ps.getParameter("vmware.view.pkcs11.use_safesign"));
		
		// The NetID row is kept so that its input can be reached as a toggle button below; the
		// other rows need no handling after they are added.
		LabeledParamGuiComp lpgcNetID =  ppb.addParam(ps.getParameter("vmware.view.pkcs11.use_netid"));
		
		ppb.addParam(ps.getParameter("vmware.view.pkcs11.use_tcos3netkey"));
		ppb.addParam(ps.getParameter("vmware.view.pkcs11.use_tcos3sigg"));
		ppb.addParam(ps.getParameter("vmware.view.pkcs11.use_tcos3elster"));
		ppb.addParam(ps.getParameter("vmware.view.pkcs11.use_tcos3sd"));
		
		// selecting NetID requires accepting the EULA; cancelling the dialog deselects it again
		final JToggleButton netIdButton = lpgcNetID.getInputCompAsTogBut();
		// The listener runs on every action on the button but acts only when the new state is
		// selected, so deselecting NetID never shows the dialog.
		netIdButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				if (netIdButton.isSelected()) {
					SecMakerDlg dlg = new SecMakerDlg(getParentWindow(), ps.getParameter("userinterface.setup.displaynames.secmaker.netid_eula").getDisplayName());
					// wasCanceled is read as soon as the constructor returns, so this check
					// depends on the constructor having waited for the user's answer.
					if (dlg.wasCanceled()) {
						// setSelected fires no ActionEvent, so unchecking the button here does not
						// re-enter this listener.
						netIdButton.setSelected(false);
					}
				}
			}
		});
	}
	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
	
		public ConfDlgComponentFactory() {
		}

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			// Each call builds a fresh, fully populated panel; the constructor already runs init.
			JComponent res = new VDMGlobalSmartcardPanel(params, getPageDescriptor());
			return res;
		}
	}
}
