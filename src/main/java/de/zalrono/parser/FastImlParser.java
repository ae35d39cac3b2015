package de.zalrono.parser;

import de.zalrono.constants.Encoding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Faster ImlParser implementation with an additional buffer that can read large amount of input-data.
 */
public class FastImlParser implements Parser {

	/**
	 * Receives every parse event, in document order.
	 */
	private ContentHandler ch = null;

	/**
	 * is set in parse(...)
	 */
	private Reader in = null; // currentstream

	/**
	 * The current read position in readBuffer.
	 */
	private int currentPos = 0;

	/**
	 * Characters are read in blocks of up to 1024, and currentPos indexes into this block.
	 */
	private char[] readBuffer = new char[1024];

	/**
	 * Number of valid characters in readBuffer; positions at or beyond it are stale.
	 */
	private int readBufferLength = 0;

	private StringBuilder elementBuffer = new StringBuilder(1024);

	/**
	 * Total characters read so far, counting the whole current block even where it has not been
	 * consumed yet.
	 */
	private long charReadFromStream = 0;

	protected FastImlParser(ContentHandler ch) {
		this.ch = ch;
	}

	private void skipWhiteSpaceAndComment() throws IOException, ParserException {
		do {
			// A '#' starts a comment that runs to the end of the line and is skipped like
			// whitespace.
			switch (readBuffer[currentPos]) {
			case '#':
				skipRestOfLine();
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

	private void skipRestOfLine() throws IOException, ParserException {
		do {
			switch (readBuffer[currentPos]) {
			case '\n':
				return;
			}
		} while (next());
	}

	public void parse(InputStream in) throws ParserException, IOException {
		parse(in, Encoding.ISO_8859_1);
	}  

	public void parse(InputStream in, Encoding encoding) throws ParserException, IOException {
		parse(new BufferedReader(new InputStreamReader(in, encoding.getName())));
	}

	/**
	 * Starts at index -1 in effect, so the first next() triggers the first buffer fill.
	 */
	public void parse(Reader in) throws ParserException, IOException {
		ch.reset();
		this.in = in;
		charReadFromStream = 0;
		currentPos = 0;
		readBufferLength = 0;
		// Loads the first character before the root element is checked.
		next();
		readElement(false);
	}

	private void readElement(boolean lessCharFound) throws ParserException, IOException {
		if (!lessCharFound) {
			// first char should be a `<' if this function called directly
			skipWhiteSpaceAndComment();
			if (readBuffer[currentPos] != '<') {
				throw new ParserException("'<' expected (start of node) at " + charReadFromStream + " found :'" + readBuffer[currentPos] + "'");
			}
		}
		String elemName = readElemName();
		readSubElemsAndAttributes(elemName);
	}

	/**
	 * Expects first '&lt;' to be in readBuffer[currentPos]
	 * @param currentElemName
	 * @throws ParserException
	 * @throws IOException
	 */
	private void readSubElemsAndAttributes(String currentElemName) throws ParserException, IOException {
		// Start offset of the '<'. Worked example: 1024 read, length 1024, pos 10, name "ab" gives
		// 1024-1024+10-2-1=7.
		final long pos = charReadFromStream - readBufferLength + currentPos - currentElemName.length() - 1;
		ch.startElement(currentElemName, pos);
		boolean endTagFound = false;
		while (!endTagFound) {
			// Moves past the '>' that closed the tag name.
			next(); // '<' or first char of attrName
			skipWhiteSpaceAndComment();
			if (readBuffer[currentPos] == '<') { // does child-node start
				String elemName = readElemName(); // start of subnodeElemName
				// A name starting with '/' is this element's end tag and must match its start tag.
				if ((elemName.length() > 0) && (elemName.charAt(0) == '/')) {
					endTagFound = true;
					elemName = elemName.substring(1);
					if (!currentElemName.equals(elemName)) {
						throw new ParserException("End tag </" + currentElemName + "> expected, but found </" + elemName + "> at " + charReadFromStream);
					}
					ch.endElement(elemName);
				} else {
					// Child elements are handled by recursion, so the nesting depth follows the
					// document.
					readSubElemsAndAttributes(elemName);
					continue;
				}
			} else { // otherwise an attribute follows
				readAttribute();
			}
		}
	}

	private void readAttribute() throws ParserException, IOException {
		final QualifiedAttributeName qAttrName = readAttributeName();
		ch.attributeName(qAttrName.attrName, qAttrName.locale);
		skipWhiteSpaceAndComment();
		if (readBuffer[currentPos] != '=') {
			throw new ParserException("'=' expected at " + charReadFromStream);
		} else {
			next();

			/*
			 * at first char of value
			 */
			skipWhiteSpaceAndComment();

			final String attrValue = readAttributeValue();
			// Offset of the closing '>' of the value within the whole stream.
			final long pos = charReadFromStream - readBufferLength + currentPos;
			ch.attributeValue(attrValue, pos);
		}
	}

	private QualifiedAttributeName readAttributeName() throws ParserException, IOException {
		elementBuffer.setLength(0);
		// holds the position of the '[' and ']' chars
		int localeBegin = -1;
		int localeEnd = -1;

		// holds the actually read chars since elementBuffer was last cleared
		int pos = 0;
		do {
			// Name ends at '=' or whitespace without consuming it; a bracketed part such as
			// name[de] becomes the locale.
			switch (readBuffer[currentPos]) {
			case '=':
				return new QualifiedAttributeName(elementBuffer, localeBegin, localeEnd);
			case ' ':
				return new QualifiedAttributeName(elementBuffer, localeBegin, localeEnd);
			case '\t':
				return new QualifiedAttributeName(elementBuffer, localeBegin, localeEnd);
			case '\n':
				return new QualifiedAttributeName(elementBuffer, localeBegin, localeEnd);
			case '\r':
				return new QualifiedAttributeName(elementBuffer, localeBegin, localeEnd);
			case '#':
				skipRestOfLine();
				break;
			case '[':
				elementBuffer.append(readBuffer[currentPos]);
				localeBegin = pos;
				break;
			case ']':
				elementBuffer.append(readBuffer[currentPos]);
				localeEnd = pos;
				break;
			default:
				elementBuffer.append(readBuffer[currentPos]);
				break;
			}
			// pos counts every character examined, skipped comment starts included, so it matches
			// buffer indices only when no '#' occurs.
			pos++;
		} while (next());
		/*
		 * WARNING: this returns potentially null
		 */
		return null;
	}

	private String readAttributeValue() throws ParserException, IOException {
		// Attribute values are wrapped in angle brackets, as in name=<value>.
		if (readBuffer[currentPos] != '<') {
			throw new ParserException("'<' expected (start of attribute value) at " + charReadFromStream);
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
		elementBuffer.setLength(0);
		// Skips the opening '<' before collecting characters.
		if (next()) {
			int startIndex = currentPos;
			while (true) {
				switch (readBuffer[currentPos]) {
				case '>':
					try {
						// exclude the '>'
						elementBuffer.append(readBuffer, startIndex, currentPos - startIndex);
					} catch (Throwable e) {
						e.printStackTrace();
					}
					return elementBuffer.toString();
				default:
					// save the read chars before the buffer is refilled
					if (currentPos == readBufferLength - 1) {
						elementBuffer.append(readBuffer, startIndex, currentPos - startIndex + 1);
						startIndex = 0;
					}
					if (!next()) {
						return "";
					}
				}
			}
		} else { // end of stream
			return "";
		}
	}

	/**
	 * set's the readPosition to the next character.
	 * @return always true, the end of stream throws a ParserException
	 * @throws IOException
	 * @throws ParserException
	 */
	private boolean next() throws IOException, ParserException {
		// On exhaustion it reads again until at least one character arrives; end of stream throws,
		// so this never returns false.
		currentPos++;
		if (currentPos >= readBufferLength) {
			// try to fill the read buffer
			do {
				readBufferLength = in.read(readBuffer, 0, readBuffer.length);
				if (readBufferLength == -1) {
					throw new ParserException("Unexpected end of input stream found at " + charReadFromStream);
				}
			} while (readBufferLength == 0);

			currentPos = 0;
			// The offset is counted when a block is read, not when each character is consumed.
			charReadFromStream += readBufferLength;
			return true;
		} else {
			return true;
		}
	}

	public long getReadChars() {
		return charReadFromStream;
	}

	private class QualifiedAttributeName {

		public String attrName;

		public String locale;

		/**
		 * A '[' needs a later ']', otherwise the parse fails; with no '[' the locale is null.
		 */
		public QualifiedAttributeName(final StringBuilder buffer, final int _locBegin, final int _locEnd) throws ParserException {
			if (_locBegin >= 0) {
				if (_locEnd > _locBegin) {
					attrName = buffer.substring(0, _locBegin);
					// exclude [ ]
					locale = buffer.substring(_locBegin + 1, _locEnd);
				} else {
					throw new ParserException("Missing ']' after locale specification at " + charReadFromStream);
				}
			} else {
				locale = null;
				attrName = buffer.toString();
			}
		}
	}

}
