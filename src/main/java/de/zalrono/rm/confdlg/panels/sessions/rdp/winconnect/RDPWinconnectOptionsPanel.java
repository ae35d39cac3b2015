/*
 * Builds the general options page for one session instance in several sections: motion-event
 * switches, update interval, client name, a force-tls section, legacy mode, load-balance info and
 * the session icon. Two default-* check boxes control their value fields through
 * ConfDlgEnableOnSelectIL. When client-name-fallback is a string range, its combo box also
 * controls the client name field. The listeners are attached after all rows exist, because they
 * need the returned components.
 */
package de.zalrono.rm.confdlg.panels.sessions.rdp.winconnect;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class RDPWinconnectOptionsPanel extends AbstractConfDlgPanel {



	public RDPWinconnectOptionsPanel(ParameterSet ps, ConfDlgPageDescriptor pageDescriptor, int instanceID) throws Exception {
		this.init(ps, pageDescriptor, instanceID);
	}



	protected void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int inst) throws Exception {
		super.init(ps, descriptor);


		Parameter
		paramClientNameFallback = ps.getParameter("sessions.winconnect%.option.client-name-fallback", inst),
		paramDefaultUpdateInterval = ps.getParameter("sessions.winconnect%.option.default-update-interval", inst),
		paramUpdateInterval = ps.getParameter("sessions.winconnect%.option.update-interval", inst);

		ParamPanelBuilder
		ppb = new ParamPanelBuilder(this, true);

		ppb.addParams(ps.getParameter("sessions.winconnect%.option.disable-motion-events", inst),
				ps.getParameter("sessions.winconnect%.option.disable-button-motion-events", inst));


		// The interval section is opened only if at least one of its two parameters is available,
		// but both rows are added either way.
		if(paramDefaultUpdateInterval.isParamAvailable() || paramUpdateInterval.isParamAvailable())
			ppb.addPanel();

		LabeledParamGuiComp paramChBUpdateIntervalLPGC = ppb.addParam(paramDefaultUpdateInterval);
		// The interval value is shown as an integer text field instead of the parameter's default
		// input.
		LabeledParamGuiComp paramUpdateIntervalLPGC = ppb.addParamAsIntegerTextField(paramUpdateInterval);

		// This addPanel has no condition, so the client name section always starts a new panel.
		ppb.addPanel();

		LabeledParamGuiComp paramChBClientnameLPGC = ppb.addParam(ps.getParameter("sessions.winconnect%.option.default-client-name", inst));
		LabeledParamGuiComp
			fallbackLPGC = ppb.addParam(paramClientNameFallback, false),
			paramClientnameLPGC = ppb.addParam(ps.getParameter("sessions.winconnect%.option.client-name", inst));


		JPanel
		securityPanel = ppb.addPanel(true);
		// HIDE_EMPTY_PANEL lets the security section stay hidden when force-tls adds no row.
		ParamPanelBuilder
		securityBuilder = new ParamPanelBuilder(securityPanel,
				new ParamPanelBuilder.BuilderConfig[] {
					ParamPanelBuilder.BuilderConfig.HIDE_EMPTY_PANEL});
		securityBuilder.addParams(ps.getParameter("sessions.winconnect%.option.force-tls", inst));



		ppb.addPanel(true);
		ppb.addParam(ps.getParameter("sessions.winconnect%.option.client-legacy-mode", inst));

		ppb.addPanel(true);
		ppb.addParam(ps.getParameter("sessions.winconnect%.option.load-balance-info", inst));


		JPanel
			iconPanel = ppb.addPanel(true);
		ParamPanelBuilder
			iconBuilder = new ParamPanelBuilder(iconPanel);
		iconBuilder.addParam(ps.getInstanceParam("sessions.winconnect%.icon", inst));
		
		
		// the client name field is only editable when the fallback is "userdefined"
		if(paramClientNameFallback instanceof StringrangeParameter) {
			StringrangeParameter
			clientNameFallbackStringRange = (StringrangeParameter)paramClientNameFallback;
			// The instanceof check keeps this cast from failing. For other types no combo listener
			// is attached, and the client name field then follows only its check box.
			new ConfDlgDisableOnItemSel("userdefined",clientNameFallbackStringRange,false,new IConfDlgGUIComponentContainer[] {paramClientnameLPGC}).attachToComboBox(fallbackLPGC);
		}


		// Each value field is linked with the false flag to its default-* check box. The client
		// name field is also driven by the fallback combo, so two listeners can change its enabled
		// state.
		new ConfDlgEnableOnSelectIL(false, paramUpdateIntervalLPGC).attachToTogBut(paramChBUpdateIntervalLPGC);
		new ConfDlgEnableOnSelectIL(false, paramClientnameLPGC).attachToTogBut(paramChBClientnameLPGC);
	}



	public static class ConfDlgComponentFactory extends AbstractConfDlgComponentFactory {

		@Override
		protected JComponent doCreatePage(ParameterSet params, Object[] args) throws Exception {
			return new RDPWinconnectOptionsPanel(params, this.getPageDescriptor(), this.getInstanceID());
		}            
	}

}
