/*
 * Splits the parameters of the BROWSER_FF1 session type into groups, one nested subclass each. All
 * groups share the protected constructor that fixes the instance type, and each fills its list in
 * setParams. Most names sit under sessions.browser%, but Commands uses sessions.browser_commands%,
 * Plugins uses browser_plugin names without a % marker, and Startup also calls addLabel. Entries
 * are added in the order of the add calls.
 */
package de.zalrono.rm.confdlg.param.var.paramlist;

import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.core.ParamList;

public abstract class BrowserFF1SessionParamList extends ParamList {
	
	/**
	 * Every group inherits this constructor, so the instance type is set in one place for all of
	 * them.
	 */
	protected BrowserFF1SessionParamList () {
		super (InstanceType.BROWSER_FF1);
	}
	
	public static class Title extends BrowserFF1SessionParamList {

		protected void setParams () {
			//Title
			add ("sessions.browser%.name");
			add ("sessions.browser%.applaunch");
			add ("sessions.browser%.applaunch_system");
			add ("sessions.browser%.startmenu_system");
			add ("sessions.browser%.quick_start");		
			add ("sessions.browser%.pwprotected");
			add ("sessions.browser%.desktop_path");
			add ("sessions.browser%.menu_path");
			add ("sessions.browser%.startmenu_path");
			add ("sessions.browser%.autostart");
			add ("sessions.browser%.desktop");
			add ("sessions.browser%.hotkey");
			add ("sessions.browser%.hotkeymodifier");
			add ("sessions.browser%.pulldown");
			// Restart adds this same name again, and each list holds its own copy, so renaming it
			// means editing both groups.
			add ("sessions.browser%.restart");
			add ("sessions.browser%.startupsequence");
			add ("sessions.browser%.waittime2autostart");

			//Options
			add ("sessions.browser%.startmenu");
			add ("sessions.browser%.usehotkey");
			add ("sessions.browser%.taskbarmenu");
		} 
	}
	
	public static class Startup extends BrowserFF1SessionParamList {

		protected void setParams () {
			//Browserfenster
			
			add ("sessions.browser%.app.homepage");
			add ("sessions.browser%.app.disable_savemodifier");
			add ("sessions.browser%.app.session_homepage");
			
			//Screen
			add ("sessions.browser%.app.screen_resolution");
			add ("sessions.browser%.app.font_minimum_size");
			add ("sessions.browser%.app.overwrite_preferences");


			add ("sessions.browser%.app.usemonitorfullscreen");
			// Goes through addLabel rather than add, and the key display.dualmonitortitle has no
			// sessions.browser% prefix. It is placed right after usemonitorfullscreen.
			addLabel ("display.dualmonitortitle");			
		}
	}
	
	public static class Print extends BrowserFF1SessionParamList {

		protected void setParams () {
			//Print
			add ("sessions.browser%.app.print_command");
			add ("sessions.browser%.app.print_papersize");
		}
	}
	
	public static class Restart extends BrowserFF1SessionParamList {

		protected void setParams () {
			//Cleanup
			add ("sessions.browser%.app.cleanup");

			//Restart
			add ("sessions.browser%.app.restart_timeout_enabled");
			add ("sessions.browser%.app.restart_timeout");
			// Title also adds this name, so it belongs to two groups at once.
			add ("sessions.browser%.restart");
		}
	}

	/**
	 * Host entries come first, then the port entries in the same protocol order (ftp, gopher,
	 * http, ssl, socks), then the autoconfig URL, the type and the socks version.
	 */
	public static class Proxy extends BrowserFF1SessionParamList {

		protected void setParams () {			
			//proxy
			add ("sessions.browser%.app.proxy_ftp");
			add ("sessions.browser%.app.proxy_gopher");
			add ("sessions.browser%.app.proxy_http");
			add ("sessions.browser%.app.proxy_ssl");
			add ("sessions.browser%.app.proxy_socks");
			add ("sessions.browser%.app.no_proxies_on");
			add ("sessions.browser%.app.proxy_ftp_port");
			add ("sessions.browser%.app.proxy_gopher_port");
			add ("sessions.browser%.app.proxy_http_port");
			add ("sessions.browser%.app.proxy_ssl_port");
			add ("sessions.browser%.app.proxy_socks_port");
			add ("sessions.browser%.app.proxy_autoconfig_url");
			add ("sessions.browser%.app.proxy_type");
			add ("sessions.browser%.app.proxy_socks_version");
		}
	}


	/**
	 * This group shares the BROWSER_FF1 instance type, but every name here uses the
	 * browser_commands% prefix, so these names form a separate family from the sessions.browser%
	 * entries. Many of the suffixes repeat Title's.
	 */
	public static class Commands extends BrowserFF1SessionParamList {

