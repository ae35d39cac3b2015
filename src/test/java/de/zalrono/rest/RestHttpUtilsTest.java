/*
 * Runs RestHttpUtils, built on the RestTemplate from SSLRestTemplateFactory, against a JDK
 * HttpServer on a loopback port. Its /api/items context records each request and answers the JSON
 * {"id":7}. A GET and a POST, both sent with createDefaultHeader, must return that body and must
 * arrive with application/json as Content-Type and Accept.
 */
package de.zalrono.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/** RestHttpUtils with the project's RestTemplate, against an HTTP server on a loopback port. */
class RestHttpUtilsTest {

	@Test
	void getAndPostSendTheDefaultHeaders() throws Exception {
		// what the server saw of each request: method, Content-Type, Accept and body
		List<String> seen = new ArrayList<String>();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/api/items", exchange -> {
			// Each entry joins method, Content-Type, Accept and body with spaces; a GET has an
			// empty body, so its entry ends in a space.
			seen.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type") + " "
					+ exchange.getRequestHeaders().getFirst("Accept") + " "
					+ new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			byte[] answer = "{\"id\":7}".getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().add("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
		String url = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/api/items";
		RestHttpUtils rest = new RestHttpUtils(SSLRestTemplateFactory.createSSLRestTemplate());
		try {
			ResponseEntity<String> got = rest.httpGet(url, rest.createDefaultHeader());
			assertEquals(HttpStatus.OK, got.getStatusCode());
			assertEquals("{\"id\":7}", got.getBody());

			ResponseEntity<String> posted = rest.httpPost("{\"name\":\"tc\"}", url, rest.createDefaultHeader());
			assertEquals("{\"id\":7}", posted.getBody());

			// The list order shows that the GET reached the server before the POST, and the POST
			// body arrived unchanged.
			assertEquals(List.of("GET application/json application/json ",
					"POST application/json application/json {\"name\":\"tc\"}"), seen);
		} finally {
			server.stop(0);
		}
	}
}
