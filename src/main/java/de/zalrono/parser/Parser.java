package de.zalrono.parser;

import de.zalrono.constants.Encoding;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

/**
 * An event-driven parser that reports to a ContentHandler while it reads.
 */
public interface Parser {
  
  /**
   * parse will call the parseEvents of the given ContentHandler
   * if a data set is parseable.
   * @param in iml stream, read as ISO-8859-1
   * @throws ParserException parser has found unexpected source content
   * @throws IOException General Error while reading
   */
  public abstract void parse(final InputStream in) throws ParserException, IOException;

  /**
   * parse will call the parseEvents of the given ContentHandler
   * if a data set is parseable.
   * @param in read this stream as an iml stream
   * @param encoding the encoding that is used to read the stream
   * @throws ParserException parser has found unexpected source content
   * @throws IOException General Error while reading
   */
  public abstract void parse(final InputStream in, final Encoding encoding) throws ParserException, IOException;

  /**
   * parse will call the parseEvents of the given ContentHandler
   * if a data set is parseable.
   * @param reader
   * @throws ParserException parser has found unexpected source content
   * @throws IOException General Error while reading
   */
  public abstract void parse(final Reader reader) throws ParserException, IOException;

}
