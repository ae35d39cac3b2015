package de.zalrono.tcs.param;

import de.zalrono.iml.Element;
import de.zalrono.iml.TreePath;

public class ProfileValueHandler extends ValueHandler {

	/**
	 * group
	 */
	public static final String NODETYPE_GROUP="group";

	/**
	   * transform params (represented as IML-element) this doc was constructed with, to a List of
	   * Parameter-objects. Value attributes: groupvalue.
	   */
	  public ProfileValueHandler(Element paramRoot) {
		  super(paramRoot);
	  }

	  public String getValueAttrName() {
	    return "groupvalue";
	  }

	  /**
	   * Distinguishes this handler from TCValueHandler, which uses 10000.
	   */
	  protected int getOffset() {
	    return 20000;
	  }

	  protected void setNodeType(Element elem) {
		  elem.setAttribute("nodetype", NODETYPE_GROUP);
	  }
	  
	  public Element handleParam(String name, int instanceNr, String value) {
			// create element with name and value:
			if (instanceNr >= 0) {
				// Only the first % is replaced, e.g. name "a%.b" with instanceNr 3 gives "a3.b"; a
				// negative number leaves the name unchanged.
				name = name.replaceFirst("%", String.valueOf(instanceNr));
			}
			Element elem = paramRoot.addElement(new TreePath(name));
			elem.setAttribute(getValueAttrName(), value);

			return elem;
	  }
}
