/*
 * Builds and immediately shows an OK/Cancel dialog for one firewall program rule instance, with
 * enabled flag, name, path, scope and custom fields. init fetches the five parameters for the
 * instance and adds them to one panel through a ParamPanelBuilder. It then attaches two listeners.
 * One sits on the enabled toggle button and targets name, path, scope and custom. The other sits
 * on the scope combo box, is keyed on the item "custom", and targets the custom field.
 * DialogFactory creates the dialog for a given instance id.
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

public class AddProgramRulesDlg extends ConfDlgOkCancelDlg 
{
	public AddProgramRulesDlg(final Window pdlg, final String title, 
			final ParameterSet paramSet, final int instance) 
	{
		super(pdlg, title);

		// If init throws, pack and setVisible are skipped and the trace is only printed; the
		// constructed dialog is still handed back to the factory.
		try {
			// --- Eigene Initialisierung
			init(paramSet, instance);

			// --- Layout und Anzeigen
			pack();
			centerDlg();
			setVisible(true);
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
	}

	private void init(final ParameterSet ps, final int inst) throws Exception {
		// These ids repeat SecurityFirewallPanel.ProgramRulesParams and are passed with inst to
		// getParameter.
		final String id1 = "system.network.firewallprogramrules%.enabled";
		final String id2 = "system.network.firewallprogramrules%.name";
		final String id3 = "system.network.firewallprogramrules%.path";
		final String id4 = "system.network.firewallprogramrules%.scope";
		final String id5 = "system.network.firewallprogramrules%.custom";

		// Unlike the port rule dialog, the scope parameter is kept local, since only init needs
		// it.
		Parameter paramScope = ps.getParameter(id4, inst);

		// --- Panel fuer IGEL-Einstellungen der Eigenschaften erzeugen
		final JPanel jPParams = new JPanel();
		final ParamPanelBuilder ppbParams = new ParamPanelBuilder(jPParams, true);
		LabeledParamGuiComp enableLPGC = ppbParams.addParam(ps
				.getParameter(id1, inst));
		LabeledParamGuiComp nameLPGC = ppbParams.addParam(ps.getParameter(id2, inst));
		LabeledParamGuiComp pathLPGC = ppbParams.addParam(ps.getParameter(id3, inst));
		LabeledParamGuiComp scopeLPGC = ppbParams.addParam(paramScope);
		LabeledParamGuiComp customLPGC = ppbParams.addParam(ps.getParameter(id5, inst));
		add2MainPanel(jPParams);

		// --- Den EnableOnSelect-Listener setzen
		new ConfDlgEnableOnSelectIL(true, nameLPGC, pathLPGC, scopeLPGC, customLPGC)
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
			return new AddProgramRulesDlg(parent, getTitle(instId, addDlg), paramSet, instId);
		}
	}
	
}
