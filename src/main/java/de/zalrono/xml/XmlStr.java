package de.zalrono.xml;

import java.io.StringWriter;

/**
 * A helper class to help write ouput handling of existing strings to a String
 * Writer.
 */
public class XmlStr {

	/**
	 * Every write method appends to this writer, and toString returns its whole content.
	 */
	private StringWriter out;

	/**
	 * Method encodes a string to xml save format. I/E <br>
	 * < to &lt; <br>
	 * > to &gt; <br>
	 * & to &amp; <br>
	 * ' to &apos; <br>
	 * " to &quot; <br>
	 * Characters not allowed in xml are dropped.
	 * 
	 * @param in
	 *            in String
	 * @return out String
	 */
	public static String encode(String in) {
		if (in == null) {
			return null;
		}
		// Example: encode("a<b & 'c'") gives "a&lt;b &amp; &apos;c&apos;".
		int inLenghth = in.length();
		StringBuffer out = new StringBuffer(inLenghth);
		for (int i = 0; i < inLenghth; i++) {
			char c = in.charAt(i);
			switch (c) {
			case '<': {
				out.append("&lt;");
				break;
			}
			case '>': {
				out.append("&gt;");
				break;
			}
			case '&': {
				out.append("&amp;");
				break;
			}
			case '\'': {
				out.append("&apos;");
				break;
			}
			case '"': {
				out.append("&quot;");
				break;
			}
			default: {
				// Keeps tab, LF, CR and the ranges 0x20-0xD7FF and 0xE000-0xFFFD. Other control
				// characters, 0xFFFE and 0xFFFF are dropped.
				if ((c > 0x1F && c < 0xD800) || (c == 0x0A || c == 0x0D || c == 0x09)
						|| (c > 0xDFFF && c < 0xFFFE)) {
					out.append(c);
				} else if (Character.isHighSurrogate(c) && i + 1 < inLenghth
						&& Character.isLowSurrogate(in.charAt(i + 1))) {
					// A high surrogate is kept only together with a following low surrogate. The
					// pair is copied and i skips the low half. A lone surrogate of either kind is
					// dropped.
					out.append(c).append(in.charAt(++i));
				}
			}
			}
		}
		return out.toString();
	}

