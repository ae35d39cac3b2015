/*
 * Builds a page with a single parameter, the alphabetical start-menu arrangement, placed in a
 * panel that fills the page. init builds the components and then the layout.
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

public class StartMenuLegacyPanel extends AbstractConfDlgPanel {

	private JPanel startMenuPanel = new JPanel();

	@Override
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor) {
		initComponents(ps);
		initLayout();
	}

	/**
	 * With BorderLayout.CENTER the start-menu panel takes all the space of the page.
	 */
	@Override
	protected void initLayout() {
		setLayout(new BorderLayout());
		add(startMenuPanel, BorderLayout.CENTER);
	}

	private void initComponents(ParameterSet ps) {
		// The builder is configured with FILL_SPACE input alignment. The single parameter is
		// passed in an array to addParams, so more entries could be placed in the same builder.
		ParamPanelBuilder ppb = new ParamPanelBuilder(startMenuPanel
			, ParamPanelBuilder.InputCompAlignment.FILL_SPACE, true);
		Parameter[] params = new Parameter[]{
			ps.getParameter("userinterface.startmenu.arrange_alphabetically")
		};
		ppb.addParams(params);
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			StartMenuLegacyPanel p = new StartMenuLegacyPanel();
			p.init(params, getPageDescriptor());
			return p;
		}
	}
}
