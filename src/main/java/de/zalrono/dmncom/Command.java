package de.zalrono.dmncom;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

/**
 * Superclass for all concrete command classes implementing a specific IGEL
 * daemon command.
 *
 * @param <RT>
 *            Since the result of a daemon command can differ greatly in their
 *            type, command classes have to be parameterized with the expected
 *            result type.
 * 
 */
public abstract class Command<RT> {
  private static final String ACK = "ACK";
  private static final String NAK = "NAK";

  private String cmdString;
  private String[] cmdArgs;

  /**
   * Reads the command result after a positive acknowledgement.
   * 
   * @param in
   *          Input stream from the daemon.
   * @return The command result.
   * @throws IOException
   * @throws ProtocolException
   */
  protected abstract RT readResult(Reader in) throws IOException,
      ProtocolException;

  /**
   * Generates a concrete command to be sent to the setupd daemon.
   * 
   * @param cmdString
   *          The name of the command
   * @param cmdArgs
   *          possible arguments to the command
   */
  protected Command(String cmdString, String... cmdArgs) {
    this.cmdString = cmdString;
    this.cmdArgs = cmdArgs;
  }

  /**
   * Sends a concrete command to the setupd daemon.
   * 
   * @param out
   *          stream used for writing to the daemon
   * @param in
   *          stream used for reading form the daemon
   * @return the execution result interpreted as a Java-value
   * @throws IOException
   *           is thrown if socket I/O fails.
   * @throws ProtocolException
   *           is thrown if something unexpected happens, e.g. invalid response
   *           from the daemon.
   */
  public RT execute(Writer out, BufferedReader in) throws IOException,
      ProtocolException, DaemonException {
    // Wire format is the command name and arguments separated by single spaces, ended by a
    // newline; arguments are sent as given, so any quoting is up to the caller.
    out.write(cmdString);
    for (String arg : cmdArgs) {
      out.write(32); // space
      out.write(arg);
    }
    out.write(10); // new line
    // Flush before reading the reply, since the writer is buffered and the daemon would otherwise
    // never see the command.
    out.flush();

    // After a NAK the daemon sends one bracketed error token, which becomes the DaemonException
    // message.
    boolean success = readAck(in);
    if (!success) {
      String error = readErrorMsg(in);
      throw new DaemonException(error);

    }
    RT result = readResult(in);
    return result;
  }

  /**
   * A token is a single line enclosed in angle brackets
   * 
   * @param in
   * @return the line without the enclosing brackets
   * @throws IOException
   */
  protected String readToken(Reader in) throws IOException, ProtocolException {
    int c = in.read();
    // Leading whitespace, including a leftover newline from an earlier reply, is skipped.
    while (Character.isWhitespace(c)) {
      c = in.read();
    }
    StringBuilder buffer = new StringBuilder();
    // The token ends at a newline or at end of stream, so a token cut off by a closed stream is
    // still parsed.
    while (c != -1 && c != 10) {
      buffer.append((char) c);
      c = in.read();
    }
    // An empty line or end of stream leaves the buffer empty, which is reported as a missing
    // bracket.
    if (buffer.length() > 0 && buffer.charAt(0) == '<') {
      buffer.deleteCharAt(0);
    } else {
      throw new ProtocolException("Missing \"<\" in token \"" + buffer.toString() + "\"");
    }
    if (buffer.length() > 0 && buffer.charAt(buffer.length() - 1) == '>') {
      buffer.deleteCharAt(buffer.length() - 1);
    } else {
      throw new ProtocolException("Missing \">\" in token \"<"
          + buffer.toString() + "\"");
    }
    return buffer.toString();
  }

  private String readErrorMsg(Reader in) throws IOException, ProtocolException {
    String errorMsg = readToken(in);
    return errorMsg;
  }

  private boolean readAck(BufferedReader in) throws IOException,
      ProtocolException {
    int ackLen = ACK.length();
    char[] ack = new char[3];
    // A single read may return fewer than three chars even on a live stream; that case is also
    // reported as end of stream.
    int read = in.read(ack, 0, ackLen);
    if (read < ackLen) {
      throw new ProtocolException("Unexpected end of stream when reading ACK/NAK");
    }
    String ackStr = new String(ack);
    // Exactly three chars are taken with no delimiter, so the result or error text follows
    // directly after them.
    if (ACK.equalsIgnoreCase(ackStr)) {
      return true;
    } else if (NAK.equalsIgnoreCase(ackStr)) {
      return false;
    } else {
      throw new ProtocolException("Unknown response type \"" + ackStr + "\"");
    }
  }
}
