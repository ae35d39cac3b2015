package de.zalrono.http;

import java.net.URI;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

/**
 * Helper methods to create http clients and requests, optionally using a proxy.
 */
public class HttpClientUtils
{
   /** logger */
   private static final Log log = LogFactory.getLog(HttpClientUtils.class);

   /**
    * Creates a http client, with proxy credentials if a proxy is given.
    * 
    * @param proxyInfo - HttpProxyInfo
    * @return CloseableHttpClient
    */
   public static CloseableHttpClient createHttpClient(HttpProxyInfo proxyInfo)
   {
      // Create a HttpClient
      CloseableHttpClient httpClient = null;

      // The credentials are scoped to the proxy host and port only, so they are not sent to the
      // target server.
      if (proxyInfo != null)
      {
         CredentialsProvider credsProvider = new BasicCredentialsProvider();
         credsProvider.setCredentials(new AuthScope(proxyInfo.getHost(), proxyInfo.getPort()),
            new UsernamePasswordCredentials(proxyInfo.getUser(), proxyInfo.getPassword()));

         // The proxy route itself is set per request in createHttpGetRequest, not on the client.
         httpClient = HttpClients.custom().setDefaultCredentialsProvider(credsProvider).build();
         log.info("creating http client with proxy " + proxyInfo);
      }
      else
      {
         log.info("creating http client: no proxy defined");
         httpClient = HttpClients.createDefault();
      }

      return httpClient;
   }

   /**
    * Creates a http get request, routed through the proxy if one is given.
    * 
    * @param uri URI
    * @param proxyInfo - HttpProxyInfo
    * @return HttpGet
    */
   public static HttpGet createHttpGetRequest(URI uri, HttpProxyInfo proxyInfo)
   {
      HttpGet httpGet = new HttpGet(uri);
      // Without a proxy, the request keeps the client's default configuration.
      if (proxyInfo != null)
      {
         HttpHost proxy = new HttpHost(proxyInfo.getHost(), proxyInfo.getPort());
         RequestConfig config = RequestConfig.custom().setProxy(proxy).build();
         httpGet.setConfig(config);
         log.info("creating http get request for " + uri + " with proxy " + proxy);
      }
      else
      {
         log.info("creating http get request for " + uri + " : no proxy defined");
      }
      return httpGet;
   }

}
