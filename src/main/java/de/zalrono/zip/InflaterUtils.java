package de.zalrono.zip;

import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Ueber die statische Klasse werden Zip-Files gepackt bzw. entpackt
 * 
 *
 */
@Deprecated
public abstract class InflaterUtils {

	private static final Log log = LogFactory.getLog(InflaterUtils.class);

	/**
	 * Delegiert an {@link ITZipFileUtils#inflate(String, String)}.
	 * 
	 * @param filename
	 * @param targetPath
	 * @throws IOException
	 */
	@Deprecated
	public static void inflate(String filename, String targetPath) throws IOException {
		// Delegates unchanged. Errors are already logged inside ITZipFileUtils before being
		// rethrown.
		ITZipFileUtils.inflate(filename, targetPath);
	}

	/**
	 * Delegiert an {@link ITZipFileUtils#deflate(String[], String)}.
	 * 
	 * @param filenames
	 * @param targetFilename
	 * @throws IOException
	 */
	@Deprecated
	public static void deflate(String[] filenames, String targetFilename) throws IOException {
		// Delegates unchanged. Entries take only the file name, without directories.
		ITZipFileUtils.deflate(filenames, targetFilename);
	}

}
