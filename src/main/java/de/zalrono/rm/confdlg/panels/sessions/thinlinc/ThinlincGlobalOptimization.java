/*
 * Builds the global compression page as a column of parameter rows: custom compression and its
 * level, JPEG compression and its quality, then SSH compression and encryption. The addPanel calls
 * sit between these groups. After all rows exist, each level row is tied to the toggle that
 * switches its compression on. The nested factory creates the page from the parameter set and its
 * page descriptor.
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

public class ThinlincGlobalOptimization extends AbstractConfDlgPanel {

	public ThinlincGlobalOptimization(ParameterSet ps,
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
		// The base init runs before the builder adds any rows to this panel.
		super.init(ps, descriptor);

		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);

		// The returned components are kept because the listeners at the end need both the toggles
		// and the rows they control.
		LabeledParamGuiComp enableCustom = ppb.addParam(ps
				.getParameter("thinlinc.custom_compression"));

		LabeledParamGuiComp customLevel = ppb.addParam(ps
				.getParameter("thinlinc.custom_compression_level"));

		ppb.addPanel();

		LabeledParamGuiComp enableJPEG = ppb.addParam(ps
				.getParameter("thinlinc.jpeg_compression"));

		LabeledParamGuiComp jpegQuality = ppb.addParam(ps
				.getParameter("thinlinc.jpeg_compression_level"));

		ppb.addPanel();

		ppb.addParams(
				ps.getParameter("thinlinc.ssh_compression"),
				ps.getParameter("thinlinc.ssh_encryption"));

		// The flag is true here, as in the matching level links on the session page, while the
		// use-default toggles on that page pass false.
		new ConfDlgEnableOnSelectIL(true, customLevel)
				.attachToTogBut(enableCustom.getInputCompAsTogBut());

		// The JPEG quality row is linked the same way, so each level follows only its own
		// compression toggle.
		new ConfDlgEnableOnSelectIL(true, jpegQuality)
				.attachToTogBut(enableJPEG.getInputCompAsTogBut());

	}

	public static class ConfDlgComponentFactory extends
			AbstractConfDlgComponentFactory {

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args)
				throws Exception {
			return new ThinlincGlobalOptimization(params, getPageDescriptor());
		}
	}

}
