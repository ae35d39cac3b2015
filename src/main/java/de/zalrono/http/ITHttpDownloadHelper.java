package de.zalrono.http;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;

/**
 * This class helps to download files using the apache HttpClient library.
 */
public class ITHttpDownloadHelper
{
   /** logger */
   private static final Log log = LogFactory.getLog(ITHttpDownloadHelper.class);

   private boolean useTimestamp = false;
   private boolean skipExisting = false;
   /**
    * Measured in seconds. The join below treats 0 as waiting without a time limit.
    */
   private long maxTime = 0;
   private String contentType;

   // http proxy settings
   private HttpProxyInfo proxyInfo;

   public ITHttpDownloadHelper(HttpProxyInfo proxyInfo)
   {
      this.proxyInfo = proxyInfo;
   }

   public void setUseTimestamp(boolean useTimestamp)
   {
      this.useTimestamp = useTimestamp;
   }

   public void setSkipExisting(boolean skipExisting)
   {
      this.skipExisting = skipExisting;
   }

   /**
    * @param maxTime maximum duration of a download in seconds
    */
   public void setMaxTime(long maxTime)
   {
      this.maxTime = maxTime;
   }

   /**
    * @return the contentType
    */
   public String getContentType()
   {
      return contentType;
   }

   /**
    * @param contentType the contentType to set
    */
   public void setContentType(String contentType)
   {
      this.contentType = contentType;
   }

   /**
    * Download of a file can be done with this method
    * 
    * @param source URL to download
    * @param dest File where the download should be stored to
    * @param progress IITDownloadProgress
    * @return boolean - true if the download succeeded
    * @throws Exception in case of some problem
    */
   public boolean download(URL source, File dest, IITDownloadProgress progress) throws Exception
   {
      // An existing empty file is downloaded again even when skipExisting is set.
      if (dest.exists() && this.skipExisting && dest.length() > 0)
      {
         return true;
      }
      // A NullProgress stands in for a missing listener, so the thread never has to check for
      // null.
      if (progress == null)
      {
         progress = new NullProgress();
      }

      DownloadWithHttpclientThread downloadThread = new DownloadWithHttpclientThread(source, dest, proxyInfo, progress);
      // It runs as a daemon so a hung download cannot keep the JVM alive.
      downloadThread.setDaemon(true);
      downloadThread.start();

      try
      {
         // wait for the download to finish
         downloadThread.join(this.maxTime * 1000);
      }
      catch (InterruptedException ie)
      {
         // ignore
      }
      // The thread is still running, so the time limit expired and the download is stopped.
      if (downloadThread.isAlive())
      {
         String msg = "The GET operation took longer than " + this.maxTime + " seconds, stopping it.";
         // This interrupts the thread and deletes the partial file. The blocking read may not
         // react to the interrupt.
         downloadThread.closeStreams();
         throw new IOException(msg);
      }

      // True means the download succeeded, false for failed
      // If the downloadThread had thrown any exception, it
      // will be rethrown here by calling the wasSuccessful method
      return downloadThread.wasSuccessful();
   }

   /**
    * This method helps to check the connection to the given url
    * 
    * @param validationPath - String with the location of the file to get the information
    * @return boolean - valid or not
    * @throws HttpDownloadException - DownloadException in case of wrong inputs or some
    *            communication problems
    */
   public boolean checkConnection(String validationPath) throws HttpDownloadException
   {
      // for the check we need a client connection
      CloseableHttpClient httpClient = HttpClientUtils.createHttpClient(this.proxyInfo);

      try
      {
         // for the check we need a URL object
         URL phpFileURL = new URL(validationPath);

         // get the request
         HttpGet httpGet = HttpClientUtils.createHttpGetRequest(phpFileURL.toURI(), this.proxyInfo);

         // execute the request
         CloseableHttpResponse response = httpClient.execute(httpGet);

         try
         {
            log.info("response status of " + httpGet + " = " + response.getStatusLine());

            StringBuilder sb = new StringBuilder();
            sb.append("check url '").append(validationPath).append("'...");

            // Only exactly 200 counts as reachable; redirects and other 2xx codes are reported as
            // failed.
            boolean responseOK = response.getStatusLine().getStatusCode() == HttpStatus.SC_OK;
            if (!responseOK)
            {
               sb.append("failed with code ").append(response.getStatusLine());
            }
            else
            {
               sb.append("SUCCESS");
            }

            log.info(sb.toString());
            return responseOK;
         }

         finally
         {
            response.close();
         }
      }
      catch (Exception e)
      {
         log.error(e.getLocalizedMessage(), e);
         // Malformed URLs, URI errors and I/O failures are all wrapped in a single checked
         // exception type.
         throw new HttpDownloadException("http connection check failed " + e.getLocalizedMessage(), e);
      }
      finally
      {
         try
         {
            // An error while closing is only logged, so it cannot hide the result or the exception
            // from the try block.
            httpClient.close();
         }
         catch (IOException e)
         {
            log.error(e.getLocalizedMessage(), e);
         }
      }
   }

   /**
    * This progress can be used when we do not want any progress indication
    */
   public static class NullProgress implements IITDownloadProgress
   {

      /**
       * {@inheritDoc}
       */
      @Override
      public void beginDownload(ITDownloadProgressEvent event)
      {
         // does nothing
      }

      /**
       * {@inheritDoc}
       */
      @Override
      public void onTick(ITDownloadProgressEvent event)
      {
         // does nothing
      }

      /**
       * {@inheritDoc}
       */
      @Override
      public void endDownload(ITDownloadProgressEvent event)
      {
         // does nothing
      }
   }

}
