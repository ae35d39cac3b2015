package de.zalrono.util;

/**
 * Special exception which estends the capabilities of the standard exception.
 * A localized error message is provided which is separated from the
 * english error message. The english error message is used for logging and
 * the localized is used for user interaction (GUI).
 */
public class IException
extends Exception
{
  /**
   * localizedMsg and details are optional. Their getters fall back to getMessage() when they are
   * null.
   */
  private String localizedMsg = null;
  private String details      = null;
  /**
   * Stays 0 unless a constructor or setErrorCode sets it.
   */
  private int    errCode;

  /**
   * Create a new instance to be handled as an IException instance
   *
   * @param exc the exception which to be encapsulated into a standard
   *        exception
   */
  public IException(Exception exc)
  {
    // Takes the wrapped exception's message and its cause, not the exception itself. getCause()
    // therefore skips exc and returns exc's own cause.
    super(exc.getMessage(), exc.getCause());
    this.localizedMsg = exc.getLocalizedMessage();
  }

  /**
   * Create a new instance of an IException.
   *
   * @param msg the English error message which shall be created.
   */
  public IException(String msg)
  {
    super(msg);
  }

  /**
   * Create a new instance of an IException.
   *
   * @param msg the English error message which shall be created.
   * @param cause the original exception
   */
  public IException(String msg, Throwable cause)
  {
    super(msg, cause);
  }

  /**
   * Create a new instance of an IException.
   *
   * @param msg the English error message which shall be created.
   * @param details a more detailed error message.
   */
  public IException(String msg, String details)
  {
    super(msg);
    this.details = details;
  }

  /* end of IException() */

  /**
   * Create a new instance of an IException.
   *
   * @param msg the English error message which shall be created.
   * @param errCode the optional error code.
   */
  public IException(String msg,
                    int    errCode)
  {
    super(msg);
    this.errCode = errCode;
  }

  /* end of IException() */

  /**
   * Sets details to IException.
   *
   * @param details the details to be added.
   */
  public void setDetails(String details)
  {
    this.details = details;
  }

  /* end of setDetails() */

  /**
   * @return returns the details.
   */
  public String getDetails()
  {
    // Without explicit details the English message is used, so this never returns null unless the
    // message is null.
    if(details == null)
      return getMessage();
    return details;
  }

  /* end of getDetails() */

  /**
   * @return Returns a String with details messages concatenated.
   */
  public String getAllDetails()
  {
    // Output format: the details, then each cause's localized message, one after another,
    // separated by blank lines.
    StringBuffer sbuf = new StringBuffer();

    // append all causes to the buffer
    sbuf.append(getDetails());
    Throwable t = getCause();
    while(t != null)
    {
      sbuf.append("\n\n").append(t.getLocalizedMessage());
      t = t.getCause();
    }

    return sbuf.toString();
  }

  /* end of getAllDetails() */

  /**
   * Sets the error code attribute.
   *
   * @param err the error code.
   */
  public void setErrorCode(int err)
  {
    this.errCode = err;
  }

  /**
   * @return Returns the optional error code.
   */
  public int getErrorCode()
  {
    return errCode;
  }

  /**
   * Sets the localized error message.
   *
   * @param msg the message to be used in GUIs.
   */
  public void setLocalizedMessage(String msg)
  {
    localizedMsg = msg;
  }

  /* end of setLocalizedMessage() */

  /**
   * @return Returns the localized error message of this eception.
   */
  public String getLocalizedMessage()
  {
    // The GUI falls back to the English message until a localized one is set.
    if(localizedMsg == null)
      return getMessage();
    return localizedMsg;
  }

  /* end of getLocalizedMessage() */
}

/* end of class IException */
