/*
 * Starts the program through SetupTestSupport, selects the ui.language page on the event thread
 * and waits until the form reports it as selected. It then runs SUPPORT_ACTION from the main
 * panel's action map and looks for a showing table whose model is ConfDlgSupportInfoModel. In that
 * table, column 0 holds parameter names and column 1 holds their labels.
 */
package de.zalrono.rm.confdlg.support;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zalrono.rm.confdlg.ui.IConfDlgUIController;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;
import de.zalrono.setup.SetupTestSupport;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Ctrl+F2 on the main form shows the parameter names and labels of the page shown.
 */
class ConfDlgShowParamNamesActionTest {

	@Test
	void ctrlF2ListsTheParametersOfTheShownPage() throws Exception {
		SetupTestSupport.start();
		final IConfDlgUIController form = SpringContextWrapper.getConfDlgUIController();
		// A one-element array carries the model out of the anonymous Runnable, which can only
		// capture effectively final locals.
		final ConfDlgSupportInfoModel[] shown = new ConfDlgSupportInfoModel[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				form.setSelectedDescriptor(SpringContextWrapper.getPageDescriptor("ui.language"));
			}
		});
		// The loop polls every 100 ms for the selection and fails once 30000 ms, 30 seconds, have
		// passed.
		long end = System.currentTimeMillis() + 30000;
		while (form.getSelectedDescriptor() == null || !"ui.language".equals(form.getSelectedDescriptor().getId())) {
			assertTrue(System.currentTimeMillis() < end, "the page was not shown");
			Thread.sleep(100);
		}
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				form.getMainPanel().getActionMap().get("SUPPORT_ACTION").actionPerformed(
						new ActionEvent(form.getMainPanel(), ActionEvent.ACTION_PERFORMED, null));
				// The table is looked up in the same event-thread task as the action, right after
				// the action has run.
				shown[0] = visibleModel(form.getMainPanel());
			}
		});
		assertNotNull(shown[0], "no parameter table shown");
		assertEquals("ui.language", shown[0].getPageId());
		boolean found = false;
		for (int row = 0; row < shown[0].getRowCount(); row++) {
			if ("userinterface.keyboard.layout".equals(shown[0].getValueAt(row, 0))) {
				assertEquals("Keyboard layout", shown[0].getValueAt(row, 1));
				found = true;
			}
		}
		assertTrue(found);
	}

	/**
	 * Returns the model of the first showing JTable under c that uses ConfDlgSupportInfoModel, or
	 * null; isShowing skips tables that are not on screen.
	 */
	private static ConfDlgSupportInfoModel visibleModel(Component c) {
		for (JTable table : SetupTestSupport.componentsOf(c, JTable.class)) {
			if (table.isShowing() && table.getModel() instanceof ConfDlgSupportInfoModel) {
				return (ConfDlgSupportInfoModel) table.getModel();
			}
		}
		return null;
	}
}
