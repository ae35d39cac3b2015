/*
 * Collects CUPS printer entries in the order they were added. Each entry is a manufacturer,
 * printer and PPD triple, and writes itself as three XML tags named by the static constants.
 */
package de.zalrono.util;

import de.zalrono.xml.XmlStr;

import java.util.Vector;

/**
 * data structure for unix (cups) printers
 */
public class CupsPrinters {

	/**
	 * Data holder a combination CUPS/manufact/ppd
	 */
	public static class ManufacturerPrinter {
		String manufact;

		String printer;

		String ppd;

		public ManufacturerPrinter(String manufacturer, String cupsPrinter, String ppd) {
			this.manufact = manufacturer;
			this.printer = cupsPrinter;
			this.ppd = ppd;
		}

		public String getManufacturer() {
			return manufact;
		}

		public String getCupsPrinter() {
			return printer;
		}

		public String getPPD() {
			return ppd;
		}

		/**
		 * String.valueOf writes a null field as the text "null" instead of failing.
		 */
		public void toXml(XmlStr out) {
			out.tag(CUPS_MANUFACTURER, String.valueOf(manufact));
			out.tag(CUPS_PRINTER, String.valueOf(printer));
			out.tag(CUPS_PPD, String.valueOf(ppd));
		}
	}

	private Vector<ManufacturerPrinter> cupsPrinters = new Vector<ManufacturerPrinter>();

	public void addCupsPrinters(ManufacturerPrinter mp) {
		cupsPrinters.add(mp);
	}

	/**
	 * Returns the live vector, so callers who change it change this container.
	 */
	public Vector<ManufacturerPrinter> getManufacturer() {
		return cupsPrinters;
	}

	/**
	 * Tag names used by toXml. They are public and not final, so assigning new values changes all
	 * later output.
	 */
	public static String CUPS_MANUFACTURER = "manufact";

	public static String CUPS_PRINTER = "print";

	public static String CUPS_PPD = "ppd";

}
