package de.zalrono.rm.confdlg.model;

import de.zalrono.rm.confdlg.core.Disposable;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;

import java.awt.Window;
import java.util.logging.Logger;

/**
 * Mutable per-page data tied to one page descriptor; everything is dropped together in dispose.
 */
public abstract class AbstractPDData implements Disposable {
	private static final Logger log = Logger.getLogger(AbstractPDData.class
			.getName());
	private ConfDlgPageDescriptor descriptor;

	private ParameterSet params;
	private Window parentWindow;

	public AbstractPDData() {
	}

	/**
	 * A null descriptor is rejected at once so later dispose and logging can rely on it being set.
	 */
	public AbstractPDData(ConfDlgPageDescriptor descriptor) {
		if (descriptor == null) {
			throw new NullPointerException(
					"internal error !! descriptor is null");
		}
		this.descriptor = descriptor;
	}

	/**
	 * Gibt die Seiten-Beschreibung zurück.
	 */
	public ConfDlgPageDescriptor getPageDescriptor() {
		return descriptor;
	}

	/**
	 * Gibt die Parameter der Seite zurück.
	 * Achtung: hier werden die "live" Daten zurückgegeben. Falls das nicht gewollt ist,
	 * muss eine Kopie erzeugt werden
	 */
	public ParameterSet getParams() {
		// Returns the live set, not a copy; callers that change it change the page data.
		return params;
	}

	public void setParams(ParameterSet params) {
		this.params = params;
	}

	public Window getParentWindow() {
		return parentWindow;
	}

	public void setParentWindow(Window parentWindow) {
		this.parentWindow = parentWindow;
	}

	@Override
	public void dispose() {
		// The descriptor doubles as the "not yet disposed" flag, so a second dispose call, or one
		// on an instance built with the no-arg constructor, does nothing.
		if (descriptor != null) {
			log.fine("disposing mutable data of "
					+ descriptor.getIdWithoutInstance());
			descriptor = null;
			params = null;
			parentWindow = null;
		}
	}
}
