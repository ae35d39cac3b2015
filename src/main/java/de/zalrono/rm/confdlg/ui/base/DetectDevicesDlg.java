/*
 * Lists detected devices in a separate modal dialog and writes the chosen one back into a
 * parameter and its input component. A constructor stores one of two target components and calls
 * init, which builds and shows that dialog. Pressing OK reads column 0 of the selected row and
 * fires a property change named by propertyName on this object. This object is also its own
 * listener, so propertyChange dispatches on that name to update a combo box or text field and
 * commit the parameter. Each device string is split at its first space into value and description.
 */
package de.zalrono.rm.confdlg.ui.base;

import de.zalrono.rm.confdlg.guiparam.param.Parameter;
import de.zalrono.rm.confdlg.guiparam.param.StringrangeItem;
import de.zalrono.rm.confdlg.guiparam.ui.LabeledParamGuiComp;
import de.zalrono.rm.confdlg.guiparam.ui.PComboBox;
import de.zalrono.rm.confdlg.guiparam.ui.PTextField;
import de.zalrono.rm.confdlg.guiparam.ui.ParamGuiComp;
import de.zalrono.rm.confdlglibs.util.ConfDlgGUIUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

/**
 * 
 * Dialog, der die gefundenen Devices anzeigt und eines auswählen lässt.
 * 
 * 
 */
public class DetectDevicesDlg extends JDialog implements PropertyChangeListener {
	// set up translation table
	private static ResourceBundle res = ResourceBundle
			.getBundle("de.zalrono.rm.confdlg.Res_confdlg");

	private JButton jBYesButton;
	private JButton jBNoButton;
	private JPanel jPButtonPanel;
	/**
	 * The dialog that is actually displayed; this enclosing JDialog is not shown here and serves
	 * only as property-change source and listener.
	 */
	private JDialog jDDetectDevices;
	private JTable jTtable;
	private JPanel jPMain;
	/**
	 * Each entry needs a space after its value, because the table setup splits at the first one.
	 */
	private Vector<String> availableDevices; // Enter String like eth0 (10/100),
	// eth1 (100/1000), eth2 (10/100)
	private String selectedDevice = null;
	private String propertyName;

	/**
	 * Only one of lpgcCups and pgcTFName is set, depending on the constructor. propertyChange
	 * reads pgcTFName for the ICA, RDP, serial-port and ThinPrint names and lpgcCups for the CUPS
	 * names, so the property name must fit the constructor used.
	 */
	private LabeledParamGuiComp lpgcCups;
	private ParamGuiComp pgcTFName;
	private Parameter param;

	public void DetectDevicesDlg() {

	}

	public DetectDevicesDlg(Vector<String> availableDevices,
			String propertyName, LabeledParamGuiComp lpgcCups, Parameter param) {
		this.lpgcCups = lpgcCups;
		// init shows a modal dialog, so the constructor returns only after it is closed, by which
		// time any OK selection has been applied.
		init(availableDevices, propertyName, param);
	}

	public DetectDevicesDlg(Vector<String> availableDevices,
			String propertyName, ParamGuiComp pgcTFName, Parameter param) {
		this.pgcTFName = pgcTFName;
		init(availableDevices, propertyName, param);
	}

	public void init(Vector<String> availableDevices, String propertyName,
			Parameter param) {

		this.param = param;

		// Fresh components are created on each call, so init builds a new dialog every time.
		jBYesButton = new JButton();
		jBNoButton = new JButton();
		jPMain = new JPanel();
		jDDetectDevices = new JDialog();

		this.availableDevices = availableDevices;
		this.propertyName = propertyName;

		showSelAvailableDeviceDlg();
	}

