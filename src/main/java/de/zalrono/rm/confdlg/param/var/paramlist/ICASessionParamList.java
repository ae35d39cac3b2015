/*
 * Groups the parameter keys of a sessions.ica% session into named lists, one nested class per
 * list. Each nested class overrides setParams and registers its keys with add, sometimes with a
 * NOT_VISIBLE or LABEL_NOT_VISIBLE qualifier, then adds any plain or resource labels. Creating any
 * nested list runs the shared constructor below, which passes InstanceType.ICA to ParamList, so
 * every list here is tied to that instance type. Several lists mirror ICAPNParamList lists under
 * session-scoped keys.
 */
package de.zalrono.rm.confdlg.param.var.paramlist;

import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.core.ParamList;
import de.zalrono.rm.confdlg.param.core.ParamQualifier;

public abstract class ICASessionParamList extends ParamList {
	
	/**
	 * ICASessionParamList has only this constructor, and the nested lists declare none. Their
	 * default constructors therefore call it implicitly, and any subclass must go through it,
	 * which always hands InstanceType.ICA to ParamList.
	 */
	public ICASessionParamList() {
		
		super(InstanceType.ICA);
	}
	
	public static class Server extends ICASessionParamList {
		@Override
		protected void setParams() {
			// The tcp and http browser addresses each come first as a primary and two backups.
			// After them comes a longer numbered series for each protocol.
			this.add("sessions.ica%.appsrv.address");
			this.add("sessions.ica%.appsrv.loctcpbrowseraddressprimary");
			this.add("sessions.ica%.appsrv.loctcpbrowseraddressbackup1");		// Backup 1
			this.add("sessions.ica%.appsrv.loctcpbrowseraddressbackup2");		// Backup 2
			this.add("sessions.ica%.appsrv.lochttpbrowseraddressprimary");
			this.add("sessions.ica%.appsrv.lochttpbrowseraddressbackup1");
			this.add("sessions.ica%.appsrv.lochttpbrowseraddressbackup2");
			// loctcpbrowseraddress and lochttpbrowseraddress each form a 15-entry series. The
			// unsuffixed first entry is added with no qualifier, and entries 2 to 15 carry
			// LABEL_NOT_VISIBLE, so a sixteenth entry would follow that pattern.
			this.add("sessions.ica%.appsrv.loctcpbrowseraddress");
			this.add("sessions.ica%.appsrv.loctcpbrowseraddress2", ParamQualifier.LABEL_NOT_VISIBLE);
			this.add("sessions.ica%.appsrv.loctcpbrowseraddress3", ParamQualifier.LABEL_NOT_VISIBLE);
			this.add("sessions.ica%.appsrv.loctcpbrowseraddress4", ParamQualifier.LABEL_NOT_VISIBLE);
			this.add("sessions.ica%.appsrv.loctcpbrowseraddress5", ParamQualifier.LABEL_NOT_VISIBLE);
			this.add("sessions.ica%.appsrv.loctcpbrowseraddress6", ParamQualifier.LABEL_NOT_VISIBLE);
			this.add("sessions.ica%.appsrv.loctcpbrowseraddress7", ParamQualifier.LABEL_NOT_VISIBLE);
			this.add("sessions.ica%.appsrv.loctcpbrowseraddress8", ParamQualifier.LABEL_NOT_VISIBLE);
			this.add("sessions.ica%.appsrv.loctcpbrowseraddress9", ParamQualifier.LABEL_NOT_VISIBLE);
			this.add("sessions.ica%.appsrv.loctcpbrowseraddress10", ParamQualifier.LABEL_NOT_VISIBLE);
			this.add("sessions.ica%.appsrv.loctcpbrowseraddress11", ParamQualifier.LABEL_NOT_VISIBLE);
			this.add("sessions.ica%.appsrv.loctcpbrowseraddress12", ParamQualifier.LABEL_NOT_VISIBLE);
			this.add("sessions.ica%.appsrv.loctcpbrowseraddress13", ParamQualifier.LABEL_NOT_VISIBLE);
			this.add("sessions.ica%.appsrv.loctcpbrowseraddress14", ParamQualifier.LABEL_NOT_VISIBLE);
			this.add("sessions.ica%.appsrv.loctcpbrowseraddress15", ParamQualifier.LABEL_NOT_VISIBLE);
			this.add("sessions.ica%.appsrv.lochttpbrowseraddress");
			this.add("sessions.ica%.appsrv.lochttpbrowseraddress2", ParamQualifier.LABEL_NOT_VISIBLE);
			this.add("sessions.ica%.appsrv.lochttpbrowseraddress3", ParamQualifier.LABEL_NOT_VISIBLE);
			this.add("sessions.ica%.appsrv.lochttpbrowseraddress4", ParamQualifier.LABEL_NOT_VISIBLE);
			this.add("sessions.ica%.appsrv.lochttpbrowseraddress5", ParamQualifier.LABEL_NOT_VISIBLE);
			this.add("sessions.ica%.appsrv.lochttpbrowseraddress6", ParamQualifier.LABEL_NOT_VISIBLE);		
			this.add("sessions.ica%.appsrv.lochttpbrowseraddress7", ParamQualifier.LABEL_NOT_VISIBLE);		
			this.add("sessions.ica%.appsrv.lochttpbrowseraddress8", ParamQualifier.LABEL_NOT_VISIBLE);		
			this.add("sessions.ica%.appsrv.lochttpbrowseraddress9", ParamQualifier.LABEL_NOT_VISIBLE);		
			this.add("sessions.ica%.appsrv.lochttpbrowseraddress10", ParamQualifier.LABEL_NOT_VISIBLE);		
			this.add("sessions.ica%.appsrv.lochttpbrowseraddress11", ParamQualifier.LABEL_NOT_VISIBLE);		
			this.add("sessions.ica%.appsrv.lochttpbrowseraddress12", ParamQualifier.LABEL_NOT_VISIBLE);		
			this.add("sessions.ica%.appsrv.lochttpbrowseraddress13", ParamQualifier.LABEL_NOT_VISIBLE);		
			this.add("sessions.ica%.appsrv.lochttpbrowseraddress14", ParamQualifier.LABEL_NOT_VISIBLE);		
			this.add("sessions.ica%.appsrv.lochttpbrowseraddress15", ParamQualifier.LABEL_NOT_VISIBLE);
			this.add("sessions.ica%.appsrv.donotusedefaultcsl");
			this.add("sessions.ica%.appsrv.browserprotocol");
			// These five NOT_VISIBLE keys include ica.clientversion and two ica.wfclient.* keys
			// outside the sessions.ica% namespace.
			this.add("ica.clientversion",ParamQualifier.NOT_VISIBLE);
			this.add("sessions.ica%.appsrv.sslenable",ParamQualifier.NOT_VISIBLE);
			this.add("sessions.ica%.appsrv.connectiontype",ParamQualifier.NOT_VISIBLE);
			this.add("ica.wfclient.sessionenable",ParamQualifier.NOT_VISIBLE);
			this.add("ica.wfclient.browsertimeout",ParamQualifier.NOT_VISIBLE);
			// One plain label and three resource labels close the Server list, after all of its
			// parameter keys.
			this.addLabel("icaversion.icasessionwarning");
			this.addResLabel("citrix_server.label");
			this.addResLabel("published_application.label");
			this.addResLabel("server_group.label");
		}
	}
	
