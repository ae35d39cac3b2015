/*
 * Builds the application portal options page from global parameters, which, unlike the farm pages,
 * take no instance ID. The app launch, start menu and desktop toggles each enable their own filter
 * row when selected. The desktop and quick start list parameters are added only when available.
 * Each one is shown as a control checkbox followed by an editable list, which the checkbox enables
 * or disables.
 */
package de.zalrono.rm.confdlg.panels.sessions.qrdp;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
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

public class AppPortalOptionsPanel extends AbstractConfDlgPanel  {

	

	public AppPortalOptionsPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		init(ps, pageDescriptor, instanceID);
	}

	
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {
		super.init(ps, descriptor);
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		
		// The caption is looked up by key in the dialog data, and the literal text is passed as
		// fallback text.
		ppb.addLabel(ps.getCdd().getLabel("appportal_caption", "vWorkspace AppPortal Applications"));
		
		LabeledParamGuiComp appLaunchLPGC = ppb.addParam(ps.getParameter("quest.qappportal.applaunch"));
		LabeledParamGuiComp enableApplaunchFilterLPGC = ppb.addParam(ps.getParameter("quest.qappportal.enable_applaunch_filter"));
		LabeledParamGuiComp startmenuLPGC = ppb.addParam(ps.getParameter("quest.qappportal.startmenu"));
		LabeledParamGuiComp enableStartmenuLPGC = ppb.addParam(ps.getParameter("quest.qappportal.enable_startmenu_filter"));
		LabeledParamGuiComp desktopLPGC = ppb.addParam(ps.getParameter("quest.qappportal.desktop"));
		
		LabeledParamGuiComp desktopFilterLPGC = ppb.addParam(ps.getParameter("quest.qappportal.enable_desktop_filter"));
		
		// Each link attaches to the main toggle's input component and enables the filter row only
		// while that toggle is selected, so a filter stays locked while its main option is off.
		new ConfDlgEnableOnSelectIL(true,desktopFilterLPGC).attachToTogBut(desktopLPGC.getInputCompAsTogBut());
		
		new ConfDlgEnableOnSelectIL(true,enableApplaunchFilterLPGC).attachToTogBut(appLaunchLPGC.getInputCompAsTogBut());
		new ConfDlgEnableOnSelectIL(true,enableStartmenuLPGC).attachToTogBut(startmenuLPGC.getInputCompAsTogBut());
		
		Parameter desktopListParam = ps.getParameter("quest.qappportal.desktop_list");
		// An unavailable parameter is skipped entirely: neither the control checkbox nor the list
		// is added, and no listener is attached.
		if(desktopListParam.isParamAvailable()){
			RedGreenCheckBox rgCtrlChBSingleParamList = desktopListParam.getCtrlCB();
			// The control checkbox must exist before the listener below can attach to it.
			ppb.addComponent( rgCtrlChBSingleParamList );
			SingleParamList splDesktop = new  SingleParamList(
					desktopListParam,
					"",
					"",
					true,
					true,
					true,
					false,
					false
			);
			ppb.addComponentFilled(splDesktop);
					
					
			ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true,  splDesktop);
			il.attachToTogBut(rgCtrlChBSingleParamList);	
		}
		
		
		Parameter quickStartListParam = ps.getParameter("quest.qappportal.quickstart_list");
		// Same pattern as the desktop list: a checkbox, then a filled list, then a listener that
		// enables the list while the checkbox is selected.
		if(quickStartListParam.isParamAvailable()){
			RedGreenCheckBox rgCtrlChBSingleParamQuickstartList = quickStartListParam.getCtrlCB();
			ppb.addComponent(rgCtrlChBSingleParamQuickstartList);
			
			SingleParamList splQuickstart = new  SingleParamList(
					quickStartListParam,
					"",
					"",
					true,
					true,
					true,
					false,
					false
			);
			ppb.addComponentFilled(splQuickstart);
			
			ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true,  splQuickstart);
			il.attachToTogBut(rgCtrlChBSingleParamQuickstartList);
			
		}
		
		
		
	}


	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory{
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			// The instance ID is passed but has no effect, because init reads only global keys.
			return new AppPortalOptionsPanel(params, getPageDescriptor(), getInstanceID());
		}
	}
}
