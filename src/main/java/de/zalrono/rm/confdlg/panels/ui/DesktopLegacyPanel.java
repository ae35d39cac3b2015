/*
 * Builds a settings page of six desktop parameters, placed by ParamPanelBuilder in an inner panel
 * that fills the page. The factory creates the panel and then calls init, which adds the
 * parameters first and then centers the inner panel in a BorderLayout.
 */
package de.zalrono.rm.confdlg.panels.ui;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class DesktopLegacyPanel extends AbstractConfDlgPanel {
	
	//
	// Private Fields
	//
	
	private JPanel desktopPanel = new JPanel();

	
	/**
	 * The descriptor is not used; ps must supply every key requested in initComponents.
	 */
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) {		
		initComponents(ps);
		initLayout();
	}
	
	/**
	 * The page holds only the inner panel, which BorderLayout stretches to fill it.
	 */
	protected void initLayout() {
		setLayout(new BorderLayout());
		add(desktopPanel, BorderLayout.CENTER);
	}
	

	private void initComponents(ParameterSet ps) {
		ParamPanelBuilder ppb = new ParamPanelBuilder(desktopPanel,
				ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);

		// The six keys are fetched from ps and passed to the builder together, in array order.
		Parameter[] params = new Parameter[] {
			ps.getParameter("userinterface.desktop.show_recycle_bin"),
		    ps.getParameter("userinterface.desktop.lock_taskbar"),
		    ps.getParameter("userinterface.desktop.expand_notification_area"),
		    ps.getParameter("userinterface.desktop.disable_lock_workstation"),
		    ps.getParameter("userinterface.desktop.aero_glass"),
		    ps.getParameter("userinterface.switch_to_desktop_logon")
		};
		
		ppb.addParams(params);
		
		
	}

	
	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
        protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {    
            // Construction and init are separate steps, so the page is only filled once init runs.
            DesktopLegacyPanel p = new DesktopLegacyPanel();
            p.init(params, this.getPageDescriptor());
            return p;
        }
	}
}
