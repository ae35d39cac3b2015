package de.zalrono.parser;

/**
 * ParserException will be used by the parsers if an error
 * happens while parsing. In this case the exception will
 * be thrown up to the calling parent.
 */
public class ParserException extends Exception{

  /**
   * The message carries the character offset where the parse failed.
   */
  public ParserException(String msg) {
    super(msg);
  }
}
