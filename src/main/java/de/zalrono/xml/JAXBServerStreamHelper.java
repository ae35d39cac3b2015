/*
 * Unmarshals a stream with JAXB using the caller's classes plus JAXBErrorObject, so an error reply
 * from the server is recognised and rethrown as a JAXBServerException instead of being returned.
 */
package de.zalrono.xml;

import java.io.InputStream;
import java.util.Arrays;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public abstract class JAXBServerStreamHelper {

    public static Object unmarshall(InputStream is, Class... clazzes) throws JAXBServerException, JAXBException {
	// The copy is one slot longer, and the caller's array is left unchanged.
	Class[] jaxbClasses = Arrays.copyOf(clazzes, clazzes.length + 1);
	jaxbClasses[clazzes.length] = JAXBErrorObject.class;

	final JAXBContext context = JAXBContext.newInstance(jaxbClasses);
	final Unmarshaller m = context.createUnmarshaller();

	final Object obj = m.unmarshal(is);

	if (obj instanceof JAXBErrorObject) {
	    JAXBErrorObject errorObject = (JAXBErrorObject) obj;
	    // The argument array is passed on only when the error object carries one.
	    if (null != errorObject.getArg()) {
		String[] args = errorObject.getArg();
		throw new JAXBServerException(errorObject.getError(), args);
	    } else {
		throw new JAXBServerException(errorObject.getError());
	    }
	}

	return obj;

    }

}
