/*
 * Finds IAMQ_info_storage.xml inside a configured directory, and either checks that it exists or
 * loads it through IAMQInfoStorage.load.
 */
package de.zalrono.util;

import java.io.File;

public class IAMQInfoStorageInitialzer {

	private String configFilePath;

	public String getConfigFilePath() {
		return configFilePath;
	}

	public void setConfigFilePath(String configFilePath) {
		this.configFilePath = configFilePath;
	}

	public IAMQInfoStorage getAMQInfoStorage() throws Exception {
		String configFile = configFilePath + File.separator + "IAMQ_info_storage.xml";
		return  IAMQInfoStorage.load(configFile);
	}

	public boolean isAMQInfoStoragePresent() {
		String configFile = configFilePath + File.separator + "IAMQ_info_storage.xml";
		File xmlFile = new File(configFile);
		// exists is also true for a directory with that name, which load rejects because it needs
		// a regular file.
		return  xmlFile.exists();
	}

}
