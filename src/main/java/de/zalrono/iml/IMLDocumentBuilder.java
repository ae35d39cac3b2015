/*
 * Receives parser callbacks and builds an IMLDocument from them, keeping track of the currently
 * open element and the name and locale of the attribute being read. buildDocument hands this
 * object to the parser from ParserFactory and returns the document built during parsing. A start
 * tag whose name matches an existing child of the open element reopens that child, so repeated
 * sibling tags merge into one element.
 */
package de.zalrono.iml;

import de.zalrono.constants.Encoding;
import de.zalrono.parser.ContentHandler;
import de.zalrono.parser.Parser;
import de.zalrono.parser.ParserException;
import de.zalrono.parser.ParserFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

public class IMLDocumentBuilder implements ContentHandler {
  private IMLDocument result = null;            // Reset by reset()
  private Element currentElement = null;		// Reset by reset()
  private String currentAttrName = null;		// Reset by reset()
  private String currentAttrLoc = null;		// Reset by reset(); null: no locale specific name

  @Override
  public void startElement(String elemName, long position) {
    // No open element means this is the first start tag, or the previous root has been closed; a
    // new root and document then replace any earlier result.
    if (currentElement == null) {
      currentElement = new Element(elemName);
      currentElement.setStart(position);
      currentElement.setEnd(position + elemName.length() + 1);
      result = new IMLDocument(currentElement);
    } else {

      Element existingNode = currentElement.hasChild(elemName);
      if (existingNode != null) {
        currentElement = existingNode;
      }
      if (null == existingNode) {
        Element newElem = currentElement.addChild(elemName);
        newElem.setStart(position);
        newElem.setEnd(position + elemName.length() + 1);  //  Auf der Annahme basierend, dass das Start-Token ".. >" heisst.
        currentElement = newElem;
      }
    }

  }

  @Override
  public void startElement(String elemName) {
      startElement(elemName,0);
  }

  @Override
  public void endElement(String elemName) {
    // Closing the root sets currentElement to null.
    currentElement = currentElement.getParent();

  }

  @Override
  public void attributeName(String attrName, String locale) {
    currentAttrName = attrName;
    if (null != locale) {
      currentAttrLoc = locale.toLowerCase();
    } else {
      currentAttrLoc = null;
    }

  }

  @Override
  public void attributeValue(String attrValue, long end) {
    // The span covers name=<value> ending at end. With name "a", value "xy" and end 5, start is
    // 5-1-1-2-2+1 = 0. A locale adds its length plus two brackets, so a[de]=<xy> with end 9 gives
    // 4, then 0.
    long start = end - currentAttrName.length() - 1 - attrValue.length() - 2 + 1;
    if (currentAttrLoc != null) {
      currentElement.setLocAttribute(currentAttrName, attrValue, currentAttrLoc);
      start -= (currentAttrLoc.length() + 2);
    } else {
      currentElement.setAttribute(currentAttrName, attrValue);
    }
       currentElement.setAttributePosition(currentAttrName, currentAttrLoc, start, end);

  }

  @Override
  public void attributeValue(String attrValue) {
    // Without a position, the span is computed from an end of 0.
    attributeValue(attrValue, 0);
  }

  @Override
  public void reset() {
    result = null;
    currentElement = null;
    currentAttrName = null;
    currentAttrLoc = null;
  }

  public IMLDocument getResult() {
    return result;
  }


  public IMLDocument buildDocument(InputStream in) throws IOException, ParserException {
    return buildDocument(in, Encoding.ISO_8859_1);
  }

  public IMLDocument buildDocument(InputStream in, Encoding encoding) throws IOException, ParserException {
    Parser p = ParserFactory.getImlParser(this);
    p.parse(in, encoding);
    return result;
  }


  public IMLDocument buildDocument(Reader in) throws IOException, ParserException {
    Parser p = ParserFactory.getImlParser(this);
    p.parse(in);
    return result;
  }

}
