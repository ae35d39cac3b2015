package de.zalrono.http;

/**
 * Exception thrown when a http download or connection check fails.
 */
public class HttpDownloadException extends Exception
{
   /**
    * The cause is kept so callers can see the underlying I/O or URI error.
    */
   public HttpDownloadException(String message, Throwable cause)
   {
      super(message, cause);
   }
}
