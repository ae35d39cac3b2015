package de.zalrono.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlRootElement;

import org.w3c.dom.Element;

/**
 * The error document of the server, read by JAXB: the text of the root element "error" is the
 * message, its "arg" child elements are the message arguments, as BaseXmlDoc.checkError reads it.
 */
@XmlRootElement(name = "error")
@XmlAccessorType(XmlAccessType.FIELD)
public class JAXBErrorObject {

    /**
     * The text pieces (String) and child elements (Element) of the root element.
     */
    @XmlMixed
    @XmlAnyElement
    private List<Object> content = new ArrayList<Object>();

    /**
     * @return the message, the text directly inside the root element
     */
    public String getError() {
	StringBuilder error = new StringBuilder();
	for (Object part : content) {
	    if (part instanceof String) {
		error.append((String) part);
	    }
	}
	return error.toString();
    }

    /**
     * @return the texts of the "arg" elements, or null if there are none
     */
    public String[] getArg() {
	List<String> args = new ArrayList<String>();
	for (Object part : content) {
	    if (part instanceof Element && "arg".equals(((Element) part).getLocalName())) {
		args.add(((Element) part).getTextContent());
	    }
	}
	return args.isEmpty() ? null : args.toArray(new String[args.size()]);
    }
}
