package de.zalrono.tcs.param;

import de.zalrono.iml.Element;

public class TCValueHandler extends ValueHandler {

	public String getValueAttrName() {
		return "value"; 
	}

	/**
	 * transform params (represented as IML-element) this doc was constructed with, to a List of
	 * Parameter-objects. Value attributes: value.
	 */
	public TCValueHandler(Element paramRoot) {
		super(paramRoot);
	}
	
	/**
	 * Distinguishes this handler from ProfileValueHandler, which uses 20000.
	 */
	protected int getOffset() {
		return 10000;
	}
	
	protected void setNodeType(Element elem) {
		// DO NOTHING
	}

}
