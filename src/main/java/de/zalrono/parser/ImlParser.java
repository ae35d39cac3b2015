/*
 * Parses an IML stream one character at a time and reports elements and attributes to a
 * ContentHandler as they are read. Elements look like <name>, attribute values like name=<value>,
 * end tags like </name>, and '#' starts a comment that runs to the end of the line. Each reader
 * method starts on the character held in current and leaves current on the last character it
 * consumed.
 */
package de.zalrono.parser;

import de.zalrono.constants.Encoding;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * ImlParser is a class which can parse an IML stream
 */
public class ImlParser implements Parser {

	private ContentHandler ch = null;

	private Reader in = null; // currentstream

	/**
	 * Last character read by next; the scanning methods inspect this instead of reading the stream
	 * themselves.
	 */
	private char current = 0; // current char

	private StringBuilder buffer = new StringBuilder(1024);

	/**
	 * Count of characters consumed since parse started; error messages report it as the input
	 * position.
	 */
	private long charRead = 0;

	protected ImlParser(ContentHandler ch) {
		super();
		this.ch = ch;
	}

	private void skipWhiteSpaceAndComment() throws IOException, ParserException {
		do {
			switch (current) {
			case '#':
				skipComment();
				break;
			case ' ':
				break;
			case '\t':
				break;
			case '\n':
				break;
			case '\r':
				break;
			default:
				return;
			}
		} while (next());
	}

	private void skipComment() throws IOException, ParserException {
		do {
			switch (current) {
			case '\n':
				return;
			}
		} while (next());
	}

	public void parse(InputStream in) throws ParserException, IOException {
		parse(in, Encoding.ISO_8859_1);
	}

	public void parse(InputStream in, Encoding encoding) throws ParserException, IOException {
		parse(new InputStreamReader(in, encoding.getName()));
	}

	/**
	 * Resets the handler and the counter, loads the first character, then reads exactly one root
	 * element; anything after the root's end tag is left unread.
	 */
	public void parse(Reader in) throws ParserException, IOException {
		ch.reset();
		this.in = in;
		charRead = 0;
		next();
		readElement(false);
	}

	private void readElement(boolean lessCharFound) throws ParserException, IOException {
		if (!lessCharFound) {
			// first char should be a `<' if this function called directly
			skipWhiteSpaceAndComment();
			if (current != '<') {
				throw new ParserException("'<' expected (start of node) at " + charRead + " found :'" + current + "'");
			}
		}
		String elemName = readElemName();
		readSubElemsAndAttributes(elemName);
	}

	/**
	 * Expects first '&lt;' to be in current
	 * @param currentElemName
	 * @throws ParserException
	 * @throws IOException
	 */
	private void readSubElemsAndAttributes(String currentElemName) throws ParserException, IOException {
		// Example: for <node>name=<abc></node> the handler receives startElement(node),
		// attributeName(name, null), attributeValue(abc), endElement(node).
		ch.startElement(currentElemName);
		boolean endTagFound = false;
		while (!endTagFound) {
			// current still holds the '>' that closed the previous name, value or child end tag,
			// so the parser must step past it first.
			next(); // '<' or first char of attrName
			skipWhiteSpaceAndComment();
			if (current == '<') { // does child-node start
				String elemName = readElemName(); // start of subnodeElemName
				// A name starting with '/' closes this element and must match its name exactly, so
				// </a> inside <b> throws.
				if ((elemName.length() > 0) && (elemName.charAt(0) == '/')) {
					endTagFound = true;
					elemName = elemName.substring(1);
					if (!currentElemName.equals(elemName)) {
						throw new ParserException("End tag </" + currentElemName + "> expected, but found </" + elemName + "> at " + charRead);
					}
					ch.endElement(elemName);
				} else {
					// The child consumes everything up to its own end tag's '>', and continue then
					// resumes scanning this element.
					readSubElemsAndAttributes(elemName);
					continue;
				}
			} else { // otherwise an attribute follows
				readAttribute();
			}
		}
	}

