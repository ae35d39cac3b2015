/*
 * A Spring FactoryBean that builds an Apache HttpClient with a TLS SSLContext and a cookie store
 * that never returns cookies, so no cookie is replayed automatically between requests. isSingleton
 * tells Spring to cache the built client.
 */
package de.zalrono.rest;

import java.security.KeyManagementException;

import javax.net.ssl.SSLContext;

import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.springframework.beans.factory.FactoryBean;

public class TrustAllHttpClientFactory implements FactoryBean<HttpClient> {


    @Override
    public boolean isSingleton() {
        return true;
    }

    @Override
    public Class<?> getObjectType() {
        return HttpClient.class;
    }

    @Override
    public HttpClient getObject() throws Exception {
        final SSLContext context = SSLContext.getInstance("TLS");
        // The context must be initialised before the builder uses it; an uninitialised SSLContext
        // fails when a connection is opened.
        initContextTrustManager(context);

        final CookieStore cookieStore = new AlwaysEmptyCookieStore();
        // useSystemProperties lets JVM settings such as proxy and TLS properties apply to the
        // client.
        return HttpClientBuilder.create().useSystemProperties().setDefaultCookieStore(cookieStore)
                .setSslcontext(context).build();
    }

    public void initContextTrustManager(SSLContext context) throws KeyManagementException  {
        // Passing null for key managers, trust managers and random source makes JSSE use its
        // defaults for each.
        context.init(null, null, null);
    }

}
