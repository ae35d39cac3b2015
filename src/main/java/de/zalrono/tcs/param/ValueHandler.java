package de.zalrono.tcs.param;

import de.zalrono.iml.Element;
import de.zalrono.iml.TreePath;

/**
 * Writes parameter values below a root element; subclasses name the attribute that holds the
 * value and mark the written nodes.
 */
public abstract class ValueHandler {

	protected Element paramRoot;

	public ValueHandler(Element paramRoot) {
		this.paramRoot = paramRoot;
	}

	/**
	 * @return the name of the attribute the values are written to
	 */
	public abstract String getValueAttrName();

	protected abstract int getOffset();

	protected abstract void setNodeType(Element elem);

	/**
	 * Adds the element for the parameter (the first % replaced by a non-negative instance number)
	 * and stores the value in it.
	 */
	public Element handleParam(String name, int instanceNr, String value) {
		if (instanceNr >= 0) {
			// Only the first '%' gets the number: "sessions.xterm%.name" with 2 gives
			// "sessions.xterm2.name". A negative number leaves the name unchanged.
			name = name.replaceFirst("%", String.valueOf(instanceNr));
		}
		Element elem = paramRoot.addElement(new TreePath(name));
		elem.setAttribute(getValueAttrName(), value);
		// The node is marked after its value is set.
		setNodeType(elem);
		return elem;
	}
}
