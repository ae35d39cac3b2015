package de.zalrono.zip;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Stack;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.DirectoryWalker;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Besondere Zip-Klasse.<br>
 * <br>
 * Packt die Dateien eines Verzeichnisses (rekursiv) in einen {@link ZipOutputStream}. Den Eintraegen wird optional ein
 * Elternpfad ({@code zipParentDirectory}) und, bei {@code addStartDirToPathname = true}, der Name des Startverzeichnisses
 * vorangestellt; darunter folgen die Unterverzeichnisse relativ zum Startverzeichnis.
 */
public class DirectoryZipper extends DirectoryWalker {

	private static final Log log = LogFactory.getLog(DirectoryZipper.class);

	private ZipOutputStream zipOutputStream;
	/**
	 * Path segments for the current entry. An optional prefix sits at the bottom, with one segment
	 * per entered directory above it. The pushes in handleDirectory and the pops in
	 * handleDirectoryEnd must stay balanced.
	 */
	private Stack<String> directories = new Stack<String>();
	private File startDirectory;
	private boolean addStartDirToPathname;

	/**
	 * Konstruktor.
	 * 
	 * 
	 * @param zipOutputStream
	 *            Der Ziel-OutputStream.
	 * @param zipParentDirectory
	 *            Bei der Methode {@code start()} werden hier zu den in dem gewalkten (zu zipenden) Verzeichnis enthaltenen Daten noch weitere
	 *            Verzeichnisse hinzugefuegt.<br>
	 * <br>
	 *            null, wenn keine Verzeichnisse hinzugefuegt werden sollen.
	 * 
	 * @param startDirectory
	 *            Das Startverzeichnis. Es muss natuerlich existieren ...<br/>
	 * <br/>
	 * 
	 * @param addStartDirToPathname
	 *            Wird hier {@code false} uebergeben, dann wird der Ordner {@code startDirectory} <u>nicht</u> mit in den Pfadname des
	 *            {@code zipOutputStreams} uebernommen, haeufig erst mal nicht das erwunschte Verhalten, da der Zip-OutputStream dann keine
	 *            Information darueber enthaelt, <i>wo</i> diese Daten im originalen System herkommen.<br>
	 * <br>
	 *            Beispiel:
	 * <ul>
	 * <li>addSourceDirectory ==> {@code startDirectory = c:/temp/data/bckhouse/keller/garden_room1} dann bekommt dieses Unterverzeichnis auch einen
	 * Eintrag in den Pfadnamen der Daten im {@code zipOutputStream}, also: {@code garden_room1/...FILES_FOLLOW_HERE...}</li>
	 * <li>nicht addSourceDirectory ==> {@code startDirectory = c:/temp/data/bckhouse/keller/garden_room1} dann bekommt dieses Unterverzeichnis
	 * aber keinen Eintrag in den Pfadnamen der Daten im {@code zipOutputStream}, also: {@code ...FILES_FOLLOW_HERE...}</li>
	 * </ul>
	 * Der {@code zipParentDirectory}-Pfad wird als erstes eingefuegt.
	 */
	public DirectoryZipper(ZipOutputStream zipOutputStream, String zipParentDirectory,
			File startDirectory, boolean addStartDirToPathname) {

		this.startDirectory = startDirectory;
		this.addStartDirToPathname = addStartDirToPathname;
		this.zipOutputStream = zipOutputStream;
		if (zipParentDirectory != null) {
			// The prefix is pushed once and never popped, so it leads every entry name.
			this.directories.push(zipParentDirectory);
		}
	}

