/*
 * Groups the parameter keys of one login-type setup into named lists, one nested class per list.
 * Each nested class overrides setParams and, through the inherited add, addLabel and addResLabel
 * calls, registers parameter keys, plain labels and resource labels in the order written. The keys
 * fall into ica.pnlogin.*, sessions.pnlogin%, pnlogoff%, pnrefresh% and pnreconnect% keys, plus
 * scard.pkcs11.* keys. Several keys are registered in more than one list, sometimes with different
 * qualifiers, so a change to one list does not carry over to the others. The outer class declares
 * no constructor, so every list is built through ParamList's no-argument constructor, unlike
 * ICASessionParamList, which passes InstanceType.ICA.
 */
package de.zalrono.rm.confdlg.param.var.paramlist;

import de.zalrono.rm.confdlg.param.core.ParamList;
import de.zalrono.rm.confdlg.param.core.ParamQualifier;

/**
 * Abstract but declares no abstract members of its own; it only places the nested lists under one
 * ParamList subtype, so a variable of this type can hold any of them.
 */
public abstract class ICAPNParamList extends ParamList {

	public static class Settings extends ICAPNParamList {

		@Override
		protected void setParams() {
			// Settings registers its parameter keys first and all of its labels after them, so the
			// labels end the list.
			this.add("ica.pnlogin.serverversion");
			this.add("ica.pnlogin.browserprotocol");
			this.add("sessions.pnlogin%.settings.domain_visibility");
			// This key is added here with no qualifier, but Options adds it again with
			// NOT_VISIBLE, so the qualifier belongs to each list's entry rather than to the key
			// itself.
			this.add("ica.pnlogin.useserversettings");
			// ica.useversion13 is added with NOT_VISIBLE here and again in Password and Logon;
			// each list keeps its own copy, so removing it from one list leaves the other two
			// unchanged.
			this.add("ica.useversion13",ParamQualifier.NOT_VISIBLE);
			this.add("ica.pnlogin.usewebbrowse",ParamQualifier.NOT_VISIBLE);
			this.add("ica.pnlogin.domain%");
			this.add("ica.pnlogin.quickstart_list");
			this.add("ica.pnlogin.desktop_list");
			// The browseraddress% fields form numbered series: the first entry has no digit
			// suffix, then 2 to 5 follow, for example server, server2 ... server5. Server,
			// url_prefix and config_xml_path each have five entries, while farm has one, so adding
			// a sixth address means extending all three series the same way.
			this.add("ica.pnlogin.browseraddress%.farm");
			this.add("ica.pnlogin.browseraddress%.server");
			this.add("ica.pnlogin.browseraddress%.server2");
			this.add("ica.pnlogin.browseraddress%.server3");
			this.add("ica.pnlogin.browseraddress%.server4");
			this.add("ica.pnlogin.browseraddress%.server5");
			this.add("ica.pnlogin.browseraddress%.url_prefix");
			this.add("ica.pnlogin.browseraddress%.url_prefix2");
			this.add("ica.pnlogin.browseraddress%.url_prefix3");
			this.add("ica.pnlogin.browseraddress%.url_prefix4");
			this.add("ica.pnlogin.browseraddress%.url_prefix5");
			this.add("ica.pnlogin.browseraddress%.config_xml_path");
			this.add("ica.pnlogin.browseraddress%.config_xml_path2");
			this.add("ica.pnlogin.browseraddress%.config_xml_path3");
			this.add("ica.pnlogin.browseraddress%.config_xml_path4");
			this.add("ica.pnlogin.browseraddress%.config_xml_path5");
			// The store and store_legacy groups each carry the same four fields as a
			// browseraddress entry, with no numbered variants, and both list them in the same
			// order: url_prefix, server, config_xml_path, farm.
			this.add("ica.pnlogin.browseraddress_store%.url_prefix");
			this.add("ica.pnlogin.browseraddress_store%.server");
			this.add("ica.pnlogin.browseraddress_store%.config_xml_path");
			this.add("ica.pnlogin.browseraddress_store%.farm");
			this.add("ica.pnlogin.browseraddress_store_legacy%.url_prefix");
			this.add("ica.pnlogin.browseraddress_store_legacy%.server");
			this.add("ica.pnlogin.browseraddress_store_legacy%.config_xml_path");
			this.add("ica.pnlogin.browseraddress_store_legacy%.farm");
			// warnings for XD71
			this.addLabel("icaversion.xd71urlwarning1");
			this.addLabel("icaversion.xd71urlwarning2");
			this.addLabel("icaversion.xd71urlwarning3");
			this.addLabel("icaversion.xd71sslwarning");
			
			// Plain labels are registered through addLabel, while the two keys ending in .label
			// below go through addResLabel, so each kind of label is kept in its own call.
			this.addLabel("pnlogin.domainlist");
			this.addLabel("pnlogin.quickstart");
			this.addLabel("pnlogin.desktop");
			this.addLabel("global.add");
			this.addLabel("global.modify");
			this.addLabel("global.rem");
			
			this.addResLabel("server_location.label");
			this.addResLabel("protocol.label");
		}
	}
	
	
	public static class Options extends ICAPNParamList {

