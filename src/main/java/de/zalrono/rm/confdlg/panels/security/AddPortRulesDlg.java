/*
 * Builds and immediately shows an OK/Cancel dialog that edits one firewall port rule instance,
 * with enabled flag, name, port, protocol, scope and custom fields. The constructor runs init.
 * init looks up the six parameters for the instance, lays them out with a ParamPanelBuilder and
 * wires two listeners. The first listener is attached to the enabled field's toggle button and
 * targets the other five fields. The second is attached to the scope combo box, is keyed on the
 * item "custom", and targets the custom field. The nested DialogFactory lets a list panel create
 * one such dialog per instance id.
 */
package de.zalrono.rm.confdlg.panels.security;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlglibs.dlg.ConfDlgOkCancelDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;
import de.zalrono.rm.confdlglibs.uicomp.ConfDlgDisableOnItemSel;
import de.zalrono.rm.confdlglibs.uicomp.IConfDlgGUIComponentContainer;

import java.awt.Window;

import javax.swing.JPanel;

public class AddPortRulesDlg extends ConfDlgOkCancelDlg {

	/**
	 * Scope parameter of the edited instance; init casts it to StringrangeParameter for the scope
	 * listener.
	 */
	private Parameter paramScope;
	private LabeledParamGuiComp customLPGC;

	public AddPortRulesDlg(final Window pdlg, final String title,
			final ParameterSet paramSet, final int instance) {
		super(pdlg, title);

		// Any exception from init, including a failed cast of the scope parameter, skips pack and
		// display and is only printed, so the caller still receives a dialog object.
		try {
			// --- Eigene Initialisierung
			init(paramSet, instance);

			// --- Layout und anzeigen
			pack();
			centerDlg();
			setVisible(true);
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
	}

	private void init(final ParameterSet ps, final int inst) throws Exception 
	{
		// Each id holds a % placeholder and is passed together with the instance number to
		// getParameter to reach this rule's parameter.
		final String id1 = "system.network.firewallportrules%.enabled";
		final String id2 = "system.network.firewallportrules%.name";
		final String id3 = "system.network.firewallportrules%.port";
		final String id4 = "system.network.firewallportrules%.protocol";
		final String id5 = "system.network.firewallportrules%.scope";
		final String id6 = "system.network.firewallportrules%.custom";

		paramScope = ps.getParameter(id5, inst);

		// --- Panel fuer IGEL-Einstellungen der Eigenschaften erzeugen
		final JPanel jPParams = new JPanel();
		final ParamPanelBuilder ppbParams = new ParamPanelBuilder(jPParams, true);
		final LabeledParamGuiComp enableLPGC = ppbParams.addParam(ps
				.getParameter(id1, inst));
		final LabeledParamGuiComp nameLPGC = ppbParams
				.addParam(ps.getParameter(id2, inst));
		final LabeledParamGuiComp pathLPGC = ppbParams
				.addParam(ps.getParameter(id3, inst));
		final LabeledParamGuiComp protocolLPGC = ppbParams.addParam(ps
				.getParameter(id4, inst));
		final LabeledParamGuiComp scopeLPGC = ppbParams.addParam(paramScope);
		// customLPGC has to exist before both listeners below, since each of them takes it as a
		// target.
		customLPGC = ppbParams.addParam(ps.getParameter(id6, inst));

		add2MainPanel(jPParams);

		// --- Den EnableOnSelect-Listener setzen
		new ConfDlgEnableOnSelectIL(true, nameLPGC, pathLPGC, protocolLPGC, scopeLPGC, customLPGC)
		.attachToTogBut(enableLPGC);

		// --- Den EnableOnItemSel-Listener fuer die ComboBox der Scope-Auswahl
		// setzen
		new ConfDlgDisableOnItemSel("custom", (StringrangeParameter) paramScope, false,
				new IConfDlgGUIComponentContainer[] { customLPGC })
		.attachToComboBox(scopeLPGC);
	}

	public static class DialogFactory extends  de.zalrono.rm.confdlg.ui.base.DialogFactory {
		public DialogFactory(ParameterSet parameterSet, Window parentDlg,String titleParameterName) {
			super(parameterSet, parentDlg, titleParameterName);
		}

		@Override
		public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg){
			// The dialog has already been shown by its own constructor when it is returned; the
			// title comes from the base factory for this instance id and add mode.
			return new AddPortRulesDlg(parent, getTitle(instId, addDlg), paramSet, instId);
		}
	}
	
}
