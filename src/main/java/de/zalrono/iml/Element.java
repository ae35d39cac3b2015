/*
 * Node of the document tree: a name, an ordered list of child elements, an ordered list of
 * attributes, a parent link, and the source positions set by the builder. Children are found by
 * exact, case-sensitive name and the first match wins, while attributes are found
 * case-insensitively, so setting "Value" updates an existing "value". Paths are resolved relative
 * to this element through TreePath, either failing with DocumentException or creating missing
 * nodes. Writing emits <name>, all children, then all attributes, then </name>, recursively.
 */
package de.zalrono.iml;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;

public class Element {

  private ArrayList<Element> children = new ArrayList<>();
  private ArrayList<Attribute> attributes = new ArrayList<>();
  private String name;
  /**
   * Null only for a root; addChild sets it and removeFromParent clears it.
   */
  private Element parent = null;
  private static final String VALUE = "value";
  private long start = 0, end = 0;

  public Element(String name) {
    this.name = name;
  }

  public Element getParent() {
    return parent;
  }

  public Element addChild(String elemName) {
    Element child = new Element(elemName);
    children.add(child);
    child.parent = this;
    return child;
  }

  public Element getSubElement(TreePath path) throws DocumentException {
    Element runner = this;
    for (String pathComponent : path) {
      // Throws MissingElement at the first component with no matching child; an empty path returns
      // this element.
      runner = runner.getChild(pathComponent);
    }
    return runner;
  }

  public Element getChild(String name) throws DocumentException {
    for (Element elem : children) {
      if (elem.name.equals(name)) {
        return elem;
      }
    }
    throw new DocumentException.MissingElement(this, name);
  }

  /**
   * Turns the MissingElement from getChild into null, so no exception actually leaves this method.
   */
  public Element getChildOrNull(String name) throws DocumentException {
    try {
      return getChild(name);
    } catch (DocumentException ex) {
      return null;
    }
  }

  /**
   * Same search as getChild, but reports absence with null instead of an exception.
   */
  public Element hasChild(String name) {
    for (Element elem : children) {
      if (elem.name.equals(name)) {
        return elem;
      }
    }
    return null;
  }

  //Path ist leider aus der Sicht des Elements relativ.
  //Es wird ein Element mit diesem Path herr\u00fcberreichen,
  //ohne sich darum zu k\u00fcmmern, ob einzelne Elemente der Path
  //schon existieren oder nicht
  public Element addElement(TreePath tp) {
    String fc = tp.firstComponent();
    if (fc == null) {
      return this;
    }
    // Recurses one component at a time and stops when the remaining path is empty and
    // firstComponent is null. For example, addElement("a.b") on root reuses or creates root.a,
    // then its child b, and returns b.
    return addChildIfNotPresent(fc).addElement(tp.subPath());
  }

  private Element addChildIfNotPresent(String childName) {
    for (Element elem : children) {
      if (elem.name.equals(childName)) {
        return elem;
      }
    }
    return addChild(childName);
  }

  public Iterator<Element> getChildren() {
    return children.iterator();
  }

  public void sortChildren(Comparator<Element> comparator) {
    Collections.sort(children, comparator);
  }

  public void sortAttributes(Comparator<Attribute> comparator) {
    Collections.sort(attributes, comparator);
  }


  public void setAttribute(String name, String value) {
    Attribute attr = findAttr(name);
    if (attr == null) {
      attr = new Attribute(name);
      attributes.add(attr);
    }
    // The value is stored as given, without encoding, and replaces any earlier plain value;
    // localised values are kept.
    attr.getValue().setValue(value);
  }

  // Stores the value with the special characters encoded.
  public void setAttributeAndEncode(String attrName, String value) {
    Attribute attr = findAttr(attrName);
    if (attr == null) {
      attr = new Attribute(attrName);
      attributes.add(attr);
    }
    // Encoding lets the value contain <, >, [, ] or & without breaking the written syntax; read it
    // back with getAttrDecodedValueOrNull.
    attr.getValue().setValueAndEncode(value);
  }

  public void setValueAttributeAndEncode(String value) {
    setAttributeAndEncode(VALUE, value);
  }

  public void setStart(long pos) {

    this.start = pos;

  }

  public void setEnd(long pos) {

    this.end = pos;

  }

