/*
 * ProfileValueHandler subclass that adds only a constructor taking the parameter root.
 */
package de.zalrono.tcs.param;

import de.zalrono.iml.Element;

public class ITBrokerValueHandler extends ProfileValueHandler {

	public ITBrokerValueHandler(Element paramRoot) {
		super(paramRoot);
	}

}
