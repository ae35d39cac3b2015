/*
 * Wraps a DOM Document parsed from a file, URI, stream or byte array and reads typed values from
 * it. The getXxxData overloads default to the root element and to required, then delegate to a
 * four-argument version that finds the first direct child with the given name through
 * getChildElementList and reads its text with getText; the integer, double and date readers then
 * parse that text. Server replies are told apart by the DOCTYPE name, error or OK, and an error
 * document becomes a ServerException. It can also apply the document's associated stylesheet and
 * writes dates in the nested form getDateData reads.
 */
package de.zalrono.xml;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class BaseXmlDoc {

    public static final String DATE = "date";
    public static final String MONTH = "month";
    public static final String YEAR = "year";
    public static final String DAY = "day";
    public static final String HOUR = "hour";
    public static final String MIN = "min";
    protected Document doc;
    /**
     * Shared by every instance and configured once in the static block; each parse gets its own
     * builder from it.
     */
    private static DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

    static {
	// keep the doctype, but never resolve external entities
	try {
	    dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
	    dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	} catch (ParserConfigurationException ex) {
	    // parser does not support these features
	}
    }

    /**
     * Leaves doc null, so methods that read doc need it assigned first.
     */
    protected BaseXmlDoc() {
    }

    public BaseXmlDoc(File f) throws SAXException, IOException, ParserConfigurationException {
	doc = initDocB().parse(f);
    }

    public BaseXmlDoc(String uri) throws SAXException, IOException, ParserConfigurationException {
	doc = initDocB().parse(uri);
    }

    public BaseXmlDoc(InputStream in) throws SAXException, IOException, ParserConfigurationException {
	doc = initDocB().parse(in);
    }

    public BaseXmlDoc(byte[] data) throws SAXException, IOException, ParserConfigurationException {
	doc = initDocB().parse(new ByteArrayInputStream(data));
    }

    /**
     * Needs a DOCTYPE declaration, since getDoctype returns null without one. The message is only
     * the root's direct text, because getText skips child elements, so the texts of the arg
     * elements do not appear in it.
     */
    public void checkError() throws ServerException {
	if ("error".equals(doc.getDoctype().getName())) {
	    String msg = getText(doc.getDocumentElement());
	    NodeList argNodes = getChildElementList("arg");
	    String[] args = new String[argNodes.getLength()];
	    for (int i = 0; i < argNodes.getLength(); i++) {
		args[i] = getText(argNodes.item(i));
	    }
	    throw new ServerException(msg, args);
	}
    }

    public boolean checkOk() throws ServerException {
	return "OK".equals(doc.getDoctype().getName());
    }

    /**
     * A fresh builder per parse, each with a DefErrorHandler attached.
     */
    protected DocumentBuilder initDocB() throws ParserConfigurationException {
	DocumentBuilder docb = dbf.newDocumentBuilder();
	docb.setErrorHandler(new DefErrorHandler());
	return docb;
    }

    protected String getStringData(String tag) throws XmlDocException {
	return getStringData(tag, doc.getDocumentElement(), true);
    }

    protected String getStringData(String tag, boolean required) throws XmlDocException {
	return getStringData(tag, doc.getDocumentElement(), required);
    }

    protected String getStringData(String tag, Element el) throws XmlDocException {
	return getStringData(tag, el, true);
    }

    /**
     * Only direct children are searched and only the first match is read; a missing element gives
     * null when not required and an exception when required, while an empty element gives "".
     */
    public static String getStringData(String tag, Element el, boolean required) throws XmlDocException {
	NodeList nl = getChildElementList(tag, el);
	Node nd = nl.item(0);
	if (nd == null) {
	    if (required)
		throw new XmlDocException("Element \"" + tag + "\" nicht gefunden");
	    else
		return null;
	}
	return getText(nd);
    }

    protected Calendar getDateData(String tag) throws XmlDocException {
	return getDateData(tag, doc.getDocumentElement(), true);
    }

    protected Calendar getDateData(String tag, boolean required) throws XmlDocException {
	return getDateData(tag, doc.getDocumentElement(), required);
    }

    protected Calendar getDateData(String tag, Element el) throws XmlDocException {
	return getDateData(tag, el, true);
    }

    /**
     * Expects the tag element to contain a date element with day, month, year, hour and min
     * children. A missing date element leaves datum null, and the NullPointerException this causes
     * is turned into an XmlDocException.
     */
    protected Calendar getDateData(String tag, Element el, boolean required) throws XmlDocException {
	NodeList nl = getChildElementList(tag, el);
	String stag, smonat, sjahr, sstd, smin; // String-Form tag, monatsnummer, jahr, stunde, min

	try {
	    Node nd = nl.item(0);
	    if (nd == null) {
		if (required)
		    throw new XmlDocException("Element \"" + tag + "\" nicht gefunden");
		else
		    return null;
	    }
	    nl = getChildElementList(DATE, (Element) nd);
	    Element datum = (Element) nl.item(0);
	    stag = getStringData(DAY, datum);
	    smonat = getStringData(MONTH, datum);
	    sjahr = getStringData(YEAR, datum);
	    sstd = getStringData(HOUR, datum);
	    smin = getStringData(MIN, datum);
	} catch (NullPointerException n) {
	    throw new XmlDocException("Element \"" + tag + "\" enth\u00e4lt kein Datum");
	}

	int itag, imonat, ijahr, istd, imin; // int-Form dgl.
	try {
	    itag = Integer.parseInt(stag);
	    imonat = Integer.parseInt(smonat);
	    ijahr = Integer.parseInt(sjahr);
	    istd = Integer.parseInt(sstd);
	    imin = Integer.parseInt(smin);
	} catch (NumberFormatException n) {
	    throw new XmlDocException("Element \"" + tag + "\" enth\u00e4lt kein Datum im vereinbarten Format");
	}

	// The month is converted to Calendar's zero-based numbering, so "3" becomes 2. The calendar is
	// lenient by default, so out-of-range values roll over, and month 13 becomes January of the
	// following year.
	return new GregorianCalendar(ijahr, imonat - 1, itag, istd, imin);
    }

    protected Integer getIntData(String tag) throws XmlDocException {
	return getIntData(tag, doc.getDocumentElement(), true);
    }

    protected Integer getIntData(String tag, boolean required) throws XmlDocException {
	return getIntData(tag, doc.getDocumentElement(), required);
    }

    protected Integer getIntData(String tag, Element el) throws XmlDocException {
	return getIntData(tag, el, true);
    }

    public static Integer getIntData(String tag, Element el, boolean required) throws XmlDocException {
	String sdata = getStringData(tag, el, required);
	if (sdata == null)
	    return null;
	try {
	    // Integer.parseInt does not trim, so text with surrounding whitespace such as " 5" is
	    // rejected.
	    return new Integer(Integer.parseInt(sdata));
	} catch (NumberFormatException n) {
	    throw new XmlDocException("Element \"" + tag + "\" enth\u00e4lt entgegen Vereinbarung keine ganze Zahl");
	}
    }

    protected Double getDoubleData(String tag) throws XmlDocException {
	return getDoubleData(tag, doc.getDocumentElement(), true);
    }

    protected Double getDoubleData(String tag, boolean required) throws XmlDocException {
	return getDoubleData(tag, doc.getDocumentElement(), required);
    }

    protected Double getDoubleData(String tag, Element el) throws XmlDocException {
	return getDoubleData(tag, el, true);
    }

    public static Double getDoubleData(String tag, Element el, boolean required) throws XmlDocException {
	String sdata = getStringData(tag, el, required);
	if (sdata == null)
	    return null;
	try {
	    // Unlike the integer case, Double.parseDouble ignores leading and trailing whitespace.
	    return new Double(Double.parseDouble(sdata));
	} catch (NumberFormatException n) {
	    throw new XmlDocException("Element \"" + tag + "\" enth\u00e4lt entgegen Vereinbarung keine Gleitkommazahl");
	}
    }

    public NodeList getChildElementList(String tag) {
	return getChildElementList(tag, doc.getDocumentElement());
    }

    /**
     * Matches element nodes whose node name equals the tag exactly, prefix included, and copies
     * them into a VNodeList, so later changes to the DOM are not reflected in the result.
     */
    public static NodeList getChildElementList(String tag, Element el) {
	NodeList nl = el.getChildNodes();
	VNodeList chEl = new VNodeList();
	for (int i = 0; i < nl.getLength(); i++) {
	    Node nod = nl.item(i);
	    if (nod.getNodeType() == Node.ELEMENT_NODE) {
		if (nod.getNodeName().equals(tag))
		    chEl.add(nod);
	    }
	}
	return chEl;
    }

    /**
     * Joins direct text, CDATA and entity-reference children, recursing only into entity
     * references, so text inside nested elements is not included.
     */
    public static String getText(Node node) {
	StringBuffer result = new StringBuffer();
	if (!node.hasChildNodes())
	    return "";

	NodeList list = node.getChildNodes();

	for (int i = 0; i < list.getLength(); i++) {
	    Node subnode = list.item(i);
	    if (subnode.getNodeType() == Node.TEXT_NODE) {
		result.append(subnode.getNodeValue());
	    } else if (subnode.getNodeType() == Node.CDATA_SECTION_NODE) {
		result.append(subnode.getNodeValue());
	    } else if (subnode.getNodeType() == Node.ENTITY_REFERENCE_NODE) {
		result.append(getText(subnode));
	    }
	}
	return result.toString();
    }

    public Document getDocument() {
	return doc;
    }

    public StringWriter xslTransform() throws TransformerConfigurationException, TransformerException {

	// 1. Wrap the document as the transformation source.
	Source stylesource;
	DOMSource source = new DOMSource(doc);

	// 2. Use the TransformerFactory to process the stylesheet Source and generate a Transformer.
	TransformerFactory tFactory = TransformerFactory.newInstance();
	// Set before the stylesheet is loaded, so its processing limits apply when the stylesheet is
	// compiled as well.
	tFactory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
	try {
	    // no external stylesheet location named by the document is accessed
	    tFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
	} catch (IllegalArgumentException ex) {
	    // factory does not support this attribute
	}
	// The stylesheet is looked up from the document's xml-stylesheet processing instruction rather
	// than passed in.
	stylesource = tFactory.getAssociatedStylesheet(source, null, null, null);
	Transformer transformer = tFactory.newTransformer(stylesource);

	// 3. Create the target
	StringWriter resWriter = new StringWriter();
	StreamResult result = new StreamResult(resWriter);

	// 4. Use the Transformer to transform the xml Source to the Result
	transformer.transform(source, result);

	return resWriter;
    }

    /**
     * Writes the same nested layout getDateData parses, in the default time zone: month is stored
     * one-based, hour on the 24-hour clock, and seconds are dropped, so a round trip loses them.
     */
    public static void date2Xml(Date date, XmlStr out) {
	Calendar cal = new GregorianCalendar();
	cal.setTime(date);
	out.startTagN(DATE);
	out.tag(DAY, String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
	out.tag(MONTH, String.valueOf(cal.get(Calendar.MONTH) + 1));
	out.tag(YEAR, String.valueOf(cal.get(Calendar.YEAR)));
	out.tag(HOUR, String.valueOf(cal.get(Calendar.HOUR_OF_DAY)));
	out.tag(MIN, String.valueOf(cal.get(Calendar.MINUTE)));
	out.endTag(DATE);
    }

    /**
     * A Vector-backed NodeList whose item returns null out of range instead of throwing;
     * getStringData depends on this to detect a missing element through item(0).
     */
    private static class VNodeList extends Vector<Node> implements NodeList {

	public Node item(int index) {
	    if (index >= 0 && index < size())
		return get(index);
	    else
		return null;
	}

	public int getLength() {
	    return size();
	}
    }
}
