package de.zalrono.rm.confdlg.core.upp;

import de.zalrono.rm.confdlg.model.ConfDlgOptions;
import de.zalrono.rm.confdlg.util.SpringContextWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Utility-Klasse zum Komprimieren und Dekomprimieren von Strings bzw. byte[]. <br/>
 * Die verwendete Bibliothek ist aus der <code>java.util.zip</code>.
 * <br/>
 * Die beiden Methoden ziehen die Optionen aus dem {@link ConfDlgOptions}-Object.
 * Wenn keine expliziten Optionen gesetzt wurden, wird ein <code>null</code>
 * zurück geliefert und somit eine Komprimierung immer durchgeführt. 
 */
public class StringCompressionUtil {

	/**
	 * Logger
	 */
	private static final Log log = LogFactory.getLog(StringCompressionUtil.class);

	/**
	 * Komprimiert den byte[] <code>inputBytes</code>
	 * 
	 *  @param inputBytes Daten zum komprimieren
	 *  @return Komprimierte Daten
	 */
	public static byte[] compress(byte[] inputBytes) throws UnsupportedEncodingException, DataFormatException {
		
		// Held outside the try so the finally block can release native resources on every exit
		// path.
		Deflater compressor = null;
		
		try {
			ConfDlgOptions confDlgOptions = SpringContextWrapper.getConfDlgOptions();
			// Compression only switches off when options exist and deny it; missing options mean
			// compress.
			if (confDlgOptions != null && 
					! confDlgOptions.isCompressUserPermission()) {
				return inputBytes;
			}
			// Best compression is chosen because the hex-encoded result goes into a parameter
			// value.
			compressor = new Deflater( Deflater.BEST_COMPRESSION );
			compressor.setInput( inputBytes );
			compressor.finish();
			
			// Input length is only an initial buffer size; the stream grows as needed.
			ByteArrayOutputStream bos =
				new ByteArrayOutputStream( inputBytes.length );
			
			byte[] buf = new byte[1024];
			
			// Deflate runs in 1024-byte chunks until all input flagged by finish() is written.
			while ( !compressor.finished() ) {
				int count = compressor.deflate( buf );
				bos.write( buf, 0, count );
			}
			
	        try {
				bos.close();
			} catch( IOException e ) {}
			
			byte[] bytes = bos.toByteArray();
			// end() is called again in finally; this frees the compressor right after use.
			compressor.end();
			
			return bytes;
		} finally {
			if( compressor != null ) {
				compressor.end();
			}
		}
	}

	/**
	 * Dekomprimiert den byte[] <code>compressedDataBytes</code> und liefert
	 * die dekomprimierten Daten zurück
	 * 
	 * @param compressedDataBytes komprimierte Daten
	 * @return dekomprimierte Daten
	 */
	public static byte[] uncompress(byte[] compressedDataBytes) throws DataFormatException, UnsupportedEncodingException {
		// Released in finally so the native inflater is freed even if inflate throws.
		Inflater decompressor = null;
		
		try {
			ConfDlgOptions confDlgOptions = SpringContextWrapper.getConfDlgOptions();
			// Must match compress(): when compression is disabled, stored data is plain and is
			// passed through unchanged.
			if (confDlgOptions != null && 
					! confDlgOptions.isCompressUserPermission()) {
				return compressedDataBytes;
			}
			
			// Null or empty input is returned as is, so callers still get null for null.
			if (compressedDataBytes == null || compressedDataBytes.length == 0) {
				return compressedDataBytes;
			}
			
			decompressor = new Inflater();
			decompressor.setInput( compressedDataBytes );
			
			ByteArrayOutputStream bos = new ByteArrayOutputStream( compressedDataBytes.length );
			
			byte[] buf = new byte[1024];
			
			// Loops until the end of the deflate stream; input cut off before that end is not
			// detected here.
			while ( !decompressor.finished() ) {
				int count = decompressor.inflate( buf );
				bos.write( buf, 0, count );
			}
			
			try {
				bos.close();
			} catch( IOException e ) {}
			
			byte[] retVal = bos.toByteArray();
			decompressor.end();
			
			// Logs the size before and after, e.g. compressed: 40 and uncompressed: 120.
			StringBuffer sb = new StringBuffer();
			if( retVal != null ) {
				sb.append( "compressed: "  ).append( compressedDataBytes.length ).append( "\n" ); 
				sb.append( "uncompressed: " ).append( retVal.length ).append( "\n" ); 
				
			} 
			log.debug( sb.toString() );
			return retVal;
		} finally {
			if( decompressor != null ) {
				decompressor.end();
			}
		}
	}
}
