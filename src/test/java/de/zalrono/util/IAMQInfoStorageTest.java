/*
 * Saves a storage built from user, password and group to an XML file in a JUnit temporary folder,
 * then loads it back and checks that user and password survive.
 */
package de.zalrono.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IAMQInfoStorageTest {

	@Test
	void savedStorageIsLoadedBackWithItsPassword(@TempDir Path dir) throws Exception {
		String file = new File(dir.toFile(), "IAMQ_info_storage.xml").getPath();
		new IAMQInfoStorage("user", "secret", "group").save(file);
		IAMQInfoStorage loaded = IAMQInfoStorage.load(file);
		assertEquals("user", loaded.getIamqUser());
		assertEquals("secret", loaded.getIamqPassword());
	}
}