		@Override
		protected void setParams() {
			// Every key in this list except useserversettings also has a sessions.ica%.appsrv.*
			// counterpart in ICASessionParamList.Options.
			this.add("ica.pnlogin.compress");
			this.add("ica.pnlogin.persistentcacheenabled");
			this.add("ica.pnlogin.encryptionlevelsession");
			this.add("ica.pnlogin.clientaudio");
			this.add("ica.pnlogin.audiobandwithlimit");
			this.add("ica.pnlogin.zlmousemode");
			this.add("ica.pnlogin.zlkeyboardmode");
			this.add("ica.pnlogin.desiredcolor");
			this.add("ica.pnlogin.windowsize");
			this.add("ica.pnlogin.serverclientaudio");
			this.add("ica.pnlogin.serverencryptionlevel");
			this.add("ica.pnlogin.usefullworkarea");
			this.add("ica.pnlogin.cdmallowed");
			this.add("ica.pnlogin.usepnagentdefaults");
			this.add("ica.pnlogin.pnagenttransparentkeypassthrough");
			// Added with NOT_VISIBLE here, while Settings lists the same key with no qualifier.
			this.add("ica.pnlogin.useserversettings",ParamQualifier.NOT_VISIBLE);
			this.addLabel("pnlogin.latreduction");
		}
	}
	
	
	public static class Title extends ICAPNParamList {

		@Override
		protected void setParams() {
			// Each key is per-session (sessions.pnlogin%); Appearance registers ica.pnlogin.* keys
			// with many of the same last names, such as applaunch, quick_start and desktop_path.
			this.add("sessions.pnlogin%.name");
			this.add("sessions.pnlogin%.appfolder");
			this.add("sessions.pnlogin%.appfolderdir");
			this.add("sessions.pnlogin%.applaunch");
			this.add("sessions.pnlogin%.applaunch_system");
			this.add("sessions.pnlogin%.startmenu_system");
			this.add("sessions.pnlogin%.quick_start");
			this.add("sessions.pnlogin%.pwprotected");
			this.add("sessions.pnlogin%.desktop_path");
			this.add("sessions.pnlogin%.menu_path");
			this.add("sessions.pnlogin%.startmenu_path");
			this.add("sessions.pnlogin%.desktop");
			this.add("sessions.pnlogin%.autostart");
			this.add("sessions.pnlogin%.hotkey");
			this.add("sessions.pnlogin%.hotkeymodifier");
			this.add("sessions.pnlogin%.pulldown");
			this.add("sessions.pnlogin%.restart");
			this.add("sessions.pnlogin%.startupsequence");
			this.add("sessions.pnlogin%.waittime2autostart");
			this.add("sessions.pnlogin%.startmenu");
			this.add("sessions.pnlogin%.usehotkey");
			this.addLabel("session.showin");
		}
	}
	
	
	public static class Logoff extends ICAPNParamList {

		@Override
		protected void setParams() {
			// The settings.in_* flags come first; the plain session keys after the existing marker
			// are a separate block, so new flags belong above that marker.
			this.add("sessions.pnlogoff%.settings.in_appfolder");
			this.add("sessions.pnlogoff%.settings.in_appfolderdir");
			this.add("sessions.pnlogoff%.settings.in_applaunch");
			this.add("sessions.pnlogoff%.settings.in_applaunch_system");
			this.add("sessions.pnlogoff%.settings.in_startmenu_system");
			this.add("sessions.pnlogoff%.settings.in_quick_start");
			this.add("sessions.pnlogoff%.settings.in_startmenu_path");
			this.add("sessions.pnlogoff%.settings.on_desktop");
			this.add("sessions.pnlogoff%.name");
			this.add("sessions.pnlogoff%.hotkey");
			this.add("sessions.pnlogoff%.hotkeymodifier");
			this.add("sessions.pnlogoff%.settings.in_pulldown");
			this.add("sessions.pnlogoff%.settings.in_startmenu");
			this.add("sessions.pnlogoff%.usehotkey");
			this.add("sessions.pnlogoff%.settings.in_autostart");
			this.add("sessions.pnlogoff%.settings.in_desktop");
			this.add("sessions.pnlogoff%.settings.in_restart");
			this.add("sessions.pnlogoff%.settings.in_startupsequence");
			this.add("sessions.pnlogoff%.settings.in_waittime2autostart");
			//session-parameter
			this.add("sessions.pnlogoff%.autostart");
			this.add("sessions.pnlogoff%.desktop");
			this.add("sessions.pnlogoff%.restart");
			this.add("sessions.pnlogoff%.startupsequence");
			this.add("sessions.pnlogoff%.waittime2autostart");
			this.add("sessions.pnlogoff%.pwprotected");
			this.add("sessions.pnlogoff%.desktop_path");
			this.add("sessions.pnlogoff%.menu_path");
			
			this.addLabel("session.showin");
		}
	}
	
	
	public static class Refresh extends ICAPNParamList {

