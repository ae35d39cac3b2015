/*
 * Checked exception for failed lookups in the element tree; its subclasses name either the missing
 * element's dotted path or the missing attribute.
 */
package de.zalrono.iml;

public class DocumentException extends Exception {

  public DocumentException(String msg) {
    super(msg);
  }

  public static class MissingElement extends DocumentException {

    public MissingElement(TreePath p) {
      super("Missing element: " + p);
    }

    public MissingElement(Element e, String child) {
      // The message path is the element's path from the root plus the child, e.g. root.a.child.
      this(new TreePath(e.getPathToRoot(), new TreePath(child)));
    }

  }

  public static class MissingAttribute extends DocumentException {

    public MissingAttribute(Element p, String attrname) {
      super("Missing attribute " + attrname + " in element " + p);
    }

  }
}
