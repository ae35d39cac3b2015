/*
 * Groups CUPS printer entries by manufacturer into a sorted set, each manufacturer holding its
 * printers and PPD files sorted by name. Manufacturers are matched and ordered case-insensitively,
 * and a custom entry from the resource bundle is added at the end and always sorts last. The
 * result feeds the manufacturer and printer combo boxes.
 */
package de.zalrono.rm.confdlg.panels.printer;

import de.zalrono.resources.ResourceBundleWrapper;
import de.zalrono.util.CupsPrinters;

import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Container for the Manufacturer and Printers with their ppd-files
 */
public class ManufacturerList {

    /**
     * Supplies the localized label of the custom entry.
     */
    private static final ResourceBundleWrapper res = new ResourceBundleWrapper("de.zalrono.rm.confdlg.Res_confdlg");



    /**
     * Public field that is also returned by getManufacturerList; it is ordered and deduplicated by
     * ManufacturerComparator, not by equals.
     */
    public TreeSet<Manufacturer> manufacturerList = new TreeSet<Manufacturer>(new ManufacturerComparator());

    public ManufacturerList(Vector<CupsPrinters.ManufacturerPrinter> cupsprinters) {
        init(cupsprinters);
    }

    /**
     * Example: entries (HP, A) and (hp, B) give one manufacturer. The comparator ignores case, so
     * contains finds "HP" for "hp", and B is added to the stored HP object.
     */
    private void init(Vector<CupsPrinters.ManufacturerPrinter> cupsprinters) {
        for (int i = 0; i <cupsprinters.size();i++) {
            CupsPrinters.ManufacturerPrinter manufacturerPrinter = cupsprinters.get(i);

            Manufacturer fac = new Manufacturer(manufacturerPrinter.getManufacturer());

            if (manufacturerList.contains(fac)) {
                // ceiling returns the element already in the set, so printers collect on that
                // instance and the new one is discarded.
                fac = manufacturerList.ceiling(fac);
            } else {
                manufacturerList.add(fac);
            }
            fac.addPrinter(manufacturerPrinter.getCupsPrinter(), manufacturerPrinter.getPPD());
        }

        // Add the custom printer entry, which is always sorted last
        manufacturerList.add(new CustomPrinter());
    }


    public TreeSet<Manufacturer> getManufacturerList() {
        return manufacturerList;
    }

    public static class Manufacturer {
        private String name;
        /**
         * Printers are ordered and deduplicated by name alone, ignoring case, so a later entry
         * with the same name but a different PPD is not added.
         */
        private Set<PrintersAndPPD> printerList = new TreeSet<PrintersAndPPD>(new PrintersAndPPDComparator());

        public Manufacturer(String name) {
            this.name = name;
        }

        private void addPrinter(String name, String ppd) {
            PrintersAndPPD printer = new PrintersAndPPD(name, ppd);
            printerList.add(printer);
        }

        public Set<PrintersAndPPD> getPrinterList() {
            return printerList;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }

        /**
         * Compares names case-sensitively, unlike the case-insensitive set ordering; it is used
         * only outside the TreeSet.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Manufacturer)) return false;

            Manufacturer that = (Manufacturer) o;

            if (name != null ? !name.equals(that.name) : that.name != null) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return name != null ? name.hashCode() : 0;
        }
    }

    /**
     * The comparator puts this entry after every other manufacturer, whatever its label.
     */
    public static class CustomPrinter extends Manufacturer {
        public CustomPrinter() {
            super(res.getString("cups.printers.custom.label"));
        }
    }


    /**
     * Fields are package-private, so classes in this package read them directly.
     */
    public static class PrintersAndPPD {
        String printer;
        String ppd;

        public PrintersAndPPD(String printer, String ppd) {
            this.printer = printer;
            this.ppd = ppd;
        }

        String getPrinter() {
            return printer;
        }

        String getPPD() {
            return ppd;
        }

        @Override
        public String toString() {
            return printer;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PrintersAndPPD)) return false;

            PrintersAndPPD that = (PrintersAndPPD) o;

            if (ppd != null ? !ppd.equals(that.ppd) : that.ppd != null) return false;
            if (printer != null ? !printer.equals(that.printer) : that.printer != null) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = printer != null ? printer.hashCode() : 0;
            result = 31 * result + (ppd != null ? ppd.hashCode() : 0);
            return result;
        }
    }

    private static class PrintersAndPPDComparator implements Comparator<PrintersAndPPD> {
        @Override
        public int compare(PrintersAndPPD o1, PrintersAndPPD o2) {
            // A null printer name throws NullPointerException here.
            return o1.getPrinter().compareToIgnoreCase(o2.getPrinter());
        }
    }

    private static class ManufacturerComparator implements Comparator<Manufacturer> {
        @Override
        public int compare(Manufacturer o1, Manufacturer o2) {
            // The custom entry is checked before the names; two custom entries compare equal, so
            // the set keeps only one.
            if (o1 instanceof CustomPrinter) {
                if (o2 instanceof CustomPrinter) {
                    return 0;
                } else {
                    return 1;
                }
            } else if (o2 instanceof CustomPrinter) {
                return -1;
            }

            // Both names must be non-null.
            return o1.getName().compareToIgnoreCase(o2.getName());
        }
    }


}
