/*
 * Builds a RestTemplate whose requests go through an Apache HttpClient produced by
 * TrustAllHttpClientFactory, so it picks up that client's TLS context and empty cookie store.
 */
package de.zalrono.rest;

import org.apache.http.client.HttpClient;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;

public class SSLRestTemplateFactory {


	public static RestTemplate createSSLRestTemplate() throws Exception {

		final TrustAllHttpClientFactory clientFactory = new TrustAllHttpClientFactory();
		final HttpClient httpClient = clientFactory.getObject();

		// The Spring request factory adapts the Apache client so RestTemplate can use it.
		final HttpComponentsClientHttpRequestFactory requestFactory = new HttpComponentsClientHttpRequestFactory(
				httpClient);

		return new RestTemplate(requestFactory);
	}

}
