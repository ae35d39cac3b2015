/*
 * Parses a stream as an XML document and returns the root element's leading text as its message.
 */
package de.zalrono.xml;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Text;
import org.xml.sax.SAXException;

public class OkDoc extends BaseXmlDoc {
	
  public OkDoc(InputStream in) throws SAXException, IOException,
	ParserConfigurationException, ServerException {
  super(in);
  }
  
  public String getMessage() {
	  // Reads only the first child node, so it must be a Text node; an empty root gives null.
	  Text t = (Text)doc.getDocumentElement().getFirstChild();
	  if (t != null) {
		  return t.getData();
	  } else return null;
  }
  
}
