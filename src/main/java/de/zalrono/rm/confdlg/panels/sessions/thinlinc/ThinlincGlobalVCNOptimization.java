/*
 * Builds the global VNC page: an autoselect toggle followed by the preferred encoding and color
 * depth rows. Both rows are tied to the autoselect toggle with the flag false, the opposite of the
 * level links on the compression pages, which pass true. The nested factory creates the page from
 * the parameter set and page descriptor.
 */
package de.zalrono.rm.confdlg.panels.sessions.thinlinc;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import javax.swing.JComponent;

public class ThinlincGlobalVCNOptimization extends AbstractConfDlgPanel {

	public ThinlincGlobalVCNOptimization(ParameterSet ps,
			ConfDlgPageDescriptor pageDescriptor) throws Exception {
		init(ps, pageDescriptor);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel#init(de.zalrono.rm.confdlg
	 * .guiparam.param.ParameterSet,
	 * de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor)
	 */
	@Override
	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor)
			throws Exception {
		// The parent init runs before the builder adds rows to this panel.
		super.init(ps, descriptor);

		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

		LabeledParamGuiComp vncAutoselect = ppb.addParam(ps
				.getParameter("thinlinc.vnc_autoselect"));

		LabeledParamGuiComp preferredEncoding = ppb.addParam(ps
				.getParameter("thinlinc.vnc_encoding_selection"));

		LabeledParamGuiComp colorDepth = ppb.addParam(ps
				.getParameter("thinlinc.vnc_color_level"));

		// One listener covers both rows, so encoding and color depth change state together when
		// the toggle flips. The link is made after all three rows exist.
		new ConfDlgEnableOnSelectIL(false, preferredEncoding, colorDepth)
				.attachToTogBut(vncAutoselect.getInputCompAsTogBut());

	}

	public static class ConfDlgComponentFactory extends
			AbstractConfDlgComponentFactory {
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args)
				throws Exception {
			return new ThinlincGlobalVCNOptimization(params,
					getPageDescriptor());
		}
	}

}
