/*
 * Builds the callback page for one ISDN session instance. A callback-enabled checkbox comes first,
 * then a nested panel with auto-callback and callback-number, then the incoming-numbers field.
 * With the flag true, the enabled checkbox drives both the incoming-numbers field and the whole
 * nested panel. With the flag false, the auto-callback checkbox drives the callback number.
 */
package de.zalrono.rm.confdlg.panels.network.advanced.modem;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class ISDNCallbackPanel extends AbstractConfDlgPanel {

	private JPanel jPCallback = new JPanel();

	public ISDNCallbackPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		this.init(ps, pageDescriptor, instanceID);
	}

	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int instanceID) throws Exception {
		super.init(ps, descriptor);
		// Two builders are used: the callback fields go into jPCallback, which is then added whole
		// to this panel.
		ParamPanelBuilder ppb = new ParamPanelBuilder(this, true);
		ParamPanelBuilder ppbCallback = new ParamPanelBuilder(this.jPCallback, true);

		LabeledParamGuiComp autoCallbackLPGC = ppbCallback.addParam(ps.getParameter("sessions.isdn%.callback.auto_callback", instanceID));
		LabeledParamGuiComp callbackNumberLPGC = ppbCallback.addParam(ps.getParameter("sessions.isdn%.callback.callback_number", instanceID));

		LabeledParamGuiComp enabledLPGC = ppb.addParam(ps.getParameter("sessions.isdn%.callback.enabled", instanceID));
		// The nested panel sits between two addPanel calls, after the enabled checkbox and before
		// incoming numbers.
		ppb.addPanel();
		ppb.addComponentFilled(this.jPCallback);
		ppb.addPanel();
		LabeledParamGuiComp incomingNumbersLPGC = ppb.addParam(ps.getParameter("sessions.isdn%.callback.incoming_numbers", instanceID));

		ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true, incomingNumbersLPGC);
		// Registering jPCallback as a single component makes both of its fields follow the enabled
		// checkbox as well as the inner auto-callback rule.
		il.addComponent(this.jPCallback);
		il.attachToTogBut(enabledLPGC.getInputCompAsTogBut());

		new ConfDlgEnableOnSelectIL(false, callbackNumberLPGC).attachToTogBut(autoCallbackLPGC.getInputCompAsTogBut());
	}

	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			return new ISDNCallbackPanel(params, this.getPageDescriptor(), this.getInstanceID());
		}
	}
}
