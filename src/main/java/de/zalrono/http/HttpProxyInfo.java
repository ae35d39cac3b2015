package de.zalrono.http;

/**
 * Host, port and credentials of an http proxy. Built by {@link HttpProxyInfoBuilder}.
 */
public class HttpProxyInfo
{
   /**
    * The fields are set once in the constructor and never changed.
    */
   private final String host;
   private final int port;
   private final String user;
   private final String password;

   public HttpProxyInfo(String host, int port, String user, String password)
   {
      this.host = host;
      this.port = port;
      this.user = user;
      this.password = password;
   }

   public String getHost()
   {
      return host;
   }

   public int getPort()
   {
      return port;
   }

   public String getUser()
   {
      return user;
   }

   public String getPassword()
   {
      return password;
   }

   /**
    * For log output: host, port and user, never the password.
    */
   @Override
   public String toString()
   {
      // Host "proxy", port 3128, user "u1" gives "proxy:3128 (user u1)". A null user gives
      // "proxy:3128".
      return host + ":" + port + (user != null ? " (user " + user + ")" : "");
   }
}
