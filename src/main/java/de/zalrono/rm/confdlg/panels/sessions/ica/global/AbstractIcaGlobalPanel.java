package de.zalrono.rm.confdlg.panels.sessions.ica.global;

import de.zalrono.rm.confdlg.model.ConfDlgPageDescriptor;
import de.zalrono.rm.confdlg.panels.sessions.ica.AbstractIcaPanel;

/**
 * Panel-Superklasse für die Global-Seiten einer ICA-Session.
 *
 */
public class AbstractIcaGlobalPanel extends AbstractIcaPanel {

	/**
	 * Interner Konstruktor.
	 */
	AbstractIcaGlobalPanel() {
	}

	/**
	 * Konstruktor.
	 *
	 * @param pageDescriptor
	 *            Seitendescriptor.
	 */
	AbstractIcaGlobalPanel(final ConfDlgPageDescriptor pageDescriptor) {
		// The descriptor goes straight to the superclass; this class adds no state of its own, so
		// both constructors only differ in what reaches AbstractIcaPanel.
		super(pageDescriptor);
	}

}
