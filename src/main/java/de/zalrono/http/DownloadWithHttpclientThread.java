package de.zalrono.http;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpEntity;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;

/**
 * Thread to download a file from a given url.
 */
public class DownloadWithHttpclientThread extends Thread
{
   private static final Log log = LogFactory.getLog(DownloadWithHttpclientThread.class);

   /**
    * Progress is reported every 100 MB, since 100 * 1024 * 1024 = 104857600 bytes, and the log
    * shows that count times 100 as megabytes.
    */
   private static final int ONE_HUNDRED_MB = 100 * 1024 * 1024;

   private final URL source;
   private final File targetFile;
   private final IITDownloadProgress progress;
   private HttpProxyInfo proxyInfo = null;

   /*
    * Variables used to keep track of the success of the
    * download.
    */
   private boolean success;
   /**
    * Holds the first failure from run so the calling thread can rethrow it through wasSuccessful.
    */
   private Exception exception = null;

   /**
    * The proxy info may be null, in which case the client and request are built without a proxy.
    */
   public DownloadWithHttpclientThread(final URL source, final File targetFile, HttpProxyInfo proxyInfo, IITDownloadProgress progress)
   {
      this.source = source;
      this.targetFile = targetFile;
      this.proxyInfo = proxyInfo;
      this.progress = progress;
   }

   /**
    * Throws the exception that occurred during the download, if any.
    */
   boolean wasSuccessful() throws Exception
   {
      // A stored exception takes precedence over the success flag, so a failed run never reports
      // false quietly.
      if (exception != null)
      {
         // Note: The actual Exception object is thrown here to
         // keep the stack trace of the original cause
         throw exception;
      }
      // This is false if run has not finished yet, because the field starts false.
      return success;
   }

   /**
    * Execute the download of the file in the separate thread.
    */
   @Override
   public void run()
   {
      // Every exception is caught here, because an exception escaping run would be lost with the
      // thread.
      try
      {
         get();
         success = true;
      }
      catch (Exception ioex)
      {
         success = false;
         this.exception = ioex;
      }
   }

   /**
    * The client is closed in the finally block even when the request or the file write fails.
    */
   private void get() throws IOException, URISyntaxException
   {
      HttpGet httpGet = HttpClientUtils.createHttpGetRequest(this.source.toURI(), this.proxyInfo);
      CloseableHttpClient httpclient = HttpClientUtils.createHttpClient(this.proxyInfo);
      try
      {
         downloadFile(httpclient, httpGet);
      }
      finally
      {
         httpclient.close();
      }
   }

   private void downloadFile(CloseableHttpClient httpclient, HttpGet httpGet) throws IOException, URISyntaxException
   {
      log.info("execute request " + httpGet);

      CloseableHttpResponse response = httpclient.execute(httpGet);
      log.info("response status of " + httpGet + " = " + response.getStatusLine());

      try
      {
         if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK)
         {
            throw new IOException("download of " + this.source + " failed: " + response.getStatusLine());
         }
         HttpEntity entity = response.getEntity();
         if (entity != null)
         {

            // retrieve instream
            InputStream instream = entity.getContent();
            BufferedOutputStream bos = null;

            try
            {

               BufferedInputStream bis = new BufferedInputStream(instream);
               bos = new BufferedOutputStream(new FileOutputStream(this.targetFile));

               // Just read each byte from the input stream, write it to our output stream
               int inByte;
               // A long is used because an int byte count would overflow after 2 GB.
               long counter = 0;
               while ((inByte = bis.read()) != -1)
               {
                  bos.write(inByte);

                  counter = counter + 1;
                  if (counter % ONE_HUNDRED_MB == 0)
                  {
                     // This is integer division before widening to double, so the value is always
                     // a whole multiple, e.g. 209715200 / 104857600 = 2.0.
                     double downloadSize = counter / ONE_HUNDRED_MB;
                     log.info(httpGet.getURI().toASCIIString() + ": downloaded " + downloadSize * 100 + " MB");
                     // The content length is always passed as 0, and beginDownload and endDownload
                     // are never called here.
                     progress.onTick(new ITDownloadProgressEvent(this, this.source, this.targetFile, 0));
                  }
               }

               log.info("download of " + this.source + " finished");

               // Close the streams
               bis.close();
               bos.close();
            }
            catch (RuntimeException ex)
            {

               // In case of an unexpected exception you may want to abort
               // the HTTP request in order to shut down the underlying
               // connection and release it back to the connection manager.
               httpGet.abort();
               // The request is aborted before rethrowing, so the connection is not returned to
               // the pool in a half-read state.
               throw ex;
            }
            finally
            {
               // This runs on every path, so the entity stream and the file are released even after a failure.
               try
               {
                  instream.close();
               }
               finally
               {
                  if (bos != null)
                  {
                     bos.close();
                  }
               }
            }
         }
      }
      // Finally, ensure the response object is closed. If connecting
      // through an HTTP proxy without the 'Connection: Keep-Alive' header,
      // this operation will close the client's socket connection
      finally
      {
         response.close();
      }
   }

   /**
    * Closes the connection to the remote file and the local file.
    */
   void closeStreams()
   {
      // in order to break the i/o operations. accept interruption is necessary!
      this.interrupt();
      // The partly written file is removed so a timed-out download does not leave a truncated file
      // behind.
      if (!success && targetFile.exists())
      {
         targetFile.delete();
      }
   }
}
