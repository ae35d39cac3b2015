package de.zalrono.rm.confdlg.panels.sessions.powerterm;

import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgPanel;

import java.awt.CardLayout;

import javax.swing.JPanel;

/**
 * Keyboard tab of the Powerterm session dialog. It holds one card per terminal family; the
 * session dialog switches the card when the emulation type changes.
 */
public class PTKeyboardPanel extends AbstractConfDlgPanel {

	/**
	 * Card names of the default (VT and other ASCII terminals) and the two IBM layouts.
	 */
	public static final String DEFAULT = "default";
	/**
	 * These names are used both to add the cards and to show them, so the two must stay equal.
	 */
	public static final String IBM3270 = "ibm3270";
	public static final String IBM5250 = "ibm5250";

	private CardLayout cardLayoutMain = new CardLayout();

	public PTKeyboardPanel(ParameterSet ps, int instance, ConfDlgPageDescriptor pageDescriptor) {
		super(pageDescriptor);
		// Construction errors are only printed; the panel then stays partly built.
		try {
			init(ps, instance);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The default card is added first, so it is the one shown at start.
	 */
	private void init(ParameterSet ps, int inst) {
		// The card layout must be set before the cards are added under their names.
		setLayout(cardLayoutMain);

		JPanel jPDefault = new JPanel();
		ParamPanelBuilder ppbDefault = new ParamPanelBuilder(jPDefault, true);
		ppbDefault.addParams(
				ps.getParameter("sessions.powerterm%.emu.terminalsettings.backspacesendsdelete", inst),
				ps.getParameter("sessions.powerterm%.emu.terminalsettings.autorepeat", inst));
		// Shows the backspace and auto repeat settings, the card used for every family other than
		// the two IBM ones.
		add(jPDefault, DEFAULT);

		JPanel jPIBM3270 = new JPanel();
		ParamPanelBuilder ppbIBM3270 = new ParamPanelBuilder(jPIBM3270, true);
		ppbIBM3270.addParams(
				ps.getParameter("sessions.powerterm%.emu.terminalsettings.3270typeahead", inst),
				ps.getParameter("sessions.powerterm%.emu.terminalsettings.3270destructivebackspace", inst));
		add(jPIBM3270, IBM3270);

		JPanel jPIBM5250 = new JPanel();
		ParamPanelBuilder ppbIBM5250 = new ParamPanelBuilder(jPIBM5250, true);
		ppbIBM5250.addParams(
				ps.getParameter("sessions.powerterm%.emu.terminalsettings.5250typeahead", inst),
				ps.getParameter("sessions.powerterm%.emu.terminalsettings.5250destructivebackspace", inst));
		add(jPIBM5250, IBM5250);
	}

	/**
	 * Only the chosen card is visible; the others keep their controls and values.
	 */
	public void switch2IBM3270() {
		cardLayoutMain.show(this, IBM3270);
	}

	public void switch2IBM5250() {
		cardLayoutMain.show(this, IBM5250);
	}

	public void switch2Default() {
		cardLayoutMain.show(this, DEFAULT);
	}

}
