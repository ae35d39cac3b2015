/*
 * Builds the RD Web Access appearance page: a caption label, a column of application-configuration
 * parameters, two optional editable lists for desktop and quick start, and listeners that tie
 * sub-options to their parent toggles. The panel is created empty, and init has to run before it
 * shows anything. init calls the base init first and then lays the components out with a
 * ParamPanelBuilder directly on the panel. Parameters are looked up by plain name, with no
 * instance index, so the instance ID the factory could supply is not used on this page.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.rdwebaccess;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.RedGreenCheckBox;
import de.zalrono.rm.confdlg.guiparam.ui.SingleParamList;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import javax.swing.JComponent;

public class RdWebAccessAppearancePanel extends AbstractConfDlgPanel {

	/**
	 * Used by the factory; the page descriptor arrives later through init instead.
	 */
	public RdWebAccessAppearancePanel() {
	}
	
	public RdWebAccessAppearancePanel(ConfDlgPageDescriptor pageDescriptor) {
		super(pageDescriptor);
	}
	
	@Override
	protected void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor)
			throws Exception {
		// Base initialisation runs before any component is added to the panel.
		super.init(params, pageDescriptor);
		initComponents(params);
	}
	
	private void initComponents(ParameterSet params) {
		// All rows go straight onto this panel; there is no nested sub-panel here.
		ParamPanelBuilder builder = new ParamPanelBuilder(this, true);
		
		// Panel "Erscheinungsbild" {
		addAppearancePanel(builder, params);
		// }
	}
	
	/**
	 * Every call below appends a row in order, so the sequence of calls is the on-screen order;
	 * the returned components are kept only where a listener needs them.
	 */
	private void addAppearancePanel(final ParamPanelBuilder builder, final ParameterSet ps) {
		// Line "Remote Desktop Web Access Applications"
		builder.addLabel(ps.getCdd().getLabel("webapp_caption", "Remote Desktop Web Access Applications"));
		
		// Startmenü
		LabeledParamGuiComp startmenuLPGC = builder.addParam(ps.getParameter("rdp.rd_web_access.app_config.startmenu"));
		
		// Startmenü-Filter zulassen
		LabeledParamGuiComp enableStartmenuFilterLPGC = builder.addParam(ps.getParameter("rdp.rd_web_access.app_config.enable_startmenu_filter"));
		// Rows added after this point use the builder's default insets again.
		builder.restoreDefaultInsets();
		
		// Verwende rootfolder als Anzeigeelement
		LabeledParamGuiComp displayRootFolderLPGC = builder.addParam(ps.getParameter("rdp.rd_web_access.app_config.startmenudisplayrootfolder"));
		
		// Reconnect from button (disconnected)
		LabeledParamGuiComp buttonDisconnectedLPGC = builder.addParam(ps.getParameter("rdp.rd_web_access.app_config.reconnectfrombuttondisconnected"));
		
		// Reconnect from button (active)
		LabeledParamGuiComp buttonActiveLPGC = builder.addParam(ps.getParameter("rdp.rd_web_access.app_config.reconnectfrombuttonactive"));
		
		// Reconnect from logon (disconnected)
		LabeledParamGuiComp reconnectDisconnectedLPGC = builder.addParam(ps.getParameter("rdp.rd_web_access.app_config.reconnectfromlogondisconnected"));
		
		// Reconnect from logon (active)
		LabeledParamGuiComp reconnectActiveLPGC = builder.addParam(ps.getParameter("rdp.rd_web_access.app_config.reconnectfromlogonactive"));
		
		// Position des Server-Shortcuts
		builder.addParam(ps.getParameter("rdp.rd_web_access.app_config.server_shortcut_placement"));
		
		// Anwendungsstart
		LabeledParamGuiComp applaunchLPGC = builder.addParam(ps.getParameter("rdp.rd_web_access.app_config.applaunch"));
		
		// Filter für Anwendungsstart zulassen
		LabeledParamGuiComp enableApplaunchFilterLPGC = builder.addParam(ps.getParameter("rdp.rd_web_access.app_config.enable_applaunch_filter"));
		
		// These eight parameters are added in one call, in the listed order, and get no enable
		// listeners.
		builder.addParams(ps.getParameter("rdp.rd_web_access.app_config.quick_start"),
				ps.getParameter("rdp.rd_web_access.app_config.pwprotected"),
				ps.getParameter("rdp.rd_web_access.app_config.menu_path"),
				ps.getParameter("rdp.rd_web_access.app_config.startmenu_path"),
				ps.getParameter("rdp.rd_web_access.app_config.appfolder"),
				ps.getParameter("rdp.rd_web_access.app_config.converticons"),
				ps.getParameter("rdp.rd_web_access.app_config.systemtraydisplayenabled"),
				ps.getParameter("rdp.rd_web_access.app_config.desktop_path"));
		
		
		// Added on its own row between the desktop path and the desktop toggle, with no
		// dependency.
		builder.addParam(ps.getParameter("rdp.rd_web_access.app_config.desktop_folder_structure"));
		
		// Desktop
		LabeledParamGuiComp desktopLPGC = builder.addParam(ps.getParameter("rdp.rd_web_access.app_config.desktop"));
		
		// Filter für Desktop zulassen
		LabeledParamGuiComp desktopFilterLPGC = builder.addParam(ps.getParameter("rdp.rd_web_access.app_config.enable_desktop_filter"));
		
		// The desktop list is shown only when its parameter is available: its red-green control
		// checkbox goes above the list, and the listener attached to that checkbox updates the
		// list's enabled state when it is toggled.
		Parameter desktopListParam = ps.getParameter("rdp.rd_web_access.app_config.desktop_list");
		if(desktopListParam.isParamAvailable()) {
			RedGreenCheckBox rgCtrlChBSingleParamList = desktopListParam.getCtrlCB(); 
			
			builder.addComponent(rgCtrlChBSingleParamList);
			// Flags are three true then two false; the logon page's autostart list passes all five
			// as true.
			SingleParamList splDesktop = new SingleParamList(desktopListParam, "", "", true, true, true, false, false);
			builder.addComponentFilled(splDesktop);
			ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, splDesktop);
			il.attachToTogBut(rgCtrlChBSingleParamList);
		}

		// Same pattern as the desktop list, for the quick start list.
		Parameter quickStartListParam = ps.getParameter("rdp.rd_web_access.app_config.quickstart_list");
		if(quickStartListParam.isParamAvailable()) {
			RedGreenCheckBox rgCtrlChBSingleParamList = quickStartListParam.getCtrlCB(); 
			
			builder.addComponent(rgCtrlChBSingleParamList);
			SingleParamList splQuickstart = new SingleParamList(quickStartListParam, "", "", true, true, true, false, false);
			builder.addComponentFilled(splQuickstart);
			ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, splQuickstart);
			il.attachToTogBut(rgCtrlChBSingleParamList);
		}
		
		// ENABLE & DISABLE Listeners for Sub-Parameters
		new ConfDlgEnableOnSelectIL(true, displayRootFolderLPGC, enableStartmenuFilterLPGC).attachToTogBut(startmenuLPGC);
		// Like the start-menu listener just above, each line binds dependent rows to a parent
		// toggle; for example, the active-session reconnect-from-button row follows the
		// disconnected one. They are attached last because both components must already exist.
		new ConfDlgEnableOnSelectIL(true, buttonActiveLPGC).attachToTogBut(buttonDisconnectedLPGC);
		new ConfDlgEnableOnSelectIL(true, reconnectActiveLPGC).attachToTogBut(reconnectDisconnectedLPGC);
		new ConfDlgEnableOnSelectIL(true, desktopFilterLPGC).attachToTogBut(desktopLPGC);
		new ConfDlgEnableOnSelectIL(true, enableApplaunchFilterLPGC).attachToTogBut(applaunchLPGC);
	}
	
	/**
	 * Inherits the logout-based getInstanceID, but doCreatePage does not call it.
	 */
	public static class ConfDlgComponentFactory extends AbstractRdpComponentFactory {
		@Override
		protected JComponent doCreatePage(final ParameterSet params, final Object[] args)
				throws Exception {
			RdWebAccessAppearancePanel p = new RdWebAccessAppearancePanel();
			// The descriptor is passed here, because the no-arg constructor was used.
			p.init(params, getPageDescriptor());
			return p;
		}
	}
}
