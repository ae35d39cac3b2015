package de.zalrono.rm.confdlg.guiparam.base;

/**
 * Interface for classes with ability to detach from model.
 * 
 */
public interface DetachFromModel {

	/**
	 * Detach object from underlying model.
	 */
	public void detachFromModel();

}