		@Override
		protected void setParams() {
			// Refresh uses the same settings.* flag names as Logoff, minus the autostart, desktop,
			// restart, startupsequence and waittime2autostart flags.
			this.add("sessions.pnrefresh%.settings.in_appfolder");
			this.add("sessions.pnrefresh%.settings.in_appfolderdir");
			this.add("sessions.pnrefresh%.settings.in_applaunch");
			this.add("sessions.pnrefresh%.settings.in_applaunch_system");
			this.add("sessions.pnrefresh%.settings.in_startmenu_system");
			this.add("sessions.pnrefresh%.settings.in_quick_start");
			this.add("sessions.pnrefresh%.settings.in_startmenu_path");
			this.add("sessions.pnrefresh%.settings.on_desktop");
			this.add("sessions.pnrefresh%.name");
			this.add("sessions.pnrefresh%.hotkey");
			this.add("sessions.pnrefresh%.hotkeymodifier");
			this.add("sessions.pnrefresh%.settings.in_pulldown");
			this.add("sessions.pnrefresh%.settings.in_startmenu");
			this.add("sessions.pnrefresh%.usehotkey");
			//session-parameter
			this.add("sessions.pnrefresh%.pwprotected");;
			this.add("sessions.pnrefresh%.desktop_path");
			this.add("sessions.pnrefresh%.menu_path");

			this.addLabel("session.showin");
		}
	}
	
	public static class Reconnect extends ICAPNParamList {

		@Override
		protected void setParams() {
			// Reconnect starts with four keys that Logoff and Refresh lack (reconnect_on_login,
			// logon_type, reconnect_in_menu, menu_type), then repeats the same settings.in_* and
			// name or hotkey keys as Refresh.
			this.add("sessions.pnreconnect%.settings.reconnect_on_login");
			this.add("sessions.pnreconnect%.settings.logon_type");
			this.add("sessions.pnreconnect%.settings.reconnect_in_menu");
			this.add("sessions.pnreconnect%.settings.menu_type");
			this.add("sessions.pnreconnect%.settings.in_appfolder");
			this.add("sessions.pnreconnect%.settings.in_appfolderdir");
			this.add("sessions.pnreconnect%.settings.in_applaunch");
			this.add("sessions.pnreconnect%.settings.in_applaunch_system");
			this.add("sessions.pnreconnect%.settings.in_startmenu_system");
			this.add("sessions.pnreconnect%.settings.in_quick_start");
			this.add("sessions.pnreconnect%.settings.in_startmenu_path");
			this.add("sessions.pnreconnect%.settings.on_desktop");
			this.add("sessions.pnreconnect%.name");
			this.add("sessions.pnreconnect%.hotkey");
			this.add("sessions.pnreconnect%.hotkeymodifier");
			this.add("sessions.pnreconnect%.settings.in_pulldown");
			this.add("sessions.pnreconnect%.settings.in_startmenu");
			this.add("sessions.pnreconnect%.usehotkey");
			// Session-params
			this.add("sessions.pnreconnect%.pwprotected");
			this.add("sessions.pnreconnect%.desktop_path");
			this.add("sessions.pnreconnect%.menu_path");

			this.addLabel("session.showin");
		}
	}

	
	public static class Password extends ICAPNParamList {

		@Override
		protected void setParams() {
			// Password registers no labels; its list is the four pwchange keys plus three
			// NOT_VISIBLE version keys.
			this.add("ica.pnlogin.pwchangemethod");
			this.add("ica.pnlogin.pwchangesessionname");
			this.add("ica.pnlogin.pwchangeusekerberos");
			this.add("ica.pnlogin.pwchangekerberosrealm");
			this.add("ica.useversion13",ParamQualifier.NOT_VISIBLE);
			// ica.activeversion and ica.defaultactiveversion are also added with NOT_VISIBLE in
			// Logon, in the same order after ica.useversion13.
			this.add("ica.activeversion",ParamQualifier.NOT_VISIBLE);
			this.add("ica.defaultactiveversion",ParamQualifier.NOT_VISIBLE);
			
		}

	}
	
