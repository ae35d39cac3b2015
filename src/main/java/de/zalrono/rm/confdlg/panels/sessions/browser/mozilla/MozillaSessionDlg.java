/*
 * Dialog for one Mozilla browser session that adds seven tabs of its own to the shared browser
 * session dialog. The base constructor calls addSessionTabs between the shared settings and title
 * tabs. This gives the order Settings, Window, Hotkeys, Context, Navigation, Personal, Status,
 * Menu, Title.
 */
package de.zalrono.rm.confdlg.panels.sessions.browser.mozilla;

import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.panels.sessions.browser.base.BrowserSessionDlg;
import de.zalrono.rm.confdlglibs.dlg.IConfDlgCancelableDialog;

import java.awt.Window;

/**
 * Dialog for one Mozilla browser session: the shared browser settings plus window, hotkey,
 * context menu, bar and menu tabs.
 */
public class MozillaSessionDlg extends BrowserSessionDlg {

	public MozillaSessionDlg(Window pdlg, String title, ParameterSet paramSet, int instance) {
		// The base constructor builds and shows the whole dialog, calling addSessionTabs along the
		// way.
		super(pdlg, title, paramSet, instance);
	}

	@Override
	protected void addSessionTabs(ParameterSet ps, int inst) {
		ConfDlgData cdd = ps.getCdd();
		String disableText = cdd.getLabel("browsersession.disableitemtext", "Disable the following items:");
		// There are two headings: disableText over the Hotkeys and Context tabs, and hideText over
		// the Menu tab. The other tabs pass null and get no heading.
		String hideText = cdd.getLabel("browsersession.hidemenuitemtext", "Hide the following items:");

		// The names are suffixes under the sessions.browser% prefix; for example, app.theme is
		// looked up as sessions.browser%.app.theme for this instance.
		addTab(cdd.getLabel("browsersession.windowlabel", "Window"), null, ps, inst,
				"app.fullscreen_mode", "app.xineramamonitor", "app.language", "app.accept_languages",
				"app.filepicker_dialog_hidden", "app.print_dialog_secure", "app.aboutconfig_hidden",
				"app.disable_viewsourceurl", "app.theme");
		// These are the same seven hotkey names as in the Firefox dialog, plus
		// app.disable_keyeditpage and app.disable_keypanel.
		addTab(cdd.getLabel("browsersession.hotkeyslabel", "Hotkeys"), disableText, ps, inst,
				"app.disable_keyquitclose", "app.disable_keyprintdialog", "app.disable_keysavepage",
				"app.disable_keynewwin", "app.disable_keyopen", "app.disable_keyshowinfo", "app.disable_keybookmarks",
				"app.disable_keyeditpage", "app.disable_keypanel");
		addTab(cdd.getLabel("browsersession.contextlabel", "Context"), disableText, ps, inst,
				"app.disable_contextsavepage", "app.disable_contextnewwin", "app.disable_contextshowinfo",
				"app.disable_contextbookmarks", "app.disable_contextwebsearch", "app.disable_contexteditpage");
		addTab(cdd.getLabel("browsersession.navigationlabel", "Navigation"), null, ps, inst,
				"app.nav_bar_hidden", "app.print_button_hidden", "app.zoom_button_hidden", "app.winlist_button_hidden",
				"app.restart_button_hidden", "app.fs_button_hidden", "app.disable_throbber", "app.throbberpage",
				"app.throbber_tooltip", "app.urlbar_group_hidden", "app.close_button_hidden");
		addTab(cdd.getLabel("browsersession.personallabel", "Personal"), null, ps, inst,
				"app.personal_bar_hidden", "app.bookmarks_button_hidden", "app.home_button_hidden");
		addTab(cdd.getLabel("browsersession.statuslabel", "Status"), null, ps, inst,
				"app.status_bar_hidden", "app.component_bar_hidden", "app.offline_button_hidden",
				"app.security_button_hidden", "app.cookie_button_hidden");
		// Tab order follows call order, so Menu comes last, just before the title tab.
		addTab(cdd.getLabel("browsersession.menulabel", "Menu"), hideText, ps, inst,
				"app.main_menubar_hidden", "app.preferences_hidden", "app.bookmmenu_hidden", "app.tools_hidden",
				"app.privacy_hidden", "app.editormenu_hidden", "app.mail_hidden");
	}

	public static class DialogFactory extends de.zalrono.rm.confdlg.ui.base.DialogFactory {

		public DialogFactory(ParameterSet parameterSet, Window parentDlg, String titleParameterName) {
			super(parameterSet, parentDlg, titleParameterName);
		}

		@Override
		public IConfDlgCancelableDialog createDlg(int instId, boolean addDlg) {
			// addDlg only changes the title passed in.
			return new MozillaSessionDlg(parent, getTitle(instId, addDlg), paramSet, instId);
		}
	}
}
