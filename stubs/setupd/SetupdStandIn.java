/*
 * Stand-in for the device's settings daemon (setupd), which listens on localhost:7000 and which
 * de.zalrono.dmncom.DaemonCommunicator talks to when no mock daemon is chosen. It speaks the line
 * protocol of de.zalrono.dmncom for the commands that the program sends, and computes every answer
 * by handing on to the project's file-backed daemon (DaemonCommunicatorMock) on a device folder
 * holding setup.def and setup.ini.
 *
 * Start: java -cp <classes and libraries> setupd.SetupdStandIn <device folder> [port, default 7000]
 */
package setupd;

import de.zalrono.dmncom.DaemonCommunicatorMock;
import de.zalrono.dmncom.DaemonCommunicatorMockCLI;
import de.zalrono.iml.AttributeValue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Wire format, as the readers in de.zalrono.dmncom expect it: a request is the command and its
 * arguments separated by spaces and ended by a newline; an argument in angle brackets is taken as
 * one, spaces and newlines included. A reply starts with "ACK" or "NAK"; after "NAK" comes one
 * "&lt;error&gt;" line.
 */
public class SetupdStandIn {

  private static final Log log = LogFactory.getLog(SetupdStandIn.class);

  private static final String TRANS_ID = "Transaction ID: ";

  private final String deviceFolder;
  private final ServerSocket server;
  private DaemonCommunicatorMock daemon;

  /** Id of the open transaction, or null; the mock allows only one at a time. */
  private String openTa;
  /** The connection that opened it; when that connection ends, the transaction is discarded. */
  private Socket openTaOwner;

  /**
   * Loads the device folder and binds to the loopback address; port 0 picks a free port.
   */
  public SetupdStandIn(String deviceFolder, int port) throws IOException {
    this.deviceFolder = deviceFolder;
    daemon = FolderDaemon.load(deviceFolder);
    server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
  }

  public static void main(String[] args) throws IOException {
    int port = args.length > 1 ? Integer.parseInt(args[1]) : 7000;
    SetupdStandIn standIn = new SetupdStandIn(args[0], port);
    System.out.println("setupd stand-in for " + args[0] + " listening on "
        + InetAddress.getLoopbackAddress().getHostAddress() + ":" + standIn.getPort());
    standIn.serve();
  }

  public int getPort() {
    return server.getLocalPort();
  }

  /**
   * Accepts connections, one thread each, until close() is called.
   */
  public void serve() {
    while (!server.isClosed()) {
      try {
        Socket sock = server.accept();
        new Thread(() -> handle(sock), "setupd-connection").start();
      } catch (IOException e) {
        if (!server.isClosed()) {
          log.error("accept failed", e);
        }
      }
    }
  }

  public void close() throws IOException {
    server.close();
  }

  /**
   * Answers the requests of one connection; the client keeps it open across commands until it
   * calls close().
   */
  private void handle(Socket sock) {
    try (Socket s = sock) {
      Reader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
      Writer out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
      List<String> request;
      while ((request = readRequest(in)) != null) {
        String reply;
        try {
          reply = answer(request, s);
        } catch (Exception e) {
          String msg = e.getMessage() == null || e.getMessage().isEmpty() ? e.getClass().getSimpleName() : e.getMessage();
          reply = "NAK" + tokenLines(msg.replace('\n', ' '));
        }
        // One write per reply: the list and "get" readers only take what has already arrived.
        out.write(reply);
        out.flush();
      }
    } catch (IOException e) {
      log.warn("connection ended: " + e.getMessage());
    } finally {
      synchronized (this) {
        if (openTaOwner == sock) {
          try {
            endTransaction(false, openTa);
          } catch (Exception e) {
            log.error("could not discard the transaction of a closed connection", e);
          }
        }
      }
    }
  }

  /**
   * Reads one request up to a newline outside angle brackets. Returns its words with the brackets
   * taken off, or null at end of stream.
   */
  private static List<String> readRequest(Reader in) throws IOException {
    List<String> words = new ArrayList<>();
    StringBuilder word = new StringBuilder();
    boolean inBrackets = false;
    int c;
    while ((c = in.read()) != -1) {
      if (inBrackets) {
        if (c == '>') {
          inBrackets = false;
          words.add(word.toString());
          word.setLength(0);
        } else {
          word.append((char) c);
        }
      } else if (c == '<') {
        inBrackets = true;
      } else if (c == ' ' || c == '\n') {
        if (word.length() > 0) {
          words.add(word.toString());
          word.setLength(0);
        }
        if (c == '\n') {
          return words;
        }
      } else if (c != '\r') {
        word.append((char) c);
      }
    }
    return null;
  }

