/*
 * Builds the firewall settings page, made of a top block of switches and two editable instance
 * lists, one for program rules and one for port rules. The component factory creates the panel,
 * whose constructor sets a GridBagLayout, and then calls init with the parameter set and page
 * descriptor. Only the first init call has effect. init reads the firewall parameter descriptions
 * and builds column headers from parameter display names. It pairs each list with Instances and
 * with the dialog factory of AddProgramRulesDlg or AddPortRulesDlg. It also attaches one
 * enable-on-select listener for everything else to the configure toggle button.
 */
package de.zalrono.rm.confdlg.panels.security;

import de.zalrono.rm.confdlg.components.AbstractConfDlgComponentFactory;
import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.Instances;
import de.zalrono.rm.confdlg.guiparam.param.ParamDescSet;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.param.ParamSetDefinition;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;
import de.zalrono.rm.confdlg.ui.base.DialogFactory;
import de.zalrono.rm.confdlg.ui.instances.InstanceListPanel;
import de.zalrono.rm.confdlg.util.ConfDlgErrorHandler;
import de.zalrono.rm.confdlglibs.listener.ConfDlgEnableOnSelectIL;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * Panel der Firewall-Einstellungen.
 */
public class SecurityFirewallPanel extends AbstractConfDlgPanel {
	/** Resource-Bundle, Bezeichnung auf die Ressourcen-Datei. */
	protected static ResourceBundle res = ResourceBundle
			.getBundle("de.zalrono.rm.confdlg.Res_confdlg");

	/** Parent-Window */
	protected Window parent;

	/** true, wenn in init() bereits Panel initialisiert wurde. */
	protected boolean isInit = false;

	/** Der Parameters-Set dieses Dialogs. */
	protected ParameterSet paramSet;

	/** Main-Panel der Allg. Einstellungen */
	public JPanel jPTop;

	/** Param-IDs des Dialogs der Programmregeln */
	public static final String[] ProgramRulesParams = {
		// --- Param-IDs des Dialogs
		"system.network.firewallprogramrules%.enabled",
		"system.network.firewallprogramrules%.name",
		"system.network.firewallprogramrules%.path",
		"system.network.firewallprogramrules%.scope",
		"system.network.firewallprogramrules%.custom" };

	/** Param-IDs der Programmregeln der Tabelle */
	private static final String[] ProgramRulesColParams = {
		// --- Param-IDs der Tabelle
		"system.network.firewallprogramrules%.enabled",
		"system.network.firewallprogramrules%.name",
		"system.network.firewallprogramrules%.path", };

	/** Param-IDs des Dialogs der Portregeln */
	public static final String[] PortRulesParams = {
		// --- Param-IDs des Dialogs
		"system.network.firewallportrules%.enabled",
		"system.network.firewallportrules%.name",
		"system.network.firewallportrules%.port",
		"system.network.firewallportrules%.protocol",
		"system.network.firewallportrules%.scope",
		"system.network.firewallportrules%.custom" };

	/** Param-IDs der Portregeln der Tabelle */
	private static final String[] PortRulesColParams = {
		// --- Param-IDs der Tabelle
		"system.network.firewallportrules%.enabled",
		"system.network.firewallportrules%.name",
		"system.network.firewallportrules%.port",
		"system.network.firewallportrules%.protocol" };

