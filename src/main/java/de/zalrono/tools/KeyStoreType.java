package de.zalrono.tools;

/**
 * Key store formats, each with its name for java.security.KeyStore.getInstance.
 */
public enum KeyStoreType {
	JKS("JKS"),
	PKCS12("PKCS12");

	/**
	 * Kept apart from name(), so a constant can be renamed without changing the string passed to
	 * KeyStore.getInstance.
	 */
	private final String alias;

	private KeyStoreType(String alias) {
		this.alias = alias;
	}

	/**
	 * @return the key store type name of the JDK, e.g. "PKCS12"
	 */
	public String getAlias() {
		return alias;
	}
}
