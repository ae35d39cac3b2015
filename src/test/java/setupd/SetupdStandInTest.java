/*
 * Runs DaemonCommunicator against a SetupdStandIn serving a temporary device folder. Before each
 * test, setup.def and setup.ini are written, the server starts on a free port in its own thread,
 * and a communicator connects; after each test both are closed. The tests check a transactional
 * write read back and saved, refused commands, and instance numbering after ten entries.
 */
package setupd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zalrono.dmncom.DaemonCommunicator;
import de.zalrono.dmncom.DaemonException;
import de.zalrono.iml.IMLDocument;
import de.zalrono.iml.TreePath;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** DaemonCommunicator against the setupd stand-in on a temporary device folder. */
class SetupdStandInTest {

  /** The parts of the sample device folder (shared/gaps/sample-device) that these tests use. */
  private static final String SETUP_DEF = "<product><productname>value=<Thin client Linux></productname></product>\n"
      + "<services></services>\n"
      + "<network><hostname>type=<string> value=<ITC000000000001> runtime=<true></hostname></network>\n";
  /**
   * The ini's MYTC overrides the definition's default hostname, which is why the tests read MYTC.
   */
  private static final String SETUP_INI = "<network>\n\thostname=<MYTC>\n</network>\n";

  @TempDir
  Path device;

  private SetupdStandIn standIn;
  private DaemonCommunicator dc;

  @BeforeEach
  void start() throws Exception {
    Files.writeString(device.resolve("setup.def"), SETUP_DEF);
    Files.writeString(device.resolve("setup.ini"), SETUP_INI);
    // Port 0 asks for a free port. serve blocks, so it runs on a daemon thread that does not keep
    // the JVM alive.
    standIn = new SetupdStandIn(device.toString(), 0);
    Thread t = new Thread(standIn::serve);
    t.setDaemon(true);
    t.start();
    dc = new DaemonCommunicator(standIn.getPort());
  }

  @AfterEach
  void stop() throws Exception {
    dc.close();
    standIn.close();
  }

  @Test
  void setValueInTransactionIsReadBack() throws Exception {
    assertEquals("MYTC", hostname(dc.getVList()));
    assertEquals("MYTC", dc.getParamValue("network.hostname"));

    String ta = dc.startTransaction();
    dc.setValueTA("network.hostname", "TC 42", ta);
    dc.commitTransaction(ta);

    assertEquals("TC 42", hostname(dc.getVList()));
    String ini = Files.readString(device.resolve("setup.ini"));
    // The commit must also reach setup.ini on disk.
    assertTrue(ini.contains("hostname=<TC 42>"), ini);
  }

  @Test
  void refusedCommandEndsInDaemonException() {
    assertThrows(DaemonException.class, () -> dc.numInstances("sessions.xterm%"));
    // No transaction is open, so the id 42 fails checkTa and comes back as a NAK.
    assertThrows(DaemonException.class, () -> dc.commitTransaction("42"));
  }

  @Test
  void newInstanceAfterTheTenthGetsAnUnusedNumber() throws Exception {
    StringBuilder ini = new StringBuilder("<sessions>\n");
    // Counting from 0 to 10 inclusive makes eleven instances, xterm0 to xterm10, so the next
    // unused number is 11.
    for (int i = 0; i <= 10; i++) {
      ini.append("\t<xterm").append(i).append(">\n\t\tname=<X").append(i).append(">\n\t</xterm").append(i).append(">\n");
    }
    Files.writeString(device.resolve("setup.def"),
        SETUP_DEF + "<sessions><xterm%><name>type=<string> value=<XTerm> runtime=<true></name></xterm%></sessions>\n");
    Files.writeString(device.resolve("setup.ini"), ini.append("</sessions>\n"));
    // SetupdStandIn reads the folder in its constructor, so the rewritten files take effect only
    // on a new server.
    stop();
    standIn = new SetupdStandIn(device.toString(), 0);
    Thread t = new Thread(standIn::serve);
    t.setDaemon(true);
    t.start();
    dc = new DaemonCommunicator(standIn.getPort());

    String ta = dc.startTransaction();
    assertEquals(11, dc.createNewInstanceTA("sessions.xterm%", ta));
    // Discarding leaves setup.ini as it was.
    dc.discardTransaction(ta);
  }

  private static String hostname(IMLDocument vlist) throws Exception {
    // Values travel encoded, so the decoded form is compared.
    return vlist.getElement(new TreePath("vlist.network.hostname")).getValueAttrValue().getDecodedValue();
  }
}
