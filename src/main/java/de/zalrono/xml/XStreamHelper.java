package de.zalrono.xml;

import com.thoughtworks.xstream.XStream;

import de.zalrono.exceptions.ITLocalizedException;
import de.zalrono.exceptions.ITLocalizedExceptionDescription;
import de.zalrono.resources.ITMessageSource;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.io.Reader;
import java.io.Writer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XStreamHelper {
	private static final Log log = LogFactory.getLog(XStreamHelper.class);
	
	public static final XStream X_STREAM = new XStream();
	static {
		X_STREAM.allowTypesByWildcard(new String[] { "de.zalrono.**" });
	}
	
	/**
	 * Methode, welche aus XStream deserialisiert
	 *  ITLocalizedException  werden als ITLocalizedExceptionDescription serialisiert - diese werden bei der Deserialisierung mit dem übergebenen  ITMessageSource wieder zu ITLocalizedException
	 * 
	 * @param is InputStream mit XML-Daten
	 * @param ms Message-Source, um eine <code> ITLocalizedException </code> zu initialisieren
	 * @return deserialisiertes Objekt oder null, falls es keine Daten gibt bzw. eine <code> ITLocalizedException </code> , falls Objekt serialisiertes  ITLocalizedException war
	 */
	public static Object fromXML(InputStream is, ITMessageSource ms) throws ITLocalizedException{
		PushbackInputStream pis = new PushbackInputStream(is);
		if(!dataAvailable(pis)) return null;
		Object obj =  X_STREAM.fromXML(pis);
		return unmarshall(obj, ms);
		
	}
	
	/**
	 * Funktion zum Prüfen, ob Daten auf InputStream liegen
	 * wartet auf das erste Byte und legt es zurück
	 * 
	 * @param is
	 * @return true wenn Daten gelesen werden kann, false am Ende des Streams
	 */
	private static boolean dataAvailable(PushbackInputStream is){
		try {
			int b = is.read();
			if (b >= 0) is.unread(b);
			return b >= 0;
			
		} catch (IOException e) { 
			log.error(e.getLocalizedMessage(), e);
		}
		
		return false;
	}

	/**
	 * Methode, welche aus XStream deserialisiert
	 *  ITLocalizedException  werden als ITLocalizedExceptionDescription serialisiert - diese werden bei der Deserialisierung mit dem übergebenen  ITMessageSource wieder zu ITLocalizedException
	 * @param is
	 * @param ms
	 * @return deserialisiertes Objekt oder null, falls es keine Daten gibt bzw. eine <code> ITLocalizedException </code> , falls Objekt serialisiertes  ITLocalizedException war
	 * @throws ITLocalizedException
	 */
	public static Object fromXML(String is, ITMessageSource ms) throws ITLocalizedException{
		if(is == null || is.isEmpty()) return null;
		Object obj =  X_STREAM.fromXML(is);
		return unmarshall(obj, ms);
	}
	
	private static Object unmarshall(Object obj, ITMessageSource ms) throws ITLocalizedException{
		if (obj instanceof ITLocalizedExceptionDescription ) {
			ITLocalizedExceptionDescription xse = (ITLocalizedExceptionDescription)obj;
			if (xse.getCause() != null) {
				throw new ITLocalizedException(xse.getCause());
			} else {
				throw new  ITLocalizedException(ms, xse.getPattern(), xse.getArgs());
			}  
			 
		}
		return obj;
	}
	
	public static void toXML(Object obj, Writer out){
		X_STREAM.toXML(obj, out);
	}
	
	public static void toXML(Object obj, OutputStream out){
		X_STREAM.toXML(obj, out);
	}
	
	public static String toXML(Object obj){
		return X_STREAM.toXML(obj);
	}
	
	public static Object fromXMLNoErrorhandling(String xml){
		return X_STREAM.fromXML(xml);
	}
	
	public static Object fromXMLNoErrorhandling(Reader xml){
		return X_STREAM.fromXML(xml);
	}
	
	public static Object fromXMLNoErrorhandling(InputStream input){
		return X_STREAM.fromXML(input);
	}
}