	private void readAttribute() throws ParserException, IOException {
		QualifiedAttributeName qAttrName = readAttributeName();
		ch.attributeName(qAttrName.attrName, qAttrName.locale);
		skipWhiteSpaceAndComment();
		if (current != '=') {
			throw new ParserException("'=' expected at " + charRead);
		} else {
			next();

			/*
			 * at first char of value
			 */
			skipWhiteSpaceAndComment();

			String attrValue = readAttributeValue();
			ch.attributeValue(attrValue);
		}
	}

	/**
	 * Stops at '=' or whitespace and splits off an optional [locale] suffix: for title[de] the
	 * brackets sit at 5 and 8, which gives attrName title and locale de.
	 */
	private QualifiedAttributeName readAttributeName() throws ParserException, IOException {
		buffer.setLength(0);
		// holds the position of the '[' and ']' chars
		int localeBegin = -1;
		int localeEnd = -1;

		// holds the actually read chars since buffer was last cleared
		int pos = 0;
		do {
			switch (current) {
			case '=':
				return new QualifiedAttributeName(buffer, localeBegin, localeEnd);
			case ' ':
				return new QualifiedAttributeName(buffer, localeBegin, localeEnd);
			case '\t':
				return new QualifiedAttributeName(buffer, localeBegin, localeEnd);
			case '\n':
				return new QualifiedAttributeName(buffer, localeBegin, localeEnd);
			case '\r':
				return new QualifiedAttributeName(buffer, localeBegin, localeEnd);
			case '#':
				skipComment();
				break;
			case '[':
				buffer.append(current);
				localeBegin = pos;
				break;
			case ']':
				buffer.append(current);
				localeEnd = pos;
				break;
			default:
				buffer.append(current);
				break;
			}
			pos++;
		} while (next());
		/*
		 * WARNING: this returns potentially null
		 */
		return null;
	}

	private String readAttributeValue() throws ParserException, IOException {
		if (current != '<') {
			throw new ParserException("'<' expected (start of attribute value) at " + charRead);
		} else {
			return readTillGreater();
		}
	}

	private String readElemName() throws ParserException, IOException {
		return readTillGreater();
	}

	/**
	 * expects to be called assuming one char shall be skipped
	 * @return
	 * @throws ParserException
	 * @throws IOException
	 */
	private String readTillGreater() throws ParserException, IOException {

		buffer.setLength(0);
		// First skips the '<' held in current, then collects characters up to, but not including,
		// the next '>'.
		while (next()) {
			switch (current) {
			case '>':
				return buffer.toString();
			default:
				buffer.append(current);
			}
		}
		// end of stream
		return "";
	}

	/**
	 * Never returns false, because the end of the stream throws ParserException; every read loop
	 * therefore ends by returning on a found character or through that exception.
	 */
	private boolean next() throws IOException, ParserException {
		int i = in.read();
		if (i != -1) {
			current = (char) i;
			charRead++;
			return true;
		} else {
			throw new ParserException("Unexpected end of input stream found at " + charRead);
		}
	}

	public long getReadChars() {
		return charRead;
	}

	private class QualifiedAttributeName {

		public String attrName;

		public String locale;

		public QualifiedAttributeName(final StringBuilder buffer, final int _locBegin, final int _locEnd) throws ParserException {
			if (_locBegin >= 0) {
				// A missing ']', or one placed before '[', leaves localeEnd not above localeBegin
				// and throws.
				if (_locEnd > _locBegin) {
					attrName = buffer.substring(0, _locBegin);
					// exclude [ ]
					locale = buffer.substring(_locBegin + 1, _locEnd);
				} else {
					throw new ParserException("Missing ']' after locale specification at " + charRead);
				}
			} else {
				locale = null;
				attrName = buffer.toString();
			}
		}
	}

}
