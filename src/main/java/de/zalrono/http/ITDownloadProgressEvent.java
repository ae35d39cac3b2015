package de.zalrono.http;

import java.io.File;
import java.net.URL;
import java.util.EventObject;

/**
 * This class provides the data that is delivered to the
 * IITDownloadProgress interface.
 */
public class ITDownloadProgressEvent extends EventObject
{
   private URL sourceURL;
   private File destFile;
   /**
    * This is an int, so it cannot represent sizes above 2 GB. The download thread always passes 0.
    */
   private int contentLength;

   /**
    * Constructs a prototypical Event.
    * 
    * @param source The object on which the Event initially occurred.
    * @param sourceURL URL that is downloaded
    * @param destFile File the download is written to
    * @param contentLength length of the content
    */
   public ITDownloadProgressEvent(Object source, final URL sourceURL, final File destFile, int contentLength)
   {
      super(source);
      this.sourceURL = sourceURL;
      this.destFile = destFile;
      // The URL and File references are stored as given.
      this.contentLength = contentLength;
   }

   public URL getSourceURL()
   {
      return sourceURL;
   }

   public File getDestFile()
   {
      return destFile;
   }

   public int getContentLength()
   {
      return contentLength;
   }
}
