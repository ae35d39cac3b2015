/*
 * Creates the char-by-char or the buffered IML parser, bound to the given content handler.
 */
package de.zalrono.parser;

public class ParserFactory {

  public static Parser getImlParser(ContentHandler handler) {
    return new ImlParser(handler);
  }

  public static Parser getFastImlParser(ContentHandler handler) {
    return new FastImlParser(handler);
  }
}
