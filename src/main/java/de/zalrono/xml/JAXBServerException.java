/*
 * ServerException subtype that JAXBServerStreamHelper throws when an unmarshalled stream holds an
 * error object.
 */
package de.zalrono.xml;

public class JAXBServerException extends ServerException {

    public JAXBServerException(String msg) {
	super(msg);
    }

    public JAXBServerException(String msg, String[] args) {
	super(msg, args);
    }

}
