/*
 * ProfileValueHandler subclass that adds only a constructor taking the parameter root.
 */
package de.zalrono.tcs.param;

import de.zalrono.iml.Element;

public class AdminSettingsValueHandler extends ProfileValueHandler {

	public AdminSettingsValueHandler(Element paramRoot) {
		super(paramRoot);
	}

}