  /**
   * Returns the whole reply to one request; a refused request throws, and its message becomes
   * the NAK's error token.
   */
  private synchronized String answer(List<String> req, Socket conn) throws Exception {
    String cmd = req.isEmpty() ? "" : req.get(0);
    switch (cmd) {
      case "activevlist":
        StringWriter doc = new StringWriter();
        daemon.getVList().write2Stream(doc);
        // The document follows without a trailing newline: the parser stops at the root's end
        // tag, and anything left over would be read as the next reply's ACK.
        return "ACK\n" + doc;
      case "getactivatedservices":
        StringBuilder list = new StringBuilder("ACK<vlist>");
        for (String service : daemon.getActivatedServices()) {
          list.append('[').append(service).append(']');
        }
        // The list reader takes only the rest of the ACK line.
        return list.append("</vlist>\n").toString();
      case "tran":
        switch (arg(req, 1)) {
          case "start":
            String ta = daemon.startTransaction();
            openTa = ta;
            openTaOwner = conn;
            return token(TRANS_ID + ta);
          case "commit":
            endTransaction(true, checkTa(arg(req, 2)));
            return token("");
          case "discard":
            endTransaction(false, checkTa(arg(req, 2)));
            return token("");
          default:
            throw new Exception("unknown command tran " + req.get(1));
        }
      case "set":
        daemon.setValueTA(arg(req, 1), AttributeValue.decode(arg(req, 2)), checkTa(arg(req, 3)));
        return token("");
      case "newinstance":
        return token(String.valueOf(daemon.createNewInstanceTA(arg(req, 1), checkTa(arg(req, 2)))));
      case "delinstance":
        daemon.delInstanceTA(arg(req, 1), checkTa(arg(req, 2)));
        return token("");
      case "getinstancenr":
        return token(String.valueOf(daemon.getInstanceNumber(arg(req, 1), arg(req, 2))));
      case "get":
        return token(daemon.getParameterValue(arg(req, 1)));
      default:
        throw new Exception("unknown command " + cmd);
    }
  }

  private static String token(String value) {
    return "ACK" + tokenLines(AttributeValue.encode(value));
  }

  /**
   * A token as both Command.readToken and StringResultCommandExtension.readToken read it after
   * "ACK" or "NAK": on a line of its own.
   */
  private static String tokenLines(String text) {
    return "\n<" + text + ">\n";
  }

  private static String arg(List<String> req, int i) throws Exception {
    if (i >= req.size()) {
      throw new Exception("missing argument for " + req.get(0));
    }
    return req.get(i);
  }

  private String checkTa(String ta) throws Exception {
    if (!ta.equals(openTa)) {
      throw new Exception("unknown transaction id " + ta);
    }
    return ta;
  }

  /**
   * Commits or discards, then reloads the device folder, so that later answers (activevlist too)
   * show what setup.ini now holds and a discarded change is gone.
   */
  private void endTransaction(boolean commit, String ta) throws Exception {
    if (commit) {
      daemon.commitTransaction(ta);
    } else {
      daemon.discardTransaction(ta);
    }
    openTa = null;
    openTaOwner = null;
    daemon = FolderDaemon.load(deviceFolder);
  }

  /**
   * The file-backed daemon on one device folder. DaemonCommunicatorMockCLI.getInstance keeps a
   * single instance per JVM, so each stand-in makes its own.
   */
  private static final class FolderDaemon extends DaemonCommunicatorMockCLI {
    /** Read by checkConfigPath, which runs inside the superclass constructor. */
    private static String folder;

    static synchronized DaemonCommunicatorMock load(String deviceFolder) {
      folder = deviceFolder;
      return new FolderDaemon();
    }

    @Override
    protected void checkConfigPath() {
      setConfPathDef(folder);
      setConfPathIni(folder);
    }
  }
}
