package de.zalrono.zip;

import de.zalrono.util.FSUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Methoden rund um Daten und Dateien des allgemeinen Datentyps ZIP
 * 
 */
public abstract class ITZipFileUtils {
	/**
	 * Platform line separator, falling back to "\n".
	 */
	public static final String EOL = System.getProperty("line.separator", "\n");

	private static final Log log = LogFactory.getLog(ITZipFileUtils.class);

	/**
	 * -1 requests the whole file. getBytesFromFile never returns more than MAX_NUMBER_OF_BYTES
	 * bytes.
	 */
	private static final int UNDEFINED_NUM_OF_BYTES = -1;
	private static final int MAX_NUMBER_OF_BYTES = 1000;

	/**
	 * Die Inhalte (Dateien) im Ordner {@code directory} werden in einer einzigen Zip-Datei komprimiert
	 * 
	 * @param targetFile Datei, die angelegt wird und in der die Inhalte von {@code directory} gespeichert werden.<br>
	 *            <b>ACHTUNG: Diese Datei wird ueberschrieben ...</b>
	 * @param directory Verzeichnis, in dem sich die Dateien befinden, die in {@code targetFile} komprimiert abgelegt werden.
	 * 
	 */
	public static void addDirToFileAndCompress(File targetFile, File directory) throws IOException {
		// With a null prefix, entries are placed at the root of the zip.
		addDirToFileAndCompress(targetFile, directory, null);
	}

