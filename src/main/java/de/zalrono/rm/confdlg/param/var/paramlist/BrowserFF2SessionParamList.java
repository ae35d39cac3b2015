/*
 * Groups a browser session's configuration keys into named sets for the InstanceType.BROWSER_FF2
 * instance type, with one nested subclass per set. Each subclass defines setParams, which hands
 * its keys to the inherited ParamList add methods one call at a time, in the order written. None
 * of the subclasses keeps state of its own. The shared base constructor ties every set to the same
 * instance type, so creating any nested class yields a list of that type. Key strings keep a
 * literal "%" after "sessions.browser", which this code never fills in or changes, and some keys
 * are registered in more than one set.
 */
package de.zalrono.rm.confdlg.param.var.paramlist;

import de.zalrono.rm.confdlg.param.InstanceType;
import de.zalrono.rm.confdlg.param.core.ParamList;
import de.zalrono.rm.confdlg.param.core.ParamQualifier;

/**
 * Abstract, so it cannot be instantiated itself; the nested classes below are its concrete
 * subclasses, and none of them declares a field or constructor.
 */
public abstract class BrowserFF2SessionParamList extends ParamList
{
    /**
     * Protected so only subclasses reach it; each nested class gets an implicit default
     * constructor that ends up here, which passes BROWSER_FF2 up for every set.
     */
    protected BrowserFF2SessionParamList() {
        super(InstanceType.BROWSER_FF2);
    }

    /**
     * Every key here, like most in the sets below, sits under "sessions.browser%.app."; the "%"
     * goes to add exactly as written.
     */
    public static class Main extends BrowserFF2SessionParamList {
        protected void setParams() {
            add("sessions.browser%.app.browser_startup_page");
            add("sessions.browser%.app.conv_homepage");
            add("sessions.browser%.app.screen_resolution");
            add("sessions.browser%.app.font_minimum_size");
        }
    }

