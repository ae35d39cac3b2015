/*
 * Test double for the daemon communicator on the Linux target that supplies fixed values for its
 * config key, extra-file key and OS name, and is only reached through one lazily created instance.
 */
package de.zalrono.dmncom;

/**
 * Mock-Version des Daemon-Communicators fuer Tests fuer das Linux-Zielsystem.
 * 
 */
public class DaemonCommunicatorMockLX extends DaemonCommunicatorMock {
	private static final String DAEMONMOCK_WORKDIR_LX = "daemonmock.workdir.lx";
	private static final String DAEMONMOCK_ADDITIONALFILE_LX = "daemonmock.additionalfile.lx";
	private static DaemonCommunicator daemon = null;
	
	/**
	 * The static field is separate from the one in the ES variant, so each variant keeps its own
	 * single instance after the first call.
	 */
	public static DaemonCommunicator getInstance()
	{
		 if ( null == daemon)
		 {		  
			 daemon = new DaemonCommunicatorMockLX();
		 }
		 
		 return daemon;
	}   
	
	private DaemonCommunicatorMockLX()
	{
	}  
	
	protected String getAdditionalFileKey(){
		return DaemonCommunicatorMockLX.DAEMONMOCK_ADDITIONALFILE_LX;
	}
	
	protected String getConfigPathKey(){
		return DaemonCommunicatorMockLX.DAEMONMOCK_WORKDIR_LX;
	}

	protected String getOSName() {
		return "LINUX";
	}
}
