/*
 * Builds the global TwoX keyboard page, which shows a single parameter, the keyboard layout. Its
 * factory creates the panel and calls init, which runs the base initialisation first and then lays
 * out that one component.
 */
package de.zalrono.rm.confdlg.panels.sessions.twox.global;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;

import javax.swing.JComponent;

public class TwoxGlobalKeyboardPanel extends AbstractTwoxGlobalPanel {

	public TwoxGlobalKeyboardPanel() {
		super();
	}

	public TwoxGlobalKeyboardPanel(ConfDlgPageDescriptor pageDescriptor) {
		super(pageDescriptor);
	}
		
	@Override
	protected void init(ParameterSet params, ConfDlgPageDescriptor pageDescriptor) throws Exception {
		super.init(params, pageDescriptor);
		// Components are added only after the base init, so the base panel setup is finished
		// before the builder puts anything into this panel.
		initComponents(params);
	}

	private void initComponents(ParameterSet ps) {
		// FILL_BOTH lets the input stretch, unlike the RIGHT alignment that the session pages use.
		ParamPanelBuilder builder = new ParamPanelBuilder(this, ParamPanelBuilder.InputCompAlignment.FILL_BOTH, true);
		Parameter paramKeyboardLayout = ps.getParameter("twox.keyboard.layout");
		
		builder.addParam(paramKeyboardLayout);
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {
		/* 
		 * (non-Javadoc)
		 * @see de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory#doCreatePage(de.zalrono.rm.confdlg.guiparam.param.ParameterSet, java.lang.Object[])
		 */
		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			// The no-argument constructor is used, so the page descriptor reaches the panel only
			// through init.
			TwoxGlobalKeyboardPanel p = new TwoxGlobalKeyboardPanel();
			p.init(params, getPageDescriptor());
			return p;
		}
		
	}
}
