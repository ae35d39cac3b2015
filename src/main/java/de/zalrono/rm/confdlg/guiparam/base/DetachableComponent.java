package de.zalrono.rm.confdlg.guiparam.base;

/**
 * Interface for components which are able to detach themselves.
 * 
 * 
 */
public interface DetachableComponent {

	/**
	 * Unlike DetachFromModel, the component detaches itself rather than its model.
	 */
	public void detachComp();
}
