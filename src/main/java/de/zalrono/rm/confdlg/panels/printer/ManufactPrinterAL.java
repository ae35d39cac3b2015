/*
 * Action listener for the manufacturer combo box: on each selection it refills the printer combo
 * box with that manufacturer's printers. It then reselects the printer already stored in the
 * dialog.
 */
package de.zalrono.rm.confdlg.panels.printer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Fills the combo box with the printer labels belonging to the given manufacturer.
 */
public class ManufactPrinterAL implements ActionListener {

    private JComboBox jCoBPrinterNames;

    private AddCupsPrintersDlg selectionContainer;


    public ManufactPrinterAL(JComboBox jCoBPrinterNames, AddCupsPrintersDlg selectionContainer) {
        this.jCoBPrinterNames = jCoBPrinterNames;
        this.selectionContainer = selectionContainer;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event source must be a JComboBox holding Manufacturer items, otherwise the casts
        // throw ClassCastException.
        JComboBox jCoBManufacturer = (JComboBox) e.getSource();
        ManufacturerList.Manufacturer selectedManufacturer = (ManufacturerList.Manufacturer) jCoBManufacturer.getSelectedItem();

        // The list is cleared first so printers of the previously chosen manufacturer do not
        // remain.
        jCoBPrinterNames.removeAllItems();

        for (ManufacturerList.PrintersAndPPD printer: selectedManufacturer.getPrinterList()) {
            jCoBPrinterNames.addItem(printer);
        }

        // Reselects the dialog's stored printer, which keeps the choice when the same manufacturer
        // is shown again.
        if (selectionContainer.selectedPrinter != null) {
            jCoBPrinterNames.setSelectedItem(selectionContainer.selectedPrinter);
        }
    }

}