	public static class LogonSmartcard extends ICAPNParamList {

		@Override
		protected void setParams() {
			// The keys here are scard.pkcs11.* keys rather than ica.pnlogin.* keys, and no labels
			// are added. use_custom is followed by its custom_path value, and use_idprotect comes
			// last, after that pair.
			this.add("scard.pkcs11.use_etoken");
			this.add("scard.pkcs11.use_gemalto");
			this.add("scard.pkcs11.use_safesign");
			this.add("scard.pkcs11.use_netid");
			this.add("scard.pkcs11.use_tcos3netkey");
			this.add("scard.pkcs11.use_tcos3sigg");
			this.add("scard.pkcs11.use_tcos3elster");
			this.add("scard.pkcs11.use_tcos3sd");
			this.add("scard.pkcs11.use_custom");
			this.add("scard.pkcs11.custom_path");
			this.add("scard.pkcs11.use_idprotect");
		}

	}
	
	public static class Logon extends ICAPNParamList {

		@Override
		protected void setParams() {
			// This list mixes ica.pnlogin.* keys with per-session sessions.pnlogin%.settings.*
			// keys such as username, password and domain in one list.
			this.add("ica.pnlogin.usekerberos");
			this.add("sessions.pnlogin%.settings.passthrough");
			this.add("sessions.pnlogin%.settings.autologon");
			this.add("sessions.pnlogin%.settings.username");
			this.add("sessions.pnlogin%.settings.password");
			this.add("sessions.pnlogin%.settings.domain");
			this.add("ica.pnlogin.logonmethod");
			this.add("ica.pnlogin.passthroughauthentication");
			this.add("ica.pnlogin.saveuserdomain");
			this.add("ica.pnlogin.syncpasswordwithxlock");
			this.add("ica.pnlogin.persistent");
			this.add("ica.pnlogin.suppressconnectiondialog");
			this.add("ica.pnlogin.autostart_list");
			this.add("ica.useversion13",ParamQualifier.NOT_VISIBLE);
			this.add("ica.activeversion",ParamQualifier.NOT_VISIBLE);
			this.add("ica.defaultactiveversion",ParamQualifier.NOT_VISIBLE);
			this.add("ica.pnlogin.use_ctx_auth_mgmt");
			this.add("ica.authman.smartcardlogon");
			// These three keys come from the userinterface.setup.displaynames namespace rather
			// than the ica or sessions namespaces.
			this.add("userinterface.setup.displaynames.pnlogin.auth_type_combo_box");
			this.add("userinterface.setup.displaynames.pnlogin.ctx_auth_without_sc");
			this.add("userinterface.setup.displaynames.pnlogin.ctx_auth_with_sc");
		}
	}
	
	public static class Appearance extends ICAPNParamList {

		@Override
		protected void setParams() {
			// Appearance adds the ica.pnlogin.* counterparts of many per-session keys in Title,
			// together with filter, server-preset and reconnect-button keys, and ends with one
			// label.
			this.add("ica.pnlogin.applaunch");
			this.add("ica.pnlogin.applaunch_system");
			this.add("ica.pnlogin.startmenu_system");
			this.add("ica.pnlogin.quick_start");
			this.add("ica.pnlogin.pwprotected");
			this.add("ica.pnlogin.desktop_path");
			this.add("ica.pnlogin.menu_path");
			this.add("ica.pnlogin.startmenu_path");
			this.add("ica.pnlogin.appfolder");
			this.add("ica.pnlogin.startmenu");
			this.add("ica.pnlogin.startmenudisplayrootfolder");
			this.add("ica.pnlogin.desktop");
			this.add("ica.pnlogin.desktop_folder_structure");
			this.add("ica.pnlogin.desktopname");
			this.add("ica.pnlogin.server_shortcut_placement");
			this.add("ica.pnlogin.converticons");
			this.add("ica.pnlogin.systemtraydisplayenabled");
			this.add("ica.pnlogin.reconnectfrombuttondisconnected");
			this.add("ica.pnlogin.reconnectfrombuttonactive");
			this.add("ica.pnlogin.reconnectfromlogondisconnected");
			this.add("ica.pnlogin.reconnectfromlogonactive");
			this.add("ica.pnlogin.enable_desktop_filter");
			this.add("ica.pnlogin.follow_startmenu_server_preset");
			this.add("ica.pnlogin.follow_desktop_server_preset");
			this.add("ica.pnlogin.enable_startmenu_filter");
			this.add("ica.pnlogin.enable_applaunch_filter");
			this.addLabel("xenapp_caption");
		}
	}
	
}
