package de.zalrono.parser;

/**
 * Implement this interface to get informations about the parsed document
 */
public interface ContentHandler {

  /**
   * This method is called when a new element start was found
   * @param elemName The name
   */
  public abstract void startElement(String elemName);

  /**
   * This method is called when a new element start was found
   * @param elemName The name
   * @param posInFile The position in file
   */
  public abstract void startElement(String elemName, long posInFile);

  /**
   * This method is called when a new element end was found
   * @param elemName The name
   */
  public abstract void endElement(String elemName);

  /**
   * This method is called, when a new attribute was found
   * @param attrName
   */
  public abstract void attributeName(String attrName, String locale);

  /**
   * This method is called, then a new attribute value was found
   * @param attrValue The name
   */
  public abstract void attributeValue(String attrValue);

  /**
   * This method is called, then a new attribute value was found
   * @param attrValue The name
   * @param posInFile The position in file
   */
  public abstract void attributeValue(String attrValue, long posInFile);

  /**
   * tells the handler that a new stream is parsed. So reset your counter.
   */
  public abstract void reset();

}
