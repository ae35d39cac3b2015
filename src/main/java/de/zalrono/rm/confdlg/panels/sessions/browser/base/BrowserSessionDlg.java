package de.zalrono.rm.confdlg.panels.sessions.browser.base;

import de.zalrono.rm.confdlg.guiparam.base.ConfDlgData;
import de.zalrono.rm.confdlg.guiparam.param.ParamPanelBuilder;
import de.zalrono.rm.confdlg.guiparam.param.ParameterSet;
import de.zalrono.rm.confdlg.ui.base.AbstractConfDlgBaseDlg;
import de.zalrono.rm.confdlg.ui.base.TitlePanel;

import java.awt.Window;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Dialog for one browser session instance. It shows the settings shared by all browsers
 * (start page, print, proxy, restart, commands and plugins), the tabs each browser adds in
 * {@link #addSessionTabs(ParameterSet, int)}, and the session title.
 */
public abstract class BrowserSessionDlg extends AbstractConfDlgBaseDlg {

	/**
	 * addTab and TitlePanel share this prefix, so every tab works on the parameters of the same
	 * session instance.
	 */
	public static final String SESSION_PREFIX = "sessions.browser%.";

	private JTabbedPane main = new JTabbedPane();

	/**
	 * The dialog is built, packed, centered and shown inside the constructor; a failure while
	 * building is only printed.
	 */
	protected BrowserSessionDlg(Window pdlg, String title, ParameterSet paramSet, int instance) {
		super(pdlg, title);
		try {
			init(paramSet, instance);
			pack();
			centerDlg();
			setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void init(ParameterSet ps, int inst) {
		ConfDlgData cdd = ps.getCdd();
		// The tab pane goes in before any tab exists; tabs appear in the order added: settings,
		// the browser's own tabs, title.
		add2MainPanel(main);
		// Without a page descriptor there are no dependent pages to switch.
		main.addTab(cdd.getLabel("browsersession.settingslabel", "Settings"),
				new BrowserGlobalPanel(ps, inst, null, null, true, this));
		addSessionTabs(ps, inst);
		main.addTab(cdd.getLabel("session.titlelabel", "Title"), new TitlePanel(ps, SESSION_PREFIX, inst, true));
	}

	/**
	 * Adds the browser's own tabs, placed between the shared settings and the title. Called from
	 * the constructor, before subclass fields are set.
	 */
	protected abstract void addSessionTabs(ParameterSet ps, int inst);

	/**
	 * Adds a tab listing the given parameters of this session, e.g. "app.disable_keyopen" for
	 * "sessions.browser%.app.disable_keyopen"; a non-null text is shown above them.
	 */
	protected void addTab(String label, String text, ParameterSet ps, int inst, String... paramNames) {
		JPanel tab = new JPanel();
		ParamPanelBuilder ppb = new ParamPanelBuilder(tab, true);
		ParamPanelBuilder ppbTop = new ParamPanelBuilder(ppb.addPanel(false));
		// With null text no label is added, and the parameters start at the top.
		if (text != null) {
			ppbTop.addLabel(text);
		}
		// An empty name list still adds the tab, holding at most the text.
		for (String name : paramNames) {
			ppbTop.addParam(ps.getParameter(SESSION_PREFIX + name, inst));
		}
		main.addTab(label, tab);
	}
}