	/**
	 * Eigener Dialog für die Auswahl des Devices.
	 */
	public void showSelAvailableDeviceDlg() {

		JScrollPane jScList = new JScrollPane();
		JTextArea jTAAvailableDevices = new JTextArea();
		GridBagLayout gridBagLayout1 = new GridBagLayout();

		jBYesButton.setText(res.getString("sessions.ica.global.ok"));
		jBYesButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {

				// Returns -1 only when no row is selected; with a non-empty list the first row is
				// preselected.
				int selRow = jTtable.getSelectedRow();

				if (selRow == -1) {

					JOptionPane.showMessageDialog(jPMain, res
							.getString("sessions.ica.global.error_message"),
							res.getString("warning.label"),
							JOptionPane.WARNING_MESSAGE);

				} else {

					// Column 0 holds the bare value, for example "eth1", not the description.
					Object selObj = jTtable.getValueAt(selRow, 0);
					String selDevice = (String) selObj;
					selectedDevice = selDevice;
					// With a null old value the event fires for any non-null selection, and
					// propertyChange runs synchronously before the dialog is disposed.
					firePropertyChange(propertyName, null, selectedDevice);
					jDDetectDevices.dispose();
				}
			}

		});

		jBNoButton.setText(res.getString("sessions.ica.global.cancel"));
		jBNoButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Closes without firing, so the parameter and its input component stay unchanged.
				jDDetectDevices.dispose();
			}

		});

		JPanel jPDummy = new JPanel();
		jPButtonPanel = new JPanel();
		jPButtonPanel.setLayout(new GridBagLayout());

		// ---- Dummy ----
		jPButtonPanel.add(jPDummy, new GridBagConstraints(0, 0, 1, 1, 100.0,
				1.0, GridBagConstraints.EAST, GridBagConstraints.BOTH,
				new Insets(5, 5, 5, 150), 0, 0));
		// The dummy cell at column 0 has weight 100 against the buttons' 1, so nearly all spare
		// width goes to it and the buttons sit at the right edge.
		jPButtonPanel.add(jBYesButton, new GridBagConstraints(1, 0, 1, 1, 1.0,
				1.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(5, 5, 5, 3), 0, 0));
		jPButtonPanel.add(jBNoButton, new GridBagConstraints(2, 0, 1, 1, 1.0,
				1.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(5, 3, 5, 3), 0, 0));

		jTAAvailableDevices.setColumns(80);
		jTAAvailableDevices.setRows(3);

		// add propertyChangeListener for updating the Entrance GUI
		addPropertyChangeListener(this);

		jPMain.setLayout(gridBagLayout1);
		// Row 1 with zero vertical weight, so the table in row 0 receives all extra height.
		jPMain.add(jPButtonPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5,
						5, 5, 5), 0, 0));

		jScList.setPreferredSize(new Dimension(140, 150));

		// setting up JTable
		DetectDevicesTableModel tableModel = new DetectDevicesTableModel(
				availableDevices.size(), 2);
		// The model has one row per device and two columns, value and description.
		jTtable = new JTable(tableModel);
		jTtable.setPreferredScrollableViewportSize(new Dimension(500, 70));
		// let the table determine its size in order to fill the assigned scroll
		// pane's viewport using the FillsViewportHeight property
		jTtable.setFillsViewportHeight(true);
		jTtable.setRowSelectionAllowed(true);
		jTtable.setColumnSelectionAllowed(false);
		// Single selection guarantees the OK handler sees exactly one row.
		jTtable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		jScList.getViewport().add(jTtable, null);
		jPMain.add(jScList, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));

		int curRow = 0;
		Enumeration<String> en = availableDevices.elements();
		while (en.hasMoreElements()) {

			String selDevice = en.nextElement();
			// extract the parameter value (e.g. eth1)
			selDevice = selDevice.trim();
			// An entry without a space gives -1 here, and the substring call then throws. For "
			// eth1 (100/1000) " the trimmed string yields index 4, value "eth1" and description
			// "(100/1000)".
			int index_whitespace = selDevice.indexOf(" ");
			String paramValue = selDevice.substring(0, index_whitespace);
			String description = selDevice.substring(index_whitespace).trim();
			tableModel.setValueAt(paramValue, curRow, 0);
			tableModel.setValueAt(description, curRow++, 1);
		}

		// first entry selected per default
		if (availableDevices.size() > 0) {

			// Preselecting the first row lets Enter confirm it immediately.
			jTtable.setRowSelectionInterval(0, 0);
		}

		jDDetectDevices.setTitle(res
				.getString("sessions.ica.global.select_available_device"));
		jDDetectDevices.setModal(true);
		jDDetectDevices.add(jPMain, BorderLayout.CENTER);
		jDDetectDevices.setPreferredSize(new Dimension(300, 200));
		jDDetectDevices.setSize(new Dimension(300, 200));
		jDDetectDevices.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// Enter triggers the OK handler.
		jDDetectDevices.getRootPane().setDefaultButton(jBYesButton);
		ConfDlgGUIUtils.centerWithinParent(jDDetectDevices);
		jDDetectDevices.pack();
		// Modal, so this call blocks until one of the buttons or the window close disposes the
		// dialog.
		jDDetectDevices.setVisible(true);
	}

	/**
	 * Returns null until OK has been pressed with a row selected.
	 */
	public String getSelDevice() {
		return selectedDevice;
	}

	/**
	 * The incoming selected device is selected in (or added to) the input
	 * component, set as parameter content and marked as commited.
	 * 
	 * 
	 * @param e
	 *            the incoming PropertyChange message
	 */
	public void propertyChange(PropertyChangeEvent e) {
		// This is the event's name; names that match no branch, such as other property changes of
		// this component, are ignored.
		String propertyName = e.getPropertyName();
		String selDevice = "";
		if (propertyName.equals("ICA_GLOBAL_DETECT_DEVICES")
				|| propertyName.equals("RDP_GLOBAL_DETECT_DEVICES")
				|| propertyName.equals("SERIAL_PORTS_DETECT_DEVICES")) {
			selDevice = (String) e.getNewValue();
			// The cast requires the target's input component to be a PComboBox.
			PComboBox pcbIcaGlobal = (PComboBox) pgcTFName.getInputComp();
			// Element 0 tells whether the value is present and element 1 gives its index. With 3
			// items and no match the index is 3, which is exactly where addItem places the new
			// entry, so the following select picks it.
			Vector ret = PComboBoxContainsString(pcbIcaGlobal, selDevice);
			boolean alreadyContained = (Boolean) ret.get(0);
			int index = (Integer) ret.get(1);
			if (!alreadyContained) {
				pcbIcaGlobal.addItem(new StringrangeItem(selDevice));
			}
			pcbIcaGlobal.setSelectedIndex(index);
			// The content is set before commit, then the parameter is flagged as changed.
			param.setCurrentContent(selDevice);
			param.commit();
			param.setParameterChanged();
		} else if (propertyName.equals("CUPS_PARALLEL_DETECT_DEVICES")) {
			selDevice = (String) e.getNewValue();
			PComboBox pcbCupsParallel = (PComboBox) lpgcCups.getComp()
					.getInputComp();
			Vector ret = PComboBoxContainsString(pcbCupsParallel, selDevice);
			boolean alreadyContained = (Boolean) ret.get(0);
			int index = (Integer) ret.get(1);
			if (!alreadyContained) {
				pcbCupsParallel.addItem(new StringrangeItem(selDevice));
			}
			pcbCupsParallel.setSelectedIndex(index);
			param.setCurrentContent(selDevice);
			param.commit();
			param.setParameterChanged();
		} else if (propertyName.equals("CUPS_SERIAL_DETECT_DEVICES")) {
			selDevice = (String) e.getNewValue();
			PComboBox pcbCupsSerial = (PComboBox) lpgcCups.getComp()
					.getInputComp();
			Vector ret = PComboBoxContainsString(pcbCupsSerial, selDevice);
			boolean alreadyContained = (Boolean) ret.get(0);
			int index = (Integer) ret.get(1);
			if (!alreadyContained) {
				pcbCupsSerial.addItem(new StringrangeItem(selDevice));
			}
			pcbCupsSerial.setSelectedIndex(index);
			param.setCurrentContent(selDevice);
			param.commit();
			param.setParameterChanged();
		} else if (propertyName.equals("CUPS_USB_DETECT_DEVICES")) {
			selDevice = (String) e.getNewValue();
			PComboBox pcbCupsUsb = (PComboBox) lpgcCups.getComp()
					.getInputComp();
			Vector ret = PComboBoxContainsString(pcbCupsUsb, selDevice);
			boolean alreadyContained = (Boolean) ret.get(0);
			int index = (Integer) ret.get(1);
			if (!alreadyContained) {
				pcbCupsUsb.addItem(new StringrangeItem(selDevice));
			}
			pcbCupsUsb.setSelectedIndex(index);
			param.setCurrentContent(selDevice);
			param.commit();
			param.setParameterChanged();
		} else if (propertyName.equals("THINPRINT_DETECT_DEVICES")) {
			// ThinPrint targets a PTextField, so the value is written as text instead of being
			// looked up in a list.
			selDevice = (String) e.getNewValue();
			((PTextField) pgcTFName.getInputComp()).setText(selDevice);
			param.setCurrentContent(selDevice);
			param.commit();
			param.setParameterChanged();
		}
	}

	/**
	 * Check if the PComboBox comprises the given string str
	 * 
	 * 
	 * @param pcb
	 *            the PComboBox to check
	 * @param str
	 *            the incoming String
	 * @return vector with a boolean type and the index for the found or
	 *         potencially added StringrangeItem of str PComboBox
	 */
	public Vector PComboBoxContainsString(PComboBox pcb, String str) {
		// Returns a two-element Vector: a Boolean for found and an Integer index.
		int numItems = pcb.getItemCount();
		Vector ret = new Vector();
		for (int i = 0; i < numItems; i++) {
			// Items that are neither StringrangeItem nor String compare as an empty string and
			// never match a non-empty value.
			String compareStr = "";
			// it might be a StringrangeItem
			if (pcb.getItemAt(i) instanceof StringrangeItem) {
				compareStr = ((StringrangeItem) pcb.getItemAt(i)).getValue();
			} else {
				// it might be a String
				if (pcb.getItemAt(i) instanceof String) {
					compareStr = (String) pcb.getItemAt(i);
				}
			}
			// The first match wins, so for duplicate entries the lowest index is returned.
			if (compareStr.equals(str)) {
				ret.add(new Boolean(true));
				ret.add(new Integer(i));
				return ret;
			}
		}
		// PComboBox does not contain the string
		ret.add(new Boolean(false));
		// When not found, the index is the current item count, the position the next added item
		// will take.
		ret.add(new Integer(numItems));
		return ret;
	}
}
