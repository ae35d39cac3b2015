/*
 * Command-line variant of the mock that takes its directories from getInstance instead of a
 * properties file or dialogs, and keeps one shared instance.
 */
package de.zalrono.dmncom;

import java.io.IOException;

public class DaemonCommunicatorMockCLI extends DaemonCommunicatorMock {

    private static String DeamonOS;
	private static String confPathIni = null;
	private static String confPathDef = null;
	private static String additionalConfigFile = null;
	
	private static DaemonCommunicator daemon = null;

	/**
	 * The static paths must be set before construction because the super constructor calls
	 * checkConfigPath; once created, later calls return the same instance and new paths are not
	 * loaded.
	 */
	public static DaemonCommunicator getInstance(String os, String fileSyncPathDef, String fileSyncPathIni)
	{
                DeamonOS = os;
		confPathIni = fileSyncPathIni;
		confPathDef = fileSyncPathDef;
		if(null == daemon)
		{
			daemon = new DaemonCommunicatorMockCLI();
		}
		
		return daemon;
	}

	@Override
	protected void checkConfigPath() throws IOException {
		super.setConfPathDef(confPathDef);
		super.setConfPathIni(confPathIni);
	}

	@Override
	protected String getOSName() {
            if (DeamonOS.toUpperCase().equals("LX")) {
                return "LINUX";
            } else {
                return "ES";
            }
	}

	@Override
	protected String getAdditionalFileKey() {
		return null; // not supported
	}

	@Override
	protected String getConfigPathKey() {
		return null; // not supported
	}
        
}
