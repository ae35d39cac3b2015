/*
 * Gathers proxy host, port, user and password through chained setters that each return this same
 * builder, then hands them to the HttpProxyInfo constructor; unset fields stay null, or 0 for the
 * port.
 */
package de.zalrono.http;

/**
 * Builder for {@link HttpProxyInfo}.
 */
public class HttpProxyInfoBuilder
{
   private String host;
   private int port;
   private String user;
   private String password;

   /**
    * Private, so builder() is the only way to get an instance.
    */
   private HttpProxyInfoBuilder()
   {
      super();
   }

   public static HttpProxyInfoBuilder builder()
   {
      return new HttpProxyInfoBuilder();
   }

   public HttpProxyInfoBuilder host(String host)
   {
      this.host = host;
      return this;
   }

   public HttpProxyInfoBuilder port(int port)
   {
      this.port = port;
      return this;
   }

   public HttpProxyInfoBuilder user(String user)
   {
      this.user = user;
      return this;
   }

   public HttpProxyInfoBuilder password(String password)
   {
      this.password = password;
      return this;
   }

   public HttpProxyInfo build()
   {
      // Each call makes a new HttpProxyInfo from the current values.
      HttpProxyInfo httpProxyInfo = new HttpProxyInfo(host, port, user, password);
      return httpProxyInfo;
   }

}
