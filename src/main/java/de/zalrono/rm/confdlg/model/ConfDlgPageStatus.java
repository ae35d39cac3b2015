package de.zalrono.rm.confdlg.model;

/**
 * Status einer Seite.
 */
public enum ConfDlgPageStatus {
	/**
	 * Der Seiten - Daten wurden nicht geändert.
	 */
	PAGE_NOT_CHANGED,
	/**
	 * Der Seiten - Daten wurden geändert. Die Änderungen wurden gespeichert.
	 */
	PAGE_CHANGED_SAVED,
	/**
	 * Die Seite verwendet nicht aufgelöste System - Property Variablen.
	 */
	PAGE_CONTAINS_VARIABLES,

	/**
	 * Seite ist neu. 
	 * Die meisten Informationen sind noch nicht vorhanden.
	 */
	PAGE_NEW,
	/**
	 * Seite wurde geändert und noch nicht gespeichert.
	 */
	PAGE_CHANGED_NOT_SAVED;
}
