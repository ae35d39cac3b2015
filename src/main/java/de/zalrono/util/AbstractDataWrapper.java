/*
 * Holds one value of type T, which is null until wrap is called.
 */
package de.zalrono.util;

public abstract class AbstractDataWrapper<T> implements IITDataWrapper<T> {

	private T data;
	
	public T unwrap() {
		return data;		
	}

	public void wrap(T data) {
		this.data = data;
	}

}
