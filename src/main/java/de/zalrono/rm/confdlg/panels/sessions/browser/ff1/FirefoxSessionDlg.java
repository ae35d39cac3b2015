/*
 * Dialog for one Firefox browser session that adds five tabs of its own to the shared browser
 * session dialog. The base constructor calls addSessionTabs between the shared settings tab and
 * the title tab. The tabs therefore read Settings, Window, Toolbars, Toolbar items, Hotkeys,
 * Context, Title.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.ff1;

import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.panels.sessions.browser.base.BrowserSessionDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;

/**
 * Dialog for one Firefox (first generation) browser session: the shared browser settings plus
 * window, toolbar, hotkey and context menu tabs.
 */
public class FirefoxSessionDlg extends BrowserSessionDlg {

	public FirefoxSessionDlg(Window pdlg, String title, ParameterSet paramSet, int instance) {
		// The whole dialog, including addSessionTabs, is built and shown inside this super call.
		super(pdlg, title, paramSet, instance);
	}

	@Override
	protected void addSessionTabs(ParameterSet ps, int inst) {
		ConfDlgData cdd = ps.getCdd();
		// The second argument is the default text used when no label is configured. Only the
		// Hotkeys and Context tabs show this text above their items; the other tabs pass null.
		String disableText = cdd.getLabel("browsersession.disableitemtext", "Disable the following items:");

		// Each name gets the sessions.browser% prefix before it is looked up for this instance;
		// for example, app.sidebar_hidden becomes sessions.browser%.app.sidebar_hidden.
		addTab(cdd.getLabel("browsersession.windowlabel", "Window"), null, ps, inst,
				"app.fullscreen_mode", "app.xineramamonitor", "app.language", "app.accept_languages",
				"app.filepicker_dialog_hidden", "app.print_dialog_secure", "app.aboutconfig_hidden");
		addTab(cdd.getLabel("browsersession.toolbarslabel", "Toolbars"), null, ps, inst,
				"app.main_menubar_hidden", "app.bookmmenu_hidden", "app.tools_hidden", "app.preferences_hidden",
				"app.privacy_hidden", "app.nav_bar_hidden", "app.personal_bar_hidden", "app.status_bar_hidden",
				"app.sidebar_hidden");
		addTab(cdd.getLabel("browsersession.toolbaritemslabel", "Toolbar items"), null, ps, inst,
				"app.urlbar_group_hidden", "app.search_group_hidden", "app.print_button_hidden",
				"app.bookmarks_button_hidden", "app.home_button_hidden", "app.disable_throbber",
				"app.throbberpage", "app.throbber_tooltip");
		addTab(cdd.getLabel("browsersession.hotkeyslabel", "Hotkeys"), disableText, ps, inst,
				"app.disable_keyquitclose", "app.disable_keyprintdialog", "app.disable_keysavepage",
				"app.disable_keynewwin", "app.disable_keyopen", "app.disable_keyshowinfo", "app.disable_keybookmarks");
		addTab(cdd.getLabel("browsersession.contextlabel", "Context"), disableText, ps, inst,
				"app.disable_contextsavepage", "app.disable_contextnewwin", "app.disable_contextshowinfo",
				"app.disable_contextbookmarks", "app.disable_contextwebsearch");
	}

	public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {

		public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
			super(parameterSet, parentDlg, titleParameterName);
		}

		@Override
		public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
			// addDlg only affects the title.
			return new FirefoxSessionDlg(parent, getTitle(instId, addDlg), paramSet, instId);
		}
	}
}
