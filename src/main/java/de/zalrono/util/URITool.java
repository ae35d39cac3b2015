/*
 * Converts between percent-encoded URIs and decoded path strings using UTF-8, splits
 * slash-separated paths into their ancestors, and finds the directory of a jar named in a jar URL.
 * The decode methods log failures and return null, while fromDecoded reports parse errors as
 * URISyntaxException; checkDecoded combines fromDecoded and decode as a round trip.
 */
package de.zalrono.util;

import de.zalrono.constants.Encoding;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class URITool {

	private static final Log log = LogFactory.getLog(URITool.class);
	private static final String UTF_8 = Encoding.UTF_8.getName();

	/**
	 * Eine URI dekodieren.
	 */
	public static String decode(URI uri) {
		try {
			final URI normalized = uri.normalize();
			// A literal "+" is escaped first so that URLDecoder keeps it as a plus instead of
			// turning it into a space.
			return URLDecoder.decode(normalized.toString().replace("+", "%2B"), UTF_8);
		}
		catch (Exception ex) {
			log.error(ex.getLocalizedMessage(), ex);
		}
		return null;
	}

	public static String decode(String path) {
		try {
			final URI normalized = new URI(path).normalize();
			String dec_url = URLDecoder.decode(normalized.toString().replace("+", "%2B"), UTF_8);
			return dec_url;
		}
		catch (Exception ex) {
			log.error(ex.getLocalizedMessage(), ex);
		}
		return null;
	}

	public static URI encode(String decoded) throws URISyntaxException {
		return fromDecoded(decoded);
	}

	public static URI fromDecoded(String decoded) throws URISyntaxException {
		try {
			if (decoded == null) {
				throw new NullPointerException("unable to encode url, the decoded url is null");
			}

			// URLEncoder writes spaces as "+", which are turned into %20; the URI path getter
			// decodes again, and the four-argument constructor re-quotes only what a path needs,
			// so "a b/c" becomes "a%20b/c".
			final String enc_url = URLEncoder.encode(decoded, UTF_8).replace("+", "%20");
			final URI buffer = new URI(enc_url);

			final URI uri = new URI(null, null, buffer.getPath(), null);

			return uri;
		}
		catch (UnsupportedEncodingException ex) {
			log.error(ex.getLocalizedMessage(), ex);
		}

		return null;
	}

	public static URI fromEscaped(String escaped) throws URISyntaxException {
		final URI uri = new URI(escaped);
		final String decoded = decode(uri);

		return fromDecoded(decoded);
	}

	/**
	 * Returns true only if the string survives fromDecoded then decode unchanged and the result
	 * has no scheme; otherwise it throws. For example "a b/c" encodes to "a%20b/c" and decodes
	 * back to "a b/c".
	 */
	public static boolean checkDecoded(String uri_string) throws URIFormatException {
		try {
			final URI uri = fromDecoded(uri_string);
			if (uri != null && !uri.isAbsolute()) {

				final String decoded = decode(uri);
				if (decoded.equals(uri_string)) {
					return true;
				}
			}
		}
		catch (URISyntaxException ex) {
			log.error(ex.getLocalizedMessage(), ex);
		}
		throw new URIFormatException(uri_string, "URI not decoded and/or relative");
	}

	public static String extractParent(String uri) {

		int index = uri.lastIndexOf("/");
		final int len = uri.length();
		// A trailing slash is skipped, so "/a/b/" gives "/a/" just as "/a/b" does; a string
		// without any slash gives "".
		if (index + 1 == len) {
			index = uri.lastIndexOf("/", index - 1);
		}
		final String parent_uri = uri.substring(0, index + 1);
		return parent_uri;
	}

	/**
	 * For "/a/b/c" this yields ["/a/", "/a/b/"], nearest-to-root first, with the root "/" itself
	 * left out.
	 */
	public static List<String> extractParents(String uri) {
		final List<String> ancestorURIs = new ArrayList<String>();

		String uri_string = extractParent(uri);

		// relative paths end with an empty parent instead of "/"
		while (!uri_string.equals("/") && !uri_string.isEmpty()) {
			ancestorURIs.add(0, uri_string);
			uri_string = extractParent(uri_string);
		}

		return ancestorURIs;
	}

	public static String getFilePathFromJarURL(URL u) {
		if (null == u) {
			return null;
		}

		URI uri;
		try {
			uri = u.toURI();
		}
		catch (URISyntaxException e) {
			try {
				// URL.toURI rejects characters such as unescaped spaces, so the URI is rebuilt
				// from protocol and path, which this constructor quotes.
				uri = new URI(u.getProtocol(), u.getPath(), null);
			}
			catch (URISyntaxException e1) {
				return null;
			}
		}

		if (uri.getScheme().equals("jar")) {
			final String rawPath = uri.getSchemeSpecificPart();
			// For "jar:file:/opt/app/lib/x.jar!/p/C.class" the part between the first ':' and the
			// last '!' is "/opt/app/lib/x.jar", and cutting at the last slash leaves
			// "/opt/app/lib".
			String path = rawPath.substring(rawPath.indexOf(':') + 1, rawPath.lastIndexOf('!'));
			path = path.substring(0, path.lastIndexOf('/'));
			path = new File(path).getAbsolutePath();

			return path;
		}

		return null;
	}

}