		protected void setParams () {
			//Commands
			add ("sessions.browser_commands%.applaunch");
			add ("sessions.browser_commands%.applaunch_system");
			add ("sessions.browser_commands%.startmenu_system");
			add ("sessions.browser_commands%.quick_start");		
			add ("sessions.browser_commands%.pwprotected");
			add ("sessions.browser_commands%.desktop_path");
			add ("sessions.browser_commands%.menu_path");
			add ("sessions.browser_commands%.startmenu_path");
			add ("sessions.browser_commands%.autostart");
			add ("sessions.browser_commands%.cmdline");
			add ("sessions.browser_commands%.desktop");
			add ("sessions.browser_commands%.hideinlauncher");
			add ("sessions.browser_commands%.hotkey");
			add ("sessions.browser_commands%.hotkeymodifier");
			add ("sessions.browser_commands%.name");
			add ("sessions.browser_commands%.pulldown");
			add ("sessions.browser_commands%.restart");
			add ("sessions.browser_commands%.startmenu");
			add ("sessions.browser_commands%.type");
			add ("sessions.browser_commands%.usehotkey");
		}
	}

	public static class Plugins extends BrowserFF1SessionParamList {

		/**
		 * Unlike every other group in this file, these names have neither the sessions prefix nor
		 * a % marker.
		 */
		protected void setParams () {
			//Plugins
			add ("browser_plugin.acroread.hide_printdialog");
			add ("browser_plugin.acroread.hide_fileselection");
			add ("browser_plugin.realplay.hide_prefsdialog");
		}
	}

	public static class Window extends BrowserFF1SessionParamList {

		protected void setParams () {
			
			//Window
			add ("sessions.browser%.app.fullscreen_mode");
			// print_dialog_secure sits in Window rather than Print, which lists only the print
			// command and the paper size.
			add ("sessions.browser%.app.filepicker_dialog_hidden");
			add ("sessions.browser%.app.print_dialog_secure");
			add ("sessions.browser%.app.language");
			add ("sessions.browser%.app.accept_languages");
			add ("sessions.browser%.app.aboutconfig_hidden");
			add ("sessions.browser%.app.xineramamonitor");
		}
	}
		


	public static class Hotkeys extends BrowserFF1SessionParamList {

		protected void setParams () {
			
			//Hotkeys	
			add ("sessions.browser%.app.disable_keyquitclose");
			add ("sessions.browser%.app.disable_keyprintdialog");
			add ("sessions.browser%.app.disable_keysavepage");
			add ("sessions.browser%.app.disable_keynewwin");
			add ("sessions.browser%.app.disable_keyopen");
			add ("sessions.browser%.app.disable_keyshowinfo");
			add ("sessions.browser%.app.disable_keybookmarks");
		}
	}
	
	public static class Context extends BrowserFF1SessionParamList {

		protected void setParams () {
			//Context		
			add ("sessions.browser%.app.disable_contextsavepage");
			add ("sessions.browser%.app.disable_contextnewwin");
			add ("sessions.browser%.app.disable_contextshowinfo");
			add ("sessions.browser%.app.disable_contextbookmarks");
			add ("sessions.browser%.app.disable_contextwebsearch");
		}
	}
	
	public static class Toolbars extends BrowserFF1SessionParamList {

		protected void setParams () {
			//Toolbars			
			add ("sessions.browser%.app.main_menubar_hidden");
			add ("sessions.browser%.app.bookmmenu_hidden");
			add ("sessions.browser%.app.tools_hidden");
			add ("sessions.browser%.app.preferences_hidden");
			add ("sessions.browser%.app.privacy_hidden");
			add ("sessions.browser%.app.nav_bar_hidden");
			add ("sessions.browser%.app.personal_bar_hidden");
			add ("sessions.browser%.app.status_bar_hidden");
			add ("sessions.browser%.app.sidebar_hidden");
		}
	}

	public static class ToolbarItems extends BrowserFF1SessionParamList {
		
		protected void setParams () {			
			//Toolbar Items			
			add ("sessions.browser%.app.urlbar_group_hidden");
			add ("sessions.browser%.app.search_group_hidden");
			add ("sessions.browser%.app.print_button_hidden");
			add ("sessions.browser%.app.bookmarks_button_hidden");
			add ("sessions.browser%.app.home_button_hidden");
			add ("sessions.browser%.app.disable_throbber");
			add ("sessions.browser%.app.throbberpage");
			add ("sessions.browser%.app.throbber_tooltip");
		}
	}

	public static class ToolbarConfig extends BrowserFF1SessionParamList {
		
		protected void setParams () {

			
			//toolbar configuration	
			add ("sessions.browser%.app.custom_toolbar.allow");
			add ("sessions.browser%.app.custom_toolbar.mode");
			add ("sessions.browser%.app.custom_toolbar.smallicons");
			add ("sessions.browser%.app.custom_toolbar.toolbar-menubar");
			add ("sessions.browser%.app.custom_toolbar.nav-bar");
			add ("sessions.browser%.app.custom_toolbar.personaltoolbar");
		}
	}
}
