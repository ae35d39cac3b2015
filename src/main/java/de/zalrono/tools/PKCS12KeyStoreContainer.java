/*
 * Reads a PKCS12 file once into a map of key entries. Every later call hands that map to one
 * shared KeystoreGenerator, which writes trust stores, key stores or certificate files from it.
 * initKeyStore must run first, because keyMap is null until then.
 */
package de.zalrono.tools;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>
 * Description: Klasse, die Keystore Operationen unterstützt.
 * </p>
 */
public class PKCS12KeyStoreContainer {

	private static final Log log = LogFactory.getLog(PKCS12KeyStoreContainer.class);

	private KeystoreGenerator ksGenerator = new KeystoreGenerator();

	/**
	 * Each call to initKeyStore replaces this map as a whole, so later outputs come from the file
	 * read last.
	 */
	private HashMap<String, KeystoreGenerator.KeyEntry> keyMap;

	public PKCS12KeyStoreContainer() {
	}

	/* inputfile ist im PKCS12Format */
	public void initKeyStore(String inputfile, String storePW) throws Exception {
		keyMap = ksGenerator.readPKCS12Store(inputfile, storePW);
	}

	public void createTrustStore(String fileName, String trustStorePW, KeyStoreType type) throws Exception {
		ksGenerator.createTrustStore(keyMap, fileName, trustStorePW, type);
	}

	public void createKeyStore(String fileName, String keyStorePW, KeyStoreType type) throws Exception {
		ksGenerator.createKeyStore(keyMap, fileName, keyStorePW, type);
	}

	/**
	 * The alias overloads only pass the alias on to the generator, which chooses the entry.
	 */
	public void createTrustStore(String fileName, String trustStorePW, KeyStoreType type, String alias)
			throws Exception {
		ksGenerator.createTrustStore(keyMap, fileName, trustStorePW, type, alias);
	}

	public void createKeyStore(String fileName, String keyStorePW, KeyStoreType type, String alias)
			throws Exception {
		ksGenerator.createKeyStore(keyMap, fileName, keyStorePW, type, alias);
	}

	public void exportCertificate(String certFilename, String alias) throws Exception {
		ksGenerator.exportCertificate(keyMap, certFilename, alias);
	}

}
