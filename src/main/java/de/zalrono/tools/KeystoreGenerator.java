package de.zalrono.tools;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.Certificate;
import java.util.Base64;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Reads the keys and certificates of a PKCS#12 file and writes them into new key stores and trust
 * stores or a certificate file, in the way keytool does.
 * <p>
 * The methods with an alias write one entry under that alias. Its source is the entry of that
 * alias in the key map, or else the first key entry of the map, so the single key of a PKCS#12
 * file can be stored under any alias.
 * </p>
 */
public class KeystoreGenerator {

	private static final Log log = LogFactory.getLog(KeystoreGenerator.class);

	/**
	 * A private key with its certificate chain, or a trusted certificate alone (no key).
	 */
	public static class KeyEntry {
		private final Key key;
		private final Certificate[] chain;

		KeyEntry(Key key, Certificate[] chain) {
			this.key = key;
			this.chain = chain;
		}
	}

	/**
	 * @param inputfile a PKCS#12 file
	 * @param storePW the password of the file and its keys
	 * @return its entries by alias
	 */
	public HashMap<String, KeyEntry> readPKCS12Store(String inputfile, String storePW)
			throws IOException, GeneralSecurityException {
		char[] password = storePW.toCharArray();
		KeyStore store = KeyStore.getInstance(KeyStoreType.PKCS12.getAlias());
		try (InputStream in = new FileInputStream(inputfile)) {
			store.load(in, password);
		}
		HashMap<String, KeyEntry> keyMap = new HashMap<String, KeyEntry>();
		for (Enumeration<String> aliases = store.aliases(); aliases.hasMoreElements();) {
			String alias = aliases.nextElement();
			if (store.isKeyEntry(alias)) {
				keyMap.put(alias, new KeyEntry(store.getKey(alias, password), store.getCertificateChain(alias)));
			} else {
				keyMap.put(alias, new KeyEntry(null, new Certificate[] { store.getCertificate(alias) }));
			}
			log.debug("read entry " + alias + " from " + inputfile);
		}
		return keyMap;
	}

	/**
	 * Writes all key entries of the map under their aliases; the keys get the store password.
	 */
	public void createKeyStore(Map<String, KeyEntry> keyMap, String fileName, String keyStorePW, KeyStoreType type)
			throws IOException, GeneralSecurityException {
		KeyStore store = newStore(type);
		for (Map.Entry<String, KeyEntry> entry : keyMap.entrySet()) {
			if (entry.getValue().key != null) {
				store.setKeyEntry(entry.getKey(), entry.getValue().key, keyStorePW.toCharArray(),
						entry.getValue().chain);
			}
		}
		save(store, fileName, keyStorePW);
	}

	/**
	 * Writes one key entry under the given alias; the key gets the store password.
	 */
	public void createKeyStore(Map<String, KeyEntry> keyMap, String fileName, String keyStorePW, KeyStoreType type,
			String alias) throws IOException, GeneralSecurityException {
		KeyEntry source = findEntry(keyMap, alias);
		KeyStore store = newStore(type);
		store.setKeyEntry(alias, source.key, keyStorePW.toCharArray(), source.chain);
		save(store, fileName, keyStorePW);
	}

	/**
	 * Writes the certificate of every entry of the map as trusted certificate under its alias.
	 */
	public void createTrustStore(Map<String, KeyEntry> keyMap, String fileName, String trustStorePW,
			KeyStoreType type) throws IOException, GeneralSecurityException {
		KeyStore store = newStore(type);
		for (Map.Entry<String, KeyEntry> entry : keyMap.entrySet()) {
			store.setCertificateEntry(entry.getKey(), entry.getValue().chain[0]);
		}
		save(store, fileName, trustStorePW);
	}

	/**
	 * Writes the certificate of one entry as trusted certificate under the given alias.
	 */
	public void createTrustStore(Map<String, KeyEntry> keyMap, String fileName, String trustStorePW,
			KeyStoreType type, String alias) throws IOException, GeneralSecurityException {
		KeyStore store = newStore(type);
		store.setCertificateEntry(alias, findEntry(keyMap, alias).chain[0]);
		save(store, fileName, trustStorePW);
	}

	/**
	 * Writes the certificate of one entry to a file in PEM format.
	 */
	public void exportCertificate(Map<String, KeyEntry> keyMap, String certFilename, String alias)
			throws IOException, GeneralSecurityException {
		Certificate certificate = findEntry(keyMap, alias).chain[0];
		try (Writer out = new OutputStreamWriter(new FileOutputStream(certFilename), StandardCharsets.US_ASCII)) {
			out.write("-----BEGIN CERTIFICATE-----\n");
			out.write(Base64.getMimeEncoder(64, new byte[] { '\n' }).encodeToString(certificate.getEncoded()));
			out.write("\n-----END CERTIFICATE-----\n");
		}
		log.info("certificate " + alias + " exported to " + certFilename);
	}

	private KeyEntry findEntry(Map<String, KeyEntry> keyMap, String alias) throws KeyStoreException {
		KeyEntry entry = keyMap.get(alias);
		if (entry != null) {
			return entry;
		}
		for (KeyEntry candidate : keyMap.values()) {
			if (candidate.key != null) {
				return candidate;
			}
		}
		throw new KeyStoreException("no key entry for alias " + alias);
	}

	private KeyStore newStore(KeyStoreType type) throws IOException, GeneralSecurityException {
		KeyStore store = KeyStore.getInstance(type.getAlias());
		store.load(null, null);
		return store;
	}

	private void save(KeyStore store, String fileName, String password) throws IOException, GeneralSecurityException {
		try (OutputStream out = new FileOutputStream(fileName)) {
			store.store(out, password.toCharArray());
		}
		log.info("key store " + fileName + " written");
	}
}
