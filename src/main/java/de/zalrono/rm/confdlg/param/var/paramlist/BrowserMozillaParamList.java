/*
 * Groups configuration keys for the InstanceType.BROWSER_MOZILLA instance type into named sets.
 * Each set is a nested subclass whose setParams passes its keys to the inherited ParamList add
 * method in the order written. The base constructor fixes the instance type for every set, and the
 * subclasses keep no state. Most keys start with "sessions.browser%", but Commands uses
 * "sessions.browser_commands%", Plugins uses fixed "browser_plugin." keys, and Startup also calls
 * addLabel. Several set names match those in BrowserFF2SessionParamList, though their keys differ.
 */
package de.zalrono.rm.confdlg.param.var.paramlist;

import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.core.ParamList;

/**
 * Abstract; the nested classes are its concrete subclasses, and none of them declares a
 * constructor or field.
 */
public abstract class BrowserMozillaParamList extends ParamList
{
    /**
     * Reached only through the implicit default constructors of the subclasses, which pass
     * BROWSER_MOZILLA up for every set.
     */
    protected BrowserMozillaParamList() {
        super(InstanceType.BROWSER_MOZILLA);
    }

    /**
     * Title has the same launcher keys as the FF2 Title set, except that usehotkey comes before
     * taskbarmenu and there is no NOT_VISIBLE firefox_version entry.
     */
    public static class Title extends BrowserMozillaParamList {
        protected void setParams() {
            add("sessions.browser%.name");
            add("sessions.browser%.applaunch");
            add("sessions.browser%.applaunch_system");
            add("sessions.browser%.startmenu_system");
            add("sessions.browser%.quick_start");
            add("sessions.browser%.pwprotected");
            add("sessions.browser%.desktop_path");
            add("sessions.browser%.menu_path");
            add("sessions.browser%.startmenu_path");
            add("sessions.browser%.autostart");
            add("sessions.browser%.desktop");
            add("sessions.browser%.hotkey");
            add("sessions.browser%.hotkeymodifier");
            add("sessions.browser%.pulldown");
            add("sessions.browser%.restart");
            add("sessions.browser%.startupsequence");
            add("sessions.browser%.waittime2autostart");
            add("sessions.browser%.startmenu"); 
            add("sessions.browser%.usehotkey");
            add("sessions.browser%.taskbarmenu");
        }
    }

    /**
     * Startup holds the home page, session home page, display, preference-overwrite and
     * monitor-fullscreen keys.
     */
    public static class Startup extends BrowserMozillaParamList {
        protected void setParams() {
            add("sessions.browser%.app.homepage");
            add("sessions.browser%.app.disable_savemodifier");
            add("sessions.browser%.app.session_homepage");
            add("sessions.browser%.app.screen_resolution");
            add("sessions.browser%.app.font_minimum_size");
            add("sessions.browser%.app.overwrite_preferences");
            add("sessions.browser%.app.usemonitorfullscreen");
            // The only addLabel call in either list: it takes a "display." string rather than a
            // session key, and it comes right after usemonitorfullscreen.
            addLabel("display.dualmonitortitle");
        }
    }
    
    /**
     * Print uses print_command and print_papersize, without the "conv_" prefix the FF2 Print set
     * uses.
     */
    public static class Print extends BrowserMozillaParamList {
        protected void setParams() {
            add("sessions.browser%.app.print_command");
            add("sessions.browser%.app.print_papersize");
        }
    }

    /**
     * Restart puts "sessions.browser%.restart" last, a key Title also adds. Unlike the FF2 Restart
     * set, it has no autostart.
     */
    public static class Restart extends BrowserMozillaParamList {
        protected void setParams() {
            add("sessions.browser%.app.cleanup");
            add("sessions.browser%.app.restart_timeout_enabled");
            add("sessions.browser%.app.restart_timeout");
            add("sessions.browser%.restart");
        }
    }

    /**
     * Proxy covers the same protocols as the FF2 set, but without "conv_", preset credentials or
     * autologin. Here the socks version comes last rather than after the socks host.
     */
    public static class Proxy extends BrowserMozillaParamList {
        protected void setParams() {
            add("sessions.browser%.app.proxy_ftp");
            add("sessions.browser%.app.proxy_gopher");
            add("sessions.browser%.app.proxy_http");
            add("sessions.browser%.app.proxy_ssl");
            add("sessions.browser%.app.proxy_socks");
            add("sessions.browser%.app.no_proxies_on");
            add("sessions.browser%.app.proxy_ftp_port");
            add("sessions.browser%.app.proxy_gopher_port");
            add("sessions.browser%.app.proxy_http_port");
            add("sessions.browser%.app.proxy_ssl_port");
            add("sessions.browser%.app.proxy_socks_port");
            add("sessions.browser%.app.proxy_autoconfig_url");
            add("sessions.browser%.app.proxy_type");
            add("sessions.browser%.app.proxy_socks_version");
        }
    }

    /**
     * Commands uses the "sessions.browser_commands%" prefix instead of the session prefix. It adds
     * cmdline, hideinlauncher and type, which Title lacks, and sorts name among the rest instead
     * of putting it first.
     */
    public static class Commands extends BrowserMozillaParamList {
        protected void setParams() {
            add("sessions.browser_commands%.applaunch");
            add("sessions.browser_commands%.applaunch_system");
            add("sessions.browser_commands%.startmenu_system");
            add("sessions.browser_commands%.quick_start");
            add("sessions.browser_commands%.pwprotected");
            add("sessions.browser_commands%.desktop_path");
            add("sessions.browser_commands%.menu_path");
            add("sessions.browser_commands%.startmenu_path");
            add("sessions.browser_commands%.autostart");
            add("sessions.browser_commands%.cmdline");
            add("sessions.browser_commands%.desktop");
            add("sessions.browser_commands%.hideinlauncher");
            add("sessions.browser_commands%.hotkey");
            add("sessions.browser_commands%.hotkeymodifier");
            add("sessions.browser_commands%.name");
            add("sessions.browser_commands%.pulldown");
            add("sessions.browser_commands%.restart");
            add("sessions.browser_commands%.startmenu");
            add("sessions.browser_commands%.type");
            add("sessions.browser_commands%.usehotkey");
        }
	}