	/**
	 * Konstruktor. Dies verwendet als {@code addStartDirToPathname} den Wert {@code false}, wenn man etwas anderes will, dann lieber den gleichnamigen
	 * Konstruktor verwenden (und diesen bei Bedarf passend setzen ...)
	 * 
	 * @param zipOutputStream Der Ziel-OutputStream.
	 * @param zipParentDirectory Bei der Methode {@code start()} werden hier zu den in dem gewalkten (zu zipenden) Verzeichnis enthaltenen
	 *            Daten noch weitere Verzeichnisse hinzugefuegt.<br>
	 * <br>
	 *            null, wenn keine Verzeichnisse hinzugefuegt werden sollen.
	 * @param startDirectory Das Startverzeichnis. Es muss natuerlich existieren ... Hier gilt: dies ist nicht mit in dem {@code zipOutputStream}
	 *            enthalten.<br/>
	 * <br/>
	 * 
	 * @see #DirectoryZipper(ZipOutputStream, String, File, boolean)
	 */
	public DirectoryZipper(ZipOutputStream zipOutputStream, String zipParentDirectory,
			File startDirectory) {
		this(zipOutputStream, zipParentDirectory, startDirectory, false);
	}

	/**
	 * Start des Zips. Es wird mit dem {@code File startDirectory}, welches im Konstruktur uebergeben wurde, gestartet.
	 * 
	 * @throws IOException
	 */
	public void start() throws IOException {

		List<String> results = new ArrayList<String>();
		// walk calls handleDirectory, handleFile and handleDirectoryEnd for the whole tree.
		// results only collects debug messages.
		walk(startDirectory, results);

		if (log.isDebugEnabled()) {
			String msg = String.format("pack directory %s", startDirectory.getAbsolutePath());
			StringBuilder sb = new StringBuilder(msg);
			// Each collected message starts with a newline, so they are appended without a
			// separator.
			for (String result : results) {
				sb.append(result);
			}
			sb.append("\n==================================\n");
			sb.append("DONE");
			sb.append("\n==================================");
			log.debug(sb.toString());
		}
	}

	/* (non-Javadoc)
	 * 
	 * @see org.apache.commons.io.DirectoryWalker#handleFile(java.io.File, int, java.util.Collection) */
	@Override
	protected void handleFile(File file, int depth, @SuppressWarnings("rawtypes") Collection results)
			throws IOException {
		// The path ends with '/', or it is null when the stack is empty. addFileToZip then uses
		// the bare file name.
		String path = createZipEntryPath();
		if (log.isDebugEnabled()) {
			String msg = String.format("\nadd %s to zip file", path + file.getName());
			results.add(msg);
		}
		ITZipFileUtils.addFileToZip(zipOutputStream, file, path);
	}

	private String createZipEntryPath() {
		String retVal = null;
		// Stack iteration runs from bottom to top. Example: prefix "backup/heute" and directory
		// "sub" give "backup/heute/sub/".
		if (directories != null && !directories.isEmpty()) {
			for (String directory : directories) {
				if (retVal == null) {
					retVal = directory + "/";

				} else {
					retVal += directory + "/";
				}
			}
		}
		return retVal;
	}

	/* (non-Javadoc)
	 * 
	 * @see org.apache.commons.io.DirectoryWalker#handleDirectory(java.io.File, int, java.util.Collection) */
	@Override
	protected boolean handleDirectory(File directory, int depth,
			@SuppressWarnings("rawtypes") Collection results) throws IOException {
		// Startverzeichnis nur bei addStartDirToPathname in den Pfad aufnehmen
		if (directory.equals(startDirectory)) {
			// The start directory only contributes its name when addStartDirToPathname is set.
			// handleDirectoryEnd uses the same test so that pushes and pops match.
			if (addStartDirToPathname) {
				directories.push(directory.getName());
			}
		} else {
			directories.push(directory.getName());
		}
		// true descends into every subdirectory.
		return true;
	}

	/* (non-Javadoc)
	 * 
	 * @see org.apache.commons.io.DirectoryWalker#handleDirectoryEnd(java.io.File, int, java.util.Collection) */
	@Override
	protected void handleDirectoryEnd(File directory, int depth,
			@SuppressWarnings("rawtypes") Collection results) throws IOException {
		// Must mirror the condition in handleDirectory exactly. If one is changed without the
		// other, the stack becomes unbalanced and later entries get wrong paths.
		if (directory.equals(startDirectory)) {
			if (addStartDirToPathname) {
				directories.pop();
			}
		} else {
			directories.pop();
		}

	}

}
