/*
 * Checks two reading paths: XML of a serialized exception description comes back as a thrown
 * ITLocalizedException, and a piped stream yields its value once another thread writes it, while
 * an empty stream yields null.
 */
package de.zalrono.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.zalrono.exceptions.ITLocalizedException;
import de.zalrono.exceptions.ITLocalizedExceptionDescription;

import java.io.ByteArrayInputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import org.junit.jupiter.api.Test;

class XStreamHelperTest {

	@Test
	void serializedExceptionDescriptionIsReadBackAsException() {
		String xml = XStreamHelper.toXML(new ITLocalizedExceptionDescription("pattern"));
		assertThrows(ITLocalizedException.class, () -> XStreamHelper.fromXML(xml, null));
	}

	@Test
	void streamIsReadOnceItsDataArrives() throws Exception {
		PipedOutputStream out = new PipedOutputStream();
		PipedInputStream in = new PipedInputStream(out);
		new Thread(() -> {
			try {
				// Waiting first lets fromXML start reading before any byte exists, so it must
				// block on the pipe.
				Thread.sleep(200);
				out.write("<string>hi</string>".getBytes());
				// Closing marks the end of the stream so the reader stops.
				out.close();
			} catch (Exception e) {
			}
		}).start();
		assertEquals("hi", XStreamHelper.fromXML(in, null));
		assertNull(XStreamHelper.fromXML(new ByteArrayInputStream(new byte[0]), null));
	}
}