	/**
	 * Konstruktor.
	 * 
	 * @param parent
	 *            Parent-Window.
	 */
	public SecurityFirewallPanel(final Window parent) {
		this.parent = parent;
		// An exception from jbInit is only printed; the panel then lacks the GridBagLayout that
		// the constraint-based add calls in init expect.
		try {
			jbInit();
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Initialisiere das Panel.
	 * 
	 * @param ps
	 *            Parameter-Set fuer die Parameter.
	 * @param descriptor
	 *            Page-Descriptor fuer dieses Panel.
	 * @see ConfDlgPageDescriptor
	 */
	@Override
    public void init(final ParameterSet ps, final ConfDlgPageDescriptor descriptor) {
		// Guards against a second init: the first call's parameter set and components stay, and a
		// later call with another set is ignored.
		if (isInit == true) {
			// Panel wurde schon initialisiert.
			return;
		}

		isInit = true;
		this.paramSet = ps;

		// cdd supplies both the parameter description set and the two list labels below.
		final ConfDlgData cdd = ps.getCdd();
		ParamDescSet pds = null;
		// If the description set cannot be read, the error is shown to the user and pds stays
		// null; init carries on and hands null to both Instances.
		try {
			pds = cdd.getParamDesc(ParamSetDefinition.securityFirewall);
		} catch (final Exception ex) {
			ConfDlgErrorHandler.showError(ex, parent);
		}

		// --- GUI-Initialisierung
		jPTop = new JPanel();
		final ParamPanelBuilder ppb = new ParamPanelBuilder(jPTop, true);

		// --- Die Parameter hinzufuegen
		final Parameter useIgelSetupParam = ps
				.getParameter("system.network.configurefirewall");

		final LabeledParamGuiComp configureLPGC = ppb
				.addParam(useIgelSetupParam);

		// --- Nur wenn der Parameter vorhanden ist, ein weiteres Panel anlegen
		if (useIgelSetupParam.isParamAvailable() == true) {
			// addPanel is called only if the configure parameter is available; without it the
			// following parameters are added with no extra panel call.
			ppb.addPanel(true);
		}

		final LabeledParamGuiComp firewallLPGC = ppb.addParam(ps.getParameter(
				"system.network.firewall"));

		final LabeledParamGuiComp icmpLPGC = ppb.addParam(ps.getParameter(
				"system.network.icmp"));

		final LabeledParamGuiComp exceptionsLPGC = ppb.addParam(ps.getParameter(
				"system.network.firewallexceptions"));

		// --- 1. Liste
		List<String> colNamesProgramRules = new Vector<String>();
		// Headers are read with instance -1, independent of any existing rule, and their order
		// must match ProgramRulesColParams.
		colNamesProgramRules.add(ps.getParameter(ProgramRulesColParams[0], -1)
				.getDisplayName());
		colNamesProgramRules.add(ps.getParameter(ProgramRulesColParams[1], -1)
				.getDisplayName());
		colNamesProgramRules.add(ps.getParameter(ProgramRulesColParams[2], -1)
				.getDisplayName());

		// Instances gets the dialog ids, the table column ids and the headers; column id 1, the
		// name, goes to the dialog factory as the title parameter.
		Instances programRulesInsts = new Instances(ProgramRulesParams,
				ProgramRulesColParams, colNamesProgramRules, ps,
				pds, descriptor);
		DialogFactory programRulesDF = new AddProgramRulesDlg.DialogFactory(
				ps, parent, ProgramRulesColParams[1]);
		final String prgRulesDefaultLabel = res
				.getString("security.firewall.listProgrammrules.label");
		// The label is looked up in the configuration data under a fixed key, with the resource
		// bundle text passed as the default.
		final String prgRulesLabel = cdd.getLabel("win_firewall.programmrules.label",
				prgRulesDefaultLabel);
		InstanceListPanel instListProgramRules = new InstanceListPanel(programRulesDF,
				prgRulesLabel, programRulesInsts);

		// --- 2. Liste
		List<String> colNamesPortRules = new Vector<String>();
		// Four headers for the port list, in the order of PortRulesColParams: enabled, name, port,
		// protocol.
		colNamesPortRules.add(ps.getParameter(PortRulesColParams[0], -1)
				.getDisplayName());
		colNamesPortRules.add(ps.getParameter(PortRulesColParams[1], -1)
				.getDisplayName());
		colNamesPortRules.add(ps.getParameter(PortRulesColParams[2], -1)
				.getDisplayName());
		colNamesPortRules.add(ps.getParameter(PortRulesColParams[3], -1)
				.getDisplayName());

		Instances portRulesInsts = new Instances(PortRulesParams,
				PortRulesColParams, colNamesPortRules, ps, pds,
				descriptor);
		DialogFactory portRulesDF = new AddPortRulesDlg.DialogFactory (ps, parent,
				PortRulesColParams[1]);
		final String portRulesDefaultLabel = res
				.getString("security.firewall.listPortrules.label");
		final String portRulesLabel = cdd.getLabel("win_firewall.portrules.label",
				portRulesDefaultLabel);
		InstanceListPanel instListPortRules = new InstanceListPanel(portRulesDF,
				portRulesLabel, portRulesInsts);

		// --- Die Panels zum Panel hinzufuegen
		add(jPTop, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5), 0, 0));

		// The program list spans grid rows 1 to 3 and the port list rows 4 to 6; both have weighty
		// 1.0 while the top block has 0.0, so extra height is shared by the two lists.
		add(instListProgramRules, new GridBagConstraints(0, 1, 1, 3, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.BOTH,
				new Insets(0, 5, 5, 5), 0, 0));
		add(instListPortRules, new GridBagConstraints(0, 4, 1, 3, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.BOTH,
				new Insets(5, 5, 5, 5), 0, 0));

		// One listener covers both lists and the firewall, icmp and exceptions components, but not
		// the configure toggle itself.
		final ConfDlgEnableOnSelectIL il = new ConfDlgEnableOnSelectIL(true,
				instListProgramRules, instListPortRules);

		il.addComponent(firewallLPGC); 
		il.addComponent(icmpLPGC); 
		il.addComponent(exceptionsLPGC);
		
		final JToggleButton tb = configureLPGC.getInputCompAsTogBut();
		il.attachToTogBut(tb);
		// enableComps applies the button's state at build time, so the components match it before
		// the user clicks.
		il.enableComps(tb.isSelected());
	}

	/**
	 * Initialisiere GUI.
	 * 
	 * @throws Exception
	 *             Fehler bei der GUI-Initialisierung.
	 */
	void jbInit() throws Exception {
		// GridBagLayout is needed by the GridBagConstraints-based add calls in init.
		setLayout(new GridBagLayout());
	}

	/**
	 * Benachrichtige das Panel, dass es gleich angezeigt wird.
	 */
	@Override
    public void makingVisible() {
	}

	/**
	 * ConfDlgComponentFactory fuer das Erzeugen des Panels
	 */
	public static class ConfDlgComponentFactory extends
			AbstractConfDlgComponentFactory {
		/**
		 * Erzeuge Komponente, aber ohne sie zum ConfDlg dazuzufuegen.
		 * 
		 * @param params
		 *            Parameter-Set
		 * @param args
		 *            Zusaetzlich uebergebendene Argumente.
		 * @return Erzeuge Komponente.
		 */
		@Override
        protected JComponent doCreatePage(final ParameterSet params,
				final Object[] args) throws Exception {
			// Because the panel is new, isInit is false and init always builds the full page here
			// before it is returned.
			final SecurityFirewallPanel firewall = new SecurityFirewallPanel(
					getParentWindow());
			firewall.init(params, getPageDescriptor());
			return firewall;
		}
	}

}
