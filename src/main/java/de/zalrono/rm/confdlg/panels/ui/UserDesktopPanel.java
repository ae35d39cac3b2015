/*
 * Builds a page of desktop, explorer and taskbar parameters for one instance, taken from the page
 * descriptor. Each userinterface.desktop.user%. key is looked up with that instance id and handed
 * in turn to one builder, which adds its labeled component to this panel. The Run, Taskbar and
 * Other Settings blocks are plain Java scopes around more of the same calls. They share the
 * builder and create no separate panel or heading. Nothing here links one option to another.
 */
package de.zalrono.rm.confdlg.panels.ui;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import java.util.ResourceBundle;

import javax.swing.JComponent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UserDesktopPanel extends AbstractConfDlgPanel {
	private static final Log log = LogFactory.getLog(UserDesktopPanel.class);
	private static final ResourceBundle res = ResourceBundle.getBundle("de.zalrono.rm.confdlg.Res_confdlg");

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void init(ParameterSet params, ConfDlgPageDescriptor descriptor) throws Exception {
		// Base initialisation comes first, before the builder adds anything to this panel.
		super.init(params, descriptor);
		// Read once and reused for all 72 lookups, so a descriptor with instance 4 makes every
		// field on the page show and edit the instance-4 values.
		final int instId = descriptor.getInstanceID();
		// One builder serves the whole page, so every block below appends to the same panel in
		// call order.
		final ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

		// configure_domain_users is handed over first, ahead of the view and taskbar options that
		// follow.
		ppb.addParam(params.getParameter("userinterface.desktop.user%.configure_domain_users", instId));
		ppb.addParam(params.getParameter("userinterface.desktop.user%.autocheckselect", instId));
		ppb.addParam(params.getParameter("userinterface.desktop.user%.disablepreviewdesktop", instId));
		ppb.addParam(params.getParameter("userinterface.desktop.user%.dontprettypath", instId));
		ppb.addParam(params.getParameter("userinterface.desktop.user%.filter", instId));
		ppb.addParam(params.getParameter("userinterface.desktop.user%.foldercontentsinfotip", instId));
		ppb.addParam(params.getParameter("userinterface.desktop.user%.hidden", instId));
		ppb.addParam(params.getParameter("userinterface.desktop.user%.hidefileext", instId));
		ppb.addParam(params.getParameter("userinterface.desktop.user%.hideicons", instId));
		ppb.addParam(params.getParameter("userinterface.desktop.user%.iconsonly", instId));
		ppb.addParam(params.getParameter("userinterface.desktop.user%.listviewalphaselect", instId));
		ppb.addParam(params.getParameter("userinterface.desktop.user%.listviewshadow", instId));
		ppb.addParam(params.getParameter("userinterface.desktop.user%.mapnetdrvbtn", instId));
		ppb.addParam(params.getParameter("userinterface.desktop.user%.navpaneexpandtocurrentfolder", instId));
		ppb.addParam(params.getParameter("userinterface.desktop.user%.navpaneshowallfolders", instId));
		ppb.addParam(params.getParameter("userinterface.desktop.user%.separateprocess", instId));
		ppb.addParam(params.getParameter("userinterface.desktop.user%.serveradminui", instId));
		ppb.addParam(params.getParameter("userinterface.desktop.user%.showcompcolor", instId));
		ppb.addParam(params.getParameter("userinterface.desktop.user%.showinfotip", instId));
		ppb.addParam(params.getParameter("userinterface.desktop.user%.showsuperhidden", instId));
		ppb.addParam(params.getParameter("userinterface.desktop.user%.showtypeoverlay", instId));
		ppb.addParam(params.getParameter("userinterface.desktop.user%.superhidden", instId));
		ppb.addParam(params.getParameter("userinterface.desktop.user%.taskbaranimations", instId));
		ppb.addParam(params.getParameter("userinterface.desktop.user%.taskbarglomlevel", instId));
		ppb.addParam(params.getParameter("userinterface.desktop.user%.taskbarsizemove", instId));
		ppb.addParam(params.getParameter("userinterface.desktop.user%.taskbarsmallicons", instId));
		// webview ends the ungrouped run of 27 keys at the top; the Run block continues straight
		// after it on the same builder.
		ppb.addParam(params.getParameter("userinterface.desktop.user%.webview", instId));

		{ // Run
			// One autorun key per drive type, each looked up and added as its own parameter.
			ppb.addParam(params.getParameter("userinterface.desktop.user%.unknowndriveautorun", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.swappabledriveautorun", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.hddriveautorun", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.networkdriveautorun", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.cddriveautorun", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.ramdriveautorun", instId));
		}
		{ // Taskbar
			// The 33 calls in this block go to the same builder as the rest, and no grouping
			// component is created for them.
			ppb.addParam(params.getParameter("userinterface.desktop.user%.nowindowsupdate", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.notoolbarcustomize", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.specifydefaultbuttons", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.nosimplestartmenu", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.forceclassiccontrolpanel", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.smalliconscontrolpanel", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.nobandcustomize", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.nochangestartmenu", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.noclose", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.nocommongroups", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.nocontrolpanel", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.nodesktop", instId));
			// nodriveautorun sits in this block, apart from the per-drive-type autorun keys in the
			// Run block; moving it changes only where it appears in the sequence.
			ppb.addParam(params.getParameter("userinterface.desktop.user%.nodriveautorun", instId));
			// Each drive letter (a, b, c, e and z) has its own key and its own call. Nothing loops
			// over letters, so another drive needs another line.
			ppb.addParam(params.getParameter("userinterface.desktop.user%.nodrivea", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.nodriveb", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.nodrivec", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.nodrivee", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.nodrivez", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.nofavoritesmenu", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.nofilemenu", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.nofind", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.nofolderoptions", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.nologoff", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.nonetconnectdisconnect", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.norun", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.nosavesettings", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.nosetfolders", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.nosettaskbar", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.nostartmenumoreprograms", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.nostartmenusubfolders", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.notraycontextmenu", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.noviewcontextmenu", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.nowinkeys", instId));
		}
		{ // Other Settings
			// Like the two blocks above, this is only a scope; its six keys are the last ones
			// added to the page.
			ppb.addParam(params.getParameter("userinterface.desktop.user%.noentirenetwork", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.disablechangepassword", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.disabletaskmgr", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.disableregistrytools", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.nodispcpl", instId));
			ppb.addParam(params.getParameter("userinterface.desktop.user%.disable_lock_workstation", instId));
		}
	}

	/**
	 * conf dialog page component factory.
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			final UserDesktopPanel p = new UserDesktopPanel();
			// init fills the panel using the factory's page descriptor, whose instance id picks
			// which instance of every key is shown; the panel is returned only after that.
			p.init(params, getPageDescriptor());
			return p;
		}
	}
}
