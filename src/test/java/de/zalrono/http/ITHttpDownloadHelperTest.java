/*
 * Serves 200 KiB of seeded random bytes at /fw.bin from a JDK HttpServer and downloads them with
 * ITHttpDownloadHelper, comparing the file byte for byte. A path with no context must make
 * download throw IOException and leave no destination file behind, so the error page is not saved
 * as the download.
 */
package de.zalrono.http;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ITHttpDownloadHelper as a caller uses it, against an HTTP server on a loopback port. */
class ITHttpDownloadHelperTest {

   @TempDir
   Path tmp;

   @Test
   void downloadsTheServedFileAndNotAnErrorPage() throws Exception {
      byte[] image = new byte[200 * 1024];
      new Random(21).nextBytes(image);
      // Port 0 on the loopback address takes a free port; the base URL below reads it back from
      // getAddress.
      HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
      server.createContext("/fw.bin", exchange -> {
         // Sending the exact length, 204800 bytes, before the body gives a fixed-length response
         // instead of a chunked one.
         exchange.sendResponseHeaders(200, image.length);
         exchange.getResponseBody().write(image);
         exchange.close();
      });
      server.start();
      String base = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
      ITHttpDownloadHelper helper = new ITHttpDownloadHelper(null);
      helper.setMaxTime(60);
      try {
         File dest = tmp.resolve("fw.bin").toFile();
         assertTrue(helper.download(new URL(base + "/fw.bin"), dest, null));
         assertArrayEquals(image, Files.readAllBytes(dest.toPath()));

         // the server answers 404 with its error page
         File missing = tmp.resolve("missing.bin").toFile();
         assertThrows(IOException.class, () -> helper.download(new URL(base + "/missing.bin"), missing, null));
         assertFalse(missing.exists());
      } finally {
         server.stop(0);
      }
   }
}
