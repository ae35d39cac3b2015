/*
 * Holds one named attribute of an Element, its AttributeValue, and the source span the parser
 * reported for it, and writes the attribute in the document's text form. The plain value is
 * written as name=<value> and each localised value as name[locale]=<value>. The indented variant
 * puts each of these on its own line after tabs.
 */
package de.zalrono.iml;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;

public class Attribute {
  private String name;
  /**
   * Never null, because the one-argument constructor creates an empty AttributeValue that is
   * filled later through getValue().
   */
  private AttributeValue value;
  private long start, end;


  public Attribute(String name, AttributeValue value) {
    this.name = name;
    this.value = value;
  }

  public Attribute(String name) {
    this.name = name;
    value = new AttributeValue();
  }

  public String getName() {
    return name;
  }

  public AttributeValue getValue() {
    return value;
  }

  public void setPosition(long start, long end) {
    this.start = start;
    this.end = end;
  }

  public long getStart() {
    return start;
  }

  public long getEnd() {
    return end;
  }


  public void write2Stream(Writer out) throws IOException {
    // Values are written exactly as stored, so delimiter characters only stay out of the text if
    // the value was encoded beforehand; a null plain value is skipped.
    String val = value.getValue();
    if (val != null) {
      out.write(name);
      out.write('=');
      out.write('<');
      out.write(val);
      out.write('>');
    }
    // Localised values come out in Hashtable iteration order, not in the order they were set.
    Collection<LocalisedValue> locVals = value.getLocalisedValues();
    if (locVals != null) {
      for (LocalisedValue locAttrVal : locVals) {
        out.write(name);
        out.write('[');
        out.write(locAttrVal.locale);
        out.write(']');
        out.write('=');
        out.write('<');
        out.write(locAttrVal.value);
        out.write('>');
      }
    }
  }

  public void write2Stream(Writer out, int indent) throws IOException {
    String val = value.getValue();
    if (val != null) {
      Element.writeIndent(indent, out);
      out.write(name);
      out.write('=');
      out.write('<');
      out.write(val);
      out.write('>');
      out.write('\n');
    }
    Collection<LocalisedValue> locVals = value.getLocalisedValues();
    if (locVals != null) {
      for (LocalisedValue locAttrVal : locVals) {
        Element.writeIndent(indent, out);
        out.write(name);
        out.write('[');
        out.write(locAttrVal.locale);
        out.write(']');
        out.write('=');
        out.write('<');
        out.write(locAttrVal.value);
        out.write('>');
        out.write('\n');
      }
    }

  }
}
