package de.zalrono.rm.confdlg.ui.base;

import de.zalrono.rm.confdlglibs.i18n.ConfDlgMessages;

import javax.swing.table.DefaultTableModel;

/**
 * Read-only table of detected devices: column 0 holds the device name (e.g. eth0), column 1 its
 * description.
 */
@SuppressWarnings("serial")
public class DetectDevicesTableModel extends DefaultTableModel {

	private static final ConfDlgMessages messages = new ConfDlgMessages("de.zalrono.rm.confdlg.Res_confdlg");

	public DetectDevicesTableModel(int rowCount, int columnCount) {
		super(rowCount, columnCount);
	}

	@Override
	public String getColumnName(int column) {
		// The literal column names serve as message keys. Every column other than 0 is titled with
		// the "Description" key.
		return messages.getString(column == 0 ? "Device" : "Description");
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		// No cell can be edited from the table; setValueAt still changes the data.
		return false;
	}
}
