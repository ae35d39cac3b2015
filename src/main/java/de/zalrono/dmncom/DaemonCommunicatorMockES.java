/*
 * Test double for the daemon communicator that supplies fixed ES values for its config key,
 * extra-file key and OS name, and can only be obtained through a lazily created shared instance.
 */
package de.zalrono.dmncom;

/**
 * Mock-Version des Daemon-Communicators fuer Tests.
 * 
 */
public class DaemonCommunicatorMockES extends DaemonCommunicatorMock {
	private static final String DAEMONMOCK_WORKDIR_ES = "daemonmock.workdir.es";
	private static final String DAEMONMOCK_ADDITIONALFILE_ES = "daemonmock.additionalfile.es";
	private static DaemonCommunicator daemon = null;
	
	/**
	 * Builds the instance on the first call and returns that same object on every later call; the
	 * private constructor leaves no other way to create one.
	 */
	public static DaemonCommunicator getInstance()
	{
		 if ( null == daemon)
		 {		  
			 daemon = new DaemonCommunicatorMockES();
		 }
		 
		 return daemon;
	}   
	
	private DaemonCommunicatorMockES()
	{
	}  
	
	protected String getAdditionalFileKey(){
		return DaemonCommunicatorMockES.DAEMONMOCK_ADDITIONALFILE_ES;
	}
	
	protected String getConfigPathKey(){
		return DaemonCommunicatorMockES.DAEMONMOCK_WORKDIR_ES;
	}

	protected String getOSName() {
		return "ES";
	}
}
