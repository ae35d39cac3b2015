/*
 * Sends HTTP requests through a supplied RestTemplate and returns the raw response body as a
 * String, leaving parsing to the caller. Every verb method funnels into getResponse, which wraps
 * body and headers into one HttpEntity and calls exchange. The header factory methods build a JSON
 * content-type and accept header, optionally adding a cookie or a Basic authorization header, and
 * are meant to be passed as the headers argument.
 */
package de.zalrono.rest;

import java.util.ArrayList;
import java.util.List;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class RestHttpUtils {

	private RestTemplate restTemplate;

	public RestHttpUtils(RestTemplate restTemplate) {
		this.restTemplate = restTemplate;
	}

	public <T> ResponseEntity<String> httpGet(T requestBody, String url, HttpHeaders headers) {

		return getResponse(requestBody, url, HttpMethod.GET, headers);
	}

	public <T> ResponseEntity<String> httpGet(String url, HttpHeaders headers) {
		// An empty string stands in as the body for calls that carry none.
		return httpGet("", url, headers);
	}

	/**
	 * Executes the request with the PUT method.
	 */
	public <T> ResponseEntity<String> httpPut(T requestBody, String url, HttpHeaders headers) {
		return getResponse(requestBody, url, HttpMethod.PUT, headers);
	}

	public <T> ResponseEntity<String> httpPost(T requestBody, String url, HttpHeaders headers) {
		return getResponse(requestBody, url, HttpMethod.POST, headers);
	}

	public <T> ResponseEntity<String> httpDelete(T requestBody, String url, HttpHeaders headers) {
		return getResponse(requestBody, url, HttpMethod.DELETE, headers);

	}

	public <T> ResponseEntity<String> httpRequest(T requestBody, String url, HttpMethod method, HttpHeaders headers) {
		return getResponse(requestBody, url, method, headers);

	}

	public <T> ResponseEntity<String> httpDelete(String url, HttpHeaders headers) {
		return httpDelete("", url, headers);
	}

	/**
	 * The response type is fixed to String, so the body arrives unconverted whatever content type
	 * the server sends.
	 */
	private <T> ResponseEntity<String> getResponse(T requestBody, String url, HttpMethod method, HttpHeaders headers) {
		HttpEntity<T> request = new HttpEntity<T>(requestBody, headers);
		return restTemplate.exchange(url, method, request, String.class);
	}

	public HttpHeaders createDefaultHeader() {
		HttpHeaders headers = new HttpHeaders();
		// Both Content-Type and Accept are set to application/json; the header-builder methods
		// below start from this set.
		headers.setContentType(MediaType.APPLICATION_JSON);
		List<MediaType> acceptedTypes = new ArrayList<MediaType>();
		acceptedTypes.add(MediaType.APPLICATION_JSON);
		headers.setAccept(acceptedTypes);

		return headers;
	}

	public HttpHeaders createSessionIdHeader(String sessionID) {
		HttpHeaders header = createDefaultHeader();
		addSessionIDCookie(header, sessionID);
		return header;
	}

	public HttpHeaders createLoginHeader(String encodedAuthString) {
		HttpHeaders header = createDefaultHeader();
		addAuthorizationHeader(header, encodedAuthString);
		return header;
	}

	private void addSessionIDCookie(HttpHeaders headers, String sessionID) {
		// The given value becomes the entire Cookie header, so it must already be in name=value
		// form.
		headers.add("Cookie", sessionID);
	}

	private void addAuthorizationHeader(HttpHeaders headers, String encodedAuthString) {
		// The string is expected to be Base64 of user:password already; only the "Basic " scheme
		// prefix is added here.
		headers.add("authorization", "Basic " + encodedAuthString);
	}
}
