package de.zalrono.dmncom;

/**
 * Class is only for tests offline. Connects to a fixed test host instead of the local host.
 * 
 */
public class DaemonCommunicatorDummy extends DaemonCommunicator {

	 /**
	  * Redirects all commands to a fixed test host on the same port instead of the local host.
	  */
	 public DaemonCommunicatorDummy(){
		 setHost("dummy-host.example");
	 }
}
