package de.zalrono.rm.confdlg.core;

/**
 * Diese Schnittstelle soll einen Controller anzeigen, welche Objekte, wie 
 * AsynchronousLoader etc. bereitstellt, um diese zu löschen, wenn das entsprechende
 * GUI geschlossen wurde
 */
public interface Disposable {
	/**
	 * Called when the GUI is closed; should release loaders and similar objects the controller
	 * handed out.
	 */
	public void dispose();
}
