/*
 * Builds a page with an enable checkbox and a language parameter, and ties the language control to
 * the checkbox through ConfDlgEnableOnSelectIL with flag true. The factory creates the panel and
 * calls init, which runs the base init before the builder adds the parameters.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.base;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import javax.swing.JComponent;

public class SecMakerNetIdPanel extends AbstractConfDlgPanel {

	@Override
	protected void init(ParameterSet params, ConfDlgPageDescriptor descriptor) throws Exception {
		super.init(params, descriptor);
		final ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		final LabeledParamGuiComp smniEnabler = ppb.addParam(params.getParameter("browser_plugin.secmaker_netid.enabled"));
		final LabeledParamGuiComp smniLang = ppb.addParam(params.getParameter("browser_plugin.secmaker_netid.language"));
		// The listener is attached to the enabler's toggle button and is not stored anywhere else.
		new ConfDlgEnableOnSelectIL(true, smniLang).attachToTogBut(smniEnabler.getInputCompAsTogBut());
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			SecMakerNetIdPanel sp = new SecMakerNetIdPanel();
			sp.init(params, getPageDescriptor());
			return sp;
		}

	}

}
