/*
 * Builds a display-settings page from two sub-panels that a builder stacks on this panel. The
 * first sub-panel lists window, colour, resolution and toolbar parameters. The second has a border
 * and holds a bold title label above the full-screen multi-monitor option. Both sub-builders are
 * configured with HIDE_EMPTY_PANEL. The nested factory and the constructor follow the same path as
 * the other pages: init lets the base class initialise, then fills the panel.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIConstants;

import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class WinconnectGlobalWindowPanel extends AbstractConfDlgPanel {

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		/**
		 * Creates the page component.
		 */
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			return new WinconnectGlobalWindowPanel(params, getPageDescriptor());
		}
	}

	public WinconnectGlobalWindowPanel(final ParameterSet ps, ConfDlgPageDescriptor pageDescriptor) throws Exception {
		init(ps, pageDescriptor);
	}

	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) throws Exception {
		super.init(ps, descriptor);
		
		ConfDlgData cdd = ps.getCdd();
		
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

		JPanel jPWindow = ppb.addPanel(false);
		// The sub-builder is configured with an array of BuilderConfig values instead of the
		// boolean flag used by the outer builder.
		ParamPanelBuilder ppbWindow = new ParamPanelBuilder(jPWindow, new ParamPanelBuilder.BuilderConfig []{
                ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL
        });
		// The window parameters appear in the order of these arguments.
		ppbWindow.addParams(
				ps.getParameter("rdp.winconnect.color-depth"),
				ps.getParameter("rdp.winconnect.span"),
				ps.getParameter("rdp.winconnect.use_multimon"),
				ps.getParameter("rdp.winconnect.resolution"),
				ps.getParameter("rdp.winconnect.enable-display-control"),
				ps.getParameter("rdp.winconnect.enable-toolbar"),
				ps.getParameter("rdp.winconnect.disable-backing-store"),
				ps.getParameter("rdp.winconnect.displayconnectionbar")
		);

        JPanel jPMultiMonitor = ppb.addPanel(false);
        // Only the multi-monitor sub-panel gets the shared border, which sets it apart from the
        // window options above it.
        jPMultiMonitor.setBorder(ConfDlgGUIConstants.border);
        ParamPanelBuilder ppbMultiMonitor = new ParamPanelBuilder(jPMultiMonitor,new ParamPanelBuilder.BuilderConfig[]{
                ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL
        });
        // The title uses the single-argument getLabel, with no fallback message.
        JLabel multiMonTitle = new JLabel(cdd.getLabel("display.dualmonitortitle"));
        // deriveFont keeps the label's font family and size and changes only the style to bold.
        multiMonTitle.setFont(multiMonTitle.getFont().deriveFont(Font.BOLD));
        ppbMultiMonitor.addComponent(multiMonTitle);
        ppbMultiMonitor.addParam(ps.getParameter("rdp.winconnect.usemonitorfullscreen"));
	}
}
