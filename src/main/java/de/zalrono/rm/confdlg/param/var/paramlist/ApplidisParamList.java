/*
 * Defines the parameter groups of the APPLIDIS session type. Server and Options list their names
 * in setParams under the sessions.applidis% prefix. Title instead extends TitleDefaultParamList
 * and hands it the instance type and that prefix through its constructor.
 */
package de.zalrono.rm.confdlg.param.var.paramlist;

import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.core.ParamList;

public abstract class ApplidisParamList extends ParamList {
	
	/**
	 * Protected and bound to APPLIDIS. Server and Options reach it implicitly, but Title does not,
	 * because it derives from another base.
	 */
	protected ApplidisParamList () {
		super (InstanceType.APPLIDIS);
	}
	
	public static class Title extends TitleDefaultParamList {
		
		public Title () {
			// The prefix ends with a dot, matching the start of every name the sibling groups add.
			super (InstanceType.APPLIDIS, "sessions.applidis%.");
		}
	}
	
	public static class Server extends ApplidisParamList {

		protected void setParams () {
			add ("sessions.applidis%.url");
			add ("sessions.applidis%.port");
		}
	}
	
	public static class Options extends ApplidisParamList {

		protected void setParams () {
			add ("sessions.applidis%.mode");
			add ("sessions.applidis%.hideclose");
			add ("sessions.applidis%.close");
			add ("sessions.applidis%.hfilter");
			add ("sessions.applidis%.afilter");
			add ("sessions.applidis%.stype");
			add ("sessions.applidis%.hideserver");
			add ("sessions.applidis%.lang");
			add ("sessions.applidis%.purge");
			add ("sessions.applidis%.insecure");
			add ("sessions.applidis%.cert");
			add ("sessions.applidis%.ssl");
			add ("sessions.applidis%.pathdem");			
			add ("sessions.applidis%.ltype");
			add ("sessions.applidis%.ctype");
			add ("sessions.applidis%.crypt_password");
			add ("sessions.applidis%.user");
			add ("sessions.applidis%.verbose");
			add ("sessions.applidis%.timeout");
			add ("sessions.applidis%.path");
		}
	}
}
