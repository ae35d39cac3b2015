/*
 * Builds the global window page: a screen size selection, width and height fields, then the full
 * screen, all monitors and toolbar options. When the selection parameter is a string range, the
 * width and height rows are linked to its combo box and react to the item "7". Otherwise they stay
 * unlinked. The nested factory builds the page from the parameter set and page descriptor.
 */
package de.zalrono.rm.confdlg.panels.sessions.thinlinc;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;

import javax.swing.JComponent;

public class ThinlincGlobalWindow extends AbstractConfDlgPanel {

	public ThinlincGlobalWindow(ParameterSet ps,
			ConfDlgPageDescriptor pageDescriptor) throws Exception {
		init(ps, pageDescriptor);
	}

	/* (non-Javadoc)
	 * @see de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel#init(de.zalrono.rm.confdlg.guiparam.param.ParameterSet, de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor)
	 */
	@Override
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor)
			throws Exception {
		super.init(ps, descriptor);
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

		// Kept as a Parameter because its runtime type decides below whether the size rows get
		// linked.
		Parameter screenSizeSelectionParam = ps
				.getParameter("thinlinc.screen_size_selection");

		LabeledParamGuiComp screenSelectionLPGC = ppb
				.addParam(screenSizeSelectionParam);

		LabeledParamGuiComp xSizeLPGC = ppb.addParam(ps
				.getParameter("thinlinc.screen_x_size"));

		LabeledParamGuiComp ySizeLPGC = ppb.addParam(ps
				.getParameter("thinlinc.screen_y_size"));

		// These rows are added before the link is made, but only the x and y size rows are targets
		// of it.
		ppb.addParams(ps.getParameter("thinlinc.full_screen_mode"),
				ps.getParameter("thinlinc.full_screen_all_monitors"),
				ps.getParameter("thinlinc.enable-toolbar"));

		// Any other parameter type skips the link and leaves both size rows without a listener.
		if (screenSizeSelectionParam instanceof StringrangeParameter) {
			// Has the same call shape as the server page's port link, with item "7" and two target
			// rows instead of one.
			new ConfDlgDisableOnItemSel("7",
					(StringrangeParameter) screenSizeSelectionParam, false,
					new IConfDlgGUIComponentContainer[] { xSizeLPGC, ySizeLPGC })
					.attachToComboBox(screenSelectionLPGC);
		}

	}

	public static class ConfDlgComponentFactory extends
			AbstractConfDlgComponentFactory {
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args)
				throws Exception {
			return new ThinlincGlobalWindow(params, getPageDescriptor());
		}
	}

}
