/*
 * Builds a desktop settings page led by the use_igel_setup toggle, followed by five further
 * desktop parameters, all placed by ParamPanelBuilder in an inner panel centered in a
 * BorderLayout. The factory passes its page descriptor and dependency map to init. initComponents
 * then attaches an EnableDependencyOnSelectIL to the toggle's input component, carrying the
 * dependants that getDependantPDs finds for that key.
 */
package de.zalrono.rm.confdlg.panels.ui;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.dependency.EnableDependencyOnSelectIL;
import de.zalrono.rm.confdlg.dependency.IConfDlgDependency;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import java.awt.BorderLayout;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class DesktopPanel extends AbstractConfDlgPanel {
	
	//
	// Private Fields
	//
	
	private JPanel desktopPanel = new JPanel();

	
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, Map<String, IConfDlgDependency> dependencies) {		
		initComponents(ps, descriptor, dependencies);
		initLayout();
	}
	
	protected void initLayout() {
		setLayout(new BorderLayout());
		add(desktopPanel, BorderLayout.CENTER);
	}
	

	private void initComponents(ParameterSet ps, ConfDlgPageDescriptor descriptor,
			Map<String, IConfDlgDependency> dependencies) {
		ParamPanelBuilder ppb = new ParamPanelBuilder(desktopPanel,
				ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
		
		// The toggle is added first and its LabeledParamGuiComp is kept, because the listener at
		// the end needs its input component.
		Parameter useIgelSetupParam = ps.getParameter("userinterface.desktop.use_igel_setup");
		LabeledParamGuiComp useIgelSetupLPGC = ppb.addParam(useIgelSetupParam);
		// addPanel(true) is called only when the parameter is available; otherwise the following
		// parameters are added straight after the toggle.
		if (useIgelSetupParam.isParamAvailable()) {
			ppb.addPanel(true);
		}
		
		Parameter[] params2 = new Parameter[] {
		    ps.getParameter("userinterface.desktop.show_recycle_bin"),
		    ps.getParameter("userinterface.desktop.expand_notification_area"),
		    ps.getParameter("userinterface.desktop.disable_lock_workstation"),
		    ps.getParameter("userinterface.desktop.aero_glass"),
		    ps.getParameter("userinterface.switch_to_desktop_logon")
		};
		
		ppb.addParams(params2);
		
		// Dependants are looked up by the use_igel_setup key in the descriptor and dependency map;
		// the listener is built with true and registered as an item listener on the toggle button.
		EnableDependencyOnSelectIL useIGELDL = new EnableDependencyOnSelectIL (true,
			getDependantPDs(descriptor, dependencies, "userinterface.desktop.use_igel_setup"));
		useIgelSetupLPGC.getInputCompAsTogBut().addItemListener(useIGELDL);
	}

	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {    
            DesktopPanel p = new DesktopPanel();
            p.init(params, this.getPageDescriptor(), getDependencies());
            return p;
        }
	}
}