	public static class Logon extends ICASessionParamList {
		@Override
		protected void setParams() {
			this.add("sessions.ica%.appsrv.uselocaluserandpassword");
			this.add("sessions.ica%.passthrough");
			this.add("sessions.ica%.appsrv.username");
			this.add("sessions.ica%.appsrv.password");
			this.add("sessions.ica%.appsrv.domain");
			this.add("sessions.ica%.appsrv.disablectrlaltdel");
			// ica.useversion13 appears with NOT_VISIBLE here as in ICAPNParamList's Settings,
			// Password and Logon lists.
			this.add("ica.useversion13",ParamQualifier.NOT_VISIBLE);
		}
	}
	 
	
	public static class App extends ICASessionParamList {
		@Override
		protected void setParams() {
			// App holds only two keys and no labels.
			this.add("sessions.ica%.appsrv.initialprogram");
			this.add("sessions.ica%.appsrv.workdirectory");
		}
	}
	
	public static class Window extends ICASessionParamList {
		@Override
		protected void setParams() {
			// desiredhres and desiredvres are added as a pair. The size label is registered after
			// all ten keys.
			this.add("sessions.ica%.appsrv.desiredcolor");
			this.add("sessions.ica%.appsrv.desiredhres");
			this.add("sessions.ica%.appsrv.desiredvres");
			this.add("sessions.ica%.appsrv.twimode");
			this.add("sessions.ica%.appsrv.usedefaultsettingsforcolormap");
			this.add("sessions.ica%.appsrv.approximatecolors");
			this.add("sessions.ica%.appsrv.usefullscreen");
			this.add("sessions.ica%.appsrv.usefullworkarea");
			this.add("sessions.ica%.appsrv.xineramamonitor");
			this.add("sessions.ica%.appsrv.fontsmoothingtype");
			this.addLabel("icasession.size");
		}
	}
	
