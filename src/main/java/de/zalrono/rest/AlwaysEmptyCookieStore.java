/*
 * A cookie store that keeps cookies added to it but always reports an empty list when asked for
 * them.
 */
package de.zalrono.rest;

import java.util.Collections;
import java.util.List;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;

public class AlwaysEmptyCookieStore extends BasicCookieStore{

	@Override
	public synchronized List<Cookie> getCookies() {
		return Collections.emptyList();
	}
	

}
