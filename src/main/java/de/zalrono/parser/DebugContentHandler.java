package de.zalrono.parser;

import java.io.PrintStream;

/**
 * DebugContentHandler can be used to output informations about the parsed content. <br>
 * output is done to System.out by default
 */
public class DebugContentHandler implements ContentHandler {

  /**
   * All output goes to this stream; the handler never closes it.
   */
  private PrintStream out;

  /**
   * A DeugContentHandler with default output destination (System.out);
   */
  public DebugContentHandler() {
    out = System.out;
  }

  /**
   * A DeugContentHandler with "out" output destination
   * @param out Output
   */
  public DebugContentHandler(PrintStream out) {
    this.out = out;
  }

  /**
   * {@link ContentHandler#startElement(String)}
   * @param elemName
   */
  public void startElement(String elemName) {
    out.println("Start Element: " + elemName);
  }

  /**
   * {@link ContentHandler#startElement(String, long)}
   * @param elemName
   */
  public void startElement(String elemName, long position) {
    out.println("Start Element: " + elemName + " (Position: " + position + ")");
  }

  /**
   * {@link ContentHandler#endElement(String)}
   * @param elemName
   */
  public void endElement(String elemName) {
    out.println("End Element: " + elemName);
  }

  /**
   * {@link ContentHandler#attributeName(String, String)}
   * @param attrName
   */
  public void attributeName(String attrName, String locale) {
    // A null locale means the attribute name had no bracketed locale.
    if (locale != null)
      out.println("Attribute name(locale): " + attrName + "(" + locale + ")");
    else
      out.println("Attribute name: " + attrName);
  }

  /**
   * {@link ContentHandler#attributeValue(String)}
   * @param attrValue
   */
  public void attributeValue(String attrValue) {
    out.println("Attribute Value: " + attrValue);
  }

  /**
   * {@link ContentHandler#attributeValue(String, long)}
   * @param attrValue
   */
  public void attributeValue(String attrValue, long position) {
    out.println("Attribute Value: " + attrValue + " (Position: " + position + ")");
  }

  /**
   * Nothing to reset, because this handler keeps no counters.
   */
  public void reset() {
  }
}
