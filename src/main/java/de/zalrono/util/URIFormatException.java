package de.zalrono.util;

import java.net.URISyntaxException;

/**
 * Eine Ausnahme, die geworfen wird, um Fehler beim Kodieren oder Dekodieren eines URI-Strings anzuzeigen.
 * 
 */
public class URIFormatException extends URISyntaxException {

    /**
     * Eine Instanz der Ausnahme wird erzeugt.
     * 
     * @param input
     *            Eingabezeichenfolge, innerhalb derer das Scheitern stattfand.
     * @param reason
     *            Eine textuelle Beschreibung der Ausnahme.
     */
    public URIFormatException(String input, String reason) {
	// URISyntaxException rejects a null input or reason. The error index is reported as -1.
	super(input, reason);
    }

}
