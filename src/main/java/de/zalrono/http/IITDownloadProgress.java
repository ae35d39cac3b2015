package de.zalrono.http;

/**
 * This interface is used to report the progress of a download. <br/>
 * <p>
 * <b>Order of Calling Methods:</b>
 * </p>
 * <ol>
 * <li>{@link #beginDownload(ITDownloadProgressEvent)}</li>
 * <li>{@link #onTick(ITDownloadProgressEvent)}</li>
 * <li>{@link #endDownload(ITDownloadProgressEvent)}</li>
 * </ol>
 */
public interface IITDownloadProgress
{
   /**
    * This method will be called before the downloading action begins.
    * 
    * @param event ITDownloadProgressEvent
    */
   public void beginDownload(ITDownloadProgressEvent event);

   /**
    * This method will be called as a kind of ticker during
    * the downloading to give a progress indication.
    * 
    * @param event ITDownloadProgressEvent
    */
   public void onTick(ITDownloadProgressEvent event);

   /**
    * This method will be called when the downloading ends.
    * 
    * @param event ITDownloadProgressEvent
    */
   public void endDownload(ITDownloadProgressEvent event);

}
