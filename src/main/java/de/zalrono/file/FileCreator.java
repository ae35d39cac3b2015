package de.zalrono.file;

import java.io.File;
import java.util.UUID;

/**
 * Diese Klasse bietet Methoden zum erstellen von Files.
 */
public class FileCreator {

	/**
	 * Diese Methode erstellt ein Temp Directory.
	 * Zudem wird das Flag deleteOnExit gesetzt wodurch das Verzeichnis beim beenden der JVM geloescht wird, sofern es leer ist.
	 * 
	 * @param prefix Name des erstellten Ordners. Wird um eine UUID ergänzt
	 * @return Pfad zu dem erstellten Temp Ordner
	 */
	public static File createTempDir(String prefix) {

		// Temp Verzeichnis
		String baseTempPath = System.getProperty("java.io.tmpdir");

		// Zufallscode
		String uuid = UUID.randomUUID().toString();

		// Temp Verzeichnis erstellen
		File tempDir = new File(baseTempPath + File.separator + prefix + "-" + uuid);
		// Directory creation failure is not reported; the returned path may not exist.
		if(!tempDir.exists()){		
			tempDir.mkdir();			
		}
		// Deletion at JVM exit only works if the directory is empty by then.
		tempDir.deleteOnExit();

		return tempDir;

	}
	
	/**
	 * Diese Methode erstellt ein Temp Directory mit dem Praefix "tmp".
	 * Zudem wird das Flag deleteOnExit gesetzt wodurch das Verzeichnis beim beenden der JVM geloescht wird, sofern es leer ist.
	 * 
	 * @return Pfad zu dem erstellten Temp Ordner
	 */
	public static File createTempDir(){
		return createTempDir("tmp");
	}

}
