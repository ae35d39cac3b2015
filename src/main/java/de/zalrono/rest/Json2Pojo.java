/*
 * Turns JSON text into Java objects with Jackson, either as a single object of a given class or as
 * a list whose elements are of a given class; both methods create a fresh ObjectMapper per call.
 */
package de.zalrono.rest;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.io.IOException;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Json2Pojo {

    private final static Log log = LogFactory.getLog(Json2Pojo.class);

    public static <R> R convert(String json, Class<R> classOfR) {

        R readValue = null;
        try {
            final ObjectMapper mapper = new ObjectMapper();
            // Any read or mapping failure surfaces as an IOException, which is logged; the method
            // then returns null rather than throwing, so callers must check for null.
            readValue = mapper.readValue(json, classOfR);
        } catch (IOException e) {
            log.error(e.getLocalizedMessage(), e);
        }
        return readValue;
    }

    public static <R> List<R> convertToList(String json, Class<R> listElementClass) {
    	
    	List<R> readValue = null;
    	
    	try {
    		final ObjectMapper mapper = new ObjectMapper();
    		final TypeFactory typeFactory = mapper.getTypeFactory(); 
    		// The list type is built at runtime from the element class, so Jackson maps each array
    		// element to that class instead of to generic maps.
    		readValue = mapper.readValue(json, typeFactory.constructCollectionType(List.class, listElementClass));
    	} catch (IOException e) {
    		log.error(e.getLocalizedMessage(), e);
    	}
    	return readValue;
    }
}