    /**
     * Plugins is the only set whose keys have no "%" and are not under "sessions."; each key hides
     * a dialog of a named plugin.
     */
    public static class Plugins extends BrowserMozillaParamList {
        protected void setParams() {
            add("browser_plugin.acroread.hide_printdialog");
            add("browser_plugin.acroread.hide_fileselection");
            add("browser_plugin.realplay.hide_prefsdialog");
        }
	}

    /**
     * Window also carries accept_languages, disable_viewsourceurl and theme, none of which the FF2
     * Window set has.
     */
    public static class Window extends BrowserMozillaParamList {
        protected void setParams() {
            add("sessions.browser%.app.fullscreen_mode");
            add("sessions.browser%.app.filepicker_dialog_hidden");
            add("sessions.browser%.app.print_dialog_secure");
            add("sessions.browser%.app.language");
            add("sessions.browser%.app.accept_languages");
            add("sessions.browser%.app.aboutconfig_hidden");
            add("sessions.browser%.app.xineramamonitor");
            add("sessions.browser%.app.disable_viewsourceurl");
            add("sessions.browser%.app.theme");
        }
    }

    /**
     * Hotkeys shares its first seven disable flags with FF2 Hotkeys, then ends with editpage and
     * panel instead of openhelp and caret browsing.
     */
    public static class Hotkeys extends BrowserMozillaParamList {
        protected void setParams() {
            add("sessions.browser%.app.disable_keyquitclose");
            add("sessions.browser%.app.disable_keyprintdialog");
            add("sessions.browser%.app.disable_keysavepage");
            add("sessions.browser%.app.disable_keynewwin");
            add("sessions.browser%.app.disable_keyopen");
            add("sessions.browser%.app.disable_keyshowinfo");
            add("sessions.browser%.app.disable_keybookmarks");
            add("sessions.browser%.app.disable_keyeditpage");
            add("sessions.browser%.app.disable_keypanel");
        }
    }

    /**
     * Context shares five disable flags with FF2 Context and adds disable_contexteditpage. It has
     * no hidecontextmenu or navigation flag.
     */
    public static class Context extends BrowserMozillaParamList {
        protected void setParams() {
            add("sessions.browser%.app.disable_contextsavepage");
            add("sessions.browser%.app.disable_contextnewwin");
            add("sessions.browser%.app.disable_contextshowinfo");
            add("sessions.browser%.app.disable_contextbookmarks");
            add("sessions.browser%.app.disable_contextwebsearch");
            add("sessions.browser%.app.disable_contexteditpage");
        }
    }

    /**
     * Navigation starts with the nav bar flag, then lists per-button flags, the three throbber
     * keys, the url bar group and the close button.
     */
    public static class Navigation extends BrowserMozillaParamList {
        protected void setParams() {
            add("sessions.browser%.app.nav_bar_hidden");
            add("sessions.browser%.app.print_button_hidden");
            add("sessions.browser%.app.zoom_button_hidden");
            add("sessions.browser%.app.winlist_button_hidden");
            add("sessions.browser%.app.restart_button_hidden");
            add("sessions.browser%.app.fs_button_hidden");
            add("sessions.browser%.app.disable_throbber");
            add("sessions.browser%.app.throbberpage");
            add("sessions.browser%.app.throbber_tooltip");
            add("sessions.browser%.app.urlbar_group_hidden");
            add("sessions.browser%.app.close_button_hidden");
        }
    }

    /**
     * Personal holds the personal bar flag plus the bookmarks and home buttons, which the FF2 sets
     * keep in ToolbarItems.
     */
    public static class Personal extends BrowserMozillaParamList {
        protected void setParams() {
            add("sessions.browser%.app.personal_bar_hidden");
            add("sessions.browser%.app.bookmarks_button_hidden");
            add("sessions.browser%.app.home_button_hidden");
        }
    }

    /**
     * Status holds the status bar flag and the hidden flags for the four buttons listed after it.
     */
    public static class Status extends BrowserMozillaParamList {
        protected void setParams() {
            add("sessions.browser%.app.status_bar_hidden");
            add("sessions.browser%.app.component_bar_hidden");
            add("sessions.browser%.app.offline_button_hidden");
            add("sessions.browser%.app.security_button_hidden");
            add("sessions.browser%.app.cookie_button_hidden");
        }
    }

    /**
     * Extras holds a single key.
     */
    public static class Extras extends BrowserMozillaParamList {
        protected void setParams() {
            add("sessions.browser%.app.mail_hidden");
        }
    }

    /**
     * Menu holds the menu hidden flags, including editormenu_hidden, which the FF2 Toolbars set
     * lacks.
     */
    public static class Menu extends BrowserMozillaParamList {
        protected void setParams() {
            add("sessions.browser%.app.main_menubar_hidden");
            add("sessions.browser%.app.preferences_hidden");
            add("sessions.browser%.app.bookmmenu_hidden");
            add("sessions.browser%.app.tools_hidden");
            add("sessions.browser%.app.privacy_hidden");
            add("sessions.browser%.app.editormenu_hidden");
        }
    }
}