	/**
	 * Die Inhalte (Dateien) im Ordner {@code startDirectory} werden in einer einzigen Zip-Datei komprimiert
	 * <p>
	 * Beispiel:<br/>
	 * <br/>
	 * main(){<br/>
	 * <br/>
	 * &nbsp;&nbsp;File targetFile = new File("xxx/mysources.zip");<br/>
	 * <br/>
	 * &nbsp;&nbsp;File mysources = new File("yyy/mysources");<br/>
	 * <br/>
	 * &nbsp;&nbsp;1. FALL: <br/>
	 * &nbsp;&nbsp;String zipParentPath1 = null;<br/>
	 * <br/>
	 * &nbsp;&nbsp;ITZipFileUtils.addDirToFileAndCompress(targetFile, mysources, zipParentPath1) <br/>
	 * &nbsp;&nbsp;// dann wird der Inhalt von {@code mysources} ins Stammverzeichnis der zip-Datei gepackt<br/>
	 * <br/>
	 * &nbsp;&nbsp;2. FALL: <br/>
	 * &nbsp;&nbsp;String zipParentPath2 = "backup/heute";<br/>
	 * <br/>
	 * &nbsp;&nbsp;ITZipFileUtils.addDirToFileAndCompress(targetFile, mysources, zipParentPath2) <br/>
	 * &nbsp;&nbsp;// dann hat der Inhalt von {@code mysources} diesen Pfad an seine Eintraege in der zip-Datei gebunden<br/>
	 * <br/>
	 * }<br/>
	 * 
	 * @param targetFile Datei, die angelegt wird und in der die Inhalte von {@code startDirectory} gespeichert werden.<br>
	 *            <b>ACHTUNG: Diese Datei wird ueberschrieben ...</b>
	 * @param startDirectory Verzeichnis, in dem sich die Dateien befinden, die in {@code targetFile} komprimiert abgelegt werden.
	 * @param zipParentDirectory weitere Verzeichnisse, die vor den Verzeichnissen in der zip-Datei eingefuegt werden. in diesen landen nur die
	 *            Dateien von {@code startDirectory} <br>
	 *            es muss kein Slash ergaenzt werden.
	 * 
	 * 
	 */
	public static void addDirToFileAndCompress(File targetFile, File startDirectory,
			String zipParentDirectory) throws IOException {

		// If startDirectory is not a directory, nothing is written, targetFile is left untouched
		// and no exception is thrown.
		if (startDirectory.isDirectory()) {
			// lege eine Datei an
			FileOutputStream fos = new FileOutputStream(targetFile);
			// lege einen Zip-OutputStream an
			ZipOutputStream zos = new ZipOutputStream(fos);
			try {
				// lege einen Verzeichnis-Schnitzer an, das Startverzeichnis selbst kommt nicht in den Pfad
				DirectoryZipper dirZipper = new DirectoryZipper(zos, zipParentDirectory,
						startDirectory, false);

				// Passing false keeps the name of startDirectory out of the entry paths, so only
				// the prefix and the subdirectories appear.
				dirZipper.start();
			} finally {
				// Closing zos writes the zip directory and also closes fos, so the second close
				// has no further effect.
				zos.close();
				fos.close();
			}
		}

	}


	
	/**
	 * Die Methode fuegt eine bestimmte Datei mit einem bestimmten Pfad in das uebergebene {@code ZipOutputStream} ein.
	 * 
	 * @param zout Der {@code ZipOutputStream}, in den die Datei eingepackt wird.
	 * @param file Die Datei, die in den {@code ZipOutputStream} eingepackt wird.
	 * @param zipParentDirectory Muss der eingepackten Datei ein bestimmter Pfad vorangestellt werden?
	 *            <p>
	 *            Hinweis: Wenn hier nicht null uebergeben wird, DANN MUSS der Slash schon am Ende enthalten sein.
	 * 
	 */
	public static void addFileToZip(ZipOutputStream zout, File file, String zipParentDirectory)
			throws IOException {

		// zipParentDirectory is concatenated directly, so it must end with '/'. Example: "a/b/"
		// with "x.txt" gives "a/b/x.txt", while "a/b" would give "a/bx.txt".
		byte[] buffer = new byte[1024];
		FileInputStream fin = new FileInputStream(file);
		String zipEntryName = file.getName();
		if (zipParentDirectory != null) {
			zipEntryName = zipParentDirectory + file.getName();
		}
		if (log.isDebugEnabled()) {
			log.debug(String.format("add %s to zip file", zipEntryName));
		}
		// Writing the same entry name twice into one ZipOutputStream makes putNextEntry throw a
		// ZipException.
		zout.putNextEntry(new ZipEntry(zipEntryName));
		int length;
		while ((length = fin.read(buffer)) > 0) {
			zout.write(buffer, 0, length);
		}
		zout.closeEntry();
		fin.close();
	}
	/**
	 * Die Methode fuegt alle Dateien im gewalkten Verz. zu einer bestimmten Zip-Datei hinzu. Die Inhalte (Dateien) im Ordner {@code directory} werden
	 * in einer einzigen angegebenen Zip-Datei komprimiert
	 * 
	 * @param zipFile Datei, welche die Inhalte von {@code directory} beinhalten wird.<br>
	 *            
	 * @param directory Verzeichnis, in dem sich die Dateien befinden, die in {@code zipFile} komprimiert abgelegt werden.
	 * @param zipParentDirectoryName bspw. Zeitstring als String: "10.12.2015_12-00-00"
	 *            
	 * 
	 */
	public static void addDirectoryContentToExistingZip(File zipFile, File directory,String zipParentDirectoryName)
			throws IOException {

		// A null extension list returns all files recursively. Directories get no entry of their
		// own, so empty directories are not stored.
		Collection <File> filesInDirectory = FileUtils.listFiles(directory, null,true);
		addFilesToExistingZip(zipFile,
				filesInDirectory.toArray(new File[filesInDirectory.size()]),
				directory.getName(),
				zipParentDirectoryName);
	}	
	/**
	 * Fuegt die Dateien {@code files} zu einer bestehenden Zip-Datei hinzu; gleichnamige bestehende Eintraege werden ersetzt.
	 * 
	 * @param zipFile
	 * @param files
	 * @param filesRootDirName e.g. temp folder name containing all files and directories to zip to the zipFile
	 * @throws IOException
	 */
	private static void addFilesToExistingZip(File zipFile, File[] files, String filesRootDirName, String zipParentDirectoryName)
			throws IOException {
		// specify temporary zipfile:
		File tempFile = File.createTempFile("tmp", null);
		// delete it before the existing zip is copied to it.
		boolean deleteOk = tempFile.delete();
		// The temp file is removed so that copyFile can create it fresh. If that fails, the method
		// aborts before zipFile is touched.
		if (!deleteOk) {
			throw new IllegalStateException("could not delete the file "
					+ tempFile.getAbsolutePath());
		}
		// copy original(!) zip file to temp file
		FSUtils.copyFile(zipFile.getAbsolutePath(), tempFile.getAbsolutePath());

		// From here on, zipFile is truncated and rebuilt. The old entries are read back only from
		// the temp copy made above.
		byte[] buf = new byte[1024];
		// input: copied zipfile:
		ZipInputStream zin = new ZipInputStream(new FileInputStream(tempFile));
		// output: original(!) zip file:
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile));
		// copy of original:
		for (ZipEntry entry = zin.getNextEntry(); entry != null; entry = zin.getNextEntry()) {
			String name = entry.getName();
			// Eintraege, die auch in der neuen "files"-Liste enthalten sind, werden nicht uebernommen
			boolean notInFiles = true;
			for (File f : files) {

				// Names are compared exactly. A matching old entry is skipped here and written
				// fresh below, so each name appears once.
				if (entryNameInZip(f, filesRootDirName, zipParentDirectoryName).equals(name)) {
					notInFiles = false;
					break;
				}
			}
			if (notInFiles) {
				// Add ZIP entry to output stream.
				out.putNextEntry(new ZipEntry(name));
				// Transfer bytes from the ZIP file to the output file
				int len;
				// getNextEntry closes the previous entry of zin. Only the name is carried over to
				// the new ZipEntry.
				while ((len = zin.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
			}
		}
		// close inputstream
		zin.close();

		// add existing files to the zip file generated from first copy:
		for (int i = 0; i < files.length; i++) {
			InputStream in = new FileInputStream(files[i]);

			String pathInZipFile = "";
			// A path prefix is built only when both names are non-empty. The two-argument overload
			// passes "", so its files land at the root under their bare names.
			if ((zipParentDirectoryName!=null && !zipParentDirectoryName.isEmpty()) && (filesRootDirName != null && !filesRootDirName.isEmpty())){
				String filePath = files[i].getPath(); //ggf. mit unterverzeichnissen
				int indexFilesRootDir = filePath.indexOf(filesRootDirName); //bspw. "temp" oder einfach "logs";
				pathInZipFile = "";			// wenn indexFilesRootDir = -1 kann der Pfad nicht gebildet werden, darum haengt unten
				// einfach direkt der reine dateiname an
				if (indexFilesRootDir>=0){
					// Example on a '/' system: with "/tmp/logs/sub/a.log", root "logs" and prefix
					// "run1", the substring runs from 9 to 14 and gives "/sub/", so the entry is
					// "run1/sub/a.log". indexOf uses the first occurrence of the root name.
					pathInZipFile =zipParentDirectoryName+filePath.substring ( indexFilesRootDir+filesRootDirName.length(),filePath.lastIndexOf(File.separator)+1);
				}
			}

			// Add ZIP entry to output stream.
			out.putNextEntry(new ZipEntry(pathInZipFile+files[i].getName()));
			// Transfer bytes from the file to the ZIP file
			int len;
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
			// Complete the entry
			out.closeEntry();
			in.close();
		}


		// Complete the ZIP file
		out.close();
		tempFile.delete();

	}
	/**
	 * Fuegt die Dateien {@code files} zu einer bestehenden Zip-Datei hinzu.
	 * 
	 * @param zipFile
	 * @param files
	 * @throws IOException
	 */
	public static void addFilesToExistingZip(File zipFile, File[] files) throws IOException {
		// Empty names mean every file is added under its bare file name.
		addFilesToExistingZip(zipFile, files, "", "");
	}
	/**
	 * 
	 * Wandelt ein File-Objekt in einen byte-Array um
	 * 
	 * @param file
	 * @param numOfBytes Anzahl der byte, die ermittelt werden sollen (wenn gleich -1, dann werden alle Bytes gelesen sofern maximale Anzahl nicht
	 *            ueberschritten wird (=> 1000 bytes)
	 * @param checkNumOfBytes bei zu grosser Byteanzahl Exception werfen statt auf das Maximum zu kuerzen.
	 * @return Byte-Array aus den ersten numOfBytes der Datei - wenn gleich -1; dann komplette Datei
	 * @throws IOException
	 */
	public static byte[] getBytesFromFile(File file, int numOfBytes, boolean checkNumOfBytes)
			throws IOException {
		InputStream is = new FileInputStream(file);

		// Get the size of the file
		long length = file.length();

		// A requested count larger than the file throws. Example: numOfBytes 20 on a 10-byte file.
		// -1 never triggers this check.
		if (length < numOfBytes) {
			String msg = String.format("invalid number of bytes - expected at least %d bytes but the actual file size is %d bytes",
					numOfBytes, length);
			throw new IllegalArgumentException(msg);
		}

		boolean numOfBytesDefined = !isUndefinedNumberOfBytes(numOfBytes);
		if (numOfBytesDefined) {
			// Example: numOfBytes 100 on a 5000-byte file gives length 100.
			length = Math.min(numOfBytes, length);
		}

		// Example: a whole-file read of a 5000-byte file exceeds 1000. It throws when
		// checkNumOfBytes is set and is otherwise cut to 1000 bytes.
		if (length > MAX_NUMBER_OF_BYTES) {
			if (checkNumOfBytes) {
				throw new IllegalArgumentException("the number of bytes is too large " + length);
			} else {
				// nur maximale Byteanzahl ...
				log.warn("byte number is too large, setting byte number to " + MAX_NUMBER_OF_BYTES);
				length = MAX_NUMBER_OF_BYTES;
			}
		}

		// Create the byte array to hold the data
		byte[] bytes = new byte[(int) length];

		// Read in the bytes
		int offset = 0;
		int numRead = 0;
		// Stops when the buffer is full or read returns -1 at end of file.
		while (offset < bytes.length && (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
			offset += numRead;
			if (numOfBytesDefined && offset >= numOfBytes) {
				break;
			}
		}

		// Ensure all the bytes have been read in
		if (!numOfBytesDefined && offset < bytes.length) {
			// Only whole-file reads require a full buffer. A short read with a defined count is
			// returned as is.
			throw new IOException("Could not completely read file " + file.getName());
		}

		// Close the input stream and return bytes
		is.close();

		// auf die angeforderte (hoechstens die gelesene) Anzahl Bytes kuerzen
		int retLength = numOfBytesDefined ? Math.min(numOfBytes, bytes.length) : bytes.length;
		// retLength never exceeds bytes.length, so the copy stays in bounds.
		byte[] retVal = new byte[retLength];
		System.arraycopy(bytes, 0, retVal, 0, retLength);

		return retVal;
	}

	private static boolean isUndefinedNumberOfBytes(int numOfBytes) {
		return numOfBytes == UNDEFINED_NUM_OF_BYTES;
	}

	/**
	 * Entpackt die Zip-Datei {@code sourceFile} in das Verzeichnis {@code directory}.
	 * 
	 * @param sourceFile
	 * @param directory
	 * @throws IOException
	 */
	public static void deCompressFileToDir(File sourceFile, File directory) throws IOException {
		if(!directory.exists() ){
			boolean mkdirResult = directory.mkdirs();
			if(!mkdirResult){
				log.warn("unable to create directory "+ directory.getAbsolutePath());
			}
		}
		// The trailing separator keeps a sibling such as "/out2/x" from passing the prefix test
		// for "/out". Canonical paths resolve ".." segments before the comparison.
		String targetDirPath = directory.getCanonicalPath() + File.separator;
		FileInputStream fis = new FileInputStream(sourceFile);
		ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis));
		ZipEntry entry;
		while ((entry = zis.getNextEntry()) != null) {
			int size;
			byte[] buffer = new byte[2048];

			File outputfile = new File(directory.getAbsolutePath() + File.separator
					+ entry.getName());
			// Eintraege ausserhalb des Zielverzeichnisses ablehnen
			if (!outputfile.getCanonicalPath().startsWith(targetDirPath)) {
				// Aborts the whole extraction. Entries already written before this one remain on
				// disk.
				throw new IOException("zip entry outside of target directory: " + entry.getName());
			}
			// A directory entry only creates the directory and writes no file.
			if (entry.isDirectory()) {
				if (!outputfile.exists() && !outputfile.mkdirs()) {
					log.warn("unable to create directory " + outputfile.getAbsolutePath());
				}
				continue;
			}
			if (!outputfile.exists()) {
				File parentFile = outputfile.getParentFile();
				if (parentFile != null && !parentFile.exists()) {
					boolean mkdirResult = parentFile.mkdirs();
					if (!mkdirResult) {
						log.warn("unable to create directory " + parentFile.getAbsolutePath());
					}
				}
			}
			log.info("create file " + outputfile.getAbsolutePath());
			// An existing file at this path is overwritten.
			FileOutputStream fos = new FileOutputStream(outputfile);
			BufferedOutputStream bos = new BufferedOutputStream(fos, buffer.length);
			// zis.read returns -1 at the end of the current entry, not at the end of the archive.
			while ((size = zis.read(buffer, 0, buffer.length)) != -1) {
				bos.write(buffer, 0, size);
			}
			bos.flush();
			bos.close();
		}
		zis.close();
		fis.close();
	}

	/**
	 * Entpackt die Zip-Datei {@code filename} in das Verzeichnis {@code targetPath}.
	 * 
	 * @param filename
	 * @param targetPath
	 * @throws IOException
	 */
	public static void inflate(String filename, String targetPath) throws IOException {
		try {
			File sourceFile = new File(filename);
			File targetDirectory = new File(targetPath);
			deCompressFileToDir(sourceFile, targetDirectory);
		} catch (IOException e) {
			// Logged here and rethrown unchanged.
			log.error(e.getLocalizedMessage(), e);
			throw e;
		}
	}

	/**
	 * Packt die Dateien {@code filenames} in die Zip-Datei {@code targetFilename}.
	 * 
	 * @param filenames
	 * @param targetFilename
	 * @throws IOException
	 */
	public static void deflate(String[] filenames, String targetFilename) throws IOException {
		byte[] buf = new byte[1024];
		try {
			// Create the ZIP file
			ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(
					targetFilename)));
			// Entry names are the part after the last File.separator. Two inputs with the same
			// file name therefore produce a duplicate entry, and ZipOutputStream rejects it.
			out.setLevel(6);
			// Compress the files
			for (int i = 0; i < filenames.length; i++) {
				FileInputStream in = new FileInputStream(filenames[i]);
				// Add ZIP entry to output stream.
				out.putNextEntry(new ZipEntry(filenames[i].substring(filenames[i]
						.lastIndexOf(File.separator) + 1)));
				// Transfer bytes from the file to the ZIP file
				int len;
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
				// Complete the entry
				out.closeEntry();
				in.close();
			}
			// Complete the ZIP file
			out.close();
		} catch (IOException e) {
			log.error(e.getLocalizedMessage(), e);
			throw e;
		}
	}

	
	
	/**
	 * <p>
	 * gibt eine bestimmte Datei aus einer ZIP-Datei zurueck.
	 * 
	 * @param zipFile Die ZIP-Datei, aus der die Datei kommt.
	 * @param entry2decompress Ende des Eintragsnamens, nach dem in der ZIP-Datei gesucht wird.
	 * @return File temporaere Datei mit dem extrahierten Inhalt oder null, falls kein Eintrag gefunden wurde
	 * @throws Exception
	 */
	public static File decompressZipEntry(File zipFile, String entry2decompress) throws Exception {
		StringBuilder sb = new StringBuilder();
		ZipInputStream zipinputstream = null;
		File decompressedFile = null;

		try {
			byte[] buf = new byte[1024];

			zipinputstream = new ZipInputStream(new FileInputStream(zipFile));
			ZipEntry zipentry = zipinputstream.getNextEntry();

			while (zipentry != null) {
				String entryName = zipentry.getName();

				// Suffix match, where the first entry in archive order wins. Example: "a.xml" also
				// matches "dir/data.xml".
				if (entryName.endsWith(entry2decompress)) {
					File newFile = new File(entryName);
					String directory = newFile.getParent();

					if (directory != null || !newFile.isDirectory()) {
						String extension = getFileExtension(entryName);
						// createTempFile needs a prefix of at least three characters, which "zip"
						// guarantees. An empty extension gives no suffix.
						decompressedFile = File.createTempFile("zip" + new File(entry2decompress).getName(), extension);
						FileOutputStream fileoutputstream = new FileOutputStream(decompressedFile);

						try {
							// The ZipInputStream yields only the bytes of the current entry, so
							// exactly that entry is copied.
							FSUtils.copyStream(zipinputstream, fileoutputstream);
							if (log.isDebugEnabled()) {
								String msg = String.format("extracted file from %s to %s", zipFile,
										decompressedFile);
								sb.append(EOL).append(msg);
							}
						} finally {
							fileoutputstream.close();
							zipinputstream.closeEntry();
						}
					} // else it's only a directory =>break
					// The search ends at the first matching entry, even when nothing was
					// extracted.
					break;

				} else {
					zipentry = zipinputstream.getNextEntry();
				}
			}

			if (decompressedFile == null) {
				String msg = String.format("extracted file from %s to %s", zipFile,
						decompressedFile);
				sb.append(EOL).append(msg);
			}

		} catch (Exception e) {
			log.error(e.getLocalizedMessage(), e);
			throw e;
		} finally {
			if (zipinputstream != null) {
				try {
					zipinputstream.close();
				} catch (IOException e) {
					log.error(e.getLocalizedMessage(), e);
				}
			}
		}

		// null when no entry name ended with entry2decompress.
		return decompressedFile;
	}

	/**
	 * Extrahiert genau den Eintrag {@code entry2decompress} in eine temporaere Datei.
	 * 
	 * @param file
	 * @param entry2decompress
	 * @return temporaere Datei oder null, falls der Eintrag nicht existiert
	 */
	public static File decompressJustOneZipEntry(File file, String entry2decompress)
			throws Exception {
		ZipFile zipFile = null;
		File outputFile = null;
		OutputStream out = null;
		InputStream in = null;
		try {
			zipFile = new ZipFile(file);

			// Get the entry if it exists ...
			ZipEntry entry = zipFile.getEntry(entry2decompress);

			// Exact name lookup, unlike the suffix match in decompressZipEntry. If there is no
			// entry, no temp file is created and null is returned.
			if (entry != null) {
				// create a tempfile to store decompressed bytes

				outputFile = File.createTempFile("zip" + new File(entry.getName()).getName(), ".tmp");

				in = new BufferedInputStream(zipFile.getInputStream(entry));
				out = new BufferedOutputStream(new FileOutputStream(outputFile));

				// write the decompressed bytes from the input stream to
				// the output stream
				FSUtils.copyStream(in, out);
			}
			
			return outputFile;
		} catch (Exception ex) {
			String message;
			// file may be null here, and the message then carries only the exception text.
			if (file != null) {
				message = "Exception reading bakup file " + file.toString() + ": "
						+ ex.getLocalizedMessage();
			} else {
				message = ex.getLocalizedMessage();
			}

			log.error(message);
			log.debug(ex.getLocalizedMessage(), ex);
			throw ex;
		} finally {
			if (out != null) {
				try {
					out.flush();
					out.close();
				} catch (IOException e) {
					log.error(e.getLocalizedMessage(), e);
				}
			}

			// Closing the ZipFile also closes the entry stream in.
			if (zipFile != null) {
				try {
					zipFile.close();
				} catch (IOException e) {
					log.error(e.getLocalizedMessage(), e);
				}
			}
		}
	}

	/**
	 * bildet den Eintragsnamen einer Datei in der Zip-Datei
	 */
	private static String entryNameInZip(File file, String filesRootDirName, String zipParentDirectoryName) {
		// Must build the same name as the writing loop in addFilesToExistingZip. The replace check
		// relies on both agreeing.
		String pathInZipFile = "";
		if ((zipParentDirectoryName!=null && !zipParentDirectoryName.isEmpty()) && (filesRootDirName != null && !filesRootDirName.isEmpty())){
			String filePath = file.getPath();
			int indexFilesRootDir = filePath.indexOf(filesRootDirName);
			if (indexFilesRootDir>=0){
				pathInZipFile = zipParentDirectoryName+filePath.substring(indexFilesRootDir+filesRootDirName.length(), filePath.lastIndexOf(File.separator)+1);
			}
		}
		return pathInZipFile+file.getName();
	}

	/**
	 * gib die Extension einer Datei als String zurueck
	 * 
	 * @param fileName
	 * @return
	 */
	private static String getFileExtension(String fileName) {
		if (fileName == null)
			return "";

		int i = fileName.lastIndexOf('.');
		// i > 0 excludes a leading dot. Example: "Report.XML" gives ".xml", while "noext" and
		// ".hidden" give "".
		if (i > 0) {
			return "." + fileName.substring(i + 1).toLowerCase();
		}
		return "";
	}
}