  /**
   * Sets the absolute position of an attribute. "attrLoc == null" indicates,
   * that no locale-specific string is given as name of the attribute.
   *
   * @param attrName name of the attribute
   * @param attrLoc  string representing a locale
   * @param start    absolute start position of the attribute
   * @param end      absolute end position of the attribute
   */
  public void setAttributePosition(String attrName, String attrLoc, long start, long end) {
    Attribute attr = findAttr(attrName);
    if (attr == null) {
      // Positions for an attribute that was never set are dropped silently.
      return;
    }
    if (attrLoc == null) {
      attr.setPosition(start, end);
    } else {
      attr.getValue().setLocPosition(attrLoc, start, end);
    }
  }


  private Attribute findAttr(String attrName) {
    for (Attribute attr : attributes) {
      // Case-insensitive, unlike child lookup.
      if (attr.getName().equalsIgnoreCase(attrName)) {
        return attr;
      }
    }
    return null;
  }

  public Collection<Attribute> getAttributes() {
    // Returns the list field itself, so changes made by the caller affect this element.
    return attributes;
  }

  public void setLocAttribute(String name, String value, String locale) {
    Attribute attr = findAttr(name);
    if (attr == null) {
      attr = new Attribute(name);
      attributes.add(attr);
    }
    attr.getValue().setLocValue(value, locale);
  }

  public AttributeValue getAttrValueOrNull(String attrName) {
    Attribute attr = findAttr(attrName);
    if (attr != null) {
      return attr.getValue();
    } else {
      return null;
    }
  }

  public AttributeValue getAttrDecodedValueOrNull(String attrName) {
    Attribute attr = findAttr(attrName);
    if (attr != null) {
      // Returns a decoded copy; the stored value is left encoded.
      return attr.getValue().decode();
    } else {
      return null;
    }
  }


  public AttributeValue getAttrValue(String attrName) throws DocumentException {
    Attribute attr = findAttr(attrName);
    if (attr != null) {
      return attr.getValue();
    } else {
      throw new DocumentException.MissingAttribute(this, attrName);
    }
  }

  public AttributeValue getValueAttrValue() throws DocumentException {
    return getAttrValue(VALUE);
  }

  public AttributeValue getValueAttrValueOrNull() {
    return getAttrValueOrNull(VALUE);
  }

  public void write2Stream(Writer out) throws IOException {
    out.write('<');
    out.write(name);
    out.write('>');
    // Children are written before attributes, each in list order, which sortChildren and
    // sortAttributes can change.
    for (Element elem : children) {
      elem.write2Stream(out);
    }
    for (Attribute attr : attributes) {
      attr.write2Stream(out);
    }
    out.write('<');
    out.write('/');
    out.write(name);
    out.write('>');
  }

  public TreePath getPathToRoot() {
    LinkedList<String> p = new LinkedList<>();
    // Walks up through the parents and adds each name at the front, so the root comes first, e.g.
    // root.a.b for element b.
    for (Element runner = this; runner != null; runner = runner.getParent()) {
      p.addFirst(runner.getName());
    }
    return new TreePath(p);
  }

  // Like getPathToRoot(), but with the element names in lower case.
  public TreePath getPathToRootToLower() {
    LinkedList<String> p = new LinkedList<>();
    for (Element runner = this; runner != null; runner = runner.getParent()) {
      p.addFirst(runner.getName().toLowerCase());
    }
    return new TreePath(p);
  }


  /**
   * Each nesting level adds one tab, and every tag line and attribute line ends with a newline.
   */
  public void write2Stream(Writer out, int indent) throws IOException {
    writeIndent(indent, out);
    out.write('<');
    out.write(name);
    out.write('>');
    out.write('\n');
    for (Element elem : children) {
      elem.write2Stream(out, indent + 1);
    }
    for (Attribute attr : attributes) {
      attr.write2Stream(out, indent + 1);
    }
    writeIndent(indent, out);
    out.write('<');
    out.write('/');
    out.write(name);
    out.write('>');
    out.write('\n');
  }

  public String getName() {
    return name;
  }


  public long getStart() {

    return start;

  }

  public long getEnd() {

    return end;

  }

  public boolean isLeaf() {
    return children.isEmpty();
  }

  public static void writeIndent(int indent, Writer out) throws IOException {
    for (int i = 0; i < indent; i++) {
      out.write('\t');
    }
  }


  public void removeFromParent() {
    // The element must have a parent; its own subtree stays attached to it.
    parent.children.remove(this);
    parent = null;
  }

  @Override
  public String toString() {
    try {
      // Falls back to just this element's name if building the path fails.
      return getPathToRoot().toString();
    } catch (Exception e) {
      return getName();
    }
  }

  /**
   * Attaches an existing element without checking for a same-named child; getChild will then find
   * the earlier one first.
   */
  public  void addChild(Element el){
    children.add(el);
    el.parent = this;
  }


}