	/**
	 * Method reverses method encode.
	 * 
	 * @param in
	 *            in String
	 * @return out String
	 */
	public static String decode(String in) {
		if (in == null) {
			return null;
		}
		int inLenghth = in.length();
		StringBuffer out = new StringBuffer(inLenghth);
		for (int i = 0; i < inLenghth; i++) {
			char c = in.charAt(i);
			// An '&' that starts none of the five entities is dropped, and the characters after it
			// are copied as they are.
			if (c == '&') {
				try {
					// Near the end of the string, substring throws and the catch drops the '&'.
					// For example, "a&lt" decodes to "alt".
					if ("lt;".equals(in.substring(i + 1, i + 4))) {
						out.append('<');
						// i is moved onto the ';', and the loop increment then steps past it.
						i += 3;
					} else if ("gt;".equals(in.substring(i + 1, i + 4))) {
						out.append('>');
						i += 3;
					} else if ("amp;".equals(in.substring(i + 1, i + 5))) {
						out.append('&');
						i += 4;
					} else if ("apos;".equals(in.substring(i + 1, i + 6))) {
						out.append('\'');
						i += 5;
					} else if ("quot;".equals(in.substring(i + 1, i + 6))) {
						out.append('"');
						i += 5;
					}
				} catch (IndexOutOfBoundsException ex) {
					// no translation necessary
				}
			} else {
				out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * This constructor doesn't write anything, but sets the the StringWriter to
	 * collect output.
	 * 
	 * @param writeto	StringWriter to collect output
	 */
	public XmlStr(StringWriter writeto) {
		out = writeto;
	}

	/**
	 * Writes the xml declaration header and the DOCTYPE and the start tag of
	 * root element.
	 */
	public void writeHeader(String docType, String system) {
		// Leaves the root element open, so the caller must finish with endTag(docType).
		writeHeaderNoStartTag(docType, system);
		startTagN(docType);
	}

	public void writeHeader() {
		out.write("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n");
	}

	public void writeHeaderWithDTD(String docType, String dtd) {
		writeHeader();
		// The dtd text is written as the internal subset without encoding.
		out.write("<!DOCTYPE " + docType + " [" + dtd + "]>");
	}

	/**
	 * Writes the xml declaration header and the DOCTYPE - root element start
	 * tag is not written.
	 */
	public void writeHeaderNoStartTag(String docType, String system) {
		writeHeader();
		out.write("<!DOCTYPE ");
		out.write(docType + " SYSTEM \"");
		out.write(system + "\">\n");
	}

	/**
	 * Writes the xml declaration header, the xml-stylesheet instruction, the
	 * DOCTYPE and the start tag of root element.
	 */
	public void writeHeader(String docType, String system, String stylesheet) {
		writeHeader();
		// The stylesheet and system values are written without encoding and must already be valid
		// inside double quotes.
		out.write("<?xml-stylesheet type=\"text/xsl\" href=\"");
		out.write(stylesheet);
		out.write("\" ?>");
		out.write("<!DOCTYPE ");
		out.write(docType + " SYSTEM \"");
		out.write(system + "\">\n");
		startTagN(docType);
	}

	/**
	 * startTag writes an xml start tag without closing the element. This may
	 * be useful in methods that only write a subtree and don't need an own
	 * document header/root element.
	 * 
	 * @param tagName
	 */
	public void startTag(String tagName) {
		out.write('<');
		// Tag and attribute names are never encoded. Only attribute values and text content pass
		// through encode.
		out.write(tagName);
		out.write('>');
	}

	public void startTagN(String tagName) {
		out.write('<');
		out.write(tagName);
		out.write(">\n");
	}

	public void endTag(String tagName) {
		out.write("</");
		out.write(tagName);
		out.write(">\n");
	}

	public void startTag(String tagName, String attr, String attrVal) {
		out.write('<');
		out.write(tagName);
		writeAttr(attr, attrVal);
		out.write('>');
	}

	public void startTagN(String tagName, String attr, String attrVal) {
		out.write('<');
		out.write(tagName);
		writeAttr(attr, attrVal);
		out.write(">\n");
	}

	public void startTag(String tagName, String[] attr, String[] attrVal) {
		out.write('<');
		out.write(tagName);
		// attr and attrVal are parallel arrays, and attrVal needs at least as many elements as
		// attr.
		for (int i = 0; i < attr.length; i++) {
			writeAttr(attr[i], attrVal[i]);
		}
		out.write('>');

	}

	private void writeAttr(String attr, String attrVal) {
		out.write(' ');
		out.write(attr);
		out.write("=\"");
		out.write(encode(attrVal));
		out.write('"');
	}

	public void tag(String tagName, String[] attr, String[] attrVal,
			String tagVal) {
		startTag(tagName, attr, attrVal);
		// The text content is escaped by encode before the closing tag is written.
		out.write(encode(tagVal));
		endTag(tagName);
	}

	public void tag(String tagName, String[] attr, String[] attrVal) {
		out.write('<');
		out.write(tagName);
		for (int i = 0; i < attr.length; i++) {
			writeAttr(attr[i], attrVal[i]);
		}
		// Self-closing element with no content.
		out.write("/>\n");
	}

	public void tag(String tagName, String attr, String attrVal) {
		out.write('<');
		out.write(tagName);
		writeAttr(attr, attrVal);
		out.write("/>\n");
	}

	public void tag(String tagName) {
		out.write('<');
		out.write(tagName);
		out.write("/>\n");
	}

	public void tag(String tagName, String attr, String attrVal, String tagVal) {
		startTag(tagName, attr, attrVal);
		out.write(encode(tagVal));
		endTag(tagName);
	}

	public void tag(String tagName, String tagVal) {
		startTag(tagName);
		out.write(encode(tagVal));
		endTag(tagName);
	}

	@Override
	public String toString() {
		return out.toString();
	}

}