    /**
     * Title keys sit directly under "sessions.browser%" without ".app". autostart and restart are
     * also added by Restart, so those two keys are registered in two lists.
     */
    public static class Title extends BrowserFF2SessionParamList {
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
            add("sessions.browser%.taskbarmenu");
            add("sessions.browser%.usehotkey");
            // The only add call in this class with a second argument: firefox_version is
            // registered with NOT_VISIBLE, while every other key uses the one-argument add.
            add("sessions.browser%.firefox_version", ParamQualifier.NOT_VISIBLE);
        }
    }

    /**
     * Tabs holds five keys about tab behaviour and link opening, all under ".app".
     */
    public static class Tabs extends BrowserFF2SessionParamList {
        protected void setParams() {
            add("sessions.browser%.app.browser_link_open_newwindow");
            add("sessions.browser%.app.browser_tabs_warnonclose");
            add("sessions.browser%.app.browser_tabs_warnonopen");
            add("sessions.browser%.app.browser_tabs_autohide");
            add("sessions.browser%.app.browser_tabs_loadinbackground");
        }
    }

    /**
     * Restart reuses autostart and restart from Title, then adds cleanup and the timeout pair.
     * restart_timeout_enabled is listed before restart_timeout itself.
     */
    public static class Restart extends BrowserFF2SessionParamList {
        protected void setParams() {
            add("sessions.browser%.autostart");
            add("sessions.browser%.restart");
            add("sessions.browser%.app.cleanup");
            add("sessions.browser%.app.restart_timeout_enabled");
            add("sessions.browser%.app.restart_timeout");
        }
    }

    /**
     * Bookmarks keys live under ".app.extensions.bookmarksync". A primary connection (protocol,
     * host, username, password, path) comes first, then a parallel backup set with "backup"
     * prefixed to each name, then the upload, download, merge and sort switches.
     */
    public static class Bookmarks extends BrowserFF2SessionParamList {
        protected void setParams() {
            add("sessions.browser%.app.extensions.bookmarksync.enablesync");
            add("sessions.browser%.app.extensions.bookmarksync.enablebackup");
            add("sessions.browser%.app.extensions.bookmarksync.protocol");
            add("sessions.browser%.app.extensions.bookmarksync.host");
            add("sessions.browser%.app.extensions.bookmarksync.username");
            add("sessions.browser%.app.extensions.bookmarksync.password");
            add("sessions.browser%.app.extensions.bookmarksync.path");
            add("sessions.browser%.app.extensions.bookmarksync.backupprotocol");
            add("sessions.browser%.app.extensions.bookmarksync.backuphost");
            add("sessions.browser%.app.extensions.bookmarksync.backupusername");
            add("sessions.browser%.app.extensions.bookmarksync.backuppassword");
            add("sessions.browser%.app.extensions.bookmarksync.backuppath");
            add("sessions.browser%.app.extensions.bookmarksync.autoupload");
            add("sessions.browser%.app.extensions.bookmarksync.autodownload");
            add("sessions.browser%.app.extensions.bookmarksync.merge");
            add("sessions.browser%.app.extensions.bookmarksync.autosort");
        }
    }

    /**
     * Content holds popup, image, Java, JavaScript, window-scripting, download-folder and
     * accepted-language keys. Here accept_languages belongs to Content, whereas
     * BrowserMozillaParamList lists it under Window.
     */
    public static class Content extends BrowserFF2SessionParamList {
        protected void setParams() {
            add("sessions.browser%.app.dom_disable_open_during_load");
            add("sessions.browser%.app.permissions_default_image");
            add("sessions.browser%.app.security_enable_java");
            add("sessions.browser%.app.javascript_enabled");
            add("sessions.browser%.app.dom_disable_window_flip");
            add("sessions.browser%.app.dom_disable_window_move_resize");
            add("sessions.browser%.app.dom_disable_window_open_feature_status");
            add("sessions.browser%.app.dom_disable_window_status_change");
            add("sessions.browser%.app.dom_event_contextmenu_enabled");
            add("sessions.browser%.app.browser_download_folderlist");
            add("sessions.browser%.app.browser_download_dir");
            add("sessions.browser%.app.accept_languages");
        }
    }

    /**
     * Print lists conv_use_printdialog and use_printdialog_global as two separate entries, with
     * printer selection and paper size between them.
     */
    public static class Print extends BrowserFF2SessionParamList {
        protected void setParams() {
            add("sessions.browser%.app.conv_use_printdialog");
            add("sessions.browser%.app.printer_selection");
            add("sessions.browser%.app.conv_print_papersize");
            add("sessions.browser%.app.use_printdialog_global");
        }
    }

    /**
     * Proxy keys carry a "conv_" prefix. The host key for each protocol comes first, then the
     * socks version, then the matching "_port" keys in the same protocol order (ftp, gopher, http,
     * ssl, socks), then exclusions, the autoconfig URL and the type.
     */
    public static class Proxy extends BrowserFF2SessionParamList {
        protected void setParams() {
            add("sessions.browser%.app.conv_proxy_ftp");
            add("sessions.browser%.app.conv_proxy_gopher");
            add("sessions.browser%.app.conv_proxy_http");
            add("sessions.browser%.app.conv_proxy_ssl");
            add("sessions.browser%.app.conv_proxy_socks");
            add("sessions.browser%.app.conv_proxy_socks_version");
            add("sessions.browser%.app.conv_proxy_ftp_port");
            add("sessions.browser%.app.conv_proxy_gopher_port");
            add("sessions.browser%.app.conv_proxy_http_port");
            add("sessions.browser%.app.conv_proxy_ssl_port");
            add("sessions.browser%.app.conv_proxy_socks_port");
            add("sessions.browser%.app.conv_no_proxies_on");
            add("sessions.browser%.app.conv_proxy_autoconfig_url");
            add("sessions.browser%.app.conv_proxy_type");
            // Preset proxy credentials sit under "conv_proxy_preset_cred" (realm, username,
            // crypt_password, passthrough), followed by the autologin switch.
            add("sessions.browser%.app.conv_proxy_preset_cred.realm");
            add("sessions.browser%.app.conv_proxy_preset_cred.username");
            add("sessions.browser%.app.conv_proxy_preset_cred.crypt_password");
            add("sessions.browser%.app.conv_proxy_preset_cred.passthrough");
            add("sessions.browser%.app.conv_proxy_autologin");
        }
    }

    /**
     * Privacy mixes keys directly under ".app" with keys under ".app.clear_data". The clear_data
     * switches (enabled, askuser) sit between the individual clear_* entries rather than before
     * them, so the order does not group keys by branch.
     */
    public static class Privacy extends BrowserFF2SessionParamList {
        protected void setParams() {
                add("sessions.browser%.app.conv_save_browsehistory");
                add("sessions.browser%.app.clear_data.conv_clear_formdata");
                add("sessions.browser%.app.clear_data.conv_clear_passwords");
                add("sessions.browser%.app.clear_data.conv_clear_cookies");
                add("sessions.browser%.app.conv_save_forms");
                add("sessions.browser%.app.conv_save_passwords");
                add("sessions.browser%.app.clear_data.conv_enabled");
                add("sessions.browser%.app.clear_data.conv_askuser");
                add("sessions.browser%.app.clear_data.conv_clear_browsehistory");
                add("sessions.browser%.app.clear_data.conv_clear_downloadhistory");
                add("sessions.browser%.app.clear_data.conv_clear_cache");
                add("sessions.browser%.app.clear_data.conv_clear_authsessions");
                add("sessions.browser%.app.privatebrowsing");
                add("sessions.browser%.app.autostart_privatebrowsing");
                add("sessions.browser%.app.privacy_donottrack");
                add("sessions.browser%.app.privacy_trackingprotection");
                add("sessions.browser%.app.browser_urlbar_suggest_bookmark");
                add("sessions.browser%.app.browser_urlbar_suggest_history");
                add("sessions.browser%.app.browser_urlbar_suggest_history_onlytyped");
                add("sessions.browser%.app.browser_urlbar_suggest_openpage");
        }
    }
    
    /**
     * Security holds just the two safe-browsing switches.
     */
    public static class Security extends BrowserFF2SessionParamList {
        protected void setParams() {
            add("sessions.browser%.app.browser_safebrowsing_enabled");
            add("sessions.browser%.app.browser_safebrowsing_malware_enabled");
        }
    }

    /**
     * Advanced covers the search bar, accessibility, spellcheck, scrolling and auto-refresh
     * blocking, and ends with two disable switches for media and graphics features.
     */
    public static class Advanced extends BrowserFF2SessionParamList {
        protected void setParams() {
            add("sessions.browser%.app.oldsearchbar");
            add("sessions.browser%.app.accessibility_browsewithcaret");
            add("sessions.browser%.app.accessibility_typeaheadfind");
            add("sessions.browser%.app.layout_spellcheck");
            add("sessions.browser%.app.general_autoscroll");
            add("sessions.browser%.app.general_smoothscroll");
            add("sessions.browser%.app.accessibility_blockautorefresh");
            add("sessions.browser%.app.disablegstreamer");
            add("sessions.browser%.app.disableopengl");
        }
    }

    /**
     * Encryption holds the SSL3 and TLS switches, the default personal certificate, and a min/max
     * TLS version pair, listed min first.
     */
    public static class Encryption extends BrowserFF2SessionParamList {
        protected void setParams() {
            add("sessions.browser%.app.security_enable_ssl3");
            add("sessions.browser%.app.security_enable_tls");
            add("sessions.browser%.app.security_default_personal_cert");
            add("sessions.browser%.app.security_tls_version_min");
            add("sessions.browser%.app.security_tls_version_max");
        }
    }

    /**
     * Window holds the fullscreen mode, monitor choice and language, then three dialog and
     * about:config related keys.
     */
    public static class Window extends BrowserFF2SessionParamList {
        protected void setParams() {
            add("sessions.browser%.app.fullscreen_mode");
            add("sessions.browser%.app.xineramamonitor");
            add("sessions.browser%.app.language");
            add("sessions.browser%.app.filepicker_dialog_hidden");
            add("sessions.browser%.app.print_dialog_secure");
            add("sessions.browser%.app.aboutconfig_hidden");
        }
    }

    /**
     * Toolbars holds per-bar hidden flags plus use_menubar and disable_searchpage. Item-level
     * flags are in ToolbarItems, and layout keys are in ToolbarConfig.
     */
    public static class Toolbars extends BrowserFF2SessionParamList {
        protected void setParams() {
            add("sessions.browser%.app.main_menubar_hidden");
            add("sessions.browser%.app.use_menubar");
            add("sessions.browser%.app.bookmmenu_hidden");
            add("sessions.browser%.app.tools_hidden");
            add("sessions.browser%.app.preferences_hidden");
            add("sessions.browser%.app.privacy_hidden");
            add("sessions.browser%.app.nav_bar_hidden");
            add("sessions.browser%.app.personal_bar_hidden");
            add("sessions.browser%.app.status_bar_hidden");
            add("sessions.browser%.app.sidebar_hidden");
            add("sessions.browser%.app.disable_searchpage");
            add("sessions.browser%.app.tabs_bar_hidden");
        }
    }

    /**
     * ToolbarItems holds a hidden flag for each of two groups (url bar, search) and four buttons.
     */
    public static class ToolbarItems extends BrowserFF2SessionParamList {
        protected void setParams() {
            add("sessions.browser%.app.urlbar_group_hidden");
            add("sessions.browser%.app.search_group_hidden");
            add("sessions.browser%.app.print_button_hidden");
            add("sessions.browser%.app.bookmarks_button_hidden");
            add("sessions.browser%.app.home_button_hidden");
            add("sessions.browser%.app.downloads_button_hidden");
        }
    }

    /**
     * ToolbarConfig keys sit under ".app.custom_toolbar". The last five name individual bars, and
     * hyphenated names such as toolbar-menubar and nav-bar are kept in the key as written.
     */
    public static class ToolbarConfig extends BrowserFF2SessionParamList {
        protected void setParams() {
            add("sessions.browser%.app.custom_toolbar.allow");
            add("sessions.browser%.app.custom_toolbar.mode");
            add("sessions.browser%.app.custom_toolbar.smallicons");
            add("sessions.browser%.app.custom_toolbar.toolbar-menubar");
            add("sessions.browser%.app.custom_toolbar.tabs-bar");
            add("sessions.browser%.app.custom_toolbar.nav-bar");
            add("sessions.browser%.app.custom_toolbar.personaltoolbar");
            add("sessions.browser%.app.custom_toolbar.applicationmenu");
        }
    }

    /**
     * Context holds context-menu disable flags plus hidecontextmenu, which is listed before the
     * last one, disable_contextnavigation.
     */
    public static class Context extends BrowserFF2SessionParamList {
        protected void setParams() {
            add("sessions.browser%.app.disable_contextsavepage");
            add("sessions.browser%.app.disable_contextnewwin");
            add("sessions.browser%.app.disable_contextshowinfo");
            add("sessions.browser%.app.disable_contextbookmarks");
            add("sessions.browser%.app.disable_contextwebsearch");
            add("sessions.browser%.app.hidecontextmenu");
            add("sessions.browser%.app.disable_contextnavigation");
        }
    }

    /**
     * Hotkeys holds one disable flag per keyboard shortcut, ending with caret browsing.
     */
    public static class Hotkeys extends BrowserFF2SessionParamList {
        protected void setParams() {
            add("sessions.browser%.app.disable_keyquitclose");
            add("sessions.browser%.app.disable_keyprintdialog");
            add("sessions.browser%.app.disable_keysavepage");
            add("sessions.browser%.app.disable_keynewwin");
            add("sessions.browser%.app.disable_keyopen");
            add("sessions.browser%.app.disable_keyshowinfo");
            add("sessions.browser%.app.disable_keybookmarks");
            add("sessions.browser%.app.disable_keyopenhelp");
            add("sessions.browser%.app.disable_caretbrowsing");
        }
    }
}
