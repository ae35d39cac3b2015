/*
 * Checks ITZipFileUtils with small archives built by a local helper in a JUnit temporary folder.
 * One test extracts an archive that holds a directory entry, and the other adds folder files under
 * a prefix to an existing archive.
 */
package de.zalrono.zip;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ITZipFileUtilsTest {

	@TempDir
	Path tmp;

	/**
	 * Takes names and texts in pairs, so an odd count would index past the end; a null text writes
	 * an empty entry, as used here for a directory name ending in "/".
	 */
	private static void zip(File target, String... namesAndTexts) throws Exception {
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(target))) {
			for (int i = 0; i < namesAndTexts.length; i += 2) {
				out.putNextEntry(new ZipEntry(namesAndTexts[i]));
				if (namesAndTexts[i + 1] != null) {
					out.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
				}
				out.closeEntry();
			}
		}
	}

	@Test
	void extractsArchiveWithDirectoryEntries() throws Exception {
		File archive = tmp.resolve("a.zip").toFile();
		// The directory entry comes before the file inside it.
		zip(archive, "conf/", null, "conf/setup.ini", "x=1");

		File target = tmp.resolve("out").toFile();
		ITZipFileUtils.deCompressFileToDir(archive, target);

		assertEquals("x=1", new String(Files.readAllBytes(target.toPath().resolve("conf/setup.ini")), StandardCharsets.UTF_8));
	}

	@Test
	void addingDirectoryContentReplacesEntriesOfTheSameName() throws Exception {
		File archive = tmp.resolve("logs.zip").toFile();
		zip(archive, "run1/app.log", "old", "app.log", "root");
		Path dir = Files.createDirectories(tmp.resolve("logs"));
		Files.write(dir.resolve("app.log"), "new".getBytes(StandardCharsets.UTF_8));

		// With the prefix run1, the folder's app.log should replace run1/app.log, while the root
		// app.log is left as "root".
		ITZipFileUtils.addDirectoryContentToExistingZip(archive, dir.toFile(), "run1");

		List<String> names = new ArrayList<String>();
		try (ZipFile zf = new ZipFile(archive)) {
			for (ZipEntry e : Collections.list(zf.entries())) {
				names.add(e.getName() + "=" + new String(zf.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
			}
		}
		// Sorted so that the check does not depend on entry order.
		Collections.sort(names);
		assertEquals("[app.log=root, run1/app.log=new]", names.toString());
	}
}
