package de.zalrono.lnf;

import javax.swing.UIDefaults;

/**
 * Defaults value that creates an instance of the named class (no-argument constructor) the first
 * time the key is read; the defaults table then keeps that instance. A class that cannot be loaded
 * yields null.
 */
public class ITLazyValue extends UIDefaults.ProxyLazyValue {

	/**
	 * @param className fully qualified name of the class to instantiate
	 */
	public ITLazyValue(String className) {
		// ProxyLazyValue loads the class and calls its no-argument constructor only when the key
		// is first read.
		super(className);
	}
}
