/*
 * Builds the taskbar plugins page from three stacked panels: a clock toggle, task list settings
 * and system tray settings. init creates all three panels with one ParamPanelBuilder on this, then
 * fills each through a private method that adds the server's parameters with a second builder.
 * Only the system tray panel wires a dependency: its icon size field follows the use-systray
 * toggle.
 */
package de.zalrono.rm.confdlg.panels.display;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class DisplayTaskBarPluginPanel extends AbstractConfDlgPanel {

	
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int xServerNr) throws Exception {
		super.init(ps, descriptor);

		ParamPanelBuilder pb = new ParamPanelBuilder(this, true);
		
		// Only the clock panel is created with addPanel(false); the other two use the no-argument
		// form.
		JPanel jPUseClock = pb.addPanel(false);
		JPanel jPTaskListSortOrder = pb.addPanel();
		JPanel jPSystrayIconPanel = pb.addPanel();
		initUseClockPanel(ps, xServerNr, jPUseClock);
		initTaskListSortOrderPanel(ps, xServerNr, jPTaskListSortOrder);
		initSysTrayIconPanel(ps, xServerNr, jPSystrayIconPanel);

	}


	private void initUseClockPanel(ParameterSet ps, int xServerNr, JPanel content) {
		// use clock panel
		ParamPanelBuilder pb = new ParamPanelBuilder(content, true);
        pb.addParam(ps.getParameter("windowmanager.wm%.variables.useclock", xServerNr));
	}


	private void initTaskListSortOrderPanel(ParameterSet ps, int xServerNr, JPanel content) {
		ParamPanelBuilder pb = new ParamPanelBuilder(content, true);
		// Rows appear in call order: sort order, maximum rows, then the show-label option.
		pb.addParam(ps.getParameter("windowmanager.wm%.variables.tasklist_sort_order", xServerNr));
		pb.addParam(ps.getParameter("windowmanager.wm%.variables.tasklist_max_rows", xServerNr));
		pb.addParam(ps.getParameter("windowmanager.wm%.variables.taskbarbuttonshowlabel", xServerNr));
	}


	private void initSysTrayIconPanel(ParameterSet ps, int xServerNr, JPanel content) {
		// initialize systray panel
		ParamPanelBuilder pb = new ParamPanelBuilder(content, true);
		LabeledParamGuiComp useSystemTrayLPGC = pb.addParam(ps.getParameter("windowmanager.wm%.variables.usesystray", xServerNr));
		LabeledParamGuiComp sysTrayIconSizeLPGC = pb.addParam(ps.getParameter("windowmanager.wm%.variables.systray_icon_size", xServerNr));

		// The listener is not stored; attaching it to the usesystray toggle is what ties
		// systray_icon_size to that toggle.
		new ConfDlgEnableOnSelectIL(true, sysTrayIconSizeLPGC).attachToTogBut(useSystemTrayLPGC);
	}


    public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

    	@Override
        protected JComponent doCreatePage(ParameterSet params, Object[] args) 
                throws Exception {
            // Creates a new page on every call, with getInstanceID() as the server number.
            DisplayTaskBarPluginPanel p = new DisplayTaskBarPluginPanel();
            p.init(params, getPageDescriptor(), getInstanceID());
            return p;
        }

    }

}