	public static class Firewall extends ICASessionParamList {
		@Override
		protected void setParams() {
			this.add("sessions.ica%.appsrv.proxyhost");
			// The socks host is added with LABEL_NOT_VISIBLE, while its port key,
			// icasocksproxyportnumber, is added with no qualifier.
			this.add("sessions.ica%.appsrv.icasocksproxyhost", ParamQualifier.LABEL_NOT_VISIBLE);
			this.add("sessions.ica%.appsrv.proxyhost_port");
			this.add("sessions.ica%.appsrv.icasocksproxyportnumber");
			this.add("sessions.ica%.appsrv.usealternateaddress");
			this.add("sessions.ica%.appsrv.usedefaultalternateaddress");
			this.add("sessions.ica%.appsrv.proxyusedefault");
			this.add("sessions.ica%.appsrv.proxytype");
			this.add("sessions.ica%.appsrv.sslproxyusedefault");
			this.add("sessions.ica%.appsrv.sslproxyhost");
			this.add("sessions.ica%.appsrv.sslproxyhost_port");
			// The two resource labels use keys without the .label suffix seen in the other
			// addResLabel calls.
			this.addResLabel("SOCKS");
			this.addResLabel("Secure_Gateway_Relay_Mode");
		}
	}
	
	public static class Reconnect extends ICASessionParamList {
		@Override
		protected void setParams() {
			// Reconnect has four transportreconnect keys and no labels.
			this.add("sessions.ica%.appsrv.transportreconnectdefault");
			this.add("sessions.ica%.appsrv.transportreconnectenabled");
			this.add("sessions.ica%.appsrv.transportreconnectretries");
			this.add("sessions.ica%.appsrv.transportreconnectdelay");
		}
	}
	
	public static class Options extends ICASessionParamList {
		@Override
		protected void setParams() {
			// All eight keys are session-scoped versions of keys in ICAPNParamList.Options, from
			// compress to cdmallowed.
			this.add("sessions.ica%.appsrv.compress");
			this.add("sessions.ica%.appsrv.persistentcacheenabled");
			this.add("sessions.ica%.appsrv.zlmousemode");
			this.add("sessions.ica%.appsrv.zlkeyboardmode");
			this.add("sessions.ica%.appsrv.encryptionlevelsession");
			this.add("sessions.ica%.appsrv.audiobandwithlimit");
			this.add("sessions.ica%.appsrv.clientaudio");
			this.add("sessions.ica%.appsrv.cdmallowed");
			this.addLabel("icasession.slr");
		}
	}
	
	
	public static class Title extends ICASessionParamList {
		@Override
		protected void setParams() {
			// Title matches ICAPNParamList.Title's key names except for three: it has no appfolder
			// or appfolderdir and adds taskbarmenu. It registers no session.showin label and ends
			// with one NOT_VISIBLE key outside the sessions.ica% namespace.
			this.add("sessions.ica%.name");
			this.add("sessions.ica%.applaunch");
			this.add("sessions.ica%.applaunch_system");
			this.add("sessions.ica%.startmenu_system");
			this.add("sessions.ica%.quick_start");
			this.add("sessions.ica%.pwprotected");
			this.add("sessions.ica%.desktop_path");
			this.add("sessions.ica%.menu_path");
			this.add("sessions.ica%.startmenu_path");
			this.add("sessions.ica%.autostart");
			this.add("sessions.ica%.desktop");
			this.add("sessions.ica%.hotkey");
			this.add("sessions.ica%.hotkeymodifier");
			this.add("sessions.ica%.pulldown");
			this.add("sessions.ica%.restart");
			this.add("sessions.ica%.startupsequence");
			this.add("sessions.ica%.waittime2autostart");
			this.add("sessions.ica%.startmenu");
			this.add("sessions.ica%.taskbarmenu");
			this.add("sessions.ica%.usehotkey");
			this.add("ica.use_igel_setup",ParamQualifier.NOT_VISIBLE);
		}
	}
}
