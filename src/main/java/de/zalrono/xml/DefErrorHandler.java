package de.zalrono.xml;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Error handler for the document builders of this package: warnings are logged, errors and fatal
 * errors end the parsing with their exception instead of being printed to the console.
 */
public class DefErrorHandler implements ErrorHandler {

    private static final Log log = LogFactory.getLog(DefErrorHandler.class);

    public void warning(SAXParseException exception) throws SAXException {
	log.warn("XML warning at line " + exception.getLineNumber() + ": " + exception.getMessage());
    }

    public void error(SAXParseException exception) throws SAXException {
	throw exception;
    }

    public void fatalError(SAXParseException exception) throws SAXException {
	throw exception;
    }
}
