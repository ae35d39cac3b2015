/*
 * Builds the configuration panels for one PowerTerm session instance and returns them by index as
 * product components. It also reacts to the emulation-type radio buttons. The constructor first
 * maps each dependency key to the page descriptors that depend on it. It then creates every panel
 * from the shared ParameterSet and instance number, and passes this dialog to the advanced
 * printing, GUI control and emulation panes. On selection, each emulation handler reconfigures the
 * connection, general, keyboard and color panels, and for the IBM types it disables that type's
 * dependent pages. On deselection it restores defaults and re-enables every dependent page. Two
 * nested factories create either the standalone dialog or the embedded variant with a page
 * descriptor and dependencies.
 */
package de.zalrono.rm.confdlg.panels.sessions.powerterm;

import de.zalrono.rm.confdlg.components.AbstractConfDlgMultipleComponentFactory;
import de.zalrono.rm.confdlg.components.IProductFactory;
import de.zalrono.rm.confdlg.dependency.IConfDlgDependency;
import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeParameter;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgSessionBaseDlg;
import de.zalrono.rm.confdlg.ui.base.TitlePanel;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;
import java.awt.event.ItemEvent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PTSessionDlg extends AbstractConfDlgSessionBaseDlg implements IProductFactory {
	private static final Log log = LogFactory.getLog(PTSessionDlg.class);

	/**
	 * Keys into dependantPages, so they must match the keys of the dependency map passed to the
	 * constructor. Selecting one of the IBM emulations disables the pages registered under its
	 * key.
	 */
	private static final String EMULATION_TYPE_IBM3270D = "sessions.powerterm.session.emulation.IBM3270D";
	private static final String EMULATION_TYPE_IBM3270P = "sessions.powerterm.session.emulation.IBM3270P";
	private static final String EMULATION_TYPE_IBM5250D = "sessions.powerterm.session.emulation.IBM5250D";
	private static final String EMULATION_TYPE_IBM5250P = "sessions.powerterm.session.emulation.IBM5250P";

	private PTConnectionPane connectionPanel;
	private PTGeneralPane generalPanel;
	private PTKeyboardPanel keyboardPanel;
	private PTPrinterPanel printerPanel;
	private PTColorsPane colorPanel;
	private TitlePanel titlePanel;
	private PTKeyboardMappingPanel keymapPanel;
	private PTEmulationPane emuPanel;
	private PTWindowPane windowPanel;
	private PTPrefrencesPane prefsPanel;
	private PTDisplayPane displayPanel;
	private PTAdvPrintingPanel advPrinterPanel;
	private PTGUIControlForm showExtForm;
	/**
	 * Maps each dependency key to its dependent page descriptors. It is created before anything
	 * else in the constructor, and it stays empty when no descriptor or no dependency map is
	 * given.
	 */
	private Map<String, List<ConfDlgPageDescriptor>> dependantPages;

	/**
	 * Standalone form: with no descriptor and no dependencies, dependantPages stays empty and the
	 * enable or disable steps in the handlers change nothing.
	 */
	public PTSessionDlg(Window pdlg, String title, ParameterSet paramSet, int instance) {
		this(pdlg, title, paramSet, instance, null, null, true);
	}

	public PTSessionDlg(Window pdlg, String title, ParameterSet paramSet, int instance,
			ConfDlgPageDescriptor descriptor, Map<String, IConfDlgDependency> dependencies, boolean visible) {
		super(pdlg, title);
		// Any exception from either step is only logged, so the dialog still exists with every
		// panel not yet built left null, and getProduct would then return null for those indices.
		try {
			initDependencies(descriptor, dependencies);
			init(paramSet, descriptor, instance, visible);
		} catch (Exception ex) {
			log.error(ex.getMessage(), ex);
		}
	}

	/**
	 * For each dependency key, the matching pages are collected once through getDependendantPDs
	 * and cached, so the handlers later look them up by key without recomputing.
	 */
	private void initDependencies(ConfDlgPageDescriptor pageDescriptor, Map<String, IConfDlgDependency> dependencies) {
		dependantPages = new HashMap<String, List<ConfDlgPageDescriptor>>();
		if (pageDescriptor != null && dependencies != null) {
			Set<String> keys = dependencies.keySet();

			for (String key : keys) {
				List<ConfDlgPageDescriptor> pages = getDependendantPDs(pageDescriptor, dependencies, key);
				dependantPages.put(key, pages);
			}
		}
	}

	/**
	 * The emulation type is read after the printer panel and before the advanced printing panel,
	 * because its as400 flag is a constructor argument of that panel.
	 */
	private void init(ParameterSet ps, ConfDlgPageDescriptor descriptor, int inst, boolean visible) throws Exception {
		connectionPanel = new PTConnectionPane(ps, inst, descriptor);
		generalPanel = new PTGeneralPane(ps, inst, descriptor);
		displayPanel = new PTDisplayPane(ps, inst, descriptor);
		keyboardPanel = new PTKeyboardPanel(ps, inst, descriptor);
		printerPanel = new PTPrinterPanel(ps, inst);
		Parameter termTypeParam = ps.getParameter("sessions.powerterm%.emu.terminalsettings.emulationtype", inst);
		// The cast requires the emulation type parameter to be a StringrangeParameter; otherwise a
		// ClassCastException reaches the constructor's catch and the remaining panels stay null.
		StringrangeParameter termTypeParamSR = (StringrangeParameter) termTypeParam;
		String value = termTypeParamSR.getCurValue();
		boolean as400 = false;
		// The comparison is exact and case-sensitive: "5250-Printer" and "5250- printer" give
		// true, while "5250-printer" gives false.
		if ("5250-Printer".equals(value) || "5250- printer".equals(value)) {
			as400 = true;
		}
		advPrinterPanel = new PTAdvPrintingPanel(this, ps, inst, as400, descriptor);
		colorPanel = new PTColorsPane(ps, inst, descriptor);
		prefsPanel = new PTPrefrencesPane(ps, inst, descriptor);
		windowPanel = new PTWindowPane(ps, inst);
		showExtForm = new PTGUIControlForm(ps, inst, descriptor, this);
		keymapPanel = new PTKeyboardMappingPanel(ps, inst, descriptor);
		titlePanel = new TitlePanel(descriptor, ps, "sessions.powerterm%.", inst, true);
		emuPanel = new PTEmulationPane(ps, inst, descriptor, this);
	}

	/**
	 * Every handler follows one pattern: DESELECTED undoes all emulation-specific changes through
	 * reset2Default and returns, and SELECTED applies this emulation's changes. The settings of
	 * one emulation therefore do not outlive its button's deselection.
	 */
	public void jRBIBM3270D_itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.DESELECTED) {
			reset2Default();
			return;
		}
		// The second argument goes straight to setPageEnabled, so false disables every page that
		// depends on this emulation key.
		enableDependencies(EMULATION_TYPE_IBM3270D, false);
		connectionPanel.showIbm3270();
		generalPanel.showIBM3270D();
		keyboardPanel.switch2IBM3270();
		colorPanel.switch2IBM3270();
	}

	public void jRBIBM3270P_itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.DESELECTED) {
			reset2Default();
			return;
		}
		enableDependencies(EMULATION_TYPE_IBM3270P, false);
		// The printer variants also mark the connection panel as a printer terminal, which
		// reset2Default clears again. Unlike the display variants, the printer variants leave the
		// color panel unchanged.
		connectionPanel.setIsPrinterTerminal(true);
		connectionPanel.showIbm3270();
		generalPanel.showIBM3270P();
		keyboardPanel.switch2IBM3270();
	}

	public void jRBIBM5250P_itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.DESELECTED) {
			reset2Default();
			return;
		}
		enableDependencies(EMULATION_TYPE_IBM5250P, false);
		connectionPanel.setIsPrinterTerminal(true);
		connectionPanel.showIbm5250();
		generalPanel.showIBM5250P();
		keyboardPanel.switch2IBM5250();
	}

	public void jRBIBM5250D_itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.DESELECTED) {
			reset2Default();
			return;
		}
		enableDependencies(EMULATION_TYPE_IBM5250D, false);
		connectionPanel.showIbm5250();
		generalPanel.showIBM5250D();
		keyboardPanel.switch2IBM5250();
		colorPanel.switch2IBM5250();
	}

	/**
	 * Tandem, HP, DG, default and ANSI touch no dependent pages; they change mainly the terminal
	 * ID on the general panel, and HP also switches the connection panel.
	 */
	public void jRBTandem6530_itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.DESELECTED) {
			reset2Default();
			return;
		}
		generalPanel.setTIDTandem();
	}

	public void jRBHP700_96_itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.DESELECTED) {
			reset2Default();
			return;
		}
		connectionPanel.showHp700();
		generalPanel.setTIDHP();
	}

	public void jRBDG_itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.DESELECTED) {
			reset2Default();
			return;
		}
		generalPanel.setTIDDG();
	}

	public void default_itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.DESELECTED) {
			reset2Default();
			return;
		}
		generalPanel.setTIDDefault();
	}

	public void ansi_itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.DESELECTED) {
			reset2Default();
			return;
		}
		generalPanel.setTIDDefault();
		// The ANSI flag set here is cleared by reset2Default when the button is deselected.
		generalPanel.ansiTerminalWasSelected(true);
	}

	/**
	 * Reverses every change any handler makes. It re-enables the pages of all dependency keys,
	 * clears the printer flag and the ANSI flag, sets the VT terminal ID and returns the
	 * connection, general, keyboard and color panels to their defaults.
	 */
	public void reset2Default() {
		enableAllDependencies();
		connectionPanel.setIsPrinterTerminal(false);
		connectionPanel.showDefault();
		generalPanel.setTIDVT();
		generalPanel.showDefault();
		generalPanel.ansiTerminalWasSelected(false);
		keyboardPanel.switch2Default();
		colorPanel.switch2Default();
	}

	/**
	 * Maps indices 0 to 12 to the panels. Index 11 yields the GUI control form's main panel rather
	 * than the form itself, and any other index throws IllegalArgumentException.
	 */
	@Override
	public JComponent getProduct(int productNumber) {
		JComponent retVal;
		switch (productNumber) {
		case 0:
			retVal = titlePanel;
			break;
		case 1:
			retVal = connectionPanel;
			break;
		case 2:
			retVal = generalPanel;
			break;
		case 3:
			retVal = displayPanel;
			break;
		case 4:
			retVal = keyboardPanel;
			break;
		case 5:
			retVal = printerPanel;
			break;
		case 6:
			retVal = colorPanel;
			break;
		case 7:
			retVal = prefsPanel;
			break;
		case 8:
			retVal = windowPanel;
			break;
		case 9:
			retVal = emuPanel;
			break;
		case 10:
			retVal = advPrinterPanel;
			break;
		case 11:
			retVal = showExtForm.getMainPanel();
			break;
		case 12:
			retVal = keymapPanel;
			break;
		default:
			throw new IllegalArgumentException("invalid product " + productNumber);
		}
		return retVal;
	}

	/**
	 * Re-enables pages for every key rather than only the key that was deselected, so no page
	 * stays disabled after any reset.
	 */
	private void enableAllDependencies() {
		Set<String> keys = dependantPages.keySet();

		for (String key : keys) {
			List<ConfDlgPageDescriptor> pages = dependantPages.get(key);
			for (ConfDlgPageDescriptor page : pages) {
				page.setPageEnabled(true);
			}
		}
	}

	/**
	 * The null checks make a key with no registered pages, or an empty map, a no-op.
	 */
	private void enableDependencies(String key, boolean selected) {
		if (dependantPages != null) {
			List<ConfDlgPageDescriptor> pages = dependantPages.get(key);
			if (pages != null) {
				for (ConfDlgPageDescriptor page : pages) {
					page.setPageEnabled(selected);
				}
			}
		}
	}

	/**
	 * Creates the standalone dialog for one instance, titled through getTitle with the instance id
	 * and the add flag.
	 */
	public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {

		public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
			super(parameterSet, parentDlg, titleParameterName);
		}

		@Override
		public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
			return new PTSessionDlg(this.parent, getTitle(instId, addDlg), this.paramSet, instId);
		}

	}

	/**
	 * Builds the embedded variant: empty title, parameters taken from the page descriptor, the
	 * factory's dependencies, and visible set to false.
	 */
	public static class ConfDlgComponentFactory extends AbstractConfDlgMultipleComponentFactory {

		@Override
		public IProductFactory createProductFactory() {
			String title = "";
			ConfDlgPageDescriptor pd = getPageDescriptor();
			Map<String, IConfDlgDependency> dependencies = getDependencies();
			ParameterSet paramSet = pd.getParams();
			return new PTSessionDlg(getParentWindow(), title, paramSet, getInstanceID(), pd, dependencies, false);
		}

	}

}
