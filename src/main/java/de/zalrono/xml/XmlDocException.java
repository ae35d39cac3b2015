package de.zalrono.xml;

/**
 * Exception wird bei schwerwiegenden Fehlern bei der Verarbeitung von XML
 * Daten geworfen (es muss keine explizite Behandlung hierfür vorgesehen werden)
 */
public class XmlDocException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare or catch it.
     */
    public XmlDocException() {
        super();
    }

    public XmlDocException(String msg) {
        super(msg);
    }
}
