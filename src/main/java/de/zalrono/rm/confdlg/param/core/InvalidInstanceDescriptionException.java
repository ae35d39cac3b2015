package de.zalrono.rm.confdlg.param.core;

/**
 * Diese Exception wird geworfen, wenn der InstanceDescription-Bean bestimmte
 * Daten nicht enthaelt.
 */
public class InvalidInstanceDescriptionException extends RuntimeException {

  private String name;

  private int instId;

  /**
   * When thrown through this constructor or the message-only ones, getName returns null and
   * getInstId returns 0.
   */
  public InvalidInstanceDescriptionException() {
  }

  public InvalidInstanceDescriptionException(String msg) {
    super(msg);
  }

  public InvalidInstanceDescriptionException(String msg, Throwable cause) {
    super(msg, cause);
  }

  public InvalidInstanceDescriptionException(Throwable cause) {
    super(cause);
  }

  /**
   * Builds the message from the name and id, as in "no instance description found for rdp and id
   * 3".
   */
  public InvalidInstanceDescriptionException(String name, int instId) {
    super("no instance description found for " + name + " and id " + instId);

    this.name = name;
    this.instId = instId;
  }

  /**
   * Gets the name
   *
   * @return Returns a String
   */
  public String getName() {
    return name;
  }

  /**
   * Gets the instId
   *
   * @return Returns an int
   */
  public int getInstId() {
    return instId;
  }

}
